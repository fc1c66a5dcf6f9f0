/*
 * Supplies a two-page ViewPager2. Page 0 is built as a SelectCategoryFragment and every other
 * position as a NearByDeviceFragment. Any page that already exists can be found by the tag the
 * adapter gives it.
 */
package cn.com.broadlink.unify.app.product.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.broadlink.unify.app.account.add_device.fragment.NearByDeviceFragment
import cn.com.broadlink.unify.app.account.add_device.fragment.SelectCategoryFragment

class BlueScanDeviceFragmentAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return if (position == 0){
            SelectCategoryFragment()
        }else{
            NearByDeviceFragment()
        }
    }

    // FragmentStateAdapter tags its fragments as "f" + item id
    fun getCurrentFragment(fragmentActivity: FragmentActivity, position: Int): Fragment? {
        // This returns null if that page has not been created yet or has been removed. Position
        // works as the item id here because getItemId is not overridden.
        return fragmentActivity.supportFragmentManager.findFragmentByTag("f$position")
    }

}
