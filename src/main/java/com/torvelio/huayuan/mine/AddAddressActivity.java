/*
 * Manages one form, whose views ButterKnife fills through @BindView. initView first creates the
 * three region lists. initDatas then parses the bundled province_data.xml with a SAX parser and
 * XmlParserHandler, fills those lists and creates the picker. Only after that can the picker's
 * selection listener be attached. Choosing a region stores the province, city and county and shows
 * them joined together. Saving checks the inputs in a fixed order and sends them as a map. On
 * success the screen returns its result and closes. The other MineManageAddressView callbacks are
 * empty because this screen makes no list, delete, edit or state requests.
 */
package com.torvelio.huayuan.mine;

import android.content.res.AssetManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.ProvinceModel;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;
import com.torvelio.huayuan.mine.presenter.MineManageAddressPresenter;
import com.torvelio.huayuan.mine.view.MineManageAddressView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.XmlParserHandler;
import com.torvelio.huayuan.widgets.pickerview.OptionsPickerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 添加新地址: sends the new address with request 10010 and, once saved, returns result code 9 so
 * that the address list reloads.
 */
public class AddAddressActivity extends BaseActivity<MineManageAddressPresenter> implements MineManageAddressView {
    @BindView(R.id.add_address_tv_bc)
    TextView add_address_tv_bc;
    @BindView(R.id.add_address_et_shr)
    EditText add_address_et_shr;
    @BindView(R.id.add_address_et_lxdh)
    EditText add_address_et_lxdh;
    @BindView(R.id.add_address_et_shdz)
    EditText add_address_et_shdz;
    @BindView(R.id.add_address_cb_mrdz)
    CheckBox add_address_cb_mrdz;
    @BindView(R.id.add_address_lr_xzdq)
    LinearLayout add_address_lr_xzdq;
    @BindView(R.id.add_address_tv_szdq)
    TextView add_address_tv_szdq;

    /**
     * Null until the picker's listener runs. The save check tests the region label rather than
     * these fields.
     */
    private String province;
    private String city;
    private String county;
    private OptionsPickerView<String> pwOptions;
    /**
     * Parallel lists: proList[i] is a province, cityList[i][j] is one of its cities, and
     * distrList[i][j][k] is one of that city's districts.
     */
    private List<String> proList;
    private List<List<String>> cityList;
    private List<List<List<String>>> distrList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineManageAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("添加新地址");

        add_address_lr_xzdq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                TUtil.hideInputSoft(AddAddressActivity.this, v);
                // pwOptions exists by the time of a click, because initView calls initDatas before
                // returning.
                pwOptions.show();
            }
        });

        // The lists must exist before initDatas adds to them.
        distrList = new ArrayList<>();
        cityList = new ArrayList<>();
        proList = new ArrayList<>();
        // initDatas creates pwOptions, so it must run before the next line uses it, or that line
        // throws a NullPointerException.
        initDatas();

        // The three indexes walk the parallel lists. A pick of 2, 0, 1 gives proList[2],
        // cityList[2][0] and distrList[2][0][1], and the label joins them with no separator, for
        // example 广东省广州市天河区.
        pwOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            province = proList.get(options1);
            city = cityList.get(options1).get(option2);
            county = distrList.get(options1).get(option2).get(options3);
            add_address_tv_szdq.setText(province + city + county);
            // The colour change shows that a region has been picked.
            add_address_tv_szdq.setTextColor(ContextCompat.getColor(this, R.color.addaddress_color));
        });
        pwOptions.setLabels("", "");
        pwOptions.setTitle("选择城市");

        add_address_tv_bc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String personName = add_address_et_shr.getText().toString();
                String shPhone = add_address_et_lxdh.getText().toString();
                String shAddress = add_address_et_shdz.getText().toString();
                // Checks run in order and the first failure stops the save. An empty phone
                // therefore reports 联系电话不能为空 before the format check runs.
                if (StringUtils.isEmpty(personName)) {
                    ToastUitl.showShort(AddAddressActivity.this, "收货人不能为空");
                    return;
                }
                // Passes only when the label has changed from 请选择, which happens only when the
                // picker listener sets it.
                if (add_address_tv_szdq.getText().toString().equals("请选择")) {
                    ToastUitl.showShort(AddAddressActivity.this, "请选择省市区");
                    return;
                }
                if (StringUtils.isEmpty(shPhone)) {
                    ToastUitl.showShort(AddAddressActivity.this, "联系电话不能为空");
                    return;
                }
                if (StringUtils.isEmpty(shAddress)) {
                    ToastUitl.showShort(AddAddressActivity.this, "收货地址不能为空");
                    return;
                }
                if (!StringUtils.isMobileNO(shPhone)) {
                    ToastUitl.showShort(AddAddressActivity.this, "手机号格式不正确");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("person", personName);
                map.put("mobile", shPhone);
                map.put("address", shAddress);
                // The default-address checkbox is sent as "1" when checked and "0" otherwise.
                map.put("default", add_address_cb_mrdz.isChecked() ? "1" : "0");
                map.put("province", province);
                map.put("city", city);
                // The key is country, but its value is the county chosen in the picker.
                map.put("country", county);
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(AddAddressActivity.this, "10010", map));
                mPresenter.getAddAddressData(PacketUtil.getRequestPacket(AddAddressActivity.this, "10010", map));
            }
        });
    }

    /**
     * Any Throwable from opening or parsing the asset is caught and printed. provinceModels then
     * stays null, and the picker is set up with empty lists.
     */
    private void initDatas() {
        pwOptions = new OptionsPickerView<>(this);
        AssetManager assetManager = getAssets();
        List<ProvinceModel> provinceModels = null;
        try {
            InputStream input = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            provinceModels = handler.getDataList();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Null or empty parse results leave all three lists empty.
        if (provinceModels != null && provinceModels.size() > 0) {
            for (ProvinceModel provinceModel : provinceModels) {
                proList.add(provinceModel.getPickerViewText());
                // Adds the model's own city and district lists, so the indexes of the three outer
                // lists stay aligned by province.
                cityList.add(provinceModel.getCityNameList());
                distrList.add(provinceModel.getDisNameList());
            }
        }
        pwOptions.setPicker(proList, cityList, distrList, true);
        pwOptions.setCyclic(false);
    }

    @Override
    public void getAddAddressSuccess(AddAddressBean bean) {
        ToastUitl.showShort(AddAddressActivity.this, "保存成功");
        // The result is set before finish so that it reaches the calling screen.
        setResult(9);
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getAddAddressFail(String msg) {
        ToastUitl.showShort(AddAddressActivity.this, msg);
    }

    /**
     * The shared view interface also covers the list, delete, edit and state requests, which this
     * screen never makes.
     */
    @Override
    public void getMineManageAddressSuccess(MineAddressManageBean bean) {

    }

    @Override
    public void getMineManageAddressFail(String msg) {

    }

    @Override
    public void getDeleteAddressSuccess(MineAddressManageBean bean) {

    }

    @Override
    public void getDeleteAddressFail(String msg) {

    }

    @Override
    public void getEditorAddressSuccess(AddAddressBean bean) {

    }

    @Override
    public void getEditorAddressFail(String msg) {

    }

    @Override
    public void getAddressStateSuccess(AddressInfoBean bean) {

    }

    @Override
    public void getAddressStateFail(String msg) {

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
        ToastUitl.showShort(AddAddressActivity.this, msg);
    }
}
