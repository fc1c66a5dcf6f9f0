/*
 * Vibrates the device once for 100 milliseconds through the system Vibrator service.
 */
package cn.com.broadlink.unify.common;

import android.content.Context;
import android.os.Vibrator;

public class BLVibratorUtils {

    /**
     * Duration in milliseconds, passed to Vibrator.vibrate(long).
     */
    private final static int VIBRATOR_TIME = 100;

    public static void vibrator(Context context){
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATOR_TIME);
    }

}
