package cn.com.broadlink.unify.app.multi_language.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import java.util.List;

/**
 * 语言列表页面
 */
public interface II18nLanguageListView extends IBaseMvpView {
    /**
     * 刷新语言列表数据
     */
    void refreshLanguage(List<AppResLanguageInfo> languageList);

    /**
     * 刷新本地语言列表数据
     */
    void refreshLocalLanguage(List<AppResLanguageInfo> localLanguageList);

    /**
     * 语言版本是否最新
     */
    void languageVersionIsNew(boolean isNew);
}
