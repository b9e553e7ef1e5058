import static org.junit.Assert.*;

import org.junit.Test;

public class SwastikaRuleTest {

    @Test
    public void aLinkToAPointTwoStepsAwayIsRefused() throws Exception {
        Level5.toSwastikaPuzzle();
        int m = (Byte) Host.get("mapNo") - 1;
        int r = 0, k = 0;
        while (Abhimanyu_3D_Canvas.verticalLink[m][r][k] == 0) {
            k = (k + 1) % 3;
            r += k == 0 ? 1 : 0;
        }
        // from two points below (r, k) straight up to it: not a neighbour
        Level5.moveTo(r + 2, k);
        Host.press(-5, -1, -1, -5);
        assertEquals(0, Abhimanyu_3D_Canvas.totalLink);
        assertFalse(Abhimanyu_3D_Canvas.srcPtSelected);
        // from the neighbour just below, the same point links
        Host.press(-2, -5, -1, -5);
        assertEquals(1, Abhimanyu_3D_Canvas.totalLink);
    }
}
