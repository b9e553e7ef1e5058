/*
 * Uses level 1's only shot on an empty hotspot and checks that no soldier dies and that the
 * survivor fires back.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class EmptyShotTest {

    @Test
    public void aShotAtAnEmptyHotspotKillsNobody() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        Host.playLevel(1);
        Host.press(-7);
        Host.waitFor(() -> canvas.basic_mode == 0 && (Integer) Host.get("sequence_message_number") == 2);
        Host.press(-7, -7);
        // the lit hotspot is occupied: shoot at an empty one instead
        Host.waitFor(() -> AttackTest.litAndOccupied() >= 0);
        // The scan finds the first unoccupied index in AttackTest.SPOTS; that same index picks its
        // key from AttackTest.KEYS.
        int empty = 0;
        while ((Boolean) Host.get("target_hotspot_" + AttackTest.SPOTS[empty] + "_occupied")) {
            empty++;
        }
        Host.press(AttackTest.KEYS[empty]);
        // The flag turning false shows the single shot is used up, even though it hit nothing.
        assertFalse((Boolean) Host.get("abhimanyu_shooting_first_time"));
        // the soldier left standing shoots back
        Host.waitFor(() -> (Integer) Host.get("abhimanyu_current_health_left") < 100);
        // The kill count stays 0 although health has already dropped.
        assertEquals(0, Host.get("no_of_soldiers_dead"));
    }
}
