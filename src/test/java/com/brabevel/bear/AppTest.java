/*
 * Base class for the Robolectric tests. Before each test it takes the running MyApp, drops the
 * cached history helper and runs startInit; after each test it drains the main looper. Subclasses
 * use its helpers to start activities, tap views and dialog buttons, read the next started intent
 * and recompute arithmetic answers.
 */
package com.brabevel.bear;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.Bean.HistoryBeanSqlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in the app as the manifest makes it, after the user's consent (startInit).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MyApp app;

    @Before
    public void startApp() {
        // Robolectric has already built the application from the manifest and run its onCreate, so
        // getInstance returns it.
        app = MyApp.getInstance();
        // Each test has a new data folder, so the history opens anew.
        ReflectionHelpers.setStaticField(HistoryBeanSqlUtil.class, "sInstance", null);
        // Called directly because the first-tip flag defaults to true in fresh preferences, so
        // onCreate skipped startInit.
        app.startInit();
    }

    @After
    public void idleAfter() {
        idle();
    }

    protected static void idle() {
        // Runs every task posted to the main looper, so clicks and dialogs settle before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As a debug build has it, so the tests of MainActivity begin behind its signature check. */
    protected void setDebuggable() {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected Intent nextStarted() {
        // Takes the next intent started through the application off Robolectric's record, so each
        // call sees a different one.
        return shadowOf(app).getNextStartedActivity();
    }

    protected String nextStartedClass() {
        return nextStarted().getComponent().getClassName();
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String alertMessage() {
        return shadowOf(latestAlert()).getMessage().toString();
    }

    /** Taps the latest dialog's button, e.g. DialogInterface.BUTTON_POSITIVE. */
    protected static void tapAlert(int which) {
        click(latestAlert().getButton(which));
    }

    protected static void confirm() {
        tapAlert(DialogInterface.BUTTON_POSITIVE);
    }

    protected static int calc(int a, char op, int b) {
        switch (op) {
            case '+':
                return a + b;
            case '-':
                return a - b;
            case '×':
                return a * b;
            default:
                // Division must be exact: any remainder fails the test, e.g. 7 ÷ 2.
                assertEquals("exact division", 0, a % b);
                return a / b;
        }
    }

    /** Multiplication and division before addition and subtraction. */
    protected static int calc(int a, char op1, int b, char op2, int c) {
        // The right-hand pair is worked first only when op2 is × or ÷ and op1 is not, e.g. 2+3×4
        // gives 2+12 = 14. Every other case goes left to right, e.g. 8÷2×3 = 4×3 = 12.
        if ("×÷".indexOf(op2) >= 0 && "×÷".indexOf(op1) < 0) {
            return calc(a, op1, calc(b, op2, c));
        }
        return calc(calc(a, op1, b), op2, c);
    }
}
