package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * Adds no fields; only what ErrorMessag carries is read from this response.
 */
public class MineWithdrawalRecordBean extends ErrorMessag {
}
