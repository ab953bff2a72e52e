// Stand-in for the HiPermission-style permission dialog library (cn.anline.permission; not the real
// library): it is served by no Maven registry. The callbacks the app implements.
package cn.anline.permission;

public interface PermissionCallback {
    /** The flow is over: everything was granted, or the user went on after the request. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);

    /** The user closed the dialog without going on. */
    void onClose();
}
