// Stand-in for the MeiQia chat SDK's MQConversationActivity (com.meiqia.meiqiasdk.activity). The remote customer
// service chat is not rebuilt: the screen shows a back arrow (MQConfig.ui) and the customer it was opened for.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.io.Serializable;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this stub the screen holds only a back arrow and the customer's id and info as text,
        // unlike MeiQia's conversation screen, which opens the customer service chat.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView back = new ImageView(this);
        if (MQConfig.ui.backArrowIconResId != 0) {
            back.setImageResource(MQConfig.ui.backArrowIconResId);
        } else {
            back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        }
        back.setContentDescription("back");
        back.setOnClickListener(v -> finish());
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView customer = new TextView(this);
        String id = getIntent().getStringExtra(MQIntentBuilder.CUSTOMIZED_ID);
        Serializable info = getIntent().getSerializableExtra(MQIntentBuilder.CLIENT_INFO);
        customer.setText("Customer service\n" + (id != null ? id : "") + (info != null ? "\n" + info : ""));
        root.addView(customer);
        setContentView(root);
    }
}
