/*
 * Shows a user's saved bank cards in a list, where each row gets a background chosen from the
 * card's type code, a decoded bank name, a card number shown whole or masked, and a delete icon.
 * Both the masking and the icon depend on the static source flag on CashOutBankCardListActivity:
 * when it equals fromApplyCashout, the full number shows and deletion is hidden. Tapping delete
 * opens a confirmation dialog, then sends a deletefirmbank request, and only its success callback
 * removes the row locally. The adapter keeps the list reference it was given and edits that list
 * in place.
 */
package com.dalritor.firm.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.activity.CashOutBankCardListActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.CashOutBankCardBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;

import java.util.List;

import org.json.JSONObject;

public class BankCardAdapter extends BaseAdapter {

    CashOutBankCardListActivity mContext;

    /**
     * This is the same list object the activity passed in. remove, addData and setData all mutate
     * it, so the caller sees the changes.
     */
    List<CashOutBankCardBean.BankCard> mListDatas;

    public BankCardAdapter(CashOutBankCardListActivity context, List<CashOutBankCardBean.BankCard> datas) {
        mContext = context;
        mListDatas = datas;
    }

    public void remove(int positon) {
        mListDatas.remove(positon);
        notifyDataSetChanged();
    }

    public void addData(List<CashOutBankCardBean.BankCard> datas) {
        mListDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setData(List<CashOutBankCardBean.BankCard> list) {
        // The list is cleared and refilled rather than reassigned, so the list object shared with
        // the caller is kept.
        mListDatas.clear();
        mListDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListDatas == null ? 0 : mListDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mListDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a card is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_cashout_bank_card, null);
            holder.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.layout_container);
            holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
            holder.bankNum = (TextView) convertView.findViewById(R.id.bank_num);
            holder.bankDelete = (ImageView) convertView.findViewById(R.id.bank_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // info and position are final so the click listeners below can capture them. After a
        // removal the adapter redraws, and every visible row rebinds with its new position.
        final CashOutBankCardBean.BankCard info = mListDatas.get(position);
        switchLayoutBg(holder.layoutContainer, info);
        holder.bankName.setText(CommUtils.decode(info.bank_name));
        holder.bankNum.setText(CashOutBankCardListActivity.fromApplyCashout.equals(CashOutBankCardListActivity.fromSource) ? info.bank_card : formatString(info.bank_card));
        holder.bankDelete.setVisibility(CashOutBankCardListActivity.fromApplyCashout.equals(CashOutBankCardListActivity.fromSource) ? View.GONE : View.VISIBLE);
        // A fresh listener is set on every bind, replacing the one left from the previous card in
        // a recycled view.
        holder.bankDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommUtils.showDialog(mContext, -1,
                        "是否确定删除银行卡", "确认", "取消", "#FF8533",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteFirmBankCard(info.id, position);
                            }
                        }, null);
            }
        });
        return convertView;
    }

    /**
     * id 企业账户编号
     * <p>
     * userid 用户id
     * <p>
     * uuid 设备id
     */
    private void deleteFirmBankCard(String bankId, final int position) {
        // Builds the request body from the logged-in user's id, the device id and the card id. The
        // network helper is given the activity as context.
        final BusUserInfo userInfo = CustomApplication.getBusUserinfo();
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", userInfo.user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "id", bankId);
        JsonHelper.put(jsonObject, "s_property_id", "");
        CustomApplication.HttpClient.networkHelper("deletefirmbank", jsonObject, 1, true, new CopyOfNetworkHelper.HttpCallback() {
            @Override
            public void onSuccess(JSONObject result, int code) {
                CommUtils.showToast(mContext, "删除银行卡成功");
                remove(position);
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
     * 遮蔽卡号中间位，并每4位中间添加空格
     */
    public String formatString(String number) {
        // For a 19-character number, characters 4 up to 16 are masked; for any other length,
        // characters 4 up to 12 are masked. The result is then grouped by four, so
        // 1234567890123456 becomes 1234 **** **** 3456. A 19-digit number keeps its first four and
        // last three characters.
        String str = subString(number, 4, number.length() == 19 ? 16 : 12);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // A space goes before every fourth character except the first, so groups are separated
            // without a leading space.
            if (i != 0 && i % 4 == 0) {
                sb.append(" ");
            }
            sb.append(str.substring(i, i + 1));
        }
        return sb.toString().trim();
    }

    /**
     * Replaces each character whose index is in [start, end) with an asterisk. When the string is
     * shorter than end, everything from start on is masked; a string of four characters or fewer
     * comes back unchanged.
     */
    private String subString(String str, int start, int end) {
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if (i >= start && i < end) {
                sb.append("*");
            } else {
                sb.append(chars[i]);
            }
        }
        return sb.toString();
    }

    private void switchLayoutBg(View bg, CashOutBankCardBean.BankCard card) {
        int switchType = -1;
        try {
            // A missing or non-numeric type_code throws here, and the method returns leaving the
            // background untouched.
            switchType = Integer.valueOf(card.type_code);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Codes 1701 to 1708 each select their own drawable; any other number sets nothing.
        switch (switchType) {
            case 1701:
                bg.setBackgroundResource(R.drawable.bank_gh);
                break;
            case 1702:
                bg.setBackgroundResource(R.drawable.bank_zs);
                break;
            case 1703:
                bg.setBackgroundResource(R.drawable.bank_nh);
                break;
            case 1704:
                bg.setBackgroundResource(R.drawable.bank_jh);
                break;
            case 1705:
                bg.setBackgroundResource(R.drawable.bank_jt);
                break;
            case 1706:
                bg.setBackgroundResource(R.drawable.bank_hx);
                break;
            case 1707:
                bg.setBackgroundResource(R.drawable.bank_zxsy);
                break;
            case 1708:
                bg.setBackgroundResource(R.drawable.bank_ms);
                break;
        }
    }

    /**
     * Holds the row's view references, cached per row through setTag.
     */
    public class Holder {
        public RelativeLayout layoutContainer;
        public TextView bankName;
        public TextView bankNum;
        public ImageView bankDelete;
    }
}
