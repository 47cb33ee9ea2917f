/*
 * Checks location and storage permissions in onResume before the subclass runs, requests whatever
 * is missing, and publishes in Welcome.permissonNum whether location may be used. The result
 * callback updates that value once a location request is answered. If the activity is still in
 * front, the callback runs onResume again so the subclass reads the new value.
 */
package com.elratro.module.splash;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页的权限检查：每次回到前台时（isNeedCheck为true）检查定位和读写存储权限，
 * 结果写入Welcome.permissonNum（1可以定位，0没有定位权限），Welcome的onResume随后据此决定。
 */
public class CheckPermissionsActivity extends Activity {
    /**
     * Request code matched in onRequestPermissionsResult; answers carrying any other code are
     * ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    //需要的权限：定位和读写存储
    private static final String[] NEED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 为true时onResume检查权限；权限申请有了结果后置为false，避免反复弹出申请框。
     */
    protected boolean isNeedCheck = true;

    //当前是否在前台（onResume之后、onPause之前）
    private boolean resumed = false;

    @Override
    protected void onResume() {
        // 先检查权限，子类的onResume在super.onResume()之后读取Welcome.permissonNum
        if (isNeedCheck) {
            checkPermissions();
        }
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    private void checkPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : NEED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Either location permission is enough to set 1; this method never sets 0, which only
        // happens in the result callback.
        if (hasLocationPermission()) {
            // 能定位就立即开始，存储权限缺少时另外申请，不影响定位
            Welcome.permissonNum = 1;
        }
        // Example: with fine and coarse location granted but both storage permissions missing,
        // permissonNum becomes 1 above and only the two storage permissions are requested.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Cleared on any answer for this request code, granted or denied, so later resumes do not
        // ask again.
        isNeedCheck = false;
        boolean locationRequested = false;
        for (String permission : permissions) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                locationRequested = true;
            }
        }
        if (!locationRequested) {
            // 只申请了存储权限：定位已在onResume里开始，不必再通知
            return;
        }
        // The value is read back from the system rather than from grantResults, so one granted
        // location permission out of the two still gives 1.
        Welcome.permissonNum = hasLocationPermission() ? 1 : 0;
        // 申请框关闭后系统会再调用onResume；若界面一直在前台（没有经过onPause），就直接再走一遍
        if (resumed) {
            // The call goes to the subclass's onResume, which reads permissonNum again; the check
            // itself is skipped because isNeedCheck is now false.
            onResume();
        }
    }
}
