package com.caldalia.android.ufamily.mvp.browse.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Loads the image browser's pictures with Glide: from a URL, a drawable resource or a local file.
 * The thumbnail argument names a smaller picture shown first when it is not empty.
 */
public final class PhotoLoader {
    private PhotoLoader() {
    }

    public static void loadUrl(String url, String thumbnail, ImageView imageView, RequestListener<Drawable> listener) {
        if (thumbnail != null && !thumbnail.isEmpty()) {
            Glide.with(imageView).load(url).thumbnail(Glide.with(imageView).load(thumbnail)).listener(listener).into(imageView);
        } else {
            Glide.with(imageView).load(url).listener(listener).into(imageView);
        }
    }

    public static void loadResource(int resId, String thumbnail, ImageView imageView, RequestListener<Drawable> listener) {
        Glide.with(imageView).load(resId).listener(listener).into(imageView);
    }

    public static void loadLocal(String path, ImageView imageView, boolean skipCache) {
        Glide.with(imageView).load(new File(path)).skipMemoryCache(skipCache).into(imageView);
    }
}
