/*
 * Broadcast receiver that acts only on the system locale-changed action, though it logs every
 * action it receives. On that action it stores the phone's new language in AppI18NLanguageHelper,
 * asks the application to finish, and then ends the process.
 */
package cn.com.broadlink.unify.app.multi_language.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;

public class LocaleChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BLLogUtils.d("LocaleChangeReceiver Action: " + intent.getAction());
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            BLLogUtils.d("LocaleChangeReceiver Language:" + BLPhoneUtils.getLanguage());
            AppI18NLanguageHelper.info().setSystemLanguage(BLPhoneUtils.getLanguage());
            ((UnifyApplication) BLAppUtils.getApp()).finish();
            // Exit status 0 ends the process straight after finish, so nothing placed after this
            // call in the receiver would ever run.
            System.exit(0);
        }
    }
}
