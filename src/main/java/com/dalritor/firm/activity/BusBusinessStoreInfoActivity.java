/*
 * Shows and edits the store profile of the business user held by CustomApplication. onCreate
 * injects the views and shifts the description field's left padding. bindView then fills the
 * fields from the stored user. Depending on is_storekeeper, it either locks the form and adds a
 * read-only picture fragment, or unlocks it and adds an editable picture fragment to the same
 * container. Tapping the hours field opens a start/end time picker that writes back an "H:mm~H:mm"
 * string; the same string is parsed to preset the picker. Save validates the fields and sends
 * them, with the picture names from the editable fragment, as an updateFirmInfo request; Httpback
 * handles the reply by its request code.
 */
package com.dalritor.firm.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.FirmInfoBean;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.bean.PicturePath;
import com.dalritor.firm.bean.VersionTypeBean;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.fragment.PictureShowFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.net.LoginHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.MyTimePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class BusBusinessStoreInfoActivity extends BaseActivity {

    @ViewInject(R.id.bus_store_address)
    private EditText editSotreAddress;

    @ViewInject(R.id.bus_store_name)
    private EditText editStoreName;

    @ViewInject(R.id.bus_store_text_desc)
    private TextView textStoreDesc;

    @ViewInject(R.id.bus_store_hours)
    private TextView textStoreHours;

    @ViewInject(R.id.bus_store_desc)
    private EditText editStoreDesc;

    @ViewInject(R.id.bus_store_btn_save)
    private Button btnSave;

    /**
     * Assigned only in the editable branch of bindView. updateStoreInfo reads picture names from
     * it, and the save button is made visible only in that same branch.
     */
    private PictureAddFragment pictureAddFragment;

    private PictureShowFragment pictureShowFragment;

    /**
     * Filled from the reply to request code 1 in Httpback.
     */
    private FirmInfoBean.Firminfo firmInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_business_store, true);
        setTitle(true, "店铺信息");
        ViewUtils.inject(this);
        initViewParams();
        // bindView runs only when a business user is stored; otherwise the fields stay empty and
        // no picture fragment is added.
        if (CustomApplication.getBusUserinfo() != null) {
            bindView(CustomApplication.getBusUserinfo());
        }
    }

    /**
     * The description input's left padding becomes the label's left drawable width (0 if it has
     * none) plus the label's drawable padding plus the label's bottom padding. For example, a 40px
     * icon, 10px drawable padding and 8px bottom padding give 58px. The other three sides keep
     * their padding.
     */
    private void initViewParams() {
        int drawablePadding = textStoreDesc.getCompoundDrawablePadding();
        Drawable[] imgs = textStoreDesc.getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable.
        int padingLeft = imgs != null && imgs[0] != null ? imgs[0]
                .getIntrinsicWidth() : 0;
        padingLeft += drawablePadding + textStoreDesc.getPaddingBottom();
        editStoreDesc.setPadding(padingLeft, editStoreDesc.getPaddingTop(),
                editStoreDesc.getPaddingRight(),
                editStoreDesc.getPaddingBottom());
    }

    /**
     * 加载数据
     *
     * @param userInfo
     */
    private void bindView(BusUserInfo userInfo) {
        // 以下是其它信息
        editStoreName.setText(CommUtils.decode(userInfo.firm_name));
        // Like the name above, these texts go through CommUtils.decode here, and updateStoreInfo
        // sends the same four fields through CommUtils.encode.
        editSotreAddress.setText(CommUtils.decode(userInfo.firm_address));
        textStoreHours.setText(CommUtils.decode(userInfo.firm_salestime));
        editStoreDesc.setText(CommUtils.decode(userInfo.firm_profile));

        // 加载大图
        String photo_max_path = userInfo.photo_max_path;
        String photo_min_path = userInfo.photo_min_path;
        ArrayList<String> maxPictureData = new ArrayList<String>();
        ArrayList<String> minPictureData = new ArrayList<String>();
        // Both path strings hold '#'-separated entries, so "a/1.png#a/2.png" gives two entries; a
        // null or empty string leaves the list empty.
        if (!TextUtils.isEmpty(photo_max_path)) {
            List<String> tempList = new ArrayList<String>();
            tempList.addAll(Arrays.asList(photo_max_path.split("#")));
            // A single entry whose last path segment is null1.png counts as no pictures, so the
            // list is emptied. When there are two or more entries, that name is not checked.
            if (tempList.size() == 1) {
                String temStr = tempList.get(0);
                if ("null1.png".equals(temStr.substring(temStr.lastIndexOf("/") + 1, temStr
                        .length()))) {
                    tempList.clear();
                }
            }
            maxPictureData.clear();
            maxPictureData.addAll(tempList);

        }
        // 加载小图
        if (!TextUtils.isEmpty(photo_min_path)) {
            // Small pictures follow the same split and null1.png rule, but they are added straight
            // into the result list.
            minPictureData.addAll(Arrays.asList(photo_min_path.split("#")));
            if (minPictureData.size() == 1) {
                String temStr = minPictureData.get(0);
                if ("null1.png".equals(temStr.substring(temStr.lastIndexOf("/") + 1, temStr
                        .length()))) {
                    minPictureData.clear();
                }
            }
        }
        // is_storekeeper 为0时只展示图片，为1时可编辑图片和信息
        if ("0".equals(CustomApplication.getBusUserinfo().is_storekeeper)) {
            btnSave.setVisibility(View.GONE);
            switchEditStatus(false);
            // Read-only mode shows only the large pictures; the small list is not passed on.
            addShowFragment(maxPictureData);
        } else if ("1".equals(CustomApplication
                .getBusUserinfo().is_storekeeper)) {
            btnSave.setVisibility(View.VISIBLE);
            switchEditStatus(true);
            addUpdateFragment(maxPictureData, minPictureData);
        }
    }

    private void addUpdateFragment(ArrayList<String> maxPictureData,
                                   ArrayList<String> minPictureData) {
        // A fragment already in the container, such as one the FragmentManager restores after the
        // activity is recreated, is reused so a second one is not added. In that case the new
        // picture lists are not applied to it.
        pictureAddFragment = (PictureAddFragment) fm
                .findFragmentById(R.id.bus_store_picture);
        if (pictureAddFragment == null) {
            ArrayList<ImageItem> data = new ArrayList<ImageItem>();
            for (String imgurl : maxPictureData) {
                // Each large-picture URL is wrapped as an ImageItem for the editable grid.
                data.add(new ImageItem(mContext, imgurl));
            }
            pictureAddFragment = new PictureAddFragment();
            pictureAddFragment.setmListData(data);
            pictureAddFragment.setMinPictureData(minPictureData);
            // 设置大图上传之后谁来存放
            pictureAddFragment.setOss_upload_dir_path("firm/");
            // 设置小图上传之后谁来存放
            pictureAddFragment.setOss_upload_dir_path_min("firm_head/");
            // 设置当以小图点击查看时，用那个类型的大图进行查看
            pictureAddFragment.setZoomType(2);
            fm.beginTransaction().add(R.id.bus_store_picture, pictureAddFragment).commit();
        }
    }

    private void addShowFragment(List<String> tempData) {
        // Same reuse rule as addUpdateFragment: an existing fragment in the container is kept and
        // the new paths are not applied.
        pictureShowFragment = (PictureShowFragment) fm.findFragmentById(R.id.bus_store_picture);
        if (pictureShowFragment == null) {
            ArrayList<PicturePath> data = new ArrayList<PicturePath>();
            for (String imgurl : tempData) {
                // Each path becomes a PicturePath with an empty second argument.
                data.add(new PicturePath(imgurl, ""));
            }
            pictureShowFragment = PictureShowFragment.newInstance(data);
            pictureShowFragment.setColumnWidthPecent(3.5F);
            fm.beginTransaction().add(R.id.bus_store_picture, pictureShowFragment).commit();
        }
    }

    @OnClick(value = {R.id.bus_store_btn_save,R.id.bus_store_hours})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.bus_store_hours:
                    // The picker opens unless this tap follows the last one within a second.
                    if (!CommUtils.isFastDoubleClick()) {
                        MyTimePickerDialog pickerDialog = new MyTimePickerDialog(mContext,
                                new MyTimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker viewStart,
                                                          int hourOfDayStart, int minuteStart,
                                                          TimePicker viewEnd, int hourOfDayEnd,
                                                          int minuteEnd) {
                                        // Hours are not padded and minutes are padded to two
                                        // digits, so 9:05 to 21:00 is written as "9:05~21:00".
                                        StringBuilder bulider = new StringBuilder();
                                        bulider.append(hourOfDayStart).append(":")
                                                .append(String.format("%02d", minuteStart)).append("~")
                                                .append(hourOfDayEnd).append(":")
                                                .append(String.format("%02d", minuteEnd));
                                        textStoreHours.setText(bulider);
                                    }
                                }, true);
                        // Presets the picker by splitting the current text on '~' and then ':',
                        // which matches the format written above. An empty field leaves the
                        // dialog's own start and end times.
                        String storeHours = textStoreHours.getText().toString();
                        if (!TextUtils.isEmpty(storeHours)) {
                            String[] times = storeHours.split("~");
                            String startTime = times[0].trim();
                            String startHours = startTime.split(":")[0].trim();
                            String startMinute = startTime.split(":")[1].trim();
                            pickerDialog.updateTimeStart(Integer.valueOf(startHours), Integer
                                    .valueOf(startMinute));
                            String endTime = times[1].trim();
                            String endHours = endTime.split(":")[0].trim();
                            String endMinute = endTime.split(":")[1].trim();
                            pickerDialog.updateTimeEnd(Integer.valueOf(endHours), Integer
                                    .valueOf(endMinute));
                        }
                        CommUtils.hideSoftKeyboard(findViewById(android.R.id.content));
                        pickerDialog.show();
                    }
                    break;
            // The keyboard is hidden from the name field before the fields are read and sent.
            case R.id.bus_store_btn_save:
                //隐藏键盘
                CommUtils.hideSoftKeyboard(editStoreName);
                updateStoreInfo();
                break;


        }
    }

    /**
     * 切换输入框是否可编辑
     */
    private void switchEditStatus(boolean editStatus) {
        // Disabling the hours label also stops Android from delivering its clicks, so the time
        // picker cannot open in read-only mode.
        editStoreName.setEnabled(editStatus);
        editSotreAddress.setEnabled(editStatus);
        textStoreHours.setEnabled(editStatus);
        editStoreDesc.setEnabled(editStatus);

    }

    /**
     * Sends firmInfo with request code 1; Httpback stores the parsed reply in firmInfo.
     */
    private void getStoreInfo() {
        BusUserInfo userInfo = CustomApplication.getBusUserinfo();
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", userInfo.user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "firmid", userInfo.firm_id);
        CustomApplication.HttpClient.networkHelper("firmInfo", jsonObject, 1, true, new Httpback(), mContext);
    }

    /**
     * 更新商铺数据
     */
    private void updateStoreInfo() {

        BusUserInfo userInfo = CustomApplication.getBusUserinfo();
        String store_name = editStoreName.getText().toString().trim();// 名称
        String store_address = editSotreAddress.getText().toString().trim();// 地址
        String store_hours = textStoreHours.getText().toString().trim();// 时间
        String store_desc = editStoreDesc.getText().toString().trim();// 描述
        // Needs pictureAddFragment to be set, which happens only in the editable branch where the
        // save button is visible.
        String maxImgName = pictureAddFragment.getMaxImgName();
        String minImgName = pictureAddFragment.getMinImgName();
        // The four text checks short-circuit, so only the first empty field is reported. The
        // picture check runs only after all four pass, and it ends the method when the
        // large-picture names are empty.
        if (CommUtils.validateValueEmpty(mContext, store_name, "请输入店铺姓名")
                && CommUtils.validateValueEmpty(mContext, store_address, "请输入店铺地址")
                && CommUtils.validateValueEmpty(mContext, store_hours,
                "请输入店铺经营时间")
                && CommUtils.validateValueEmpty(mContext, store_desc, "请输入店铺简介")) {
            if (!CommUtils.validateValueEmpty(mContext, maxImgName,
                    "请添加图片"))
                return;

            JSONObject jsonObject = new JSONObject();
            JsonHelper.put(jsonObject, "userid", userInfo.user_id);
            JsonHelper.put(jsonObject, "uuid",
                    CustomApplication.getDeviceId_2());
            JsonHelper.put(jsonObject, "firm_id",
                    userInfo.firm_id);
            // Name, address, hours and description are encoded; the ids and picture names are sent
            // as they are.
            JsonHelper.put(jsonObject, "firm_name",
                    CommUtils.encode(store_name));
            JsonHelper.put(jsonObject, "firm_address",
                    CommUtils.encode(store_address));
            JsonHelper.put(jsonObject, "firm_salestime",
                    CommUtils.encode(store_hours));
            JsonHelper.put(jsonObject, "firm_profile",
                    CommUtils.encode(store_desc));
            // The small-picture names are sent without an emptiness check.
            JsonHelper.put(jsonObject, "photo_min_path", minImgName);
            JsonHelper.put(jsonObject, "photo_max_path", maxImgName);
            // Request code 2 is the value Httpback.onSuccess switches on for this save.
            CustomApplication.HttpClient.networkHelper("updateFirmInfo", jsonObject, 2, true, new Httpback(), mContext);
        }
    }

    /**
     * onSuccess dispatches on the request code given to networkHelper: 1 for the firmInfo query
     * and 2 for the updateFirmInfo save. Any other code is ignored.
     */
    public class Httpback implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {
            switch (code) {
                case 1:
                    // The whole reply is re-serialised and mapped onto FirmInfoBean by Gson; only
                    // its firminfo part is kept.
                    FirmInfoBean firmInfoBean = GsonUtils.jsonToBean(result.toString(), FirmInfoBean.class);
                    firmInfo = firmInfoBean.firminfo;
                    break;

                case 2:
                    CommUtils.showToast(mContext, "修改信息成功");
                    // After a successful save, the user is logged in again through a LoginHelper
                    // bound to this activity, using the username and password that CommUtils
                    // returns.
                    LoginHelper loginHelper = new LoginHelper(BusBusinessStoreInfoActivity.this);
                    VersionTypeBean credentials = CommUtils.getUsernameAndPassword();
                    loginHelper.startLogin(credentials.username, credentials.password);
                    break;

                default:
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
