import static org.junit.Assert.*;

import org.junit.Test;

public class LevelReplayTest {

    /** Level 1 won again after level 3 was unlocked: the progress stays at level 3. */
    @Test
    public void winningAnEarlierLevelKeepsTheProgress() throws Exception {
        Host.toMainMenu();
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 3;
        LevelCompleteTest.winLevelOne();
        assertEquals(3, Abhimanyu_3D_Canvas.lastUnlockedLevel);
    }
}
