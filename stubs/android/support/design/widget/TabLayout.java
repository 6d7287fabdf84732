// Stand-in for the Android support library's TabLayout (android.support.design.widget): own code
// written from the app's calls. A row of tabs (each its title, or a custom view) with a line under
// the selected one. Tied to a ViewPager by setupWithViewPager it shows one tab per page title
// (again whenever the pager's adapter changes), follows the pager's page and turns the pager to
// a tapped tab. MODE_FIXED shares the width between the tabs, MODE_SCROLLABLE lets the row scroll.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final TabLayout mParent;
        private final LinearLayout mView;
        private final TextView mTextView;
        private View mCustomView;
        int mPosition = -1;

        Tab(TabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            mView = new LinearLayout(context);
            mView.setGravity(Gravity.CENTER);
            int pad = parent.dp(12);
            mView.setPadding(pad, 0, pad, 0);
            mView.setMinimumHeight(parent.dp(48));
            mTextView = new TextView(context);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextColor(parent.mTextColors);
            mView.addView(mTextView);
            mView.setOnClickListener(v -> mParent.selectTab(this));
        }

        Tab setText(CharSequence text) {
            mTextView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public View getCustomView() {
            return mCustomView;
        }

        /** The view shown for this tab in place of its title. */
        public Tab setCustomView(View view) {
            mCustomView = view;
            mView.removeAllViews();
            mView.addView(view != null ? view : mTextView);
            mView.setSelected(mParent.mSelected == this);
            return this;
        }
    }

    /** The row of tab views; draws the selected-tab line under them. */
    private final class Strip extends LinearLayout {
        Strip(Context context) {
            super(context);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // The line jumps straight under the selected tab; the support library's TabLayout
            // slides it there with an animation.
            if (mIndicatorPosition >= 0 && mIndicatorPosition < getChildCount() && mIndicatorHeight > 0) {
                View tab = getChildAt(mIndicatorPosition);
                canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
            }
        }
    }

    private final Strip mStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private int mMode = MODE_FIXED;
    private ColorStateList mTextColors;
    private int mIndicatorHeight;
    private int mIndicatorPosition = -1;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    /**
     * Only the scroll view's framework attributes are read from attrs. Tab-specific XML attributes
     * such as tabMode, tabIndicatorColor or tabTextColor are ignored, unlike the support library,
     * so every layout gets the fixed mode and the default colours set below.
     */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mStrip = new Strip(context);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTextColors = textColors(0x8a000000, 0xde000000);
        mIndicatorHeight = dp(2);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mIndicatorPaint.setColor(a.getColor(0, 0xff000000));
        a.recycle();
        setTabMode(MODE_FIXED);
    }

    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static ColorStateList textColors(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    public void setTabMode(int mode) {
        mMode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : mTabs) tab.mView.setLayoutParams(tabParams());
        requestLayout();
    }

    private LinearLayout.LayoutParams tabParams() {
        return mMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mTextColors = textColors(normalColor, selectedColor);
        for (Tab tab : mTabs) tab.mTextView.setTextColor(mTextColors);
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mIndicatorHeight = height;
        mStrip.invalidate();
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Moves the line (and the row's scroll) to position; with updateSelectedText the tab looks selected too. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // positionOffset is ignored here, so the line always sits exactly under position; the
        // support library draws it that fraction of the way toward the next tab.
        if (position < 0 || position >= mTabs.size()) return;
        mIndicatorPosition = position;
        if (updateSelectedText) {
            for (Tab tab : mTabs) tab.mView.setSelected(tab.mPosition == position);
        }
        View view = mTabs.get(position).mView;
        scrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
        mStrip.invalidate();
    }

    void selectTab(Tab tab) {
        if (tab == mSelected) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabReselected(tab);
            return;
        }
        Tab previous = mSelected;
        mSelected = tab;
        setScrollPosition(tab.mPosition, 0f, true);
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabUnselected(previous);
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabSelected(tab);
    }

    /**
     * A null viewPager throws a NullPointerException in this stub, whereas the support library
     * accepts null to unlink the tabs from a pager.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This stub leaves the line still while a page is dragged, until onPageSelected; the
            // support library's listener moves the line with the scroll offset here.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mViewPager == viewPager && (mSelected == null || mSelected.mPosition != position) && position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (mViewPager == viewPager) viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        if (mPagerAdapter != null) mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        populateFromPagerAdapter();
    }

    /** One tab per page, titled by the adapter; the pager's page is the selected tab. */
    private void populateFromPagerAdapter() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        mIndicatorPosition = -1;
        if (mPagerAdapter == null) return;
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(this).setText(mPagerAdapter.getPageTitle(i));
            tab.mPosition = i;
            mTabs.add(tab);
            mStrip.addView(tab.mView, tabParams());
        }
        int current = mViewPager.getCurrentItem();
        if (current >= 0 && current < count) selectTab(mTabs.get(current));
    }
}
