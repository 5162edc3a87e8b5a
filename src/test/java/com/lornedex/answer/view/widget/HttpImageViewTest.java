/*
 * Robolectric tests of HttpImageView loading images from a local HTTP server, which each test
 * starts on a free loopback port and which is stopped afterwards. A valid PNG must end up as a
 * BitmapDrawable of the served size. An HTTP 404 and a body that is not an image must both leave
 * the earlier drawable in place. Native graphics mode is turned on so bitmaps are really decoded.
 * The served counter and drawableAfter link the load's own thread to the main looper.
 */
package com.lornedex.answer.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HttpImageViewTest {

    private final HttpImageView view = new HttpImageView(RuntimeEnvironment.getApplication());
    /**
     * Counts responses fully written; it is atomic because the handler runs on the server's
     * threads, not the test thread.
     */
    private final AtomicInteger served = new AtomicInteger();
    private HttpServer server;

    // Serves a 3x2 PNG at /ok.png, a 404 at /missing.png and text anywhere else; returns the base URL.
    private String startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 asks for any free port, which is read back below to build the base URL; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /ok.png gets the PNG bytes; /missing.png gets the text body with status 404.
            byte[] body = path.equals("/ok.png") ? png.toByteArray() : "no image".getBytes();
            exchange.sendResponseHeaders(path.equals("/missing.png") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            served.incrementAndGet();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    // The load runs on its own thread and posts to the main looper: idle until the drawable changes.
    private Drawable drawableAfter(Drawable before, long millis) throws InterruptedException {
        // Polls every 20 ms until the time limit, idling the main looper each round so posted
        // results land. A timeout shows up as the unchanged drawable.
        long end = System.currentTimeMillis() + millis;
        while (view.getDrawable() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void setImageUrlShowsBitmapFromServer() throws Exception {
        view.setImageURL(startServer() + "/ok.png");
        // Waits up to 5 s for the drawable to stop being null; the 3x2 size proves the served PNG
        // was the one decoded.
        Bitmap bitmap = ((BitmapDrawable) drawableAfter(null, 5000)).getBitmap();
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }

    @Test
    public void failedLoadLeavesImageAsItWas() throws Exception {
        String base = startServer();
        ColorDrawable placeholder = new ColorDrawable(0xFF00FF00);
        view.setImageDrawable(placeholder);
        // An HTTP error (IOException) and a body that decodes to no bitmap.
        view.setImageURL(base + "/missing.png");
        view.setImageURL(base + "/text");
        // Waits up to about 5 s (250 rounds of 20 ms) for both responses, then requires exactly 2.
        for (int i = 0; i < 250 && served.get() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, served.get());
        // A further 500 ms of idling must still leave the very same placeholder object.
        assertSame(placeholder, drawableAfter(placeholder, 500));
    }
}
