/*
 * Shows an HTML description, passed in as a fragment argument, in a WebView. The text is wrapped
 * in a page that scales images to the view width and fixes the viewport at device width.
 * getInstans stores the text under "decir" in the arguments bundle and initView reads it back, so
 * only fragments built through getInstans show any content. A floating image appears once the
 * inner scroll view leaves its top; tapping it scrolls back up and hides it. The WebView is
 * paused, resumed and destroyed as the fragment is.
 */
package com.torvelio.huayuan.classification;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ColorFilterImageView;
import com.torvelio.huayuan.R;

/**
 * ClassName:GraphicDetailsFragment
 */
public class GraphicDetailsFragment extends BaseFragment {

    @BindView(R.id.fragment_graphic_detail_webview)
    WebView fragment_graphic_detail_web;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    PullableScrollView id_stickynavlayout_innerscrollview;
    @BindView(R.id.tourism_product_detail_colortopimg)
    ColorFilterImageView tourism_product_detail_colortopimg;

    /**
     * Raw description text; stays null when there are no arguments or no "decir" entry, and then
     * nothing is loaded.
     */
    private String decir;

    public static GraphicDetailsFragment getInstans(String decir) {
        GraphicDetailsFragment instance = new GraphicDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("decir", decir);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_graphic_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            decir = bundle.getString("decir");
        }
        if (!StringUtils.isEmpty(decir)) {
            // The style forces every img to full width with auto height, so wide images shrink to
            // fit and keep their aspect ratio. The text passes through htmlEscapeCharsToString
            // before it goes into the body.
            String htmlData = "<html><head><style type='text/css'>img{" +
                    "width:100% !important;" +
                    "height:auto !important" +
                    "}body,div,td,th{font-size: 1em;line-height: 1.3em;}</style>" +
                    "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> </head><body style='padding: 10px;' >" +
                    StringUtils.htmlEscapeCharsToString(decir) + "</body></html>";
            // Loading with a base URL, not plain loadData, lets relative image and link paths in
            // the description resolve against that host.
            fragment_graphic_detail_web.loadDataWithBaseURL("https://shop.example/", htmlData, "text/html", "utf-8", null);
        }
        // Scrolling to (0, 0) fires the scroll listener below, which would hide the button too;
        // hiding it here makes that certain.
        tourism_product_detail_colortopimg.setOnClickListener(v -> {
            id_stickynavlayout_innerscrollview.scrollTo(0, 0);
            tourism_product_detail_colortopimg.setVisibility(View.GONE);
        });
        // Py is the new vertical offset: any offset above 0 shows the button, and returning to 0
        // hides it.
        id_stickynavlayout_innerscrollview.setOnScrollViewChange((Px, Py, oldPx, oldPy) -> {
            if (Py > 0) {
                tourism_product_detail_colortopimg.setVisibility(View.VISIBLE);
            } else {
                tourism_product_detail_colortopimg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound view fields are set to null on unbind, hence the check before destroy frees
        // the WebView.
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onResume();
        }
    }
}
