/*
 * Sends a view click to one of three static handlers chosen by the action code. No fragment
 * instance is captured; only the clicked view is forwarded.
 */
package cn.com.broadlink.unify.app.main.fragment;

import android.view.View;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;

    public MainMenuClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 and action 1 each have their own handler, and every other value falls through
        // to MeFragment's secondary handler.
        switch (this.action) {
            case 0:
                HomePageUpdateFragment.onStatelessClick(view);
                break;
            case 1:
                MeFragment.onPrimaryClick(view);
                break;
            default:
                MeFragment.onSecondaryClick(view);
                break;
        }
    }
}
