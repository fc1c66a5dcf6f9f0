package cn.com.broadlink.unify.app.multi_language.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import java.util.List;

/**
 * 应用资源下载
 */
public interface IAppResourceDownloadView extends IBaseMvpView {
    /**
     * 刷新默认用户语言资源
     */
    void refreshUserDefaultResView(List<AppResLanguageInfo> languageCache);

    //------------------------根据资源检测类型处理View------------------------

    /**
     * 检查语言包完整性和更新, 请求等待
     * 信息加载中
     */
    void refreshDetectionView();

    /**
     * 检查语言包完整性和更新, 请求超时
     * 检测更新失败界面
     */
    void refreshDetectionTimeOutView(String msg);

    /**
     * 应用语言包有更新，下载中...
     * 语言包下载上下内容
     */
    void refreshDownloadView();

    //------------------------根据资源检测类型处理View------------------------

    /**
     * 刷新进度条
     *
     * @param progress 进度(%)
     */
    void refreshDownloadProgress(int progress);

    /**
     * 刷新语言资源下载更新成功
     */
    void refreshDownloadSuccessView();

    /**
     * 语言包下载失败
     * 刷新下载失败对应视图刷新
     *
     * @param code 错误code
     * @param msg  错误msg
     */
    void refreshDownloadFailedView(String code, String msg);
}
