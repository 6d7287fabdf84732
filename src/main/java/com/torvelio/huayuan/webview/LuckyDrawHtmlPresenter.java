/*
 * Connects LuckyDrawHtmlView to LuckyDrawHtmlModel. getLuckyDrawHtmlData requests data for a pack
 * number, shows loading when the subscription starts, and passes either the result or an error
 * message to the view.
 */
package com.torvelio.huayuan.webview;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.widgets.webview.bean.LuckyDrawHtmlBean;

public class LuckyDrawHtmlPresenter extends BasePresenter<LuckyDrawHtmlView, LuckyDrawHtmlModel> {

    public LuckyDrawHtmlPresenter(LuckyDrawHtmlView view) {
        setVM(view, new LuckyDrawHtmlModel());
    }

    public void getLuckyDrawHtmlData(String pack_no) {


        // The returned subscription is added to mRxManage, which keeps it tracked alongside the
        // presenter's other requests.
        mRxManage.add(mModel.requestLuckyDrawHtml(pack_no, new RxSubscriber<LuckyDrawHtmlBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(LuckyDrawHtmlBean luckyDrawHtmlBean) {
                // On both the success and the error path, the view gets its callback before
                // stopLoading, while the loading state is still shown.
                mView.getLuckyDrawHtmlSuc(luckyDrawHtmlBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getLuckyDrawHtmlFail(message);
                mView.stopLoading();
            }

        }));


    }
}
