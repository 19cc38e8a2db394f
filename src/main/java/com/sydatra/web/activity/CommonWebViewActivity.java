/*
 * Shows a page in a WebView under a toolbar, wiring a JavaScript bridge, a page client and a
 * chrome client to one WebEventBus that reports events, such as the loaded page title, back to
 * this activity. The URL and title are read from intent extras in initData and used in initView,
 * which finds the views, creates the bus and NativeCallJS, then configures and loads the WebView.
 * The toolbar back button and the back key walk the page history before closing. For file inputs
 * the page gets a chooser offering camera capture and the gallery, and the chosen image URI is
 * returned in onActivityResult. finish and onDestroy release the bus, the bridge and the WebView.
 */
package com.sydatra.web.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.base.view.BaseActivity;
import com.sydatra.common.utils.FileUtil;
import com.sydatra.libutils.JsonHelper;
import com.sydatra.libutils.log.LogUtil;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;
import com.sydatra.web.R;
import com.sydatra.web.client.ChromeClient;
import com.sydatra.web.client.WebViewClient;
import com.sydatra.web.eventbus.IEventWatcher;
import com.sydatra.web.eventbus.WebEvent;
import com.sydatra.web.eventbus.WebEventBus;
import com.sydatra.web.utils.JavaScriptInterface;
import com.sydatra.web.utils.NativeCallJS;
import com.sydatra.web.view.WWebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.core.content.ContextCompat;

/**
 * 说明： 所有公用的webview
 */
@Route(path = "/web/commonwebviewactivity")
public class CommonWebViewActivity extends BaseActivity implements IEventWatcher {

    /**
     * Intent extra keys read in initData: the URL to load and the toolbar title.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_RIGHT_CLOSE = "EXTRA_RIGHT_CLOSE";


    /**
     * Request code for asking for camera and storage together when a file chooser opens without
     * both grants.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x5001;
    public static final int REQUEST_LOC_PERMISSION = 0x5002;
    public static final String EXTRA_FROM_OPEN_SCREEN = "EXTRA_FROM_OPEN_SCREEN";
    private final static String TAG = "CommonWebViewActivity";

    /**
     * Shared with the bridge and both clients; finish releases all of its watchers and sets it to
     * null.
     */
    public WebEventBus eventBus;

    private WWebView webView;
    private CommonToolBar toolbar;
    private ProgressBar progressBar;

    private String url = "";
    private String title = "";

    public NativeCallJS nativeCallJS;

    private WebSettings settings;
    private JavaScriptInterface javaScriptInterface;

    /**
     * Pending file-chooser callbacks: a single URI for the openFileChooser path, an array for
     * onShowFileChooser. Each is answered once in onActivityResult and then cleared.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMsgLollipop;

    public boolean isShowRightClose;
    public boolean fromOpenScreen;
    private String appCallWebSaleMan;


    @Override
    public void finish() {

        // Because the field is set to null after releasing, a repeated finish call skips the
        // release.
        if (eventBus != null) {
            eventBus.releaseAll();
            eventBus = null;
        }
        super.finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.drweb_activity_common_web_view;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void initEvent() {

        /**
         * 当H5内容有返回键时，点击返回遍历网页栈，没有则关闭页面
         */
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page while the web history has one, so only a back press on the
                // first page closes the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {

        webView = findViewById(R.id.webview);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressbar);

        // The bus must exist before initWebviewSetting, which hands it to the bridge and to every
        // client; registering this activity as a watcher is what delivers onNotified.
        eventBus = new WebEventBus();
        eventBus.addWatcher(this);

        nativeCallJS = new NativeCallJS(webView);

        toolbar.setTitleText(title + "");
        initWebviewSetting();

    }


    @SuppressLint("JavascriptInterface")
    private void initWebviewSetting() {
        javaScriptInterface = new JavaScriptInterface(this, webView).setEventBus(eventBus);

        // Pages reach the bridge as the global object Android; onDestroy removes the same name.
        webView.addJavascriptInterface(javaScriptInterface, "Android");
        webView.setWebViewClient(new WebViewClient().setEventBus(eventBus));
        webView.setWebChromeClient(new ChromeClient(this) {
            /**
             * 5.0+ enhanced version of file upload
             *
             * @param webView      webView
             * @param filePathCallback filePathCallback
             * @param fileChooserParams fileChooserParams
             * @return boolean
             */
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Opens the chooser only when camera and storage are both granted. The callback is
                // kept in mUploadMsgLollipop and answered in onActivityResult under request code
                // 1.
                if (ContextCompat.checkSelfPermission(CommonWebViewActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        CommonWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    mUploadMsgLollipop = filePathCallback;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    Intent chooser = Intent.createChooser(intent, "");
                    chooserAddCapture(chooser);
                    startActivityForResult(chooser, 1);
                    return true;
                } else {
                    // Without both grants, it asks for them on M and later and returns false,
                    // telling the WebView no chooser was shown; the callback is not kept, so the
                    // page must trigger the chooser again after the grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,}, REQUEST_CAMERA_PERMISSION);
                    }
                }
                return false;
            }

            /**
             * 3.0~5.0 file upload can be used
             *
             * @param acceptType acceptType
             */
            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback,
                                        String acceptType, String capture) {
                // This path does no permission check and stores the single-URI callback for the
                // same request code 1.
                mUploadMessage = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, "");
                chooserAddCapture(chooser);
                startActivityForResult(chooser, 1);

            }

        }.setEventBus(eventBus));


        settings = webView.getSettings();
        settings.setBlockNetworkLoads(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);

        settings.setAllowFileAccess(true);
        // Wide viewport plus overview mode fit the page to the screen width. Zoom, DOM storage and
        // the web database are on, and the database path is the shared web cache directory from
        // FileUtil.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);

        settings.setPluginState(WebSettings.PluginState.ON); //支持插件
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String path = FileUtil.FileCache.INSTANCE.getWebCacheFile().getAbsolutePath();
        settings.setDatabasePath(path);


        // From Lollipop on, mixed content loads in compatibility mode, and third-party cookies are
        // accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 允许第三方Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Loading comes last, after the bridge, the clients and the settings are in place, so the
        // first page already has them.
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes back through the page history first; only when there is none does the
        // default handling run.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {

        // Removes the bridge and hides the view before destroying it; the bridge object is then
        // told to release its own resources.
        if (webView != null) {
            webView.removeJavascriptInterface("Android");
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        if (javaScriptInterface != null) {
            javaScriptInterface.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNotified(WebEvent event) {

        // Event type 1 carries the page title. It replaces the toolbar title only when the intent
        // gave no non-blank title, and it is always logged.
        if (event == null)
            return;

        // 1: 网页标题加载完成
        if (event.eventType == 1) {
            if (title == null || TextUtils.isEmpty(title.trim())) {
                toolbar.setTitleText(event.getTitle());
            }
            LogUtil.i(TAG, "pageTitle: " + event.getTitle());
        }


    }

    /***************************************************
     * 向h5返回数据
     *******************************************************/
    public void sendCallback(String params, String cbValue) {
        // Reads the page's callback name from the params JSON; appending an empty string turns a
        // missing name into the text null. The call is posted to the view's thread, so bridge
        // calls from another thread can use it. Example: params {"_callFuncName":"onResult"} with
        // cbValue {"code":0} loads javascript: onResult({"code":0}).
        final String _callFuncName = JsonHelper.getValueByName(params, "_callFuncName")
                + "";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript: " + _callFuncName + "(" + cbValue + ")");
            }
        });
    }


    private void chooserAddCapture(Intent intent) {
        // The file name uses a timestamp with one-second resolution, so two captures within the
        // same second get the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The directory is chosen once and cached: from Q on, the app's own external Pictures
        // folder; before that, a file subfolder of the shared Pictures folder.
        if (imageStorageDir == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "file");
            }
        }

        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_" + timeStamp + ".jpg");
        currentImageFilePath = file.getAbsolutePath();

        mCapturedImageURI = Uri.fromFile(file);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCapturedImageURI = FileProvider.getUriForFile(CommonWebViewActivity.this, getBaseContext().getString(R.string.dr_file_provider_authorities), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // 启动照相
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 调用相册
        Intent photoChooser = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The camera writes its photo to mCapturedImageURI, which onActivityResult returns when
        // the result carries no data URI. Capture and gallery pick are added as extra entries next
        // to the GET_CONTENT choices.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent, photoChooser});
    }

    /**
     * 选择/拍照返回: hands the picked image (or the photo taken into mCapturedImageURI) to the page;
     * a cancel hands null, so the page can open the chooser again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, shared by both chooser paths, is handled here.
        if (requestCode != 1) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK) {
            result = (data == null || data.getData() == null) ? mCapturedImageURI : data.getData();
        }
        // Either chooser path may be pending, so both callbacks are checked; the array callback
        // gets the result wrapped in a one-element array.
        if (mUploadMsgLollipop != null) {
            mUploadMsgLollipop.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMsgLollipop = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Capture state set by chooserAddCapture: the cached directory, the target file's path and the
     * URI handed to the camera.
     */
    private File imageStorageDir;
    private String currentImageFilePath;
    private Uri mCapturedImageURI;


}
