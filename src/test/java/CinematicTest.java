import static org.junit.Assert.*;

import org.junit.Test;

public class CinematicTest {

    @Test
    public void theOpeningEpicScrollsAndSkipEndsTheCinematic() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        Host.playLevel(1);
        assertEquals(10, canvas.basic_mode);
        // message 1 scrolls the epic, and shows Skip
        Host.waitFor(() -> (Integer) Host.get("sequence_message_number") == 1);
        int scrolled = (Integer) Host.get("scrolling_factor");
        Thread.sleep(500);
        assertTrue((Integer) Host.get("scrolling_factor") > scrolled);
        Host.press(-7);
        // skipped well before the 24 s the epic lasts: the block closes and the attack begins
        assertEquals(4, Host.get("sequence_message_number"));
        Host.waitFor(() -> canvas.basic_mode == 0);
        assertEquals(2, Host.get("sequence"));
    }
}
