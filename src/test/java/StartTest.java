import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest {

    @Test
    public void startAppMakesTheCanvasCurrentAndItsLoopLoadsTheGame() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.start();
        assertSame(canvas, Display.getDisplay(Host.midlet).getCurrent());
        // the loop leaves the loading screen (0) for the sound question (2) once everything is loaded
        Host.waitScreen(2);
        assertNotNull(Abhimanyu_3D_Canvas.menu_font);
    }
}
