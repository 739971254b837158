/*
 * Feedback screen where the user types a comment and submits it. The submit button checks that the
 * trimmed text is at least 10 characters long, then posts it with the user id, the device id and
 * the stored username to the feedback URL. The screen closes after a successful response.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.DishInfoList;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.net.CommonURL;
import com.dalritor.firm.net.NetworkHelper;
import com.dalritor.firm.utils.CommUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈页面
 * */
public class CenterFeedbackActivity extends BaseActivity {

	@ViewInject(R.id.ratingbar)
	private RatingBar mRatingBar;
	@ViewInject(R.id.et_input)
	private EditText mEtInput;
	@ViewInject(R.id.btn_submit)
	private Button mBtnSumit;

    private DishInfoList dishInfo;
    private int type = 0;//类型
	String order_water; String firmid;
	String business_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_feedback, true);
		ViewUtils.inject(this);
		setTitle("意见反馈");
	}

	@OnClick({R.id.btn_submit})
	public void click(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
            httpGetAddFeedback();
			break;

		default:
			break;
		}
	}

	/**
	 * 添加反馈
	 * */
	private void httpGetAddFeedback() {
		String inputText = mEtInput.getText().toString().trim();
		// The length rule counts characters of the trimmed text, so padding with spaces does not
		// get around it; too short input only shows a toast, and nothing is sent.
		if(TextUtils.isEmpty(inputText)||inputText.length()<10){
			CommUtils.showToast(mContext,"请输入反馈内容(不少于10个字)");
		}else {
			BusUserInfo info = CommUtils.getBusUserInfo(mContext);
			JSONObject joParams = new JSONObject();
			try {
				joParams.put("userid", info.user_id);
				joParams.put("uuid", CustomApplication.getDeviceId_2());
				// The text is encoded before it is put into the request, in the same way other
				// screens encode user-entered names.
				joParams.put("content", CommUtils.encode(inputText));
				joParams.put("mobile", CommUtils.getUsernameAndPassword().username);
				NetworkHelper helper = new NetworkHelper(mContext, joParams,
						CommonURL.getSaveResponseInfo) {

					@Override
					public void onLoadDataSucc(String response)
							throws JSONException {
						CommUtils.showToast(mContext, "感谢您的反馈");
						finish();
					}
				};
				helper.post();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


	}

	@Override
	protected void handleLeftEvent(int code) {
		// The screen is finished before the base handler runs.
		finish();
		super.handleLeftEvent(code);
	}
}
