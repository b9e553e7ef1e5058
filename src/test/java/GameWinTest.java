import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameWinTest {

    /** Duryodhan falls in the final duel: the game calls this when his death animation ends. */
    static Abhimanyu_3D_Canvas winTheGame() throws Exception {
        Abhimanyu_3D_Canvas c = Level5.pauseOnSwastika();
        c.setNewSequenceAs(7);
        c.resetGameOverVariables(true);
        assertEquals(11, c.screen_type);
        return c;
    }

    @Test
    public void winTextThenPlayAgainNoToTheMenuYesToLevelOneAndTheWinIsStored() throws Exception {
        Host.toMainMenu();
        Abhimanyu_3D_Canvas c = winTheGame();
        assertTrue((Boolean) Host.get("game_win_text_message_screen"));
        assertEquals(1, Abhimanyu_3D_Canvas.GameWinDone);
        Host.waitFor(() -> (Boolean) Host.get("game_win_to_main_menu"));
        // No: the main menu, opening on New Game since Continue is no longer offered
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
        assertEquals(1, Host.get("point"));
        // Yes on the second win: level 1 loads
        winTheGame();
        Host.waitFor(() -> (Boolean) Host.get("game_win_to_main_menu"));
        Host.press(-6);
        Host.waitScreen(9);
        assertEquals(1, c.level);
        Host.midlet.destroyApp(true);
        RecordStore store = RecordStore.openRecordStore("Abhimanyu_3D_RMS", false);
        assertTrue(new String(store.getRecord(1)).endsWith(":1"));
        store.closeRecordStore();
        assertEquals(1, Abhimanyu_3D_Canvas.addContinueIndex);
    }
}
