/*
 * Turns an ImageConfigImpl into one Glide request. It loads the url and sets the disk cache mode
 * mapped from the config's int code, adding center-crop and the error drawable only when asked. It
 * then calls into() on the config's view, which starts the load.
 */
package com.caldalia.android.mcas.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalia.android.mcas.http.imageloader.BaseImageLoaderStrategy;
import com.caldalia.android.mcas.http.imageloader.ImageConfigImpl;

/** {@link BaseImageLoaderStrategy} on Glide. */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {

    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageConfigImpl config) {
        RequestBuilder<Drawable> request = GlideArms.with(context)
                .load(config.getUrl())
                .diskCacheStrategy(diskCacheStrategy(config.getCacheStrategy()));
        if (config.isCenterCrop()) {
            request = request.centerCrop();
        }
        // Zero is the builder's default and stands for no error image, so no error drawable is set
        // then.
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }

    private static DiskCacheStrategy diskCacheStrategy(int strategy) {
        switch (strategy) {
            case ImageConfigImpl.CACHE_NONE:
                return DiskCacheStrategy.NONE;
            case ImageConfigImpl.CACHE_RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case ImageConfigImpl.CACHE_DATA:
                return DiskCacheStrategy.DATA;
            case ImageConfigImpl.CACHE_AUTOMATIC:
                return DiskCacheStrategy.AUTOMATIC;
            case ImageConfigImpl.CACHE_ALL:
            // Unknown codes fall through to ALL as well, so a code of 7, for example, caches like
            // CACHE_ALL.
            default:
                return DiskCacheStrategy.ALL;
        }
    }
}
