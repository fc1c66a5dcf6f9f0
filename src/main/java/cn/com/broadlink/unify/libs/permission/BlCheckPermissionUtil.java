/*
 * Chooses which permission group decides Bluetooth access by Android version: a custom BLE group
 * on API 31 and above, and the location group below it, both checked through
 * BLAppPermissionUtils.isGranted.
 */
package cn.com.broadlink.unify.libs.permission;

import android.os.Build;

/**
 * 蓝牙权限检查，与系统版本相关
 */
public final class BlCheckPermissionUtil {

    public static final BlCheckPermissionUtil INSTANCE = new BlCheckPermissionUtil();

    private BlCheckPermissionUtil() {

    }

    /**
     * android 12.0+(sdk31+) 检查 "custom.permission-group.BLE" 蓝牙权限组，
     * 更低版本检查定位权限组
     */
    public static final boolean isGrantBluetoothPermission(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            return BLAppPermissionUtils.isGranted("custom.permission-group.BLE");
        }else {
            return BLAppPermissionUtils.isGranted("android.permission-group.LOCATION");
        }
    }

}
