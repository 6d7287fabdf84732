package com.torvelio.huayuan.home.model;

import com.torvelio.base.bases.BaseModel;

/**
 * Description:首页
 */
public class MainModel implements BaseModel {
}
