/*
 * Shows a filter screen whose flow layout lists fixed problem categories, with the first one
 * selected at start and a back control that closes the screen. initView fills attr from aaa and
 * hands it to the flow layout. The selection callbacks are empty, so a choice stays inside the
 * layout.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.HotelDetailAttrBean;
import com.torvelio.huayuan.util.ShaiXuanFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ScreeningActivity extends BaseActivity {
    /**
     * Tapping this control finishes the activity and then runs fininshActivityAnim.
     */
    @BindView(R.id.scrren_ll_left)
    LinearLayout scrren_ll_left;
    

    
    @BindView(R.id.screen_flowlayout_one_pinpai)
    ShaiXuanFlowLayout screen_flowlayout_one_pinpai;




    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Creates one bean per label and keeps aaa's order as the layout's positions.
        for (int i=0;i<aaa.length;i++){
            HotelDetailAttrBean bean=new HotelDetailAttrBean();
            bean.setAttr_name(aaa[i]);
            attr.add(bean);
        }

        initFlowLayout(attr);

        scrren_ll_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
    }
    /**
     * Initialized with the instance, so the labels exist before initView reads them.
     */
    private String[] aaa={"软件问题","物流问题","商品问题","售后问题","其他问题"};
    private List<HotelDetailAttrBean> attr=new ArrayList<>();
    /**
     * The parameter shadows the field of the same name.
     */
    private void initFlowLayout(List<HotelDetailAttrBean>attr){
        screen_flowlayout_one_pinpai.setFlowsssData(attr);
        // Position 0 is "软件问题".
        screen_flowlayout_one_pinpai.setDefaultSelect(0);
        // onSelect and onOutLimit do nothing here.
        screen_flowlayout_one_pinpai.setOnSelectListener(new ShaiXuanFlowLayout.OnSelectListener() {
            @Override
            public void onSelect(int position) {
            }

            @Override
            public void onOutLimit() {

            }
        });
     
    }


    
}
