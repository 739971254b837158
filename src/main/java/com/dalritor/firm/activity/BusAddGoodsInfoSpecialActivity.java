/*
 * Screen for adding a goods item, or for editing or deleting one when the intent's type is 2.
 * onCreate reads the intent extras. In edit mode it splits the item's '#'-joined photo paths into
 * lists for PictureAddFragment, fills the fields and shows the delete button. It also attaches a
 * price formatter and fills a presale-days spinner from type list 18. Confirm runs submitGoods,
 * which validates and sends addDish (request code 9) or upateDish (code 11). Delete asks for
 * confirmation and then sends delDish (code 10). HttpBack turns each code into a toast, a result
 * code for the caller and finish.
 */
package com.dalritor.firm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.DishInfoListBean;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

//添加商品信息

public class BusAddGoodsInfoSpecialActivity extends BaseActivity {
    @ViewInject(R.id.number)
    private EditText number;
    /**
     * Set only when type is 2; the edit branch of submitGoods and deleteHttp both read its
     * c_dish_id, and the delete button is made visible only in that same branch.
     */
    DishInfoListBean.DishInfo mDishInfo;
    /**
     * type 2 means edit; any other value makes the confirm button submit as a new item.
     */
    int type = 0, index = 0, indexPage = 0, indexPosition = 0;

    @ViewInject(R.id.daysContainer)
    private LinearLayout daysContainer;
    @ViewInject(R.id.spinner)
    private Spinner spinner;
    @ViewInject(R.id.desc)
    private EditText desc;

    @ViewInject(R.id.btn_delete)
    private Button mBtnDelete;
    @ViewInject(R.id.et_input_goods_name)
    private EditText mEtGoodsName;
    @ViewInject(R.id.et_input_goods_price)
    private EditText mEtGoodsPrice;
    @ViewInject(R.id.btn_insure)
    private Button mBtnInsure;

    /**
     * Refilled from the views on every submitGoods call before validation.
     */
    private String goodsName, goodsPicUrlStr, copy, goodsPicUrlStrMin, goodsPrice, strDesc;
    private PictureAddFragment frag;
    /**
     * Sent as the special field in decimal form; nothing in this class assigns it, so it goes out
     * as "0".
     */
    private int isSpecial;

    /**
     * Large-photo items, handed to the picture fragment only when this activity creates that
     * fragment.
     */
    ArrayList<ImageItem> data = new ArrayList<ImageItem>();
    ArrayList<String> minPictureData = new ArrayList<String>();
    private String minPhotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add_goods_special, true);
        // Fills the @ViewInject fields; every view access below depends on it running first.
        ViewUtils.inject(this);
        setTitle("添加商品");
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        index = intent.getIntExtra("index", 0);
        indexPage = intent.getIntExtra("indexPage", 0);

        if (type == 2) {
            daysContainer.setVisibility(View.GONE);
            mDishInfo = (DishInfoListBean.DishInfo) intent
                    .getSerializableExtra("data");

            // A path of "x.jpg#y.jpg" yields two items; an empty path leaves the list empty and
            // adds no images.
            List<String> tempData = new ArrayList<>();
            if (!TextUtils.isEmpty(mDishInfo.photo_max_path)) {
                tempData.clear();
                tempData.addAll(Arrays.asList(mDishInfo.photo_max_path.split("#")));
            }
            for (String imgurl : tempData) {
                //向ArrayList<ImageItem> data 添加数据
                data.add(new ImageItem(mContext, imgurl));
            }

            indexPosition = intent.getIntExtra("indexPosition", 0);

            if (!TextUtils.isEmpty(mDishInfo.photo_min_path)) {
                minPhotoName = mDishInfo.photo_min_path.split("#")[0];
                //向ArrayList<String> minPictureData 添加数据
                minPictureData.clear();
                minPictureData.addAll(Arrays.asList(mDishInfo.photo_min_path.split("#")));
            }
            mBtnDelete.setVisibility(View.VISIBLE);
        }
        p_type_code = intent.getStringExtra("p_type_code");
        type_code = intent.getStringExtra("type_code");
        // A fragment found by id, such as after recreation, is reused as is and does not get data,
        // minPictureData or setType again; only the upload folders below are set in both cases.
        frag = (PictureAddFragment) fm.findFragmentById(R.id.picture_add);
        if (frag == null) {
            frag = PictureAddFragment.newInstance();
            frag.setmListData(data);
            frag.setMinPictureData(minPictureData);
            frag.setType(1);
            fm.beginTransaction().add(R.id.picture_add, frag).commit();
        }
        frag.setOss_upload_dir_path("firm/");
        frag.setOss_upload_dir_path_min("firm_head/");
        if (type == 2) {
            mEtGoodsName.setText(CommUtils.decode(mDishInfo.name));
            mEtGoodsPrice.setText(mDishInfo.money);
            // Description is locked when editing, and submitGoods replaces it with "" in that
            // mode.
            desc.setEnabled(false);
        }
        mEtGoodsPrice.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry, because setText below fires afterTextChanged again.
            private boolean isChanged = false;
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    return;
                }
                String str = s.toString();
                isChanged = true;
                String cuttedStr = str;
                // Removes only the last '.' so the digits can be re-split into cents, e.g. "0.123"
                // becomes "0123".
                for (int i = str.length() - 1; i >= 0; i--) {  //去掉字符串中的“.”
                    char c = str.charAt(i);
                    if ('.' == c) {
                        cuttedStr = str.substring(0, i)
                                + str.substring(i + 1);
                        break;
                    }
                }
                int NUM = cuttedStr.length();
                int zeroIndex = -1;   //字符串左边开始不为“0”的位置
                // Strips leading zeros but keeps at least three characters. For "0123", i=1 finds
                // '1', giving "123". For "0005", i=1 equals NUM-3 while still '0', giving "005".
                // Input shorter than three characters skips the loop.
                for (int i = 0; i < NUM - 2; i++) {
                    if (cuttedStr.charAt(i) != '0') {  //找到不为“0”的字符的位置
                        zeroIndex = i;
                        break;
                    }
                    if (i == NUM - 3) {    //此时也没找到非‘0’数字
                        zeroIndex = i;
                    }
                }
                if (zeroIndex != -1) {  //去掉“0”
                    cuttedStr = cuttedStr.substring(zeroIndex);
                }
                // Pads short input to three characters, e.g. deleting a digit from "0.12" gives
                // "01", which becomes "001"; a cleared field becomes "000".
                while (cuttedStr.length() < 3) {
                    cuttedStr = "0" + cuttedStr;
                }

                // Puts the point before the last two digits, so typing 3 after "0.12" ends as
                // "1.23" and "005" ends as "0.05".
                cuttedStr = cuttedStr.substring(0, cuttedStr.length() - 2)
                        + "." + cuttedStr.substring(cuttedStr.length() - 2);
                // This re-triggers the watcher, which returns at once because isChanged is still
                // true; the cursor is then moved to the end.
                mEtGoodsPrice.setText(cuttedStr);
                mEtGoodsPrice.setSelection(mEtGoodsPrice.length());
                isChanged = false;
            }
        });
        // A null list from CommUtils leaves the spinner empty, so days stays null and an add is
        // refused.
        List<TypeInfo.TypeCode> infos = new ArrayList<>();
        if (CommUtils.getTypeList(this, 18) != null) {
            infos.addAll(CommUtils.getTypeList(this, 18));
        }
        spinner.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public TypeInfo.TypeCode getItem(int position) {
                return infos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Builds a new TextView on every call with the label type_name followed by "天";
                // only position 1 gets the xia drawable on its right.
                TextView tv = new TextView(BusAddGoodsInfoSpecialActivity.this);
                tv.setBackgroundColor(Color.WHITE);
                tv.setPadding(10, 10, 10, 10);
                tv.setText(getItem(position).type_name + "天");
                if (position == 1) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.xia), null);
                }
                return tv;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Stores the chosen period for submitGoods, which sends it only when adding.
                days = infos.get(position).type_name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Bound by ViewUtils.inject in onCreate; both buttons share this handler.
     */
    @OnClick({R.id.btn_insure, R.id.btn_delete})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_insure:
                if (type == 2) {
                    submitGoods(2);
                } else {
                    submitGoods(1);
                }
                break;
            case R.id.btn_delete:
                showDelete();
                break;
            default:
                break;
        }
    }

    private void showDelete() {
        // The delete request is sent only from OK, after the dialog is dismissed; Cancel just
        // closes it.
        final Dialog dialog = new Dialog(mContext, R.style.dialogFloating);
        dialog.setContentView(R.layout.dialog_bus_delete_goods);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Button btnOK = (Button) window.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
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

    /**
     * Null until the spinner reports a selection.
     */
    private String days;
    private String type_code;
    private String p_type_code;

    /*
     * 发布商品
     * type  1新增   2编辑
     */
    private void submitGoods(int type) {

        // The type parameter shadows the field: 1 adds, 2 edits.
        goodsName = mEtGoodsName.getText().toString().trim();
        goodsPrice = mEtGoodsPrice.getText().toString().trim();
        copy = number.getText().toString().trim();
        strDesc = desc.getText().toString().trim();
        StringBuffer maxImgName = new StringBuffer();
        ArrayList<File> files = new ArrayList<>();
        // When adding, the big-image names are the local file names joined by '#', e.g. "/a/x.jpg"
        // and "/b/y.jpg" give "x.jpg#y.jpg". When editing, the names come from the fragment's
        // getMaxImgName.
        if (type == 1) {
            for (int i = 0; i < frag.getListData().size(); i++) {
                files.add(new File(frag.getListData().get(i).getImagePath()));
                if (i == 0) {
                    maxImgName.append(files.get(0).getName());
                } else {
                    maxImgName.append("#").append(files.get(i).getName());
                }
            }
            goodsPicUrlStr = maxImgName.toString();
            goodsPicUrlStrMin = frag.getMinImgName();
        } else {
            goodsPicUrlStr = frag.getMaxImgName();
            goodsPicUrlStrMin = frag.getMinImgName();
        }
        // Checks run in this order and only the first failure shows a toast; nothing is sent until
        // all pass.
        if ("".equals(goodsPicUrlStr) || goodsPicUrlStr == null) {
            CommUtils.showToast(mContext, "请添加商品图片");

        } else if (ValidateUtils.isEmpty(goodsName)) {
            CommUtils.showToast(mContext, "请填写商品名称");
        } else if (ValidateUtils.isEmpty(goodsPrice)) {
            CommUtils.showToast(mContext, "请填写商品单价");
        } else if (ValidateUtils.isEmpty(copy)) {
            CommUtils.showToast(mContext, "请填写商品数量");
        } else if (ValidateUtils.isEmpty(days) && type == 1) {
            CommUtils.showToast(mContext, "请选择预售期");
        } else {

            // A description is required only when adding (type 1); an edit sends "".
            if (type == 1) {// 新增商品
                // An empty description stops an add here, after the other checks have passed.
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
            // Encoded with CommUtils.encode, the counterpart of the decode used when filling the
            // name for editing.
            JsonHelper.put(jsonObject, "name", CommUtils.encode(goodsName));
            JsonHelper.put(jsonObject, "money", goodsPrice);
            JsonHelper.put(jsonObject, "copy", copy);
            JsonHelper.put(jsonObject, "desc", strDesc);
            JsonHelper.put(jsonObject, "photo_max_path", goodsPicUrlStr);
            JsonHelper.put(jsonObject, "photo_min_path", goodsPicUrlStrMin);
            JsonHelper.put(jsonObject, "special", isSpecial + "");
            JsonHelper.put(jsonObject, "kind_code", getIntent().getStringExtra("kind_code"));
            if (type == 1) {
                JsonHelper.put(jsonObject, "business_type", CustomApplication.getBusUserinfo().business_type);
                JsonHelper.put(jsonObject, "days", days);
                // Request code 9 is what HttpBack matches to report a successful add.
                CustomApplication.HttpClient.networkHelper("addDish", jsonObject, 9, true, new HttpBack(), mContext);
            } else {
                // Edits carry the item id instead of business_type and days.
                JsonHelper.put(jsonObject, "dishid", mDishInfo.c_dish_id);
                CustomApplication.HttpClient.networkHelper("upateDish", jsonObject, 11, true, new HttpBack(), mContext);
            }
            System.out.println("jsonObject==" + jsonObject);
        }
    }


    //删除商品
    public void deleteHttp() {
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "dishid", mDishInfo.c_dish_id);
        JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
        JsonHelper.put(jsonObject, "kind_code",getIntent().getStringExtra("kind_code"));
        // Code 10 lets HttpBack report the deletion; mDishInfo must be set, which holds only in
        // edit mode.
        CustomApplication.HttpClient.networkHelper("delDish", jsonObject, 10, true, new HttpBack(), mContext);
    }

    public class HttpBack implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {
            // Matches the request codes passed to networkHelper and returns 2 for an add, 3 for an
            // edit and 1 for a delete to the caller before closing; any other code shows nothing.
            switch (code) {
                case 9:
                    CommUtils.showToast(mContext, "发布新商品成功");
                    setResult(2);
                   finish();
                    break;
                case 11:
                    CommUtils.showToast(mContext, "编辑商品成功");
                    setResult(3);
                    finish();
                    break;
                case 10:
                    CommUtils.showToast(mContext, "删除商品成功");
                    setResult(1);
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
}
