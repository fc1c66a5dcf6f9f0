package cn.com.broadlink.tool.libs.common.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.File;

/**
 * Bitmap helpers.
 */
public final class BLBitmapUtils {

    private BLBitmapUtils() {
    }

    /** The image decoded from the file, or null. */
    public static Bitmap getBitmapFromFile(File file) {
        return file == null || !file.isFile() ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The centre square of the image cut to a circle, transparent outside. */
    public static Bitmap toImageCircle(Bitmap src) {
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
