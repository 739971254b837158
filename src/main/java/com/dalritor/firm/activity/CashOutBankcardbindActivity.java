/*
 * Collects a real name, card number, bank and branch, checks them and posts them to "addfirmbank"
 * to bind a card for cash-out. The bank list is loaded once in onCreate and shown in a dialog when
 * the bank name field is clicked; the index of the picked row is kept so its type_code can be
 * sent. On success a confirmation dialog appears, and only its button runs processResponse, which
 * stores the new card in CustomApplication.moneyRecordInfo, raises the card count and routes by
 * the "from" extra: on to CashOutApplyActivity, or back to the card list with result 101.
 */
package com.dalritor.firm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于提现的银行卡绑定
 */
public class CashOutBankcardbindActivity extends BaseActivity implements View.OnClickListener{
    
    /**输入真实姓名*/
    private EditText etRealname;
    /**输入银行卡号*/
    private EditText etBankcard;
  
    
    /**输入银行开户行名称*/
    private EditText etBankname;
    
    /**输入银行支行信息*/
    private EditText etBankdetailes;
    
    /**绑定按钮*/
    private Button bntBinding;
    
    /**
     * Read from the "from" extra in onCreate and compared against the three constants below to
     * choose where processResponse goes.
     */
    private String fromSource;
    public static String fromNoCashout="CashOutNoActivity";
    public static String fromApplyCashout="CashOutApplyActivity";
    public static String fromMyMoney="MyMoneyActivtiy";

    /**银行卡数据源*/
    private List<TypeInfo.TypeCode>  bankInfoList;
    
    /** The index in bankInfoList of the bank picked in the dialog; -1 until one is picked. */
    private int currChooseBankPosition = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_bind, true);
        setTitle("绑定银行卡");
        
        fromSource=getIntent().getStringExtra("from");
        initView();
        addListener();
        dealLogic();
    }

    
    /**
     * 作用:初始化控件
     */
    private void initView() {
        etRealname=(EditText) findViewById(R.id.et_real_name);
        etBankcard=(EditText) findViewById(R.id.et_bank_card);
        etBankname=(EditText) findViewById(R.id.et_bank_name);
        etBankdetailes=(EditText) findViewById(R.id.et_bank_detailes);
        bntBinding=(Button) findViewById(R.id.btn_binding);
    }
    
    /**
     * 作用:绑定监听器
     */
    private void addListener() {
        // Clicking the bank name field opens the picker, and the picker is what sets
        // currChooseBankPosition, which validation requires.
        etBankname.setOnClickListener(this);
        bntBinding.setOnClickListener(this);
    }
    
    /**
     * 作用:处理逻辑
     */
    private void dealLogic() {
        // Loaded once here; both the dialog labels and the type_code sent when binding index into
        // this list.
        bankInfoList=CommUtils.getTypeList(this, 17);
    }

    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
            case R.id.et_bank_name:
                chooseBankName();
                break;
            case R.id.btn_binding:
                doBindingAction();
                break;
        }
        
    }

    /**
     * 作用:选择银行
     */
    private void chooseBankName() {
        showChooseBankNameDialog();
    }
 
    /**
     * 作用:弹出对话框
     */
    private void showChooseBankNameDialog(){
        View dialogView=LayoutInflater.from(this).inflate(R.layout.dialog_common_choose, null);
        final Dialog dialog=CommUtils.showDialog(this, dialogView, true, 0.85, 1.26, Gravity.CENTER, R.style.dialogFloating);
        
        //获取数据源
        final List<String>  bankNameList=typeCode2String();
        
        ListView lvBankInfo=(ListView) dialogView.findViewById(R.id.lv_bank_names);
        lvBankInfo.setAdapter(new ArrayAdapter<>(this, R.layout.item_common_choose, bankNameList));
        
        lvBankInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                etBankname.setText(bankNameList.get(position));
                
                // Read later by validateParams and createBindingBankCardJsonParams; tapping the
                // third row stores 2, and bankInfoList.get(2).type_code is then sent.
                currChooseBankPosition=position;
            }
            
        });
        
        
        dialog.show();
    }
    
    /**
     * 作用:TypeCode转string
     * @return
     */
    private List<String> typeCode2String(){
        List<String> bankNameList=new ArrayList<>();
        
        for (TypeInfo.TypeCode tc : bankInfoList) {
            // Names are decoded only for display; the request carries type_code, not the name.
            bankNameList.add(CommUtils.decode(tc.type_name));
        }
        
        return bankNameList;
    }
    
    /**
     * 作用:构造绑定银行卡网络请求json参数
     * @return
     */
    private JSONObject createBindingBankCardJsonParams(){
        JSONObject jsonParams=new JSONObject();
        
        try {
            jsonParams.put("userid", CustomApplication.getBusUserinfo().user_id);
            jsonParams.put("uuid", CustomApplication.getDeviceId_2());
            // Name and branch pass through CommUtils.encode, while the card number is sent as
            // typed, after trimming.
            jsonParams.put("real_name", CommUtils.encode(getEditTextInputStr(etRealname)));
            jsonParams.put("bank_card", getEditTextInputStr(etBankcard));
            jsonParams.put("s_property_id", "");
            // Reached only after validateParams has turned away an unpicked bank, so the index is
            // not -1 here.
            jsonParams.put("type_code", bankInfoList.get(currChooseBankPosition).type_code);
            jsonParams.put("bank_account", CommUtils.encode(getEditTextInputStr(etBankdetailes)));
        } catch (JSONException e) {
            // A JSON error is only logged; the object built so far is still returned and sent.
            e.printStackTrace();
        }
        
        return jsonParams;
    }
    
    /**
     * 作用:参数合法性校验
     * @return
     */
    private boolean validateParams(){
         String real_name=getEditTextInputStr(etRealname);
         String bank_card=getEditTextInputStr(etBankcard);
         String bank_account=getEditTextInputStr(etBankdetailes);
         // Null until a bank is picked.
         TypeInfo.TypeCode type_code=currChooseBankPosition<0?null:bankInfoList.get(currChooseBankPosition);
         
         // Checks run in this order and only the first failing one shows a toast; with both name
         // and card number empty, only the name message appears.
         if(TextUtils.isEmpty(real_name)){
             CommUtils.showToast(mContext, "请输入您的真实姓名");
         }else if(TextUtils.isEmpty(bank_card)){
             CommUtils.showToast(mContext, "请输入您的银行卡号");
         }else if(!CommUtils.validateBankNum(bank_card)){
             CommUtils.showToast(mContext, "请检查您的银行卡号是否正确");
         }else if(type_code==null){
             CommUtils.showToast(mContext, "请选择您的银行名称");
         }else if(TextUtils.isEmpty(bank_account)){
             CommUtils.showToast(mContext, "请输入您的开户行");
         }else{
             return true;
         }
         
         return false;
    }
    
    /**
     * 作用:执行绑定动作
     */
    private void doBindingAction() {
        // Nothing is sent when validation fails; the toast from validateParams is the only
        // feedback.
        if(validateParams())
        CustomApplication.HttpClient.networkHelper("addfirmbank", createBindingBankCardJsonParams(),
                                                   100, true, new HttpCallBackTask(),this);
    }
    
    /**
     * 作用:获取edittext输入框值
     * @param editText
     * @return
     */
    private String getEditTextInputStr(EditText editText){
        // Trimmed so input of only spaces counts as empty in validation; a null field gives "".
        return editText!=null?editText.getText().toString().trim():"";
    }
    
    /**
     * 作用:处理绑定响应数据
     * @param result
     */
    private void processResponse(JSONObject result){
        try {
			// Sets the same three fields the card list sets when a card is tapped, so the apply
			// screen sees the new card as the selected one.
			CustomApplication.moneyRecordInfo.c_firm_bankcard_id=result.getString("id");
			CustomApplication.moneyRecordInfo.bank_card=result.getString("bank_card");
			CustomApplication.moneyRecordInfo.bank_name=result.getString("bank_name");

			// banksun is parsed, increased by one and stored back as text, so "1" becomes "2";
			// CashOutNoActivity checks this count before allowing an application.
			CustomApplication.moneyRecordInfo.banksun=String.valueOf(Integer.valueOf(CustomApplication.moneyRecordInfo.banksun)+1);   	// 银行卡数量

			// The apply and no-cash-out sources both open the apply screen and close this one;
			// from the money screen, result 101 makes CashOutBankCardListActivity reload; any
			// other source leaves this screen open.
			if(fromApplyCashout.equals(fromSource)){
				Intent data = new Intent();
				data.setClass(mContext, CashOutApplyActivity.class);
				startActivity(data);
				finish();
			}else if(fromMyMoney.equals(fromSource)){
				setResult(101);
				finish();
			}else if(fromNoCashout.equals(fromSource)){
				Intent data = new Intent();
				data.setClass(mContext, CashOutApplyActivity.class);
				startActivity(data);
				finish();
			}
        } catch (JSONException e) {
            // getString throws when a key is missing, so the rest, navigation included, is skipped
            // and the exception is only logged.
            e.printStackTrace();
        }
    }
    
    private class HttpCallBackTask implements CopyOfNetworkHelper.HttpCallback{
        @Override
        public void onSuccess(final JSONObject result, int code) {
            // The result is captured here and processResponse runs only when the dialog's button
            // is clicked, so moneyRecordInfo and navigation wait for that click.
            CommUtils.showDialog(mContext, -1, "您已成功绑定银行卡，现在可以申请提现了！", "确定" , "", "#FF8533",new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    processResponse(result);
                }
            },null);
        }
        
        /**
         * Left empty, so these outcomes bring no message or state change.
         */
        @Override
        public void onSucessData(int code) {
            
        }
        
        @Override
        public void onFailure(int code) {
            
        }
    }
    
    /**
     * 作用:主界面调用
     * 条件:跳转
     * @param cxt
     * @param fromSourse
     */
    public static void actionStartActivity(Activity cxt,String fromSourse) {
        Intent intent = new Intent(cxt, CashOutBankcardbindActivity.class);
        intent.putExtra("from", fromSourse);
        cxt.startActivity(intent);
    }
    /**
     * 参数为回传值的跳转方法
     * 条件:跳转
     * @param cxt
     * @param requestCode
     * @param fromSourse
     */
    public static void actionStartActivityForResult(Activity cxt, int requestCode, String fromSourse) {
		// Used with a request code from the caller; the result code this screen sets is 101, and
		// only when the source is the money screen.
		Intent intent = new Intent(cxt, CashOutBankcardbindActivity.class);
		intent.putExtra("from", fromSourse);
		cxt.startActivityForResult(intent, requestCode);
	}
}
