/*
 * Runs a ten-question two-number subtraction quiz with four tappable answer choices. onCreate
 * binds the views and wires the back button, then startMethod zeroes the counters and calls
 * resetData, which builds each question and its shuffled choices into shared fields. Taps reach
 * judge through onClick, which scores the answer, logs it as a subtraction record and calls
 * resetData again, until the round ends in a summary dialog that restarts or closes the activity.
 */
package com.brabevel.bear.Count;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.Activity.BaseActivity;
import com.brabevel.bear.Bean.HistoryBeanSqlUtil;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.ClickUtils;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yypermissionlibrary.SDK.YYTip;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CountSubActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdAddTitle;
    TextView mIdAddTopic;
    TextView mTvNum01;
    TextView mTvNum02;
    TextView mIdAddEquality;
    TextView mTvResult01;
    TextView mTvResult02;
    TextView mTvResult03;
    TextView mTvResult04;
    /**
     * Questions generated so far in this round; the round ends once it reaches mMaxNum.
     */
    private int mStartNum;                                   //开始
    private int mMaxNum;                                     //最大数量
    private int mSumRight;
    private int errorCount;
    private int successCount;
    private int mResult01;
    private int mResult02;
    private int mResult03;
    private int mResult04;
    private int mNum01;
    private int mNum02;
    private TextView mTvRightCount;
    private TextView mTvErrorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_sub);
        // initView must run before inView and startMethod, which both use the view fields it
        // assigns.
        initView();
        inView();
        startMethod();
    }

    private void startMethod() {
        mStartNum = 0;
        mMaxNum = 10;
        errorCount = 0;
        successCount = 0;
        mTvRightCount.setText("正确数：" + successCount);
        mTvErrorCount.setText("错误数：" + errorCount);
        resetData();
    }

    private void inView() {
        mIdAddTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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

    /**
     * Counters change before resetData, so a summary built for the last question already counts
     * this answer.
     */
    private void judge(int result) {
        if (result == mSumRight) {
            ClickUtils.voiceSuccess();
            successCount = successCount + 1;
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确，自动下一题");
            // Only the two operands, the chosen value and the correct value are logged, tagged
            // with CountEnum.Sub.
            HistoryBeanSqlUtil.getInstance().addHistory(CountEnum.Sub, mNum01, mNum02, result, mSumRight, true);
            mIdAddEquality.setText(mSumRight + "");
            resetData();
        } else {
            ClickUtils.voiceError();
            errorCount = errorCount + 1;
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误,自动下一题！");
            HistoryBeanSqlUtil.getInstance().addHistory(CountEnum.Sub, mNum01, mNum02, result, mSumRight, false);
            resetData();
        }
        mTvRightCount.setText("正确数：" + successCount);
        mTvErrorCount.setText("错误数：" + errorCount);
    }

    public void resetData() {
        if (mStartNum >= mMaxNum) {
            // Integer percentage of correct answers, e.g. 8 of 10 gives 80.
            int rateRight = successCount * 100 / mMaxNum;

            YYTip.getInstance().
                    showMsgTip(this,
                            "恭喜您，已经全部回答完成！\n" + "正确：" + successCount + "，错误：" + errorCount + "，准确率：" + rateRight + "%",
                            "再来一次", true,
                            new YYPerUtils.OnClickResult() {
                                @Override
                                public void result(boolean success) {
                                    // Confirming restarts the round through startMethod; otherwise
                                    // the activity closes.
                                    if (success) {
                                        startMethod();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
        } else {
            // Advances the progress counter shown as, e.g., "3/10".
            mStartNum = mStartNum + 1;
            mIdAddTopic.setText("总：" + mStartNum + "/" + mMaxNum);
            int range = DataUtil.getDifficultyRange(DataUtil.getDifficultyLevel(MyApp.getContext()));


            // 减数，范围在1到range之间
            mNum02 = getRandomNum(1, range);

            // 被减数 = 减数 + 随机数，保证结果为正
            mNum01 = mNum02 + getRandomNum(1, range);

            mTvNum01.setText(mNum01 + "");
            mTvNum02.setText(mNum02 + "");

            mIdAddEquality.setText("?");
            // The first operand is the second plus 1 to range, so the difference is 1 to range;
            // e.g. 7 and 7 + 5 = 12 give 5.
            mSumRight = mNum01 - mNum02;  // 计算正确答案
            // Offsets from the disjoint ranges 1–5, 6–10 and 11–30 keep the four choices distinct,
            // with exactly one equal to mSumRight.
            int random2 = getRandomNum(1, 5);
            int random3 = getRandomNum(6, 10);
            int random4 = getRandomNum(11, 30);
            List<Integer> list = new ArrayList<>();
            list.add(mSumRight);
            list.add(mSumRight + random2);
            list.add(mSumRight + random3);
            list.add(mSumRight + random4);
            Collections.shuffle(list);
            mResult01 = list.get(0);       //得到集合第0个下标的数据
            mResult02 = list.get(1);       //得到集合第1个下标的数据
            mResult03 = list.get(2);       //得到集合第2个下标的数据
            mResult04 = list.get(3);       //得到集合第3个下标的数据


            mTvResult01.setText(mResult01 + "");
            mTvResult02.setText(mResult02 + "");
            mTvResult03.setText(mResult03 + "");
            mTvResult04.setText(mResult04 + "");
        }
    }

    /**
     * random 生成min与max之间的随机数
     */
    public static int getRandomNum(int min, int max) {
        Random random = new Random();
        // Draws 0 to max - 1, reduces it modulo the span size max - min + 1 and adds min; for the
        // calls here that gives min to max, e.g. (6, 10): nextInt(10) is 0 to 9, modulo 5 gives 0
        // to 4, plus 6 gives 6 to 10. max must be positive, or nextInt throws.
        return random.nextInt(max) % (max - min + 1) + min;
    }


    private void initView() {
        mIdAddTitle = (TitleBarView) findViewById(R.id.id_add_title);
        mIdAddTopic = (TextView) findViewById(R.id.id_add_topic);
        mTvNum01 = (TextView) findViewById(R.id.tv_num01);
        mTvNum02 = (TextView) findViewById(R.id.tv_num02);
        mIdAddEquality = (TextView) findViewById(R.id.id_add_equality);
        mTvResult01 = (TextView) findViewById(R.id.tv_result01);
        mTvResult02 = (TextView) findViewById(R.id.tv_result02);
        mTvResult03 = (TextView) findViewById(R.id.tv_result03);
        mTvResult04 = (TextView) findViewById(R.id.tv_result04);

        // The four choice views share this activity as their click listener, and onClick tells
        // them apart by id.
        mTvResult01.setOnClickListener(this);
        mTvResult02.setOnClickListener(this);
        mTvResult03.setOnClickListener(this);
        mTvResult04.setOnClickListener(this);

        mTvRightCount = (TextView) findViewById(R.id.tv_right_count);
        mTvErrorCount = (TextView) findViewById(R.id.tv_error_count);
    }

    @Override
    public void onClick(View view) {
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

}
