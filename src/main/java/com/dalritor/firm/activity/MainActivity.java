/*
 * Home screen of the merchant app: a grid of tiles that each open another screen, with the wallet
 * and income-statistics tiles gated on the logged-in user's is_storekeeper value. onCreate
 * inflates the layout and injects the click handler through xUtils. init then schedules an update
 * check two seconds later, and adjustLayoutParams stretches two tiles to fill spare vertical
 * space. The update check posts a request through the shared HttpClient and hands the parsed reply
 * to UpdateManager. The back key goes to a DoubleClickExitHelper created in init, so onKeyDown
 * relies on init having run.
 */
package com.dalritor.firm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.UpdateBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.net.UpdateManager;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.DoubleClickExitHelper;
import com.dalritor.firm.view.camera.CaptureActivity;
import com.dalritor.firm.view.percent.PercentLayoutHelper;
import com.dalritor.firm.view.percent.PercentRelativeLayout;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private DoubleClickExitHelper mDoubleClickExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main, false);
        // ViewUtils.inject must follow setContentView so the ids listed in @OnClick on click()
        // resolve against views that already exist.
        ViewUtils.inject(this);
        init();
        // This runs before the first layout pass, so adjustLayoutParams measures the container
        // itself instead of reading laid-out sizes.
        adjustLayoutParams();
    }

    private void init() {
        mDoubleClickExit = new DoubleClickExitHelper(this);
        // 延迟2秒 再去检查更新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAppUpdate();
            }
        }, 2000);
    }

    @OnClick({R.id.main_order_manager, R.id.main_bus_store, R.id.main_goods_manager,
            R.id.main_money, R.id.main_comment, R.id.main_employee_manager, R.id.main_setting,
            R.id.main_scan, R.id.main_order_statistics})
    public void click(View view) {
        // Each tile id maps to one target activity; only the wallet and income-statistics tiles
        // test is_storekeeper first.
        switch (view.getId()) {
            case R.id.main_order_manager: {
                startActivity(new Intent(mContext, BusMyOrderActivity.class));
            }
            break;
            case R.id.main_bus_store: {
                startActivity(new Intent(mContext, BusBusinessStoreInfoActivity.class));
            }
            break;
            case R.id.main_goods_manager: {
                startActivity(new Intent(mContext, BusGoodsManageActivity.class));
            }
            break;
            case R.id.main_money: {
                // "0".equals(...) tolerates a null is_storekeeper: with null the test is false and
                // the user goes on to GesturePasswordActivity, so only an explicit "0" blocks the
                // wallet.
                if ("0".equals(CustomApplication.getBusUserinfo().is_storekeeper)) {
                    CommUtils.showToast(mContext, "钱包功能，只有店主才能查看");
                    break;
                } else {
                    startActivity(new Intent(mContext, GesturePasswordActivity.class));
                }

            }
            break;
            case R.id.main_comment: {
                startActivity(new Intent(mContext, BusCommentActivity.class));
            }
            break;
            case R.id.main_employee_manager: {
                // 员工管理。
                startActivity(new Intent(mContext, BusEmployeeInfoListActivity.class));
            }
            break;
            case R.id.main_setting: {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
            break;
            case R.id.main_scan: {
                // 扫一扫
                startActivity(new Intent(mContext, CaptureActivity.class));
            }
            break;
            case R.id.main_order_statistics: {
                // Same gate as the wallet tile: a user whose is_storekeeper is "0" gets a toast,
                // and anyone else opens IncomeListActivity.
                if ("0".equals(CustomApplication.getBusUserinfo().is_storekeeper)) {
                    CommUtils.showToast(mContext, "您没有操作此功能的权限");
                } else {
                    startActivity(new Intent(mContext, IncomeListActivity.class));
                }
            }
            break;
            default: {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key goes to the exit helper, and its return value
        // decides whether the event is consumed; all other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 当点击了返回键时
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grows the order-manager and order-statistics tiles when the container is shorter than the
     * screen minus the status bar, giving both the same height expressed as a fraction of screen
     * width.
     */
    private void adjustLayoutParams() {
        final RelativeLayout layoutContainer = (RelativeLayout) findViewById(R.id.main_container);
        final View textOrderManager = layoutContainer.findViewById(R.id.main_order_manager);
        final View textOrderStatistics = findViewById(R.id.main_order_statistics);
        // measure(0, 0) passes UNSPECIFIED specs, so the container reports its natural content
        // height, and its children, including textOrderStatistics, get measured heights as a side
        // effect.
        layoutContainer.measure(0, 0);
        float mesuredHeight = layoutContainer.getMeasuredHeight();
        // 当Rl的高度 小于 SCREENHEIGHT - 状态 高度 时候 进行布局的的 动态适配。
        if (mesuredHeight < (SCREENHEIGHT - getStatusHeight(mContext))) {
            float spareHeight = (SCREENHEIGHT - mesuredHeight - getStatusHeight(mContext));
            // Example: SCREENHEIGHT 1920, a 60 px status bar and a measured height of 1500 leave
            // 360 px spare; half of that, 180, plus a tile height of 200 and 1 gives 381 px.
            float toatalHeight = (spareHeight / 2) + textOrderStatistics.getMeasuredHeight() + 1;
            // 基于宽度的 百分比。
            float percentHeight = toatalHeight / SCREENWIDTH;
            PercentRelativeLayout.LayoutParams params1 = (PercentRelativeLayout.LayoutParams) textOrderManager
                    .getLayoutParams();
            params1.getPercentLayoutInfo().heightPercent = new PercentLayoutHelper.PercentLayoutInfo.PercentVal(percentHeight,
                    PercentLayoutHelper.PercentLayoutInfo.BASEMODE.BASE_SCREEN_WIDTH);
            // Setting the params again makes the view pick up the changed percent info on the next
            // layout.
            textOrderManager.setLayoutParams(params1);
            PercentRelativeLayout.LayoutParams params2 = (PercentRelativeLayout.LayoutParams) textOrderStatistics
                    .getLayoutParams();
            params2.getPercentLayoutInfo().heightPercent = new PercentLayoutHelper.PercentLayoutInfo.PercentVal(percentHeight,
                    PercentLayoutHelper.PercentLayoutInfo.BASEMODE.BASE_SCREEN_WIDTH);
            textOrderStatistics.setLayoutParams(params2);
        }
    }

    private void checkAppUpdate() {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "platform_type", "1");
        JsonHelper.put(params, "old_version", CommUtils.getAppNewVersion(this));
        JsonHelper.put(params, "app_version", "3");
        // Only onSuccess acts; the failure callbacks are empty, so a failed check shows nothing on
        // screen.
        CustomApplication.HttpClient.networkHelper("getAppVersion", params, 1, false,
                new CopyOfNetworkHelper.HttpCallback() {
                    @Override
                    public void onSuccess(JSONObject result, int code) {
                        // result.toString() re-serialises the JSONObject so GsonUtils can bind it
                        // onto UpdateBean before UpdateManager decides whether to offer an
                        // upgrade.
                        UpdateBean update = GsonUtils.jsonToBean(result.toString(), UpdateBean.class);
                        UpdateManager updateManager = UpdateManager.getUpdateManager();
                        updateManager.checkAppUpdate(mContext, update, false);//软件是否升级
                    }

                    @Override
                    public void onSucessData(int code) {
                    }

                    @Override
                    public void onFailure(int code) {
                    }
                }, mContext);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    private static int getStatusHeight(Context context) {

        // The context must be an Activity, because it is cast to reach its window; any other
        // Context throws ClassCastException.
        int statusHeight = 0;
        Rect visibleFrame = new Rect();
        ((Activity) context).getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(visibleFrame);
        // The top of the visible display frame is taken as the status bar height; when it reads 0,
        // the fallback below reads the platform's status_bar_height dimension instead.
        statusHeight = visibleFrame.top;
        if (0 == statusHeight) {
            Class<?> dimenClass;
            try {
                // Reflection on the internal R$dimen class yields a resource id, which
                // getDimensionPixelSize turns into pixels; any exception is printed and the method
                // returns 0.
                dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                int statusBarHeightId = Integer.parseInt(dimenClass
                        .getField("status_bar_height").get(dimenInstance)
                        .toString());
                statusHeight = context.getResources()
                        .getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }
}
