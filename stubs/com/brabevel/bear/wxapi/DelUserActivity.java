// Stand-in for the maker's account deletion screen: confirm deletes the account stored on this
// device, then closes.
package com.brabevel.bear.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DelUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("确认注销账号");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getInstance().loginOut();
                finish();
            }
        });
        setContentView(button);
    }
}
