/*
 * Fills the fragment's three view fields with views looked up by id under a given root, and sets
 * them back to null on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, naming the field in its message. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ColorFilterImageView;
import com.torvelio.huayuan.R;

/**
 * ClassName:GraphicDetailsFragment_ViewBinding
 */
public class GraphicDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings as already cleared.
     */
    private GraphicDetailsFragment target;

    public GraphicDetailsFragment_ViewBinding(GraphicDetailsFragment target, View source) {
        this.target = target;

        target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
        target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", PullableScrollView.class);
        target.tourism_product_detail_colortopimg = Utils.findRequiredViewAsType(source, R.id.tourism_product_detail_colortopimg, "field 'tourism_product_detail_colortopimg'", ColorFilterImageView.class);
    }

    @Override
    public void unbind() {
        GraphicDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.fragment_graphic_detail_web = null;
        target.id_stickynavlayout_innerscrollview = null;
        target.tourism_product_detail_colortopimg = null;
    }
}
