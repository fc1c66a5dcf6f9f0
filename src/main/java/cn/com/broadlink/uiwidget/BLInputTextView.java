/*
 * A vertical LinearLayout that inflates one EditText plus an eye icon, and passes text, hint,
 * length limit and change listeners through to that EditText. The constructor reads three layout
 * attributes and decides from the input type whether the eye is shown. Clicking the eye flips
 * mPasswordShown and swaps the transformation method; apart from the binding, that flag is the
 * only state the view keeps.
 */
package cn.com.broadlink.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.broadlink.uiwidget.databinding.ViewEditTextBinding;

/**
 * Text input line. It takes android:text, android:hint and android:inputType from its layout;
 * a password field gets an eye button that shows or hides the text.
 */
public class BLInputTextView extends LinearLayout {
    /** Told whether the field holds any text, after each edit. */
    public interface OnContentChangedListener {
        void onChanged(boolean hasContent);
    }

    /** Told the text after each edit. */
    public interface TextChangedListener {
        void afterTextChanged(Editable editable);
    }

    /**
     * The positions in this array are the TypedArray indices read below: 0 text, 1 hint, 2
     * inputType.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final ViewEditTextBinding mBinding;
    /**
     * Starts false, so the first click on the eye reveals the text.
     */
    private boolean mPasswordShown;

    public BLInputTextView(Context context) {
        this(context, null);
    }

    public BLInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mBinding = ViewEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        CharSequence text = a.getText(0);
        CharSequence hint = a.getText(1);
        // Without android:inputType the field is plain text and the eye stays hidden.
        int inputType = a.getInt(2, InputType.TYPE_CLASS_TEXT);
        a.recycle();
        EditText editText = mBinding.etPwd;
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
        // Compares only the variation bits; e.g. TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
        // matches, as does TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD, while the
        // visible-password variation does not.
        boolean password = (inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        mBinding.ivEye.setVisibility(password ? View.VISIBLE : View.GONE);
        mBinding.ivEye.setOnClickListener(v -> showPassword(!mPasswordShown));
    }

    private void showPassword(boolean shown) {
        mPasswordShown = shown;
        EditText editText = mBinding.etPwd;
        editText.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end after the text is redrawn with the new transformation.
        editText.setSelection(editText.length());
        mBinding.ivEye.setSelected(shown);
    }

    public EditText getEditText() {
        return mBinding.etPwd;
    }

    public String getText() {
        return mBinding.etPwd.getText().toString();
    }

    public void setText(String text) {
        mBinding.etPwd.setText(text);
        // Moves the cursor to the end of the new text.
        mBinding.etPwd.setSelection(mBinding.etPwd.length());
    }

    public String getHint() {
        CharSequence hint = mBinding.etPwd.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setHint(String hint) {
        mBinding.etPwd.setHint(hint);
    }

    public void setTextMaxLength(int maxLength) {
        // Replaces every input filter on the field with this one length limit.
        mBinding.etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addContentChangedListener(final OnContentChangedListener listener) {
        mBinding.etPwd.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // hasContent is true for any non-empty text, even a single space. Each call adds a
                // further watcher, and this class offers no way to remove one.
                listener.onChanged(s.length() > 0);
            }
        });
    }

    public void addTextChangedListener(final TextChangedListener listener) {
        mBinding.etPwd.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    /**
     * A local no-op base for the two earlier callbacks, so the anonymous watchers above define
     * only afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
