/*
 * Base for bottom-sheet dialog fragments: subclasses supply a layout id and initView, and may
 * override hooks for dialog, window, behavior, background, peek height and state changes.
 * onCreateDialog keeps the BottomSheetDialog, and once it is shown the sheet expands, skips the
 * collapsed state and dismisses on a touch outside it. onActivityCreated calls configDialog,
 * configWindow and initData in that order. It then takes the behavior from the view's FrameLayout
 * parent, attaches the state callback and calls configBehavior. onResume later applies the peek
 * height through the shared mBehavior, which stays null when the parent is not a FrameLayout.
 */
package cn.com.broadlink.uiwidget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /** Told when the sheet's view is destroyed. */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Returned by the default getPeekHeight; any negative value leaves the behavior's peek height
     * untouched.
     */
    private static final int                                    PEEK_HEIGHT_UNSET = -1;
    private              BottomSheetBehavior<FrameLayout>       mBehavior;
    private              BottomSheetDialog                      mBottomSheetDialog;
    private              OnDismissListener                      mOnDismissListener;
    /**
     * Main-looper handler used to defer the peek-height update out of onResume.
     */
    private final        Handler                                mHandler = new Handler(Looper.getMainLooper());
    private final        BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int i) {
            BLLogUtils.d("BottomSheetBehavior onStateChanged - > " + i);
            // Forwards the new state together with the FrameLayout behavior found in
            // onActivityCreated; slide offsets are ignored.
            BaseBottomSheetDialogFragment.this.onStateChanged(mBehavior,view,i);
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    /**
     * On ACTION_DOWN outside the view's own bounds, this dismisses and consumes the event. Every
     * other touch is left unhandled.
     */
    private boolean onOutsideTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The rect spans the view's own 0..width by 0..height, matching getX/getY, which are
            // relative to the view. For a 1080 by 600 view, a down at y = -20 falls outside and
            // dismisses.
            Rect rect = new Rect();
            rect.set(0, 0, v.getWidth(), v.getHeight());
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
                // Also runs the view's click handling after dismissing.
                v.performClick();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mBottomSheetDialog was stored by onCreateDialog, which runs before this callback.
        Window window = mBottomSheetDialog.getWindow();
        configDialog(mBottomSheetDialog);
        configWindow(window);
        initData();

        View view = getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null && parent instanceof FrameLayout) {
                // getBottomSheetBackground defaults to 0, which leaves the parent transparent.
                parent.setBackgroundColor(getBottomSheetBackground());
                mBehavior = BottomSheetBehavior.from((FrameLayout) parent);
                // Replaces every registered callback with this fragment's own callback, which logs
                // state changes and forwards them to onStateChanged().
                mBehavior.setBottomSheetCallback(mBottomSheetCallback);
                configBehavior(mBehavior);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mBottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs on each show: the sheet opens fully expanded, and skipCollapsed makes dragging it
        // down hide it instead of stopping at the peek height.
        mBottomSheetDialog.setOnShowListener(dialog -> {
			BottomSheetDialog d = (BottomSheetDialog) dialog;
			CoordinatorLayout coordinator = d.findViewById(R.id.coordinator);
			View bottomSheetView = d.findViewById(R.id.design_bottom_sheet);

			if (coordinator != null && bottomSheetView != null) {
				BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetView);
				behavior.setSkipCollapsed(true);
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				// Compares the raw touch point with the sheet's global visible rect. A down
				// outside dismisses and is consumed, and every other touch passes through.
				coordinator.setOnTouchListener((view, event) -> {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						Rect rect = new Rect();
						bottomSheetView.getGlobalVisibleRect(rect);
						if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
							dismiss();
							return true;
						}
					}
					return false;
				});
			}
		});
        return mBottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(getInflateResourceId(), container, false);
        // The root view also dismisses on a down outside its own bounds, through onOutsideTouch.
        inflate.setOnTouchListener((v, event) -> onOutsideTouch(v, event));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fires when the view is torn down, which includes dismissal; only the last listener added
        // is kept.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBehavior != null) {
            // Posted so the value is applied on a later main-thread turn rather than inside
            // onResume itself.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    final int peekHeight = getPeekHeight();
                    if (peekHeight >= 0) {
                        mBehavior.setPeekHeight(peekHeight);
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void showDialog(FragmentManager fragmentManager){
        // Skips showing while this fragment's dialog is already up. showNow adds the fragment at
        // once, so a second call finds that dialog. The fragment tag is the subclass's simple name.
        if(mBottomSheetDialog == null || !mBottomSheetDialog.isShowing()){
            showNow(fragmentManager, getClass().getSimpleName());
        }
    }

    public void addOnDismissListener(OnDismissListener listener){
        // Replaces any earlier listener, so only one is held at a time.
        this.mOnDismissListener = listener;
    }

    /**
     * 配置Dialog的属性
     *
     * @param dialog dialog
     */
    public void configDialog(BottomSheetDialog dialog) {

    }

    /**
     * 配置window的属性
     *
     * @param window window
     */
    public void configWindow(Window window) {

    }

    /**
     * 配置behavior的属性
     *
     * @param behavior
     */
    public void configBehavior(BottomSheetBehavior<FrameLayout> behavior) {

    }

    /**
     * 获取rootView的背景颜色
     *
     * @return 默认是透明
     */
    public int getBottomSheetBackground() {
        return 0;
    }

    /**
     * 配置主题的样式
     *
     * @return 默认是getTheme
     */
    public int getCustomTheme() {
        // Returns the fragment's current theme unless a subclass overrides it.
        return getTheme();
    }

    public int getPeekHeight() {
        return PEEK_HEIGHT_UNSET;
    }

    public abstract int getInflateResourceId();

    public void initData() {

    }

    public abstract void initView(@NonNull View v);

    /**
     * Called with each new state from the callback registered in onActivityCreated.
     */
    public void onStateChanged(BottomSheetBehavior<FrameLayout> behavior, @NonNull View bottomSheet, int newState){

    }

    public static boolean handleOutsideTouch(BaseBottomSheetDialogFragment fragment, View v, MotionEvent event){
        // Lets other touch listeners reuse the same outside-down dismissal for any fragment of
        // this type.
        return fragment.onOutsideTouch(v, event);
    }
}
