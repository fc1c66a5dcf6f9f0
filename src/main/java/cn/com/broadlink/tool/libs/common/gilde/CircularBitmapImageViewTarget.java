package cn.com.broadlink.tool.libs.common.gilde;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows the loaded bitmap through a drawable built from the given context's resources instead of
 * setting the bitmap directly.
 */
public class CircularBitmapImageViewTarget extends BitmapImageViewTarget {
    
    private Context context;
    private ImageView imageView;
    
    public CircularBitmapImageViewTarget(Context context, ImageView view) {
        super(view);
        this.context = context;
        this.imageView = view;
    }
    
    @Override
    public void setResource(Bitmap resource) {
        Resources resources;
        resources = context.getResources();
        g0.b_2 drawable = new g0.b_2(resources, resource);
        drawable.k = true;
        drawable.j = true;
        
        // Make the drawable circular: radius is half of the bitmap's smaller side
        BitmapShader bitmapShader = drawable.e;
        Paint mPaint = drawable.d;
        drawable.g = Math.min(drawable.m, drawable.l) / 2;
        mPaint.setShader(bitmapShader);
        drawable.invalidateSelf();
        imageView.setImageDrawable(drawable);

    }
}
