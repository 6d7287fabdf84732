/*
 * Callbacks for the classification load: one receives the fetched bean, the other the error
 * message.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.ClassificationBean;

public interface ClassificationView extends BaseView {
    void getClassificationSuccess(ClassificationBean classificationBean);

    void getClassificationFail(String msg);
}
