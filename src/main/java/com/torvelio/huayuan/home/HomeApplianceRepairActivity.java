/*
 * Collects a home-appliance repair request and submits it with optional photos. The appliance type
 * comes back as a result from SelectElectricActivity. The province, city and district come from a
 * three-level OptionsPickerView filled by parsing the bundled province_data.xml asset. Photos are
 * picked with Matisse after a camera and storage permission request, which an EventBus
 * "selectPhoto" string starts. On submit, isSubmit checks the form, a worker thread compresses the
 * photos into files, and the main-thread handler then builds the request map and passes it with
 * the files to the presenter.
 */
package com.torvelio.huayuan.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.adapter.SelectPhotoAdapter;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;
import com.torvelio.huayuan.home.bean.ProvinceModel;
import com.torvelio.huayuan.home.presenter.HomeApplianceRepairPresenter;
import com.torvelio.huayuan.home.view.HomeApplianceRepairView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.XmlParserHandler;
import com.torvelio.huayuan.widgets.pickerview.OptionsPickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 *家电维修页面
 */

public class HomeApplianceRepairActivity extends BaseActivity<HomeApplianceRepairPresenter> implements FcPermissionsCallbacks, HomeApplianceRepairView {
    /**紧急服务电话*/
    @BindView(R.id.lr_right)
    LinearLayout lr_right;
    /**紧急服务按钮*/
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**家电类型的id号*/
    private String cat_item_id="";
    /**家电类型*/
    @BindView(R.id.select_dq_tv)
    TextView select_dq_tv;
    /**选择家电类型*/
    @BindView(R.id.jdwx_ll_xzdq)
    LinearLayout jdwx_ll_xzdq;
    /**联系人*/
    @BindView(R.id.appliance_repair_et_name)
    EditText appliance_repair_et_name;
    /**手机号码*/
    @BindView(R.id.appliance_repair_et_phone)
    EditText appliance_repair_et_phone;
    /**所在地区*/
    @BindView(R.id.add_address_lr_xzdq)
    LinearLayout add_address_lr_xzdq;
    /**所在地区的文字*/
    @BindView(R.id.add_address_tv_szdq)
    TextView add_address_tv_szdq;
    /**
     * Three-level picker. It is created inside initDatas, so its listener, labels and title can
     * only be set after initDatas has run.
     */
    private OptionsPickerView pwOptions;
    /**省份*/
    private List<String> proList;
    /**城市*/
    private List<List<String>> cityList;
    /**地区集合*/
    private List<List<List<String>>> distrList;
    /**地区*/
    private String province;
    /**
     * Set together with province and county by the picker listener and null until a region is
     * chosen; handler message 1 puts all three into the request map as they are.
     */
    private String city;
    private String county;
    /**详细地址*/
    @BindView(R.id.appliance_repair_et_address)
    EditText appliance_repair_et_address;
    /**电器描述*/
    @BindView(R.id.appliance_repair_et_ms)
    EditText appliance_repair_et_ms;
    /**提交*/
    @BindView(R.id.appliance_repair_tv_tj)
    TextView appliance_repair_tv_tj;


    @BindView(R.id.rv_check_photo)
    RecyclerView mRvCheckPhoto;//选择图片

    /**
     * Holds a null placeholder as its last element for the add-photo cell, so the real photos are
     * the first size()-1 entries; the compress loop, is_img and the maxPhoto limit all rely on
     * this.
     */
    private LinkedList<Uri> mSelectPhotos;//选择的照片集合
    private SelectPhotoAdapter mSelectPhotoAdapter;

    /**
     * Cleared and refilled by the worker thread on each submit, then read by handler message 1,
     * which is posted only after the loop ends.
     */
    private List<File> files;//压缩后的图片文件



    /**
     * 初始化数据
     */
    private void initDatas() {
        pwOptions = new OptionsPickerView<String>(this);
        //解析省市区数据
        List<ProvinceModel> list = null; // 存储解析出来的数据
        AssetManager asset = getAssets();
        // Any failure while opening or parsing the asset is caught and printed, and list stays
        // null. The picker is then set up with empty lists instead of the activity crashing.
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            list = handler.getDataList();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Each province adds one entry to all three lists, so index i of proList, cityList and
        // distrList belongs to the same province; the selection listener depends on this
        // alignment.
        if (null != list && !list.isEmpty()) {
            for (ProvinceModel model: list){
                proList.add(model.getPickerViewText());
                cityList.add(model.getCityNameList());
                distrList.add(model.getDisNameList());
            }
        }

        //三级联动
        pwOptions.setPicker(proList, cityList, distrList, true);
        //不循环滚动
        pwOptions.setCyclic(false);
    }

    private void initRecyclerView() {
        // The single null entry is the add-photo cell; onActivityResult inserts new photos in
        // front of it so it stays last.
        mSelectPhotos = new LinkedList<>();
        //添加默认的一个加号
        mSelectPhotos.add(null);
        mSelectPhotoAdapter = new SelectPhotoAdapter(this, mSelectPhotos, R.layout.item_select_photo);
        mRvCheckPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mRvCheckPhoto.setAdapter(mSelectPhotoAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeappliance_repair;
    }

    @Override
    public void initPresenter() {
        mPresenter=new HomeApplianceRepairPresenter(this);
    }

    @Override
    public void initView() {

        setTitle("家电维修");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.recycl_phone_green);
        initRecyclerView();
        files=new ArrayList<>();
        lr_right.setClickable(true);
        lr_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and needs no permission.
                intent.setData(Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
            }
        });
        jdwx_ll_xzdq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Request code 11 is matched in onActivityResult, where the chosen type's name and
                // id are read back.
                startActivityForResult(SelectElectricActivity.class,null,11     );
            }
        });
        add_address_lr_xzdq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                TUtil.hideInputSoft(HomeApplianceRepairActivity.this,v);
                pwOptions.show();
            }
        });
        // The three lists must exist before initDatas, which adds to them; in the other order the
        // first add would throw.
        distrList = new ArrayList<List<List<String>>>();
        cityList = new ArrayList<List<String>>();
        proList = new ArrayList<String>();
        initDatas();
        // Registered after initDatas because pwOptions is only created there. For example,
        // positions (2, 0, 3) give proList[2], cityList[2][0] and distrList[2][0][3], joined with
        // no separator into the label.
        pwOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            province=proList.get(options1);
            city= cityList.get(options1).get(option2);
            county = distrList.get(options1).get(option2).get(options3);
            String str = proList.get(options1)+cityList.get(options1).get(option2)+distrList.get(options1).get(option2).get(options3);
            add_address_tv_szdq.setText(str);
            add_address_tv_szdq.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.addaddress_color));
        });
        pwOptions.setLabels("","");
        pwOptions.setTitle("选择城市");

        appliance_repair_tv_tj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                TUtil.hideInputSoft(HomeApplianceRepairActivity.this,v);
                if(isSubmit()){
                    Thread thread = new Thread( () -> {
                        files.clear();
                        // Stops one short of the size to skip the trailing null placeholder. With
                        // two photos the list is [p2, p1, null] and two files are produced.
                        for (int i=0;i<mSelectPhotos.size()-1;i++){

                            files.add(CompressHelper.getDefault(HomeApplianceRepairActivity.this).compressToFile(mSelectPhotos.get(i)));


                        }
                        // Sent from the worker only after every photo is compressed, so message 1
                        // sees the complete files list.
                        handler.sendEmptyMessage(1);

                    });

                    // Message 0 is queued before the worker starts, so on the shared main queue
                    // the progress dialog always comes before message 1.
                    handler.sendEmptyMessage(0);
                    thread.start();
                }

            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0:
                    startProgressDialog("正在压缩图片");
                    break;

                case 1:
                    // Closes the compression dialog before the presenter is called, since the
                    // presenter may open its own loading dialog through showLoading.
                    stopLoading();
                    HashMap<String,String> mapS = new HashMap<>();
                    mapS.put("item_cate_id",cat_item_id);
                    mapS.put("person",appliance_repair_et_name.getText().toString());
                    mapS.put("mobile",appliance_repair_et_phone.getText().toString());
                    mapS.put("province",province);
                    mapS.put("city",city);
                    mapS.put("country",county);
                    mapS.put("address",appliance_repair_et_address.getText().toString());
                    mapS.put("info",appliance_repair_et_ms.getText().toString());
                    String img="";
                    // size()-1 is the photo count without the placeholder: 0 photos gives is_img
                    // 0, and any photos give 1.
                    if (mSelectPhotos.size()-1==0){
                        img="0";
                    }
                   else {
                        LogFxs.e("图片数量",(mSelectPhotos.size()-1)+"");
                        img="1";
                    }
                    mapS.put("is_img",img);
                    LogFxs.e("pack_no",PacketUtil.getRequestPacket(HomeApplianceRepairActivity.this,"20003",mapS));
                    mPresenter.getApplianceRepairData(PacketUtil.getRequestPacket(HomeApplianceRepairActivity.this,"20003",mapS),files);//提交
                    break;
                default:
                    break;

            }

        }

    };


    private boolean isSubmit() {
        String str;
        // Checks run in form order and stop at the first missing or invalid value, whose message
        // is shown; only a form that passes all of them returns true.
        if(StringUtils.isEmpty(cat_item_id)){
            str="请选择维修电器";
        }
        else if(StringUtils.isEmpty(appliance_repair_et_name.getText().toString())){
            str="请填写联系人";
        }else if(StringUtils.isEmpty(appliance_repair_et_phone.getText().toString())){
            str="请填写手机号";
        }
        else if(!StringUtils.isMobileNO(appliance_repair_et_phone.getText().toString())){
            str="填写手机号格式不正确";
        }
        else if(add_address_tv_szdq.getText().toString().equals("请选择省市区")){
            str="请选择省市区";
        }else if(StringUtils.isEmpty(appliance_repair_et_address.getText().toString())){
            str="请填写详细地址";
        }else if(StringUtils.isEmpty(appliance_repair_et_ms.getText().toString())){
            str="请填写电器描述";
        } else {
            return true;
        }
        ToastUitl.showShort(this, str);
        return false;
    }

    /**
     * Uses request code 1. The answer comes back through onRequestPermissionsResult, which hands
     * it to FcPermissions to call onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermission() {
        // 调用该方法进行权限请求
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Overwritten on each grant; the starting value of 9 matches the total photo cap.
     */
    private int maxPhoto = 9;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // size() includes the placeholder. With three photos already chosen the list has 4
        // entries, so 10 - 4 = 6 more may be picked and the total stays at 9.
        maxPhoto = 10 - mSelectPhotos.size();
        // forResult(23) is matched in onActivityResult, which appends the returned URIs.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.torvelio.huayuan.fileprovider"))
                .forResult(23);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used, so cancelling either picker leaves the photos and the
        // appliance type unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                //从相册中选择的
                List<Uri> uris = Matisse.obtainResult(data);
                for (Uri uri : uris) {
                    // addFirst keeps the null placeholder last: picking [a, b] onto [x, null]
                    // gives [b, a, x, null].
                    mSelectPhotos.addFirst(uri);//添加到集合
                }
                //刷新界面
                mSelectPhotoAdapter.notifyDataSetChanged();
            }
            if(requestCode==11){
                // The type name only changes the label; cat_item_id is what isSubmit checks first
                // and what is sent as item_cate_id.
                select_dq_tv.setText(data.getStringExtra("selectsuccess_dq"));
                select_dq_tv.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.jdwx_text_heise));
                cat_item_id=data.getStringExtra("selectsuccess_dq_id");
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限回调结果交给FcPermissions处理
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * EventBus
     *
     * @param event event
     */
    public void onEventMainThread(String event) {
        // greenrobot EventBus delivers onEventMainThread on the main thread. Only the
        // "selectPhoto" string starts the permission request, which opens the Matisse picker once
        // granted.
        if (event.equals("selectPhoto")) {
            requestPermission();
        }
    }

    @Override
    public void getHomeApplianceRepairBeanFail(String message) {
        ToastUitl.showShort(this,message);
    }

    @Override
    public void getHomeApplianceRepairSuccess(ApplianceRepairBean applianceRepairBean) {
        ToastUitl.showShort(this,"提交成功");
        finish();
        fininshActivityAnim();
        // Tells EventBus subscribers of LoginEventBean about the successful submit, passing the
        // value 3.
        EventBus.getDefault().post(new LoginEventBean((byte) 3));
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
