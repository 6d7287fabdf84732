// Stand-in for the Android support library's GridLayoutManager (android.support.v7.widget): own
// code written from the app's calls. Tells a RecyclerView to list its items top to bottom in rows
// of spanCount equally wide cells.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Unlike the library, a spanCount below 1 does not throw here.
        mSpanCount = spanCount;
    }
}
