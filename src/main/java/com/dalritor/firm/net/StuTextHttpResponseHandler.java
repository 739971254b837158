/*
 * Response handler for the loopj async HTTP client that splits a successful text response into two
 * calls by its JSON "status" field. onSuccess logs the body, offers it to requestSuccess first,
 * and unless that returns true parses the body and calls requestSuccessOk for status "0" or
 * requestSuccessFail otherwise; a numeric 0 also matches, because getString renders it as "0".
 * Transport failures go straight to the abstract onFailure.
 */
package com.dalritor.firm.net;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dalritor.firm.utils.L;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StuTextHttpResponseHandler extends TextHttpResponseHandler {
    private Context mContext;

    public StuTextHttpResponseHandler(Context cxt) {
        mContext = cxt;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        L.i("==========onSuccess() \n==========statusCode:" + statusCode + "   responseString:" + responseString);

        try {
            boolean handled = requestSuccess(responseString);
            // 子类返回true时表示已自行处理响应
            if (!handled) {
                JSONObject response = new JSONObject(responseString);
                String resultCode = response.getString("status");
                
                if (resultCode.equals("0")) {
                    requestSuccessOk(responseString);
                } else {
                    requestSuccessFail(responseString);
                }

            }
        } catch (JSONException e) {
            // A body that is not JSON or lacks "status" ends here, with neither subclass method
            // called.
            e.printStackTrace();
        }

    }

    public boolean requestSuccess(String responseString) throws JSONException {

        return false;
    }

    public abstract void requestSuccessOk(String responseString) throws JSONException;

    public abstract void requestSuccessFail(String responseString) throws JSONException;


    @Override
    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
