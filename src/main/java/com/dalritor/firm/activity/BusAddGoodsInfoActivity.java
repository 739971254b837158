/*
 * Screen for adding, editing and deleting one goods item, with a name, a price, a special-offer
 * switch and pictures held in a picture fragment. The launching intent picks the mode: type 2 is
 * edit mode, which loads the item's images and fields and shows the delete button, and any other
 * value is add mode. Submit and delete send requests with codes 9 (add), 11 (update) and 10
 * (delete). HttpBack switches on the same codes to return result codes 2, 3 and 1, passing back
 * the caller's index values. A price watcher keeps the price field in a fixed two-decimal form
 * while the user types.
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
import com.dalritor.firm.bean.DishInfoList;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;
import com.dalritor.firm.view.KySwitch;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class BusAddGoodsInfoActivity extends BaseActivity {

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

    private String goodsPicUrlStr;
    private String goodsPicUrlStrMin;
    /**
     * Mode flag read from the intent; 2 means edit, and it later picks both the submit path and
     * the request code.
     */
    int type =0;
    /**
     * index, indexPage and indexPosition are not used for any lookup here; they are only copied
     * back into the result intent so the calling screen can find the item it listed.
     */
    int index=0;

    int indexPage=0;
    int indexPosition=0;

    private PictureAddFragment frag;

    private String p_type_code;
    private String type_code;
    private String minPhotoName;
    /**
     * Special-offer flag as 0 or 1; it starts at 0 in add mode, is preset from the item in edit
     * mode, and is sent as the "special" value.
     */
    private int switchButton;

    ArrayList<ImageItem> data = new ArrayList<ImageItem>();
    DishInfoList dishInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add_goods, true);
        ViewUtils.inject(this);
        setTitle("添加商品");
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        index = intent.getIntExtra("index",0);

        indexPage = intent.getIntExtra("indexPage",0);

        if(type==2){
            dishInfoList = (DishInfoList) intent.getSerializableExtra("data");
            List<String> tempData = new ArrayList<String>();
            // The stored max path is a '#'-joined list, so "a.jpg#b.jpg" becomes two ImageItems;
            // an empty path leaves the list empty and the fragment starts with no pictures.
            if(!TextUtils.isEmpty(dishInfoList.photo_max_path)){
                tempData.clear();
                tempData.addAll(Arrays.asList(dishInfoList.photo_max_path.split("#")));
            }

            for(String imgurl:tempData){
                data.add(new ImageItem(mContext,imgurl));
            }

            // indexPosition is only read in edit mode, since only the edit and delete results send
            // it back.
            indexPosition = intent.getIntExtra("indexPosition",0);
            // The '#'-separated small-image names, handed to the fragment below.
            if(!"".equals(dishInfoList.photo_min_path))
                minPhotoName = dishInfoList.photo_min_path;
            // Delete is only offered in edit mode, because deleteHttp needs the id of the loaded
            // item.
            mBtnDelete.setVisibility(View.VISIBLE);
        }
        p_type_code = intent.getStringExtra("p_type_code");
        type_code = intent.getStringExtra("type_code");

        // A fragment already attached to the container is reused; the image lists are handed over
        // only when a new one is created, while the upload folders below are set in either case.
        frag =  (PictureAddFragment) fm
                .findFragmentById(R.id.picture_add);
        if (frag == null) {
            frag = PictureAddFragment.newInstance();
            frag.setmListData(data);
            // A null minPhotoName gives an empty list instead of a failed split; "x.jpg#y.jpg"
            // gives two entries.
            frag.setMinPictureData(new ArrayList<String>(Arrays.asList(minPhotoName == null ? new String[0] : minPhotoName.split("#"))));
            frag.setType(1);
            fm.beginTransaction().add(R.id.picture_add, frag).commit();
        }
        frag.setOss_upload_dir_path("firm/");
        frag.setOss_upload_dir_path_min("firm_head/");
        // Edit mode fills the fields here, before the price watcher is registered, so the stored
        // money value is shown unchanged and is only reformatted after the first edit.
        if(type==2) {
            // The name is decoded here because submitGoods encodes it before sending.
            mEtGoodsName.setText(CommUtils.decode(dishInfoList.name));
            mEtGoodsPrice.setText(dishInfoList.money);
            if ("1".equals(dishInfoList.special)) {
                switchButton = 1;
            } else {
                switchButton = 0;
            }
        }
        if(switchButton==0) {
            mKySwitch.setValue(KySwitch.OFF);
        }else {
            mKySwitch.setValue(KySwitch.ON);
        }
        mKySwitch.setOnSwitchChangedListener(new KySwitch.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(View view, int value) {
                if(value==KySwitch.OFF) {
                    switchButton = 0;
                }else {
                    switchButton = 1;
                }
            }
        });

        // Treats the digits as a cent amount that shifts left as the user types. Traced from
        // "0.00": typing 5 gives "0.005", the dot is dropped to "0005", leading zeros are cut down
        // to three digits as "005", and the dot goes back in to give "0.05"; typing 1 then gives
        // "0.51", and typing 2 gives "5.12". Deleting from "5.12" leaves "51", which is padded to
        // "051" and shown as "0.51".
        mEtGoodsPrice.addTextChangedListener(new TextWatcher() {
            private boolean isChanged = false;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again; the flag makes that nested call return
                // at once instead of reformatting over and over.
                if(isChanged){
                    return;
                }
                String str = s.toString();
                isChanged = true;
                String cuttedStr = str;
                // Only the last dot is removed, scanning from the end, so the digits that are left
                // give the amount in cents.
                for(int i=str.length()-1;i>=0;i--){
                    char c = str.charAt(i);
                    if('.' == c){
                        cuttedStr = str.substring(0,i)+str.substring(i+1);
                        break;
                    }
                }
                int NUM = cuttedStr.length();
                int zeroIndex = -1;
                // Finds the first non-zero digit, but never cuts past the third digit from the
                // end, so at least three digits remain to form "x.yy".
                for(int i=0 ; i< NUM - 2; i++){
                    if(cuttedStr.charAt(i)!='0'){
                        zeroIndex = i;
                        break;
                    }else if(i == NUM - 3){
                        zeroIndex = i;
                        break;
                    }
                }
                if(zeroIndex != -1){
                    cuttedStr = cuttedStr.substring(zeroIndex);
                }
                // Short input is padded to three digits, so "" becomes "0.00" and "7" becomes
                // "0.07".
                while(cuttedStr.length()<3){
                    cuttedStr = "0" + cuttedStr;
                }
                cuttedStr = cuttedStr.substring(0,cuttedStr.length() - 2) + "." + cuttedStr.substring(cuttedStr.length() - 2);
                mEtGoodsPrice.setText(cuttedStr);
                // The cursor goes back to the end so the next digit typed is appended to the
                // amount.
                mEtGoodsPrice.setSelection(mEtGoodsPrice.length());
                isChanged = false;
            }
        });
    }

    @OnClick({R.id.btn_insure,R.id.btn_delete})
    public void btnClick(View v){
        switch (v.getId()){
            case R.id.btn_insure:
                // Edit mode sends an update and any other mode sends a new item, and the argument
                // also picks the request code in submitGoods.
                if(type==2){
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

    private void showDelete() {
        // Confirmation dialog; only OK goes on to the delete request, and both buttons close the
        // dialog first.
        final Dialog dialog = new Dialog(mContext,R.style.dialogFloating);
        dialog.setContentView(R.layout.dialog_bus_delete_goods);
        Window window =dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Button  btnOK = (Button) window.findViewById(R.id.btn_ok);
        Button  btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteHttp();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    
    
    private void submitGoods(int types) {
        // 商品名称不能为空
        String goodsName = mEtGoodsName.getText().toString().trim();
        // 商品价格不能为空
        String goodsPrice = mEtGoodsPrice.getText().toString().trim();
        StringBuffer  maxImgName = new StringBuffer();
        ArrayList<File> files = new ArrayList<File>();
        // In add mode the image names come from the local files' names, joined by '#' in list
        // order; for paths ending in x.jpg and y.png this gives "x.jpg#y.png". In edit mode the
        // fragment supplies the max name string itself.
        if(types==1) {
            for (int i = 0; i < frag.getListData().size(); i++) {
                files.add(new File((frag.getListData().get(i).getImagePath())));
                if (i == 0) {
                    maxImgName.append(files.get(0).getName());
                } else {
                    maxImgName.append("#").append(files.get(i).getName());
                }
            }
            goodsPicUrlStr = maxImgName.toString();
            goodsPicUrlStrMin = frag.getMinImgName();
        }else{
            goodsPicUrlStr = frag.getMaxImgName();
            goodsPicUrlStrMin = frag.getMinImgName();
        }
        // Checks run in this order: images, then name, then price, and only the first failure is
        // shown as a toast; nothing is sent until all three pass.
        if("".equals(goodsPicUrlStr)||goodsPicUrlStr==null){
            CommUtils.showToast(mContext, "请添加商品图片");

        }else {
            if (ValidateUtils.isEmpty(goodsName)) {
                CommUtils.showToast(mContext, "请填写商品名称");
            } else if (ValidateUtils.isEmpty(goodsPrice)) {
                CommUtils.showToast(mContext, "请填写商品单价");
            } else {

                JSONObject jsonObject = new JSONObject();
                JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
                JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
                JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
                // A new item is filed under the type codes passed in by the intent, while an
                // update identifies the existing item by its id instead.
                if(types==1) {
                    JsonHelper.put(jsonObject, "p_type_code", p_type_code);
                    JsonHelper.put(jsonObject, "type_code", type_code);
                }else{
                    JsonHelper.put(jsonObject, "id", dishInfoList.id);
                }
                JsonHelper.put(jsonObject, "name", CommUtils.encode(goodsName));
                JsonHelper.put(jsonObject, "money", goodsPrice);
                JsonHelper.put(jsonObject, "photo_max_path", goodsPicUrlStr);
                JsonHelper.put(jsonObject, "photo_min_path", goodsPicUrlStrMin);
                JsonHelper.put(jsonObject, "special", switchButton + "");
                System.out.println("jsonObject==" + jsonObject);
                if(types==1) {
                    // The request code given here (9 for add, 11 for update) is the code
                    // HttpBack.onSuccess switches on.
                    CustomApplication.HttpClient.networkHelper("adddishInfofirm", jsonObject, 9, true, new HttpBack(), mContext);
                }else{
                    CustomApplication.HttpClient.networkHelper("upatedishInfofirm", jsonObject, 11, true, new HttpBack(), mContext);

                }
            }
        }
    }

    /**
     * Both the submit and the delete requests use this callback, and it tells them apart only by
     * the request code.
     */
    public class HttpBack implements CopyOfNetworkHelper.HttpCallback{

        @Override
        public void onSuccess(JSONObject result, int code) {
            switch (code){
                case 9:
                    CommUtils.showToast(mContext,"发布新商品成功");
                    // The returned item takes its id and both photo paths from the server
                    // response, and its name, price and special flag from the current fields, so
                    // the caller can show it without reloading.
                    DishInfoList newDishInfo = new DishInfoList();
                    newDishInfo.c_firm_id = CustomApplication.getBusUserinfo().firm_id;
                    newDishInfo.id = result.optString("id");
                newDishInfo.money = mEtGoodsPrice.getText().toString().trim();
                newDishInfo.name = mEtGoodsName.getText().toString().trim();
                newDishInfo.special = switchButton+"";
                newDishInfo.photo_min_path = result.optString("photo_min_path");
                newDishInfo.photo_max_path = result.optString("photo_max_path");

                Intent intent = new Intent();
                intent.putExtra("index",index);
                intent.putExtra("indexPage",indexPage);
                intent.putExtra("data",newDishInfo);
                // Result codes tell the caller what happened: 2 for added, 1 for deleted, 3 for
                // edited.
                setResult(2,intent);
                finish();
                    break;
                case 10:
                    CommUtils.showToast(mContext,"删除商品成功");
                    Intent deleteIntent = new Intent();
                    deleteIntent.putExtra("index",index);
                    deleteIntent.putExtra("indexPage",indexPage);
                    deleteIntent.putExtra("indexPosition",indexPosition);
                    setResult(1,deleteIntent);
                    finish();
                    break;
                case 11:
                    CommUtils.showToast(mContext,"编辑商品成功");
                    DishInfoList editedDishInfo = new DishInfoList();
                    editedDishInfo.c_firm_id = CustomApplication.getBusUserinfo().firm_id;
                    // The edited item keeps the id it was loaded with, since the update response
                    // is only read for the photo paths.
                    editedDishInfo.id = dishInfoList.id;
                    editedDishInfo.money = mEtGoodsPrice.getText().toString().trim();
                    editedDishInfo.name = mEtGoodsName.getText().toString().trim();
                    editedDishInfo.special = switchButton+"";
                    editedDishInfo.photo_min_path = result.optString("photo_min_path");
                    editedDishInfo.photo_max_path = result.optString("photo_max_path");

                    Intent editIntent = new Intent();
                    editIntent.putExtra("index",index);
                    editIntent.putExtra("indexPage",indexPage);
                    editIntent.putExtra("indexPosition",indexPosition);
                    editIntent.putExtra("data",editedDishInfo);
                    setResult(3,editIntent);
                    finish();
                    break;
            }

        }

        @Override
        public void onFailure(int code) {

        }

        @Override
        public void onSucessData(int code) {

        }
    }

    /**
     * Sends the id of the item loaded in edit mode with request code 10, which HttpBack turns into
     * the delete result.
     */
    public void deleteHttp(){
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject,"id",dishInfoList.id);
        CustomApplication.HttpClient.networkHelper("datedishInfofirm", jsonObject, 10, true, new HttpBack(), mContext);
    }
}
