/*
 * Plays level 5 sequence 5 by shooting the warned side once in each hit window.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DustTest {

    @Test
    public void shootingTheWarnedSideInEachOfTheTwelveRoundsWinsTheSequence() throws Exception {
        Host.toMainMenu();
        Abhimanyu_3D_Canvas c = Level5.pauseOnSwastika();
        Level5.resumeAt(5);
        int shots = 0;
        long end = System.currentTimeMillis() + 90000;
        while (c.screen_type == 9 && System.currentTimeMillis() < end) {
            // in the hit window: key 1 for the left warning (target 0), key 3 for the right (target 2)
            if ((Boolean) Host.get("dust_arrow_hit_indicator_activated") && !(Boolean) Host.get("dust_arrow_already_shot")) {
                Host.press(c.target_active_currently == 0 ? 49 : 51);
                shots++;
            }
            Thread.sleep(20);
        }
        // One shot per round and twelve rounds gives 12, and full health shows that none was
        // missed.
        assertEquals(12, shots);
        assertEquals(11, c.screen_type);
        assertTrue((Boolean) Host.get("enemy_king_dead"));
        assertEquals(100, Host.get("abhimanyu_current_health_left"));
        Host.waitFor(() -> c.sequence == 6);
    }
}
