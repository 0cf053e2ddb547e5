/*
 * Drives MainActivity through Robolectric: the grid tiles and what each opens, the difficulty
 * dialog, and the drawer's sign-in, account, pay and sign-out flow. It also covers the drawer's
 * information rows and exit, the icon lists a long press opens, and the release path where the
 * signature check fails. Most tests start through startMain, which marks the build debuggable
 * first; the last test does not, and expects the process to be killed.
 */
package com.brabevel.bear;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.bear.AD.FirstActivity;
import com.brabevel.bear.Activity.GoldActivity;
import com.brabevel.bear.Activity.HistoryActivity;
import com.brabevel.bear.Activity.MainActivity;
import com.brabevel.bear.Activity.PrintSelectActivity;
import com.brabevel.bear.Activity.WebViewActivity;
import com.brabevel.bear.Activity.yybearcountYYUserActivity001;
import com.brabevel.bear.Activity.yybearcountYYUserActivity002;
import com.brabevel.bear.Count.CountAddActivity;
import com.brabevel.bear.Count.CountDivActivity;
import com.brabevel.bear.Count.CountMulActivity;
import com.brabevel.bear.Count.CountProActivity;
import com.brabevel.bear.Count.CountSubActivity;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.bear.wxapi.AboutUsActivity;
import com.brabevel.bear.wxapi.DelUserActivity;
import com.brabevel.bear.wxapi.LoginActivity;
import com.brabevel.bear.wxapi.PayVIPActivity;
import com.brabevel.bear.wxapi.PhoneUtil;
import com.brabevel.bear.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its grid and its drawer. */
public class MainActivityTest extends AppTest {

    /**
     * setDebuggable comes first so MainActivity is created as in a debug build; without it the
     * activity finishes and the process is killed, as the last test shows.
     */
    private MainActivity startMain() {
        setDebuggable();
        return start(MainActivity.class);
    }

    /**
     * Index 0 opens the drawer and index 2 opens the history, as the first test asserts.
     */
    private static View titleBarItem(Activity activity, int index) {
        return ((TitleBarView) activity.findViewById(R.id.id_title_bar)).getChildAt(index);
    }

    @Test
    public void gridTilesOpenTheirScreensAndShowImages() throws InterruptedException {
        MainActivity main = startMain();
        GridView grid = main.findViewById(R.id.id_gridview);
        // The tiles in grid order: each tap must start exactly this class, and the grid must hold
        // no extra tile.
        Class<?>[] screens = {CountAddActivity.class, CountSubActivity.class, CountMulActivity.class,
                CountDivActivity.class, CountProActivity.class, PrintSelectActivity.class,
                HistoryActivity.class, GoldActivity.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            click(grid.getAdapter().getView(i, null, grid));
            assertEquals(screens[i].getName(), nextStartedClass());
        }
        // The loop below waits at most 300 × 10 ms, about 3 seconds, and idles the looper each
        // time so the image Glide posts can land.
        ImageView tileImage = grid.getChildAt(0).findViewById(R.id.id_img);
        // Glide decodes on its own threads, then sets the image from the main looper.
        for (int i = 0; i < 300 && tileImage.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(tileImage.getDrawable());
        assertEquals("加法运算", ((TextView) grid.getChildAt(0).findViewById(R.id.id_name)).getText().toString());

        click(titleBarItem(main, 2));
        assertEquals(HistoryActivity.class.getName(), nextStartedClass());
        click(titleBarItem(main, 0));
        // The drawer slides open over time: each of 30 steps draws the window and advances the
        // looper clock 20 ms, about 600 ms in all, so the animation ends before isDrawerVisible is
        // read.
        for (int i = 0; i < 30; i++) {
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.id_drawlayout)).isDrawerVisible(Gravity.START));
    }

    @Test
    public void difficultyDialogSavesOnlyOnOk() {
        MainActivity main = startMain();
        // Fresh preferences hold no level, so DEFAULT_LEVEL 3 applies and the label shows
        // DIFFICULTY_NAMES[2], 中级.
        assertEquals("难度：中级", text(main, R.id.tv_difficulty));
        click(main, R.id.tv_difficulty);
        CharSequence[] rows = shadowOf(latestAlert()).getItems();
        for (int level = 1; level <= 6; level++) {
            // Row n reads "n. name（range以内）", e.g. level 3 gives 3. 中级（50以内）.
            assertEquals(level + ". " + DataUtil.getDifficultyName(level) + "（" + DataUtil.getDifficultyRange(level) + "以内）",
                    rows[level - 1].toString());
        }
        // Picking row 0 only selects level 1; the choice is saved on the positive button, which
        // leads to the preference, label and toast checked below.
        shadowOf(latestAlert()).clickOnItem(0);
        confirm();
        assertEquals(1, DataUtil.getDifficultyLevel(app));
        assertEquals("难度：入门级", text(main, R.id.tv_difficulty));
        assertEquals("已设置为：入门级", ShadowToast.getTextOfLatestToast());

        click(main, R.id.tv_difficulty);
        shadowOf(latestAlert()).clickOnItem(5);
        // Row 5, which is level 6, is picked and then cancelled, so the stored level stays 1.
        tapAlert(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, DataUtil.getDifficultyLevel(app));

        // At level 1 the range is 10, so a new addition quiz shows operands no larger than 10.
        CountAddActivity quiz = start(CountAddActivity.class);
        assertTrue(Integer.parseInt(text(quiz, R.id.tv_num01)) <= 10);
        assertTrue(Integer.parseInt(text(quiz, R.id.tv_num02)) <= 10);
    }

    @Test
    public void drawerSignsInShowsAccountAndSignsOut() {
        // The controller is kept so the same activity can be paused and resumed later. ANDROID_ID
        // is set before setup so the id shown after sign-in matches PhoneUtil.getIMEI.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        setDebuggable();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        MainActivity main = controller.setup().get();
        // While signed out, the name row shows the sign-in prompt and the sign-out row is hidden.
        assertEquals("登录账号", text(main, R.id.id_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.id_login_out).getVisibility());

        click(main, R.id.id_login_layout);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = start(LoginActivity.class, login);
        // Tapping the login screen's first content child signs in and finishes that screen.
        click(((ViewGroup) loginActivity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(loginActivity.isFinishing());
        // Pause then resume makes MainActivity refresh the drawer, which now shows the brand and
        // model split by \r, the plain-user label and the device id.
        controller.pause().resume();
        assertEquals(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel(), text(main, R.id.id_user_name));
        assertEquals("普通用户", text(main, R.id.id_offtime));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_user_id_layout).getVisibility());
        assertEquals(PhoneUtil.getIMEI(app), text(main, R.id.id_user_id));

        click(main, R.id.id_user_id_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PhoneUtil.getIMEI(app), String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertEquals("ID复制成功！", ShadowToast.getTextOfLatestToast());

        click(main, R.id.id_vip_layout);
        Intent pay = nextStarted();
        assertEquals(PayVIPActivity.class.getName(), pay.getComponent().getClassName());
        PayVIPActivity payActivity = start(PayVIPActivity.class, pay);
        ViewGroup payLayout = (ViewGroup) ((ViewGroup) payActivity.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the pay screen's second child leaves vip false, so that tap alone does not make
        // the user a member.
        click(payLayout.getChildAt(1));
        assertFalse(YYPaySDK.getVip(app));

        // Membership is forced by writing the pay SDK's preferences; commit writes synchronously,
        // so the resume below reads the new values.
        app.getSharedPreferences("YYPaySDK", 0).edit().putBoolean("vip", true).putString("offTime", "2027-06-30").commit();
        controller.pause().resume();
        assertEquals("到期时间：2027-06-30", text(main, R.id.id_offtime));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_vip_yes).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_vip_layout).getVisibility());

        click(main, R.id.id_del_user);
        assertEquals(DelUserActivity.class.getName(), nextStartedClass());
        click(main, R.id.id_login_out);
        // Confirming sign-out empties the session id and returns the drawer to its signed-out
        // state.
        confirm();
        assertEquals("", YYPaySDK.getSessionID(app));
        assertEquals("登录账号", text(main, R.id.id_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.id_login_out).getVisibility());
    }

    @Test
    public void drawerInfoRowsOpenWhatTheyName() {
        MainActivity main = startMain();
        click(main, R.id.id_server);
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement and privacy rows open WebViewActivity with asset pages in the url extra.
        assertEquals("file:///android_asset/server.html", agreement.getStringExtra("url"));
        click(main, R.id.id_private);
        assertEquals("file:///android_asset/private.html", nextStarted().getStringExtra("url"));
        click(main, R.id.id_about_us);
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The about screen shows its label followed by the versionName that PhoneUtil reads.
        assertEquals("当前版本1.0", text(start(AboutUsActivity.class, about), R.id.id_version));

        click(main, R.id.id_bt_quetion);
        Intent mail = nextStarted();
        // Feedback opens a SENDTO intent whose text includes the device model; share opens a
        // system chooser.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(PhoneUtil.getModel()));
        click(main, R.id.id_bt_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        click(main, R.id.bt_share_list);
        assertEquals("第三方信息共享清单", shadowOf(latestAlert()).getTitle().toString());
        click(main, R.id.bt_share_sdk);
        assertTrue(shadowOf(latestAlert()).getItems()[0].toString().startsWith("Glide"));
        click(main, R.id.id_bt_update);
        assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());

        // Exit goes through MyApp.exit: every tracked activity is finished and then the process is
        // killed, which ShadowProcess records without ending the test run.
        click(main, R.id.id_bt_exit);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void debugBuildLongPressOpensTheIconLists() {
        MainActivity main = startMain();
        // A long press on the user logo opens the first icon list, the path the test name ties to
        // debug builds.
        main.findViewById(R.id.img_user_logo).performLongClick();
        assertEquals(yybearcountYYUserActivity001.class.getName(), nextStartedClass());
        yybearcountYYUserActivity001 first = start(yybearcountYYUserActivity001.class);
        ListView list = first.findViewById(R.id.id_listview);
        // The first list holds 100 rows titled by position, e.g. 第1个 for row 0, each with an
        // image; its setting button opens a second list of 49 rows.
        assertEquals(100, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("第1个", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.id_img)).getDrawable());

        click(first, R.id.id_setting);
        assertEquals(yybearcountYYUserActivity002.class.getName(), nextStartedClass());
        ListView second = start(yybearcountYYUserActivity002.class).findViewById(R.id.id_listview);
        assertEquals(49, second.getAdapter().getCount());
    }

    @Test
    public void releaseBuildFailsTheSignatureCheckAndExits() {
        // Without setDebuggable the build counts as release. The splash is started first so the
        // test can see that an activity other than MainActivity is finished too, and that the
        // process is killed as after MyApp.exit.
        FirstActivity splash = start(FirstActivity.class);
        MainActivity main = start(MainActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
