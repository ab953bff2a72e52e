/*
 * Holds one immutable image request. The builder collects url, target view, error drawable,
 * disk-cache mode and center-crop flag, and build() copies them into the config once the view is
 * present, for a BaseImageLoaderStrategy to read through the getters.
 */
package com.caldalia.android.mcas.http.imageloader;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * What to load, where, and how: built with {@link #builder()}.
 * <p>
 * {@code cacheStrategy} is one of the {@code CACHE_*} constants (disk cache: ALL by default).
 * {@code errorPic} 0 means no error image.
 */
public class ImageConfigImpl {
    /**
     * Plain int codes read by GlideImageLoaderStrategy.diskCacheStrategy; any value outside 0 to 4
     * is treated there like CACHE_ALL.
     */
    public static final int CACHE_ALL = 0;
    public static final int CACHE_NONE = 1;
    public static final int CACHE_RESOURCE = 2;
    public static final int CACHE_DATA = 3;
    public static final int CACHE_AUTOMATIC = 4;

    private final String url;
    private final ImageView imageView;
    private final int errorPic;
    private final int cacheStrategy;
    private final boolean isCenterCrop;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.errorPic = builder.errorPic;
        this.cacheStrategy = builder.cacheStrategy;
        this.isCenterCrop = builder.isCenterCrop;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int errorPic;
        /**
         * Starts at CACHE_ALL, so a config built without cacheStrategy() caches everything on
         * disk; errorPic stays 0 and isCenterCrop false unless set.
         */
        private int cacheStrategy = CACHE_ALL;
        private boolean isCenterCrop;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder errorPic(@DrawableRes int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /** One of the {@code ImageConfigImpl.CACHE_*} constants. */
        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        /**
         * Only the view is checked: a null url is passed on to the image library unchanged, and
         * any cache code is accepted as given.
         */
        public ImageConfigImpl build() {
            if (imageView == null) {
                throw new IllegalStateException("imageView is required");
            }
            return new ImageConfigImpl(this);
        }
    }
}
