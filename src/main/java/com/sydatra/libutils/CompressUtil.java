/*
 * Turns text into gzip-compressed Base64 text and back. compress gzips the string's bytes and
 * Base64-encodes them. The String form of deCompress decodes the Base64 and hands the bytes to the
 * byte form, which gunzips them and decodes text with a charset, UTF-8 by default. Failures are
 * swallowed and reported as null, or as the raw bytes when only the gunzip step fails.
 */
package com.sydatra.libutils;

import com.sydatra.libutils.misc.BASE64Decoder;
import com.sydatra.libutils.misc.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtil {
    /**
     * 压缩
     *
     * @param str
     * @return
     */
    public static String compress(String str) {
        String out = null;
        // A null input skips all work and returns null.
        if (str != null) {
            ByteArrayOutputStream out0 = null;
            GZIPOutputStream out1 = null;
            try {
                out0 = new ByteArrayOutputStream();
                out1 = new GZIPOutputStream(out0);
                out1.write(str.getBytes());
                // finish() writes the gzip trailer, so the bytes read from out0 form a complete
                // stream.
                out1.finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (out1 != null)
                        out1.close();
                    // Encoding runs in finally, so even after a write error whatever reached out0
                    // is still encoded and returned.
                    byte[] b = out0.toByteArray();
                    out = new BASE64Encoder().encode(b);
                } catch (Exception e2) {

                }

                if (out0 != null) {
                    try {
                        out0.close();
                    } catch (Exception ex0) {

                    }
                }

            }
        }
        return out;
    }

    /**
     * 解压
     *
     * @param str
     * @return
     */
    public static String deCompress(String str) {
        String out = null;
        if (str != null) {
            try {
                BASE64Decoder base64Decoder = new BASE64Decoder();
                byte[] ba = base64Decoder.decodeBuffer(str);
                // Any Base64 decoding error leaves out null; gunzip errors are handled in the byte
                // overload instead.
                out = deCompress(ba);
            } catch (Exception ex) {
            }
        }
        return out;
    }

    /**
     * 解压
     *
     * @param b
     * @return
     */
    public static String deCompress(byte[] b) {
        return deCompress(b, "utf-8");
    }

    /**
     * 解压
     *
     * @param b
     * @param charSet 字符编码格式
     * @return
     */
    public static String deCompress(byte[] b, String charSet) {
        String out = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gzip = null;
        ByteArrayOutputStream out0 = null;
        try {
            try {
                in = new ByteArrayInputStream(b);
                gzip = new GZIPInputStream(in);
                out0 = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int offset = -1;
                // Copies up to 4096 bytes per read until read returns -1 at the end of the stream.
                while ((offset = gzip.read(buffer)) > 0) {
                    out0.write(buffer, 0, offset);
                }
                out = new String(out0.toByteArray(), charSet);
            } catch (Exception ex) {
                ex.printStackTrace();
                // 解压失败时按原始字节返回
                out = new String(b, charSet);
            } finally {
                if (out0 != null) {
                    try {
                        out0.close();
                    } catch (Exception e) {

                    }
                }
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (Exception e) {

                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {
            // Reached when the fallback itself fails: a null array or an unknown charset name
            // makes the catch above throw, so the method returns null.
            e.printStackTrace();
        }
        return out;
    }
}
