/*
 * Turns file paths into multipart parts named "file" with octet-stream type, in the form
 * API.upload and API.uploads take.
 */
package com.ixvatro.android.request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 把文件做成 multipart 表单的部分
 */
public class UploadUtils {

    public static MultipartBody.Part getMultipartBody(String path) {
        File file = new File(path);
        // The body reads the file only when the request is written, so a missing path fails at
        // send time, not here.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    public static List<MultipartBody.Part> getMultipartBodysForPath(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each path becomes its own part in the same order, all sharing the form name "file".
        for (String path : paths) {
            parts.add(getMultipartBody(path));
        }
        return parts;
    }
}
