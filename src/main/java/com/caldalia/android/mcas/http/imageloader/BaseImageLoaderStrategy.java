package com.caldalia.android.mcas.http.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

/** The image library behind {@link ImageLoader}. */
public interface BaseImageLoaderStrategy {
    void loadImage(@NonNull Context context, @NonNull ImageConfigImpl config);
}
