import static org.junit.Assert.*;

import org.junit.Test;

public class FireWinTest {

    /** Level 2 sequence 9: tapping 5 in time clears the fire; walking out of it wins the last sequence,
     *  which completes level 2, unlocks level 3 and loads it. */
    @Test
    public void tappingThroughTheFireCompletesTheLevel() throws Exception {
        Abhimanyu_3D_Canvas c = Level2.start();
        Level2.toFire();
        Host.waitFor(() -> c.sequence_message_number == 3);
        long end = System.currentTimeMillis() + 40000;
        while (c.screen_type == 9) {
            assertTrue("fire not crossed", System.currentTimeMillis() < end);
            assertFalse(c.abhimanyu_trapped_in_fire);
            Host.tap(53, 150);
        }
        assertTrue(c.abhimanyu_walk_cycles_completed >= 27);
        assertTrue(c.enemy_king_dead && c.level_completed);
        assertEquals(3, Abhimanyu_3D_Canvas.lastUnlockedLevel);
        Host.waitFor(() -> c.level == 3 && c.screen_type == 9);
        assertEquals(1, c.sequence);
    }
}
