/*
 * Downloads a file over HTTP with one shared OkHttpClient and writes it into a directory.
 * Progress, success and failure are reported through OnDownloadListener. The caller takes the
 * lazily created singleton from get() and calls download, which enqueues the request. The response
 * is then streamed to disk on OkHttp's callback thread, so every listener method runs off the
 * calling thread. The file name is the URL's last path segment, with the query cut only when it
 * follows ".pdf".
 */
package com.sydatra.libutils;

import com.sydatra.libutils.log.LogUtil;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class DownloadPdfUtil {

    private String TAG ="DownloadUtil";

    private static DownloadPdfUtil downloadUtil;

    private final OkHttpClient okHttpClient;

    private DownloadPdfUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadPdfUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadPdfUtil();
        }
        return downloadUtil;
    }

    /**
     * listener must not be null: every outcome, including a network failure in onFailure, calls it
     * without a check.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                isExistDir(saveDir);
                try {
                    // A response outside 2xx closes the body so the connection is released, and
                    // reports failure before any file is created.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        listener.onDownloadFailed();
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    String name = url.substring(url.lastIndexOf("/"));
                    if(name.contains(".pdf?")){
                        name = name.split("\\?")[0];
                    }
                    File file = new File(saveDir, name);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of contentLength written so far: with total 4096, the first full
                        // 2048-byte read gives (int)(2048/4096*100) = 50. A read may return fewer
                        // bytes than the buffer holds.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    LogUtil.i(TAG,"e="+e.getMessage());
                    // If the failure happens before the target file is opened and a file with this
                    // name already exists in saveDir, that file is reported as a success. A file
                    // left partly written by this copy is removed and the download fails.
                    String name = url.substring(url.lastIndexOf("/"));
                    if(name.contains(".pdf?")){
                        name = name.split("\\?")[0];
                    }
                    File f = new File(saveDir, name);
                    if(fos == null && f.exists()){
                        listener.onDownloadSuccess(f);
                    }else {
                        if (fos != null) {
                            f.delete();
                        }
                        listener.onDownloadFailed();
                    }
                } finally {
                    // Each stream is closed in its own try, so a failed close of one still lets
                    // the other close; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @description 从pfd下载url中获取文件名称
     */
    @NonNull
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs returns false when the directory already exists or cannot be made; createNewFile
        // then tries an empty file at that path and does nothing if something already exists
        // there.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * Callbacks arrive on OkHttp's callback thread, so a receiver that touches the UI must switch
     * threads itself.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }

}
