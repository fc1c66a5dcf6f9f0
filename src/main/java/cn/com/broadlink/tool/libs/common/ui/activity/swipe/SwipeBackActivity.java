/*
 * Activity base that hands its back-gesture behaviour to a SwipeBackActivityHelper. The helper is
 * built in onCreate and completed in onPostCreate, and the gesture toggle and scroll-to-finish
 * both go through the layout the helper returns. View lookups search the activity first, then the
 * helper.
 */
package cn.com.broadlink.tool.libs.common.ui.activity.swipe;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

	/**
	 * Null until onCreate runs, so only findViewById guards against it; the other methods assume
	 * onCreate has already happened.
	 */
	public SwipeBackActivityHelper mHelper;
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		T v = super.findViewById(id);
		// Fall back to the helper when the view is not in the activity's own hierarchy
		if (v == null && mHelper != null)
			return (T) mHelper.findViewById(id);
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivityCreate();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}
	
	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}
	
	@Override
	public void activityFinish() {
		this.finish();
	}

	@Override
	public void scrollToFinishActivity() {
		getSwipeBackLayout().scrollToFinishActivity();
	}
}
