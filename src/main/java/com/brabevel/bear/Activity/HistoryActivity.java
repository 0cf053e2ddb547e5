/*
 * Lists the stored HistoryBean records, which are shown to the user as mistakes. The same reversed
 * list is shared by the adapter, the clear-all menu and printing. Tapping a row toggles whether
 * its answer is visible, and the delete icon removes one record after confirmation. For VIP users,
 * the print action renders every record as an HTML page in an off-screen WebView. It prints
 * numbered questions first, then a page break, then the matching answers. The WebView hands that
 * page to the system PrintManager.
 */
package com.brabevel.bear.Activity;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.Bean.HistoryBean;
import com.brabevel.bear.Bean.HistoryBeanSqlUtil;
import com.brabevel.bear.Count.CountEnum;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.LayoutDialogUtil;
import com.brabevel.bear.Util.TimeUtils;
import com.brabevel.bear.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;
    /**
     * Reassigned on every showListView call and passed directly to the adapter, so a row removed
     * in the adapter also disappears from clear-all and from printing.
     */
    private List<HistoryBean> mHistoryList;
    private HistoryAdapter mHistoryAdapter;
    private TextView mTvPrintHistory;
    private WebView mPrintWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_error);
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
                LayoutDialogUtil.showSureDialog(HistoryActivity.this, "温馨提示", "清空后不可恢复，您是否要清空错题集？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            // Records are deleted one by one by ID, and the list is then reloaded
                            // from the database to show the empty view.
                            for (HistoryBean mBean : mHistoryList) {
                                HistoryBeanSqlUtil.getInstance().delByID(mBean.getHistoryID());
                            }
                            showListView();
                        }
                    }
                });
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume picks up records added or removed while another screen was in
        // front.
        showListView();
    }

    private void showListView() {
        mHistoryList = HistoryBeanSqlUtil.getInstance().searchAll();
        if (mHistoryList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        // Reverses the order returned by searchAll; the printed pages follow the same reversed
        // order as the screen.
        Collections.reverse(mHistoryList);
        // A new adapter is built on every reload instead of updating the old one.
        mHistoryAdapter = new HistoryAdapter(mHistoryList);
        mIdListview.setAdapter(mHistoryAdapter);
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mTvPrintHistory = (TextView) findViewById(R.id.tv_print_history);
        mTvPrintHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-VIP users get the upgrade prompt from YYPaySDK and nothing is printed.
                boolean vip = YYPaySDK.getVip(MyApp.getContext());
                if (!vip) {
                    YYPaySDK.checkVIP(HistoryActivity.this, "此功能需要会员才可以支持哦！");
                    return;
                }
                printHistory();
            }
        });
    }

    private void printHistory() {
        // Guards against printing an empty document when no records are loaded.
        if (mHistoryList == null || mHistoryList.size() == 0) {
            ToastUtil.warning("暂无错题可打印");
            return;
        }

        WebView printWebView = new WebView(this);
        // Kept until the next print, so the page lives until it reaches the print service.
        mPrintWebView = printWebView;
        printWebView.getSettings().setJavaScriptEnabled(true);
        String htmlContent = buildHistoryHtmlContent();

        // 页面加载完成后再打印
        printWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing starts only here, after loading finishes, so the adapter is built from
                // the rendered page and not from an empty one.
                doPrint(printWebView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load any navigation itself instead of handing
                // it to another app.
                return false;
            }
        });
        // A null base URL is enough because the page pulls in no outside resources; all its styles
        // are inline.
        printWebView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null);
    }

    private void doPrint(WebView printWebView) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The adapter renders whatever the WebView currently shows, which is why doPrint is only
        // called from onPageFinished.
        PrintDocumentAdapter printAdapter = printWebView.createPrintDocumentAdapter("错题集打印");

        // Requests A4 paper at 300 by 300 dpi with no minimum margins; the page's own 40px body
        // margin supplies the white space.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("id", "错题集打印", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();

        printManager.print("错题集打印", printAdapter, attributes);
    }

    /**
     * Builds one HTML page with a question section, a print-only page break and an answer section,
     * all from mHistoryList in its current order.
     */
    private String buildHistoryHtmlContent() {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<meta charset=\"UTF-8\">");
        html.append("<style>");
        // The page-break rule applies only in print media, so the answers begin on a new sheet.
        html.append("@media print { .page-break { page-break-after: always; } }");
        html.append("body { font-family: Arial, sans-serif; margin: 40px; line-height: 1.6; }");
        html.append(".header { text-align: center; margin-bottom: 30px; }");
        html.append(".title { font-size: 24px; font-weight: bold; margin-bottom: 10px; }");
        html.append(".info { font-size: 14px; color: #666; margin-bottom: 20px; }");
        html.append(".question { margin-bottom: 15px; padding: 8px; border-bottom: 1px solid #eee; }");
        html.append(".question-title { font-size: 16px; font-weight: bold; margin-bottom: 5px; }");
        html.append(".answer-title { text-align: center; font-size: 24px; font-weight: bold; margin-bottom: 30px; color: #e74c3c; }");
        html.append(".answers { font-size: 16px; }");
        html.append(".answer-item { margin-bottom: 12px; padding: 8px; border-bottom: 1px solid #eee; }");
        html.append(".answer-correct { color: #27ae60; font-weight: bold; }");
        html.append(".footer { text-align: center; margin-top: 30px; font-size: 14px; color: #999; }");
        html.append("</style>");
        html.append("</head>");
        html.append("<body>");

        html.append("<div class=\"header\">");
        html.append("<div class=\"title\">错题集 - 题目</div>");
        html.append("<div class=\"info\">");
        html.append("打印时间：").append(TimeUtils.getAlarmTimeDay());
        html.append(" | ");
        html.append("错题数量：").append(mHistoryList.size()).append(" 道");
        html.append("</div>");
        html.append("</div>");

        // Numbering starts at 1 here and is reset before the answer loop, so answer N matches
        // question N.
        int questionNum = 1;
        for (HistoryBean item : mHistoryList) {
            // Each record's type picks the operator text; for example, an Add record with num1 12
            // and num2 5 prints "12 + 5 = ______".
            CountEnum mEnum = CountEnum.getType(item.getType());
            String questionText = "";
            switch (mEnum) {
                case Add:
                    questionText = item.getNum1() + " + " + item.getNum2() + " = ______";
                    break;
                case Sub:
                    questionText = item.getNum1() + " - " + item.getNum2() + " = ______";
                    break;
                case Mul:
                    questionText = item.getNum1() + " × " + item.getNum2() + " = ______";
                    break;
                case Div:
                    questionText = item.getNum1() + " ÷ " + item.getNum2() + " = ______";
                    break;
                case Pro:
                    // Pro records print num1, sign1, num2, sign2 and num3 joined with no
                    // separators, then the blank.
                    questionText = item.getNum1() + item.getSign1() + item.getNum2() + item.getSign2() + item.getNum3() + " = ______";
                    break;
            }

            html.append("<div class=\"question\">");
            html.append("<div class=\"question-title\">【").append(questionNum).append("】 ").append(questionText).append("</div>");
            html.append("</div>");
            questionNum++;
        }

        html.append("<div class=\"page-break\"></div>");

        html.append("<div class=\"answer-title\">错题集 - 参考答案</div>");

        // Reset so the answer section numbers from 1 again, matching the question section.
        questionNum = 1;
        for (HistoryBean item : mHistoryList) {
            CountEnum mEnum = CountEnum.getType(item.getType());
            String questionText = "";
            switch (mEnum) {
                case Add:
                    // The same operator choice as the question loop, but the blank is left out so
                    // the answer can follow.
                    questionText = item.getNum1() + " + " + item.getNum2() + " = ";
                    break;
                case Sub:
                    questionText = item.getNum1() + " - " + item.getNum2() + " = ";
                    break;
                case Mul:
                    questionText = item.getNum1() + " × " + item.getNum2() + " = ";
                    break;
                case Div:
                    questionText = item.getNum1() + " ÷ " + item.getNum2() + " = ";
                    break;
                case Pro:
                    questionText = item.getNum1() + item.getSign1() + item.getNum2() + item.getSign2() + item.getNum3() + " = ";
                    break;
            }

            html.append("<div class=\"answer-item\">");
            html.append("【").append(questionNum).append("】 ").append(questionText);
            // The stored right answer follows the equals sign in the green answer-correct style,
            // so "12 + 5 = " is followed by 17 in green.
            html.append("<span class=\"answer-correct\">").append(item.getRightAnswer()).append("</span>");
            html.append("</div>");
            questionNum++;
        }

        html.append("<div class=\"footer\">");
        html.append("继续加油，下次一定能做对！");
        html.append("</div>");

        html.append("</body>");
        html.append("</html>");

        return html.toString();
    }

    /**
     * Rows are addressed only by position in mList; getItem and getItemId are not used by this
     * list.
     */
    private class HistoryAdapter extends BaseAdapter {

        private List<HistoryBean> mList;

        public HistoryAdapter(List<HistoryBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            // A fresh row is inflated on each call and v is never reused, so every row's listeners
            // capture their own bean and position.
            View mView = View.inflate(HistoryActivity.this, R.layout.item_history, null);
            final RoundedImageView mIvImg = (RoundedImageView) mView.findViewById(R.id.id_img);
            TextView mTvTitle = (TextView) mView.findViewById(R.id.id_title);
            ImageView mIvshow = (ImageView) mView.findViewById(R.id.bt_show);
            ImageView mIvDel = (ImageView) mView.findViewById(R.id.bt_del);

            final HistoryBean mBean = mList.get(position);
            CountEnum mEnum = CountEnum.getType(mBean.getType());
            // The row image comes from the CountEnum matching the record's type.
            Glide.with(HistoryActivity.this)
                    .load(mEnum.getImg())
                    .into(mIvImg);
            String right = "";
            // A hidden answer shows "?", so a row reads "12+5=?" until it is tapped and then
            // "12+5=17".
            if (!mBean.getIsShow()) {
                right = "?";
            } else {
                right = "" + mBean.getRightAnswer();
            }
            switch (mEnum) {
                case Add:
                    mTvTitle.setText(mBean.getNum1() + "+" + mBean.getNum2() + "=" + right);
                    break;
                case Sub:
                    mTvTitle.setText(mBean.getNum1() + "-" + mBean.getNum2() + "=" + right);
                    break;
                case Mul:
                    mTvTitle.setText(mBean.getNum1() + "*" + mBean.getNum2() + "=" + right);
                    break;
                case Div:
                    mTvTitle.setText(mBean.getNum1() + "÷" + mBean.getNum2() + "=" + right);
                    break;
                case Pro:
                    mTvTitle.setText(mBean.getNum1() + mBean.getSign1() + mBean.getNum2() + mBean.getSign2() + mBean.getNum3() + "=" + right);
                    break;
            }

            // The tap flips isShow on the in-memory bean only, and notifyDataSetChanged redraws
            // the rows with the new text.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isShow = mBean.getIsShow();
                    mBean.setIsShow(!isShow);
                    notifyDataSetChanged();
                }
            });

            mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutDialogUtil.showSureDialog(HistoryActivity.this, "温馨提示", "删除后不可恢复，您是否要删除该记录？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                // The record is removed from the database first, and then from the
                                // shared list at this row's position.
                                HistoryBeanSqlUtil.getInstance().delByID(mBean.getHistoryID());
                                mList.remove(position);
                                // When the last row goes, a full reload shows the empty view;
                                // otherwise the remaining rows are simply redrawn.
                                if (mList.size() == 0) {
                                    showListView();
                                } else {
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            });


            return mView;
        }
    }
}
