/*
 * Wins level 4 sequence 6 directly, then shoots through sequence 8 by keys and checks that level 5
 * is unlocked and loaded.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class Level4CompleteTest {

    @Test
    public void winningTheLastSequenceUnlocksAndLoadsLevelFive() throws Exception {
        Abhimanyu_3D_Canvas canvas = Level4.play();
        Level4.win(6); // the three kings beaten: on to sequence 7, whose cinematic leads to 8
        // reach(0) skips sequence 7's cinematic until the attack mode of sequence 8 is done with
        // its messages.
        Level4.reach(0);
        assertEquals(8, Level4.num("sequence"));
        long end = System.currentTimeMillis() + 90000;
        // Level4.shoot returns early when no shot is allowed, so polling every 50 ms fires only at
        // valid moments.
        while (canvas.screen_type == 9 && System.currentTimeMillis() < end) {
            Level4.shoot();
            Thread.sleep(50);
        }
        assertEquals(11, canvas.screen_type);
        assertTrue(Level4.is("level_completed"));
        assertEquals(5, Abhimanyu_3D_Canvas.lastUnlockedLevel);
        // An index of 0 means the menu would open on Continue.
        assertEquals(0, Abhimanyu_3D_Canvas.addContinueIndex);
        Host.waitFor(() -> canvas.level == 5 && canvas.screen_type == 9);
        assertEquals(1, Level4.num("sequence"));
    }
}
