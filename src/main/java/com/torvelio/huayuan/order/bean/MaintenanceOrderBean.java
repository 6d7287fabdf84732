package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * @description: 设备维修提交订单实体类
 */

public class MaintenanceOrderBean extends ErrorMessag {
    // 无数据
}
