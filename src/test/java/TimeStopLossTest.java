/*
 * Leaves the time-stop needle alone until it drifts to an end (35 either way), then checks the
 * failure flag, the lose screen, the king still alive and health at 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TimeStopLossTest {

    @Test
    public void needleLeftToDriftToAnEndLoses() throws Exception {
        Abhimanyu_3D_Canvas c = Level3.toTimeStop();
        Host.waitFor(() -> Math.abs(c.meter_position) == 35, 30);
        assertTrue((Boolean) Host.get("meter_balancing_failed"));
        Host.waitFor(() -> c.screen_type == 11, 30);
        assertFalse((Boolean) Host.get("enemy_king_dead"));
        assertEquals(0, Host.get("abhimanyu_current_health_left"));
    }
}
