import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest {

    @Test
    public void pauseResumeSoundHideAndLeaveToTheMenu() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        Host.playLevel(1);
        // right soft key skips the opening cinematic, then pauses the attack's first message
        Host.press(-7);
        Host.waitFor(() -> canvas.basic_mode == 0);
        Host.press(-7);
        Host.waitScreen(10);
        Host.settle();
        assertFalse((Boolean) Host.get("game_not_paused"));
        // Sound row flips the sound
        Host.press(-2, -5);
        assertTrue(Abhimanyu_3D_Canvas.soundOn);
        // Resume: back in play but still paused until FIRE
        Host.press(-1, -5);
        Host.waitScreen(9);
        assertFalse((Boolean) Host.get("game_not_paused"));
        Host.press(53);
        assertTrue((Boolean) Host.get("game_not_paused"));
        // hiding the canvas pauses and silences the game
        canvas.hideNotify();
        assertEquals(10, canvas.screen_type);
        assertFalse(Abhimanyu_3D_Canvas.soundOn);
        Host.settle();
        Host.press(-5);
        Host.waitScreen(9);
        Host.press(-5);
        // so does the host pausing the MIDlet; the Main Menu row asks first
        Host.midlet.pauseApp();
        Host.waitScreen(10);
        Host.settle();
        Host.press(-1, -5);
        Host.waitScreen(16);
        Host.press(-7);
        Host.waitScreen(10);
        Host.settle();
        Host.press(-1, -5);
        Host.waitScreen(16);
        Host.press(-6);
        Host.waitScreen(4);
        assertTrue((Boolean) Host.get("game_not_paused"));
    }
}
