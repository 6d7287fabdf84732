/*
 * Lists top-level categories, each as a heading above a grid of its child categories. An advert
 * image appears above the first category and a tall spacer below the last. Tapping a child opens
 * ClassficationActivity with that child's id. Each bind creates a new grid adapter for the row's
 * children.
 */
package com.torvelio.huayuan.classification.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.baserx.BaseApplication;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassficationActivity;
import com.torvelio.huayuan.classification.bean.ClassificationChildBean;
import com.torvelio.huayuan.classification.bean.FirstItemCateBean;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row data; the row position indexes this list directly, both in getView and in the grid's
     * click handler.
     */
    private List<FirstItemCateBean> foodDatas;
    /**
     * Image file name that is appended to the advert base address to form the first row's top
     * image.
     */
    private String imgurl;
    private int changdu;


    public HomeAdapter(Context context, List<FirstItemCateBean> foodDatas,String imgurl,int changdu) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.imgurl=imgurl;
        this.changdu=changdu;
    }

    @Override
    public int getCount() {
        return foodDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        final FirstItemCateBean listBean = foodDatas.get(position);
        List<ClassificationChildBean> list = listBean.getChild();

        // New rows inflate the layout and cache their views in a holder on the tag; reused rows
        // read the holder back.
        if (convertView==null){
            convertView = View.inflate(context, R.layout.item_home, null);
            viewHold = new ViewHold();
            viewHold.gridView = convertView.findViewById(R.id.gridView);
            viewHold.blank = (TextView) convertView.findViewById(R.id.blank);
            viewHold.classfication_right_top_img=convertView.findViewById(R.id.classfication_right_top_img);
            viewHold.mTvView = convertView.findViewById(R.id.gridView_view);

            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }


        // Only the last row shows the spacer. Other rows hide it, which also resets a reused view
        // that had shown it.
        if (position==foodDatas.size()-1){
            viewHold.mTvView.setVisibility(View.VISIBLE);
        }else {
            viewHold.mTvView.setVisibility(View.GONE);
        }


        //赋值
        HomeItemAdapter adapter = new HomeItemAdapter(context, list);
        viewHold.blank.setText(listBean.getName());
        viewHold.gridView.setAdapter(adapter);
        // The click picks the child from the row position captured at bind time and the grid
        // position. The "biaoshi" extra is always "2" here.
        viewHold.gridView.setOnItemClickListener((parent1, view, position1, id) -> {
            Intent intent = new Intent(context, ClassficationActivity.class);
            intent.putExtra("id",foodDatas.get(position).getChild().get(position1).getId());
            intent.putExtra("biaoshi","2");
            context.startActivity(intent);


        });

        // Only row 0 shows the top image; the other rows hide it, so a recycled view does not keep
        // it.
        if (position==0){

            viewHold.classfication_right_top_img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(
                    context,
                    "http://shop.example/data/attachment/advert/"+imgurl,
                    viewHold.classfication_right_top_img,null,
                    R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);

            LogFxs.e("urlimg","http://shop.example/data/attachment/advert/"+imgurl);

        }else {
            viewHold.classfication_right_top_img.setVisibility(View.GONE);
        }

        int width = BaseApplication.screenWidth;
        // The spacer height is the screen height minus 293dp. For example, on a 1920 px screen
        // where 293dp converts to 879 px, the spacer is 1041 px tall.
        int height = BaseApplication.screenHeight-DisplayUtil.dip2px(context,293);
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(width,height);
        // The size is set on every row, but it only shows on the row where the spacer is visible.
        viewHold.mTvView.setLayoutParams(linearParams);

        return convertView;
    }

    /**
     * Cached views of one row.
     */
    private static class ViewHold{
        private GridViewForScrollView gridView;
        private TextView blank;
        private ImageView classfication_right_top_img;
        private View mTvView;
    }
}
