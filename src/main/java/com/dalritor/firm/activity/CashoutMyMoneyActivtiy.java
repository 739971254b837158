/*
 * Shows the user's wallet, all from the "firmwallet" request. A header holds the withdrawn amount,
 * the balance and the number of bound cards, and below it is a paged list of cash-out records. A
 * "default" request replaces the list. Pulling up from the end sends "up" with the start_time and
 * end_time from the last response, and the new rows are appended. Each response is stored in the
 * info field and in CustomApplication.moneyRecordInfo, and the header is redrawn from it.
 * Returning through onNewIntent, or from the bank card or unwithdrawn screens, reloads the first
 * page without showing the error layout on failure.
 */
package com.dalritor.firm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.CommAdapter;
import com.dalritor.firm.adapter.ViewHolder;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.MoneyRecord;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.EmptyLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class CashoutMyMoneyActivtiy extends BaseActivity implements
        View.OnClickListener {

    private EmptyLayout errorLayout;
    private TextView mTextNoDraw;
    private TextView mTextDrawed;
    private TextView mTextCardNum;
    private PullToRefreshListView mPullRefreshListView;
    private ILoadingLayout mHeaderLoadingLayout;
    private ILoadingLayout mFooterLoadingLayout;
    private CommAdapter<MoneyRecord.CashOutRecoder> mAapter;
    /**
     * Request codes for the two screens opened from the header. onActivityResult reloads the first
     * page for either one, whatever the result code or data.
     */
    private static final int requestCodeBankCardList = 11;
    private static final int requestCodeCashoutNo = 12;
    protected String operate_type = "";
    /**
     * Paging cursor. It is copied from each parsed response and sent back on the next pull-up.
     */
    protected String end_time = "";
    protected String start_time = "";
    /**
     * Last parsed response. It stays null until the first successful request, and until then the
     * unwithdrawn entry in onClick does nothing.
     */
    private MoneyRecord info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        setTitle("我的钱包");
        init();
        getCashoutRecord("default", "", "", false, true);
    }

    private void init() {
        initEmptyView();
        initListView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Redraws the header at once from the shared cached record, then reloads the first page.
        // isCreateCalled is false here, so a failed reload leaves the current content in place.
        flushView(CustomApplication.moneyRecordInfo);
        getCashoutRecord("default", "", "", false, false);
    }

    private void initListView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.listview);
        // Only pulling up from the end is enabled, which is why onPullDownToRefresh does nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mHeaderLoadingLayout = mPullRefreshListView.getLoadingLayoutProxy(
                true, false);
        mFooterLoadingLayout = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        mFooterLoadingLayout.setPullLabel("上拉刷新");

        // getListHeader also assigns the three header TextViews that flushView writes to, so this
        // must run before any flushView call.
        mPullRefreshListView.getRefreshableView().addHeaderView(
                getListHeader());
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        getCashoutRecord("up", start_time,
                                end_time, false, false);

                    }
                });

        mAapter = new CommAdapter<MoneyRecord.CashOutRecoder>(mContext,
                new ArrayList<MoneyRecord.CashOutRecoder>(),
                R.layout.item_my_money_list) {

            @Override
            public void convert(ViewHolder helper,
                                MoneyRecord.CashOutRecoder item) {
                // create_time is parsed with Long.valueOf before formatting, so it must hold only
                // digits or this row throws.
                helper.setText(
                        R.id.withdraw_recoder_date,
                        DateUtil.getStringByFormat(
                                Long.valueOf(item.create_time),
                                DateUtil.dateFormatYMD));

                helper.setText(R.id.withdraw_recoder_amount, "￥" + item.cash_money);
                // Codes 0, 1 and 2 map to withdrawing, withdrawn and failed. Other codes set no
                // text and leave a recycled row's old status.
                if ("0".equals(item.cashout_status)) {

                    helper.setText(R.id.withdraw_recoder_status,"提现中");

                } else if ("1".equals(item.cashout_status)) {

                    helper.setText(R.id.withdraw_recoder_status,"已提现");

                } else if ("2".equals(item.cashout_status)) {

                    helper.setText(R.id.withdraw_recoder_status,"提现失败");

                }

            }
        };

        mPullRefreshListView.setAdapter(mAapter);

    }

    private void initEmptyView() {
        errorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        errorLayout.setErrorType(2);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(2);
                // Retries with isCreateCalled true, so another failure switches the error layout
                // back to type 1.
                getCashoutRecord("default", "", "", false, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestCodeBankCardList:
                getCashoutRecord("default", "", "", false, false);
                break;
            case requestCodeCashoutNo:
                getCashoutRecord("default", "", "", false, false);
                break;
        }
    }

    private View getListHeader() {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_my_money_header, null);

        mTextNoDraw = (TextView) view.findViewById(R.id.money_no_draw_money);
        mTextDrawed = (TextView) view.findViewById(R.id.money_drawed_money);
        mTextCardNum = (TextView) view.findViewById(R.id.money_text05);

        view.findViewById(R.id.money_layou01).setOnClickListener(this);
        view.findViewById(R.id.money_layou02).setOnClickListener(this);

        return view;
    }

    /**
     * Posts the wallet request. operateType is "default" for the first page or "up" for the next
     * one, and starTime and endTime carry the cursor. isShowDialog goes to the network helper. A
     * failure sets type 1 only when the call is "default" and isCreateCalled is true.
     */
    private void getCashoutRecord(final String operateType, String starTime,
                                  String endTime, boolean isShowDialog, final boolean isCreateCalled) {
        BusUserInfo busUserInfo = CustomApplication.getBusUserinfo();
        JSONObject joParams = new JSONObject();
        JsonHelper.put(joParams, "userid", busUserInfo.user_id);
        JsonHelper.put(joParams, "uuid",
                CustomApplication.getDeviceId_2());
        JsonHelper.put(joParams, "s_property_id", "");
        JsonHelper.put(joParams, "operate_type", operateType);
        JsonHelper.put(joParams, "start_time", starTime);
        JsonHelper.put(joParams, "end_time", endTime);
        CustomApplication.HttpClient.networkHelper("firmwallet", joParams,
                1,isShowDialog,new CopyOfNetworkHelper.HttpCallback() {
            @Override
            public void onSuccess(JSONObject result,int type) {
                // Type 4 is set on every success, before the response is parsed.
                errorLayout.setErrorType(4);
                processResult(result, operateType);
            }

            @Override
            public void onSucessData(int type) {
				// The refresh indicator is stopped on every outcome, so a failed pull-up does not
				// leave the footer spinning.
				mPullRefreshListView.onRefreshComplete();
				if ("default".equals(operateType)
						&& isCreateCalled) {
					errorLayout.setErrorType(1);
				}
			}

            @Override
            public void onFailure(int type) {
				mPullRefreshListView.onRefreshComplete();
				if ("default".equals(operateType)
						&& isCreateCalled) {
					errorLayout.setErrorType(1);
				}
			}
        },mContext);
    }

    /**
     * Caches the response and moves the paging cursor before the list is touched, so even an empty
     * "up" page updates start_time and end_time. For example, a pull-up that returns zero records
     * shows the no-more-data toast and returns before flushView, so the header keeps its old
     * values.
     */
    private void processResult(JSONObject result, String operateType) {
        info = GsonUtils.jsonToBean(result.toString(), MoneyRecord.class);
        CustomApplication.moneyRecordInfo = info;
        mPullRefreshListView.onRefreshComplete();
        this.start_time = info.start_time;
        this.end_time = info.end_time;
        if ("default".equals(operateType)) {
            mAapter.setData(info.cashoutlist);
        } else {
            if (info.cashoutlist.size() == 0) {
                CommUtils.showToast(mContext, "已经没有数据了");
                return;
            }
            // A non-empty "up" page is appended behind the rows already shown.
            mAapter.addData(info.cashoutlist);
        }
        flushView(info);
    }

    /**
     * Fills the header from a MoneyRecord. cash_withdrawal goes to the withdrawn view and balance
     * to the not-withdrawn view, each followed by a grey unit.
     */
    private void flushView(MoneyRecord info) {

        mTextDrawed.setText(Html.fromHtml(info.cash_withdrawal
                + "<font color=\"#666666\">元</font>"));

        mTextNoDraw.setText(Html.fromHtml(info.balance
                + "<font color=\"#666666\">元</font>"));

        mTextCardNum.setText(Html.fromHtml("已绑定" + info.banksun + "张"));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.money_layou01:// 未提现
                // Opens the unwithdrawn screen only after a response has been parsed into info.
                if (info != null) {
                    CashOutNoActivity.actionStartActivityForResult(mContext,
                            requestCodeCashoutNo);
                }
                break;

            case R.id.money_layou02:// 银行卡
                // Passes fromMyMoney so the bank card list knows which screen opened it; its
                // return is handled in onActivityResult.
                CashOutBankCardListActivity.actionStartActivityForResut(this,
                        requestCodeBankCardList,
                        CashOutBankCardListActivity.fromMyMoney);
                break;
        }
    }

    /**
     * Starts this screen from any Activity, with no extras.
     */
    public static void actionStartAcitivty(Activity cxt) {
        Intent intent = new Intent(cxt, CashoutMyMoneyActivtiy.class);
        cxt.startActivity(intent);
    }
}
