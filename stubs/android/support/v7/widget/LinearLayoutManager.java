// Stand-in for the Android support library's LinearLayoutManager (android.support.v7.widget): own
// code written from the app's calls (named by app:layoutManager in a layout). Tells a RecyclerView to list its items one after another,
// from top to bottom.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
