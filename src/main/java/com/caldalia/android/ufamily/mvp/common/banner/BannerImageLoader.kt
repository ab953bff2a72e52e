package com.caldalia.android.ufamily.mvp.common.banner

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.youth.banner.loader.ImageLoader

class BannerImageLoader : ImageLoader() {

    override fun createImageView(context: Context?): ImageView {
        val imageView = QMUIRadiusImageView2(context)
        imageView.setCornerRadius(10)
        // FIT_XY stretches the image to fill the rounded view, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        // Glide accepts any model, but this cast requires a String. Any other path type throws
        // ClassCastException before the Glide load starts. The URI is set first, so a network
        // address it cannot open does not clear the image that Glide sets.
        imageView.setImageURI(Uri.parse(path as String))
        Glide.with(context).load(path).into(imageView)
    }


}
