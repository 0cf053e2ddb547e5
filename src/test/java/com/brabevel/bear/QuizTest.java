/*
 * Plays every quiz screen through its views: operands come from text views, operators from the
 * resource behind each sign image, and calc gives the expected answer. The chosen choice is then
 * tapped and the counters, tone, summary dialog and stored history are checked. The Count quizzes
 * run rounds of ten questions ending in a summary dialog, whose positive button starts another
 * round and whose negative one closes the screen. Every answered question there is written to
 * history, and the expected answers gathered across all rounds are compared with the history rows
 * in order. The older quizzes keep a question after a wrong tap and move on only after a right tap
 * and a 2 s delay on the main looper.
 */
package com.brabevel.bear;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.media.ToneGenerator;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.bear.Activity.AdditionActivity;
import com.brabevel.bear.Activity.DivisionActivity;
import com.brabevel.bear.Activity.MultiplicationActivity;
import com.brabevel.bear.Activity.SubtractionActivity;
import com.brabevel.bear.Bean.HistoryBean;
import com.brabevel.bear.Bean.HistoryBeanSqlUtil;
import com.brabevel.bear.Count.CountAddActivity;
import com.brabevel.bear.Count.CountDivActivity;
import com.brabevel.bear.Count.CountMulActivity;
import com.brabevel.bear.Count.CountProActivity;
import com.brabevel.bear.Count.CountSubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quizzes and the older quizzes. */
public class QuizTest extends AppTest {
    /**
     * The four answer choices of the Count quizzes; the older addition quiz uses the same ids.
     */
    private static final int[] CHOICES = {R.id.tv_result01, R.id.tv_result02, R.id.tv_result03, R.id.tv_result04};

    private static int number(Activity activity, int id) {
        return Integer.parseInt(text(activity, id));
    }

    private static char sign(Activity activity, int id) {
        // getCreatedFromResId gives the resource the drawable came from; any resource other than
        // add, sub or mul is taken as division, so a new sign drawable would be read as ÷.
        int res = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return res == R.drawable.sign_add ? '+' : res == R.drawable.sign_sub ? '-' : res == R.drawable.sign_mul ? '×' : '÷';
    }

    /** The one choice showing the answer first, then a wrong one. */
    private static TextView[] rightAndWrong(Activity activity, int answer, int... choices) {
        TextView right = null;
        TextView wrong = null;
        for (int id : choices) {
            TextView choice = activity.findViewById(id);
            // Choice labels must parse as integers, or parseInt throws NumberFormatException and
            // fails the test.
            if (Integer.parseInt(choice.getText().toString()) == answer) {
                // A second choice equal to the answer fails here, so the quiz must offer exactly
                // one right choice.
                assertNull("one right choice", right);
                right = choice;
            } else {
                // wrong ends up as the last non-matching choice scanned.
                wrong = choice;
            }
        }
        assertNotNull("a right choice", right);
        return new TextView[]{right, wrong};
    }

    /**
     * Plays rounds of ten questions, right on odd ones and wrong on even ones, checking the
     * counters, the summary and the history, restarting from the summary between rounds and
     * closing after the last.
     */
    private void play(Class<? extends Activity> cls, String type, char op, int rounds) {
        Activity quiz = start(cls);
        List<Integer> answers = new ArrayList<>();
        for (int round = 1; round <= rounds; round++) {
            // The right counter must read 0 at the start of every round, so a restarted round must
            // reset it.
            assertEquals("正确数：0", text(quiz, R.id.tv_right_count));
            for (int q = 1; q <= 10; q++) {
                assertEquals("总：" + q + "/10", text(quiz, R.id.id_add_topic));
                // op 0 marks the mixed quiz, where both operators come from the sign images and a
                // third operand is read.
                int answer = op != 0 ? calc(number(quiz, R.id.tv_num01), op, number(quiz, R.id.tv_num02))
                        : calc(number(quiz, R.id.tv_num01), sign(quiz, R.id.iv_sign1), number(quiz, R.id.tv_num02),
                        sign(quiz, R.id.iv_sign2), number(quiz, R.id.tv_num03));
                assertTrue(answer >= 0);
                answers.add(answer);
                // Odd questions tap the right choice (index 0) and even ones the wrong choice
                // (index 1), giving 5 right and 5 wrong per round, hence the 50% summary.
                click(rightAndWrong(quiz, answer, CHOICES)[q % 2 == 1 ? 0 : 1]);
                List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
                // Only the most recently played tone is checked: ACK after a right tap, NACK after
                // a wrong one.
                assertEquals(q % 2 == 1 ? ToneGenerator.TONE_PROP_ACK : ToneGenerator.TONE_PROP_NACK, tones.get(tones.size() - 1).type());
            }
            assertEquals("正确数：5", text(quiz, R.id.tv_right_count));
            assertEquals("错误数：5", text(quiz, R.id.tv_error_count));
            assertTrue(alertMessage().contains("正确：5，错误：5，准确率：50%"));
            // The positive button restarts for another round; the last round uses the negative
            // button, which must finish the activity.
            tapAlert(round < rounds ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
        assertTrue(quiz.isFinishing());

        List<HistoryBean> history = HistoryBeanSqlUtil.getInstance().searchAll();
        // History must hold one row per answered question across all rounds, in answer order, each
        // with the quiz's type string and right answer.
        assertEquals(answers.size(), history.size());
        for (int i = 0; i < answers.size(); i++) {
            assertEquals(type, history.get(i).getType());
            assertEquals((int) answers.get(i), history.get(i).getRightAnswer());
        }
        // Right rows are half the total, matching the odd and even pattern of taps.
        assertEquals(answers.size() / 2, HistoryBeanSqlUtil.getInstance().searchAllRight(true).size());
    }

    @Test
    public void additionQuiz() {
        play(CountAddActivity.class, "Add", '+', 2);
    }

    @Test
    public void subtractionQuiz() {
        play(CountSubActivity.class, "Sub", '-', 2);
    }

    @Test
    public void multiplicationQuiz() {
        play(CountMulActivity.class, "Mul", '×', 2);
    }

    @Test
    public void divisionQuiz() {
        play(CountDivActivity.class, "Div", '÷', 2);
    }

    /** Four rounds, so that each of the six kinds of mixed question comes up. */
    @Test
    public void mixedQuiz() {
        // Four rounds give 40 mixed questions.
        play(CountProActivity.class, "Pro", (char) 0, 4);
    }

    /**
     * The quiz is started and resumed once, in that order. A wrong answer keeps the question; a
     * right one, tapped twice, shows the answer and moves on once after 2 s.
     */
    private void playOlder(Class<? extends Activity> cls, char op, int topic, int num1, int num2, int equality, int... choices) {
        List<String> lifecycle = new ArrayList<>();
        // A dynamic proxy implements the callbacks interface; every method returns void, so
        // returning null is fine, and only start and resume events from an instance of cls are
        // recorded.
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().matches("onActivity(Started|Resumed)") && cls.isInstance(args[0])) {
                        lifecycle.add(method.getName());
                    }
                    return null;
                }));
        Activity quiz = start(cls);
        // Exactly one start followed by one resume must happen while the activity is launched.
        assertEquals("[onActivityStarted, onActivityResumed]", lifecycle.toString());
        for (int q = 1; q <= 10; q++) {
            assertEquals(q + "/10", text(quiz, topic));
            int answer = calc(number(quiz, num1), op, number(quiz, num2));
            TextView[] rightAndWrong = rightAndWrong(quiz, answer, choices);
            // The wrong tap must show the error toast and leave the question counter unchanged.
            click(rightAndWrong[1]);
            assertEquals("回答错误,请重新选择！", ShadowToast.getTextOfLatestToast());
            assertEquals(q + "/10", text(quiz, topic));
            // The right choice is tapped twice; the answer must then appear in the equality view.
            click(rightAndWrong[0]);
            click(rightAndWrong[0]);
            assertEquals(String.valueOf(answer), text(quiz, equality));
            // Idling the main looper for 2 s runs the delayed step to the next question, which the
            // next loop pass checks as q + 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // After the tenth question the completion toast must be the latest toast.
        assertEquals("恭喜您，已经全部回答完成！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderQuizzes() {
        // Each older quiz has its own ids for the counter, operands, equality and choices, passed
        // in this order to match playOlder's parameters.
        playOlder(AdditionActivity.class, '+', R.id.id_add_topic, R.id.tv_num01, R.id.tv_num02, R.id.id_add_equality, CHOICES);
        playOlder(SubtractionActivity.class, '-', R.id.id_sub_topic, R.id.id_sub_num01, R.id.id_sub_num02, R.id.id_sub_equality,
                R.id.id_sub_result01, R.id.id_sub_result02, R.id.id_sub_result03, R.id.id_sub_result04);
        playOlder(MultiplicationActivity.class, '×', R.id.id_multiply_topic, R.id.id_multip_num01, R.id.id_multip_num02,
                R.id.id_multiply_equality, R.id.id_multiply_result01, R.id.id_multiply_result02, R.id.id_multiply_result03,
                R.id.id_multiply_result04);
        playOlder(DivisionActivity.class, '÷', R.id.id_division_topic, R.id.id_div_num01, R.id.id_div_num02,
                R.id.id_division_equality, R.id.id_division_result01, R.id.id_division_result02, R.id.id_division_result03,
                R.id.id_division_result04);
    }
}
