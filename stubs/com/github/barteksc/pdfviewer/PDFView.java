/*
 * Stand-in for the PDF renderer of com.github.barteksc:android-pdf-viewer, which is not served and whose
 * native part runs only on Android. It opens the named asset, keeps its name and night mode, logs what
 * it loaded and shows a plain page: light, or dark in night mode.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private static final String TAG = "PDFView";
    private String documentName;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (documentName != null) {
            canvas.drawColor(nightMode ? Color.DKGRAY : Color.WHITE);
        }
    }

    public class Configurator {
        private final String assetName;
        private boolean nightMode;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            // Ignores the handle, which the library attaches to the view.
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public void load() {
            // Only checks that the asset opens; no page is rendered.
            try (InputStream document = getContext().getAssets().open(assetName)) {
                documentName = assetName;
                PDFView.this.nightMode = nightMode;
                Log.i(TAG, "loaded " + assetName + (nightMode ? " in night mode" : ""));
            } catch (IOException e) {
                documentName = null;
                Log.e(TAG, "load pdf error: " + assetName, e);
            }
            invalidate();
        }
    }
}
