/*
 * Walks the older screens through the UI and checks what each tap leaves behind. The splash's
 * consent dialog leads to the tile screen, which opens one quiz per operation and the settings.
 * The settings show toasts, start intents, fill the clipboard, empty the cache directory and end
 * the process. A fresh application object is also created after consent is stored. Launched
 * activities are read in launch order through nextStarted and nextStartedClass, so each tap that
 * should launch something is followed by one such read before the next launching tap. State shared
 * across steps lives in the app's preferences through DataUtil, its cache directory and the latest
 * toast or dialog.
 */
package com.brabevel.bear;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.Activity.AdditionActivity;
import com.brabevel.bear.Activity.AppMainActivity;
import com.brabevel.bear.Activity.DivisionActivity;
import com.brabevel.bear.Activity.FirstActivity;
import com.brabevel.bear.Activity.MultiplicationActivity;
import com.brabevel.bear.Activity.SetActivity;
import com.brabevel.bear.Activity.SubtractionActivity;
import com.brabevel.bear.Activity.WebViewActivity;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older splash, tiles, quizzes and settings, started directly. */
public class OlderScreensTest extends AppTest {

    /**
     * The first tap on confirm is made with the box unticked and must leave the dialog up; only
     * the second tap, after ticking, clears the first-tip flag, opens AppMainActivity and finishes
     * the splash.
     */
    @Test
    public void olderSplashLeadsToTheTilesAndTheirQuizzes() {
        FirstActivity splash = start(FirstActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_sure));
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(DataUtil.getFisrtTip(app));
        assertEquals(AppMainActivity.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());

        AppMainActivity tiles = start(AppMainActivity.class);
        // ids and quizzes are parallel arrays: the tile at index i must launch the quiz class at
        // the same index, so reordering one array without the other breaks the assertion inside
        // the loop.
        int[] ids = {R.id.id_app_addition, R.id.id_app_subtraction, R.id.id_app_multiplication, R.id.id_app_division};
        Class<?>[] quizzes = {AdditionActivity.class, SubtractionActivity.class, MultiplicationActivity.class, DivisionActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(tiles, ids[i]);
            assertEquals(quizzes[i].getName(), nextStartedClass());
        }
        // The settings entry has no id here and is reached as the child at index 2 of the title
        // bar, so changing the order of that layout's children moves this tap to another view.
        click(((ViewGroup) tiles.findViewById(R.id.id_title_appmain)).getChildAt(2));
        assertEquals(SetActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void settingsClearTheCacheAndQuit() throws Exception {
        SetActivity settings = start(SetActivity.class);
        click(settings, R.id.id_set_support);
        assertEquals("感谢您的支持", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.id_set_agreement);
        // The whole intent is kept, not just its class, so that the url extra handed to
        // WebViewActivity can be checked as well.
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/server.html", agreement.getStringExtra("url"));
        click(settings, R.id.id_set_versions);
        assertEquals("当前版本为:1.0", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.id_set_mail);
        assertEquals(Intent.ACTION_SENDTO, nextStarted().getAction());
        click(settings, R.id.id_set_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        click(settings, R.id.id_set_email);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied address is read back with getUri rather than getText, so the test expects the
        // clip item to carry a URI.
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getUri().toString());

        // An empty file is written so the cache has something to clear; tapping the negative
        // button must leave it in place, while confirming must empty the directory.
        File cached = new File(app.getCacheDir(), "page.tmp");
        new FileOutputStream(cached).close();
        click(settings, R.id.id_set_delete);
        tapAlert(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        click(settings, R.id.id_set_delete);
        confirm();
        // listFiles gives an array only while the cache directory still exists, so a length of 0
        // also shows that only its contents were removed, not the directory itself.
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.id_set_quit);
        confirm();
        assertTrue(settings.isFinishing());
        // Under Robolectric, killing the app's own pid is recorded by ShadowProcess instead of
        // ending the test JVM, which is why wasKilled can be asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The first-tip flag is stored as false before the new MyApp exists, so its onCreate runs as
     * it would after consent; YYSDK's static context is reset to null so earlier setup in this JVM
     * does not carry into this new application object.
     */
    @Test
    public void newProcessAfterTheAgreementStartsTheSdks() {
        DataUtil.setFisrtTip(app, false);
        ReflectionHelpers.setStaticField(YYSDK.class, "sContext", null);
        MyApp process = new MyApp();
        // attach is not public, so it is called through reflection to give the new application a
        // base context, as the framework does before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, process, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        process.onCreate();

        // The operands are random, so a tap may be right or wrong; only the presence of some toast
        // is checked.
        click(start(AdditionActivity.class), R.id.tv_result01);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
