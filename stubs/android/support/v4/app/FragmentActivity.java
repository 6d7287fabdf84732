// Stand-in for the Android support library's FragmentActivity (android.support.v4.app): own code
// written from the calls of the app, its base library and Glide 3.7.0. A framework Activity with
// a FragmentManager whose fragments follow the activity's lifecycle; results and permission
// answers asked for by a fragment go back to that fragment (its index rides in the upper 16 bits
// of the request code).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this, null);
    /** Fragments that asked for a result or a permission; index + 1 goes into the request code. */
    private final ArrayList<Fragment> mRequesters = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatch(Fragment.ACTIVITY_CREATED);
        mFragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatch(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatch(Fragment.INITIALIZING);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mFragments.dispatchLowMemory();
    }

    private int requestCodeFor(Fragment fragment, int requestCode) {
        int index = mRequesters.indexOf(fragment);
        if (index < 0) {
            mRequesters.add(fragment);
            index = mRequesters.size() - 1;
        }
        // A code wider than 16 bits is cut to its low 16 here, while the support library throws on
        // such a result code. First fragment, code 5: (1 << 16) + 5 = 65541.
        return ((index + 1) << 16) + (requestCode & 0xffff);
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCodeFor(fragment, requestCode));
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCodeFor(fragment, requestCode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index > 0 && index <= mRequesters.size()) {
            mRequesters.get(index - 1).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode >> 16;
        if (index > 0 && index <= mRequesters.size()) {
            mRequesters.get(index - 1).onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        }
    }
}
