// Stand-in for the MeiQia chat SDK's MQIntentBuilder (com.meiqia.meiqiasdk.util): the intent that opens the
// conversation screen for a customer.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class MQIntentBuilder {
    public static final String CLIENT_INFO = "clientInfo";
    public static final String UPDATE_CLIENT_INFO = "updateClientInfo";
    public static final String CUSTOMIZED_ID = "customizedId";
    private final Intent intent;

    public MQIntentBuilder(Context context, Class<?> conversationActivity) {
        intent = new Intent(context, conversationActivity);
    }

    /** Customer details shown to the agent when the conversation starts. */
    public MQIntentBuilder setClientInfo(Map<String, String> clientInfo) {
        intent.putExtra(CLIENT_INFO, new HashMap<>(clientInfo));
        return this;
    }

    /** Customer details that replace those the agent has. */
    public MQIntentBuilder updateClientInfo(Map<String, String> clientInfo) {
        intent.putExtra(UPDATE_CLIENT_INFO, new HashMap<>(clientInfo));
        return this;
    }

    /** The app's own id of the customer. */
    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra(CUSTOMIZED_ID, customizedId);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
