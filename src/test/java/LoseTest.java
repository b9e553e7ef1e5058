import static org.junit.Assert.*;

import org.junit.Test;

public class LoseTest {

    /** Skips to the attack and lets the soldiers shoot until Abhimanyu dies. */
    static void die(Abhimanyu_3D_Canvas canvas) throws Exception {
        Host.waitFor(() -> canvas.basic_mode == 0 && (Integer) Host.get("sequence_message_number") == 2);
        Host.press(-7, -7);
        Host.waitFor(() -> (Integer) Host.get("abhimanyu_current_health_left") < 100);
        Host.waitFor(() -> (Integer) Host.get("abhimanyu_current_health_left") <= 0);
        Host.waitScreen(11);
        assertFalse((Boolean) Host.get("enemy_king_dead"));
        assertEquals(0, Host.get("no_of_soldiers_dead"));
    }

    @Test
    public void deathShowsTheLoseScreenYesRestartsAndNoLeaves() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        Host.playLevel(1);
        Host.press(-7);
        die(canvas);
        // Yes: the level restarts from its first sequence with full health
        Host.press(-6);
        assertEquals(9, canvas.screen_type);
        assertEquals(1, Host.get("sequence"));
        assertEquals(10, canvas.basic_mode);
        assertEquals(100, Host.get("abhimanyu_current_health_left"));
        Host.press(-7);
        die(canvas);
        // No: the main menu
        Host.press(-7);
        Host.waitScreen(4);
    }
}
