/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) avatar options: shape, border and
 * corner radius of the avatars; 0 leaves a view's own.
 */
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    private int avatarShape;
    private int avatarRadius;
    private int avatarBorderWidth;
    private int avatarBorderColor;

    public int getAvatarShape() {
        return avatarShape;
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }

    public int getAvatarBorderWidth() {
        return avatarBorderWidth;
    }

    public int getAvatarBorderColor() {
        return avatarBorderColor;
    }
}
