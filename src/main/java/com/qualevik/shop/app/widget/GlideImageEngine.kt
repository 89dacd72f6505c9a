/*
 * One shared instance, reached from Java as GlideImageEngine.getInstance(); the private
 * constructor keeps it the only one. Every method loads the URL into the ImageView through Glide
 * tied to the given context.
 */
package com.qualevik.shop.app.widget

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.qualevik.shop.R

/**
 * The picture selector's images, loaded with Glide.
 */
class GlideImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // longImageView is ignored; long images load into the plain ImageView like any other.
        Glide.with(context).load(url).into(imageView)
        // The callback is told to hide its loading as soon as the request is queued; Glide
        // finishes the load later.
        callback?.onHideLoading()
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Album covers at 180px and grid cells at 200px, cropped to fill, with ic_empty shown
        // until the image is in.
        Glide.with(context).load(url).override(180, 180).centerCrop()
            .placeholder(R.mipmap.ic_empty).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.mipmap.ic_empty).into(imageView)
    }

    companion object {
        private val instance = GlideImageEngine()

        @JvmStatic
        fun getInstance() = instance
    }
}
