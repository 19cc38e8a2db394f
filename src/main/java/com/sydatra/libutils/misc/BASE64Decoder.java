/*
 * Decodes Base64 text with Android's Base64 in default mode. Its IllegalArgumentException on
 * malformed text becomes the IOException that callers declare.
 */
package com.sydatra.libutils.misc;

import android.util.Base64;

import java.io.IOException;

/**
 * Bytes of Base64 text; line breaks and other white space in the text are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String str) throws IOException {
        try {
            return Base64.decode(str, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // The IllegalArgumentException stays attached as the cause.
            throw new IOException("bad base-64 text", e);
        }
    }
}
