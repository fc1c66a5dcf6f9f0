/*
 * Starts Glide requests for urls, drawable resources and GIF resources, returning the builder
 * unstarted so the caller chains options and calls into. The keyed overloads add an ObjectKey
 * signature, which Glide mixes into the cache key, so changing the key forces a fresh load of the
 * same url.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Image requests through Glide; the caller adds options and calls into(view).
 */
public final class BLImageLoader {

    private BLImageLoader() {
    }

    public static RequestBuilder<Drawable> load(Context context, String url) {
        return Glide.with(context).load(url);
    }

    /** Cached under the key as well as the url, so one url can stand for different images. */
    public static RequestBuilder<Drawable> load(Context context, String key, String url) {
        // String.valueOf turns a null key into "null", so every null key shares one signature
        // rather than throwing.
        return load(context, url).signature(new ObjectKey(String.valueOf(key)));
    }

    public static RequestBuilder<Bitmap> loadBitmap(Context context, String url) {
        // asBitmap comes before load so the request decodes to a Bitmap instead of a Drawable.
        return Glide.with(context).asBitmap().load(url);
    }

    public static RequestBuilder<Bitmap> loadBitmap(Context context, String key, String url) {
        return loadBitmap(context, url).signature(new ObjectKey(String.valueOf(key)));
    }

    public static RequestBuilder<Drawable> loadResource(Context context, int resId) {
        return Glide.with(context).load(resId);
    }

    public static RequestBuilder<GifDrawable> loadLocalGif(Context context, int resId) {
        // asGif comes before load so the request decodes to a GifDrawable.
        return Glide.with(context).asGif().load(resId);
    }
}
