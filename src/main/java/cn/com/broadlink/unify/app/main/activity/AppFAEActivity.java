/*
 * Shows a support-contact screen with seven regional phone rows and an email row, each filled from
 * localized text bound to its views. initView hides each row whose text is empty. It also hides
 * the whole phone block when all seven numbers are empty, and colors the toll-free label of the
 * India/UAE number. setListener then wires the taps. A phone number opens a confirmation dialog
 * through callMember, which passes the number to the system dialer, and the email address is
 * copied to the clipboard. The India/UAE row has its own handler because its text carries that
 * label, which is cut off before dialing.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/support")
public class AppFAEActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Container for all the regional phone rows; initView hides it only when none of the seven
     * number views has text.
     */
    @BLViewInject(id = R.id.rl_phone)
    private RelativeLayout  mRLPhone;

    @BLViewInject(id = R.id.ll_china)
    private LinearLayout   mLLChina;
    @BLViewInject(id = R.id.tv_china_num, textKey = R.string.common_me_about_contact_china_number)
    private TextView        mTvChinaNum;
    @BLViewInject(id = R.id.tv_china, textKey = R.string.common_me_about_contact_china_region)
    private TextView        mTvChina;

    @BLViewInject(id = R.id.tv_global, textKey = R.string.common_me_about_contact_global_hotline)
    private TextView        mTvGlobal;
    @BLViewInject(id = R.id.tv_global_tip, textKey = R.string.common_me_about_contact_time)
    private TextView        mTvGlobalTip;

    @BLViewInject(id = R.id.ll_north_america)
    private LinearLayout   mLLNorthAmerica;
    @BLViewInject(id = R.id.tv_north_america_num, textKey = R.string.common_me_about_contact_north_america_number)
    private TextView        mTvNorthAmericaNum;
    @BLViewInject(id = R.id.tv_north_america, textKey = R.string.common_me_about_contact_north_america_region)
    private TextView        mTvNorthAmerica;

    @BLViewInject(id = R.id.ll_europe)
    private LinearLayout   mLLEurope;
    @BLViewInject(id = R.id.tv_europe_num, textKey = R.string.common_me_about_contact_Europe_number)
    private TextView        mTvEuropeNum;
    @BLViewInject(id = R.id.tv_europe, textKey = R.string.common_me_about_contact_Europe_region)
    private TextView        mTvEurope;

    @BLViewInject(id = R.id.ll_india_us)
    private LinearLayout   mLLIndiaUs;
    @BLViewInject(id = R.id.tv_india_us_num, textKey = R.string.common_me_about_contact_India_uae_number)
    private TextView        mTvIndiaUsNum;
    @BLViewInject(id = R.id.tv_india_us, textKey = R.string.common_me_about_contact_India_uae_region)
    private TextView        mTvIndiaUs;

    @BLViewInject(id = R.id.ll_other_sign)
    private LinearLayout   mLLOtherSign;
    @BLViewInject(id = R.id.tv_other_sign_num, textKey = R.string.common_me_about_contact_other_asian_aountries_number)
    private TextView        mTvOtherSignNum;
    @BLViewInject(id = R.id.tv_other_sign, textKey = R.string.common_me_about_contact_other_asian_aountries_region)
    private TextView        mTvOtherSign;

    @BLViewInject(id = R.id.ll_latin_american)
    private LinearLayout   mLLLatinAmerican;
    @BLViewInject(id = R.id.tv_latin_american_num, textKey = R.string.common_me_about_contact_latin_american_number)
    private TextView        mTvLatinAmericanNum;
    @BLViewInject(id = R.id.tv_latin_american, textKey = R.string.common_me_about_contact_latin_american_region)
    private TextView        mTvLatinAmerican;

    @BLViewInject(id = R.id.ll_aus_new)
    private LinearLayout   mLLAusNew;
    @BLViewInject(id = R.id.tv_aus_new_num, textKey = R.string.common_me_about_contact_australia_new_zealand_number)
    private TextView        mTvAusNewNum;
    @BLViewInject(id = R.id.tv_aus_new, textKey = R.string.common_me_about_contact_australia_new_zealand_region)
    private TextView        mTvAusNew;

    /**
     * Email row, hidden on its own when the address text is empty; it plays no part in hiding the
     * phone block.
     */
    @BLViewInject(id = R.id.rl_email)
    private RelativeLayout   mRLEmail;
    @BLViewInject(id = R.id.tv_service_email, textKey = R.string.common_me_about_contact_email)
    private TextView         mTvServiceEmail;
    @BLViewInject(id = R.id.tv_email_address, textKey = R.string.common_me_about_contact_email_address)
    private TextView         mTvEmailAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and setListener both work on views of this layout, so they run after it is set.
        setContentView(R.layout.activity_app_fae);

        setTitle(BLMultiResourceFactory.text(R.string.common_me_about_contact));

        setBackBlackVisible();

        initView();
        setListener();
    }

    private void setListener() {
        mTvNorthAmericaNum.setOnClickListener(this);
        mTvEuropeNum.setOnClickListener(this);
        mTvOtherSignNum.setOnClickListener(this);
        mTvLatinAmericanNum.setOnClickListener(this);
        mTvAusNewNum.setOnClickListener(this);
        mTvChinaNum.setOnClickListener(this);

        // The India/UAE text is the number followed by the toll-free label, so the number to dial
        // is the part before the label. If the number part is 12 characters long, indexOf returns
        // 12 and substring(0, 12) keeps just those characters.
        mTvIndiaUsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = mTvIndiaUsNum.getText().toString().indexOf(BLMultiResourceFactory.text(R.string.common_me_about_contact_India_uae_toll_free));
                // When the label is not found, the tap does nothing rather than dialing the whole
                // text.
                if (i > -1) {
                    String member = mTvIndiaUsNum.getText().toString().substring(0, i);
                    callMember(member);
                }
            }
        });

        // Copies the address text exactly as shown and confirms with a toast; no mail app is
        // opened.
        mTvEmailAddress.setOnClickListener(new OnSingleClickListener() {
            @SuppressWarnings("all")
            @Override
            public void doOnClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mTvEmailAddress.getText().toString());
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
            }
        });
    }

    /**
     * Shared handler for the six plain number views registered in setListener, where the whole
     * text is taken as the number. The cast holds because it is attached only to TextViews.
     */
    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        callMember(tv.getText().toString());
    }

    /**
     * Asks before dialing, with a message made of the prompt, a line break and then the number.
     * Only the confirm button acts; cancel just closes the dialog.
     */
    private void callMember(String member) {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_me_about_contact_phone_call) + "\n" + member)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).setConfimButton(BLMultiResourceFactory.text(R.string.common_me_about_contact_phone_call_confirm), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button mBotton) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is requested here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + member);
                intent.setData(data);
                startActivity(intent);
            }
        }).show();
    }

    private void initView() {

        // Every block below follows the same rule: empty number text hides its row, and any
        // non-empty text clears isGone so the phone container stays visible.
        if (TextUtils.isEmpty(mTvEmailAddress.getText())) {
            mRLEmail.setVisibility(View.GONE);
        }

        boolean isGone = true;
        if (TextUtils.isEmpty(mTvNorthAmericaNum.getText())) {
            mLLNorthAmerica.setVisibility(View.GONE);
        } else {
            isGone = false;
        }
        if (TextUtils.isEmpty(mTvEuropeNum.getText())) {
            mLLEurope.setVisibility(View.GONE);
        } else {
            isGone = false;
        }

        if (TextUtils.isEmpty(mTvIndiaUsNum.getText())) {
            mLLIndiaUs.setVisibility(View.GONE);
        } else {
            // Rebuilds the India/UAE text from the number and label strings rather than from the
            // current view text, so the label follows the number. For a 12-character number, i is
            // 12 and the span runs from 12 to the full length.
            String enterpriseMail = BLMultiResourceFactory.text(R.string.common_me_about_contact_India_uae_number)
                    + BLMultiResourceFactory.text(R.string.common_me_about_contact_India_uae_toll_free);
            int i = enterpriseMail.indexOf(BLMultiResourceFactory.text(R.string.common_me_about_contact_India_uae_toll_free));
            if (i > -1) {
                SpannableString tipContent = new SpannableString(enterpriseMail);
                // Only the label part gets the hint color, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge uncolored.
                tipContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_hint)), i, tipContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvIndiaUsNum.setText(tipContent);
                isGone = false;
            } else {
                isGone = false;
            }
        }

        if (TextUtils.isEmpty(mTvOtherSignNum.getText())) {
            mLLOtherSign.setVisibility(View.GONE);
        } else {
            isGone = false;
        }

        if (TextUtils.isEmpty(mTvLatinAmericanNum.getText())) {
            mLLLatinAmerican.setVisibility(View.GONE);
        } else {
            isGone = false;
        }

        if (TextUtils.isEmpty(mTvAusNewNum.getText())) {
            mLLAusNew.setVisibility(View.GONE);
        } else {
            isGone = false;
        }

        if (TextUtils.isEmpty(mTvChinaNum.getText())) {
            mLLChina.setVisibility(View.GONE);
        } else {
            isGone = false;
        }

        // isGone is still true only when all seven number texts were empty.
        if (isGone) mRLPhone.setVisibility(View.GONE);
    }
}
