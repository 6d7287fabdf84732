// Stand-in for the Android support library's FragmentManager (android.support.v4.app): own code
// written from the calls of the app, the pager adapters and Glide 3.7.0. Holds the fragments of
// an activity (or of a parent fragment), runs their transactions (commit: on the main thread
// soon after, or at once through executePendingTransactions / commitNow) and keeps every fragment
// at the state of its host, putting fragment views into their container views.
package android.support.v4.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final Fragment mParent;
    int mState = Fragment.INITIALIZING;
    /** Fragments this manager holds (added or detached). */
    private final ArrayList<Fragment> mActive = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecPending = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Runs on any thread in this stub; the support library throws IllegalStateException when
     * pending transactions are executed off the host's main thread.
     */
    public boolean executePendingTransactions() {
        mHandler.removeCallbacks(mExecPending);
        boolean any = !mPending.isEmpty();
        while (!mPending.isEmpty()) {
            execute(mPending.remove(0));
        }
        return any;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag != null) {
            for (int i = mActive.size() - 1; i >= 0; i--) {
                if (tag.equals(mActive.get(i).mTag)) return mActive.get(i);
            }
        }
        return null;
    }

    void enqueue(FragmentTransaction t) {
        mPending.add(t);
        mHandler.removeCallbacks(mExecPending);
        mHandler.post(mExecPending);
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    f.mFragmentManager = this;
                    f.mContainerId = op.containerId;
                    f.mTag = op.tag;
                    f.mDetached = false;
                    // Adding a fragment that is already added passes quietly here and only updates
                    // its container and tag; the support library throws IllegalStateException for
                    // a fragment already added.
                    if (!mActive.contains(f)) mActive.add(f);
                    moveToState(f, mState);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    if (mActive.remove(f)) {
                        moveToState(f, Fragment.INITIALIZING);
                        f.mFragmentManager = null;
                    }
                    break;
                case FragmentTransaction.OP_DETACH:
                    if (mActive.contains(f) && !f.mDetached) {
                        f.mDetached = true;
                        moveToState(f, Math.min(mState, Fragment.CREATED));
                    }
                    break;
                case FragmentTransaction.OP_ATTACH:
                    if (mActive.contains(f) && f.mDetached) {
                        f.mDetached = false;
                        moveToState(f, mState);
                    }
                    break;
            }
        }
    }

    /** The host moved to newState: so do all the fragments held here. */
    void dispatch(int newState) {
        mState = newState;
        executePendingTransactions();
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f, f.mDetached ? Math.min(newState, Fragment.CREATED) : newState);
        }
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<>(mActive)) {
            f.onLowMemory();
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchLowMemory();
        }
    }

    private FragmentActivity activity() {
        return mParent != null ? mParent.mActivity : mHost;
    }

    private void moveToState(Fragment f, int newState) {
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mActivity = activity();
                    f.mParentFragment = mParent;
                    f.onAttach((Context) f.mActivity);
                    // Every lifecycle call in this stub gets a null Bundle because no state is
                    // ever saved; the support library passes the fragment's saved state when its
                    // activity is recreated.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = null;
                    if (f.mContainerId != 0) {
                        View root = mParent != null ? mParent.mView : null;
                        container = (ViewGroup) (mParent != null
                                ? (root != null ? root.findViewById(f.mContainerId) : null)
                                : mHost.findViewById(f.mContainerId));
                        if (container == null) {
                            throw new IllegalArgumentException("No view found for id 0x"
                                    + Integer.toHexString(f.mContainerId) + " for fragment " + f);
                        }
                    }
                    f.mView = f.onCreateView(f.mActivity.getLayoutInflater(), container, null);
                    if (f.mView != null) {
                        if (container != null) container.addView(f.mView);
                        f.onViewCreated(f.mView, null);
                    }
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    break;
            }
            f.mState++;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatch(f.mState);
        }
        while (f.mState > newState) {
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatch(f.mState - 1);
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                case Fragment.CREATED:
                    f.onDestroy();
                    f.onDetach();
                    f.mActivity = null;
                    f.mParentFragment = null;
                    f.mChildFragmentManager = null;
                    break;
            }
            f.mState--;
        }
    }
}
