/*
 * Glide target that shows each loaded bitmap cropped to a circle.
 */
package cn.com.broadlink.tool.libs.common.gilde;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CircularBitmapImageViewTarget extends BitmapImageViewTarget {
    
    private Context context;
    private ImageView imageView;
    
    public CircularBitmapImageViewTarget(Context context, ImageView view) {
        super(view);
        this.context = context;
        this.imageView = view;
    }
    
    /**
     * Does not call the parent, which would set the raw bitmap. Instead it wraps the bitmap in a
     * circular RoundedBitmapDrawable built from the stored context's resources and puts that on
     * the view.
     */
    @Override
    public void setResource(Bitmap resource) {
        Resources resources = context.getResources();
        // Circular: the radius is half of the bitmap's smaller side
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, resource);
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);

    }
}
