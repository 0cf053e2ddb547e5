/*
 * Collects a question type, a difficulty level and a question count, then starts
 * PrintPreviewActivity with them as the int extras "type", "difficulty" and "count". onCreate
 * binds the views, presets the radio groups, then attaches listeners. The seek-bar listener and
 * generateQuestions share mQuestionCount: the listener writes it and the confirm click reads it.
 */
package com.brabevel.bear.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class PrintSelectActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private RadioGroup mRgType;
    private RadioGroup mRgDifficulty;
    private SeekBar mSbCount;
    private TextView mTvCount;
    private TextView mTvConfirm;

    /**
     * Sent as the "count" extra. It stays 20 until the seek bar reports a progress change, and
     * after that it is never below 5.
     */
    private int mQuestionCount = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_select);
        // initView must run first, because initData and initListener dereference the view fields
        // it assigns and would throw on null otherwise.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mRgType = (RadioGroup) findViewById(R.id.rg_type);
        mRgDifficulty = (RadioGroup) findViewById(R.id.rg_difficulty);
        mSbCount = (SeekBar) findViewById(R.id.sb_count);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }

    private void initData() {
        // 给 TitleBarView 设置监听
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }
        });

        // A stored level from 1 to 6 checks the matching button. Any other value checks nothing
        // here, so the difficulty group keeps whatever state the layout declares.
        int level = DataUtil.getDifficultyLevel(MyApp.getContext());
        switch (level) {
            case 1:
                ((RadioButton) findViewById(R.id.rb_level1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.rb_level2)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.rb_level3)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.rb_level4)).setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.rb_level5)).setChecked(true);
                break;
            case 6:
                ((RadioButton) findViewById(R.id.rb_level6)).setChecked(true);
                break;
        }

        ((RadioButton) findViewById(R.id.rb_add)).setChecked(true);
    }

    private void initListener() {
        mSbCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 5 is raised to 5, so progress 3 gives 5 and progress 12 gives 12.
                // The label is updated to the same clamped value.
                mQuestionCount = Math.max(5, progress);
                mTvCount.setText(mQuestionCount + "题");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQuestions();
            }
        });
    }

    /**
     * Turns the checked button ids into plain numbers: add 0, sub 1, mul 2, div 3, pro 4, and
     * levels 1 to 6. If a group has no checked button, getCheckedRadioButtonId returns -1, so no
     * branch matches and the defaults are kept.
     */
    private void generateQuestions() {
        int checkedType = mRgType.getCheckedRadioButtonId();
        // Stays 0, the same as addition, when no type button is checked.
        int type = 0;
        if (checkedType == R.id.rb_add) {
            type = 0;
        } else if (checkedType == R.id.rb_sub) {
            type = 1;
        } else if (checkedType == R.id.rb_mul) {
            type = 2;
        } else if (checkedType == R.id.rb_div) {
            type = 3;
        } else if (checkedType == R.id.rb_pro) {
            type = 4;
        }

        int checkedDifficulty = mRgDifficulty.getCheckedRadioButtonId();
        // Falls back to 3 when no difficulty button is checked.
        int difficulty = 3;
        if (checkedDifficulty == R.id.rb_level1) {
            difficulty = 1;
        } else if (checkedDifficulty == R.id.rb_level2) {
            difficulty = 2;
        } else if (checkedDifficulty == R.id.rb_level3) {
            difficulty = 3;
        } else if (checkedDifficulty == R.id.rb_level4) {
            difficulty = 4;
        } else if (checkedDifficulty == R.id.rb_level5) {
            difficulty = 5;
        } else if (checkedDifficulty == R.id.rb_level6) {
            difficulty = 6;
        }

        Intent intent = new Intent(PrintSelectActivity.this, PrintPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("difficulty", difficulty);
        intent.putExtra("count", mQuestionCount);
        startActivity(intent);
    }
}
