/*
 * Callbacks the category presenter invokes, with a success and a fail method for each of its three
 * requests. The fail methods receive the error message, and showLoading and stopLoading come from
 * BaseView.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;

public interface ClassficationfenleiView extends BaseView {
    void getClassificationSuccess(FenleixiangBean fenleixiangBean);

    void getClassificationFail(String mag);

    void getClassShaixuanSuccess(FenShaixuanBean fenShaixuanBean);

    void getClassShaixuanFail(String mag);

    void getClassShaixuanshujuSuccess(FenleixiangBean bean);

    void getClassShaixuanshujuFail(String mag);

}
