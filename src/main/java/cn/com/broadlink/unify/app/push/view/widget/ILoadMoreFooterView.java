/*
 * A footer that shows the load-more state under a list by switching a spinner, a status text and
 * two "no more" side views in response to LoadMoreUIHandler callbacks. It inflates its own layout
 * and starts out GONE, so it takes no space until the first callback makes it visible. Each
 * callback sets visibility, spinner and text together, so the shown state follows whichever
 * callback ran last.
 */
package cn.com.broadlink.unify.app.push.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreContainer;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreUIHandler;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

public class ILoadMoreFooterView extends ConstraintLayout implements LoadMoreUIHandler {

    private ProgressBar mPbLoading;
    private TextView    mTvLoading;

    private View        vNoMoreLeft;
    private View        vNoMoreRight;

    public ILoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ILoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ILoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * Inflates with this view as parent, so the layout's children are added directly into the
     * ConstraintLayout before the lookups below.
     */
    private void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_custom_loadmore_footer, this);

        mPbLoading = (ProgressBar) findViewById(R.id.pb_load_more_footer);
        mTvLoading = (TextView) findViewById(R.id.tv_load_more_footer);

        vNoMoreLeft = findViewById(R.id.v_load_no_more_left);
        vNoMoreRight = findViewById(R.id.v_load_no_more_right);

        mPbLoading.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.animated_progress_style2));

        // Hidden and taking no space until a load callback makes it visible.
        setVisibility(GONE);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        mPbLoading.setVisibility(View.GONE);
        mTvLoading.setText(errorMessage);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer loadMoreContainer, boolean isSuccess, boolean hasMore) {
        setVisibility(View.VISIBLE);
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            mPbLoading.setVisibility(View.GONE);
            vNoMoreLeft.setVisibility(VISIBLE);
            vNoMoreRight.setVisibility(VISIBLE);
            mTvLoading.setText(BLMultiResourceFactory.text(R.string.common_general_in_the_end));
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoading(LoadMoreContainer loadMoreContainer) {
        vNoMoreLeft.setVisibility(GONE);
        vNoMoreRight.setVisibility(GONE);

        setVisibility(View.VISIBLE);
        mTvLoading.setText(BLMultiResourceFactory.text(R.string.common_general_load_ing));
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer loadMoreContainer) {
        setVisibility(View.VISIBLE);
        mTvLoading.setText(BLMultiResourceFactory.text(R.string.common_general_load_more_by_click));
        mPbLoading.setVisibility(View.GONE);
    }
}
