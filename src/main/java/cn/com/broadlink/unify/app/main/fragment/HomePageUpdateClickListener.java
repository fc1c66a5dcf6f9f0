/*
 * Forwards a view click to one of two static handlers on HomePageUpdateFragment. The choice
 * depends on the action code given to the constructor, and the captured fragment is passed along.
 */
package cn.com.broadlink.unify.app.main.fragment;

import android.view.View;

public final class HomePageUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final HomePageUpdateFragment fragment;

    public HomePageUpdateClickListener(HomePageUpdateFragment homePageUpdateFragment, int action) {
        this.action = action;
        this.fragment = homePageUpdateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        HomePageUpdateFragment homePageUpdateFragment = this.fragment;
        // Action 0 goes to the primary handler, and any other value, negatives included, goes to
        // the secondary one.
        switch (action) {
            case 0:
                HomePageUpdateFragment.onPrimaryClick(homePageUpdateFragment, view);
                break;
            default:
                HomePageUpdateFragment.onSecondaryClick(homePageUpdateFragment, view);
                break;
        }
    }
}
