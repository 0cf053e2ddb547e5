/*
 * Runs a ten-question multiple-choice division quiz whose divisions always come out whole.
 * startMethod resets the counters and calls resetData. resetData picks a divisor and a quotient
 * from bounds set by the saved difficulty, multiplies them to get the dividend, and shuffles the
 * quotient among three larger distractors across four option views. onClick passes the tapped
 * option to judge, which scores it, hands the outcome to the history helper and advances. When the
 * tenth question is done, a summary dialog either restarts the round or closes the screen.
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

public class CountDivActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Holds the quotient of the current question, the value judge treats as correct.
     */
    private int mSumRight;
    private int errorCount;
    private int successCount;
    private int mStartNum;
    private int mMaxNum;
    /**
     * mNum01 is the dividend and mNum02 the divisor; the options sit in the same slots as
     * tv_result01..04.
     */
    private int mNum01,mNum02,mResult01, mResult02, mResult03,mResult04;
    private TextView mTvRightCount,mTvErrorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_div);
        // Views are looked up before the title bar listener and the first question use them.
        initView();
        inView();
        startMethod();
    }

    private void startMethod() {
        mStartNum=0;
        mMaxNum=10;//10个题
        errorCount=0;
        successCount=0;
        mTvRightCount.setText("正确数：0");
        mTvErrorCount.setText("错误数：0");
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

    private void judge(int number) {
        if (number==mSumRight){
            //成功
            ClickUtils.voiceSuccess();
            successCount++;
            YYSDK.toast(YYSDK.YToastEnum.success,"回答正确，自动下一题");
            HistoryBeanSqlUtil.getInstance().addHistory(CountEnum.Div,mNum01,mNum02,number,mSumRight,true);
            // Shows the quotient, which stays on screen only after the last question, since
            // resetData otherwise resets the result view to "?".
            mIdAddEquality.setText(""+mSumRight);
            resetData();
        }else{
            //失败
            ClickUtils.voiceError();
            errorCount++;
            YYSDK.toast(YYSDK.YToastEnum.err,"回答错误,自动下一题！");
            HistoryBeanSqlUtil.getInstance().addHistory(CountEnum.Div,mNum01,mNum02,number,mSumRight,false);
            resetData();
        }
        mTvRightCount.setText("正确数："+successCount);
        mTvErrorCount.setText("错误数："+errorCount);
    }
    public void resetData(){
        if (mStartNum>=mMaxNum) {
            // Integer percentage over mMaxNum: 8 correct gives 8*100/10 = 80.
            int rateRight = successCount * 100 / mMaxNum;

            YYTip.getInstance().showMsgTip(this, "恭喜您，已经全部回答完成！\n正确：" + successCount+
                            "，错误："+errorCount+"，准确率："+rateRight+"%",
                    "再来一次",true, new YYPerUtils.OnClickResult() {
                        @Override
                        public void result(boolean type) {
                            // true starts a fresh round from question 1; false finishes the
                            // activity.
                            if (type) {
                                startMethod();
                            } else {
                                finish();
                            }
                        }
                    });
            return;
        }
        // Incremented before drawing, so the first question reads 1/10.
        mStartNum=mStartNum+1;
        mIdAddTopic.setText("总："+mStartNum+"/"+mMaxNum);
        int diff=DataUtil.getDifficultyLevel(MyApp.getContext());
        // Levels 0 and 3 use the same bounds as the defaults, and any level outside 0..6 keeps
        // those defaults of 12 and 15. At level 2, for example, the divisor is 1..9 and the
        // quotient 1..10, so the dividend is at most 90.
        int maxDivisor=12,maxQuotient=15;
        switch (diff){
            case 0:
                maxDivisor=12;
                maxQuotient=15;
                break;
            case 1:
                maxDivisor=5;
                maxQuotient=10;
                break;
            case 2:
                maxDivisor=9;
                maxQuotient=10;
                break;
            case 3:
                maxDivisor=12;
                maxQuotient=15;
                break;
            case 4:
                maxDivisor=15;
                maxQuotient=20;
                break;
            case 5:
                maxDivisor=20;
                maxQuotient=25;
                break;
            case 6:
                maxDivisor=25;
                maxQuotient=40;
                break;
        }
        // The divisor is drawn from 1..maxDivisor, so it is never zero.
        mNum02=getRandomNum(1,maxDivisor);
        int quotient=getRandomNum(1,maxQuotient);
        // Example: divisor 4 and quotient 7 produce the question 28 ÷ 4.
        mNum01=mNum02*quotient;
        mTvNum01.setText(""+mNum01);
        mTvNum02.setText(""+mNum02);
        mIdAddEquality.setText("?");
        // Always equals quotient, because mNum01 was built as mNum02*quotient.
        mSumRight = mNum01 / mNum02;
        // The bands 1..5, 6..10 and 11..30 do not overlap, so the options never coincide; a
        // quotient of 7 gets distractors in 8..12, 13..17 and 18..37, all above the answer.
        int result01=mSumRight+getRandomNum(1,5);
        int result02=mSumRight+getRandomNum(6,10);
        int result03=mSumRight+getRandomNum(11,30);
        List<Integer> list=new ArrayList<>();
        list.add(mSumRight);
        list.add(result01);
        list.add(result02);
        list.add(result03);
        // Puts the correct quotient in a random one of the four slots.
        Collections.shuffle(list);
        mResult01=list.get(0);
        mResult02=list.get(1);
        mResult03=list.get(2);
        mResult04=list.get(3);

        mTvResult01.setText(""+mResult01);
        mTvResult02.setText(""+mResult02);
        mTvResult03.setText(""+mResult03);
        mTvResult04.setText(""+mResult04);


    }

    /**
     * Yields start..end inclusive, because nextInt(end) % (end-start+1) lies in 0..end-start; for
     * (1,maxDivisor) this is simply nextInt(maxDivisor)+1. end must be positive.
     */
    public static int getRandomNum(int start, int end) {
        Random random = new Random();
        int result =(end - start + 1);
        return Math.abs(random.nextInt(end)) % result + start;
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

        mTvResult01.setOnClickListener(this);
        mTvResult02.setOnClickListener(this);
        mTvResult03.setOnClickListener(this);
        mTvResult04.setOnClickListener(this);
        mTvRightCount = (TextView) findViewById(R.id.tv_right_count);
        mTvErrorCount = (TextView) findViewById(R.id.tv_error_count);
    }

    TitleBarView mIdAddTitle;
    TextView mIdAddTopic;
    TextView mTvNum01;
    TextView mTvNum02;
    TextView mIdAddEquality;
    TextView mTvResult01;
    TextView mTvResult02;
    TextView mTvResult03;
    TextView mTvResult04;

    @Override
    public void onClick(View v) {
        // Only the four option views trigger scoring; any other id falls through.
        switch (v.getId()){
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
