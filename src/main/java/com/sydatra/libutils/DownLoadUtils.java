/*
 * Opens a download URL through an app chooser for VIEW intents, or shows a toast when no installed
 * activity can handle the URL.
 */
package com.sydatra.libutils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转到系统浏览器下载工具类
 */

public class DownLoadUtils {

    /**
     * 打开系统浏览器下载
     * @param downLoadUrl
     */
    public static void openBrowserToDownLoad(Activity context, String downLoadUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(downLoadUrl);//你要下载的地址
        intent.setData(uri);
        // Checking resolveActivity first avoids startActivity throwing when nothing handles the
        // intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.show(context, "请下载浏览器");
        }
    }
}
