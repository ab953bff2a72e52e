// Stand-in for the HiPermission-style permission dialog library (cn.anline.permission; not the real
// library): it is served by no Maven registry. checkMutiPermission checks each permission; when all
// are granted it calls onFinish, otherwise it shows an AlertDialog listing the missing ones whose
// button requests them (ActivityCompat.requestPermissions, when the context is an Activity) and
// then calls onFinish; cancelling the dialog calls onClose. The results of the system request go to
// the activity's own onRequestPermissionsResult; this stand-in does not report them through onDeny
// or onGuarantee.
package cn.anline.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private static final int REQUEST_CODE = 1313;

    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.items = permissions == null ? new ArrayList<PermissionItem>() : permissions;
        return this;
    }

    /** Accepted for the caller; the stand-in's dialog uses the context's own theme. */
    public HiPermission style(int styleRes) {
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.getPermission())
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }

        StringBuilder message = new StringBuilder("为了正常使用，需要以下权限：");
        for (PermissionItem item : missing) {
            message.append("\n· ").append(item.getName());
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("开启权限")
                .setMessage(message.toString())
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        requestMissing(missing);
                        callback.onFinish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        callback.onClose();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void requestMissing(List<PermissionItem> missing) {
        if (!(context instanceof Activity)) {
            return;
        }
        String[] permissions = new String[missing.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = missing.get(i).getPermission();
        }
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
    }
}
