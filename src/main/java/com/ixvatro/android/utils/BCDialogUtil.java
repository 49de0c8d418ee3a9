/*
 * Builds and shows AlertDialogs for confirmation, a custom input view and an item list, each with
 * fixed confirm/cancel labels, then optionally tints the buttons. Each dialog is shown before
 * tinting because AlertDialog creates its buttons only when shown, and getButton returns null
 * before that.
 */
package com.ixvatro.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 确认框、输入框、列表框
 */
public class BCDialogUtil {

    public static void showDialog(Context context, String title, String message,
                                  DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Passes 0 as the color resource, which keeps the default button colors.
        showDialog(context, 0, title, message, ok, cancel);
    }

    public static void showDialog(Context context, int colorRes, String title, String message,
                                  DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .show();
        setButtonColor(context, dialog, colorRes);
    }

    public static AlertDialog getInputDialog(Context context, int colorRes, View view, String title,
                                             DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Returned so the caller can read the input view and dismiss the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .show();
        setButtonColor(context, dialog, colorRes);
        return dialog;
    }

    /**
     * 列表框，which 为选中的下标
     */
    public static AlertDialog getDialogItem(Context context, int colorRes, String title, String[] items,
                                            DialogInterface.OnClickListener listener) {
        // Tapping an item calls the listener with that item's index as which and closes the
        // dialog; the cancel button only closes it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .setNegativeButton("取消", null)
                .show();
        setButtonColor(context, dialog, colorRes);
        return dialog;
    }

    private static void setButtonColor(Context context, AlertDialog dialog, int colorRes) {
        // 0 is never a valid resource id, so it stands for "no color".
        if (colorRes == 0) {
            return;
        }
        int color = ContextCompat.getColor(context, colorRes);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
