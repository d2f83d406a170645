/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions, which no registry here serves: only the
 * member that the app calls. It answers at once instead of waiting for the user's answer.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when all are granted; otherwise asks the system for them and emits false. */
    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for all permissions, granted ones too; RxPermissions itself requests only
                // those not yet granted.
                ActivityCompat.requestPermissions(activity, permissions, 0);
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
