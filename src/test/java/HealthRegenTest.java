/*
 * Enters level 2 sequence 4 with half health and taps 5 until the game reports that regeneration
 * is complete.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HealthRegenTest {

    /** Level 2 sequence 4, reached hurt: tapping 5 fills the health bar, then the next sequence (5) follows. */
    @Test
    public void tappingFiveRegeneratesHealth() throws Exception {
        Abhimanyu_3D_Canvas c = Level2.start();
        // won(3, 50) has the won screen pick sequence 4, starting at health 50.
        Level2.won(3, 50);
        assertEquals(4, c.sequence);
        assertEquals(6, c.basic_mode);
        Host.waitFor(() -> !c.introduction_mesage_displays_on);
        long end = System.currentTimeMillis() + 20000;
        // Taps come about every 150 ms, with a 20-second limit so a stalled bar fails the test
        // instead of hanging it.
        while (!c.health_regenration_completed) {
            assertTrue("health not regenerated", System.currentTimeMillis() < end);
            Host.tap(53, 150);
        }
        // Starting from 50, anything at or above 60 shows that the taps added health.
        assertTrue(c.abhimanyu_current_health_left >= 60);
        Host.waitScreen(11);
        assertTrue(c.enemy_king_dead);
        Host.waitFor(() -> c.sequence == 5);
    }
}
