/*
 * Downloads a PDF from a URL passed in the launch intent into an app cache folder, shows it in a
 * PDFView, and lets the user open the URL in a browser or share the downloaded file to WeChat.
 * initData reads the extras, and initView finds the views, sets the toolbar title and asks for
 * storage permission. Only a granted permission leads to loadUrl. The download callback stores the
 * local path in mSharePath, which the share button reads later, so sharing before a successful
 * download passes a null path. The static ignoreSSLHandshake also replaces the process-wide
 * default socket factory used by HttpsURLConnection.
 */
package com.sydatra.common.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.sydatra.base.view.BaseActivity;
import com.sydatra.common.R;
import com.sydatra.common.utils.FileUtil;
import com.sydatra.common.view.widgets.CenterToast;
import com.sydatra.libshare.utils.WechatUtil;
import com.sydatra.libutils.DownloadPdfUtil;
import com.sydatra.libutils.PermissionUtil;
import com.sydatra.libutils.log.LogUtil;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

@Route(path = "/expand/pdfactivity")
public class PdfActivity extends BaseActivity {
    private static final String TAG = "PdfActivity";
    public static final int TYPE_EXAMINE_REPORT = 1;
    private PDFView mPdfView;
    private String mTitle = "";
    private String mpageTitle = "";
    private String mPaperOrderSn;
    private int mPaperType;
    private String mUrl;
    private String mSharePath;
    private LinearLayout pdf_send_to_weixin;
    private CommonToolBar toolbar;
    private ImageView iv_copy;

    /**
     * Storage read and write are requested together, and the PDF is downloaded only after both are
     * granted through checkPremission.
     */
    private static final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public int getLayoutId() {
        return R.layout.dr_activity_pdf;
    }

    @Override
    public void initData() {
        // A missing extra leaves its field null, and a missing paperType becomes -1; initView
        // relies on mUrl being filled here.
        mUrl = getIntent().getStringExtra("paperUrl");
        mTitle = getIntent().getStringExtra("paperShareTitle");
        mpageTitle = getIntent().getStringExtra("paperToolbarTitle");
        mPaperOrderSn = getIntent().getStringExtra("paperOrderSn");
        mPaperType = getIntent().getIntExtra("paperType", -1);
    }

    @Override
    public void initEvent() {

        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null URL shows a toast instead of starting a browser with an
                // unusable Uri.
                if (TextUtils.isEmpty(mUrl)){
                    CenterToast.showText(mContext,getString(R.string.dr_url_is_not_null));
                    return;
                }
                gotoSystemBrowser(PdfActivity.this,mUrl);

            }
        });

        pdf_send_to_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values are read at click time, so a click before the download succeeds
                // shares a null path, and a null mTitle gives the name "null.pdf" through string
                // concatenation.
                final String path = mSharePath;
                final String paperUrl = mUrl;
                final String paperTile = mTitle + ".pdf";

                // The WeChat check runs first, so when WeChat is absent nothing is shared and no
                // tracking call is made.
                if (!WechatUtil.getInstance(mContext).isWeixinAvilible(mContext)) {
                    CenterToast.showText(mContext, getString(R.string.dr_please_install_wechat));
                    return;
                }
                // This is the same authority string UpdateVersionActivity passes to
                // FileProvider.getUriForFile.
                WechatUtil.getInstance(mContext).shareFileV2(path, paperUrl, paperTile, "com.sydatra.doctor.fileprovider");

                uploadBuryPoint(mPaperType, getExamineReportLogInfo());//上传埋点信息


            }
        });
    }

    @Override
    public void initView() {
        // The views are looked up before the empty-URL check, so these fields are already set even
        // when the activity finishes early below.
        mPdfView = findViewById(R.id.pdf_view);
        pdf_send_to_weixin = findViewById(R.id.pdf_send_to_weixin);
        toolbar = findViewById(R.id.toolbar);
        iv_copy = findViewById(R.id.iv_copy);

        // With no URL there is nothing to load, so the activity shows a toast, closes, and the
        // return skips the permission request and the SSL setup.
        if (TextUtils.isEmpty(mUrl)) {
            CenterToast.showText(mContext, getString(R.string.dr_url_is_not_null));
            finish();
            return;
        }
        if (!TextUtils.isEmpty(mpageTitle)){
            toolbar.setTitleText(mpageTitle + "");
        }else {
            toolbar.setTitleText(getString(R.string.dr_pdf_detail));
        }

        // The download starts from the permission callback, not from this method.
        checkPremission();

        ignoreSSLHandshake();//使用系统默认的ssl证书验证

    }

    private void checkPremission() {
        // 4000 is the request code handed to PermissionUtil; on success the stored mUrl is
        // downloaded and shown, and on denial only a toast appears and nothing is downloaded.
        PermissionUtil.requestPermission(this, REQUEST_PERMISSIONS,
                4000, new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionSuccess() {
                        loadUrl(mUrl);
                    }

                    @Override
                    public void onPermissionFail() {
                        CenterToast.showText(mContext, getString(R.string.dr_please_open_write_storage));
                    }
                });
    }


    /*
     * 调用系统浏览器打开url链接
     * @param activity 调起activity
     * @param url 链接地址
     * */
    public  void gotoSystemBrowser(Activity activity, String url) {
        // The Uri is passed as given; if no app handles ACTION_VIEW for it, startActivity throws
        // and the empty catch swallows the error, so the click does nothing visible.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW"); //action为android.intent.action.VIEW表示打开系统浏览器
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 获取埋点上报的订单信息
     */
    private Map getExamineReportLogInfo() {
        // A raw map with the single key orderSn, whose value is null when no paperOrderSn extra
        // was given.
        Map map = new HashMap();
        map.put("orderSn", mPaperOrderSn);
        return map;
    }

    private void loadUrl( String pdfUrl){
        LogUtil.i(TAG,"url:"+pdfUrl);
        // The view is hidden and unclickable during the download and stays that way on failure;
        // only the success path shows it again.
        mPdfView.setVisibility(View.GONE);
        mPdfView.setClickable(false);
        showProgress(false,"");

        // Downloads go into the shareData subfolder of the PDF cache directory, and that file is
        // what the share button later receives through mSharePath.
        final String tempFilePath = FileUtil.FileCache.INSTANCE.getPdfCacheFile().getAbsolutePath() + "/shareData/";

        if (!TextUtils.isEmpty(pdfUrl)){
            DownloadPdfUtil.get().download(pdfUrl, tempFilePath, new DownloadPdfUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(final File file) {
                    // The listener callbacks touch views, so each one is posted to the UI thread
                    // with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                            mPdfView.setVisibility(View.VISIBLE);
                            mPdfView.setClickable(true);
                            // Rendering starts at the first page with swipe and double-tap
                            // enabled; render errors arrive later in onError, which hides the view
                            // again.
                            mPdfView.fromFile(file)
                                    .defaultPage(0)
                                    .enableSwipe(true)
                                    .enableDoubletap(true)
                                    .onError(new OnErrorListener() {
                                        @Override
                                        public void onError(Throwable t) {
                                            LogUtil.i(TAG,"PDF locad error:"+t.getMessage());
                                            mPdfView.setVisibility(View.GONE);
                                            mPdfView.setClickable(false);
                                            dismissProgress();
                                        }
                                    })
                                    .load();
                            // This is set right after load() starts, so the share path is recorded
                            // even if rendering later fails in onError.
                            mSharePath = file.getPath();
                            LogUtil.i(TAG,"PDF mSharePath:"+mSharePath);
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {
                    // On failure the user sees a toast, and mSharePath keeps its previous value,
                    // which is null on a first attempt.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CenterToast.showText(mContext, getString(R.string.dr_loading_failed));
                            dismissProgress();
                            mPdfView.setVisibility(View.GONE);
                            mPdfView.setClickable(false);
                            LogUtil.i(TAG,"onDownloadFailed:");
                        }
                    });
                }
            });

        }
    }



    private void uploadBuryPoint(int paperType, Map logInfo){

    }


    /**
     * Builds a TLS context with the default key and trust managers (the null arguments select
     * them) and a new SecureRandom, then installs its socket factory as the default for every
     * later HttpsURLConnection in the process; any failure is silently ignored.
     */
    public static void ignoreSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

}
