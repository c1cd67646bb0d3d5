package com.bravora.commonutils.mvvmbase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters of the data-binding layouts.
 */
public class MyViewBindingAdapter {

    /**
     * Loads the url into the image, with a placeholder while loading and a picture on error.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable error) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
