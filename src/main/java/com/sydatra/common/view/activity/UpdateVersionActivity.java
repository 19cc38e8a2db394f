/*
 * Dialog-styled activity that downloads an APK from the updateUrl extra through the system
 * DownloadManager, shows the progress, and starts the package installer when the download
 * finishes. initView deletes any old file at the fixed Downloads path, enqueues the download, and
 * starts a Timer that runs queryProgress every second on its own thread. queryProgress stores the
 * percent in mProcess and sends status codes to mHandler. The handler updates the bar and, on
 * failure or success, sets isCompleted so the timer stops on its next tick. With updateType 1 the
 * cancel button is hidden and the back key is swallowed, so the user cannot leave the dialog.
 */
package com.sydatra.common.view.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.libwidget.view.dateview.BaseDialogActivity;
import com.sydatra.common.R;
import com.sydatra.libutils.log.LogUtil;
import com.sydatra.libwidget.view.progressbar.HorizonalProgressBar;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/expand/updateversionactivity")
public class UpdateVersionActivity extends BaseDialogActivity {
    /**
     * 存储文件名称
     */
    public static final String APK_NAME = "GPDR.apk";
    /**
     * 存储下载文件的目录
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.DIRECTORY_DOWNLOADS;
    /**
     * Absolute path of GPDR.apk in the public Downloads directory; it must match the destination
     * set in downloadAPK, because install and cleanup read this path and not the DownloadManager
     * record.
     */
    private static String apkFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + APK_NAME;
    /**
     * 用来标志请求更新返回的是哪一个结果
     */
    private static final int MESSAGE_UPDATE_PROCESS = 10211;
    private static final int MESSAGE_INSTALL_APP = 10212;
    private static final int MESSAGE_Failed = 9;
    private static final int PERMMISION = 999;
    private String TAG = "UpdateVersionActivity";
    private String url;
    private HorizonalProgressBar mUpdateProgressBar;
    /**
     * Download percent from 0 to 100, written by the timer thread in queryProgress and read by the
     * handler and by onResume.
     */
    private int mProcess;
    private int mUpdateType;//更新标识符,为1时强制更新
    private Handler mHandler;
    private ImageView iv_cancle_button;
    private DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue; every status query filters on it.
     */
    private long mTaskId;
    private Timer mTimer;

    /**
     * Set by the handler on failure or success; the timer checks it before each poll and cancels
     * itself once it is true.
     */
    private boolean isCompleted = false;
    private DownloadManager.Query query;

    @Override
    public int getLayoutId() {
        return R.layout.dr_activity_update_version;
    }

    @Override
    public void initEvent() {
        iv_cancle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mUpdateProgressBar = findViewById(R.id.update_process);
        iv_cancle_button = findViewById(R.id.iv_cancel_button);
        query = new DownloadManager.Query();
        // Created without an explicit Looper, so the handler binds to the Looper of the thread
        // running initView, while messages come from the Timer thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtil.i(TAG, "进度条1：" + mProcess);
                // Every message, whatever its code, first pushes the latest mProcess to the bar.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUpdateProgressBar.setProgress(mProcess);
                    }
                });

                switch (msg.what) {
                    case MESSAGE_UPDATE_PROCESS:
                        break;
                    case MESSAGE_Failed:
                        isCompleted = true;
                        LogUtil.i(TAG, "下载失败：" + msg.arg1);
                        Toast.makeText(UpdateVersionActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    // 8 is the code queryProgress sends for STATUS_SUCCESSFUL; the install then
                    // reads the file at apkFile.
                    case 8:
                        isCompleted = true;
                        LogUtil.i(TAG, "下载完成：准备安装" + mProcess);
                        installApk();
                        break;
                }

            }
        };
        // Without an updateUrl nothing is downloaded and only the empty bar is shown, but the
        // button visibility below is still applied.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("updateUrl");
            mUpdateType = getIntent().getIntExtra("updateType", 0);
            if (!TextUtils.isEmpty(url)) {
                clearApk(this, APK_NAME);
                downloadAPK(url);
            }
        }

        // updateType 1 means a forced update: the cancel button is hidden here, and onKeyDown
        // ignores back presses.
        if (mUpdateType == 1) {
            iv_cancle_button.setVisibility(View.GONE);
        } else {
            iv_cancle_button.setVisibility(View.VISIBLE);
        }


    }

    private void checkDownloadStatus() {//检查下载状态
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);//筛选下载任务，传入任务ID，可变参数
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            try {
                String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
                int fileSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int bytesDL = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                double pro = bytesDL / fileSize * 1.0f;
                int progress = (int) (pro) * 100;
                StringBuilder sb = new StringBuilder();
                sb.append("from ").append(fileUri).append("   文件总大小:").append(fileSize).append(" 已经下载:")
                        .append(bytesDL).append("   progress: --> ").append(progress).append(" %");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (status == DownloadManager.STATUS_SUCCESSFUL) {//下载完成安装APK
                installAPK(this, new File(DEFAULT_SAVE_FILE_PATH));
            }
        }
    }


    /**
     * 从未知来源安装APP时
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: Uri opens the unknown-sources setting for this app only; the PERMMISION
        // request code brings the result back to onActivityResult, which retries the install.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //------注意-----
        //注意这个是 8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);

        startActivityForResult(intent, PERMMISION);
    }

    /**
     * 清除已经存在的APK
     */
    public static File clearApk(Context context, String fileName) {
        // This method works only on the static apkFile path, whatever arguments are passed;
        // deleting the file first means installApk, which only checks that the file exists, cannot
        // pick up a copy left by an earlier run.
        File file = new File(apkFile);
        if (file.exists()) file.delete();
        return file;
    }


    private void downloadAPK(String url) {
        // 新建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(true);// 漫游网络是否可以下载

        //设置文件类型为 apk
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));

        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        request.setTitle("BD云检更新");
        request.setDescription("有新功能版本更新");
        request.setVisibleInDownloadsUi(true);

        //设置下载文件夹路径和名字，sdcard的目录下的download文件夹
        request.setDestinationInExternalPublicDir(DEFAULT_SAVE_FILE_PATH, APK_NAME);

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.allowScanningByMediaScanner();

        //允许在移动网络和wifi下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Metered networks are allowed only if the active network is metered when the request
            // is built, so a download started on unmetered Wi-Fi waits rather than continue over
            // mobile data.
            request.setAllowedOverMetered(connectivityManager.isActiveNetworkMetered());
        }


        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mTaskId = downloadManager.enqueue(request);

        // Polls from time 0 every 1000 ms on the Timer's own thread; mTimer keeps a reference so
        // that onDestroy can cancel it if the activity closes first.
        Timer timer = mTimer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isCompleted) {
                    timer.cancel();
                } else {
                    queryProgress();
                }
            }
        }, 0, 1000L);

    }


    /**
     * 安装APK文件
     */
    private void installAPK(Context context, File apkFile) {
        LogUtil.i(TAG, "installAPK: ");
        // A null or missing file returns without any message, so an install attempt before the
        // download exists does nothing.
        if (apkFile == null) return;
        if (!apkFile.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From API 24 a file Uri cannot be given to another app, so a FileProvider content Uri
        // with read permission is used; older versions pass the file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配安卓7.0及以上 install
            Uri apkUri = FileProvider.getUriForFile(context, "com.sydatra.doctor.fileprovider", apkFile);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            LogUtil.i(TAG, "installAPK: setDataAndType");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                LogUtil.i(TAG, "installAPK: hasInstallPermission = " + hasInstallPermission);

                // On API 26 and up without install permission, the user is sent to settings and
                // this call ends; onActivityResult calls installApk again when the user returns.
                if (!hasInstallPermission) {
                    Toast.makeText(this, getString(R.string.dr_app_install_permmision), Toast.LENGTH_SHORT).show();
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {  // 适配其他
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    /**
     * The file is rebuilt from apkFile each time, so the install can be retried after the settings
     * screen.
     */
    private void installApk() {
        File targetFile = new File(apkFile);
        if (!targetFile.exists()) return;

        //安装APK
        installAPK(this, targetFile);
    }


    /**
     * Returns true only if PackageManager can parse the file at apkFile as a package; any
     * exception counts as not installable.
     */
    private boolean isApkCanInstall() {
        PackageInfo info;
        try {
            info = mContext.getPackageManager().getPackageArchiveInfo(apkFile, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (info != null) {
            LogUtil.d(TAG, "can install");
            return true;
        }

        LogUtil.d(TAG, "not install");
        return false;
    }

    /**
     * 查询下载的进度
     */
    private void queryProgress() {
        Log.e(TAG, "mTaskId: " + mTaskId + "            queryProgress: ");
        if (downloadManager == null) {
            return;
        }


        // Reuses the query created in initView and filters it again on mTaskId at each poll.
        Cursor cursor = downloadManager.query(query.setFilterById(mTaskId));
        if ((cursor != null) && cursor.moveToFirst()) {
            // 已经下载的字节数
            String local_URI = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            int currentSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // 总需下载的字节数
            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
            long mFileSize;
            String address = "";
            mFileSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));//这里拿到的是taksid
            address = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            // 状态所在的列索引
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    int statusInfo = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                    // The failure reason code travels in arg1, so the handler can log it before
                    // closing the dialog.
                    Message message = Message.obtain(mHandler, MESSAGE_Failed);
                    message.arg1 = statusInfo;
                    message.sendToTarget();
                    break;
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    // The percent is computed from byte counts, for example 3,000,000 of
                    // 12,000,000 bytes gives 0.25 × 100 = 25; float operands keep integer division
                    // from rounding this to 0.
                    mProcess = (int) ((currentSize * 1.0f) / (totalSize * 1.0f) * 100);
                    mHandler.sendEmptyMessage(MESSAGE_UPDATE_PROCESS);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 这里可以直接启动安装了
                    mProcess = (int) ((currentSize * 1.0f) / (totalSize * 1.0f) * 100);
                    mHandler.sendEmptyMessage(8);
                    break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult: requestCode = " + requestCode + "resultCode = " + resultCode);
        switch (requestCode) {
            // Any result from the unknown-sources screen retries the install, and installAPK
            // checks the permission again, reopening settings if it is still missing.
            case PERMMISION:
                installApk();
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; for a forced update it is consumed, and
        // other types get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mUpdateType == 1) {
                //强制更新,拦截返回键点击事件
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity resumes after the download reached 100 percent, for example on return
        // from the installer, the dialog closes.
        if (mProcess >= 100) {//下载完成
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling if the activity is destroyed before the download finished.
        if (mTimer != null) {
            mTimer.cancel();
        }
        LogUtil.i(TAG, "onDestroy: ");
    }
}
