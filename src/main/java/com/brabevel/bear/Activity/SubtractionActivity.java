/*
 * Runs a ten-question subtraction quiz in landscape. resetData builds each question from two
 * random operands and stores the right difference in mSumRight. It then places that difference and
 * three decoys in shuffled order across the four answer slots. A tap passes that slot's stored
 * value to judge. On a match, judge fills in the answer and schedules resetData on mHandler after
 * a delay; a wrong tap only shows an error toast. mStartNum counts the questions shown, and no new
 * question is built once it reaches mMaxNum.
 */
package com.brabevel.bear.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.bear.R;
import com.brabevel.bear.Util.MathUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubtractionActivity extends BaseActivity {
    @Bind(R.id.id_sub_title)
    TitleBarView mIdSubTitle;
    @Bind(R.id.id_sub_topic)
    TextView mIdSubTopic;
    @Bind(R.id.id_sub_num01)
    TextView mIdSubNum01;
    @Bind(R.id.id_sub_num02)
    TextView mIdSubNum02;
    @Bind(R.id.id_sub_equality)
    TextView mIdSubEquality;
    @Bind(R.id.id_sub_result01)
    TextView mIdSubResult01;
    @Bind(R.id.id_sub_result02)
    TextView mIdSubResult02;
    @Bind(R.id.id_sub_result03)
    TextView mIdSubResult03;
    @Bind(R.id.id_sub_result04)
    TextView mIdSubResult04;
    private Handler mHandler;
    private int mStartNum, mMaxNum;
    /**
     * mResult01 to mResult04 mirror the numbers shown on the four slots, and mSumRight is the
     * right difference for the current question.
     */
    private int mSumRight, mResult01, mResult02, mResult03, mResult04;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction);
        ButterKnife.bind(this);
        // Requests landscape only when it is not already the requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        inView();
        // Created on the main thread, so posted work runs there and may touch views. It must exist
        // before any judge call or onDestroy.
        mHandler = new Handler();
        mStartNum = 0;
        mMaxNum = 10;
        // resetData reads mStartNum and mMaxNum, so both are set first. This first call shows
        // question 1/10.
        resetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next question must not be built for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void inView() {
        mIdSubTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @OnClick({R.id.id_sub_result01, R.id.id_sub_result02, R.id.id_sub_result03, R.id.id_sub_result04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_sub_result01:
                judge(mResult01);
                break;
            case R.id.id_sub_result02:
                judge(mResult02);
                break;
            case R.id.id_sub_result03:
                judge(mResult03);
                break;
            case R.id.id_sub_result04:
                judge(mResult04);
                break;
        }
    }

    private void judge(int result) {
        // Compares values rather than slots, so whichever slot shows the right number passes.
        if (result == mSumRight) {
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确，3秒后自动下一题");
            mIdSubEquality.setText(mSumRight + "");
            // A second right tap within the wait restarts it, so only one next question is scheduled.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetData();
                }
            }, 2000L);
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误,请重新选择！");
        }
    }

    /**
     * 重新出题
     */
    public void resetData() {
        // Once the tenth question has been shown, mStartNum equals mMaxNum. From then on, calls
        // only toast and return, leaving the last question and its mSumRight on screen.
        if (mStartNum >= mMaxNum) {
            ToastUtil.success("恭喜您，已经全部回答完成！");
            return;
        }
        mStartNum++;
        mIdSubTopic.setText(mStartNum + "/" + mMaxNum);
        int num01 = MathUtils.randomNum(50, 100);
        int num02 = MathUtils.randomNum(1, 50);
        mIdSubNum01.setText(num01 + "");
        mIdSubNum02.setText(num02 + "");
        mIdSubEquality.setText("");
        // For example, operands 73 and 28 give mSumRight 45. If the offset draws were 3, 8 and 20,
        // the options would be 45, 48, 53 and 65 before shuffling.
        mSumRight = num01 - num02;
        // Each decoy adds an offset to the right answer, drawn from one of three increasing
        // ranges.
        int sum01 = mSumRight + MathUtils.randomNum(1, 5);
        int sum02 = mSumRight + MathUtils.randomNum(6, 10);
        int sum03 = mSumRight + MathUtils.randomNum(11, 30);
        List<Integer> resultData = new ArrayList<Integer>();
        resultData.add(mSumRight);
        resultData.add(sum01);
        resultData.add(sum02);
        resultData.add(sum03);
        //将这四个数随机排序
        Collections.shuffle(resultData);
        //随机化到按钮上
        mResult01 = resultData.get(0);
        mResult02 = resultData.get(1);
        mResult03 = resultData.get(2);
        mResult04 = resultData.get(3);
        mIdSubResult01.setText(mResult01 + "");
        mIdSubResult02.setText(mResult02 + "");
        mIdSubResult03.setText(mResult03 + "");
        mIdSubResult04.setText(mResult04 + "");

    }

}
