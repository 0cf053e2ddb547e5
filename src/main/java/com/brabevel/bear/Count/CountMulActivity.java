/*
 * Runs a ten-question multiple-choice multiplication quiz. startMethod clears the counters and
 * calls resetData. resetData draws two factors up to a bound chosen by the saved difficulty,
 * stores their product in mSumRight and shuffles it with three larger distractors into four option
 * views. onClick routes the tapped option to judge, which scores it, hands the outcome to the
 * history helper and moves on. After the tenth question, a summary dialog offers a restart through
 * startMethod or closes the activity.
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

public class CountMulActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Product of the current two factors; judge checks the tapped option against it.
     */
    private int mSumRight;
    private int errorCount;
    private int successCount;
    private int mStartNum;
    private int mMaxNum;
    /**
     * The options are kept in the slots that match tv_result01..04, so onClick can hand the right
     * value to judge.
     */
    private int mNum01,mNum02,mResult01, mResult02, mResult03,mResult04;
    private TextView mTvRightCount,mTvErrorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_mul);
        // initView has to come first, because inView and startMethod use the views it assigns.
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
            HistoryBeanSqlUtil.getInstance().addHistory(CountEnum.Mul,mNum01,mNum02,number,mSumRight,true);
            // Shows the product, which stays visible only after the final question; otherwise
            // resetData immediately restores "?".
            mIdAddEquality.setText(""+mSumRight);
            resetData();
        }else{
            //失败
            ClickUtils.voiceError();
            errorCount++;
            YYSDK.toast(YYSDK.YToastEnum.err,"回答错误,自动下一题！");
            HistoryBeanSqlUtil.getInstance().addHistory(CountEnum.Mul,mNum01,mNum02,number,mSumRight,false);
            resetData();
        }
        mTvRightCount.setText("正确数："+successCount);
        mTvErrorCount.setText("错误数："+errorCount);
    }
    public void resetData(){
        if (mStartNum>=mMaxNum) {
            // The rate uses integer division over mMaxNum: 6 right gives 60.
            int rateRight = successCount * 100 / mMaxNum;

            YYTip.getInstance().showMsgTip(this, "恭喜您，已经全部回答完成！\n正确：" + successCount+
                            "，错误："+errorCount+"，准确率："+rateRight+"%",
                    "再来一次",true, new YYPerUtils.OnClickResult() {
                        @Override
                        public void result(boolean type) {
                            // true begins a new round at question 1; false closes the screen.
                            if (type) {
                                startMethod();
                            } else {
                                finish();
                            }
                        }
                    });
            return;
        }
        mStartNum=mStartNum+1;
        mIdAddTopic.setText("总："+mStartNum+"/"+mMaxNum);
        int diff=DataUtil.getDifficultyLevel(MyApp.getContext());
        // Levels 0 and 3 match the default of 12, which also applies to any level outside 0..6.
        // Level 1 caps both factors at 5, so products reach at most 25; level 6 caps them at 25,
        // giving products up to 625.
        int max=12;
        switch (diff){
            case 0:
                max=12;
                break;
            case 1:
                max=5;
                break;
            case 2:
                max=10;
                break;
            case 3:
                max=12;
                break;
            case 4:
                max=15;
                break;
            case 5:
                max=20;
                break;
            case 6:
                max=25;
                break;
        }
        // Both factors are drawn independently from 1..max inclusive.
        mNum02=getRandomNum(1,max);
        mNum01=getRandomNum(1,max);
        mTvNum01.setText(""+mNum01);
        mTvNum02.setText(""+mNum02);
        mIdAddEquality.setText("?");
        mSumRight = mNum01 * mNum02;
        // The offsets fall in the disjoint bands 1..5, 6..10 and 11..30, so exactly one option
        // equals the product; a product of 12 gets distractors in 13..17, 18..22 and 23..42.
        int result01=mSumRight+getRandomNum(1,5);
        int result02=mSumRight+getRandomNum(6,10);
        int result03=mSumRight+getRandomNum(11,30);
        List<Integer> list=new ArrayList<>();
        list.add(mSumRight);
        list.add(result01);
        list.add(result02);
        list.add(result03);
        // Places the correct product in a random slot.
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
     * Returns start..end inclusive: nextInt(end) is 0..end-1, and taking it modulo end-start+1 and
     * adding start maps it into that range, so (11,30) gives 0..29 % 20 + 11 = 11..30. end must be
     * positive.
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
        // Clicks from views other than the four options do nothing.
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
