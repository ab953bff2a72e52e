package com.caldalia.android.mcas.http.imageloader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry to Glide for the app's code: {@code GlideArms.with(ctx).load(url)...into(view)}. */
public final class GlideArms {

    private GlideArms() {
    }

    /** Glide's request manager for {@code context} (tied to its activity when it is one). */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
