/*
 * Checks the rules the quizzes and worksheets rely on: randomNum includes both of its bounds, and
 * difficulty defaults to level 3, with levels outside 1 to 6 falling back to level 3's range.
 */
package com.brabevel.bear;

import com.brabevel.bear.Util.DataUtil;
import com.brabevel.bear.Util.MathUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the quizzes and worksheets rest on. */
public class RulesTest extends AppTest {

    @Test
    public void randomNumbersCoverBothBounds() {
        boolean[] seen = new boolean[6];
        // With 2000 draws over 6 values, each value is all but certain to appear; seen[number -
        // 11] maps 11 to index 0 and 16 to index 5.
        for (int i = 0; i < 2000; i++) {
            int number = MathUtils.randomNum(11, 16);
            assertTrue(number >= 11 && number <= 16);
            seen[number - 11] = true;
        }
        for (boolean hit : seen) {
            assertTrue(hit);
        }
    }

    @Test
    public void difficultyStartsAtLevelThreeAndUnknownLevelsFallBack() {
        // Fresh preferences give level 3; levels 0 and 7 both take level 3's range, while level
        // 6's range is 1000.
        assertEquals(3, DataUtil.getDifficultyLevel(app));
        assertEquals("中级", DataUtil.getDifficultyName(3));
        assertEquals(DataUtil.getDifficultyRange(3), DataUtil.getDifficultyRange(0));
        assertEquals(DataUtil.getDifficultyRange(3), DataUtil.getDifficultyRange(7));
        assertEquals(1000, DataUtil.getDifficultyRange(6));
    }
}
