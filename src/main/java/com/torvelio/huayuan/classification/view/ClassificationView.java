/*
 * Callback pair through which a classification request delivers its parsed bean or an error
 * message to the screen.
 */
package com.torvelio.huayuan.classification.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.ClassificationBean;

public interface ClassificationView extends BaseView {

    void getClassificationSuccess(ClassificationBean bean);

    void getClassificationFail(String error);
}
