/*
 * Assigns SelectElectricActivity's grid from the layout, and unbind() sets it back to null once.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SelectElectricActivity_ViewBinding implements Unbinder {
  private SelectElectricActivity target;

  public SelectElectricActivity_ViewBinding(SelectElectricActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectElectricActivity_ViewBinding(SelectElectricActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the grid id is missing or the view is not a GridView.
    target.select_electric_grideview = Utils.findRequiredViewAsType(source, R.id.select_electric_grideview, "field 'select_electric_grideview'", GridView.class);
  }

  @Override
  public void unbind() {
    SelectElectricActivity target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_electric_grideview = null;
  }
}
