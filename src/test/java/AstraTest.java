import static org.junit.Assert.*;

import org.junit.Test;

public class AstraTest {

    /** Level 2 sequence 8: the prompt waits for #, which brings the astra ring; then the fire (sequence 9). */
    @Test
    public void hashActivatesTheAstra() throws Exception {
        Abhimanyu_3D_Canvas c = Level2.start();
        Level2.won(6, 100);
        Host.waitFor(() -> c.sequence == 8 && c.basic_mode == 7);
        assertEquals(7, c.basic_mode);
        Host.press(-7); // skip the dialogue
        Host.waitFor(() -> c.sequence_message_number == 2);
        Thread.sleep(2000);
        assertEquals(2, c.sequence_message_number);
        assertFalse(c.getting_astra_activated);
        Host.press(35);
        Host.waitFor(() -> c.getting_astra_activated);
        Host.waitFor(() -> c.astra_ring_state == 6);
        Host.waitFor(() -> c.sequence == 9 && c.basic_mode == 8);
        assertEquals(8, c.basic_mode);
    }
}
