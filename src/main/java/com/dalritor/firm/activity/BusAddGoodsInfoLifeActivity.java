/*
 * Runs the screen that adds, edits or deletes a life-category goods item, stored on the server as
 * a dish record. onCreate reads the launch Intent, where type 2 means edit. In edit mode the
 * passed DishInfo fills the form, and its "#"-separated photo paths seed the lists handed to
 * PictureAddFragment, which manages the pictures. The confirm button calls submitGoods, which
 * validates the form and posts addDish (tag 9) or upateDish (tag 11). The delete button opens a
 * dialog that posts delDish (tag 10), and HttpBack maps each tag to a toast, a result code and
 * finish().
 */
package com.dalritor.firm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.DishInfoListBean;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;
import com.dalritor.firm.view.KySwitch;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * [添加生活类商品]
 */
public class BusAddGoodsInfoLifeActivity extends BaseActivity{

    @ViewInject(R.id.et_input_goods_name)
    private EditText mEtGoodsName;
    @ViewInject(R.id.et_input_goods_price)
    private EditText mEtGoodsPrice;
    @ViewInject(R.id.btn_delete)
    private Button mBtnDelete;
    @ViewInject(R.id.btn_insure)
    private Button mBtnInsure;
    @ViewInject(R.id.tb_tejia)
    private KySwitch mKySwitch;
    /**
     * Only ever 0 or 1, set from the edited item and then by the switch listener, and sent as the
     * "special" string.
     */
    private int isSpecial;//是否特价
    @ViewInject(R.id.desc)
    private EditText desc;
    private String strDesc;
    private PictureAddFragment frag;
    /**
     * Set only when type is 2; the edit submit and deleteHttp read its c_dish_id.
     */
    DishInfoListBean.DishInfo mDishInfo;
    int type = 0;//2:编辑
    private String type_code; //分类
    private String p_type_code;//父分类
    int index = 0;
    int indexPage = 0;
    int indexPosition = 0;
    /**
     * One ImageItem per "#"-separated max path of the edited item; handed to the fragment only
     * when onCreate creates a new one.
     */
    ArrayList<ImageItem> data = new ArrayList<>();
    /**
     * Min-size picture names of the edited item, split the same way as the max paths.
     */
    ArrayList<String> minPictureData = new ArrayList<>();

    /**
     * Both hold "#"-joined names and are refilled by submitGoods just before each request is
     * built.
     */
    private String goodsPicUrlStr;//最大图片
    private String goodsPicUrlStrMin;//最小图片
    private String minPhotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add_goods, true);
        // Must run after setContentView so the @ViewInject fields and the @OnClick handler bind to
        // views of the inflated layout.
        ViewUtils.inject(this);
        setTitle("添加商品");
        Intent intent = this.getIntent();
        type = intent.getIntExtra("type",0);
        index = intent.getIntExtra("index",0);
        indexPage = intent.getIntExtra("indexPage",0);
        if(type == 2){
            mDishInfo = (DishInfoListBean.DishInfo) intent.getSerializableExtra("data");
            List<String> maxPictureUrls = new ArrayList<>();
            // A stored path like "a.jpg#b.jpg" yields two ImageItems, while an empty path leaves
            // the list empty.
            if(!TextUtils.isEmpty(mDishInfo.photo_max_path)) {
                maxPictureUrls.clear();
                maxPictureUrls.addAll(Arrays.asList(mDishInfo.photo_max_path.split("#")));
            }
            for (String imgurl:maxPictureUrls) {
                data.add(new ImageItem(mContext, imgurl));
            }
            indexPosition = intent.getIntExtra("indexPosition",0);
            if(!TextUtils.isEmpty(mDishInfo.photo_min_path)){
                minPhotoName = mDishInfo.photo_min_path.split("#")[0];
                minPictureData.clear();
                minPictureData.addAll(Arrays.asList(mDishInfo.photo_min_path.split("#")));
            }
            mBtnDelete.setVisibility(View.VISIBLE);
        }
        p_type_code = intent.getStringExtra("p_type_code");
        type_code = intent.getStringExtra("type_code");
        // A fragment found here was not given the lists or setType again; only the upload
        // directories below are set on both paths.
        frag = (PictureAddFragment)fm.findFragmentById(R.id.picture_add);
        if(frag == null){
            frag = PictureAddFragment.newInstance();
            frag.setmListData(data);
            frag.setMinPictureData(minPictureData);
            frag.setType(1);
            fm.beginTransaction().add(R.id.picture_add, frag).commit();
        }
        frag.setOss_upload_dir_path("firm/");
        frag.setOss_upload_dir_path_min("firm_head/");
        if(type == 2){
            // Names are stored encoded and decoded for display; submitGoods encodes again. Both
            // fields are filled before the price watcher is attached, so the stored money text is
            // shown without reformatting.
            mEtGoodsName.setText(CommUtils.decode(mDishInfo.name));
            mEtGoodsPrice.setText(mDishInfo.money);
            // The description stays locked when editing because an edit submits it as an empty
            // string.
            desc.setEnabled(false);
            if("1".equals(mDishInfo.special)){
                isSpecial = 1;
            }else{
                isSpecial = 0;
            }
        }
        // In add mode isSpecial is still 0 here, so the switch starts OFF.
        if (isSpecial == 0) {
            mKySwitch.setValue(KySwitch.OFF);
        } else {
            mKySwitch.setValue(KySwitch.ON);
        }
        mKySwitch.setOnSwitchChangedListener(new KySwitch.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(View view, int value) {
                if (value == KySwitch.OFF) {
                    isSpecial = 0;
                } else {
                    isSpecial = 1;
                }

            }
        });
        mEtGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // setText inside afterTextChanged fires this watcher again; the flag makes that nested
            // call return at once.
            private boolean isChanged = false;

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    return;
                }
                String str = s.toString();
                isChanged = true;
                // 去掉小数点，把输入的数字当作分，重新格式化为两位小数
                String cuttedStr = str;
                // Scans from the end and breaks on the first hit, so only the last '.' is removed.
                for (int i = str.length() - 1; i >= 0; i--) {
                    char c = str.charAt(i);
                    if ('.' == c) {
                        cuttedStr = str.substring(0, i) + str.substring(i + 1);
                        break;
                    }
                }
                // Finds the first non-zero digit but never goes past index NUM-3, so at least
                // three digits remain, e.g. "0012" becomes "012" and "0005" becomes "005".
                int NUM = cuttedStr.length();
                int zeroIndex = -1;
                for (int i = 0; i < NUM - 2; i++) {
                    if (cuttedStr.charAt(i) != '0') {
                        zeroIndex = i;
                        break;
                    } else if (i == NUM - 3) {
                        zeroIndex = i;
                        break;
                    }
                }
                if (zeroIndex != -1) {
                    cuttedStr = cuttedStr.substring(zeroIndex);
                }

                // Short inputs are padded, e.g. "1" becomes "001", so there are always two
                // fraction digits.
                while (cuttedStr.length() < 3) {
                    cuttedStr = "0" + cuttedStr;
                }

                // Typing 1, 2, 5 into an empty field: "1" -> "001" -> "0.01"; "0.012" -> "0012" ->
                // "012" -> "0.12"; "0.125" -> "0125" -> "125" -> "1.25". Backspace on "1.2" gives
                // "12" -> "012" -> "0.12".
                cuttedStr = cuttedStr.substring(0, cuttedStr.length() - 2) + "." + cuttedStr.substring(cuttedStr.length() - 2);

                // 设置新的文本
                mEtGoodsPrice.setText(cuttedStr);
                // Keeps the caret at the end after the replaced text.
                mEtGoodsPrice.setSelection(mEtGoodsPrice.length());
                isChanged = false;
            }
        });

    }

    @OnClick({R.id.btn_insure,R.id.btn_delete})
    public void btnClick(View view){
        switch (view.getId()){
            case R.id.btn_insure:
                // Mode 2 sends upateDish for the existing item; any other type adds a new one.
                if(type == 2){
                    submitGoods(2);
                }else{
                    submitGoods(1);
                }
                break;
            case R.id.btn_delete:
                showDelete();
                break;
        }
    }

    private void showDelete(){
        final Dialog dialog = new Dialog(mContext,R.style.dialogFloating);
        dialog.setContentView(R.layout.dialog_bus_delete_goods);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Button ok = (Button)window.findViewById(R.id.btn_ok);
        Button cancel = (Button)window.findViewById(R.id.btn_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request is sent.
                dialog.dismiss();

                deleteHttp();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void submitGoods(int types) {
        String goodsName = mEtGoodsName.getText().toString().trim();
        String goodsPrice = mEtGoodsPrice.getText().toString().trim();
        strDesc = desc.getText().toString().trim();
        StringBuffer maxImgName = new StringBuffer();

        ArrayList<File> files = new ArrayList<File>();
        // When adding, names come from the local picture paths: each file name is joined with "#",
        // e.g. two pictures give "a.jpg#b.jpg". An empty list gives "" and the picture toast
        // below.
        if(types == 1){
            for(int i =0;i<frag.getListData().size();i++){
                files.add(new File(frag.getListData().get(i).getImagePath()));
                if(i == 0){
                    maxImgName.append(files.get(0).getName());
                }else{
                    maxImgName.append("#").append(files.get(i).getName());
                }
            }
            goodsPicUrlStr =maxImgName.toString();
            goodsPicUrlStrMin =frag.getMinImgName();
        }else{
            // When editing, both name strings come from the fragment rather than from local files.
            goodsPicUrlStr =frag.getMaxImgName();
            goodsPicUrlStrMin =frag.getMinImgName();
        }
        // Checks run in order: pictures, name, price, then description when adding. The first
        // failure shows a toast and nothing is sent.
        if(!"".equals(goodsPicUrlStr)&&goodsPicUrlStr!=null) {
            if (ValidateUtils.isEmpty(goodsName)) {
                CommUtils.showToast(mContext, "请填写商品名称");
            } else if (ValidateUtils.isEmpty(goodsPrice)) {
                CommUtils.showToast(mContext, "请填写商品单价");
            } else {
                // The description is required and sent only when adding (types 1). An edit sends it
                // as an empty string.
                if (types == 1) {
                    if (ValidateUtils.isEmpty(strDesc)) {
                        CommUtils.showToast(mContext, "请填写商品详情");
                        return;
                    }
                } else {
                    strDesc = "";
                }
                JSONObject jsonObject = new JSONObject();
                JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
                JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
                JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
                JsonHelper.put(jsonObject, "name", CommUtils.encode(goodsName));
                JsonHelper.put(jsonObject, "money", goodsPrice);
                JsonHelper.put(jsonObject, "copy", "");
                JsonHelper.put(jsonObject, "desc", strDesc);
                JsonHelper.put(jsonObject, "photo_max_path", goodsPicUrlStr);
                JsonHelper.put(jsonObject, "photo_min_path", goodsPicUrlStrMin);
                JsonHelper.put(jsonObject, "special", isSpecial + "");
                // kind_code is passed through unchanged from the launch Intent.
                JsonHelper.put(jsonObject, "kind_code", this.getIntent().getStringExtra("kind_code"));
                // Adding also sends business_type and an empty days, while editing sends dishid
                // instead. The tag passed here comes back in HttpBack.onSuccess.
                if (types == 1) {
                    JsonHelper.put(jsonObject, "business_type", CustomApplication.getBusUserinfo().business_type);
                    JsonHelper.put(jsonObject, "days", "");
                    CustomApplication.HttpClient.networkHelper("addDish", jsonObject, 9, true, new HttpBack(), mContext);
                } else {
                    JsonHelper.put(jsonObject, "dishid", mDishInfo.c_dish_id);
                    CustomApplication.HttpClient.networkHelper("upateDish", jsonObject, 11, true, new HttpBack(), mContext);
                }
                System.out.println("jsonObject==" + jsonObject);
            }
        }else{
            CommUtils.showToast(mContext,"请添加商品图片");
        }
    }

    /**
     * Reads mDishInfo, which only edit mode sets; onCreate makes the delete button visible only in
     * that mode.
     */
    public void deleteHttp(){
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "dishid", mDishInfo.c_dish_id);
        JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
        JsonHelper.put(jsonObject, "kind_code", this.getIntent().getStringExtra("kind_code"));
        CustomApplication.HttpClient.networkHelper("delDish", jsonObject, 10, true, new HttpBack(), mContext);

    }

    /**
     * Result codes let the launching screen tell the outcomes apart: 2 after add, 1 after delete,
     * 3 after edit.
     */
    public class HttpBack implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject jsonObject, int tag) {
            switch (tag) {
                case 9://添加商品
                    CommUtils.showToast(mContext,"发布新商品成功");
                    setResult(2);
                    finish();
                    break;
                case 10://删除商品
                    CommUtils.showToast(mContext,"删除商品成功");
                    setResult(1);
                    finish();
                    break;
                case 11://编辑商品
                    CommUtils.showToast(mContext,"编辑商品成功");
                    setResult(3);
                    finish();
                    break;
            }
        }

        /**
         * No result is set here, so after a failed request the screen stays open with the input
         * kept.
         */
        @Override
        public void onFailure(int tag) {

        }

        @Override
        public void onSucessData(int tag) {

        }
    }
}
