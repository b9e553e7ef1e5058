import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest {

    @Test
    public void startAppLoadsAndKeysReachTheMainMenu() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.start();
        assertSame(canvas, Display.getDisplay(Host.midlet).getCurrent());
        // the loop leaves the loading screen (0) for the sound question (2) once everything is loaded
        Host.waitScreen(2);
        Host.press(-6);
        assertEquals(3, canvas.screen_type);
        assertTrue(Abhimanyu_3D_Canvas.soundOn);
        Host.press(-5);
        assertEquals(4, canvas.screen_type);
        // a first start on an empty record store writes the default record and offers no Continue
        assertEquals(1, Abhimanyu_3D_Canvas.lastUnlockedLevel);
        assertEquals(1, Abhimanyu_3D_Canvas.addContinueIndex);
        assertEquals(1, Host.get("point"));
    }
}
