/*
 * Receives the text responses of the list fragment's HTTP posts: onStart shows a waiting dialog
 * when the fragment's isLoading flag is set, success hands the body to the background parser, and
 * failure falls back to the cache. Both outcomes dismiss the dialog first and do nothing more once
 * the fragment is detached.
 */
package com.dalritor.firm.fragment;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dalritor.firm.utils.L;
import com.dalritor.firm.view.DialogWaiting;

import org.apache.http.Header;

class ListRequestHandler extends TextHttpResponseHandler {
    final BaseListFragment fragment;

    ListRequestHandler(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.mContext!=null && fragment.isLoading) {
            fragment.waiting = DialogWaiting.show(fragment.mContext);
        }
    }

    @Override
    public void onSuccess(int status, Header[] headers, String reponseData) {
        L.i(reponseData);
        fragment.dismissDialog();

        if (fragment.isAdded()) {
            // 数据解析
            if (fragment.mState == BaseListFragment.STATE_REFRESH) {
                fragment.onRefreshNetworkSuccess();
            }
            fragment.executeParserTask(reponseData);
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String reponseString,
                          Throwable throwable) {
        fragment.dismissDialog();

        if (fragment.isAdded()) {// 防止读接口停止了 但是返回数据进来了
            // The cache task returns rows only for a first load; for up or down it reports an
            // error that leaves the footer in state 5, so the next last-item event retries.
            fragment.readCacheData(fragment.getCacheKey());
        }
    }
}
