// Stand-in for AndPermission's request builder (com.yanzhenjie.permission.Request).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.Arrays;

public class Request {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** The answer reaches the activity's onRequestPermissionsResult; at once when all are granted. */
    public void send() {
        if (AndPermission.hasPermission(activity, permissions)) {
            int[] results = new int[permissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
