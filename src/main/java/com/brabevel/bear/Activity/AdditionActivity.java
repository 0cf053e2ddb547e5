/*
 * Runs a ten-question addition quiz in landscape. resetData draws two addends, stores their sum
 * and three larger wrong sums, shuffles the four onto the answer views and advances the question
 * counter. A tap reaches judge through onViewClicked. A right answer writes the sum into the blank
 * and posts resetData two seconds later on mHandler; a wrong one only toasts. onDestroy clears
 * mHandler.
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
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AdditionActivity extends BaseActivity {

    @Bind(R.id.id_add_title)
    TitleBarView mIdAddTitle;
    @Bind(R.id.id_add_topic)
    TextView mIdAddTopic;
    @Bind(R.id.tv_num01)
    TextView mTvNum01;
    @Bind(R.id.tv_num02)
    TextView mTvNum02;
    @Bind(R.id.id_add_equality)
    TextView mIdAddEquality;
    @Bind(R.id.tv_result01)
    TextView mTvResult01;
    @Bind(R.id.tv_result02)
    TextView mTvResult02;
    @Bind(R.id.tv_result03)
    TextView mTvResult03;
    @Bind(R.id.tv_result04)
    TextView mTvResult04;
    /**
     * Values shown on answer views one to four, in the same order, so a tap is judged on the
     * stored number rather than on the view's text.
     */
    private int mResult01;
    private int mResult02;
    private int mResult03;
    private int mResult04;
    /**
     * Main-thread handler that delays the next question; each correct answer and onDestroy clear
     * everything queued on it.
     */
    private Handler mHandler;
    /**
     * Correct sum of the question on screen; judge compares the tapped value against it.
     */
    private int mSumRight;
    /**
     * Count of questions shown so far, starting at 0; resetData raises it by one per question and
     * stops once it reaches mMaxNum.
     */
    private int mStartNum;
    private int mMaxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition);
        // Bind must come before inView and resetData, which both use the bound views.
        ButterKnife.bind(this);
        // 设置默认为横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        inView();
        mHandler = new Handler();
        mStartNum = 0;
        mMaxNum = 10;
        resetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next question must not be built for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void inView() {
        mIdAddTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onBackClick(View view) {
                AdditionActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.tv_result01, R.id.tv_result02, R.id.tv_result03, R.id.tv_result04})
    public void onViewClicked(View view) {
        // Each answer view's id selects the value resetData stored for that same view; ids outside
        // the four do nothing.
        switch (view.getId()) {
            case R.id.tv_result01:
                judge(mResult01);
                break;
            case R.id.tv_result02:
                judge(mResult02);
                break;
            case R.id.tv_result03:
                judge(mResult03);
                break;
            case R.id.tv_result04:
                judge(mResult04);
                break;
        }
    }

    /**
     * 判断是否正确
     *
     * @param result
     */
    private void judge(int result) {
        if (result == mSumRight) {
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确，3秒后自动下一题");
            mIdAddEquality.setText(mSumRight + "");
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
        // Reached from the delayed call after the tenth correct answer: it toasts completion and
        // leaves the last question on screen. Each later correct tap runs this again.
        if (mStartNum >= mMaxNum) {
            ToastUtil.success("恭喜您，已经全部回答完成！");
            return;
        }
        mStartNum++;
        mIdAddTopic.setText(mStartNum + "/" + mMaxNum);

        // 随机生成两个数
        int num01 = getRandomNum(1, 100);
        int num02 = getRandomNum(1, 100);
        mTvNum01.setText(num01 + "");
        mTvNum02.setText(num02 + "");
        mIdAddEquality.setText("");

        // 根据加数和被加数 生成正确的结果
        mSumRight = num01 + num02;
        // 生成三个错误结果
        int wr01 = mSumRight + getRandomNum(1, 5);
        // Together with the previous offset of 1 to 5, the offsets 6 to 10 and 11 to 30 never
        // overlap and are all positive, so all four choices differ: sum 57 with offsets 3, 8 and
        // 20 gives 60, 65 and 77.
        int wr02 = mSumRight + getRandomNum(6, 10);
        int wr03 = mSumRight + getRandomNum(11, 30);

        // 打乱顺序
        List<Integer> numData = new ArrayList<Integer>();
        numData.add(mSumRight);
        numData.add(wr01);
        numData.add(wr02);
        numData.add(wr03);
        // Shuffling moves the correct sum to a random slot; list index 0 to 3 then maps to answer
        // views one to four.
        Collections.shuffle(numData);
        mResult01 = numData.get(0);
        mResult02 = numData.get(1);
        mResult03 = numData.get(2);
        mResult04 = numData.get(3);
        // 设置
        mTvResult01.setText("" + mResult01);
        mTvResult02.setText("" + mResult02);
        mTvResult03.setText("" + mResult03);
        mTvResult04.setText("" + mResult04);
    }


    public static int getRandomNum(int min, int max) {
        Random random = new Random();
        // nextInt(max) gives 0 to max-1; the modulo folds that into 0 to max-min, and adding min
        // gives min to max. For (6, 10): 0 to 9 modulo 5 is 0 to 4, plus 6 gives 6 to 10.
        return random.nextInt(max) % (max - min + 1) + min;
    }
}
