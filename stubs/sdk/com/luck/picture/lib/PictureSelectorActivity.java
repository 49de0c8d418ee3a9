// Stand-in for PictureSelector v2 (com.luck.picture.lib; served only as AndroidX builds); own code.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picker screen: lists the picture files (jpg, png) of the device's pictures folder by name;
 * a tap returns that picture. With compression asked for, the picture itself stands as its
 * compressed copy: no re-encoding is done here.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final List<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        String name = file.getName().toLowerCase();
                        // The suffix test is case-insensitive and also accepts .jpeg. Only files
                        // directly in the pictures folder are listed, not its subfolders, whereas
                        // the library gathers pictures from every folder through the media store.
                        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
                    }
                });
        if (files != null) {
            Arrays.sort(files);
            mFiles.addAll(Arrays.asList(files));
        }
        List<String> names = new ArrayList<>();
        for (File file : mFiles) {
            names.add(file.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mFiles.get(position).getAbsolutePath();
                boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(path, compress ? path : null));
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT_SELECTION, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }
}
