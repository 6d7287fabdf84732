/*
 * Gives every page fragment the same setup order in onCreateView: inflate the layout, bind its
 * views, let the subclass create mPresenter, give the presenter the host activity as its context,
 * then run initView. View bindings are released in onDestroyView, while the presenter's requests
 * are cleared only in onDestroy. Start and close helpers use the same slide transitions as
 * BaseActivity. The dialog and dim helpers forward to the host activity, which must be a
 * BaseActivity.
 */
package com.torvelio.base.bases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvelio.base.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab/page fragment: inflates getLayoutResource(), binds its views, creates the
 * presenter (initPresenter) and then sets the page up (initView). The loading dialog is the host
 * screen's (a BaseActivity).
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected T mPresenter;
    private Unbinder mUnbinder;

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to container to the fragment manager.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        // Checked after initPresenter because the subclass assigns mPresenter there; a subclass
        // that creates no presenter is simply skipped.
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so views of a destroyed layout are not kept
        // through the bound fields.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    public void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    /** The closing transition; called right after the activity's finish(). */
    public void fininshActivityAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    /**
     * Casts the host to BaseActivity; a fragment in any other activity throws ClassCastException
     * here and in the two helpers below.
     */
    public void startProgressDialog(String msg) {
        ((BaseActivity) getActivity()).startProgressDialog(msg);
    }

    public void stopProgressDialog() {
        ((BaseActivity) getActivity()).stopProgressDialog();
    }

    public void setDarkWindow(boolean dark) {
        ((BaseActivity) getActivity()).setDarkWindow(dark);
    }
}
