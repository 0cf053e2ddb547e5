/*
 * Runs a ten-question quiz of three-number expressions that mix two of +, −, × and ÷, each with
 * four tappable answer choices. onCreate binds the views and wires the back button, then
 * startMethod zeroes the counters and calls resetData, which writes each question and its shuffled
 * choices into shared fields. A tap goes through onClick to judge, which scores the answer, logs
 * it through HistoryBeanSqlUtil and calls resetData again. After the last question resetData shows
 * a summary dialog whose button either restarts through startMethod or closes the activity.
 */
package com.brabevel.bear.Count;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

public class CountProActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdAddTitle;
    TextView mIdAddTopic;
    TextView mTvNum01;
    TextView mTvNum02;
    TextView mTvNum03;
    ImageView mIvSign1;
    ImageView mIvSign2;
    TextView mIdAddEquality;
    TextView mTvResult01;
    TextView mTvResult02;
    TextView mTvResult03;
    TextView mTvResult04;
    /**
     * Count of questions generated so far in this round; resetData increments it before building
     * each one, so it reads 1 to mMaxNum while a question is on screen.
     */
    private int mStartNum;                                   //开始
    private int mMaxNum;                                     //最大数量
    /**
     * Correct value of the current expression, which judge compares against the tapped choice.
     */
    private int mSumRight;
    private int errorCount;
    private int successCount;
    /**
     * Values shown on the four answer views, read back by onClick so that judge receives the
     * number the user saw.
     */
    private int mResult01;
    private int mResult02;
    private int mResult03;
    private int mResult04;
    /**
     * Operands and operator symbols of the current question, kept so judge can store them in
     * history.
     */
    private int mNum01;
    private int mNum02;
    private int mNum03;
    private String mSign1;
    private String mSign2;
    private TextView mTvRightCount;
    private TextView mTvErrorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_pro);
        // initView must run first, because inView and startMethod use the view fields it fills in.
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
     * Counters are incremented before resetData, so the summary built inside resetData after the
     * final question already includes this answer; the count views are refreshed afterwards on
     * both paths.
     */
    private void judge(int result) {
        if (result == mSumRight) {
            ClickUtils.voiceSuccess();
            successCount = successCount + 1;
            YYSDK.toast(YYSDK.YToastEnum.success, "回答正确，自动下一题");
            HistoryBeanSqlUtil.getInstance().addHistoryPro(mNum01, mNum02, mNum03, mSign1, mSign2, result, mSumRight, true);
            // Shows the solved value; if another question follows, resetData at once replaces it
            // with "?", so it stays visible only under the final summary.
            mIdAddEquality.setText(mSumRight + "");
            resetData();
        } else {
            ClickUtils.voiceError();
            errorCount = errorCount + 1;
            YYSDK.toast(YYSDK.YToastEnum.err, "回答错误,自动下一题！");
            HistoryBeanSqlUtil.getInstance().addHistoryPro(mNum01, mNum02, mNum03, mSign1, mSign2, result, mSumRight, false);
            resetData();
        }
        mTvRightCount.setText("正确数：" + successCount);
        mTvErrorCount.setText("错误数：" + errorCount);
    }

    public void resetData() {
        // After mMaxNum questions, show the summary instead of a new question; e.g. 7 of 10
        // correct gives 7 * 100 / 10 = 70, and integer division truncates any remainder.
        if (mStartNum >= mMaxNum) {
            int rateRight = successCount * 100 / mMaxNum;

            YYTip.getInstance().
                    showMsgTip(this,
                            "恭喜您，已经全部回答完成！\n" + "正确：" + successCount + "，错误：" + errorCount + "，准确率：" + rateRight + "%",
                            "再来一次", true,
                            new YYPerUtils.OnClickResult() {
                                @Override
                                public void result(boolean success) {
                                    // The dialog's confirm path restarts the round through
                                    // startMethod; the other path closes the activity.
                                    if (success) {
                                        startMethod();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
        } else {
            mStartNum = mStartNum + 1;
            mIdAddTopic.setText("总：" + mStartNum + "/" + mMaxNum);
            // Upper bound for operands, taken from the difficulty level stored for the app.
            int range = DataUtil.getDifficultyRange(DataUtil.getDifficultyLevel(MyApp.getContext()));


            // Picks one of six expression shapes, 0 to 5 inclusive, handled case by case below.
            int randomNum = getRandomNum(0, 5);
            switch (randomNum) {
                case 0:
                default:
                    mSign1 = "+";
                    mSign2 = "-";
                    mNum01 = getRandomNum(1, range);                          // 第一个数，随机范围1 - range
                    mNum02 = getRandomNum(1, range);                          // 第二个数，随机范围1 - range
                    // Capping the third operand at the sum of the first two keeps the answer
                    // non-negative; e.g. range 20 with 15 and 8 gives a cap of min(23, 20) = 20,
                    // so the answer is 23 minus 1 to 20, i.e. 3 to 22.
                    mNum03 = getRandomNum(1, Math.min(mNum01 + mNum02, range));  // 第三个数，随机范围1 - 前两个数之和，且不超过 range
                    mSumRight = mNum01 + mNum02 - mNum03;
                    break;

                case 1:
                    mSign1 = "+";
                    mSign2 = "×";
                    // Multiplied operands use range / 10 but at least 3, so range 20 gives 3 and
                    // range 100 gives 10, which keeps products small.
                    int spanRange = Math.max(3, range / 10);  // 乘法用的较小范围
                    mNum02 = getRandomNum(1, spanRange);                      // 第二个数，随机范围1 - spanRange
                    mNum03 = getRandomNum(1, spanRange);                      // 第三个数，随机范围1 - spanRange
                    mNum01 = getRandomNum(1, range);                          // 第一个数，随机范围1 - range
                    mSumRight = mNum01 + mNum02 * mNum03;                           // 第一个数 + 第二个数 * 第三个数
                    break;

                case 2:
                    mSign1 = "-";
                    mSign2 = "+";
                    mNum02 = getRandomNum(1, range);          // 第二个数，随机范围1 - range
                    mNum03 = getRandomNum(1, range);            // 第三个数，随机范围1 - range
                    // The first operand is at least the second, so the subtraction never drops
                    // below zero before the third is added.
                    mNum01 = getRandomNum(mNum02, mNum02 + range); // 第一个数，随机范围是第二个数到第二个数加range
                    mSumRight = mNum01 - mNum02 + mNum03;            // 第一个数 - 第二个数 + 第三个数
                    break;

                case 3:
                    mSign1 = "-";
                    mSign2 = "÷";
                    int spand = Math.max(3, range / 10);  // 除法用的较小范围
                    mNum03 = getRandomNum(1, spand);        // 第三个数，随机范围1 - spand
                    // Making the dividend a multiple of the divisor keeps integer division exact;
                    // e.g. divisor 3 and factor 2 give 6 ÷ 3 = 2, and the first operand then lies
                    // in 6 to 6 + range, so the answer is at least 4.
                    mNum02 = getRandomNum(1, spand) * mNum03;        // 第二个数，第三个数的倍数，确保能整除
                    mNum01 = getRandomNum(mNum02, mNum02 + range); // 第一个数，随机范围是第二个数到第二个数加range
                    mSumRight = mNum01 - mNum02 / mNum03;               // 第一个数 - 第二个数 / 第三个数
                    break;

                case 4:
                    mSign1 = "×";
                    mSign2 = "+";
                    int smallRange = Math.max(3, range / 10);  // 乘法用的较小范围
                    mNum01 = getRandomNum(1, smallRange);      // 第一个数，随机范围1 - smallRange
                    mNum02 = getRandomNum(1, smallRange);      // 第二个数，随机范围1 - smallRange
                    mNum03 = getRandomNum(1, range);             // 第三个数，随机范围1 - range
                    mSumRight = mNum01 * mNum02 + mNum03;              // 第一个数 * 第二个数 + 第三个数
                    break;

                case 5:
                    mSign1 = "÷";
                    mSign2 = "+";
                    int divideRange = Math.max(3, range / 10);
                    mNum02 = getRandomNum(1, divideRange);                      // 第二个数，随机范围1 - divideRange
                    int quotient = getRandomNum(1, divideRange);              // 商，随机范围1 - divideRange
                    // Built as divisor times quotient so the division is exact; e.g. divisor 4 and
                    // quotient 3 give 12 ÷ 4 = 3.
                    mNum01 = mNum02 * quotient;                                     // 第一个数 = 第二个数 * 商，确保能整除
                    mNum03 = getRandomNum(1, range);                            // 第三个数，随机范围1 - range
                    mSumRight = mNum01 / mNum02 + mNum03;  // 第一个数 / 第二个数 + 第三个数
                    break;

            }

            mTvNum01.setText(mNum01 + "");
            mTvNum02.setText(mNum02 + "");
            mTvNum03.setText(mNum03 + "");


            setSignImage(mIvSign1, mSign1);
            setSignImage(mIvSign2, mSign2);
            mIdAddEquality.setText("?");
            // Distractor offsets come from the non-overlapping ranges 1–5, 6–10 and 11–30, so the
            // four choices always differ and only one equals mSumRight; since every offset is
            // positive, the correct answer is always the smallest choice.
            int random2 = getRandomNum(1, 5);
            int random3 = getRandomNum(6, 10);
            int random4 = getRandomNum(11, 30);
            List<Integer> list = new ArrayList<>();
            list.add(mSumRight);
            list.add(mSumRight + random2);
            list.add(mSumRight + random3);
            list.add(mSumRight + random4);
            // Shuffling puts the correct answer at a random one of the four positions.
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
     * Maps an operator symbol to its drawable; a symbol outside the four cases leaves the image
     * unchanged.
     */
    private void setSignImage(ImageView signView, String sign) {
        switch (sign) {
            case "+":
                signView.setImageResource(R.drawable.sign_add);
                break;
            case "-":
                signView.setImageResource(R.drawable.sign_sub);
                break;
            case "×":
                signView.setImageResource(R.drawable.sign_mul);
                break;
            case "÷":
                signView.setImageResource(R.drawable.sign_div);
                break;
        }
    }

    /**
     * random 生成min与max之间的随机数
     */
    public static int getRandomNum(int min, int max) {
        // Inclusive at both ends: nextInt(max - min + 1) yields 0 to max - min, which is then
        // shifted by min, so (1, 5) gives 1 to 5; max must be at least min, because nextInt throws
        // IllegalArgumentException for a non-positive bound.
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }


    private void initView() {
        mIdAddTitle = (TitleBarView) findViewById(R.id.id_add_title);
        mIdAddTopic = (TextView) findViewById(R.id.id_add_topic);
        mTvNum01 = (TextView) findViewById(R.id.tv_num01);
        mTvNum02 = (TextView) findViewById(R.id.tv_num02);
        mTvNum03 = (TextView) findViewById(R.id.tv_num03);
        mIvSign1 = (ImageView) findViewById(R.id.iv_sign1);
        mIvSign2 = (ImageView) findViewById(R.id.iv_sign2);
        mIdAddEquality = (TextView) findViewById(R.id.id_add_equality);
        mTvResult01 = (TextView) findViewById(R.id.tv_result01);
        mTvResult02 = (TextView) findViewById(R.id.tv_result02);
        mTvResult03 = (TextView) findViewById(R.id.tv_result03);
        mTvResult04 = (TextView) findViewById(R.id.tv_result04);

        // All four choice views share this activity as their listener, and onClick tells them
        // apart by view id.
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
