/*
 * Plays level 5's final duel by keys from a pause on the swastika intro. The test holds the run
 * with 5 and shoots Duryodhan whenever he stands on a hotspot, until the won screen ends the game.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DuelTest {

    @Test
    public void keepingTheRunAndShootingDuryodhanAtHisHotspotWinsTheGame() throws Exception {
        Host.toMainMenu();
        Abhimanyu_3D_Canvas c = Level5.pauseOnSwastika();
        // the cinematic of sequence 6 leads into the duel by itself
        Level5.resumeAt(6);
        Host.waitFor(() -> c.basic_mode == 14 && c.sequence_message_number == 1);
        Host.press(-5);
        long end = System.currentTimeMillis() + 60000;
        // The loop leaves play screen 9 either when the game is won or after 60 seconds; the
        // assertions below catch the timeout.
        while (c.screen_type == 9 && System.currentTimeMillis() < end) {
            // Tapping 5 every loop pass is what keeps the run going.
            Host.tap(53, 0);
            Thread.sleep(100);
            // Duryodhan at a hotspot (collision points 4, 5, 6): shoot it with 4, 2 or 6
            int at = c.enemy_king[0].enemy_king_collision_point;
            if (at >= 4 && at <= 6) {
                Host.tap(new int[] {52, 50, 54}[at - 4], 0);
                Thread.sleep(100);
            }
        }
        assertEquals(11, c.screen_type);
        assertTrue((Boolean) Host.get("enemy_king_dead"));
        assertTrue((Boolean) Host.get("level_completed"));
        assertEquals(0, Host.get("enemy_king_current_health_left"));
        // GameWinDone is static, so it holds the win outside this canvas instance.
        assertEquals(1, Abhimanyu_3D_Canvas.GameWinDone);
    }
}
