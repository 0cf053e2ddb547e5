/*
 * Tests the worksheet flow, from the choices on PrintSelectActivity to the sheet, its answer key
 * and its member-only actions. The select screen turns a radio choice and a seek bar into type,
 * difficulty and count extras. PrintPreviewActivity shows the sheet from those extras. Sharing as
 * text, sharing as an image and printing are gated on a boolean "vip" in the "YYPaySDK"
 * preferences. The shared text is parsed with two patterns so that every answer in the key can be
 * recomputed from its question. Print jobs land in the static list in PrintShadows, which each
 * test empties first, together with FileProvider's static root cache.
 */
package com.brabevel.bear;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.brabevel.bear.Activity.PrintPreviewActivity;
import com.brabevel.bear.Activity.PrintSelectActivity;
import com.brabevel.bear.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The worksheet, and its share and print for members. */
@Config(shadows = {PrintShadows.LoadedWebView.class, PrintShadows.PrintService.class})
public class PrintTest extends AppTest {
    // Matches a numbered question with two or three operands, for example "3. 12 + 7 - 4 = ______"
    // gives groups 3, 12, +, 7, -, 4; group 5 is null for a two-operand question, and the blank
    // after "= " must be exactly six underscores.
    private static final Pattern QUESTION = Pattern.compile("(\\d+) ?\\.\\s+(\\d+)\\s+(\\S)\\s+(\\d+)(?:\\s+(\\S)\\s+(\\d+))?\\s+= ______");
    // Matches a key entry such as "3. 15"; a leading minus is allowed so that a negative answer is
    // still found and then rejected by the check that the expected value is not below 0.
    private static final Pattern ANSWER = Pattern.compile("(\\d+) ?\\. (-?\\d+)");

    @Before
    public void clearJobs() {
        // PRINT_JOBS is static and would otherwise still hold jobs from earlier tests in the same
        // JVM.
        PrintShadows.PRINT_JOBS.clear();
        // FileProvider keeps its roots across tests, while each test has a new data folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    private void becomeMember() {
        // commit writes the flag synchronously, so the next activity that reads the membership
        // flag already sees it.
        app.getSharedPreferences("YYPaySDK", 0).edit().putBoolean("vip", true).commit();
    }

    private static PrintPreviewActivity preview(int type, int difficulty, int count) {
        // These are the same three extras that the select screen sends, which lets a test open a
        // sheet of any type, level and count directly.
        Intent intent = new Intent().putExtra("type", type).putExtra("difficulty", difficulty).putExtra("count", count);
        return start(PrintPreviewActivity.class, intent);
    }

    /** Shares the sheet as text and checks that each answer of the key is right for its question. */
    private int checkSharedSheet(PrintPreviewActivity sheet) {
        click(sheet, R.id.tv_share_text);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text is split at the answer-key heading into questions (parts[0]) and key
        // (parts[1]); without the heading, reading parts[1] throws an
        // ArrayIndexOutOfBoundsException.
        String[] parts = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).split("【参考答案】");
        assertTrue(parts[0].contains(text(sheet, R.id.tv_questions)));
        Matcher question = QUESTION.matcher(parts[0]);
        Matcher answer = ANSWER.matcher(parts[1]);
        int count = 0;
        // Each question must be followed, in order, by a key entry with the same number; key
        // entries left over after the last question are not checked, and the returned count is the
        // number of questions found.
        while (question.find()) {
            assertTrue(answer.find());
            assertEquals(question.group(1), answer.group(1));
            int a = Integer.parseInt(question.group(2));
            int b = Integer.parseInt(question.group(4));
            // A null group 5 selects the two-operand form of calc; otherwise both operators and
            // the third operand go to the five-argument form.
            int expected = question.group(5) == null ? calc(a, question.group(3).charAt(0), b)
                    : calc(a, question.group(3).charAt(0), b, question.group(5).charAt(0), Integer.parseInt(question.group(6)));
            assertEquals(question.group(), expected, Integer.parseInt(answer.group(2)));
            assertTrue(question.group(), expected >= 0);
            count++;
        }
        return count;
    }

    @Test
    public void choicesReachTheSheetAndItsKey() {
        // A stored difficulty of 2 must show up as level 2 already ticked when the select screen
        // opens.
        DataUtil.setDifficultyLevel(app, 2);
        PrintSelectActivity select = start(PrintSelectActivity.class);
        assertTrue(((RadioButton) select.findViewById(R.id.rb_level2)).isChecked());
        ((RadioButton) select.findViewById(R.id.rb_div)).setChecked(true);
        ((RadioButton) select.findViewById(R.id.rb_level1)).setChecked(true);
        ((SeekBar) select.findViewById(R.id.sb_count)).setProgress(3);
        // Seek bar progress 3 appears as a count of 5, both in the label and in the count extra
        // below.
        assertEquals("5题", text(select, R.id.tv_count));
        click(select, R.id.tv_confirm);
        Intent intent = nextStarted();
        // Choosing rb_div gives type 3.
        assertEquals(3, intent.getIntExtra("type", -1));
        assertEquals(1, intent.getIntExtra("difficulty", -1));
        assertEquals(5, intent.getIntExtra("count", -1));

        becomeMember();
        PrintPreviewActivity sheet = start(PrintPreviewActivity.class, intent);
        assertEquals("类型：除法运算 | 难度：入门级 | 数量：5题", text(sheet, R.id.tv_info));
        assertTrue(text(sheet, R.id.tv_questions).contains(" ÷ "));
        assertEquals(5, checkSharedSheet(sheet));
    }

    @Test
    public void everyTypeAndLevelHasARightKey() {
        becomeMember();
        for (int type = 0; type <= 4; type++) {
            for (int difficulty = 1; difficulty <= 6; difficulty++) {
                assertEquals(40, checkSharedSheet(preview(type, difficulty, 40)));
            }
        }
    }

    @Test
    public void shareAndPrintAreForMembers() {
        // Without membership, each of the three buttons must show the membership alert and launch
        // nothing.
        PrintPreviewActivity sheet = preview(2, 3, 10);
        for (int id : new int[]{R.id.tv_share_text, R.id.tv_share_image, R.id.tv_print}) {
            click(sheet, id);
            assertEquals("此功能需要会员才可以支持哦！", alertMessage());
            assertNull(nextStarted());
        }
        assertTrue(PrintShadows.PRINT_JOBS.isEmpty());

        becomeMember();
        click(sheet, R.id.tv_share_image);
        // The chooser wraps the actual share intent in EXTRA_INTENT, so its type and stream are
        // read from there.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.brabevel.bear.fileprovider", image.getAuthority());
        // The image file is named by the URI's last path segment, must sit directly in the cache
        // directory and must not be empty.
        assertTrue(new File(app.getCacheDir(), image.getLastPathSegment()).length() > 0);

        click(sheet, R.id.tv_print);
        // Type 2 is printed under the job name shown, and the page handed to the WebView must
        // include the answer-key title.
        assertEquals("[乘法运算练习题]", PrintShadows.PRINT_JOBS.toString());
        assertTrue(PrintShadows.lastPage.getLastLoadDataWithBaseURL().data.contains("乘法运算练习题 - 参考答案"));
    }
}
