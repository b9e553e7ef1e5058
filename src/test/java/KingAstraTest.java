import static org.junit.Assert.*;

import org.junit.Test;

public class KingAstraTest {

    @Test
    public void kingsAstraPlaysByItselfAndMovesOnToTheDefence() throws Exception {
        Abhimanyu_3D_Canvas c = Level3.start(9);
        assertEquals(11, c.basic_mode);
        Host.waitFor(() -> c.getting_astra_activated, 20);
        // setNewSequenceAs sets the sequence, then the mode, then the flag
        Host.waitFor(() -> c.sequence == 10 && c.basic_mode == 1 && (Boolean) Host.get("defence_sequences_multiple"), 30);
    }
}
