/*
 * Compresses an image file with Luban into a target directory through one lazily created shared
 * instance. The directory is created first. Luban then loads the source, leaves images under the
 * ignore threshold uncompressed, and reports progress and the result through the caller's
 * OnCompressListener.
 */
package com.sydatra.libimage;

import android.content.Context;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;

public class ImageCompressUtils {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ImageCompressUtils imageCompressUtils;
    /**
     *  忽略图片压缩的大小
     */
    public static final int IGNORE_IMAGE_SIZE = 2048;


    private ImageCompressUtils(){
    }

    /**
     * 创建目录
     *
     * @param compressedImgPath path
     */
    private void createFile(String compressedImgPath) {
        File parentDir = new File(compressedImgPath);
        // Only a missing directory is created; the boolean from mkdirs is not checked, and
        // exceptions are only printed, so compression still proceeds after a failure.
        if (!parentDir.exists()) {
            try {
                parentDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ImageCompressUtils getInstance(){
        if(imageCompressUtils == null){
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (ImageCompressUtils.class){
                if(imageCompressUtils == null){
                    imageCompressUtils = new ImageCompressUtils();
                }
            }
        }
        return imageCompressUtils;
    }

    /**
     * 图片压缩：大于忽略的值IGNORE_IMAGE_SIZE的压缩
     * @param context            Context
     * @param receiverImgPath    源文件路径
     * @param compressedImgPath  保存路径
     * @param onCompressListener listener
     */
    public void  compressImage(Context context, String receiverImgPath, String compressedImgPath, OnCompressListener onCompressListener) {
        // The target directory is prepared before Luban is configured with it as the output
        // location.
        createFile(compressedImgPath);
           Luban
                .with(context)
                .load(receiverImgPath)
                .ignoreBy(IGNORE_IMAGE_SIZE)
                .setTargetDir(compressedImgPath)
                .setCompressListener(onCompressListener)
                .launch();
    }



}
