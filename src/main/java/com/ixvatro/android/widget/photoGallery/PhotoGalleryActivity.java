/*
 * Full-screen viewer for one image from the PhotoGalleryData passed under the "Data" extra,
 * loading a file or URL through Glide on a black background; a tap anywhere closes it.
 */
package com.ixvatro.android.widget.photoGallery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvatro.android.common.BaseActivity;

import java.io.File;

/**
 * 显示 "Data" 中的图片，点击关闭
 */
public class PhotoGalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        // The cast throws ClassCastException if another Serializable type was passed; without the
        // extra the view stays empty.
        PhotoGalleryData data = (PhotoGalleryData) getIntentData();
        if (data != null) {
            // Local paths are wrapped in File so Glide reads from disk; otherwise the string is
            // loaded as given.
            Glide.with(this).load(data.isLocal ? new File(data.path) : data.path).into(imageView);
        }
    }
}
