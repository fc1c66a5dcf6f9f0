/*
 * Binds the air-scene detail screen, a ConstraintLayout holding a device list, action and timer
 * groups, their icons and labels, and three line views. The class extends ViewDataBinding but
 * declares no variables, and every data-binding hook is a no-op, so it serves as a view holder
 * that is still tagged on its root. bind checks 27 child IDs in a fixed order and passes them to
 * the private constructor, which also looks up tv_scene_name itself. Both inflate overloads end in
 * bind.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityAirSceneDetailBinding extends ViewDataBinding {
    public final Button btnAdd;
    /**
     * The five ConstraintLayout groups are each found by ID and cast, so each must be a
     * ConstraintLayout in the layout, not merely some ViewGroup.
     */
    public final ConstraintLayout groupAction;
    public final ConstraintLayout groupActionInfo;
    public final ConstraintLayout groupDev;
    public final ConstraintLayout groupTimer;
    public final ConstraintLayout groupTimerInfo;
    /**
     * Seven ImageViews, bound in the order iv_action, iv_action_add, iv_action_edit, iv_dev_add,
     * iv_more_set, iv_timer, iv_timer_edit, which is also the order the constructor receives them.
     */
    public final ImageView ivAction;
    public final ImageView ivActionAdd;
    public final ImageView ivActionEdit;
    public final ImageView ivDevAdd;
    public final ImageView ivMoreSet;
    public final ImageView ivTimer;
    public final ImageView ivTimerEdit;
    /**
     * RecyclerView for the device list; bind only locates it, and nothing in this class sets an
     * adapter or layout manager on it.
     */
    public final RecyclerView rvDevice;
    /**
     * Same object as the root passed to the ViewDataBinding constructor, kept here so getRoot can
     * return the ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    /**
     * Of the eleven TextView fields, ten come from bind in declaration order; tvSceneName is the
     * exception.
     */
    public final TextView tvAction;
    public final TextView tvActionTitle;
    public final TextView tvAddTip1;
    public final TextView tvAddTip2;
    public final TextView tvAddTip3;
    public final TextView tvClock;
    public final TextView tvDevTitle;
    public final TextView tvName;
    public final TextView tvRepeat;
    /**
     * Not passed through the constructor's parameter list like the others; it is filled inside the
     * constructor by its own lookup.
     */
    public final TextView tvSceneName;
    public final TextView tvTimerTitle;
    /**
     * The three lines are plain Views found without a cast, so their widget type in the layout
     * does not matter to this class.
     */
    public final View vLine1;
    public final View vLine2;
    public final View vLine3;

    /**
     * Parameters follow the order of the field declarations except tvSceneName, which has no
     * parameter; textView9 is tvRepeat and textView10 is tvTimerTitle.
     */
    private ActivityAirSceneDetailBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view, View view2, View view3) {
        // Hands ViewDataBinding no binding component, the root view, and zero observable local
        // fields, which fits onFieldChange never having a field to report.
        super((Object) null, constraintLayout, 0);
        // rootView and the root given to super are the same object, so this class's getRoot and
        // the base class's root agree.
        this.rootView = constraintLayout;
        this.btnAdd = button;
        this.groupAction = constraintLayout2;
        this.groupActionInfo = constraintLayout3;
        this.groupDev = constraintLayout4;
        this.groupTimer = constraintLayout5;
        this.groupTimerInfo = constraintLayout6;
        this.ivAction = imageView;
        this.ivActionAdd = imageView2;
        this.ivActionEdit = imageView3;
        this.ivDevAdd = imageView4;
        this.ivMoreSet = imageView5;
        this.ivTimer = imageView6;
        this.ivTimerEdit = imageView7;
        this.rvDevice = recyclerView;
        this.tvAction = textView;
        this.tvActionTitle = textView2;
        this.tvAddTip1 = textView3;
        this.tvAddTip2 = textView4;
        this.tvAddTip3 = textView5;
        this.tvClock = textView6;
        this.tvDevTitle = textView7;
        this.tvName = textView8;
        this.tvRepeat = textView9;
        // Resolved from the root here instead of in bind, so tv_scene_name is not among the IDs
        // bind checks before construction.
        this.tvSceneName = ViewBindings.findChildViewById(constraintLayout, R.id.tv_scene_name);
        this.tvTimerTitle = textView10;
        this.vLine1 = view;
        this.vLine2 = view2;
        this.vLine3 = view3;
        // Tags the root with this binding through ViewDataBinding so the binding can later be
        // found from the view; it runs last, after every field is set.
        setRootTag(constraintLayout);
    }

    /**
     * Expects a ConstraintLayout root that yields all 27 IDs through ViewBindings.findChildViewById.
     * Any other root fails either at the final cast or with the missing-view exception.
     */
    public static ActivityAirSceneDetailBinding bind(View view) {
        // i always holds the ID of the lookup in progress. With 27 nested checks, a null at any
        // depth falls through all the closing braces to the single throw, which reports that last
        // ID.
        int i = R.id.btn_add;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.group_action;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.group_action_info;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = R.id.group_dev;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout3 != null) {
                        i = R.id.group_timer;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout4 != null) {
                            i = R.id.group_timer_info;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout5 != null) {
                                i = R.id.iv_action;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.iv_action_add;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = R.id.iv_action_edit;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = R.id.iv_dev_add;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView4 != null) {
                                                i = R.id.iv_more_set;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView5 != null) {
                                                    i = R.id.iv_timer;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView6 != null) {
                                                        i = R.id.iv_timer_edit;
                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView7 != null) {
                                                            // The RecyclerView is cast like the other widgets,
                                                            // so a view with the rv_device ID but of another
                                                            // class throws ClassCastException here.
                                                            i = R.id.rv_device;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                            if (recyclerView != null) {
                                                                i = R.id.tv_action;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView != null) {
                                                                    i = R.id.tv_action_title;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tv_add_tip1;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tv_add_tip2;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tv_add_tip3;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tv_clock;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.tv_dev_title;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.tv_name;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.tv_repeat;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView9 != null) {
                                                                                                    i = R.id.tv_timer_title;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.v_line1;
                                                                                                        View line1 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (line1 != null) {
                                                                                                            i = R.id.v_line2;
                                                                                                            View line2 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (line2 != null) {
                                                                                                                i = R.id.v_line3;
                                                                                                                View line3 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (line3 != null) {
                                                                                                                    // The final cast to ConstraintLayout is the only
                                                                                                                    // check on the root's type; the 27 children go in
                                                                                                                    // the same order as the constructor's parameters.
                                                                                                                    return new ActivityAirSceneDetailBinding((ConstraintLayout) view, button, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, line1, line2, line3);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, for
        // example the name of v_line2 when only that lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAirSceneDetailBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has nothing to build layout params from, and the view stays
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAirSceneDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false even when z is true; the manual addView then attaches
        // it, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_air_scene_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Covariant return of the root field, so callers get a ConstraintLayout without casting.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
