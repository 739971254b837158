/*
 * Runs the business user's main screen, where a pager holds a home fragment and a personal-center
 * fragment and a radio group switches between them and retitles the bar. onCreate registers with
 * EventBus, injects the views, builds the pager in initView and schedules an update check 1500 ms
 * later. onDestroy unregisters from EventBus. The title comes from the decoded firm name in three
 * cases: at creation, when the home tab is picked, and when a "BusMainHomeFragment" string event
 * arrives. The back key is intercepted so that two presses within 2000 ms exit the app.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.MyFragmentAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.UpdateBean;
import com.dalritor.firm.fragment.BusMainHomeFragment;
import com.dalritor.firm.fragment.BusMainPersonalCenterFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.net.UpdateManager;
import com.dalritor.firm.utils.AppManager;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.CustomViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusMainActivity extends BaseActivity {


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always lands in the toast branch, because the current time minus 0 is far above 2000.
     */
    private long exitTime;
    @ViewInject(R.id.bus_radio_group_main)
    private RadioGroup mRadioGroup;
    @ViewInject(R.id.bus_main_viewpager)
    private CustomViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_main, true);
        // Must stay paired with the unregister in onDestroy, or EventBus keeps holding the
        // destroyed activity.
        EventBus.getDefault().register(this);
        // Fills the @ViewInject fields, so initView, which uses mViewpager and mRadioGroup, has to
        // run after this.
        ViewUtils.inject(this);
        setTitle(false, CommUtils.decode(CustomApplication.getBusUserinfo().firm_name));

        initView();

        // 延迟检查app升级
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAppUpdate();
            }
        }, 1500);
    }

    /**
     * 检查app升级
     */
    private void checkAppUpdate() {
        JSONObject joParams = new JSONObject();
        JsonHelper.put(joParams, "platform_type", "1");
        JsonHelper.put(joParams, "old_version", CommUtils.getAppNewVersion(BusMainActivity.this));
        JsonHelper.put(joParams, "app_version", "3");
        CustomApplication.HttpClient.networkHelper("getAppVersion", joParams, 1, false, new CopyOfNetworkHelper.HttpCallback() {
            @Override
            public void onSuccess(JSONObject result, int code) {
                // Only the success path acts: the whole response is mapped onto UpdateBean and
                // handed to UpdateManager. The other two callbacks are empty, so a failed check
                // changes nothing on screen.
                UpdateBean update = GsonUtils.jsonToBean(result.toString(), UpdateBean.class);
                UpdateManager updateManager = UpdateManager.getUpdateManager();
                updateManager.checkAppUpdate(BusMainActivity.this, update, false);
            }

            @Override
            public void onSucessData(int code) {

            }

            @Override
            public void onFailure(int code) {

            }
        }, mContext);
    }


    public void initView() {
        // List order sets the page indexes: 0 is home and 1 is personal center, which must match
        // the setCurrentItem values in the radio listener.
        List<Fragment> data = new ArrayList<Fragment>();
        data.add(new BusMainHomeFragment());
        data.add(new BusMainPersonalCenterFragment());
        MyFragmentAdapter fragAdapter = new MyFragmentAdapter(
                getSupportFragmentManager(), data);

        mViewpager.setAdapter(fragAdapter);
        mViewpager.setCurrentItem(0);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id matches no case and leaves the page and title as they are.
                switch (checkedId) {
                    case R.id.bus_radio_home:
                        mViewpager.setCurrentItem(0);
                        setTitle(false, CommUtils.decode(CustomApplication.getBusUserinfo().firm_name));
                        break;
                    case R.id.bus_radio_personal_center:
                        mViewpager.setCurrentItem(1);
                        setTitle(false, "我的");
                        break;

                }
            }
        });
    }


    /**
     * 重写，左侧返回按钮点击事件
     */
    @Override
    protected void handleTitleBarLeftButtonEvent() {
        super.handleTitleBarLeftButtonEvent();
        // After the base handling, the left title button closes this screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a toast at t=9000 and a press at t=10000 give 1000, which is not above
            // 2000, so the app exits. A press at t=12500 gives 3500, so the toast shows again and
            // the timer restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) // System.currentTimeMillis()无论何时调用，肯定大于2000
            {
                CommUtils.showToast(getApplicationContext(), "再按一次返回键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().appExit(this);
            }

            // Returning true consumes the back key, so the default behaviour of closing the
            // activity does not run.
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * EventBus calls this on the main thread for every posted String. Only the exact value
     * "BusMainHomeFragment" resets the title, and a null event is harmless because equals is
     * called on the literal.
     */
    public void onEventMainThread(String falg) {
        if ("BusMainHomeFragment".equals(falg))
            setTitle(false, CommUtils.decode(CustomApplication.getBusUserinfo().firm_name));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
