/*
 * Keeps the time-stop needle away from both ends by tapping 6 or 4, then checks the win, the
 * walk-cycle count and the move to level 4. shown() uses reflection to read Node's non-public
 * rendering flag on each soldier plane's effect group.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.m3g.Node;

import org.junit.Test;

public class TimeStopWinTest {

    static boolean shown(SFXLevelSpecific plane) throws Exception {
        // An unknown field name throws NoSuchFieldException here.
        Field f = Node.class.getDeclaredField("rendering");
        f.setAccessible(true);
        return (Boolean) f.get(plane.sfx_time_stop_grp);
    }

    @Test
    public void keepingTheNeedleOffBothEndsWinsAndCompletesTheLevel() throws Exception {
        Abhimanyu_3D_Canvas c = Level3.toTimeStop();
        assertNotNull(Host.get("image_time_stop_meter"));
        assertNotNull(Host.get("image_time_stop_numbers"));
        for (int i = 0; i < 4; i++) {
            assertTrue(shown(Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_right[i]));
            assertTrue(shown(Abhimanyu_3D_Canvas.SFX_time_stop_soldier_plane_left[i]));
        }
        // 6 pushes the needle up while it is below 0, 4 pushes it down from 0 or above
        long end = System.currentTimeMillis() + 90000;
        // After 90 s the loop gives up, and the screen check below then fails.
        while (c.screen_type == 9 && System.currentTimeMillis() < end) {
            // Key 54 ('6') is tapped while the needle is below 0 and key 52 ('4') otherwise.
            Host.tap(c.meter_position < 0 ? 54 : 52, 60);
            // The test checks after every tap that the needle never reaches 35 on either side.
            assertTrue(Math.abs(c.meter_position) < 35);
        }
        assertEquals(11, c.screen_type);
        assertTrue((Boolean) Host.get("enemy_king_dead"));
        assertEquals(24, Host.get("abhimanyu_walk_cycles_completed"));
        // the last sequence of the level: level 4 loads and is unlocked
        Host.waitFor(() -> c.level == 4 && c.screen_type == 9, 60);
        assertEquals(4, Abhimanyu_3D_Canvas.lastUnlockedLevel);
    }
}
