/*
 * Lets the user edit their nickname. initView pre-fills the field from the "myprofile_nickname"
 * extra, and the save button sends the text through MineInforMationPresenter. On success the
 * stored login record is updated and the new name goes back to the caller as an activity result.
 * The activity implements the whole MineInforMationView, but only the nickname callbacks and the
 * loading and error hooks do anything; the other callbacks are empty.
 */
package com.torvelio.huayuan.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;
import com.torvelio.huayuan.mine.presenter.MineInforMationPresenter;
import com.torvelio.huayuan.mine.view.MineInforMationView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;

public class AmendNickNameActivity extends BaseActivity<MineInforMationPresenter> implements MineInforMationView {
    @BindView(R.id.updata_nickname_tv_bc)
    TextView updata_nickname_tv_bc;
    @BindView(R.id.amendnickname_et_nickname)
    EditText amendnickname_et_nickname;
    /**
     * Handle to the stored login record. It is fetched in initView and used again in
     * getUpdataNickNameSuccess to save the new nickname.
     */
    private UserLoginBiz userLoginBiz;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_nickname;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        mPresenter = new MineInforMationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("修改昵称");
        userLoginBiz = UserLoginBiz.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // Extras are optional; with none, or with an empty nickname, the field keeps the text the
        // layout gives it.
        if (bundle != null) {
            if (!StringUtils.isEmpty(bundle.getString("myprofile_nickname"))) {
                String myprofile_nickname = bundle.getString("myprofile_nickname");
                amendnickname_et_nickname.setText(myprofile_nickname);
            }
        }
       updata_nickname_tv_bc.setOnClickListener(new SafeClickListener() {
           @Override
           public void safeClick(View view) {
               // Empty input is rejected with a toast and no request is sent.
               if (StringUtils.isEmpty(amendnickname_et_nickname.getText().toString())) {
                   ToastUitl.showShort(AmendNickNameActivity.this, "昵称不能为空");
                   return;
               }
               HashMap<String, String> map = new HashMap<>();
               map.put("nickname", amendnickname_et_nickname.getText().toString());
               // The packet is built twice, once for the log and once for the request, both times
               // with the same code "10005" and the same map.
               LogFxs.e("pack_no", PacketUtil.getRequestPacket(AmendNickNameActivity.this, "10005", map));
               mPresenter.getUpdataNickNameData(PacketUtil.getRequestPacket(AmendNickNameActivity.this, "10005", map));
           }
       });
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this,msg);
    }

    @Override
    public void getHeaderImgSuccess(HeaderImgBean headerImgBean) {

    }

    @Override
    public void getHeaderImgFail(String headerImgBean) {

    }

    @Override
    public void getSexSuccess(MyProfileBean myProfileBean) {

    }

    @Override
    public void getSexFail(String sexFail) {

    }

    @Override
    public void getMineInforMationSuccess(MyProfileBean myProfileBean) {

    }

    @Override
    public void getMineInforMationFail(String mineInforMationFail) {

    }

    @Override
    public void getBirthDaySuccess(MyProfileBean myProfileBean) {

    }

    @Override
    public void getBirthDayFail(String mineInforMationFail) {

    }

    @Override
    public void getUpdataNickNameSuccess(MyProfileBean myProfileBean) {
        // Reads the stored login record, replaces only its nickname with the field's current text,
        // and saves it back through updataSuccess.
        LoginBean loginBean = userLoginBiz.readUserInfo();
        loginBean.setNickname(amendnickname_et_nickname.getText().toString());
        userLoginBiz.updataSuccess(loginBean);
        // The caller gets the new name under "myprofile_changenickname" with RESULT_OK, and
        // finish() then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("myprofile_changenickname", amendnickname_et_nickname.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getUpdataNickNameFail(String updataNickNameFail) {
        // The server's failure message is shown and the screen stays open, so the user can edit
        // the name and save again.
        ToastUitl.showShort(this,updataNickNameFail);
    }
}
