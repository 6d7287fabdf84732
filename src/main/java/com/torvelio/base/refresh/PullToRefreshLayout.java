package com.torvelio.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull-to-refresh around one scrolling child (a PullableListView or PullableScrollView, the only
 * child in the layout). Pulling down at the child's top past the header's height starts
 * onRefresh, pulling up at its bottom past that height starts onLoadMore; the screen ends them with
 * refreshFinish / loadmoreFinish (SUCCEED or FAIL), which show the result and close the header or
 * footer.
 */
public class PullToRefreshLayout extends ViewGroup {
    /**
     * Any value other than SUCCEED is treated as failure.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** How long the result stays shown before the header/footer closes. */
    private static final int RESULT_SHOWN_MS = 500;

    private OnRefreshListener mListener;
    private View mContent;
    private TextView mHeader;
    private View mFooter;
    /** The default footer's text, null once a custom footer is set. */
    private TextView mFooterText;
    private final int mBarHeight;
    private final int mTouchSlop;
    private int mState = IDLE;
    /** How far the child is moved: > 0 down (header shows), < 0 up (footer shows). */
    private float mOffset;
    private float mLastY;
    private boolean mPulling;
    private boolean mPullDown;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60dp serves as both the bar height and the pull distance that triggers an action. At
        // density 3 that is 180px.
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeBar("下拉刷新");
        mFooterText = makeBar("上拉加载更多");
        mFooter = mFooterText;
    }

    private TextView makeBar(String text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setText(text);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the bars are added, so child 0 is the layout's own scrolling child.
        mContent = getChildAt(0);
        addView(mHeader);
        addView(mFooter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Uses view as the footer shown while pulling up and loading. */
    public void setCustomLoadmoreView(View view) {
        // With a custom footer the result and prompt texts are no longer set, since mFooterText
        // becomes null.
        removeView(mFooter);
        mFooter = view;
        mFooterText = null;
        addView(view);
    }

    public void refreshFinish(int result) {
        mHeader.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
        finish();
    }

    public void loadmoreFinish(int result) {
        if (mFooterText != null) {
            mFooterText.setText(result == SUCCEED ? "加载成功" : "加载失败");
        }
        finish();
    }

    /**
     * The state goes idle at once, so a new pull can start. The bar closes after 500ms only if no
     * pull or new refresh has begun by then.
     */
    private void finish() {
        mState = IDLE;
        postDelayed(() -> {
            if (mState == IDLE && !mPulling) {
                moveTo(0);
            }
        }, RESULT_SHOWN_MS);
    }

    private void moveTo(float offset) {
        mOffset = offset;
        // The offset takes effect only in onLayout, so every move triggers a full layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The child fills the whole layout. Each bar is measured to its own height rather than
        // squeezed into the layout.
        mContent.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        measureChild(mHeader, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        measureChild(mFooter, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = (int) mOffset;
        int width = r - l;
        int height = b - t;
        // The header sits just above the child and the footer just below, both off-screen at
        // offset 0. Example: with 180px bars, offset 90 and height 1000 put the header at -90..90,
        // the child at 90..1090 and the footer at 1090..1270.
        mHeader.layout(0, offset - mHeader.getMeasuredHeight(), width, offset);
        mContent.layout(0, offset, width, offset + height);
        mFooter.layout(0, offset + height, width, offset + height + mFooter.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev);
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent and the child
        // receives a cancel.
        return mPulling;
    }

    /** Starts a pull when the finger has moved down at the child's top or up at its bottom. */
    private void startPull(MotionEvent ev) {
        float dy = ev.getY() - mLastY;
        // No new pull can start while refreshing or loading. A pull needs the child unable to
        // scroll any further in that direction.
        if (mState == IDLE && !mPulling && ((dy > mTouchSlop && !mContent.canScrollVertically(-1))
                || (dy < -mTouchSlop && !mContent.canScrollVertically(1)))) {
            // Resetting here keeps the touch slop distance out of the offset.
            mLastY = ev.getY();
            mPulling = true;
            // The direction is fixed for the whole pull. Reversing only brings the child back to
            // its place.
            mPullDown = dy > 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Claims the gesture when no child took the down, so the moves still arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                startPull(ev);
                if (mPulling) {
                    // the child moves half as far as the finger, and not past its place the other way
                    float offset = mOffset + (ev.getY() - mLastY) / 2;
                    moveTo(mPullDown ? Math.max(offset, 0) : Math.min(offset, 0));
                    mLastY = ev.getY();
                    // From 60dp on, the text tells the user that letting go now will refresh.
                    mHeader.setText(mOffset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
                    if (mFooterText != null) {
                        mFooterText.setText(-mOffset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        // Past the bar height the header stays open at its full height until refreshFinish is
        // called.
        if (mOffset >= mBarHeight) {
            mState = REFRESHING;
            mHeader.setText("正在刷新...");
            moveTo(mHeader.getMeasuredHeight());
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (-mOffset >= mBarHeight) {
            mState = LOADING;
            if (mFooterText != null) {
                mFooterText.setText("正在加载...");
            }
            // The footer is held open at its own measured height, which for a custom footer may
            // differ from 60dp.
            moveTo(-mFooter.getMeasuredHeight());
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        } else {
            // A short pull springs back without any callback.
            moveTo(0);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
