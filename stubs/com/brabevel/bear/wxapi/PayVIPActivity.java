// Stand-in for the maker's membership shop: membership cannot be bought here, and its pay button
// always answers unpaid.
package com.brabevel.bear.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PayVIPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("此版本不能购买会员");
        Button pay = new Button(this);
        pay.setText("支付");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PayVIPActivity.this, "未支付", Toast.LENGTH_SHORT).show();
            }
        });
        layout.addView(message);
        layout.addView(pay);
        setContentView(layout);
    }
}
