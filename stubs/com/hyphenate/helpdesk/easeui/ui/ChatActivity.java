// Stands in for the Hyphenate customer-service UI's chat screen (com.hyphenate.helpdesk.easeui):
// a plain stand-in, not the SDK. No chat is held: it only shows the service number it was opened
// for (IntentBuilder.setServiceIMNumber).
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    public static final String SERVICE_IM_NUMBER = "im_service_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView number = new TextView(this);
        number.setText(getIntent().getStringExtra(SERVICE_IM_NUMBER));
        setContentView(number);
    }
}
