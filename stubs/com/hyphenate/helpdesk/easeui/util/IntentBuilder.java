// Stands in for the Hyphenate customer-service UI's IntentBuilder (com.hyphenate.helpdesk.easeui):
// a plain stand-in, not the SDK. The chat screen is not here (ChatClient.isLoggedInBefore() is
// false, so the app never starts this Intent); build() gives an Intent carrying the service
// number only.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {

    private final Intent intent = new Intent();

    public IntentBuilder(Context context) {
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        intent.putExtra("im_service_number", serviceIMNumber);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
