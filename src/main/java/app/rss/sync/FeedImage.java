/*
 * Holds an image's title, link, address and raw bytes, and decodes the bytes into an Android
 * Drawable on request.
 */
package app.rss.sync;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.util2.DeviceUtils;

import java.io.ByteArrayInputStream;

public class FeedImage
{
	public String title;
	public String link;
	public String url;
	public byte[] data;

	public FeedImage()
	{
		this(null, null, null, null);
	}

	public FeedImage(String title, String link, String url, byte[] data)
	{
		this.title = title;
		this.link = link;
		this.url = url;
		this.data = data;
	}

	/**
	 * Decodes data through BitmapDrawable.createFromStream. Returns null when there are no bytes
	 * or decoding throws, and logs the exception only in debug builds.
	 */
	public Drawable createDrawable()
	{
		if (data != null) {
			try {
				ByteArrayInputStream inputStream = new ByteArrayInputStream(data, 0, data.length);
				return BitmapDrawable.createFromStream(inputStream, "");
			}
			catch (Exception e) {
				if (DeviceUtils.isDebugBuild()) {
					Log.e("RssImage", "Error creating Drawable!", e);
				}
			}
		}
		return null;
	}
}
