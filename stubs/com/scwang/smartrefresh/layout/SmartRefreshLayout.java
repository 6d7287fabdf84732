// Stands in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): own
// small replacement written from the app's calls. It holds a content child (and a RefreshHeader
// child when the layout declares one, laid out above the content). Pulling the content down from
// its top fires onRefresh; pulling it up from its bottom fires onLoadMore while load-more is
// enabled; finishRefresh()/finishLoadMore() close the spinner; autoRefresh() refreshes from code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    /** How far the content is moved: down (> 0) while pulling to refresh, up (< 0) to load more. */
    private int spinner;
    private final int defaultHeight;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean headerInitialized;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private RefreshHeader header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) return (RefreshHeader) getChildAt(i);
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) return getChildAt(i);
        }
        return null;
    }

    private int headerHeight() {
        RefreshHeader header = header();
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        RefreshHeader header = header();
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        RefreshHeader header = header();
        if (header != null) {
            View view = header.getView();
            view.layout(0, -view.getMeasuredHeight(), view.getMeasuredWidth(), 0);
            if (!headerInitialized) {
                headerInitialized = true;
                header.onInitialized(this, view.getMeasuredHeight(), 2 * view.getMeasuredHeight());
            }
        }
        moveSpinner(spinner, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && content() != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content().canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !content().canScrollVertically(1)) {
                dragging = true;
                downY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (state != RefreshState.None || Math.abs(ev.getY() - downY) <= touchSlop) return true;
                    dragging = true;
                    downY = ev.getY();
                }
                int offset = (int) ((ev.getY() - downY) / 2);
                if (offset < 0 && !enableLoadMore) offset = 0;
                moveSpinner(offset, true);
                if (offset > 0) setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (spinner <= -defaultHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Load-more only moves the content up by the 60dp default height, over empty
                    // space, because this stub lays out no footer view. SmartRefreshLayout instead
                    // shows a RefreshFooter in that space while loading.
                    setState(RefreshState.Loading);
                    animateSpinner(-defaultHeight);
                    if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                } else {
                    closeSpinner();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        View content = content();
        if (content != null) content.setTranslationY(offset);
        RefreshHeader header = header();
        if (header != null) {
            header.getView().setTranslationY(Math.max(offset, 0));
            if (offset >= 0 && getHeight() > 0) {
                int h = headerHeight();
                header.onMoving(isDragging, offset / (float) h, offset, h, 2 * h);
            }
        }
    }

    private void animateSpinner(int to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void closeSpinner() {
        setState(RefreshState.None);
        animateSpinner(0);
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        RefreshHeader header = header();
        if (header != null) header.onStateChanged(this, old, newState);
    }

    private void startRefresh() {
        int h = headerHeight();
        RefreshHeader header = header();
        if (header != null) header.onReleased(this, h, 2 * h);
        setState(RefreshState.Refreshing);
        animateSpinner(h);
        if (header != null) header.onStartAnimator(this, h, 2 * h);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            RefreshHeader header = header();
            int delay = header == null ? 0 : header.onFinish(this, true);
            postDelayed(this::closeSpinner, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) closeSpinner();
        return this;
    }

    /** Shows the header and fires onRefresh as a pull would; false when a refresh or load runs. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        // Here onRefresh fires at once, in the same call, while the header only starts to open.
        // SmartRefreshLayout first animates the header open and only then enters Refreshing.
        startRefresh();
        return true;
    }
}
