package com.caldalia.android.mcas.http.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalia.android.mcas.http.imageloader.glide.GlideImageLoaderStrategy;

/**
 * Loads images described by an {@link ImageConfigImpl}, through the strategy it is made with (Glide
 * by default).
 */
public class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    /** An image loader on Glide. */
    public ImageLoader() {
        this(new GlideImageLoaderStrategy());
    }

    public ImageLoader(@NonNull BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    /** Loads {@code config}'s url into its image view. A null context or config does nothing. */
    public void loadImage(@Nullable Context context, @Nullable ImageConfigImpl config) {
        if (context == null || config == null) {
            return;
        }
        strategy.loadImage(context, config);
    }
}
