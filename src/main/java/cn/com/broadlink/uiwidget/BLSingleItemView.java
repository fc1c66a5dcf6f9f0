/*
 * A RelativeLayout that inflates the entry-row layout and adds two views of its own to the right
 * container. One is an image, hidden until setRightImg gets a non-zero id. The other is a text
 * arrow, shown by default. The constructor reads only android:text from XML and hides the left
 * image, the spinner, the second action text and the bottom divider, so a new row shows a label,
 * value, arrow and inset divider. setValue and showProgressView switch the right side between the
 * value text and the spinner.
 */
package cn.com.broadlink.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.databinding.ViewEntryTextBinding;

/**
 * One row of a settings list: a label (android:text of the layout, or setText), a value at the
 * right, an optional image, arrow, second action text and loading spinner, and a divider below.
 */
public class BLSingleItemView extends RelativeLayout {
    /**
     * Compared with equals, so null or any other string picks the inset divider.
     */
    private static final String POSITION_BOTTOM = "bottom";

    private final ViewEntryTextBinding mBinding;
    private final ImageView mRightImage;
    private final TextView mRightArrow;

    public BLSingleItemView(Context context) {
        this(context, null);
    }

    public BLSingleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewEntryTextBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, defStyleAttr, 0);
        mBinding.tvContent.setText(a.getText(0));
        a.recycle();

        mRightImage = new ImageView(context);
        mRightImage.setVisibility(GONE);
        // Added first, so the image comes before the arrow in the container's child order.
        mBinding.llRightContainer.addView(mRightImage);
        mRightArrow = new TextView(context);
        mRightArrow.setText("\u203A");
        // The arrow copies the value text's color as it is at construction; later color changes to
        // the value are not followed.
        mRightArrow.setTextColor(mBinding.tvRight.getCurrentTextColor());
        mBinding.llRightContainer.addView(mRightArrow);

        mBinding.ivLeft.setVisibility(GONE);
        mBinding.pbLoading.setVisibility(GONE);
        mBinding.tvSecondRight.setVisibility(GONE);
        mBinding.vDivider2.setVisibility(GONE);
    }

    public void setText(String text) {
        mBinding.tvContent.setText(text);
    }

    public void setValue(String value) {
        // Also ends the spinner started by showProgressView.
        mBinding.pbLoading.setVisibility(GONE);
        mBinding.tvRight.setVisibility(VISIBLE);
        mBinding.tvRight.setText(value);
    }

    public String getValue() {
        // While the spinner shows, this still returns the last value text.
        return mBinding.tvRight.getText().toString();
    }

    /** Shows the spinner in place of the value until setValue. */
    public void showProgressView() {
        mBinding.tvRight.setVisibility(GONE);
        mBinding.pbLoading.setVisibility(VISIBLE);
    }

    public void setRightArrowVisibility(boolean visible) {
        mRightArrow.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The image at the right; 0 removes it. */
    public void setRightImg(int resId) {
        if (resId == 0) {
            mRightImage.setImageDrawable(null);
            mRightImage.setVisibility(GONE);
        } else {
            mRightImage.setImageResource(resId);
            mRightImage.setVisibility(VISIBLE);
        }
    }

    /** "bottom" marks the last row of a group: a full-width divider instead of the inset one. */
    public void setPosition(String position) {
        // E.g. "bottom" shows vDivider2 and hides vDivider1, while "top" or null does the reverse.
        boolean bottom = POSITION_BOTTOM.equals(position);
        mBinding.vDivider1.setVisibility(bottom ? GONE : VISIBLE);
        mBinding.vDivider2.setVisibility(bottom ? VISIBLE : GONE);
    }

    public void setSecondRightVisibility(boolean visible) {
        mBinding.tvSecondRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSecondRightEnable(boolean enable) {
        mBinding.tvSecondRight.setEnabled(enable);
    }

    public void setSecondRightText(String text) {
        mBinding.tvSecondRight.setText(text);
    }

    public void setSecondRightClickListener(View.OnClickListener listener) {
        mBinding.tvSecondRight.setOnClickListener(listener);
    }

    /** Shows the row when true, else leaves no space for it. */
    public void setVisibility(boolean visible) {
        // Calls the int overload of View.setVisibility; a boolean argument selects this method,
        // and an int constant selects the framework one.
        setVisibility(visible ? VISIBLE : GONE);
    }
}
