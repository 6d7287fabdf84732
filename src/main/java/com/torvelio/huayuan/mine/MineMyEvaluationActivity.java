/*
 * Shows one review. The product title, spec and image come from intent extras, while the stars,
 * text and photos come from a presenter request keyed by the comment id. initView fills the intent
 * part and sends request "10054". getMineMyEvaluationSuc then fills the ratings, content and photo
 * grid. Tapping a photo opens the image pager at that photo.
 */
package com.torvelio.huayuan.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.MultiImageView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.ImagePagerActivity;
import com.torvelio.huayuan.mine.bean.MineMyEvaluationBean;
import com.torvelio.huayuan.mine.presenter.MineMyEvaluationPresenter;
import com.torvelio.huayuan.mine.view.MineMyEvaluationView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * @Description:我的-我的评价
 */
public class MineMyEvaluationActivity extends BaseActivity<MineMyEvaluationPresenter> implements MineMyEvaluationView {

    @BindView(R.id.my_evaluation_img)
    ImageView my_evaluation_img;
    @BindView(R.id.my_evaluation_tv_sp_title)
    TextView my_evaluation_tv_sp_title;
    @BindView(R.id.my_evaluation_tv_sp_spec)
    TextView my_evaluation_tv_sp_spec;
    @BindView(R.id.my_evaluation_tv_sp_content)
    TextView my_evaluation_tv_sp_content;
    @BindView(R.id.my_evaluation_mat_rating_bar1)
    MaterialRatingBar my_evaluation_mat_rating_bar1;
    @BindView(R.id.my_evaluation_service_rating_bar2)
    MaterialRatingBar my_evaluation_service_rating_bar2;
    @BindView(R.id.my_evaluation_multi_img)
    MultiImageView my_evaluation_multi_img;

    @Override
    public int getLayoutId() {
        return R.layout.act_layout_mine_my_evaluation;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineMyEvaluationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的评价");
        Intent intent = getIntent();
        // The id extra becomes the comment_id request parameter.
        String comment_id = intent.getStringExtra("see_evaluation_id");
        String see_evaluation_title = intent.getStringExtra("see_evaluation_title");
        String see_evaluation_guige = intent.getStringExtra("see_evaluation_guige");
        String see_evaluation_img = intent.getStringExtra("see_evaluation_img");
        my_evaluation_tv_sp_title.setText(see_evaluation_title);
        my_evaluation_tv_sp_spec.setText(see_evaluation_guige);
        // The image extra is appended to a fixed attachment base URL. The application context, not
        // the activity, is passed to Glide.
        GlideUtils.loadImage(App.getContext(), "http://img-host.example/data/attachment/item/" + see_evaluation_img,
                my_evaluation_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
        // Rating changes are only logged, including the changes made by the success callback's
        // setRating calls.
        my_evaluation_mat_rating_bar1.setOnRatingChangeListener((ratingBar, rating) -> LogFxs.e("商品质量星级", rating + ""));
        my_evaluation_service_rating_bar2.setOnRatingChangeListener((ratingBar, rating) -> LogFxs.e("服务质量星级", rating + ""));
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns a missing extra into the text "null".
        params.put("comment_id", "" + comment_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "10054", params));
        mPresenter.getMineMyEvaluationData(PacketUtil.getRequestPacket(App.getContext(), "10054", params));
    }

    @Override
    public void showLoading(String message) {
        this.startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Toasts here use the application context rather than this activity.
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void getMineMyEvaluationSuc(MineMyEvaluationBean bean) {
        // With no comment object the screen keeps only the intent data. Each field below is
        // applied only when present.
        if (bean.getComment() != null) {
            if (!StringUtils.isEmpty(bean.getComment().getStar())) {
                // The star strings are parsed with Float.parseFloat, so "4.5" becomes 4.5f. A
                // non-numeric value throws NumberFormatException.
                my_evaluation_mat_rating_bar1.setRating(Float.parseFloat(bean.getComment().getStar()));
            }
            if (!StringUtils.isEmpty(bean.getComment().getService_star())) {
                my_evaluation_service_rating_bar2.setRating(Float.parseFloat(bean.getComment().getService_star()));
            }
            if (!StringUtils.isEmpty(bean.getComment().getContent())) {
                my_evaluation_tv_sp_content.setText(bean.getComment().getContent());
            }
            if (bean.getComment().getImg() != null && bean.getComment().getImg().size() > 0) {
                // Each image URL is the base host followed by the path from the response.
                List<String> photograph = new ArrayList<String>();
                for (int i = 0; i < bean.getComment().getImg().size(); i++) {
                    photograph.add("http://img-host.example" + bean.getComment().getImg().get(i).getUrl());
                    LogFxs.e("图片img", "http://img-host.example" + bean.getComment().getImg().get(i).getUrl());
                }
                my_evaluation_multi_img.setList(photograph);
                // The pager receives the whole list, the tapped index and the view's measured
                // size, under the title "评价图片".
                my_evaluation_multi_img.setOnItemClickListener((view, position) -> {
                    ImagePagerActivity.startImagePagerActivity2(this, photograph, position, new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()), "评价图片");
                });
            }
        }
    }

    @Override
    public void getMineMyEvaluationFail(String error) {
        ToastUitl.showShort(App.getContext(), error);
    }
}
