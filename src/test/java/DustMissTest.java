/*
 * Lets a dust hit window close without a shot and expects the loss of half of Abhimanyu's health.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DustMissTest {

    @Test
    public void aHitWindowLeftWithoutAShotCostsHealth() throws Exception {
        Host.toMainMenu();
        Level5.pauseOnSwastika();
        Level5.resumeAt(5);
        Host.waitFor(() -> (Boolean) Host.get("dust_arrow_hit_indicator_activated"));
        assertEquals(100, Host.get("abhimanyu_current_health_left"));
        // No key is pressed here, so only the missed window can lower health.
        Host.waitFor(() -> (Integer) Host.get("abhimanyu_current_health_left") < 100);
        assertEquals(50, Host.get("abhimanyu_current_health_left"));
    }
}
