/*
 * Lets the user pick one of three invoice kinds, fill in the fields that kind needs and submit
 * them, then returns the saved invoice's status, type and id to the calling screen. initView wires
 * the views, loads a province/city/district picker from an XML asset, builds the three-cell grid
 * and asks the presenter for receipt settings (request 30027). The reply may switch off single
 * invoice kinds through three "yes"/"no" flags. The grid sets status and which field groups are
 * shown, and the radio group sets type. The submit button validates the fields by status and type,
 * then sends request 30028 with a HashMap of values, and the result comes back through the
 * SetInvoiceInformationView callbacks.
 */
package com.torvelio.huayuan.order;

import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.ProvinceModel;
import com.torvelio.huayuan.order.bean.SetInvoiceInformationBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.XmlParserHandler;
import com.torvelio.huayuan.widgets.pickerview.OptionsPickerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 设置发票信息界面
 */
public class SetInvoiceInformationActivity extends BaseActivity<SetInvoiceInformationPresenter> implements SetInvoiceInformationView {

    /**
     * Tapping this row opens the province/city/district picker, and the picked text goes into
     * add_address_tv_szdq below.
     */
    @BindView(R.id.set_invoice_information_ll_select_address)
    LinearLayout add_address_lr_xzdq;
    /**
     * Shows the picked region. Its text is also the region value sent for special invoices, and on
     * submit it is compared with the prompt text to tell whether a region was chosen.
     */
    @BindView(R.id.set_invoice_information_tv_address)
    TextView add_address_tv_szdq;

    /**
     * Grid of the three invoice kinds from titles. A tap changes status, the highlighted cell and
     * which field groups are shown.
     */
    @BindView(R.id.set_invoice_information_grid)
    ScrollGridView set_invoice_information_grid;
    /**
     * Field groups switched per invoice kind: grid position 0 shows only this group, position 1
     * shows only the _two group, and position 2 shows both.
     */
    @BindView(R.id.set_invoice_information_ll_bottom_all)
    LinearLayout set_invoice_information_ll_bottom_all;
    @BindView(R.id.set_invoice_information_ll_bottom_all_two)
    LinearLayout set_invoice_information_ll_bottom_all_two;
    /**
     * Its listener, onCheckedChangeListener, sets type and swaps the hints of the shared name and
     * ID fields.
     */
    @BindView(R.id.set_invoice_information_radio_group)
    RadioGroup set_invoice_information_radio_group;
    @BindView(R.id.set_invoice_information_radio_btn_dw)
    RadioButton set_invoice_information_radio_btn_dw;
    @BindView(R.id.set_invoice_information_radio_btn_gr)
    RadioButton set_invoice_information_radio_btn_gr;
    /**
     * Holds a person's name when type is 1 and a company name when type is 2. The hint changes
     * with the radio selection and the text is cleared on each change.
     */
    @BindView(R.id.set_invoice_information_et_name)
    EditText set_invoice_information_et_name;
    /**
     * Holds an ID-card number for type 1 or a taxpayer number for type 2, and each is validated
     * differently on submit.
     */
    @BindView(R.id.set_invoice_information_et_id_card)
    EditText set_invoice_information_et_id_card;
    /**
     * Receiver mobile and email, required only for electronic invoices (status 2).
     */
    @BindView(R.id.set_invoice_information_et_phone)
    EditText set_invoice_information_et_phone;
    @BindView(R.id.set_invoice_information_et_amail)
    EditText set_invoice_information_et_amail;
    /**
     * Contact mobile, detailed address, bank name and bank account, required only for special
     * invoices (status 3).
     */
    @BindView(R.id.set_invoice_information_et_lx_mobile)
    EditText set_invoice_information_et_lx_mobile;
    @BindView(R.id.set_invoice_information_et_xx_address)
    EditText set_invoice_information_et_xx_address;
    @BindView(R.id.set_invoice_information_et_khh)
    EditText set_invoice_information_et_khh;
    @BindView(R.id.set_invoice_information_et_kh_zh)
    EditText set_invoice_information_et_kh_zh;
    /**
     * Visible only while grid position 0 is selected, which is also the start state; the grid
     * listener hides it for positions 1 and 2.
     */
    @BindView(R.id.set_invoice_information_ll_spr)
    LinearLayout set_invoice_information_ll_spr;
    @BindView(R.id.set_invoice_information_tv_sure)
    TextView set_invoice_information_tv_sure;

    /**
     * The grid listener's status arithmetic depends on this order: index 0 gives status 2, index 1
     * gives status 1, index 2 gives status 3.
     */
    private String[] titles = {"电子发票", "增值税普通发票", "专用发票"};
    /**
     * Index of the highlighted grid cell, read by the adapter's convert. It starts at 0 to match
     * the default status 2 (electronic invoice).
     */
    private int position = 0;

    private CommonAdapter<SetInvoiceInformationBean> mGridCommonAdapter;
    /**
     * Created in initDatas, so initDatas must run before initView calls any method on it.
     */
    private OptionsPickerView pwOptions;
    /**
     * Parallel lists filled from the province asset: proList holds province i, cityList.get(i)
     * holds its cities, and distrList.get(i).get(j) holds the districts of city j. The picker
     * indexes all three with the same option indices.
     */
    private List<String> proList;
    private List<List<String>> cityList;
    private List<List<List<String>>> distrList;
    /**
     * Set by the picker callback to the chosen city and district names.
     */
    private String city;
    private String county;
    private int type = 1;//发票类型,1为个人,2为单位
    private int status = 2;//发票抬头,1:增值税普通发票,2:电子发票,3:专用发票
    /**
     * All three availability flags start at "yes", so every kind can be selected until the receipt
     * reply arrives. getReceiptSuccess can only turn a flag to "no", never back.
     */
    private String zy_fp = "yes";
    private String dz_fp = "yes";
    private String pt_fp = "yes";

    @Override
    public int getLayoutId() {
        return R.layout.act_layout_set_invoice_information;
    }

    @Override
    public void initPresenter() {
        // The presenter reports back only through this activity's view callbacks below.
        mPresenter = new SetInvoiceInformationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("设置发票信息");
        // The start state matches grid position 0 with status 2 and type 1: first field group
        // visible, second hidden, both radio buttons shown with personal checked.
        set_invoice_information_ll_bottom_all.setVisibility(View.VISIBLE);
        set_invoice_information_ll_bottom_all_two.setVisibility(View.GONE);
        set_invoice_information_radio_btn_gr.setVisibility(View.VISIBLE);
        set_invoice_information_radio_btn_dw.setVisibility(View.VISIBLE);
        set_invoice_information_radio_btn_gr.setChecked(true);
        set_invoice_information_radio_btn_dw.setChecked(false);
        set_invoice_information_ll_spr.setVisibility(View.VISIBLE);

        //点击选择省市区
        add_address_lr_xzdq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The soft keyboard is hidden first so it does not cover the picker.
                TUtil.hideInputSoft(SetInvoiceInformationActivity.this, v);
                pwOptions.show();
            }
        });
        //选择省市区初始化
        distrList = new ArrayList<>();
        cityList = new ArrayList<>();
        proList = new ArrayList<>();
        initDatas();
        //pwOptions回调监听
        pwOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            // The three indices select province, city and district. For example, options 2, 0, 3
            // read proList[2], cityList[2][0] and distrList[2][0][3]. The address is their plain
            // concatenation with no separator.
            city = cityList.get(options1).get(option2);
            county = distrList.get(options1).get(option2).get(options3);
            String address = proList.get(options1) + cityList.get(options1).get(option2)
                    + distrList.get(options1).get(option2).get(options3);
            add_address_tv_szdq.setText(address);
            // The text colour changes once a region has been picked, unlike the prompt.
            add_address_tv_szdq.setTextColor(ContextCompat.getColor(SetInvoiceInformationActivity.this, R.color.addaddress_color));
        });
        pwOptions.setLabels("", "");
        pwOptions.setTitle("选择城市");
        //选择发票类型列表
        initGridView();
        //单选按钮
        set_invoice_information_radio_group.setOnCheckedChangeListener(onCheckedChangeListener);
        //提交
        set_invoice_information_tv_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // All eight fields are read on every tap, but only those required by the current
                // status and type are checked and sent.
                String invoice_name = set_invoice_information_et_name.getText().toString();
                String invoice_id_card = set_invoice_information_et_id_card.getText().toString();
                String invoice_phone = set_invoice_information_et_phone.getText().toString();
                String invoice_amail = set_invoice_information_et_amail.getText().toString();
                String invoice_lx_mobile = set_invoice_information_et_lx_mobile.getText().toString();
                String invoice_xx_address = set_invoice_information_et_xx_address.getText().toString();
                String invoice_khh = set_invoice_information_et_khh.getText().toString();
                String invoice_kh_zh = set_invoice_information_et_kh_zh.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                // status chooses the validation branch: 1 is ordinary VAT, 2 is electronic, 3 is
                // special. Each failed check shows a toast and returns without sending anything.
                switch (status) {
                    case 1:
                        if (type == 1) {
                            if (StringUtils.isEmpty(invoice_name)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "姓名不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(invoice_id_card)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "身份证号不能为空");
                                return;
                            }
                            // A personal ID must be exactly 15 or 18 characters long, so a length
                            // such as 16 stops here.
                            if (invoice_id_card.length() != 15 && invoice_id_card.length() != 18) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "身份证号码长度应该为15位或18位");
                                return;
                            }
                            // Only the first 13 characters must be digits. The length check above
                            // guarantees at least 15 characters, so substring(0, 13) stays in
                            // range, and characters after the thirteenth are not checked here.
                            if (!StringUtils.isNumeric(invoice_id_card.substring(0, 13))) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "身份证号格式不正确");
                                return;
                            }
                        } else if (type == 2) {
                            if (StringUtils.isEmpty(invoice_name)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "单位名称不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(invoice_id_card)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "纳税人识别号不能为空");
                                return;
                            }
                            // For a company, the whole taxpayer number must be numeric.
                            if (!StringUtils.isNumeric(invoice_id_card)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "纳税人识别号不正确");
                                return;
                            }
                        }
                        // The pt_fp flag is checked only here, at submit time for status 1.
                        if (pt_fp.equals("no")) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "暂不支持此类型发票");
                            return;
                        } else {
                            // Ordinary invoices send only status, type, name and number, then
                            // break to the shared send after the switch.
                            map.put("status", status + "");
                            map.put("type", type + "");
                            map.put("name", invoice_name);
                            map.put("number", invoice_id_card);
                        }
                        break;
                    case 2:
                        if (type == 1) {
                            if (StringUtils.isEmpty(invoice_name)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "姓名不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(invoice_id_card)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "身份证号不能为空");
                                return;
                            }
                            if (invoice_id_card.length() != 15 && invoice_id_card.length() != 18) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "身份证号码长度应该为15位或18位");
                                return;
                            }
                            if (!StringUtils.isNumeric(invoice_id_card.substring(0, 13))) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "身份证号格式不正确");
                                return;
                            }
                        } else if (type == 2) {
                            if (StringUtils.isEmpty(invoice_name)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "单位名称不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(invoice_id_card)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "纳税人识别号不能为空");
                                return;
                            }
                            if (!StringUtils.isNumeric(invoice_id_card)) {
                                ToastUitl.showShort(SetInvoiceInformationActivity.this, "纳税人识别号不正确");
                                return;
                            }
                        }
                        // Electronic invoices also need a receiver mobile in a valid format and a
                        // non-empty email. The email's format is not checked.
                        if (StringUtils.isEmpty(invoice_phone)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "收票人手机不能为空");
                            return;
                        }
                        if (!StringUtils.isMobileNO(invoice_phone)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "手机号格式不正确");
                            return;
                        }
                        if (StringUtils.isEmpty(invoice_amail)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "邮箱地址不能为空");
                            return;
                        }
                        // This branch builds and sends its own request and then returns, so it
                        // never reaches the shared send after the switch.
                        map.put("status", status + "");
                        map.put("type", type + "");
                        map.put("name", invoice_name);
                        map.put("number", invoice_id_card);
                        map.put("mobile", invoice_phone);
                        map.put("email", invoice_amail);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(SetInvoiceInformationActivity.this, "30028", map));
                        mPresenter.getSetInvoiceInformationData(PacketUtil.getRequestPacket(SetInvoiceInformationActivity.this, "30028", map));
                        return;
                    case 3:
                        // Special invoices are always company invoices, so type is forced to 2
                        // before validation. The radio listener sets type again the next time a
                        // button is checked.
                        type = 2;
                        if (StringUtils.isEmpty(invoice_name)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "单位名称不能为空");
                            return;
                        }
                        if (StringUtils.isEmpty(invoice_id_card)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "纳税人识别号不能为空");
                            return;
                        }
                        if (!StringUtils.isNumeric(invoice_id_card)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "纳税人识别号不正确");
                            return;
                        }
                        if (StringUtils.isEmpty(invoice_lx_mobile)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "请填写联系电话");
                            return;
                        }
                        if (!StringUtils.isMobileNO(invoice_lx_mobile)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "手机号格式不正确");
                            return;
                        }
                        // The region counts as not chosen while the label still reads the prompt
                        // text, which the picker callback replaces with the address.
                        if (add_address_tv_szdq.getText().toString().equals("请选择省市区")) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "请选择省市区");
                            return;
                        }
                        if (StringUtils.isEmpty(invoice_xx_address)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "请填写详细地址");
                            return;
                        }
                        if (StringUtils.isEmpty(invoice_khh)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "请填写开户行");
                            return;
                        }
                        if (StringUtils.isEmpty(invoice_kh_zh)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "请填写开户账号");
                            return;
                        }
                        // The account must pass StringUtils.isBankCardNO as well as being
                        // non-empty.
                        if (!StringUtils.isBankCardNO(invoice_kh_zh)) {
                            ToastUitl.showShort(SetInvoiceInformationActivity.this, "开户账号不正确");
                            return;
                        } else {
                            map.put("status", status + "");
                            map.put("type", type + "");
                            map.put("name", invoice_name);
                            map.put("number", invoice_id_card);
                            map.put("mobile", invoice_lx_mobile);
                            // The region is sent as the concatenated label text, not as the
                            // separate city and county fields.
                            map.put("city", add_address_tv_szdq.getText().toString());
                            map.put("address", invoice_xx_address);
                            map.put("bank", invoice_khh);
                            map.put("bank_number", invoice_kh_zh);
                        }
                        break;
                    // Any other status sends nothing.
                    default:
                        return;
                }
                // Shared send for statuses 1 and 3: the map is wrapped into a request packet with
                // code 30028 and passed to the presenter. The reply arrives in
                // getSetInvoiceInformationSuc or getSetInvoiceInformationFail.
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(SetInvoiceInformationActivity.this, "30028", map));
                mPresenter.getSetInvoiceInformationData(PacketUtil.getRequestPacket(SetInvoiceInformationActivity.this, "30028", map));
            }
        });
        // The receipt settings are requested once per screen (code 30027, no parameters), and the
        // reply goes to getReceiptSuccess, which may switch off invoice kinds.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30027", null));
        mPresenter.getReceiptData(PacketUtil.getRequestPacket(this, "30027", null));
    }

    private void initDatas() {
        // Builds the picker, then fills the three region lists from the province_data.xml asset
        // using a SAX parser with XmlParserHandler.
        pwOptions = new OptionsPickerView(this);
        AssetManager am = getAssets();
        List<ProvinceModel> persons = null;
        try {
            InputStream inputStream = am.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            persons = handler.getDataList();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (persons != null && persons.size() > 0) {
            // Each ProvinceModel adds one entry to each of the three lists, which keeps them
            // index-aligned for the picker.
            for (ProvinceModel person : persons) {
                proList.add(person.getPickerViewText());
                cityList.add(person.getCityNameList());
                distrList.add(person.getDisNameList());
            }
        }
        pwOptions.setPicker(proList, cityList, distrList, true);
        pwOptions.setCyclic(false);
    }

    private void initGridView() {
        // One bean is built per title, in title order, so a cell's index matches its titles index.
        List<SetInvoiceInformationBean> mList = new ArrayList<>();
        for (String title : titles) {
            SetInvoiceInformationBean orderGroupBean = new SetInvoiceInformationBean();
            orderGroupBean.setTitle(title);
            mList.add(orderGroupBean);
        }
        mGridCommonAdapter = new CommonAdapter<SetInvoiceInformationBean>(SetInvoiceInformationActivity.this, mList, R.layout.item_set_invoice_information_grid) {
            @Override
            public void convert(ViewHolder holder, SetInvoiceInformationBean bean) {
                TextView set_invoice_information_one = (TextView) holder.getView(R.id.item_set_invoice_information_tv);
                // The selected cell gets the highlight style and the others the normal style.
                // notifyDataSetChanged after each accepted tap redraws every cell, so only one
                // stays highlighted.
                if (holder.getPosition() == position) {
                    set_invoice_information_one.setBackgroundResource(R.drawable.set_invoice_information_btn);
                    set_invoice_information_one.setTextColor(ContextCompat.getColor(SetInvoiceInformationActivity.this, R.color.colorPrimary));
                } else {
                    set_invoice_information_one.setBackgroundResource(R.drawable.item_set_invoice_information_tv_nomal);
                    set_invoice_information_one.setTextColor(ContextCompat.getColor(SetInvoiceInformationActivity.this, R.color.mine_balance_text_heise));
                }
                set_invoice_information_one.setText(bean.getTitle());
            }
        };
        set_invoice_information_grid.setAdapter(mGridCommonAdapter);
        // The lambda's position parameter shadows the field, so the field is written through
        // SetInvoiceInformationActivity.this.position.
        set_invoice_information_grid.setOnItemClickListener((parent, view, position, id) -> {
            // The name and ID fields are cleared on every tap, including a tap on a kind that is
            // then refused.
            set_invoice_information_et_name.setText("");
            set_invoice_information_et_id_card.setText("");
            switch (position) {
                case 0:
                    // A refused kind leaves status, the highlight and the visible groups
                    // unchanged.
                    if (dz_fp.equals("no")) {
                        ToastUitl.showShort(SetInvoiceInformationActivity.this, "暂不支持电子发票");
                        return;
                    }
                    SetInvoiceInformationActivity.this.position = position;
                    // Grid index 0 becomes status 2 (electronic).
                    status = position + 2;
                    mGridCommonAdapter.notifyDataSetChanged();
                    set_invoice_information_ll_bottom_all.setVisibility(View.VISIBLE);
                    set_invoice_information_ll_bottom_all_two.setVisibility(View.GONE);
                    set_invoice_information_radio_btn_gr.setVisibility(View.VISIBLE);
                    set_invoice_information_radio_btn_dw.setVisibility(View.VISIBLE);
                    set_invoice_information_radio_btn_gr.setChecked(true);
                    set_invoice_information_radio_btn_dw.setChecked(false);
                    set_invoice_information_ll_spr.setVisibility(View.VISIBLE);
                    // Returns instead of breaking, so the hide step after the switch is skipped
                    // and set_invoice_information_ll_spr stays visible.
                    return;
                case 1:
                    SetInvoiceInformationActivity.this.position = position;
                    // Grid index 1 becomes status 1 (ordinary VAT).
                    status = position;
                    mGridCommonAdapter.notifyDataSetChanged();
                    set_invoice_information_ll_bottom_all.setVisibility(View.GONE);
                    set_invoice_information_ll_bottom_all_two.setVisibility(View.VISIBLE);
                    set_invoice_information_radio_btn_gr.setVisibility(View.VISIBLE);
                    set_invoice_information_radio_btn_dw.setVisibility(View.VISIBLE);
                    // Checking the personal button fires onCheckedChangeListener only if the
                    // checked button actually changes, which resets type to 1.
                    set_invoice_information_radio_btn_gr.setChecked(true);
                    set_invoice_information_radio_btn_dw.setChecked(false);
                    break;
                case 2:
                    if (zy_fp.equals("no")) {
                        ToastUitl.showShort(SetInvoiceInformationActivity.this, "暂不支持专用发票");
                        return;
                    } else {
                        SetInvoiceInformationActivity.this.position = position;
                        // Grid index 2 becomes status 3 (special).
                        status = position + 1;
                        mGridCommonAdapter.notifyDataSetChanged();
                        set_invoice_information_ll_bottom_all.setVisibility(View.VISIBLE);
                        set_invoice_information_ll_bottom_all_two.setVisibility(View.VISIBLE);
                        // The personal button is hidden and the company button checked, which
                        // through onCheckedChangeListener sets type 2 and swaps the hints.
                        set_invoice_information_radio_btn_gr.setVisibility(View.GONE);
                        set_invoice_information_radio_btn_dw.setVisibility(View.VISIBLE);
                        set_invoice_information_radio_btn_dw.setChecked(true);
                    }
                    break;
                default:
                    return;
            }
            // Reached only for grid positions 1 and 2.
            set_invoice_information_ll_spr.setVisibility(View.GONE);
        });
    }

    //单选按钮
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.set_invoice_information_radio_btn_gr:
                    type = 1;
                    set_invoice_information_et_name.setHint("请填写您的姓名");
                    set_invoice_information_et_id_card.setHint("请填写您的身份证号");
                    break;
                case R.id.set_invoice_information_radio_btn_dw:
                    type = 2;
                    set_invoice_information_et_name.setHint("请填写单位名称");
                    set_invoice_information_et_id_card.setHint("请填写纳税人识别号");
                    break;
                // An unknown id, such as the -1 a RadioGroup reports when its selection is
                // cleared, leaves type, hints and text unchanged.
                default:
                    return;
            }
            set_invoice_information_et_name.setText("");
            set_invoice_information_et_id_card.setText("");
        }
    };

    /**
     * Passes the saved invoice's status, type and id back to the caller as fp_status, fp_type and
     * fp_id with RESULT_OK, then closes the screen with its exit animation.
     */
    @Override
    public void getSetInvoiceInformationSuc(SetInvoiceInformationBean setInvoiceInformationBean) {
        Intent intent = new Intent();
        intent.putExtra("fp_status", setInvoiceInformationBean.getStatus());
        intent.putExtra("fp_type", setInvoiceInformationBean.getType());
        intent.putExtra("fp_id", setInvoiceInformationBean.getId());
        LogFxs.e("pack_no发票", "Status" + setInvoiceInformationBean.getStatus()
                + "Type" + setInvoiceInformationBean.getType() + "ID" + setInvoiceInformationBean.getId());
        setResult(RESULT_OK, intent);
        finish();
        fininshActivityAnim();
    }

    /**
     * Shows the presenter's error text and keeps the screen open, so the user can correct the
     * fields and submit again.
     */
    @Override
    public void getSetInvoiceInformationFail(String message) {
        ToastUitl.showShort(this, message);
    }

    /**
     * Progress dialog hooks the presenter calls around its requests.
     */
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
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getReceiptSuccess(SetInvoiceInformationBean setInvoiceInformationBean) {
        // The receipt list is read by fixed index: 2 gates zy_fp (grid position 2), 1 gates dz_fp
        // (grid position 0), 0 gates pt_fp (checked on submit for status 1). Only the string "0"
        // disables an option; any other value leaves the flag at "yes". The list needs at least
        // three entries.
        if (setInvoiceInformationBean.getReceipt().get(2).equals("0")) {
            zy_fp = "no";
        }
        if (setInvoiceInformationBean.getReceipt().get(1).equals("0")) {
            dz_fp = "no";
        }
        if (setInvoiceInformationBean.getReceipt().get(0).equals("0")) {
            pt_fp = "no";
        }
    }

    /**
     * A failed receipt request leaves all three flags at "yes", so every invoice kind stays
     * selectable.
     */
    @Override
    public void getReceiptFail(String message) {
        ToastUitl.showShort(this, message);
    }

}
