/*
 * Runs a landscape quiz of ten multiplication questions, each with four choices, one of which is
 * the product. resetData builds a question and advances the counter. onViewClicked routes a tapped
 * choice to judge, which either shows an error toast or reveals the product and schedules
 * resetData on mHandler after a delay. resetData writes the counter and the four choice values,
 * and judge reads them.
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

public class MultiplicationActivity extends BaseActivity{

    @Bind(R.id.id_multiply_title)
    TitleBarView mIdMultiplyTitle;
    @Bind(R.id.id_multiply_topic)
    TextView mIdMultiplyTopic;
    @Bind(R.id.id_multip_num01)
    TextView mIdMultipNum01;
    @Bind(R.id.id_multip_num02)
    TextView mIdMultipNum02;
    @Bind(R.id.id_multiply_equality)
    TextView mIdMultiplyEquality;
    @Bind(R.id.id_multiply_result01)
    TextView mIdMultiplyResult01;
    @Bind(R.id.id_multiply_result02)
    TextView mIdMultiplyResult02;
    @Bind(R.id.id_multiply_result03)
    TextView mIdMultiplyResult03;
    @Bind(R.id.id_multiply_result04)
    TextView mIdMultiplyResult04;

    /**
     * Counts the questions built so far, from 0 up to mMaxNum; the progress text shows it, for
     * example 3/10.
     */
    private int mStartNum;
    private int mMaxNum;
    /**
     * mSumRight holds the product for the current question; mResult01 to mResult04 hold the value
     * shown on each choice, in screen order.
     */
    private int mSumRight,mResult01,mResult02,mResult03,mResult04;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication);
        // Binding must follow setContentView so that the views exist; inView and resetData rely on
        // the bound fields.
        ButterKnife.bind(this);
        // Landscape is requested only when it is not already the requested orientation, so an
        // instance that already has it makes no second request.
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
        mIdMultiplyTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @OnClick({R.id.id_multiply_result01, R.id.id_multiply_result02, R.id.id_multiply_result03, R.id.id_multiply_result04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_multiply_result01:
                judge(mResult01);
                break;
            case R.id.id_multiply_result02:
                judge(mResult02);
                break;
            case R.id.id_multiply_result03:
                judge(mResult03);
                break;
            case R.id.id_multiply_result04:
                judge(mResult04);
                break;
        }
    }

    private void judge(int result){
        // Comparison is by value: a choice is right when its number equals the product, whichever
        // button holds it.
        if (result == mSumRight){
            YYSDK.toast(YYSDK.YToastEnum.success,"回答正确，3秒后自动下一题");
            mIdMultiplyEquality.setText(mSumRight + "");
            // A second right tap within the wait restarts it, so only one next question is scheduled.
            mHandler.removeCallbacksAndMessages(null);
            // After 2000 ms the next question replaces this one; until then the revealed product
            // stays on screen, and further taps are still judged.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetData();
                }
            },2000);

        }else {
            YYSDK.toast(YYSDK.YToastEnum.err,"回答错误,请重新选择！");
        }
    }

    public void resetData(){
        // Once all ten questions are built, a further call only shows a completion toast and
        // leaves the last question on screen.
        if (mStartNum >= mMaxNum){
            ToastUtil.success("恭喜您，已经全部回答完成！");
            return;
        }

        mStartNum ++;
        mIdMultiplyTopic.setText(mStartNum+"/"+mMaxNum);
        // Example: 7 and 8 give a product of 56; offsets of 3, 8 and 20 drawn from the three
        // ranges below give the wrong choices 59, 64 and 76.
        int num01 = MathUtils.randomNum(1,50);
        int num02 = MathUtils.randomNum(1,50);
        mIdMultipNum01.setText(num01+"");
        mIdMultipNum02.setText(num02+"");
        // Clearing the equality text hides the product that judge revealed for the previous
        // question.
        mIdMultiplyEquality.setText("");
        mSumRight = num01 * num02;
        int data01 = mSumRight+MathUtils.randomNum(1,5);
        int data02 = mSumRight+MathUtils.randomNum(6,10);
        int data03 = mSumRight+MathUtils.randomNum(11,30);
        List<Integer> list = new ArrayList<>();
        list.add(mSumRight);
        list.add(data01);
        list.add(data02);
        list.add(data03);
        // Shuffling puts the right answer on a random button; the four fields then copy the list
        // in order so that judge can look up the tapped value.
        Collections.shuffle(list);
        mResult01 = list.get(0);
        mResult02 = list.get(1);
        mResult03 = list.get(2);
        mResult04 = list.get(3);
        mIdMultiplyResult01.setText(mResult01+"");
        mIdMultiplyResult02.setText(mResult02+"");
        mIdMultiplyResult03.setText(mResult03+"");
        mIdMultiplyResult04.setText(mResult04+"");
    }
}
