/*
 * Wraps a BLAlertDialog whose body is a progress view with a bar, a hint text and a flag image.
 * The constructor builds the alert and inflates the progress view. It installs that view with
 * setView, using 15 dp side margins and a 28 dp bottom margin. Buttons, title and show() are
 * reached through dialog().
 */
package cn.com.broadlink.uiwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tools.UIWidgetTextResourceProvider;
import cn.com.broadlink.uiwidget.R;

public class BLProgressAlertDialog {

    private final BLAlertDialog mBLAlertDialog;
    private ProgressBar mProgressBar;
    private TextView mTvProgressVal;
    private ImageView mIvFlag;

    public BLProgressAlertDialog(Context context) {
        mBLAlertDialog = new BLAlertDialog(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_download_progress);
        mTvProgressVal = (TextView) view.findViewById(R.id.tv_progress_hint);
        mIvFlag = (ImageView) view.findViewById(R.id.iv_flag);
        mBLAlertDialog.setDialogWindowMargin(BLConvertUtils.dp2px(15.0F), BLConvertUtils.dp2px(28.0F));
        mBLAlertDialog.setView(view);
    }


    /**
     * 设置进度条的进度值
     * @param progress int 进度值
     */
    public BLProgressAlertDialog setProgress(int progress) {
        // The bar and the flag image replace each other: setting progress hides the image, and
        // showFlagImage hides the bar.
        mIvFlag.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The value is measured against the bar's maximum, which setMaxProgress sets.
        mProgressBar.setProgress(progress);
        return this;
    }

    /**
     * 设置进度条进度值的提示语
     * @param content 资源ID
     */
    public BLProgressAlertDialog setProgressHint(int content) {
        // Resolves the id through UIWidgetTextResourceProvider and then sets the text as the
        // String overload does.
        return setProgressHint(UIWidgetTextResourceProvider.getInstance().getText(content));
    }

    /**
     * 在进度条区域显示打对或者打错的线图
     * @param resId int 资源ID
     */
    public BLProgressAlertDialog showFlagImage(int resId) {
        mIvFlag.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mIvFlag.setImageResource(resId);
        return this;
    }

    /**
     * 设置进度条进度值的提示语
     * @param content String 提示语
     */
    public BLProgressAlertDialog setProgressHint(String content) {
        mTvProgressVal.setText(content);
        return this;
    }

    /**
     * 获取对话框对象
     * @return BLAlertDialog
     */
    public BLAlertDialog dialog(){
        return mBLAlertDialog;
    }

    public int getProgress(){
        // Returns the bar's stored value even while the flag image is shown in its place.
        return mProgressBar.getProgress();
    }

    public BLProgressAlertDialog setMaxProgress(int maxProgress) {
        mProgressBar.setMax(maxProgress);
        return this;
    }
}
