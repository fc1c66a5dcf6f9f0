package app.backup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import gif.GifEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class GifExporter {

    /**
     * Draws rows as black text on a white bitmap 1920 pixels wide, 50 pixels per row, so 20 rows
     * give 1920x1000. An empty list asks for height 0, which Bitmap.createBitmap rejects.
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
        // drawText places the baseline, so the first baseline sits 30 pixels down, inside the
        // first 50-pixel band.
        int y = rowPadding;
        Rect bounds = new Rect();
        // The width of one wide glyph at text size 30 sets how wide the name column is.
        paint.getTextBounds("字", 0, 1, bounds);
        int wordWidth = bounds.right - bounds.left;
        // the second column starts after the width of 30 characters
        int nextColumnX = rowPadding + (wordWidth * 30) + 50;
        for (List<String> row : rows) {
            int x = rowPadding;
            for (String text : row) {
                canvas.drawText(text, x, y, paint);
                // Only a non-empty cell moves x to the second column. Any later cell is drawn at
                // that same x, so a third cell would overlap the second.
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
     * Encodes the rendered bitmap as a single-frame GIF in memory. Returns null if the header or
     * frame write fails or the trailer is not written.
     */
    public final ByteArrayOutputStream encodeGif(List<List<String>> rows) {
        Bitmap bitmap = renderBitmap(rows);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GifEncoder gifEncoder = new GifEncoder();
        gifEncoder.out = byteArrayOutputStream;
        boolean finished = false;
        boolean success = false;
        try {
            // GIF header
            for (int i = 0; i < 6; i++) {
                gifEncoder.out.write((byte) "GIF89a".charAt(i));
            }
            success = true;
        } catch (IOException unused) {
        }
        gifEncoder.started = success;
        if (success) {
            try {
                if (bitmap != null && success) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    gifEncoder.width = width;
                    gifEncoder.height = height;
                    gifEncoder.image = bitmap;
                    gifEncoder.getImagePixels();
                    gifEncoder.analyzePixels();
                    if (gifEncoder.firstFrame) {
                        // logical screen descriptor and global color table
                        gifEncoder.writeShort(gifEncoder.width);
                        gifEncoder.writeShort(gifEncoder.height);
                        // 0xf0 sets the global colour table flag and full colour resolution, and
                        // palSize fills the low three bits with the table size.
                        gifEncoder.out.write(gifEncoder.palSize | 0xf0);
                        // Background colour index 0, then pixel aspect ratio 0.
                        gifEncoder.out.write(0);
                        gifEncoder.out.write(0);
                        gifEncoder.out.write(gifEncoder.colorTab, 0, gifEncoder.colorTab.length);
                        // Pads the colour table with zeros up to 768 bytes, which is 256 RGB
                        // triples.
                        int ct_size = 768 - gifEncoder.colorTab.length;
                        for (int i = 0; i < ct_size; i++) {
                            gifEncoder.out.write(0);
                        }
                    }
                    gifEncoder.writeGraphicCtrlExt();
                    // image descriptor
                    gifEncoder.out.write(44);
                    gifEncoder.writeShort(0);
                    gifEncoder.writeShort(0);
                    gifEncoder.writeShort(gifEncoder.width);
                    gifEncoder.writeShort(gifEncoder.height);
                    // The first frame uses the global table, so its packed byte is 0. Later frames
                    // carry a local table.
                    if (gifEncoder.firstFrame) {
                        gifEncoder.out.write(0);
                    } else {
                        gifEncoder.out.write(gifEncoder.palSize | 0x80);
                    }
                    if (!gifEncoder.firstFrame) {
                        gifEncoder.out.write(gifEncoder.colorTab, 0, gifEncoder.colorTab.length);
                        int ct_size = 768 - gifEncoder.colorTab.length;
                        for (int i = 0; i < ct_size; i++) {
                            gifEncoder.out.write(0);
                        }
                    }
                    gifEncoder.writePixels();
                    gifEncoder.firstFrame = false;
                    success = true;
                } else {
                    success = false;
                }
            } catch (IOException unused) {
                success = false;
            }
            if (success) {
                if (gifEncoder.started) {
                    gifEncoder.started = false;
                    try {
                        // GIF trailer
                        gifEncoder.out.write(59);
                        gifEncoder.out.flush();
                        finished = true;
                    } catch (IOException unused) {
                    }
                    // Clears the encoder state. The output stream is not closed here and stays
                    // with byteArrayOutputStream.
                    gifEncoder.transIndex = 0;
                    gifEncoder.out = null;
                    gifEncoder.image = null;
                    gifEncoder.pixels = null;
                    gifEncoder.indexedPixels = null;
                    gifEncoder.colorTab = null;
                    gifEncoder.firstFrame = true;
                }
                if (finished) {
                    return byteArrayOutputStream;
                }
            }
        }
        return null;
    }
}
