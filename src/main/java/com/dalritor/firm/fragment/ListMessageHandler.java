/*
 * Forwards messages with what 1 from the background parser to the fragment's processStatusCode,
 * passing the server status in arg1; other messages are ignored.
 */
package com.dalritor.firm.fragment;

import android.os.Handler;
import android.os.Message;

class ListMessageHandler extends Handler {
    final BaseListFragment fragment;

    ListMessageHandler(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.processStatusCode(msg.arg1);
                break;
            default:
                break;
        }
    }
}
