/*
 * Supplies a SmartRefreshLayout header that inflates its own image and label, scales the image
 * with the pull distance, and switches drawables as the layout reports progress. onMoving drives
 * the scale and starts a pull-end animation once the pull reaches full height. onStateChanged sets
 * the label and starts a refreshing animation. onFinish stops both animations and clears the flag,
 * so the next pull can replay them. An optional OnMoveListener receives every onMoving call with
 * the same arguments.
 */
package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 分类下拉刷新
 */

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Null unless the listener constructor was used; onMoving checks for that before forwarding.
     */
    private OnMoveListener onMoveListener;
    private String TAG = "CustomRefreshHeader";
    /**
     * Set once the pull-end animation has started during the current pull. It is cleared when the
     * pull drops below full height or the refresh finishes.
     */
    private boolean hasSetPullDownAnim = false;

    private ImageView mImage;
    private TextView m_tv_refresh;
    /**
     * These stay null until their animation first starts, which is why onFinish checks them.
     */
    private AnimationDrawable pullDownAnim;
    private AnimationDrawable refreshingAnim;

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout to the LinearLayout itself, so the image
     * and label are found on that returned root.
     */
    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 下面这行代码很重要，会把自定义布局添加给当前LinearLayout
        View root = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        mImage = (ImageView) root.findViewById(R.id.iv_refresh_header);
        m_tv_refresh = (TextView) root.findViewById(R.id.tv_refresh);
    }

    /**
     * Chains through the three-argument constructor, so the layout is inflated before the listener
     * is stored.
     */
    public CustomRefreshHeader(Context context, OnMoveListener onMoveListener) {
        this(context, null, 0);
        this.onMoveListener = onMoveListener;
    }

    /**
     * Header必须有一个可以被点击的View作为显示视图,才能跟随滑动改变位置
     * [必须重写此方法]
     */
    @Override
    public View getView() {
        // The header itself is the view that the layout moves.
        return this;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * 设置主题色
     * [必须重写此方法]
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    /**
     * 获取刷新视图摩擦类型 : RefreshLayout.onReleased()方法完成前调用
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    /**
     * 手指拖动下拉（会连续多次调用）
     *
     * @param isDragging     true 手指正在拖动
     * @param percent        下拉的百分比（值 = offset/headerHeight 当 = 1 时下拉的高度达到了 Header 的标准高度）
     * @param offset         下拉的偏移量
     * @param headerHeight   Header的高度
     * @param extendHeight   扩展高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        //percent： 是拉出的距离与总距离（0 ~ 1,1其实是200和默认高度一比出来的最为什么是百分比是因为手机分辨率不一样高度也不一样）
        if (percent < 1) {
            // Below full height the image grows with the pull: at a percent of 0.5 it is drawn at
            // half size. Scale is only set here, so past 1 it keeps the last value set, just under
            // full size.
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
            // Dropping back below full height re-arms the flag, so crossing 1 again restarts the
            // pull-end animation.
            if (hasSetPullDownAnim) hasSetPullDownAnim = false;
        }
        // The flag limits this to one start per crossing. Without it, every onMoving call past
        // full height would reload the drawable and restart the animation.
        if (percent >= 1 && !hasSetPullDownAnim) {
            mImage.setImageResource(R.drawable.anim_pull_end);
            // The cast works only if anim_pull_end is an animation-list drawable; otherwise it
            // throws ClassCastException.
            pullDownAnim = (AnimationDrawable) mImage.getDrawable();
            pullDownAnim.start();
            hasSetPullDownAnim = true;
        }
        // The listener is called for every move, both below and above full height.
        if (onMoveListener != null)
            onMoveListener.onMoveScroll(isDragging, percent, offset, headerHeight, extendHeight);
    }

    /**
     * 释放后滑动到最终位置时调用
     */
    @Override
    public void onReleased(RefreshLayout refreshLayout, int headHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * 结束动画
     *
     * @param layout       RefreshLayout
     * @param success      数据是否成功刷新或加载
     * @return 延迟时间
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Each animation is stopped only if it exists and is running, because either may never
        // have started.
        if (null != pullDownAnim && pullDownAnim.isRunning()) pullDownAnim.stop();
        if (null != refreshingAnim && refreshingAnim.isRunning()) refreshingAnim.stop();
        // Resetting here lets the next pull show the pull-end animation again.
        hasSetPullDownAnim = false;
        // Returning 0 asks the layout for no delay after finishing.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States other than these three leave the image and text as they were.
        switch (newState) {
            case PullDownToRefresh:    //下拉刷新
                mImage.setImageResource(R.drawable.commonui_pull_image);
                m_tv_refresh.setText("下拉刷新...");
                break;
            case ReleaseToRefresh:      //松开刷新
                // The image is left as set in the pull-down state, so any running pull-end
                // animation keeps playing.
                m_tv_refresh.setText("松开刷新...");
                break;
            case Refreshing:        //正在刷新
                mImage.setImageResource(R.drawable.anim_pull_refreshing);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                m_tv_refresh.setText("刷新中...");
                break;
        }
    }

    public interface OnMoveListener {
        void onMoveScroll(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);
    }
}
