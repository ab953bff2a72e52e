/*
 * Stand-in for Banner 1.4's image loader interface (com.youth.banner, not served); see Banner.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
