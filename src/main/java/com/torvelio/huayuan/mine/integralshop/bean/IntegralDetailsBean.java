/*
 * Holds a list of points-detail entries beside whatever ErrorMessag carries. The getter hands back
 * the stored list itself, or null if it was never set.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

//积分明细
public class IntegralDetailsBean extends ErrorMessag {

    private List<IntegralDetailsListBean> integral_list;

    public List<IntegralDetailsListBean> getIntegral_list() {
        return integral_list;
    }

    public void setIntegral_list(List<IntegralDetailsListBean> integral_list) {
        this.integral_list = integral_list;
    }
}
