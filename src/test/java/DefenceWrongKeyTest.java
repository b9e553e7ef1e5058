import static org.junit.Assert.*;

import org.junit.Test;

public class DefenceWrongKeyTest {

    /** A digit other than the one shown spoils the run: the king hits Abhimanyu. */
    @Test
    public void wrongKeyLetsTheKingHit() throws Exception {
        Abhimanyu_3D_Canvas c = Level2.start();
        Host.waitFor(() -> (Integer) Host.get("key_number_of_the_sequence") == 0);
        int shown = ((int[]) Host.get("keysequence_generated"))[0];
        Host.press(shown == 2 ? 53 : 50);
        assertEquals(-1, ((int[]) Host.get("keysequence_entered_by_user"))[0]);
        Host.waitFor(() -> c.abhimanyu_current_health_left < 100);
        assertEquals(50, c.abhimanyu_current_health_left);
        assertEquals(2, c.sequence);
    }
}
