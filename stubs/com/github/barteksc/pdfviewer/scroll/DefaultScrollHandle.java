/*
 * Stand-in for the scroll handle of com.github.barteksc:android-pdf-viewer (see PDFView): the plain
 * page of the stand-in viewer has nothing to scroll.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
