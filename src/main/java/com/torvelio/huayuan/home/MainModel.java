/*
 * Empty model that MainPresenter pairs with MainView. It declares no requests.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseModel;

public class MainModel implements BaseModel {
}
