/*
 * Appends one text line to a per-day log file on external storage, and is meant to run as a
 * Runnable off the caller's thread. saveToFile first prunes the log directory: once it holds
 * MAX_SIZE or more files, it deletes the oldest-dated one. It then creates the directory and
 * today's yyyy-MM-dd.log file if needed, and writes the content plus CRLF at the end of the file.
 * FileComparator supplies the ordering by parsing each file name, minus its extension, with the
 * same date pattern used to build it.
 */
package com.sydatra.libutils.log;

import android.os.Environment;

import com.sydatra.libutils.DataTime;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 日志保存
 */
public class LogSaveUtils implements Runnable {

    public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/spectrum/bd/";

    public static final String LOG_PATH = ROOT_PATH + "log/";

    private static String FILE_NAME = ".log";

    private static final String LOG_NAME_FORMAT = "yyyy-MM-dd";
    private SimpleDateFormat dataFormat = new SimpleDateFormat(LOG_NAME_FORMAT);
    private RandomAccessFile randomAccessFile;
    private File file;
    /**
     * File count in LOG_PATH at which pruning starts. For example, with 8 files present one is
     * deleted, leaving 7 before today's line is written.
     */
    private static final int MAX_SIZE = 8;
    private String content;

    public LogSaveUtils(String content) {
        this.content = content;
    }

    private void deleteFile(){
        File logDir = new File(LOG_PATH);
        if (logDir.isDirectory()) {
            File[] files = logDir.listFiles();
            if(files != null && files.length >= MAX_SIZE){
                Arrays.sort(files, new FileComparator());
                files[0].delete();
            }
        }
    }
    public class FileComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            // A name that does not parse with the date pattern, or has no dot, compares as 0
            // against anything.
            String fileName1 = getFileNameWithoutExtension(file1.getName());
            String fileName2 = getFileNameWithoutExtension(file2.getName());
            boolean isBefore = false;
            try {
                isBefore = dataFormat.parse(fileName1).before(dataFormat.parse(fileName2));
            } catch (ParseException e) {
                return 0;
            }
            return isBefore ? -1 : 1;
        }
    }
    private String getFileNameWithoutExtension(String fileName) {
        try {
            // With no dot, lastIndexOf gives -1 and substring throws, so the result is an empty
            // string.
            return fileName.substring(0, fileName.lastIndexOf("."));
        }catch (Exception e){
            return "";
        }
    }
    private synchronized void saveToFile() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            deleteFile();
            File logDir = new File(LOG_PATH);
            if (!logDir.exists()) {
                logDir.getParentFile().mkdirs();
                logDir.mkdirs();
            }
            String fileName = LOG_PATH
                    + DataTime.getFormatedTime(System.currentTimeMillis(), LOG_NAME_FORMAT)
                    + FILE_NAME;
            file = new File(fileName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                if (!file.createNewFile()) {
                    return;
                }
            }

            randomAccessFile = new RandomAccessFile(file, "rw");
            // Seeking to the current length makes each write append rather than overwrite earlier
            // lines.
            randomAccessFile.seek(file.length());

            // The content is encoded as UTF-8; the CRLF separator uses the platform default
            // charset.
            randomAccessFile.write((content).getBytes("utf-8"));
            randomAccessFile.write("\r\n".getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (randomAccessFile == null) {
                    return;
                } else {
                    randomAccessFile.close();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void run() {
        saveToFile();
    }
}
