/*
 * Feedback form. initView requests the category list under code "10037" and sets up the submit
 * button. getMineFeedbackSuccess copies the categories into attr, shows them in the
 * FeedbackFlowLayout and selects the first one. selectItem follows the user's choice through the
 * layout's OnSelectListener and is sent with the typed text under code "10038". A successful
 * submit shows a toast and closes the screen; failures only show a toast.
 */
package com.torvelio.huayuan.mine;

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
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;
import com.torvelio.huayuan.mine.bean.OpinionCateBean;
import com.torvelio.huayuan.mine.presenter.MineFeedbackPresenter;
import com.torvelio.huayuan.mine.view.MineFeedbackView;
import com.torvelio.huayuan.util.FeedbackFlowLayout;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFeedbackActivity extends BaseActivity<MineFeedbackPresenter> implements MineFeedbackView {

    @BindView(R.id.item_green_pj_text)
    EditText item_green_pj_text;
    @BindView(R.id.mine_feedback_fl)
    FeedbackFlowLayout mine_feedback_fl;
    @BindView(R.id.mine_feedback_tv_tj)
    TextView mine_feedback_tv_tj;

    /**
     * Id of the chosen category. It stays null until categories load, and in that case submit puts
     * null into opinion_cate_id.
     */
    private String selectItem;

    @Override
    public void initPresenter() {
        mPresenter = new MineFeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_feedback;
    }

    /**
     * Backing list for the flow layout. Each category response clears and refills it, and the
     * select listener reads it by position.
     */
    private List<OpinionCateBean> attr = new ArrayList<>();
    @Override
    public void initView() {
        setTitle("意见反馈");
        mine_feedback_tv_tj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only emptiness is checked here; the content is sent as typed, without trimming.
                if (StringUtils.isEmpty(item_green_pj_text.getText().toString())){
                    ToastUitl.showShort(MineFeedbackActivity.this, "请填写您的问题或建议");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("opinion_cate_id", selectItem);
                map.put("content", item_green_pj_text.getText().toString());
                LogFxs.e("pack_no",PacketUtil.getRequestPacket(MineFeedbackActivity.this,"10038",map));
                mPresenter.getMineFeedbackTjData(PacketUtil.getRequestPacket(MineFeedbackActivity.this,"10038",map));
            }
        });

        LogFxs.e("pack_no",PacketUtil.getRequestPacket(this, "10037",null));
        mPresenter.getMineFeedbackData(PacketUtil.getRequestPacket(this,"10037",null));
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineFeedbackFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getMineFeedbackSuccess(MineFeedbackBean bean) {
        // A null or empty category list leaves attr, the layout and selectItem unchanged.
        if (bean.getOpinion_cate()!=null&&bean.getOpinion_cate().size()>0){
            attr.clear();
            attr.addAll(bean.getOpinion_cate());
            initFlowLayout(attr);
            // This matches setDefaultSelect(0) in initFlowLayout, so the first category is the one
            // sent unless the user picks another.
            selectItem=attr.get(0).getId();
        }
    }

    @Override
    public void getMineFeedbackTjFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getMineFeedbackTjSuccess(MineFeedbackBean bean) {
        ToastUitl.showShort(this,"提交成功");
        finish();
        fininshActivityAnim();
    }

    private void initFlowLayout(final List<OpinionCateBean> attr) {
        mine_feedback_fl.setFlowsssData(attr);
        mine_feedback_fl.setDefaultSelect(0);
        // position indexes attr, the same list that was just handed to setFlowsssData, so
        // positions and ids line up.
        mine_feedback_fl.setOnSelectListener(new FeedbackFlowLayout.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                selectItem = attr.get(position).getId();
            }

            @Override
            public void onOutLimit() {

            }
        });
    }
}
