/*
 * A horizontal LinearLayout that builds a NumberPicker and a TextView in code and passes range,
 * value and hint calls straight to them. Set the range with setMinValue and setMaxValue before
 * setValue, because the picker keeps its value inside its current range.
 */
package cn.com.broadlink.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * A wheel of whole numbers (two digits) with a unit text beside it.
 */
public class NumberPickerView extends LinearLayout {
    private final NumberPicker mPicker;
    private final TextView mHint;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mPicker = new NumberPicker(context);
        // Pads to at least two digits using the English locale; e.g. 5 shows as "05", while 123
        // stays "123".
        mPicker.setFormatter(value -> String.format(Locale.ENGLISH, "%02d", value));
        // Blocks focus to the picker's inner edit field, so the value changes by scrolling and
        // cannot be typed.
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(mPicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mHint = new TextView(context);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMinValue(int minValue) {
        mPicker.setMinValue(minValue);
    }

    public void setMaxValue(int maxValue) {
        mPicker.setMaxValue(maxValue);
    }

    public void setValue(int value) {
        mPicker.setValue(value);
    }

    public int getValue() {
        return mPicker.getValue();
    }

    public void setHintText(String hint) {
        mHint.setText(hint);
    }
}
