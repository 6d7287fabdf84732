/*
 * Binds the activity's view fields to their views by id and releases them again. The one-argument
 * constructor searches from the window's decor view. The two-argument one looks up each id under
 * the given root as the field's type and throws when a required view is missing. unbind clears the
 * target reference first and then every bound field, so it may succeed only once.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class TuikuanActivity_ViewBinding implements Unbinder {
  private TuikuanActivity target;

  public TuikuanActivity_ViewBinding(TuikuanActivity target) {
    // The activity's content view must already be set, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TuikuanActivity_ViewBinding(TuikuanActivity target, View source) {
    this.target = target;

    target.mTvDingdan = Utils.findRequiredViewAsType(source, R.id.shentui_dingdan, "field 'mTvDingdan'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.shentui_list, "field 'mListview'", ScrollListView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.shentui_number, "field 'mTvNumber'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.shentui_heji, "field 'mTvHeji'", TextView.class);
    target.mTvYunfei = Utils.findRequiredViewAsType(source, R.id.shentui_yunfei, "field 'mTvYunfei'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.shentui_money, "field 'mTvMoney'", TextView.class);
    target.mIvTuikuan = Utils.findRequiredViewAsType(source, R.id.shentui_shuoming, "field 'mIvTuikuan'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.shentui_editText_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.shentui_editText_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtYuan = Utils.findRequiredViewAsType(source, R.id.shentui_tianxie, "field 'mEtYuan'", EditText.class);
    target.mBtTuikuan = Utils.findRequiredViewAsType(source, R.id.shentui_button, "field 'mBtTuikuan'", Button.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TuikuanActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDingdan = null;
    target.mListview = null;
    target.mTvNumber = null;
    target.mTvHeji = null;
    target.mTvYunfei = null;
    target.mTvMoney = null;
    target.mIvTuikuan = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtYuan = null;
    target.mBtTuikuan = null;
    target.tvValue = null;
  }
}
