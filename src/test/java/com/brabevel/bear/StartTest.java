/*
 * Tests the splash's consent dialog. Its privacy link opens WebViewActivity on a bundled asset
 * page. Confirming without ticking the box shows a toast and keeps the first-tip flag set. Ticking
 * it and confirming clears the flag, opens MainActivity and finishes the splash. A later launch
 * then skips the dialog. Cancel finishes the splash with no consent stored and nothing launched.
 */
package com.brabevel.bear;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.brabevel.bear.AD.FirstActivity;
import com.brabevel.bear.Activity.MainActivity;
import com.brabevel.bear.Activity.WebViewActivity;
import com.brabevel.bear.Util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's agreement dialog. */
public class StartTest extends AppTest {

    @Test
    public void agreementWithTickedBoxStoresConsentAndOpensMain() throws Exception {
        FirstActivity splash = start(FirstActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The privacy link must pass the asset URL as the url extra; the asset must exist, and the
        // WebViewActivity started from that same intent must load it.
        click(dialog.findViewById(R.id.tv_private));
        Intent link = nextStarted();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("file:///android_asset/private.html", link.getStringExtra("url"));
        assertNotNull(app.getAssets().open("private.html"));
        WebView page = start(WebViewActivity.class, link).findViewById(R.id.id_webview);
        assertEquals("file:///android_asset/private.html", shadowOf(page).getLastLoadedUrl());

        // Without the tick, confirm must only show the toast: the dialog stays up and the
        // first-tip flag stays true.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(DataUtil.getFisrtTip(app));

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        assertFalse(DataUtil.getFisrtTip(app));
        assertEquals(MainActivity.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());

        // A later launch goes straight on.
        start(FirstActivity.class);
        // No new dialog is created on this launch, so the latest dialog is still the one from the
        // first launch.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void cancelClosesWithoutConsent() {
        FirstActivity splash = start(FirstActivity.class);
        // Cancel must finish the splash, keep the first-tip flag true and start no activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertTrue(DataUtil.getFisrtTip(app));
        assertNull(nextStarted());
    }
}
