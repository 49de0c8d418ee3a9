/*
 * Shows an update prompt, and on confirmation downloads the package from mUrl while a
 * non-cancelable progress dialog is up, then hands the saved file to the system installer. The
 * flow runs update, then download, then save on a worker thread, then install. The result returns
 * to the main thread through a main-looper Handler. mProgressDialog is shared between the code
 * that shows it and the posted callback that dismisses it.
 */
package com.ixvatro.android.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：提示更新内容，确认后下载安装包并交给系统安装
 */
public class BCAppUpdateManager {

    private Context mContext;
    private String mUrl;
    private String mUpdateInfo;
    /**
     * When true, the prompt can't be dismissed with back or an outside touch and has no "later"
     * button, so updating is the only way out.
     */
    private boolean isForce;
    private ProgressDialog mProgressDialog;

    public BCAppUpdateManager(Context context, String url, String updateInfo, boolean isForce) {
        mContext = context;
        mUrl = url;
        mUpdateInfo = updateInfo;
        this.isForce = isForce;
    }

    public void update() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage(mUpdateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!isForce) {
            // Only an optional update gets this button; the null listener just closes the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("正在下载...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Falls back to the internal cache when external storage is unavailable and
        // getExternalCacheDir returns null. Each download overwrites the same update.apk.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        final File apk = new File(dir, "update.apk");
        // Network and file IO must stay off the main thread, while dialogs and toasts must run on
        // it, so the worker posts its outcome through this handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = save(apk);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        if (success) {
                            install(apk);
                        } else {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the body to the file in 8 KB chunks, so the whole package is never held in memory.
     * Returns false for a non-2xx status or any IOException.
     */
    private boolean save(File apk) {
        Request request = new Request.Builder().url(mUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void install(File apk) {
        // getUriForFile needs a FileProvider registered under this authority whose paths cover the
        // cache directory; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK lets a non-activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
