/*
 * Backs a list of order items the user picks for a refund, each row with a checkbox, an image, a
 * title plus spec, a price and a quantity with plus and minus controls. All row state lives in the
 * shared TuikuanCartBean list: the checkbox flips getBool, and plus and minus change the num
 * string only for checked rows. After a quantity change, Count recomputes the selected totals into
 * mtot and num, and Jisuanyunfei sends the checked items with the order id to TuikuanPresenter as
 * a request packet. A checkbox toggle instead goes to the Inter callback, which must be set
 * through setListener1 beforehand.
 */
package com.torvelio.huayuan.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.TuikuanCartBean;
import com.torvelio.huayuan.mine.bean.TuikuanjinerBean;
import com.torvelio.huayuan.mine.presenter.TuikuanPresenter;
import com.torvelio.huayuan.mine.view.Inter;
import com.torvelio.huayuan.util.PacketUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuikuanCartAdapter extends BaseAdapter {
    private List<TuikuanCartBean> mdata;
    private Context mcontext;
    private Inter minter1;
    /**
     * Sum of num times price over checked rows, written by Count.
     */
    private double mtot;
    private int num;
    private TextView mtext;
    /**
     * Order id, sent as order_id in every request that Jisuanyunfei builds.
     */
    private String id;
    private TextView mTvHeji;
    private TuikuanPresenter mPresenter;

    public TuikuanCartAdapter(List<TuikuanCartBean> list, Context mcontext, TextView mtext, String id, TextView mTvHeji, TuikuanPresenter mPresenter) {
        mdata = list;
        this.mcontext = mcontext;
        this.mtext = mtext;
        this.id = id;
        this.mTvHeji = mTvHeji;
        this.mPresenter = mPresenter;
    }


    @Override
    public int getCount() {
        if (mdata == null) {
            return 0;
        }
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 计算价格
     *
     * @param position 被操作的条目位置
     */
    private void Count(int position) {
        // Totals are recomputed only when the changed row is checked; otherwise mtot and num keep
        // their previous values. For example, checked rows with num "2" at price "3.50" and num
        // "1" at price "10" give mtot 17.0 and num 3.
        if (mdata.get(position).getBool() == true) {
            DecimalFormat df = new DecimalFormat("0.00");
            //食品总价格初始化为0
            mtot = 0;
            num = 0;
            //遍历传进来的数据源，将商品数量和商品单价相乘求出总的价格
            for (int k = 0; k < mdata.size(); k++) {
                if (mdata.get(k).getBool() == true) {
                    mtot += (Integer.parseInt(mdata.get(k).getNum()) * Double.parseDouble(mdata.get(k).getPrice()));
                    num += Integer.parseInt(mdata.get(k).getNum());
                }

            }
        }
    }

    private void Jisuanyunfei() {
        JSONObject jsonObject = new JSONObject();
        List<TuikuanjinerBean> list = new ArrayList<>();
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getBool() == true) {
                TuikuanjinerBean cartBan = new TuikuanjinerBean();
                cartBan.setId(mdata.get(i).getId());
                cartBan.setNums(mdata.get(i).getNum());
                cartBan.setPrice(mdata.get(i).getPrice());
                list.add(cartBan);
            }
        }
        try {
            // The body holds order_id and item_list, with one object per checked row carrying its
            // price and nums; with nothing checked, item_list is an empty array.
            jsonObject.put("order_id", id);
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonobject = new JSONObject();
                try {
                    jsonobject.put("price", list.get(i).getPrice());
                    jsonobject.put("nums", list.get(i).getNums());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonarray.put(jsonobject);
            }
            jsonObject.put("item_list", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request goes to the presenter under code "10049"; the log line builds a second
        // packet from the same JSON string.
        mPresenter.getTuikuanmoneyData(PacketUtil.getRequestPacket(mcontext, "10049", jsonObject.toString()));
        LogFxs.e("pack_no退款信息", PacketUtil.getRequestPacket(mcontext, "10049", jsonObject.toString()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();
            view = LayoutInflater.from(mcontext).inflate(R.layout.tuikuan_item_list, null);
            holder.image = (ImageView) view.findViewById(R.id.cart_item_img);
            holder.name = (TextView) view.findViewById(R.id.cart_item_name);
            holder.jian = (LinearLayout) view.findViewById(R.id.cart_item_jian);
            holder.jia = (LinearLayout) view.findViewById(R.id.cart_item_jia);
            holder.number = (TextView) view.findViewById(R.id.cart_item_number);
            holder.price = (TextView) view.findViewById(R.id.cart_item_money);
            holder.checkbox = (CheckBox) view.findViewById(R.id.cart_item_checkbox);

            view.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
            view = convertView;
        }

        // 每次绑定时重新设置监听，保证复用的条目使用当前的position
        holder.jia.setOnClickListener(v -> {
            // Quantity cannot exceed the row's inventory; for example, with num "5" and inventory
            // "5" a tap only shows a toast.
            if (Integer.parseInt(mdata.get(position).getNum()) >= Integer.parseInt(mdata.get(position).getInventory())) {
                ToastUitl.showShort(mcontext, "已是最大数量");
                return;
            }
            // Unchecked rows cannot be changed. The new count is stored back as a string before
            // the list is redrawn and the totals and request are refreshed.
            if (mdata.get(position).getBool() == true) {
                int number = Integer.parseInt(mdata.get(position).getNum()) + 1;
                mdata.get(position).setNum(number + "");
                notifyDataSetChanged();
                Count(position);
                Jisuanyunfei();
            } else {
                ToastUitl.showShort(mcontext, "请选择你要退款的商品");
            }
        });
        holder.jian.setOnClickListener(v -> {
            // A quantity of "1" is the floor, so minus does nothing there and shows no message;
            // the test compares strings, so only the exact text "1" stops it.
            if (mdata.get(position).getNum().equals("1")) {
                return;
            }

            if (mdata.get(position).getBool() == true) {
                int number = Integer.parseInt(mdata.get(position).getNum()) - 1;
                mdata.get(position).setNum(number + "");
                notifyDataSetChanged();
                Count(position);
                LogFxs.e("position", "onClick: position" + position);
                Jisuanyunfei();
            } else {
                ToastUitl.showShort(mcontext, "请选择你要退款的商品");
            }
        });
        holder.checkbox.setOnClickListener(v -> {
            //根据传递进来的position判断点击的是哪一个条目，然后取反
            mdata.get(position).setBool(mdata.get(position).getBool() == true ? false : true);
            notifyDataSetChanged();
            // minter1 is called without a null check, so setListener1 must run before any checkbox
            // is tapped; a toggle does not call Count or Jisuanyunfei.
            minter1.onClick(v, position);
        });

        holder.name.setText(mdata.get(position).getTitle() + mdata.get(position).getGuige());
        holder.price.setText("¥" + mdata.get(position).getPrice());
        holder.number.setText(mdata.get(position).getNum() + "");
        // The checkbox is reset from the bean on each bind, so a recycled view does not keep
        // another row's tick.
        holder.checkbox.setChecked(mdata.get(position).getBool());
        GlideUtils.loadImage(mcontext, "http://images.example/data/attachment/item/" + mdata.get(position).getImg(), holder.image, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
        LogFxs.e("返回的数量", "" + mdata.get(position).getNum());
        return view;
    }

    /**
     * Registers the callback that receives checkbox toggles with the clicked view and the row
     * position.
     */
    public void setListener1(Inter minter1) {
        this.minter1 = minter1;
    }

    class MyHolder {
        public ImageView image;
        public TextView name;
        public LinearLayout jian, jia;
        public TextView number;
        public TextView price;
        public CheckBox checkbox;


    }
}
