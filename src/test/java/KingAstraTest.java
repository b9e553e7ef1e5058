import static org.junit.Assert.*;

import org.junit.Test;

public class KingAstraTest {

    @Test
    public void kingsAstraPlaysByItselfAndMovesOnToTheDefence() throws Exception {
        Abhimanyu_3D_Canvas c = Level3.start(9);
        assertEquals(11, c.basic_mode);
        Host.waitFor(() -> c.getting_astra_activated, 20);
        Host.waitFor(() -> c.sequence == 10, 30);
        assertEquals(1, c.basic_mode);
        assertTrue((Boolean) Host.get("defence_sequences_multiple"));
    }
}
