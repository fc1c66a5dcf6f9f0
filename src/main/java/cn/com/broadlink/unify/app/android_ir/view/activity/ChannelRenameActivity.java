/*
 * Edits the serial number of a single IR channel. The channel comes from INTENT_CHANNEL_INFO, and
 * its device is looked up in the local database by the channel's device id. A title-bar confirm
 * button is active only while the input field is non-empty. Pressing it runs checkInput, which
 * validates the number against the device's existing channels and learned functions. saveChannel
 * then sends the update through an RxJava stream: the work runs on the io scheduler and the result
 * is handled on the main thread, closing the screen on success.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLAndroidIRDeviceManager;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChannelRenameActivity extends TitleActivity {

    @BLViewInject(id = R.id.et_serialnum, hintKey = R.string.common_ir_please_input)
    public EditText     mETSerialnum;
    @BLViewInject(id = R.id.iv_del_serialnum)
    public ImageView mIVDelSerialnum;
    @BLViewInject(id = R.id.tv_serialnum_error)
    public TextView mTVSerialnumError;
    @BLViewInject(id = R.id.tv_serialnum,textKey = R.string.common_ir_terrace_name)
    public TextView mTVSerialnum;
    @BLViewInject(id = R.id.iv_icon)
    public ImageView mIVIcon;
    @BLViewInject(id = R.id.tv_channel_name)
    public TextView mTVChannelName;
    @BLViewInject(id = R.id.tv_serialnum_hint,textKey = R.string.common_ir_channel_correspond_terrace)
    public TextView mTVSerialnumHint;

    /**
     * Read from the intent. Its serial number is updated in place just before the update is sent.
     */
    public IRChannelInfo                     mChannelInfo;
    /**
     * Loaded from the database, not the intent, and passed with the channel to the update call.
     */
    public IRDeviceInfo mIrDeviceInfo;
    public DBIRCodeHelper                mIrDBHelper;
    public BLAndroidIRDeviceManager mIrDeviceAccesser;
    public BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers must exist before initData, which queries mIrDBHelper.
        mIrDBHelper = new DBIRCodeHelper();
        mIrDeviceAccesser = new BLAndroidIRDeviceManager();
        setContentView(R.layout.activity_channel_rename);
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_channel_detail));
        // initData must come before initView, which reads mChannelInfo. setListener runs before
        // initView, so the setText in initView fires afterTextChanged, and the confirm button is
        // created enabled.
        initData();
        setListener();
        initView();
    }

    private void initData() {
        mChannelInfo = (IRChannelInfo) getIntent().getSerializableExtra("INTENT_CHANNEL_INFO");
        mIrDeviceInfo = mIrDBHelper.getIrDeviceInfo(mChannelInfo.getDeviceId());
    }

    private void initView() {
        BLImageLoader.load(this,mChannelInfo.getIconPath()).error(R.mipmap.icon_channel_default).into(mIVIcon);
        mTVChannelName.setText(mChannelInfo.getName());
        mETSerialnum.setText(String.valueOf(mChannelInfo.getSerialnum()));
        // Places the cursor after the prefilled number.
        mETSerialnum.setSelection(mETSerialnum.getText().toString().length());

        mProgressDialog = BLProgressDialog.createDialog(this);
    }

    private void setListener() {
        mETSerialnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Any non-empty text, even spaces, enables confirm. checkInput then trims and
                // rejects blank input.
                if (str.length() > 0) {
                    setConfirmEnable(true);
                } else {
                    setConfirmEnable(false);
                }
            }
        });

        mIVDelSerialnum.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mETSerialnum.setText("");
            }
        });
    }

    private void setConfirmEnable(boolean enable) {
        // Clears the old button first, so toggling always leaves exactly one confirm button.
        removeRightAllViews();
        if (enable) {
            addRightBtn(BLMultiResourceFactory.text(R.string.common_ir_confirm), getResources().getColor(R.color.theme_normal),
                    new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            checkInput();
                        }
                    });
        } else {
            // With a null listener, the hint-colored button does nothing when tapped.
            addRightBtn(BLMultiResourceFactory.text(R.string.common_ir_confirm), getResources().getColor(R.color.text_hint), null);
        }
    }


    /**
     * Expects the field to hold a decimal integer; empty or other text shows an error. An
     * unchanged number closes without saving. A number already used on this device shows an error.
     * Otherwise the distinct digits go to getUnlearnFunction, and any names it returns are shown
     * in an alert instead of saving.
     */
    private void checkInput() {
        String str = mETSerialnum.getText().toString();
        // parseInt accepts a leading sign, so "-5" passes. Text beyond the int range, such as
        // "99999999999", fails.
        if (str.trim().length() == 0 || !isValidNumber(str)) {
            mTVSerialnumError.setVisibility(View.VISIBLE);
            mTVSerialnumError.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
        } else if (Integer.parseInt(str) == mChannelInfo.getSerialnum()) {
            back();
        } else if (mIrDBHelper.existChannelSerialnum(Integer.parseInt(str), mChannelInfo.getDeviceId())) {
            mTVSerialnumError.setVisibility(View.VISIBLE);
            mTVSerialnumError.setText(BLMultiResourceFactory.text(R.string.common_ir_channel_serialnum_exist));
        } else {
            mTVSerialnumError.setVisibility(View.GONE);
            List<String> numberList = new ArrayList<>();
            // Keeps the first occurrence of each character in order. For example, "1121" gives
            // ["1", "2"].
            for (int i = 0; i < str.length(); i++) {
                String numStr = String.valueOf(str.charAt(i));
                if (!numberList.contains(numStr)) {
                    numberList.add(numStr);
                }
            }

            List<String> unlearnedFunctionList = mIrDBHelper.getUnlearnFunction(numberList, mChannelInfo.getDeviceId());
            if (unlearnedFunctionList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String name : unlearnedFunctionList) {
                    sb.append(BLMultiResourceFactory.text(R.string.common_function_usedefind_name,name));
                    sb.append(BLMultiResourceFactory.text(R.string.common_function_splitter));
                }
                // Removes the separator appended after the last name before the closing text is
                // added.
                sb.deleteCharAt(sb.lastIndexOf(BLMultiResourceFactory.text(R.string.common_function_splitter)));
                sb.append(BLMultiResourceFactory.text(R.string.common_ir_not_learn));
                BLAlertDialog.Builder(ChannelRenameActivity.this).setMessage(sb.toString()).setConfimButton(BLMultiResourceFactory.text(R.string.common_ir_confirm)).show();
            } else {
                saveChannel();
            }
        }
    }

    /**
     * True only when parseInt succeeds. Empty text and out-of-range values return false.
     */
    private boolean isValidNumber(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void saveChannel() {
        // Re-parses the field text that checkInput already accepted.
        mChannelInfo.setSerialnum(Integer.parseInt(mETSerialnum.getText().toString()));

        // Shown before subscribing and dismissed only in onComplete, which onError also calls, so
        // a failure still hides the dialog.
        mProgressDialog.show();
        mIrDeviceAccesser.channelUpdate(mIrDeviceInfo,mChannelInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // A false result leaves the screen open with the number already changed on
                // mChannelInfo.
                if(success){
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
            }

            @Override
            public void onComplete() {
                mProgressDialog.dismiss();
            }
        });
    }
}
