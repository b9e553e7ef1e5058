import static org.junit.Assert.*;

import org.junit.Test;

public class FireMissTest {

    /** Level 2 sequence 9: one tap, then none; the window runs out, Abhimanyu is trapped and the sequence is lost. */
    @Test
    public void missedTapTrapsHimInTheFire() throws Exception {
        Abhimanyu_3D_Canvas c = Level2.start();
        Level2.toFire();
        Host.waitFor(() -> c.sequence_message_number == 3);
        Host.press(53);
        Host.waitFor(() -> c.abhimanyu_trapped_in_fire);
        Host.waitScreen(11);
        assertFalse(c.enemy_king_dead);
        assertEquals(2, c.level);
        assertEquals(2, Abhimanyu_3D_Canvas.lastUnlockedLevel);
    }
}
