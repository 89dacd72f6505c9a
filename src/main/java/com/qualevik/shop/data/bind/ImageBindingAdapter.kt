/*
 * Loads images into ImageView attributes set from data-binding layouts through Glide, using the
 * application context so requests follow the application lifecycle rather than the view's screen,
 * in plain, rounded-corner and circle-cropped variants.
 */
package com.qualevik.shop.data.bind

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qualevik.shop.R

object ImageBindingAdapter {
    /**
     * JvmStatic lets the generated binding code call this as a static method.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, url: String) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .into(view)
    }

    // 加载圆角图片
    @JvmStatic
    @BindingAdapter(value = ["roundImageUrl","radius"])
    fun loadRoundImage(view: ImageView, url: String,radius: Int) {
        // Runs only when the layout sets both roundImageUrl and radius, and RoundedCorners takes
        // the radius in pixels.
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .into(view)
    }

    // 加载圆形图片
    @JvmStatic
    @BindingAdapter("circleImageUrl")
    fun loadCircleImage(view: ImageView, url:String) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_person)
            .into(view)
    }
}
