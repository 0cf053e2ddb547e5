/*
 * Runs a ten-question division quiz in landscape whose answers are whole numbers. resetData draws
 * a quotient and a divisor, shows their product over the divisor, keeps the quotient in mSumRight
 * and shuffles it with three larger wrong values onto the answer views. A tap reaches judge
 * through onViewClicked. A right answer fills the blank and posts the next question two seconds
 * later on mHandler; a wrong one only toasts. onDestroy clears mHandler.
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

public class DivisionActivity extends BaseActivity {

    private static final String TAG = "DivisionActivity";
    @Bind(R.id.id_division_title)
    TitleBarView mIdDivisionTitle;
    @Bind(R.id.id_division_topic)
    TextView mIdDivisionTopic;
    @Bind(R.id.id_div_num01)
    TextView mIdDivNum01;
    @Bind(R.id.id_div_num02)
    TextView mIdDivNum02;
    @Bind(R.id.id_division_equality)
    TextView mIdDivisionEquality;
    @Bind(R.id.id_division_result01)
    TextView mIdDivisionResult01;
    @Bind(R.id.id_division_result02)
    TextView mIdDivisionResult02;
    @Bind(R.id.id_division_result03)
    TextView mIdDivisionResult03;
    @Bind(R.id.id_division_result04)
    TextView mIdDivisionResult04;
    /**
     * Questions shown so far and the total; resetData stops advancing once mStartNum reaches
     * mMaxNum, which onCreate sets to 0 and 10.
     */
    private int mStartNum;
    private int mMaxNum;
    /**
     * Values on answer views one to four, in order, filled from the shuffled list so judge
     * compares numbers, not view text.
     */
    private int mResult01;
    private int mResult02;
    private int mResult03;
    private int mResult04;
    private Handler mHandler;
    /**
     * Holds the quotient of the question on screen, which judge expects as the right choice.
     */
    private int mSumRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division);
        // Bind must precede inView and resetData, which read the bound views.
        ButterKnife.bind(this);
        // 设置默认为横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        inView();
        mHandler = new Handler();
        mStartNum = 0;
        mMaxNum = 10;
        // Builds the first question, taking mStartNum from 0 to 1 and showing 1/10.
        resetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next question must not be built for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void inView() {
        // Only back acts, closing the quiz; menu and title taps are ignored.
        mIdDivisionTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onBackClick(View view) {
                DivisionActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.id_division_result01, R.id.id_division_result02, R.id.id_division_result03, R.id.id_division_result04})
    public void onViewClicked(View view) {
        // Each answer id picks the value stored for the same view; other ids do nothing.
        switch (view.getId()) {
            case R.id.id_division_result01:
                judge(mResult01);
                break;
            case R.id.id_division_result02:
                judge(mResult02);
                break;
            case R.id.id_division_result03:
                judge(mResult03);
                break;
            case R.id.id_division_result04:
                judge(mResult04);
                break;
        }
    }

    private void judge(int result) {
        // Exact match against the quotient. A wrong tap leaves the question and counter as they
        // were, so the player may pick again.
        if (result == mSumRight) {
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确，3秒后自动下一题");
            mIdDivisionEquality.setText(mSumRight + "");
            // 2秒后开始下一题
            // A second right tap within the wait restarts it, so only one next question is scheduled.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetData();
                }
            }, 2000);
        } else {
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误,请重新选择！");
        }
    }

    public void resetData() {
        // After the tenth question's right answer, the delayed call lands here, toasts completion
        // and leaves the last question shown.
        if (mStartNum >= mMaxNum) {
            ToastUtil.success("恭喜您，已经全部回答完成！");
            return;
        }
        mStartNum++;
        // Below, the quotient and divisor are drawn first and the dividend is their product, so
        // the division has no remainder: quotient 7 with divisor 6 is shown as 42 ÷ 6.
        mIdDivisionTopic.setText(mStartNum + "/" + mMaxNum);
        // 随机生成两个数
        // 1.生成商
        mSumRight = MathUtils.randomNum(1, 100);
        // 2.生成除数
        int divisor = MathUtils.randomNum(1, 50);
        // 3.确定被除数
        int dividend = mSumRight * divisor;
        // 4.设置被除数
        mIdDivNum01.setText(dividend + "");
        // 5.设置除数
        mIdDivNum02.setText(divisor + "");
        mIdDivisionEquality.setText("");

        // 生成三个错误结果
        int wr01 = mSumRight + MathUtils.randomNum(1, 5);
        // Together with the previous bounds of 1 to 5, this draw and the next use 6 to 10 and 11
        // to 30. These are the same bounds the addition screen passes to its own random helper.
        int wr02 = mSumRight + MathUtils.randomNum(6, 10);
        int wr03 = mSumRight + MathUtils.randomNum(11, 30);

        // 打乱顺序
        List<Integer> numData = new ArrayList<Integer>();
        numData.add(mSumRight);
        numData.add(wr01);
        numData.add(wr02);
        numData.add(wr03);
        // Shuffling places the quotient in a random slot; list index 0 to 3 then feeds answer
        // views one to four.
        Collections.shuffle(numData);
        mResult01 = numData.get(0);
        mResult02 = numData.get(1);
        mResult03 = numData.get(2);
        mResult04 = numData.get(3);
        // 设置
        mIdDivisionResult01.setText("" + mResult01);
        mIdDivisionResult02.setText("" + mResult02);
        mIdDivisionResult03.setText("" + mResult03);
        mIdDivisionResult04.setText("" + mResult04);
    }
}
