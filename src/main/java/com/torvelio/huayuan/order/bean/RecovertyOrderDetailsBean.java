/*
 * Wraps one RecoverInfoBean, a type from the mine package, under recover_info with the ErrorMessag
 * members inherited; getRecover_info returns null until the field is set.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;
import com.torvelio.huayuan.mine.bean.RecoverInfoBean;

/**
 * @description: 设备回收订单详情实体类
 */

public class RecovertyOrderDetailsBean extends ErrorMessag {

    private RecoverInfoBean recover_info;

    public RecoverInfoBean getRecover_info() {
        return recover_info;
    }

    public void setRecover_info(RecoverInfoBean recover_info) {
        this.recover_info = recover_info;
    }


}
