/*
 * Wraps the WeChat Open SDK to register an app id, share mini-programs and files, and launch
 * mini-programs. initWechat stores the id and registers it with WeChat, and it registers again
 * whenever WeChat broadcasts its refresh action. Each share or launch method builds a fresh IWXAPI
 * from the stored id and sends a single request, so initWechat has to run first. shareFileV2 sends
 * a FileProvider content URI when the WeChat API level and Android version allow it; otherwise it
 * falls back to shareFile. shareFile sends a local file or a web link. Helpers check whether
 * WeChat is installed and open its launcher activity.
 */
package com.sydatra.libshare.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class WechatUtil {
    /**
     * Lazily created singleton, checked twice with a lock so concurrent first calls create one
     * instance.
     */
    private static WechatUtil wechatUtil = null;

    private Context mContext;

    private WechatUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static WechatUtil getInstance(Context context) {
        if (wechatUtil == null) {
            synchronized (WechatUtil.class) {
                if (wechatUtil == null) {
                    wechatUtil = new WechatUtil(context);
                }
            }
        }
        return wechatUtil;
    }

    /**
     * Written by initWechat and read by every method that creates an IWXAPI.
     */
    private String wechatId = "";


    public static byte[] bmpToByteArray(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; the byte size depends only on
        // the bitmap, and nothing here scales it down.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, e.g. "img" at 1700000000000 gives
        // "img1700000000000"; a null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void initWechat(String wXId) {

        wechatId = wXId;

        // The third argument asks the SDK to check WeChat's signature when it connects.
        final IWXAPI mWxApi = WXAPIFactory.createWXAPI(mContext, wechatId, true);
        // register to wx
        mWxApi.registerApp(wechatId);

        // The receiver keeps this api instance but reads wechatId when each broadcast arrives, so
        // a later initWechat changes the id it registers.
        mContext.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // register app to wechat
                mWxApi.registerApp(wechatId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 分享小程序
     *
     * @param userName 分享的小程序username
     * @param path     分享的小程序path
     * @param default_pic_id  小程序默认的icon default_icon
     */
    public void shareMiniProgram(String userName, String path, int default_pic_id) {
        // Unlike the overload below, this always shares with miniprogramType 0 (release).
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatId);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;           //小程序页面路径；低版本不兼容此属性(低版本只能通过webpageUrl打开小程序)
        miniProgramObj.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "";                    // 小程序消息title
        msg.description = "";               // 小程序消息desc

        // The thumbnail comes from a drawable resource id; the size limit in the comment below is
        // not checked here.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), default_pic_id);
        msg.thumbData = bmpToByteArray(bmp); // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }

    /**
     * 分享小程序
     *
     * @param userName 分享的小程序username
     * @param path     分享的小程序path
     * @param default_pic_id  小程序默认的icon default_icon
     * @param miniprogramType  小程序的类型 正式版:0，测试版:1，体验版:2
     */
    public void shareMiniProgram(String userName, String path, int default_pic_id,int miniprogramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatId);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;           //小程序页面路径；低版本不兼容此属性(低版本只能通过webpageUrl打开小程序)
        // This assignment replaces the default set two lines up, so the caller's argument decides
        // the mini-program type.
        miniProgramObj.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "";                    // 小程序消息title
        msg.description = "";               // 小程序消息desc

        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), default_pic_id);
        msg.thumbData = bmpToByteArray(bmp); // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }

    /**
     * 打開小程序（正式版）
     * @param userName  小程序username
     * @param path  小程序path
     */
    public void launchMiniProgram(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 正式版
        api.sendReq(req);
    }

    /**
     * 打開小程序
     * @param userName  分享的小程序username
     * @param path  分享的小程序path
     * @param miniprogramType  小程序的类型 正式版:0，测试版:1，体验版:2
     */
    public void openMiniProgram(String userName, String path, int miniprogramType) {
        // Same request as launchMiniProgram, except the caller chooses the mini-program type
        // instead of always getting release.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 启动微信APP
     */
    public void launchWechatApp() {
        PackageManager packageManager = mContext.getPackageManager();
        String WECHAT_PACKAGE = "com.tencent.mm";
        // Only the component of this launch intent is used; a new intent is built around it.
        Intent intent = packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE);

        Intent intent1 = new Intent(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = intent.getComponent();
        intent1.setComponent(cn);
        mContext.startActivity(intent1);
    }

    /**
     * 手机是否安装微信
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags 0 returns basic package info; the loop returns true at the first package named
        // com.tencent.mm.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断系统是否不低于Android 7.0
     */
    public boolean checkAndroidNotBelowN() {
        // VERSION_CODES.N is API level 24.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean checkVersionValid(Context context) {

        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatId);
        // Compares the API level the installed WeChat reports against a fixed threshold;
        // shareFileV2 uses this result to choose content-URI sharing.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * 以分享文件作为说明
     */
    public void shareFile(String filePath, String fileUrl, String title) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, wechatId);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        // Cases: a non-empty path to an existing file with a length between 0 and the limit (both
        // exclusive) is sent as a file. Any other file goes out as a web link to fileUrl, even
        // when fileUrl is empty. An empty path with an empty fileUrl returns without sending.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.length() > 0 && file.length() < 10485759) {// 微信SDK文件大小限制在10M以下
                WXFileObject wxFileObject = new WXFileObject();
                wxFileObject.setFilePath(file.getAbsolutePath());
                wxMediaMessage.mediaObject = wxFileObject;
            } else { //若文件不存在或大小超出限制，则以网页链接形式分享
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = fileUrl;
                wxMediaMessage.mediaObject = wxWebpageObject;
            }
        } else {
            if (TextUtils.isEmpty(fileUrl)) {
                return;
            }
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = fileUrl;
            wxMediaMessage.mediaObject = wxWebpageObject;
        }
        wxMediaMessage.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds serve as the transaction id, the same value
        // buildTransaction(null) would give.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }


    public String getFileUri(Context context, String fileproviderName, File file) {
        // Returns null when the file is null or missing.
        if (file == null || !file.exists()) {
            return null;
        }
        Uri mmfileUri = FileProvider.getUriForFile(context, fileproviderName, file);
        // Grants WeChat's package read access to the content URI so it can open a file it could
        // not read by path.
        context.grantUriPermission("com.tencent.mm", mmfileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return mmfileUri.toString();
    }

    /**
     * 以分享文件作为说明 7.0以上才能用的API
     */
    public void shareFileV2(String filePath, String fileUrl, String title, String fileproviderName) {
        // Both the WeChat API check and the Android version check must pass; otherwise shareFile
        // handles the same arguments with its own path-or-link rules.
        if (checkVersionValid(mContext) && checkAndroidNotBelowN()) {
            File file = new File(filePath);
            String fileUri = getFileUri(mContext, fileproviderName, file);
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, wechatId);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            WXFileObject wxFileObject = new WXFileObject();
            // Here the file object carries the content URI string rather than an absolute path as
            // in shareFile.
            wxFileObject.setFilePath(fileUri);
            wxMediaMessage.mediaObject = wxFileObject;
            wxMediaMessage.title = title;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            iwxapi.sendReq(req);
        } else {
            shareFile(filePath, fileUrl, title);
        }
    }
}
