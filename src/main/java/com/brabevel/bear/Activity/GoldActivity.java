/*
 * Shows answer statistics for every stored HistoryBean record: the total count, the right count,
 * the wrong count and a whole-number percentage. HistoryBeanSqlUtil is queried again on each
 * resume. An empty result shows the empty view in place of the numbers.
 */
package com.brabevel.bear.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.bear.Bean.HistoryBean;
import com.brabevel.bear.Bean.HistoryBeanSqlUtil;
import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class GoldActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private TextView mTvRightCount;
    private TextView mTvErrorCount;
    private TextView mTvPercent;
    private TextView mTvAllCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_gold);
        initView();
        setTitle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than onCreate keeps the counts current after returning
        // from a screen that added records.
        showListView();
    }

    private void showListView() {
        List<HistoryBean> mList = HistoryBeanSqlUtil.getInstance().searchAll();
        // This branch also keeps the percentage below from dividing by zero when there are no
        // records.
        if (mList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            List<HistoryBean> mRightList = HistoryBeanSqlUtil.getInstance().searchAllRight(true);
            List<HistoryBean> mErrorList = HistoryBeanSqlUtil.getInstance().searchAllRight(false);
            //获取正确率
            int right = mRightList.size() * 100;
            int percent = right / mList.size();
            mTvPercent.setText("正确率：" + percent + "%");
            // Each count is concatenated with an empty string because a bare int passed to setText
            // would be read as a string resource id.
            mTvAllCount.setText(mList.size() + "");
            mTvRightCount.setText(mRightList.size() + "");
            mTvErrorCount.setText(mErrorList.size() + "");
        }
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mTvRightCount = (TextView) findViewById(R.id.tv_right_count);
        mTvErrorCount = (TextView) findViewById(R.id.tv_error_count);
        mTvPercent = (TextView) findViewById(R.id.tv_percent);
        mTvAllCount = (TextView) findViewById(R.id.tv_all_count);
    }
}
