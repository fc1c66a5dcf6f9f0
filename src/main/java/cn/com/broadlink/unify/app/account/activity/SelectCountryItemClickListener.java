/*
 * Forwards FastSlideListView item clicks to one of two static handlers chosen by the index fixed
 * at construction. Index 0 goes to SelectCountryServerActivity$initView$1, and any other value
 * goes to SelectCountryServerActivity$initView$2. Both handlers receive the stored activity, the
 * list view, the clicked view and the two int arguments unchanged.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.view.View;

import cn.com.broadlink.uiwidget.fastslideview.FastSlideListView;

public final class SelectCountryItemClickListener implements FastSlideListView.OnItemClickListener {
    public final SelectCountryServerActivity activity;
    public final int index;

    public SelectCountryItemClickListener(SelectCountryServerActivity selectCountryServerActivity, int i) {
        this.index = i;
        this.activity = selectCountryServerActivity;
    }

    @Override // cn.com.broadlink.uiwidget.fastslideview.FastSlideListView.OnItemClickListener
    public final void onItemClick(FastSlideListView fastSlideListView, View view, int i, int i2) {
        int i3 = this.index;
        SelectCountryServerActivity selectCountryServerActivity = this.activity;
        // Only 0 is tested; negative or larger indexes all fall to the default branch.
        switch (i3) {
            case 0:
                SelectCountryServerActivity$initView$1.onItemClick(selectCountryServerActivity, fastSlideListView, view, i, i2);
                return;
            default:
                SelectCountryServerActivity$initView$2.onItemClick(selectCountryServerActivity, fastSlideListView, view, i, i2);
                return;
        }
    }
}
