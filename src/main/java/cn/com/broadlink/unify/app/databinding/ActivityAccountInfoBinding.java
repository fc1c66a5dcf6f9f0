/*
 * Gives typed access to the sixteen named views of the account-info layout, whose root is a
 * FrameLayout. The views are three image views, a LinearLayout, a RelativeLayout, nine
 * BLSingleItemView rows and two text views. inflate creates the layout and passes its root to
 * bind. bind looks up each child in a fixed sequence and constructs the binding only when all
 * sixteen are found. Otherwise it stops at the first gap and throws a NullPointerException that
 * names that id. Callers then use the public fields, and getRoot returns the FrameLayout to
 * display.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final ImageView ivVoiceHelp;

    @NonNull
    public final LinearLayout llPhoto;

    @NonNull
    public final RelativeLayout rlVoiceService;

    @NonNull
    public final BLSingleItemView svChangePassword;

    @NonNull
    public final BLSingleItemView svCurServer;

    @NonNull
    public final BLSingleItemView svDeleteAccount;

    @NonNull
    public final BLSingleItemView svEmail;

    @NonNull
    public final BLSingleItemView svHintNickName;

    @NonNull
    public final BLSingleItemView svPhone;

    @NonNull
    public final BLSingleItemView svSignOut;

    @NonNull
    public final BLSingleItemView svTempUnit;

    @NonNull
    public final BLSingleItemView svThirdPartyAccount;

    @NonNull
    public final TextView tvHintPhoto;

    @NonNull
    public final TextView tvVoiceService;

    /**
     * The parameter order must match the order of the arguments in bind. Several parameters share
     * a type, so swapping two BLSingleItemView arguments would still compile but would wire the
     * wrong rows.
     */
    private ActivityAccountInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRight,
            @NonNull ImageView ivUserIcon, @NonNull ImageView ivVoiceHelp,
            @NonNull LinearLayout llPhoto, @NonNull RelativeLayout rlVoiceService,
            @NonNull BLSingleItemView svChangePassword, @NonNull BLSingleItemView svCurServer,
            @NonNull BLSingleItemView svDeleteAccount, @NonNull BLSingleItemView svEmail,
            @NonNull BLSingleItemView svHintNickName, @NonNull BLSingleItemView svPhone,
            @NonNull BLSingleItemView svSignOut, @NonNull BLSingleItemView svTempUnit,
            @NonNull BLSingleItemView svThirdPartyAccount, @NonNull TextView tvHintPhoto,
            @NonNull TextView tvVoiceService) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.ivUserIcon = ivUserIcon;
        this.ivVoiceHelp = ivVoiceHelp;
        this.llPhoto = llPhoto;
        this.rlVoiceService = rlVoiceService;
        this.svChangePassword = svChangePassword;
        this.svCurServer = svCurServer;
        this.svDeleteAccount = svDeleteAccount;
        this.svEmail = svEmail;
        this.svHintNickName = svHintNickName;
        this.svPhone = svPhone;
        this.svSignOut = svSignOut;
        this.svTempUnit = svTempUnit;
        this.svThirdPartyAccount = svThirdPartyAccount;
        this.tvHintPhoto = tvHintPhoto;
        this.tvVoiceService = tvVoiceService;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and no attaching, so the root gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. It is added to parent only when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a failure here can leave the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The labelled block holds sixteen lookups. Each one records its id before searching, so a
        // break leaves id pointing at the view that was not found. For example, if sv_email is
        // missing, the eight lookups from iv_right to sv_delete_account succeed, the ninth breaks,
        // and the seven later ids are never searched.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.iv_voice_help;
            ImageView ivVoiceHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceHelp == null) {
                break missingId;
            }

            id = R.id.ll_photo;
            LinearLayout llPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPhoto == null) {
                break missingId;
            }

            id = R.id.rl_voice_service;
            // The container is bound as a RelativeLayout. If the layout declares another type
            // under this id, the cast throws ClassCastException rather than reporting a missing
            // view.
            RelativeLayout rlVoiceService = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlVoiceService == null) {
                break missingId;
            }

            id = R.id.sv_change_password;
            // The nine BLSingleItemView rows are looked up in the alphabetical order of their ids,
            // not in their order on screen.
            BLSingleItemView svChangePassword = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svChangePassword == null) {
                break missingId;
            }

            id = R.id.sv_cur_server;
            BLSingleItemView svCurServer = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svCurServer == null) {
                break missingId;
            }

            id = R.id.sv_delete_account;
            BLSingleItemView svDeleteAccount = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svDeleteAccount == null) {
                break missingId;
            }

            id = R.id.sv_email;
            BLSingleItemView svEmail = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svEmail == null) {
                break missingId;
            }

            id = R.id.sv_hint_nick_name;
            BLSingleItemView svHintNickName = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svHintNickName == null) {
                break missingId;
            }

            id = R.id.sv_phone;
            BLSingleItemView svPhone = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svPhone == null) {
                break missingId;
            }

            id = R.id.sv_sign_out;
            BLSingleItemView svSignOut = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svSignOut == null) {
                break missingId;
            }

            id = R.id.sv_temp_unit;
            BLSingleItemView svTempUnit = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (svTempUnit == null) {
                break missingId;
            }

            id = R.id.sv_third_party_account;
            BLSingleItemView svThirdPartyAccount = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            // This is the last of the nine rows. After it, only the two text views remain to
            // check.
            if (svThirdPartyAccount == null) {
                break missingId;
            }

            id = R.id.tv_hint_photo;
            TextView tvHintPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHintPhoto == null) {
                break missingId;
            }

            id = R.id.tv_voice_service;
            TextView tvVoiceService = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceService == null) {
                break missingId;
            }

            // This is reached only when all sixteen lookups return non-null. The root cast to
            // FrameLayout throws if the layout's root has another type.
            return new ActivityAccountInfoBinding((FrameLayout) rootView, ivRight, ivUserIcon,
                    ivVoiceHelp, llPhoto, rlVoiceService, svChangePassword, svCurServer,
                    svDeleteAccount, svEmail, svHintNickName, svPhone, svSignOut, svTempUnit,
                    svThirdPartyAccount, tvHintPhoto, tvVoiceService);
        }
        // id holds the numeric id of the failed lookup, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
