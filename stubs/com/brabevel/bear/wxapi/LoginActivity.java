// Stand-in for the maker's sign-in screen: its button signs in on this device with a new
// session, not through WeChat, then closes. Back closes without signing in.
package com.brabevel.bear.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.UUID;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("本机登录");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getSp(LoginActivity.this).edit()
                        .putString("sessionID", UUID.randomUUID().toString())
                        .putBoolean("loginByWx", false)
                        .apply();
                finish();
            }
        });
        setContentView(button);
    }
}
