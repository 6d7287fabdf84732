package com.torvelio.base.bases;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.R;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Base of every screen: inflates getLayoutId(), binds its views, creates the presenter
 * (initPresenter) and then sets the screen up (initView). Also the shared title bar, the loading
 * dialog, the start/finish transitions and a swipe from the left edge that closes the screen.
 * A screen with onEventMainThread handlers is registered with EventBus while it lives.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity {
    protected T mPresenter;
    protected Context mContext;
    /** Title bar views, found by setTitle. */
    protected TextView tv_title;
    protected TextView tv_right;
    protected View iv_left;

    private ProgressDialog mProgressDialog;
    private boolean mSwipeBackEnable = true;
    /** x where a swipe from the left edge began, -1 when the touch did not begin at the edge. */
    private float mSwipeStartX = -1;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        // The presenter gets its context only after initPresenter returns, so mContext is still
        // null inside that call. The views are already bound by then.
        initPresenter();
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Runs after the presenter exists, so initView can use mPresenter.
        initView();
        // Registering a class with no onEvent methods throws EventBusException. Catching it lets
        // such screens start normally.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noHandlers) {
            // a screen without onEvent methods takes no events
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the window.
        stopProgressDialog();
        // Ends the presenter's running requests so their callbacks no longer reach this screen.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Sets up the title bar: the layout's own (an include of base_title_bar) or, when the layout
     * has none, one added above it. The left button closes the screen.
     */
    public void setTitle() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        // A second call finds the bar and does not wrap the page again.
        if (tv_title == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            View page = content.getChildAt(0);
            content.removeView(page);
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(this).inflate(R.layout.base_title_bar, box);
            // Height 0 with weight 1 lets the page fill whatever space the bar leaves.
            box.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(box);
            // Looked up again now that the inflated bar is attached.
            tv_title = (TextView) findViewById(R.id.tv_title);
        }
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_left = findViewById(R.id.iv_left);
        // A quick double tap finishes the screen only once.
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
    }

    public void setTitle(String title) {
        setTitle();
        tv_title.setText(title);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Must come right after startActivity for the transition to apply.
        overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    /** The closing transition; called right after finish(). */
    public void fininshActivityAnim() {
        overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    public void startProgressDialog() {
        startProgressDialog(getString(R.string.base_loading));
    }

    public void startProgressDialog(String msg) {
        // One dialog per screen, reused. Later calls only change its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Touching outside does not close it, but the back key still does.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        // Does nothing when no dialog was ever made or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** Dims the screen behind a popup (true) or restores it (false). */
    public void setDarkWindow(boolean dark) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This is the alpha of the whole window: 0.5 makes it half transparent.
        lp.alpha = dark ? 0.5f : 1f;
        getWindow().setAttributes(lp);
    }

    /** Turns off the swipe from the left edge, for screens whose horizontal swipes page tabs. */
    public void disableSwipeBack() {
        mSwipeBackEnable = false;
    }

    public void disMissSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** A swipe that starts within 20dp of the left edge and ends a third of the width further right closes the screen. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any child sees the touch. The down and the moves still reach the children;
        // only the closing up is consumed.
        if (mSwipeBackEnable) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Example: at density 3 the edge zone is 60px, so a down at x=40 records 40 and a
                // down at x=100 records -1.
                mSwipeStartX = ev.getX() < 20 * getResources().getDisplayMetrics().density ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwipeStartX >= 0
                    && ev.getX() - mSwipeStartX > getWindow().getDecorView().getWidth() / 3) {
                // Example: in a 1080px-wide window, 1080 / 3 = 360, so an up at x > 400 after a
                // start at 40 closes the screen.
                mSwipeStartX = -1;
                finish();
                fininshActivityAnim();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
