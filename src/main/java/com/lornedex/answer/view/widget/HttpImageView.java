/*
 * Loads a remote picture into this view without blocking the UI. Each setImageURL call opens its
 * own HTTP connection on a new thread and decodes the body into a bitmap. Only a successful decode
 * is handed back to the main thread to be shown. Any failure is logged and leaves the view as it
 * was.
 */
package com.lornedex.answer.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageView that shows a picture fetched from an address; a failed fetch leaves the current
 * image.
 */
public class HttpImageView extends AppCompatImageView {

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches the bitmap on a background thread and shows it on the main thread.
     */
    public void setImageURL(final String path) {
        // Each call starts its own thread. Concurrent calls on one view race, and the last decode
        // to post wins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    try (InputStream is = conn.getInputStream()) {
                        // decodeStream returns null for data that is not an image. In that case
                        // nothing is posted.
                        final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        if (bitmap != null) {
                            // Views may only be changed on the main thread, so the bitmap is
                            // posted to its looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setImageBitmap(bitmap);
                                }
                            });
                        }
                    } finally {
                        // Runs whether or not reading succeeded, so the connection is released on
                        // every path.
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    // Catches bad addresses, timeouts and HTTP error statuses, since
                    // getInputStream throws on those.
                    Log.d("HttpImageView", path + ": " + e);
                }
            }
        }).start();
    }
}
