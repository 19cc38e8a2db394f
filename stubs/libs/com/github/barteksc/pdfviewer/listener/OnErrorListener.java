/*
 * Stand-in for OnErrorListener of android-pdf-viewer (com.github.barteksc:android-pdf-viewer),
 * which no registry serves: told when a document cannot be opened (common PdfActivity).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
