/*
 * Three outcomes of a request, each carrying an int code.
 */
package com.dalritor.firm.net;

import org.json.JSONObject;

public interface ResponseCallback {
    void onSuccess(JSONObject result, int code);
    void onSucessData(int code);
    void onFailure(int code);
}
