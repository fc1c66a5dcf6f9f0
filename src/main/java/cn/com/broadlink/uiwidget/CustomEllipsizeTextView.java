/*
 * An AppCompatTextView set to one line with end truncation at construction; both settings are
 * applied after super has read the XML, so they override any line or ellipsize attributes given
 * there.
 */
package cn.com.broadlink.uiwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that ends in an ellipsis when it does not fit.
 */
public class CustomEllipsizeTextView extends AppCompatTextView {

    public CustomEllipsizeTextView(Context context) {
        this(context, null);
    }

    public CustomEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
