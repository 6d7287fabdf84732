/*
 * Wraps one RepairOrderInfoBean under repair_info along with the inherited ErrorMessag members;
 * the getter returns null until the field is set.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * @description: 设备维修订单详情
 */

public class MaintainOrderDetailsBean extends ErrorMessag {

    private RepairOrderInfoBean repair_info;

    public RepairOrderInfoBean getRepair_info() {
        return repair_info;
    }

    public void setRepair_info(RepairOrderInfoBean repair_info) {
        this.repair_info = repair_info;
    }


}
