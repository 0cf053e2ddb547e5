/*
 * Tests the history screen, its print action and the scores screen against rows written directly
 * through HistoryBeanSqlUtil. Printing is captured by PrintShadows, whose job list is cleared
 * before each test. Membership is granted by writing the vip flag into the preferences the pay SDK
 * reads.
 */
package com.brabevel.bear;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.bear.Activity.GoldActivity;
import com.brabevel.bear.Activity.HistoryActivity;
import com.brabevel.bear.Bean.HistoryBeanSqlUtil;
import com.brabevel.bear.Count.CountEnum;
import com.brabevel.bear.wxapi.PayVIPActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The history, its print and the scores. */
@Config(shadows = {PrintShadows.LoadedWebView.class, PrintShadows.PrintService.class})
public class HistoryTest extends AppTest {
    private HistoryBeanSqlUtil history;

    @Before
    public void record() {
        PrintShadows.PRINT_JOBS.clear();
        history = HistoryBeanSqlUtil.getInstance();
    }

    // Three rows in id order: a right addition, a wrong subtraction (chosen 4, answer 2) and a
    // right Pro question, 2+3×4 = 14. Two right out of three gives the 66% checked later.
    private void recordThree() {
        history.addHistory(CountEnum.Add, 1, 2, 3, 3, true);
        history.addHistory(CountEnum.Sub, 5, 3, 4, 2, false);
        history.addHistoryPro(2, 3, 4, "+", "×", 14, 14, true);
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.id_title)).getText().toString();
    }

    @Test
    public void historyListsNewestFirstShowsAnswersAndDeletes() {
        recordThree();
        HistoryActivity screen = start(HistoryActivity.class);
        ListView list = screen.findViewById(R.id.id_listview);
        assertEquals(View.GONE, screen.findViewById(R.id.id_empty).getVisibility());
        // The Pro row, stored last, shows first, and the addition, stored first, shows at position
        // 2, while searchAll returns rows by ascending id.
        assertEquals("2+3×4=?", row(list, 0));
        assertEquals("1+2=?", row(list, 2));

        // Tapping a row toggles its answer: the first tap replaces ? with 14, and the second
        // brings ? back.
        click(list.getAdapter().getView(0, null, list));
        assertEquals("2+3×4=14", row(list, 0));
        click(list.getAdapter().getView(0, null, list));
        assertEquals("2+3×4=?", row(list, 0));

        click(list.getAdapter().getView(1, null, list).findViewById(R.id.bt_del));
        // The negative button keeps all three rows; only the positive button deletes the
        // subtraction at position 1.
        tapAlert(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, history.searchAll().size());
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.bt_del));
        confirm();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1+2=?", row(list, 1));
        // After the delete, searchAll in ascending id holds the addition and then the Pro row, so
        // index 1 is Pro.
        assertEquals(CountEnum.Pro.name(), history.searchAll().get(1).getType());

        // Child 2 of the title bar, once confirmed, deletes every row and brings back the empty
        // view.
        click(((ViewGroup) screen.findViewById(R.id.id_title_bar)).getChildAt(2));
        confirm();
        assertEquals(0, history.searchAll().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void historyPrintIsForMembers() {
        recordThree();
        HistoryActivity screen = start(HistoryActivity.class);
        click(screen, R.id.tv_print_history);
        // Without membership, the print tap only offers the pay screen and no print job is made.
        assertEquals("此功能需要会员才可以支持哦！", alertMessage());
        confirm();
        assertEquals(PayVIPActivity.class.getName(), nextStartedClass());
        assertTrue(PrintShadows.PRINT_JOBS.isEmpty());

        app.getSharedPreferences("YYPaySDK", 0).edit().putBoolean("vip", true).commit();
        click(screen, R.id.tv_print_history);
        assertEquals("[错题集打印]", PrintShadows.PRINT_JOBS.toString());
        String page = PrintShadows.lastPage.getLastLoadDataWithBaseURL().data;
        // The page numbers questions newest first: the Pro question is 【1】 with a blank, and the
        // right addition is 【3】 with its answer marked correct.
        assertTrue(page.contains("【1】 2+3×4 = ______"));
        assertTrue(page.contains("【3】 1 + 2 = <span class=\"answer-correct\">3</span>"));
    }

    @Test
    public void scoresCountTheHistory() {
        GoldActivity empty = start(GoldActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.VISIBLE, start(HistoryActivity.class).findViewById(R.id.id_empty).getVisibility());

        recordThree();
        GoldActivity scores = start(GoldActivity.class);
        assertEquals(View.GONE, scores.findViewById(R.id.id_empty).getVisibility());
        assertEquals("3", text(scores, R.id.tv_all_count));
        assertEquals("2", text(scores, R.id.tv_right_count));
        assertEquals("1", text(scores, R.id.tv_error_count));
        // Two right of three is 66.6…%, which shows as 66, so the percentage is truncated, not
        // rounded.
        assertEquals("正确率：66%", text(scores, R.id.tv_percent));
    }
}
