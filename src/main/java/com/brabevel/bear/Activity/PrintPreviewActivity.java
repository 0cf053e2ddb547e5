/*
 * Builds a random arithmetic worksheet from the type, difficulty and count passed in the starting
 * Intent, shows the questions, and lets members share it as text, share it as a rendered PNG, or
 * print it. onCreate reads the extras, initView binds the views, and generateQuestions fills
 * mTypeName, mContent and mAnswerContent. All three outputs read those fields, so generation has
 * to finish before any button can act. Text sharing sends buildFullContent through a chooser.
 * Image sharing draws an off-screen layout into a bitmap, saves it to the cache and shares a
 * FileProvider URI, while printing loads buildHtmlContent into a WebView and hands it to
 * PrintManager once the page has loaded.
 */
package com.brabevel.bear.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.bear.Util.TimeUtils;
import com.brabevel.bear.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PrintPreviewActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private TextView mTvInfo;
    private TextView mTvDate;
    private TextView mTvQuestions;
    private TextView mTvShareText;
    private TextView mTvShareImage;
    private TextView mTvPrint;
    private ScrollView mScrollView;
    private WebView mPrintWebView;

    /**
     * Operation selector read from the "type" extra: 0 addition, 1 subtraction, 2 multiplication,
     * 3 division, 4 mixed.
     */
    private int mType;
    /**
     * Difficulty level; it is passed to DataUtil for the addition bound and to
     * getMulRange/getDivRange for the factor bounds.
     */
    private int mDifficulty;
    /**
     * Number of questions to generate; 0 leaves both texts empty.
     */
    private int mCount;
    /**
     * Label chosen in generateQuestions and reused in the info line, share subjects, image title
     * and print job name.
     */
    private String mTypeName;
    /**
     * Question lines, one per question ending in "\n", with an extra blank line after every fifth
     * question except the last.
     */
    private String mContent;
    /**
     * Answers laid out five per row, each row ended by a blank line; the HTML and text outputs
     * read it after generation.
     */
    private String mAnswerContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_preview);

        // If an extra is absent, the defaults are addition, difficulty 3 and 20 questions.
        // Difficulty 3 falls to the default branch of the range helpers, so its factor bound is
        // 12.
        mType = getIntent().getIntExtra("type", 0);
        mDifficulty = getIntent().getIntExtra("difficulty", 3);
        mCount = getIntent().getIntExtra("count", 20);

        // The views must be bound before generateQuestions writes into mTvInfo and mTvQuestions.
        initView();
        generateQuestions();
        initListener();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvQuestions = (TextView) findViewById(R.id.tv_questions);
        mTvShareText = (TextView) findViewById(R.id.tv_share_text);
        mTvShareImage = (TextView) findViewById(R.id.tv_share_image);
        mTvPrint = (TextView) findViewById(R.id.tv_print);
        
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);

        // Only the back action does anything; it closes the screen.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }
        });

        // Shows the same date string that the text, image and print outputs repeat.
        mTvDate.setText(TimeUtils.getAlarmTimeDay());
    }

    private void generateQuestions() {
        // maxNum bounds addition, subtraction and the plain terms of mixed questions through
        // random.nextInt(maxNum) + 1, so each term is 1..maxNum. nextInt requires a positive
        // bound.
        int maxNum = DataUtil.getDifficultyRange(mDifficulty);
        String difficultyName = DataUtil.getDifficultyName(mDifficulty);
        
        // Any type outside 0–4 gets the addition label.
        switch (mType) {
            case 0:
                mTypeName = "加法运算";
                break;
            case 1:
                mTypeName = "减法运算";
                break;
            case 2:
                mTypeName = "乘法运算";
                break;
            case 3:
                mTypeName = "除法运算";
                break;
            case 4:
                mTypeName = "混合运算";
                break;
            default:
                mTypeName = "加法运算";
                break;
        }

        // Info line shown above the questions, such as type, difficulty name and "20题".
        mTvInfo.setText("类型：" + mTypeName + " | 难度：" + difficultyName + " | 数量：" + mCount + "题");
        
        StringBuilder contentBuilder = new StringBuilder();
        StringBuilder answerBuilder = new StringBuilder();
        Random random = new Random();

        // Numbering starts at 1 so the modulo-5 tests below group questions 1–5, 6–10 and so on.
        for (int i = 1; i <= mCount; i++) {
            String question = "";
            int answer = 0;
            // The four slots are reused with different roles in each branch; the format calls
            // decide the printed order.
            int qNum1 = 0, qNum2 = 0, qNum3 = 0, qNum4 = 0;

            switch (mType) {
                case 0: // 加法
                        qNum1 = random.nextInt(maxNum) + 1;
                        qNum2 = random.nextInt(maxNum) + 1;
                        question = String.format("%-2d.  %d %s %d = ______\n", i, qNum1, " + ", qNum2);
                        answer = qNum1 + qNum2;
                    break;
                case 1: // 减法
                        qNum1 = random.nextInt(maxNum) + 1;
                        // The second number is drawn from 1..qNum1, so the difference is never
                        // negative. For example, qNum1 = 7 gives qNum2 in 1..7 and an answer in
                        // 0..6.
                        qNum2 = random.nextInt(qNum1) + 1;
                        question = String.format("%-2d.  %d %s %d = ______\n", i, qNum1, " - ", qNum2);
                        answer = qNum1 - qNum2;
                    break;
                case 2: // 乘法
                    // Factors use the smaller table bound rather than maxNum. Difficulty 2 gives
                    // factors 1..9 and products up to 81.
                    int mulRange = getMulRange(mDifficulty);
                    qNum1 = random.nextInt(mulRange) + 1;
                    qNum2 = random.nextInt(mulRange) + 1;
                    question = String.format("%-2d.  %d %s %d = ______\n", i, qNum1, " × ", qNum2);
                    answer = qNum1 * qNum2;
                    break;
                case 3: // 除法
                    // Division is built backwards from a product so it always divides exactly.
                    // With qNum1 = 4 and qNum2 = 6 the question is "24 ÷ 4" and the answer is 6.
                    int divRange = getDivRange(mDifficulty);
                    qNum1 = random.nextInt(divRange) + 1;
                    qNum2 = random.nextInt(divRange) + 1;
                    qNum3 = qNum1 * qNum2;
                    question = String.format("%-2d.  %d %s %d = ______\n", i, qNum3, " ÷ ", qNum1);
                    answer = qNum2;
                    break;
                case 4: // 混合运算
                    // Picks one of the six mixed forms below with equal chance.
                    int mixType = random.nextInt(6);
                    
                    switch (mixType) {
                        case 0: // A + B - C
                            qNum1 = random.nextInt(maxNum) + 1;
                            qNum2 = random.nextInt(maxNum) + 1;
                            // The subtracted term is capped at both the running sum and maxNum, so
                            // the result stays at least 0. With maxNum 20 and 15 + 12 = 27, qNum3
                            // is 1..20 and the answer is at least 7.
                            qNum3 = random.nextInt(Math.min(qNum1 + qNum2, maxNum)) + 1;
                            question = String.format("%-2d.  %d + %d - %d = ______\n", i, qNum1, qNum2, qNum3);
                            answer = qNum1 + qNum2 - qNum3;
                            break;
                        case 1: // A + B × C
                            int mulRange1 = getMulRange(mDifficulty);
                            qNum1 = random.nextInt(mulRange1) + 1;
                            qNum2 = random.nextInt(mulRange1) + 1;
                            qNum3 = random.nextInt(maxNum) + 1;
                            // The plain term qNum3 is printed first, giving "qNum3 + qNum1 ×
                            // qNum2". The answer applies multiplication before addition.
                            question = String.format("%-2d.  %d + %d × %d = ______\n", i, qNum3, qNum1, qNum2);
                            answer = qNum3 + qNum1 * qNum2;
                            break;
                        case 2: // A - B + C
                            qNum1 = random.nextInt(maxNum) + 1;
                            qNum2 = random.nextInt(maxNum) + 1;
                            // qNum3 is drawn from qNum1 up to qNum1 + max(qNum1, maxNum) - 1, so
                            // the first subtraction never goes negative. Since qNum1 ≤ maxNum this
                            // is qNum1..qNum1 + maxNum - 1; with maxNum 10 and qNum1 = 4, qNum3 is
                            // 4..13.
                            qNum3 = random.nextInt(Math.max(qNum1, maxNum)) + qNum1;
                            question = String.format("%-2d.  %d - %d + %d = ______\n", i, qNum3, qNum1, qNum2);
                            answer = qNum3 - qNum1 + qNum2;
                            break;
                        case 3: // A - B ÷ C
                            int divRange1 = getDivRange(mDifficulty);
                            qNum1 = random.nextInt(divRange1) + 1;
                            qNum2 = random.nextInt(divRange1) + 1;
                            qNum3 = qNum1 * qNum2;
                            // qNum3 ÷ qNum1 equals qNum2 exactly, and qNum4 starts at qNum3, which
                            // is at least qNum2, so qNum4 - qNum2 is never negative. With 3 and 5,
                            // the question reads like "20 - 15 ÷ 3" and the answer is 15.
                            qNum4 = random.nextInt(Math.max(qNum3, maxNum)) + qNum3;
                            question = String.format("%-2d.  %d - %d ÷ %d = ______\n", i, qNum4, qNum3, qNum1);
                            answer = qNum4 - qNum2;
                            break;
                        case 4: // A × B + C
                            int mulRange2 = getMulRange(mDifficulty);
                            qNum1 = random.nextInt(mulRange2) + 1;
                            qNum2 = random.nextInt(mulRange2) + 1;
                            qNum3 = random.nextInt(maxNum) + 1;
                            // The product is printed first and evaluated first, so left-to-right
                            // order matches precedence here.
                            question = String.format("%-2d.  %d × %d + %d = ______\n", i, qNum1, qNum2, qNum3);
                            answer = qNum1 * qNum2 + qNum3;
                            break;
                        case 5: // A ÷ B + C
                            int divRange2 = getDivRange(mDifficulty);
                            qNum1 = random.nextInt(divRange2) + 1;
                            qNum2 = random.nextInt(divRange2) + 1;
                            qNum3 = qNum1 * qNum2;
                            qNum4 = random.nextInt(maxNum) + 1;
                            question = String.format("%-2d.  %d ÷ %d + %d = ______\n", i, qNum3, qNum1, qNum4);
                            // qNum3 is a multiple of qNum1, so the integer division here loses
                            // nothing.
                            answer = qNum3 / qNum1 + qNum4;
                            break;
                    }
                    break;
            }

            contentBuilder.append(question);
            
            // Groups questions in fives with a blank line between groups. With 20 questions the
            // gaps follow 5, 10 and 15 but not 20, so the text does not end with an empty line.
            if (i % 5 == 0 && i < mCount) {
                contentBuilder.append("\n");
            }

            // Each entry pads the number to two columns and the answer to six. Entries 2–4 add
            // four spaces after themselves, and the fifth ends the row with "\n\n". With 7
            // questions, the second row holds 6 and 7 and is left without a line end.
            if (i % 5 == 1) {
                answerBuilder.append(String.format("%-2d. %-6d", i, answer));
            } else if (i % 5 == 0) {
                answerBuilder.append(String.format("%-2d. %-6d\n\n", i, answer));
            } else {
                answerBuilder.append(String.format("%-2d. %-6d    ", i, answer));
            }
        }

        // Kept in fields because the share and print handlers rebuild their output from these
        // strings later.
        mContent = contentBuilder.toString();
        mAnswerContent = answerBuilder.toString();
        mTvQuestions.setText(mContent);
    }

    private void initListener() {
        // Each of the three actions checks membership first. Non-members get the YYPaySDK prompt
        // and nothing is shared or printed.
        mTvShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    YYPaySDK.checkVIP(PrintPreviewActivity.this, "此功能需要会员才可以支持哦！");
                } else {
                    shareTextContent();
                }
            }
        });
        
        mTvShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    YYPaySDK.checkVIP(PrintPreviewActivity.this, "此功能需要会员才可以支持哦！");
                } else {
                    shareImageContent();
                }
            }
        });
        
        mTvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    YYPaySDK.checkVIP(PrintPreviewActivity.this, "此功能需要会员才可以支持哦！");
                } else {
                    printContent();
                }
            }
        });
    }

    /**
     * Sends the plain-text worksheet built by buildFullContent, with the type label as subject,
     * through the system chooser.
     */
    private void shareTextContent() {
        String shareText = buildFullContent();
        
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTypeName + "练习题");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, "分享文本到"));
    }

    private void shareImageContent() {
        // The layout is never attached to a window, so it has to be measured, laid out and drawn
        // by hand below. Padding and sizes come from ints and TextView text sizes.
        LinearLayout printLayout = new LinearLayout(this);
        printLayout.setOrientation(LinearLayout.VERTICAL);
        printLayout.setBackgroundColor(Color.WHITE);
        printLayout.setPadding(40, 40, 40, 40);

        TextView tvTitle = new TextView(this);
        tvTitle.setText(mTypeName + "练习题");
        tvTitle.setTextSize(24);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, 0, 0, 20);
        printLayout.addView(tvTitle);

        TextView tvInfo = new TextView(this);
        tvInfo.setText("难度：" + DataUtil.getDifficultyName(mDifficulty) + " | 数量：" + mCount + "题 | 日期：" + TimeUtils.getAlarmTimeDay());
        tvInfo.setTextSize(14);
        tvInfo.setTextColor(Color.parseColor("#666666"));
        tvInfo.setGravity(Gravity.CENTER);
        tvInfo.setPadding(0, 0, 0, 30);
        printLayout.addView(tvInfo);

        TextView tvQuestionsTitle = new TextView(this);
        tvQuestionsTitle.setText("【题目】");
        tvQuestionsTitle.setTextSize(18);
        // Section headings use the same red as the HTML section titles.
        tvQuestionsTitle.setTextColor(Color.parseColor("#e74c3c"));
        tvQuestionsTitle.setPadding(0, 20, 0, 15);
        printLayout.addView(tvQuestionsTitle);

        TextView tvQuestions = new TextView(this);
        tvQuestions.setText(mContent);
        tvQuestions.setTextSize(16);
        tvQuestions.setTextColor(Color.BLACK);
        tvQuestions.setLineSpacing(0, 1.5f);
        printLayout.addView(tvQuestions);

        View divider = new View(this);
        divider.setBackgroundColor(Color.parseColor("#eeeeee"));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2);
        dividerParams.setMargins(0, 30, 0, 20);
        printLayout.addView(divider, dividerParams);

        TextView tvAnswersTitle = new TextView(this);
        tvAnswersTitle.setText("【参考答案】");
        tvAnswersTitle.setTextSize(18);
        tvAnswersTitle.setTextColor(Color.parseColor("#e74c3c"));
        tvAnswersTitle.setPadding(0, 20, 0, 15);
        printLayout.addView(tvAnswersTitle);

        TextView tvAnswers = new TextView(this);
        tvAnswers.setText(mAnswerContent);
        tvAnswers.setTextSize(16);
        tvAnswers.setTextColor(Color.parseColor("#27ae60"));
        tvAnswers.setLineSpacing(0, 1.5f);
        // A null typeface with BOLD asks the TextView for the default family in bold.
        tvAnswers.setTypeface(null, Typeface.BOLD);
        printLayout.addView(tvAnswers);

        TextView tvFooter = new TextView(this);
        tvFooter.setText("认真计算，仔细检查！");
        tvFooter.setTextSize(12);
        tvFooter.setTextColor(Color.parseColor("#999999"));
        tvFooter.setGravity(Gravity.CENTER);
        tvFooter.setPadding(0, 30, 0, 0);
        printLayout.addView(tvFooter);

        // Width is fixed at exactly 1080 px while height is unspecified, so the layout grows to
        // fit every line. A longer worksheet gives a taller bitmap; at ARGB_8888's 4 bytes per
        // pixel, 1080 × 3000 would take about 13 MB.
        int width = 1080;
        printLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout places the children at their measured positions; draw would render nothing useful
        // without it.
        printLayout.layout(0, 0, printLayout.getMeasuredWidth(), printLayout.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(printLayout.getMeasuredWidth(),
                printLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        printLayout.draw(canvas);

        // A null URI means the file could not be written or exposed, and then no chooser is shown.
        Uri imageUri = saveBitmapToCache(bitmap);
        if (imageUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTypeName + "练习题");
            // Lets the receiving app read the content URI, which it could not open otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "分享图片到"));
        }
    }

    /**
     * Writes the bitmap as a PNG in the app cache under a millisecond-stamped name, then converts
     * the file to a content URI. It returns null on write failure or when FileProvider rejects the
     * file.
     */
    private Uri saveBitmapToCache(Bitmap bitmap) {
        try {
            File cacheDir = getCacheDir();
            File imageFile = new File(cacheDir, "print_preview_" + System.currentTimeMillis() + ".png");
            
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            
            // The authority is built from the package name plus ".fileprovider" and must match a
            // provider declared for this app. Otherwise getUriForFile throws
            // IllegalArgumentException, which is caught below.
            return FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Printing goes in two steps: the HTML is loaded first, and doPrint runs only from
     * onPageFinished. The print adapter renders whatever the WebView holds, so printing before the
     * load completes would have no worksheet content.
     */
    private void printContent() {
        WebView webView = new WebView(this);
        // Kept until the next print, so the page lives until it reaches the print service.
        mPrintWebView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        
        String htmlContent = buildHtmlContent();
        
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView handle any navigation itself.
                return false;
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                doPrint(webView);
            }
        });
        // The page comes from a string with no base URL, so nothing external is referenced.
        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null);
    }

    /**
     * Creates the print adapter from the loaded WebView and asks for A4 at 300×300 dpi with no
     * minimum margins. PrintManager.print then opens the system print flow under the same job
     * name.
     */
    private void doPrint(WebView webView) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = mTypeName + "练习题";
        
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        builder.setResolution(new PrintAttributes.Resolution("id", jobName, 300, 300));
        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);

        printManager.print(jobName, printAdapter, builder.build());
    }

    private String buildShareImageHtmlContent() {
        StringBuilder html = new StringBuilder();
        
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<meta charset=\"UTF-8\">");
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">");
        html.append("<style>");
        html.append("body { font-family: Arial, sans-serif; margin: 30px; line-height: 1.6; background: #fff; width: 800px; }");
        html.append(".header { text-align: center; margin-bottom: 20px; }");
        html.append(".title { font-size: 28px; font-weight: bold; margin-bottom: 8px; color: #333; }");
        html.append(".info { font-size: 14px; color: #666; margin-bottom: 15px; }");
        html.append(".section { margin-bottom: 25px; }");
        html.append(".section-title { font-size: 18px; font-weight: bold; margin-bottom: 12px; color: #e74c3c; border-left: 4px solid #e74c3c; padding-left: 10px; }");
        html.append(".questions { font-size: 16px; }");
        html.append(".question-row { margin-bottom: 12px; padding: 8px 0; border-bottom: 1px dashed #eee; }");
        html.append(".answers { font-size: 16px; background: #f9f9f9; padding: 15px; border-radius: 8px; }");
        html.append(".answer-row { margin-bottom: 10px; white-space: pre; font-family: monospace; color: #27ae60; font-weight: bold; }");
        html.append(".footer { text-align: center; margin-top: 20px; font-size: 12px; color: #999; }");
        html.append("</style>");
        html.append("</head>");
        html.append("<body>");
        
        html.append("<div class=\"header\">");
        html.append("<div class=\"title\">").append(mTypeName).append("练习题</div>");
        html.append("<div class=\"info\">").append("难度：").append(DataUtil.getDifficultyName(mDifficulty)).append(" | ").append("数量：").append(mCount).append("题 | ").append("日期：").append(TimeUtils.getAlarmTimeDay()).append("</div>");
        html.append("</div>");
        
        html.append("<div class=\"section\">");
        html.append("<div class=\"section-title\">题目</div>");
        html.append("<div class=\"questions\">");
        String[] questionLines = mContent.split("\n");
        for (String line : questionLines) {
            if (!line.trim().isEmpty()) {
                html.append("<div class=\"question-row\">").append(line.replace(" ", "&nbsp;")).append("</div>");
            }
        }
        html.append("</div>");
        html.append("</div>");
        
        html.append("<div class=\"section\">");
        html.append("<div class=\"section-title\">参考答案</div>");
        html.append("<div class=\"answers\">");
        String[] answerLines = mAnswerContent.split("\n");
        for (String line : answerLines) {
            if (!line.trim().isEmpty()) {
                html.append("<div class=\"answer-row\">").append(line.replace(" ", "&nbsp;")).append("</div>");
            }
        }
        html.append("</div>");
        html.append("</div>");
        
        html.append("<div class=\"footer\">").append("认真计算，仔细检查！").append("</div>");
        
        html.append("</body>");
        html.append("</html>");
        
        return html.toString();
    }

    /**
     * Builds the printable page: header with title and info, blanks for name, score and time, one
     * div per question line, a footer, and a page break before a second page of answers. Lines are
     * split on "\n", and blank lines are skipped, so the five-question gaps become the CSS row
     * margins instead.
     */
    private String buildHtmlContent() {
        StringBuilder html = new StringBuilder();
        
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<meta charset=\"UTF-8\">");
        html.append("<style>");
        // The break rule applies only in print media, so the answers start on a new printed page.
        html.append("@media print { .page-break { page-break-after: always; } }");
        html.append("body { font-family: Arial, sans-serif; margin: 40px; line-height: 1.6; }");
        html.append(".header { text-align: center; margin-bottom: 30px; }");
        html.append(".title { font-size: 24px; font-weight: bold; margin-bottom: 10px; }");
        html.append(".info { font-size: 14px; color: #666; margin-bottom: 20px; }");
        html.append(".student-info { margin-bottom: 30px; font-size: 16px; }");
        html.append(".student-info span { margin-right: 50px; }");
        html.append(".questions { font-size: 16px; }");
        html.append(".question-row { margin-bottom: 15px; }");
        html.append(".question-item { display: inline-block; width: 45%; margin-bottom: 10px; }");
        html.append(".footer { text-align: center; margin-top: 30px; font-size: 14px; color: #999; }");
        html.append(".answer-title { text-align: center; font-size: 24px; font-weight: bold; margin-bottom: 30px; color: #e74c3c; }");
        html.append(".answers { font-size: 18px; line-height: 2.2; }");
        // white-space: pre and a monospace font, together with the &nbsp; replacement below, keep
        // the padded answer columns lined up.
        html.append(".answer-row { margin-bottom: 10px; white-space: pre; font-family: monospace; }");
        html.append("</style>");
        html.append("</head>");
        html.append("<body>");
        
        html.append("<div class=\"header\">");
        html.append("<div class=\"title\">").append(mTypeName).append("练习题</div>");
        html.append("<div class=\"info\">").append("难度：").append(DataUtil.getDifficultyName(mDifficulty)).append(" | ").append("数量：").append(mCount).append("题 | ").append("日期：").append(TimeUtils.getAlarmTimeDay()).append("</div>");
        html.append("</div>");
        
        html.append("<div class=\"student-info\">");
        html.append("<span>姓名：__________</span>");
        html.append("<span>得分：__________</span>");
        html.append("<span>用时：__________</span>");
        html.append("</div>");
        
        html.append("<div class=\"questions\">");
        String[] lines = mContent.split("\n");
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                html.append("<div class=\"question-row\">");
                // Spaces become &nbsp; so the aligned runs of spaces are not collapsed by HTML
                // whitespace rules.
                String formattedLine = line.replace(" ", "&nbsp;");
                html.append(formattedLine);
                html.append("</div>");
            }
        }
        html.append("</div>");
        
        html.append("<div class=\"footer\">");
        html.append("认真计算，仔细检查！");
        html.append("</div>");
        
        // An empty div with the page-break class forces the break after the footer.
        html.append("<div class=\"page-break\"></div>");
        
        html.append("<div class=\"answer-title\">").append(mTypeName).append("练习题 - 参考答案</div>");
        
        html.append("<div class=\"answers\">");
        // Each answer row holds up to five padded entries from generateQuestions. Splitting on
        // "\n" drops the empty strings left by "\n\n".
        String[] answerLines = mAnswerContent.split("\n");
        for (String line : answerLines) {
            if (!line.trim().isEmpty()) {
                html.append("<div class=\"answer-row\">");
                String formattedLine = line.replace(" ", "&nbsp;");
                html.append(formattedLine);
                html.append("</div>");
            }
        }
        html.append("</div>");
        
        html.append("</body>");
        html.append("</html>");
        
        return html.toString();
    }

    /**
     * Assembles the plain-text version for sharing: a header block with type, difficulty, count
     * and date, a line for name, score and time, then the questions, the answers and a closing
     * line.
     */
    private String buildFullContent() {
        StringBuilder content = new StringBuilder();
        
        content.append("========== 算术练习题 ==========\n\n");
        content.append("类型：").append(mTypeName).append("\n");
        content.append("难度：").append(DataUtil.getDifficultyName(mDifficulty)).append("\n");
        content.append("数量：").append(mCount).append("题\n");
        content.append("日期：").append(TimeUtils.getAlarmTimeDay()).append("\n");
        content.append("================================\n\n");
        
        content.append("姓名：__________  得分：__________  用时：__________\n\n");
        
        content.append("【题目】\n\n");
        // mContent already ends with a newline from the last question, so this leaves two blank
        // lines before the divider.
        content.append(mContent).append("\n\n");
        
        content.append("================================\n");
        content.append("【参考答案】\n\n");
        content.append(mAnswerContent).append("\n");
        
        content.append("================================\n");
        content.append("认真计算，仔细检查！\n");
        
        return content.toString();
    }

    /**
     * Maps difficulty to the largest factor used in division questions: 1→5, 2→9, 4→15, 5→20,
     * 6→25. Every other value, including the default difficulty 3, gives 12. The divisor and
     * quotient are drawn from 1..bound, so with 12 the largest dividend is 144.
     */
    private int getDivRange(int difficulty) {
        switch (difficulty) {
            case 1:
                return 5;
            case 2:
                return 9;
            case 4:
                return 15;
            case 5:
                return 20;
            case 6:
                return 25;
            default:
                return 12;
        }
    }

    /**
     * Same table for multiplication factors: 1→5, 2→9, 4→15, 5→20, 6→25, anything else 12.
     * Difficulty 6 allows products up to 625.
     */
    private int getMulRange(int difficulty) {
        switch (difficulty) {
            case 1:
                return 5;
            case 2:
                return 9;
            case 4:
                return 15;
            case 5:
                return 20;
            case 6:
                return 25;
            default:
                return 12;
        }
    }
}
