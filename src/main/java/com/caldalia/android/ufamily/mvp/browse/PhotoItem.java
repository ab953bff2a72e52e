/*
 * A serializable record for one photo in the preview list, whose equality and hash depend only on
 * its path.
 */
package com.caldalia.android.ufamily.mvp.browse;

import android.text.TextUtils;

import java.io.Serializable;

public class PhotoItem implements Serializable {
    private int height;
    private int photoId;
    private String photoPath;
    private int width;

    /**
     * Two items are equal when their paths match under TextUtils.equals, which also treats two
     * null paths as equal. Height, width and photoId are ignored.
     */
    @Override
    public boolean equals(Object item) {
        if (item == null) {
            return false;
        }
        if (!(item instanceof PhotoItem)) {
            return false;
        }
        PhotoItem data = (PhotoItem) item;
        if (item == null) {
            return false;
        } else {
            return TextUtils.equals(data.getPhotoPath(), getPhotoPath());
        }
    }

    /**
     * Consistent with equals: a null path hashes to 0, so items with equal paths always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        String path = getPhotoPath();
        return path == null ? 0 : path.hashCode();
    }

    public int getHeight() {
        return height;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
