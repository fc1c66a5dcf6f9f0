/*
 * Base screen for IR device pages. It builds a map of IR function codes from the launching intent,
 * chosen by INTENT_MODE. Mode 1 reads a code-match result, mode 2 reads a user-shared brand record
 * and splits its entries into channels and function codes, and mode 0 loads a stored device and
 * its codes from the local database. Subclasses send and check codes through this map. In the
 * matching modes, addSuccess packages the collected codes and channels into a new device record,
 * and addFail either opens the failure screen or returns RESULT_NOT_MATCH. In mode 0, mDeviceInfo
 * is reloaded on every resume, so the navigation helpers pass current data.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.unify.app.android_ir.constants.ConstantsIr;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.IRElectricTypes;
import cn.com.broadlink.unify.libs.ircode.data.CodeInfo;
import cn.com.broadlink.unify.libs.ircode.data.CodeInfoResult;
import cn.com.broadlink.unify.libs.ircode.data.UserBrandInfoResult;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRCodeFunctionInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseIrDeviceActivity extends TitleActivity {

    /**
     * Result code set by addFail when the intent does not mark this as the last candidate, so the
     * launching screen can tell a non-match from other results.
     */
    public static final int             RESULT_NOT_MATCH = 2001;

    /**
     * Filled from INTENT_MODE. Only 0, 1 and 2 load data; any other value leaves the code map and
     * save lists empty.
     */
    public int mMode;
    public int mType;
    public String                     mBrand;
    public String                     mModel;
    public IRDeviceInfo               mDeviceInfo;
    /**
     * Keyed by function name. If two entries share a function, the later one replaces the earlier
     * here, but both stay in mSaveCodeList.
     */
    public Map<String, IRCodeFunctionInfo> mCodeList = new HashMap<>();
    /**
     * Filled only in mode 2 and handed to the success screen by addSuccess.
     */
    public List<IRChannelInfo>        mSaveChannelList = new ArrayList<>();
    public List<IRCodeFunctionInfo> mSaveCodeList = new ArrayList<>();
    public String                     mIrId;
    public String                     mIrSource;


    public BLIRCodeHelper             mBLIRCodeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any subclass can call sendIrCode, which uses it without a null check.
        mBLIRCodeHelper = new BLIRCodeHelper();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mDeviceInfo is set only in mode 0. The re-read by id picks up changes made on screens
        // launched from here, such as the attribute screen.
        if (mDeviceInfo != null) {
            DBIRCodeHelper dbHelper = new DBIRCodeHelper();
            mDeviceInfo = dbHelper.getIrDeviceInfo(mDeviceInfo.getId());
        }
    }

    private void initData() {
        // A missing extra defaults to 0, which takes the database-loading branch.
        mMode = getIntent().getIntExtra("INTENT_MODE", 0);
        mType = getIntent().getIntExtra("INTENT_DEVICE_TYPE", -1);

        switch (mMode) {
            case 1:
                // Mode 1 needs both INTENT_CODE_RESULT and INTENT_BRAND_INFO. If either is absent,
                // the cast yields null and the following call throws.
                CodeInfoResult codeInfoResult = (CodeInfoResult) getIntent().getSerializableExtra("INTENT_CODE_RESULT");
                mBrand = ((IRBrandInfo)getIntent().getSerializableExtra("INTENT_BRAND_INFO")).getBrand();
                mIrId = codeInfoResult.getIrId();
                mIrSource = "BroadLink";
                for (CodeInfo functionCodeInfo : codeInfoResult.getFunctionList()) {
                    IRCodeFunctionInfo codeFunctionInfo = new IRCodeFunctionInfo();
                    codeFunctionInfo.setFunction(functionCodeInfo.getFunction());
                    // Raw code bytes are stored as a hex string, the form sendIrCode passes to the
                    // transmitter.
                    codeFunctionInfo.setCode(BLConvertUtils.bytes2HexStr(functionCodeInfo.getCode()));
                    mCodeList.put(codeFunctionInfo.getFunction(), codeFunctionInfo);
                    mSaveCodeList.add(codeFunctionInfo);
                }
                break;
            case 2:
                UserBrandInfoResult.UserBrandInfo userBrandInfoResult = (UserBrandInfoResult.UserBrandInfo) getIntent().getSerializableExtra("INTENT_CODE_RESULT");
                mBrand = userBrandInfoResult.getBrand();
                mModel = userBrandInfoResult.getModel();

                mIrId = String.valueOf(userBrandInfoResult.getIrid());
                mIrSource = "UserShared";
                for (UserBrandInfoResult.UserBrandCodeData functionCodeInfo : userBrandInfoResult.getData()) {
                    // Entries of type 3 become channel records and are skipped for the code map,
                    // so existCode never reports them.
                    if (functionCodeInfo.getType() == 3) {
                        IRChannelInfo channelInfo = new IRChannelInfo();
                        channelInfo.setName(functionCodeInfo.getName());
                        channelInfo.setChannelId(functionCodeInfo.getChannelId());
                        // Locale.ENGLISH keeps the formatted ids in ASCII digits whatever the
                        // device locale is.
                        channelInfo.setIconPath(String.format(Locale.ENGLISH,ConstantsIr.CHANNEL_ICON_PATH, BLLet.getLicenseId(), functionCodeInfo.getChannelId()));
                        // The extend field must hold a decimal integer, or parseInt throws and
                        // initData fails.
                        channelInfo.setSerialnum(Integer.parseInt(functionCodeInfo.getExtend()));
                        mSaveChannelList.add(channelInfo);
                        continue;
                    }
                    IRCodeFunctionInfo codeFunctionInfo = new IRCodeFunctionInfo();
                    codeFunctionInfo.setFunction(functionCodeInfo.getFunction());
                    // Only the first code in the list is kept. With a null or empty list, the
                    // function is still added without a code, so existCode returns true for it.
                    if(functionCodeInfo.getCodeList()!=null && !functionCodeInfo.getCodeList().isEmpty()){
                        codeFunctionInfo.setCode(BLConvertUtils.bytes2HexStr(functionCodeInfo.getCodeList().get(0).getCode()));
                    }
                    mCodeList.put(codeFunctionInfo.getFunction(), codeFunctionInfo);
                    mSaveCodeList.add(codeFunctionInfo);
                }
                break;
            case 0:
                // Mode 0 leaves both save lists empty, because these codes are already stored.
                mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
                DBIRCodeHelper dbirCodeHelper = new DBIRCodeHelper();
                List<IRCodeFunctionInfo> functionInfoList = dbirCodeHelper.queryCodeByDeviceId(mDeviceInfo.getId());
                for (IRCodeFunctionInfo functionInfo : functionInfoList) {
                    mCodeList.put(functionInfo.getFunction(), functionInfo);
                }
                break;
            default:
                break;
        }
    }

    private boolean finalCode(){
        // False when the extra is absent, so addFail then finishes with RESULT_NOT_MATCH.
        boolean finalCode = getIntent().getBooleanExtra("INTENT_LAST_ONE", false);
        return finalCode;
    }

    public boolean existCode(String function) {
        return mCodeList.get(function) != null;
    }

    public void sendIrCode(String function) {
        IRCodeFunctionInfo codeFunctionInfo = mCodeList.get(function);
        if (codeFunctionInfo != null) {
            // Unknown functions are ignored. The current vibrate setting is read on every send.
            mBLIRCodeHelper.irCodeTransmiter(codeFunctionInfo.getCode(), APPSettingConfig.info().getVibrateStatus());
        }
    }

    public void addSuccess() {
        IRDeviceInfo deviceInfo = new IRDeviceInfo();
        // A fresh id is generated on each call, so calling addSuccess twice yields two distinct
        // device records.
        deviceInfo.setId(IRDeviceInfo.getNewDid());
        deviceInfo.setBrand(mBrand);
        deviceInfo.setModel(mModel);
        deviceInfo.setIrId(mIrId);
        deviceInfo.setIrSource(mIrSource);

        // The product is looked up by a pid derived from mType. If no product is cached, the icon
        // path stays null.
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(IRElectricTypes.transformPid(mType));
        deviceInfo.setIconPath(productInfo!=null?productInfo.getShortcuticon():null);
        deviceInfo.setType(mType);

        Intent intent = new Intent(this, AddDeviceSuccessActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", deviceInfo);
        // The lists are ArrayList instances, so the Serializable cast holds for these extras.
        intent.putExtra("INTENT_CODE",(Serializable) mSaveCodeList);
        intent.putExtra("INTENT_CHANNEL_INFO",(Serializable) mSaveChannelList);
        startActivity(intent);
    }

    public void addFail() {
        // On the last candidate, the failure screen gets the type and brand name. Otherwise this
        // screen closes and reports the non-match to its caller.
        if(finalCode()){
            Intent intent = new Intent(this, IrMatchFailActivity.class);
            intent.putExtra("INTENT_DEVICE_TYPE", mType);
            intent.putExtra("INTENT_BRAND_INFO",mBrand);
            startActivity(intent);
        } else{
            setResult(RESULT_NOT_MATCH);
            finish();
        }


    }

    /**
     * This and the other navigation helpers forward mDeviceInfo, which is non-null only in mode 0.
     */
    public void toAttrActivity() {
        Intent intent = new Intent(this, IrDeviceAttrActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    public void toBackUpActivity() {
        Intent intent = new Intent(this, IrDeviceBackUpActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    public void toProviderInfoActivity() {
        Intent intent = new Intent(this, ProviderInfoActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    public void toManageChannelActivity() {
        Intent intent = new Intent(this, ManageChannelActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    public void toChannelListActivity() {
        IRDeviceInfo deviceInfo = mDeviceInfo;

        List<IRChannelInfo> channelInfoList = new DBIRCodeHelper().queryChannelInfoByDeviceId(deviceInfo.getId());
        // Goes straight to the channel list when channels are stored or a provider id is set.
        // Otherwise provider selection opens first.
        if((channelInfoList!=null && channelInfoList.size()>0) || !TextUtils.isEmpty(mDeviceInfo.getProviderId())){
            Intent intent = new Intent(this, ChannelListActivity.class);
            intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
            startActivity(intent);
        } else{
            Intent intent = new Intent(this, SelectProviderActivity.class);
            intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
            startActivity(intent);
        }
    }

    public int dp2px(float dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast truncates. For example, 1.5 dp at density 1.5 gives 2.25, which becomes 2 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /**
     * Returns descendants in depth-first pre-order, each child followed by its own subtree. The
     * root itself is excluded, and a non-ViewGroup yields an empty list.
     */
    public List<View> getAllChildViews(View view) {
        List<View> allChildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allChildren.add(viewchild);
                //再次 调用本身（递归）
                allChildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allChildren;
    }
}
