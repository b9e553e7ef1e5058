import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AttackTest {

    static final int[] KEYS = {52, 50, 54, 56};
    static final String[] SPOTS = {"left", "center_back", "right", "center_front"};

    /** The lit hotspot when a soldier stands on it and the one shot is still unused, else -1. */
    static int litAndOccupied() throws Exception {
        int h = (Integer) Host.get("hotspot_to_be_attacked");
        return h >= 0 && (Boolean) Host.get("target_hotspot_" + SPOTS[h] + "_occupied")
                && (Boolean) Host.get("abhimanyu_shooting_first_time") ? h : -1;
    }

    /** Shoots, as a player reading the screen, at each lit and occupied hotspot until enough have died. */
    static void killEnough() throws Exception {
        int max = (Integer) Host.get("max_soldiers_to_be_killed");
        for (int dead = (Integer) Host.get("no_of_soldiers_dead"); dead < max; dead++) {
            int[] h = new int[1];
            Host.waitFor(() -> (h[0] = litAndOccupied()) >= 0);
            Host.press(KEYS[h[0]]);
            int was = dead;
            Host.waitFor(() -> (Integer) Host.get("no_of_soldiers_dead") > was);
        }
    }

    @Test
    public void hotspotsAreShownThenLitSoldiersAreShotUntilTheSequenceIsWon() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        Host.playLevel(1);
        Host.press(-7);
        Host.waitFor(() -> canvas.basic_mode == 0 && (Integer) Host.get("sequence_message_number") == 2);
        // Skip on the hint starts the hotspot introduction: the four targets in turn
        Host.press(-7);
        Set<Object> shown = new HashSet<>();
        Host.waitFor(() -> {
            if ((Integer) Host.get("sequence_message_number") == 3) {
                shown.add(Host.get("intro_hotpsot_active"));
            }
            return !(Boolean) Host.get("introduction_mesage_displays_on");
        });
        assertEquals(new HashSet<Object>(Arrays.asList(0, 1, 2, 3)), shown);
        killEnough();
        // Abhimanyu runs off; the won sequence's verse, then the next sequence
        Host.waitScreen(11);
        assertTrue((Boolean) Host.get("enemy_king_dead"));
        assertFalse((Boolean) Host.get("level_completed"));
        // the loop sets screen 9 before it calls setNewSequenceAs
        Host.waitFor(() -> canvas.screen_type == 9 && (Integer) Host.get("sequence") == 3 && canvas.basic_mode == 10);
    }
}
