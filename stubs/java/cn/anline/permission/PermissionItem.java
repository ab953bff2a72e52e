// Stand-in for the HiPermission-style permission dialog library (cn.anline.permission; not the real
// library): it is served by no Maven registry. One permission the app asks for, with the name and
// icon shown to the user.
package cn.anline.permission;

public class PermissionItem {
    private final String permission;
    private final String name;
    private final int iconRes;

    public PermissionItem(String permission, String name, int iconRes) {
        this.permission = permission;
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getPermission() {
        return permission;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
