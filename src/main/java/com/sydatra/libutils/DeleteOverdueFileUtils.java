/*
 * Clears old files from three folders under external storage. use() resets the shared deletion
 * counter and walks each folder in turn. deletePathFile lists a folder and picks the entries whose
 * modification time, formatted by getFileDate, compares positively against a threshold date at
 * 23:59:59. It deletes such files and recurses into such folders. All state is static and shared
 * between calls.
 */
package com.sydatra.libutils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 清除过期文件类
 */
public class DeleteOverdueFileUtils {
    private static final String mFormatType = "yyyy-MM-dd HH:mm:ss";
    /**
     * Computed once when the class loads, so every later use() call compares against the same day.
     */
    private static String nearlySevenDay = DataTime.getDayBeforeNow(6);
    private File f;
    private static String TAG = "DeleteOverdueFileUtils";

    public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/spectrum/bd/";
    public static final String ORDER_PATH = ROOT_PATH + "order/";
    public static final String PRINT_PATH = ROOT_PATH + "print/";
    public static final String DOWNLOAD_PATH = ROOT_PATH + "download/";
    /**
     * Counts files deleted in the current use() run; at most 100 are removed per run.
     */
    public static int deleteCount = 0;
    /**
     * Current recursion depth; the root folder of each walk is depth 1.
     */
    public static int layers = 1;

    /**
     * 根据文件路径删除指定文件
     */
    private static void deletePathFile(String pathFile) {
        try {
            File path = new File(pathFile);
            if (path.exists()) {
                if (path.isDirectory()) {
                    File[] files = path.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            // Folders pass through the same age check, using their own
                            // modification time, before being descended into.
                            if (files[i].exists()) {
                                //按修改时间与近七天的时间比较，清除过期的文件
                                if (DataTime.getTimeDistance(getFileDate(files[i]), (nearlySevenDay + " 23:59:59")) > 0) {
                                    //文件夹
                                    if (files[i].isDirectory()) {
                                        String tempPathFile = files[i].getAbsolutePath();
                                        if (!tempPathFile.endsWith(File.separator)) {
                                            tempPathFile = tempPathFile + File.separator;
                                        }
                                        // layers is static and shared; directories deeper than
                                        // 5 levels are not descended into.
                                        layers++;
                                        if (layers <= 5) {
                                            deletePathFile(tempPathFile);
                                        }
                                        // Decrementing right after the call restores the depth for
                                        // the sibling entries that follow.
                                        layers--;
                                    }//删除文件
                                    else if (files[i].isFile()) {
                                        try {
                                            // Once the limit is hit this level stops; parent
                                            // levels keep looping, but each further file they
                                            // reach returns the same way.
                                            if (deleteCount == 100) {
                                                return;
                                            }
                                            if (deleteCount < 100) {
                                                deleteCount += 1;
                                                files[i].delete();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // A folder that listed no entries is itself deleted.
                        if (files.length == 0) {
                            if (!pathFile.equals("ORDER_PATCH")) {
                                path.delete();
                            }
                        }
                        if (files.length == 0) {
                            if (!pathFile.equals("PRINT_PATCH")) {
                                path.delete();
                            }
                        }
                        if (files.length == 0) {
                            if (!pathFile.equals("DOWNLOAD_PATCH")) {
                                path.delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getFileDate(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        // Formats in the same pattern as the threshold string, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(mFormatType);
        cal.setTimeInMillis(time);
        return format.format(cal.getTime());
    }

    /**
     * 用户调用该类的方法
     */
    public static void use() {
        // Reset first so each run gets its own limit of 100 deletions, shared across all three
        // folders.
        deleteCount = 0;
        deletePathFile(ORDER_PATH);
        deletePathFile(PRINT_PATH);
        deletePathFile(DOWNLOAD_PATH);
    }

}
