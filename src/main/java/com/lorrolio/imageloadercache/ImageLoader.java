/*
 * Puts a picture fetched by URL into an ImageView, trying three sources in order: an in-memory LRU
 * cache, a file in the context's cache directory, and an HTTP download on a pooled background
 * thread. When the result does not come from memory, it is put into the memory cache and handed to
 * the main thread through a Handler. There it is shown only if the imageViews map still pairs the
 * view with the same URL. A download is written to a ".part" file and renamed to the cache name
 * only after it decodes, so undecodable data is not kept on disk.
 */
package com.lorrolio.imageloadercache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows remote pictures in ImageViews. A picture is taken from memory, else from the file cache
 * under the context's cache directory, else downloaded on a background thread and kept in both.
 * A failed download leaves the view as it was.
 */
public class ImageLoader {

	/**
	 * The budget is one eighth of the heap limit, counted in bytes through sizeOf. For example, a
	 * 256 MB heap gives a 32 MB cache, and the least recently used bitmaps are evicted once their
	 * summed byte counts pass it.
	 */
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			// Counting bytes instead of entries makes a large bitmap use up more of the budget
			// than a small one.
			return bitmap.getByteCount();
		}
	};
	// The URL each view waits for; a view reused for another URL drops the older picture.
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Bound to the main looper so that setImageBitmap runs on the UI thread, even though the
	 * bitmap is produced on an executor thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "imageloadercache");
		cacheDir.mkdirs();
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// The URL is recorded before the cache check, so a download still pending for an earlier
		// URL on this view will not overwrite a picture found in memory now.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Runs on the worker thread. A null result covers both a failed download and an
				// undecodable one, and it leaves the view untouched.
				final Bitmap loaded = getBitmap(url);
				if (loaded == null)
					return;
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Compared when the post runs, not when the task started. A view asked for
						// another URL in the meantime keeps that newer picture.
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url) {
		// The file is named by the hex form of the URL's hashCode. For example, a hash of 255
		// gives the file "ff".
		File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
		if (file.exists()) {
			// A file that exists but does not decode falls through to a fresh download.
			Bitmap cached = BitmapFactory.decodeFile(file.getPath());
			if (cached != null)
				return cached;
		}
		File part = new File(cacheDir, file.getName() + ".part");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			// Any status other than 200 returns null, and the finally block still deletes the part
			// file and disconnects.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1; )
					out.write(buffer, 0, n);
			} finally {
				out.close();
				in.close();
			}
			// The decode reads the part file, so the rename happens only for data that decodes as
			// a picture.
			Bitmap bitmap = BitmapFactory.decodeFile(part.getPath());
			if (bitmap != null)
				part.renameTo(file);
			return bitmap;
		} catch (Exception e) {
			Log.w("ImageLoader", "can't load " + url, e);
			return null;
		} finally {
			// After a successful rename the part file no longer exists. This delete therefore only
			// removes what a failed or undecodable download left behind.
			part.delete();
			if (conn != null)
				conn.disconnect();
		}
	}
}
