/*
 * Callback contract for a screen that receives three results (filter options, filtered data and
 * classification data), each reported either as a parsed bean or as an error message.
 */
package com.torvelio.huayuan.classification.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;

public interface ClassficationfenleiView extends BaseView {

    void getClassShaixuanSuccess(FenShaixuanBean bean);

    void getClassShaixuanFail(String error);

    void getClassShaixuanshujuSuccess(FenleixiangBean bean);

    void getClassShaixuanshujuFail(String error);

    void getClassificationSuccess(FenleixiangBean bean);

    void getClassificationFail(String error);
}
