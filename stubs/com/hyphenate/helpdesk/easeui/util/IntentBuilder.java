// Stands in for the Hyphenate customer-service UI's IntentBuilder (com.hyphenate.helpdesk.easeui):
// a plain stand-in, not the SDK. build() gives an Intent for the stand-in chat screen
// (ChatActivity) carrying the service number.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;

public class IntentBuilder {

    private final Intent intent;

    public IntentBuilder(Context context) {
        intent = new Intent(context, ChatActivity.class);
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        intent.putExtra(ChatActivity.SERVICE_IM_NUMBER, serviceIMNumber);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
