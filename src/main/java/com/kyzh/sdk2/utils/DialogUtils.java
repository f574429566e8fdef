package com.kyzh.sdk2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.kyzh.sdk2.listener.EmptyListener;

public class DialogUtils {
    private static Dialog loadingDialog;

    public static void loadingStart(Activity activity, String message) {
        dismissLoadingDialog();
        loadingDialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void showExceptionDialog(Activity activity, String title, String message, EmptyListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null)
                        listener.notice();
                })
                .show();
    }

    public static void showGiftDialog(Activity activity, String code) {
        new AlertDialog.Builder(activity)
                .setTitle("领取成功")
                .setMessage("礼包码：" + code)
                .setPositiveButton("确定", null)
                .show();
    }
}
