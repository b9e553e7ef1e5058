/*
 * Checks how the stored level and last flag set whether the main menu offers Continue, then opens
 * Continue from the menu and expects it to load level 2. storeSettings must run after the menu is
 * up, because it changes the static addContinueIndex that the menu reads.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ContinueTest {

    @Test
    public void continueIsOfferedOnlyForAnUnwonLaterLevelAndLoadsIt() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        // A last byte of 1 leaves Continue off, so the menu row index is 1.
        Abhimanyu_3D_Canvas.storeSettings((byte) 3, (byte) 1, (byte) 1);
        assertEquals(1, Abhimanyu_3D_Canvas.addContinueIndex);
        Abhimanyu_3D_Canvas.storeSettings((byte) 2, (byte) 1, (byte) 0);
        assertEquals(0, Abhimanyu_3D_Canvas.addContinueIndex);
        // back from About, the menu opens on Continue
        Host.press(-2, -2, -2, -2, -5);
        Host.waitScreen(5);
        Host.settle();
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
        // A point of 0 means the cursor rests on the first row, which is Continue.
        assertEquals(0, Host.get("point"));
        Host.press(-5);
        Host.waitScreen(9);
        assertEquals(2, canvas.level);
    }
}
