/*
 * Binds the five NewsActivity view fields. The constructor looks each id up in the source view
 * (the window's decor view by default) and assigns the result to the matching field; a missing
 * view or a view of the wrong type fails there. unbind nulls the same fields and may run only
 * once.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.LoadingLayout;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target) {
        // Uses the decor view as the source, so all five views must be in the activity's current
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.news_list = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'news_list'", ScrollListView.class);
        target.news_loadinglayout = Utils.findRequiredViewAsType(source, R.id.news_loadinglayout, "field 'news_loadinglayout'", LoadingLayout.class);
        target.news_pullrefresh = Utils.findRequiredViewAsType(source, R.id.news_pullrefresh, "field 'news_pullrefresh'", PullToRefreshLayout.class);
        target.news_scrollview = Utils.findRequiredViewAsType(source, R.id.news_scrollview, "field 'news_scrollview'", PullableScrollView.class);
        target.news_ll_null = Utils.findRequiredViewAsType(source, R.id.news_ll_null, "field 'news_ll_null'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_list = null;
        target.news_loadinglayout = null;
        target.news_pullrefresh = null;
        target.news_scrollview = null;
        target.news_ll_null = null;

    }
}
