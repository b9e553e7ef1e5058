/*
 * Plays the first king's defence in level 2, pressing each digit of the fixed run in its own
 * window, and checks that no damage is taken.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DefenceTest {

    /** Level 2 sequence 2: the first king's fixed digits 5 5 5 0, each pressed in its window; Abhimanyu
     *  shoots, takes no hit, sequence 3 follows. */
    @Test
    public void correctKeySequenceShootsTheKing() throws Exception {
        Abhimanyu_3D_Canvas c = Level2.start();
        // Index 0 means the first digit's window is open, so the generated run can already be
        // read.
        Host.waitFor(() -> (Integer) Host.get("key_number_of_the_sequence") == 0);
        assertArrayEquals(new int[] {5, 5, 5, 0}, (int[]) Host.get("keysequence_generated"));
        for (int i = 0; i < 4; i++) {
            int k = i;
            Host.waitFor(() -> (Integer) Host.get("key_number_of_the_sequence") == k);
            int digit = ((int[]) Host.get("keysequence_generated"))[k];
            // MIDP digit key codes start at 48 (KEY_NUM0), so digit 5 is sent as 53.
            Host.press(48 + digit);
            // The entered array records 1 for a correct digit, and -1 for a wrong one, as
            // DefenceWrongKeyTest shows.
            assertEquals(1, ((int[]) Host.get("keysequence_entered_by_user"))[k]);
        }
        Host.waitFor(() -> c.abhimanyu_anim_type == 10);
        Host.waitFor(() -> c.sequence == 3);
        // Full health means the king never landed a hit.
        assertEquals(100, c.abhimanyu_current_health_left);
    }
}
