/*
 * Draws text rows onto a white bitmap and encodes it in memory as a one-frame GIF; renderBitmap
 * lays out the image and encodeGif converts its pixels.
 */
package app.backup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class GifExporter {

    /**
     * The image is 1920 pixels wide and 50 pixels tall per row, so 12 rows give 1920x600. An empty
     * row list would ask for a zero-height bitmap, which Bitmap.createBitmap rejects.
     */
    public static Bitmap renderBitmap(List<List<String>> rows) {
        int rowHeight = 50;
        int rowPadding = 30;
        Bitmap bitmap = Bitmap.createBitmap(1920, rows.size() * rowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30);
        // y is the text baseline, which starts at 30 and advances 50 per row.
        int y = rowPadding;
        Rect bounds = new Rect();
        paint.getTextBounds("字", 0, 1, bounds);
        // The width of one sample glyph sets the column spacing; for example, a width of 28 gives
        // nextColumnX = 30 + 28*30 + 50 = 920.
        int wordWidth = bounds.right - bounds.left;
        // the second column starts after the width of 30 characters
        int nextColumnX = rowPadding + (wordWidth * 30) + 50;
        for (List<String> row : rows) {
            int x = rowPadding;
            for (String text : row) {
                canvas.drawText(text, x, y, paint);
                // After the first non-empty cell, every later cell in the row is drawn at
                // nextColumnX, so third and later cells share the second column's position. An
                // empty first cell keeps the next cell at the left edge.
                if (!text.isEmpty()) {
                    x = nextColumnX;
                }
            }
            y += rowHeight;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * Encodes the rendered bitmap as a single-frame GIF in memory. Returns null if the encoding
     * fails.
     */
    public final ByteArrayOutputStream encodeGif(List<List<String>> rows) {
        Bitmap bitmap = renderBitmap(rows);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            new GifEncoder(byteArrayOutputStream, width, height, 0)
                    .addImage(pixels, width, new ImageOptions())
                    .finishEncoding();
        } catch (IOException e) {
            return null;
        }
        return byteArrayOutputStream;
    }
}
