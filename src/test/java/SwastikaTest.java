/*
 * Solves the level 5 Swastika puzzle. The test walks the link tables of whichever map the game
 * drew (mapNo counts from 1) and joins each linked pair, then checks the win screen and the move
 * on to sequence 3.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SwastikaTest {

    @Test
    public void linkingEveryPointOfTheDrawnMapCompletesTheSequence() throws Exception {
        Abhimanyu_3D_Canvas c = Level5.toSwastikaPuzzle();
        int m = (Byte) Host.get("mapNo") - 1;
        int links = 0;
        // each link of the map: FIRE on one end, then FIRE on its neighbour (digit keys for the vertical ones)
        for (int r = 0; r < 5; r++) {
            for (int k = 0; k < 3; k++) {
                if (Abhimanyu_3D_Canvas.verticalLink[m][r][k] != 0) {
                    Level5.moveTo(r, k);
                    // Key 53 ('5') fires on (r, k), 56 ('8') steps down to the neighbour below,
                    // and 53 links the two.
                    Host.press(53, 56, 53);
                    links++;
                }
                if (Abhimanyu_3D_Canvas.horizontalLink[m][r][k] != 0) {
                    Level5.moveTo(r, k);
                    Host.press(-5, -4, -5);
                    links++;
                }
            }
        }
        // The first map has 7 links and the other map has 9.
        assertEquals(m == 0 ? 7 : 9, links);
        Host.waitScreen(11);
        assertTrue((Boolean) Host.get("enemy_king_dead"));
        Host.waitFor(() -> c.sequence == 3 && c.screen_type == 9);
    }
}
