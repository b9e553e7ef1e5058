/*
 * Drives the main menu with simulated key presses on one shared canvas and checks the cursor, the
 * sound switch, the level list and the text pages by reading game fields through Host.get. The
 * setup step reuses Host.canvas when it exists, so each test has to leave the game on screen 4.
 * Tests that change lastUnlockedLevel or soundOn set them back before they end.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

/** Each test starts and ends on the main menu, its panel at rest. */
public class MenuTest {

    Abhimanyu_3D_Canvas canvas;

    @Before
    public void toMainMenu() throws Exception {
        // Host.toMainMenu runs only when there is no canvas yet, so a test that stops away from
        // the menu makes every later test fail on the check below.
        canvas = Host.canvas == null ? Host.toMainMenu() : Host.canvas;
        assertEquals(4, canvas.screen_type);
    }

    @Test
    public void menuCursorWrapsAtBothEndsBelowContinue() throws Exception {
        assertEquals(1, Host.get("point"));
        // Up from row 1 wraps to row 5, and key 56 ('8') moves down from 5 back to 1, so that
        // digit key moves the cursor like the down arrow.
        Host.press(-1);
        assertEquals(5, Host.get("point"));
        Host.press(56);
        assertEquals(1, Host.get("point"));
    }

    @Test
    public void soundRowSwitchesTheMenuMusic() throws Exception {
        // Two downs from row 1 reach the sound row (3), and each FIRE there flips soundOn. The
        // three downs at the end go 3, 4, 5 and wrap to 1.
        Host.press(-2, -2, -5);
        assertTrue(Abhimanyu_3D_Canvas.soundOn);
        Host.press(-5);
        assertFalse(Abhimanyu_3D_Canvas.soundOn);
        Host.press(-2, -2, -2);
        assertEquals(1, Host.get("point"));
    }

    @Test
    public void aNewSoundReleasesThePlayerThatStopSoundsKept() throws Exception {
        Abhimanyu_3D_Canvas.soundOn = true;
        // The test keeps the player that sounds[2] loaded and checks that playLevelUp, called
        // after stopSounds, closes it. soundOn is set first and cleared at the end, so other tests
        // find it off.
        GameEffects.InitialiseSounds(GameEffects.sounds[2]);
        Player kept = GameEffects.plyr;
        GameEffects.stopSounds();
        GameEffects.playLevelUp();
        assertEquals(Player.CLOSED, kept.getState());
        GameEffects.stopSounds();
        Abhimanyu_3D_Canvas.soundOn = false;
    }

    @Test
    public void levelScreenOffersOnlyUnlockedLevelsAndGoesBack() throws Exception {
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 2;
        // With two levels unlocked, two downs give row 0 and one up gives row 1, so the cursor
        // cycles over those two rows only.
        Host.press(-5);
        Host.waitScreen(15);
        Host.settle();
        Host.press(-2, -2);
        assertEquals(0, Host.get("point"));
        Host.press(-1);
        assertEquals(1, Host.get("point"));
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 1;
    }

    @Test
    public void textPagesOpenPageAndGoBack() throws Exception {
        // The Epic pages on with down and shows page 2
        Host.press(-2, -5);
        Host.waitScreen(7);
        Host.settle();
        Host.press(-2);
        // helpPage counts from 0, so 1 is the second page.
        assertEquals(1, Host.get("helpPage"));
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
        // Help opens on its first page all the same
        Host.press(-2, -2, -2, -5);
        Host.waitScreen(6);
        Host.settle();
        assertEquals(0, Host.get("helpPage"));
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
        // About
        Host.press(-1, -5);
        Host.waitScreen(5);
        Host.settle();
        // The About text fills currStr with 11 entries.
        assertEquals("about", 11, Abhimanyu_3D_Canvas.currStr.length);
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
    }
}
