/*
 * Callbacks for download result, progress and supported-language selection.
 */
package cn.com.broadlink.unify.libs.multi_language;

public interface IAppResDownloadListener {

    void onDownloadResult(Boolean downloaded);

    void onProgress(int progress);

    void selectSupportLanguageList();
}
