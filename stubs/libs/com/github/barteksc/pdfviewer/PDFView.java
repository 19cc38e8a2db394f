/*
 * Stand-in for PDFView of android-pdf-viewer (com.github.barteksc:android-pdf-viewer), a PDF renderer that no
 * registry serves and that can't render on this host. This plain view checks that the file is a PDF and shows
 * its name and size in place of the pages; a file that can't be read or is no PDF goes to the OnErrorListener.
 * Members are those common PdfActivity calls: fromFile(file) and the Configurator chain defaultPage /
 * enableSwipe / enableDoubletap / onError / load.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends TextView {

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * defaultPage, enableSwipe and enableDoubletap ignore their arguments here and only return
         * the chain, while the library applies them to the rendered pages.
         */
        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * The file is read on the calling thread and only its header is checked, whereas the
         * library opens and renders the document in the background.
         */
        public void load() {
            try (InputStream in = new FileInputStream(file)) {
                byte[] head = new byte[5];
                if (in.read(head) != 5 || !"%PDF-".equals(new String(head, StandardCharsets.US_ASCII))) {
                    throw new IOException("not a PDF: " + file.getName());
                }
                setText("PDF " + file.getName() + " (" + file.length() + " bytes)");
            } catch (IOException e) {
                setText(null);
                if (onErrorListener != null) onErrorListener.onError(e);
            }
        }
    }
}
