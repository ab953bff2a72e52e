// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, package rxpermissions2), not the
// real library: no Maven registry serves it. Public members as the library names them: request,
// requestEach, requestEachCombined (the ones the app calls) and isGranted. Simpler behaviour: each
// permission is checked with ContextCompat.checkSelfPermission; the missing ones are asked for with
// ActivityCompat.requestPermissions (or Fragment.requestPermissions), and the observables emit the
// grant state as it is at that moment instead of waiting for the system dialog's answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    /** Request code used for the system permission dialog. */
    static final int PERMISSIONS_REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (Permission p : requestNow(permissions)) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Emits one Permission per requested permission, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> Observable.fromIterable(requestNow(permissions)));
    }

    /** Emits one Permission combining all requested permissions. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.fromCallable(() -> new Permission(requestNow(permissions)));
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Checks each permission, asks the system for the missing ones and returns the current state. */
    private List<Permission> requestNow(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            String[] asked = missing.toArray(new String[0]);
            if (fragment != null) {
                if (fragment.isAdded()) {
                    fragment.requestPermissions(asked, PERMISSIONS_REQUEST_CODE);
                }
            } else {
                ActivityCompat.requestPermissions(activity, asked, PERMISSIONS_REQUEST_CODE);
            }
        }
        List<Permission> result = new ArrayList<>(permissions.length);
        Activity host = hostActivity();
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            boolean rationale = !granted && host != null
                    && ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
            result.add(new Permission(permission, granted, rationale));
        }
        return result;
    }

    private Activity hostActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private Context context() {
        return fragment != null ? fragment.requireContext() : activity;
    }
}
