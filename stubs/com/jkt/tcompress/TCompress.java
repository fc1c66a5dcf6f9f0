/*
 * Stand-in for com.jkt.tcompress (TCompress), an image compression library no registry serves:
 * only the members the app calls. It re-encodes an image with the chosen format, quality and
 * pixel config into a new file in the app's cache folder, on a background thread.
 */
package com.jkt.tcompress;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TCompress {
    private final int mQuality;
    private final Bitmap.CompressFormat mFormat;
    private final Bitmap.Config mConfig;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private TCompress(Builder builder) {
        mQuality = builder.quality;
        mFormat = builder.format;
        mConfig = builder.config;
    }

    public void compressToFileAsync(final Bitmap bitmap, final OnCompressListener<File> listener) {
        new Thread(() -> deliver(listener, write(bitmap))).start();
    }

    public void compressToFileAsync(final File file, final OnCompressListener<File> listener) {
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = mConfig;
            Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            deliver(listener, bitmap == null ? null : write(bitmap));
        }).start();
    }

    private void deliver(final OnCompressListener<File> listener, final File result) {
        if (listener != null) {
            mMainHandler.post(() -> listener.onCompressFinish(result != null, result));
        }
    }

    private File write(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap source = bitmap.getConfig() == mConfig ? bitmap : bitmap.copy(mConfig, false);
        String suffix = mFormat == Bitmap.CompressFormat.PNG ? ".png" : mFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        try {
            File out = File.createTempFile("tcompress_", suffix, cacheDir());
            try (OutputStream stream = new FileOutputStream(out)) {
                return source.compress(mFormat, mQuality, stream) ? out : null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static File cacheDir() throws IOException {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return ((Application) app).getCacheDir();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IOException("no application", e);
        }
    }

    public static class Builder {
        private int quality = 100;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public TCompress build() {
            return new TCompress(this);
        }
    }
}
