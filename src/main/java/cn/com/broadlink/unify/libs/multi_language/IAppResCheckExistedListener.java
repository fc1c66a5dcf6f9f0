/*
 * Uses a boxed Boolean so that null can stand for the failed-check case.
 */
package cn.com.broadlink.unify.libs.multi_language;

/**
 * Answer of AppI18NResourceServicer.checkAppResExists: true or false, or null when the check failed.
 */
public interface IAppResCheckExistedListener {

    void onCompleted(Boolean existed);
}
