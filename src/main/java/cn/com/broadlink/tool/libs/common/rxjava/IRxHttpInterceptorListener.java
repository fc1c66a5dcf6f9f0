package cn.com.broadlink.tool.libs.common.rxjava;

/**
 * What the HTTP interceptors ask of the app: the login session has run out, and the text of a
 * message key in the app's language.
 */
public interface IRxHttpInterceptorListener {

    void onAccountSessionInvalid();

    String multiLanguageText(String key);
}
