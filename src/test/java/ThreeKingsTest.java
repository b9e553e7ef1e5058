/*
 * Plays level 4 to sequence 6 and checks two things: held arrow keys move the cursor ring, and
 * four hits on the kings' centroid kill the enemy king before the kings cover 72000 ground.
 * cursor() reads the ring's translation from target_prop[1]. The loop checks every 50 ms, holds
 * the key that points toward centroid_point and fires once for each new ground value.
 */
import static org.junit.Assert.*;

import javax.microedition.m3g.Transformable;

import org.junit.Test;

public class ThreeKingsTest {

    static float[] cursor() {
        float[] at = new float[3];
        ((Transformable) Level4.canvas.target_prop[1].target_plane_group).getTranslation(at);
        return at;
    }

    @Test
    public void heldKeysMoveTheCursorAndFourHitsOnTheCentroidWin() throws Exception {
        Abhimanyu_3D_Canvas canvas = Level4.play();
        Level4.win(3); // full health: on to sequence 5, whose cinematic leads to 6
        Level4.reach(3);
        assertEquals(6, Level4.num("sequence"));
        // a held key moves the cursor ring 100 a tick until it is released
        float y = cursor()[1];
        // While key -1 is held, keyValue reads 1. The 200 ms wait after release gives the game
        // time to clear it to 0.
        Host.down(-1);
        Thread.sleep(500);
        assertEquals(1, Level4.num("keyValue"));
        Host.up(-1);
        Thread.sleep(200);
        assertEquals(0, Level4.num("keyValue"));
        float moved = cursor()[1] - y;
        // The ring moves in whole steps of 100, and 500 ms must cover at least three steps, for
        // example 400.
        assertTrue(moved >= 300 && moved % 100 == 0);
        // steer onto the kings' centroid and fire on it, once per stretch of ground run
        int held = 0, firedAt = -1;
        long end = System.currentTimeMillis() + 40000;
        while (canvas.screen_type == 9 && System.currentTimeMillis() < end) {
            float[] c = (float[]) Host.get("centroid_point"), r = cursor();
            float dx = c[0] - r[0], dy = c[1] - r[1];
            // Within 80 units (6400 is 80 squared) no key is held. Otherwise the larger gap picks
            // the key. For dx = 250 and dy = -90, the key is -4.
            int key = dx * dx + dy * dy < 6400 ? 0 : Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? -4 : -3) : (dy > 0 ? -1 : -2);
            // Key events go out only when the key changes, so each hold is one press and one
            // release.
            if (key != held) {
                if (held != 0) Host.up(held);
                if (key != 0) Host.down(key);
                held = key;
            }
            int ground = Level4.num("grnd_covered_by_3_kings");
            // The test fires only within 100 units (10000 is 100 squared), when no centroid attack
            // is running, and once per increase of grnd_covered_by_3_kings.
            if (ground > firedAt && dx * dx + dy * dy < 10000 && !Level4.is("enemy_centroid_attacked")) {
                Host.tap(-5, 0);
                firedAt = ground;
            }
            Thread.sleep(50);
        }
        // Releases a key still held so it does not stay down after the test.
        if (held != 0) Host.up(held);
        assertEquals(11, canvas.screen_type);
        assertEquals(4, Level4.num("enemy_king_centroid_attack_count"));
        assertTrue(Level4.is("enemy_king_dead"));
        assertTrue(Level4.num("grnd_covered_by_3_kings") <= 72000);
        Host.waitFor(() -> Level4.num("sequence") == 7);
    }
}
