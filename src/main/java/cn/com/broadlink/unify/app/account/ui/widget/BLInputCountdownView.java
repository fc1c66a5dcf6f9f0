/*
 * A horizontal row made of a single-line EditText and a TextView that acts as the resend button.
 * The EditText takes the remaining width. startCount disables the button and starts a Runnable
 * that posts itself on the view every second. Each tick counts mSecondsLeft down and shows the
 * seconds left. At zero it stops, and showResend enables the button again. Detaching from the
 * window removes any pending tick.
 */
package cn.com.broadlink.unify.app.account.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/**
 * Verification-code input with a resend button. After startCount the button stays disabled and
 * shows the seconds left, then offers to send a code again.
 */
public class BLInputCountdownView extends LinearLayout {

    /** Told whether the field holds any text, after each edit. */
    public interface OnVisibleChangeListener {
        void onCallback(boolean visible);
    }

    /**
     * Length of one countdown in seconds. The label reads 60s when started and 1s on the last tick
     * before the button returns, so the button stays disabled for 60 seconds in all.
     */
    private static final int COUNT_SECONDS = 60;

    private final EditText mEditText;
    private final TextView mTvResend;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is shown, so the label after the first second reads 59s.
            // When the count reaches 0 the tick does not repost, and the countdown ends.
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                mTvResend.setText(mSecondsLeft + "s");
                postDelayed(this, 1000);
            } else {
                showResend();
            }
        }
    };

    public BLInputCountdownView(Context context) {
        this(context, null);
    }

    public BLInputCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine();
        // Zero width with weight 1 makes the field fill whatever space the resend label leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvResend = new TextView(context);
        mTvResend.setGravity(Gravity.CENTER);
        addView(mTvResend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view starts with the button enabled and offering to send a code.
        showResend();
    }

    private void showResend() {
        mTvResend.setEnabled(true);
        mTvResend.setTextColor(getResources().getColor(R.color.theme_normal));
        mTvResend.setText(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code));
    }

    public void startCount() {
        // A pending tick is removed first. Without this, a restart would run two ticks at once,
        // and the count would drop by two each second.
        removeCallbacks(mTick);
        mSecondsLeft = COUNT_SECONDS;
        mTvResend.setEnabled(false);
        mTvResend.setTextColor(getResources().getColor(R.color.text_hint));
        mTvResend.setText(mSecondsLeft + "s");
        postDelayed(mTick, 1000);
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Each call adds another watcher rather than replacing the last one, so two calls send every
     * edit to both listeners. The callback runs after every edit, with true while the field holds
     * text.
     */
    public void setVisiableListener(final OnVisibleChangeListener listener) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onCallback(s.length() > 0);
            }
        });
    }

    /**
     * A disabled view gets no clicks, so disabling the label during a countdown is what keeps this
     * listener from firing until showResend runs.
     */
    public void setOnReSendClickListener(OnSingleClickListener listener) {
        mTvResend.setOnClickListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the tick stops the countdown. Nothing resumes it when the view is attached
        // again until startCount is called once more.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
