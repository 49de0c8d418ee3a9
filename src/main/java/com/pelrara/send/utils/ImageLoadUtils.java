/*
 * Loads an image into an ImageView with Glide, showing placeHolder until it arrives.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载工具类
 */

public class ImageLoadUtils {
    static public void initImageLoad(Context context,Object url,int placeHolder,ImageView imageView){
        RequestOptions options = new RequestOptions();
        options.placeholder(placeHolder);
        // url is appended to a fixed images base address by string concatenation, so any object's
        // toString is used.
        Glide.with(context).load("http://app.example:80/images/" + url).apply(options).into(imageView);
    }
}
