import static org.junit.Assert.*;

import org.junit.Test;

public class LevelCompleteTest {

    /** Level 1 from the level screen's first row, its last sequence (4) won by shooting: the won screen (11). */
    static void winLevelOne() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.canvas;
        Host.playLevel(1);
        // while the host has the game paused, move on to sequence 3 as the won sequence 2 does
        Host.whilePaused(() -> canvas.setNewSequenceAs(3));
        Host.press(53);
        // the cinematic after the first king: Skip shows from message 2
        Host.waitFor(() -> (Integer) Host.get("sequence_message_number") == 2);
        Host.press(-7);
        Host.waitFor(() -> canvas.basic_mode == 0 && !(Boolean) Host.get("introduction_mesage_displays_on"));
        assertEquals(4, Host.get("sequence"));
        AttackTest.killEnough();
        Host.waitScreen(11);
        assertTrue((Boolean) Host.get("level_completed"));
    }

    @Test
    public void winningTheLastSequenceLoadsAndUnlocksLevelTwo() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        winLevelOne();
        Host.waitFor(() -> canvas.level == 2 && canvas.screen_type == 9);
        assertEquals(1, Host.get("sequence"));
        assertEquals(2, Abhimanyu_3D_Canvas.lastUnlockedLevel);
        assertEquals(0, Abhimanyu_3D_Canvas.addContinueIndex);
    }
}
