/*
 * Tests ImageLoader against a real HttpServer on the loopback address, which counts every request
 * it answers, with Robolectric standing in for the Android side. Each test serves small PNGs whose
 * width identifies them. awaitPicture then runs the main looper so the posts made by ImageLoader's
 * Handler reach the view. The tests check three things: disk caching across loader instances, that
 * failures leave the placeholder, and that the last URL asked for a view wins.
 */
package com.lorrolio.imageloadercache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageLoaderTest {

	private final Application context = RuntimeEnvironment.getApplication();
	/**
	 * Shared by every served path, so a test can tell how many downloads really happened.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private HttpServer server;
	private String base;

	/**
	 * The width is the only thing that differs between pictures, so a test reads it back to know
	 * which picture a view shows.
	 */
	private static byte[] png(int width) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * The delay runs inside the handler before the headers are sent, which keeps one download
	 * slower than another.
	 */
	private void serve(String path, int status, byte[] body, long delay) {
		server.createContext(path, exchange -> {
			requests.incrementAndGet();
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	@Before
	public void startServer() throws Exception {
		// Decode as a device does: data that isn't a picture gives no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// Port 0 lets the system pick a free port, which is then read back to build the base URL.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static ImageView placeholder() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setImageDrawable(new ColorDrawable(Color.GRAY));
		return view;
	}

	/** Runs the main looper until the view shows a downloaded picture, and gives its width. */
	private static int awaitPicture(ImageView view) throws InterruptedException {
		// Polls for at most 500 rounds of 10 ms, about 5 s. Each idleMainLooper call runs whatever
		// the loader has posted so far.
		for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void showsThePictureThenServesItFromTheCache() throws Exception {
		serve("/shot.png", 200, png(4), 0);
		ImageView view = placeholder();
		new ImageLoader(context).DisplayImage(base + "/shot.png", view);
		assertEquals(4, awaitPicture(view));
		// The server is stopped, so the second view below can only get the picture from the file
		// cache.
		server.stop(0);

		ImageView later = placeholder();
		// A new loader starts with an empty memory cache, so this exercises the disk path.
		new ImageLoader(context).DisplayImage(base + "/shot.png", later);
		assertEquals(4, awaitPicture(later));
		// A count of one shows the second view caused no download.
		assertEquals(1, requests.get());
	}

	@Test
	public void failedDownloadsLeaveThePlaceholder() throws Exception {
		serve("/missing.png", 404, png(4), 0);
		serve("/page.png", 200, "<html>not a picture</html>".getBytes("UTF-8"), 0);
		ImageLoader loader = new ImageLoader(context);
		// "/page.png" is asked for twice to show that an undecodable body is not cached: the
		// second attempt again reaches the server.
		for (String path : new String[]{"/missing.png", "/page.png", "/page.png"}) {
			ImageView view = placeholder();
			Drawable before = view.getDrawable();
			int served = requests.get();
			loader.DisplayImage(base + path, view);
			// Waits until the server has seen this path's request, so the check below does not run
			// before the download starts.
			for (int i = 0; i < 500 && requests.get() == served; i++)
				Thread.sleep(10);
			// Then gives the loader about 500 ms of looper time to post a picture if it wrongly
			// had one.
			for (int i = 0; i < 50; i++) {
				Thread.sleep(10);
				ShadowLooper.idleMainLooper();
			}
			// Exactly one new request per display, so nothing was served from a stale cache.
			assertEquals(path, served + 1, requests.get());
			assertSame(path, before, view.getDrawable());
		}
	}

	@Test
	public void aViewShowsTheLastPictureAskedForIt() throws Exception {
		// "/slow.png" (width 5) answers after 400 ms, well after "/fast.png" (width 7), so the
		// first request finishes last.
		serve("/slow.png", 200, png(5), 400);
		serve("/fast.png", 200, png(7), 0);
		ImageLoader loader = new ImageLoader(context);
		ImageView view = placeholder();
		loader.DisplayImage(base + "/slow.png", view);
		loader.DisplayImage(base + "/fast.png", view);
		assertEquals(7, awaitPicture(view));
		// Waits until both downloads have been requested before giving the slow one time to land.
		while (requests.get() < 2)
			Thread.sleep(10);
		// About 600 ms of looper time, past the 400 ms delay, lets the slow result try to post.
		for (int i = 0; i < 60; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// Still width 7, because the slow result's URL no longer matches the view's entry.
		assertEquals(7, awaitPicture(view));
	}
}
