/*
 * Home screen: four image buttons each open one operation's quiz activity, and the title bar's
 * menu button opens SetActivity.
 */
package com.brabevel.bear.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class AppMainActivity extends BaseActivity {

    @Bind(R.id.id_title_appmain)
    TitleBarView mIdTitleAppmain;
    @Bind(R.id.id_app_addition)
    ImageView mIdAppAddition;
    @Bind(R.id.id_app_subtraction)
    ImageView mIdAppSubtraction;
    @Bind(R.id.id_app_multiplication)
    ImageView mIdAppMultiplication;
    @Bind(R.id.id_app_division)
    ImageView mIdAppDivision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_main);
        // Fields are filled here, so inData must run after bind.
        ButterKnife.bind(this);
        inData();
    }

    private void inData() {
        // Only the menu button does something; title and back taps are ignored, so back on this
        // title bar does not leave the screen.
        mIdTitleAppmain.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {
                // Opens settings without finishing the home screen.
                startActivity(new Intent(AppMainActivity.this, SetActivity.class));
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onBackClick(View view) {

            }
        });
    }

    @OnClick({R.id.id_app_addition, R.id.id_app_subtraction, R.id.id_app_multiplication, R.id.id_app_division})
    public void onViewClicked(View view) {
        // Each id maps to one activity started on top of this one. This screen is not finished, so
        // leaving a quiz returns here.
        switch (view.getId()) {
            case R.id.id_app_addition:
                startActivity(new Intent(this,AdditionActivity.class));
                break;
            case R.id.id_app_subtraction:
                startActivity(new Intent(this, SubtractionActivity.class));
                break;
            case R.id.id_app_multiplication:
                startActivity(new Intent(this,MultiplicationActivity.class));
                break;
            case R.id.id_app_division:
                startActivity(new Intent(this,DivisionActivity.class));
                break;
            default:
                break;
        }
    }

}
