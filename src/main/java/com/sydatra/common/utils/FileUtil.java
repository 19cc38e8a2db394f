/*
 * Holds path constants for cache folders and resolves three cache directories in the app's
 * external files area once, when FileCache is first used. The static initializer reads the shared
 * Context from ContextUtil, so that context must be set before any getter runs.
 */
package com.sydatra.common.utils;

import com.sydatra.libutils.ContextUtil;

import java.io.File;
import java.util.Objects;

public final class FileUtil {
    public static final java.lang.String ROOT_PATH = "doctor";
    public static final java.lang.String PIC_PATH = "/piccache/";
    public static final java.lang.String WEB_PATH = "/webcache/";
    public static final java.lang.String PDF_PATH = "/pdfcache/";
    public static final java.lang.String WECHAT_FILE = "/shareData/";
    public static final com.sydatra.common.utils.FileUtil.Companion Companion = new Companion();
    
    public FileUtil() {
        super();
    }
    
    public static final class FileCache {
        @org.jetbrains.annotations.NotNull()
        private static final java.io.File pdfCacheFile;
        @org.jetbrains.annotations.NotNull()
        private static final java.io.File webCacheFile;
        @org.jetbrains.annotations.NotNull()
        private static final java.io.File picCacheFile;
        public static final com.sydatra.common.utils.FileUtil.FileCache INSTANCE = new FileCache();

        static {
            // PDFs are kept directly in the external files directory
            File pdfDir = ContextUtil.getContext().getExternalFilesDir(null);
            // getExternalFilesDir may return null when external storage is unavailable.
            // requireNonNull then throws, class initialization fails, and each later use of
            // FileCache throws NoClassDefFoundError.
            pdfCacheFile = Objects.requireNonNull(pdfDir);
            // "doctor/webcache/" equals ROOT_PATH plus WEB_PATH, but it is written out, so
            // changing those constants leaves these paths unchanged.
            File webDir = ContextUtil.getContext().getExternalFilesDir("doctor/webcache/");
            webCacheFile = Objects.requireNonNull(webDir);
            File picDir = ContextUtil.getContext().getExternalFilesDir("doctor/piccache/");
            picCacheFile = Objects.requireNonNull(picDir);
        }
        
        private FileCache() {
            super();
        }
        
        /**
         * Returns the directory fixed at initialization, which is not checked again for existence.
         */
        @org.jetbrains.annotations.NotNull()
        public final java.io.File getPdfCacheFile() {
            return pdfCacheFile;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.io.File getPicCacheFile() {
            return picCacheFile;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.io.File getWebCacheFile() {
            return webCacheFile;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
