import static org.junit.Assert.*;

import org.junit.Test;

public class DefenceThreeRunsTest {

    @Test
    public void threeKeySequencesInARowAnsweredCorrectlyAndBackToAttack() throws Exception {
        Abhimanyu_3D_Canvas c = Level3.start(10);
        int presses = 0;
        long end = System.currentTimeMillis() + 90000;
        while (c.basic_mode == 1 && presses < 20 && System.currentTimeMillis() < end) {
            // the digit lit on the swastika, read as the player reads it
            int k = (Integer) Host.get("key_number_of_the_sequence");
            int[] shown = (int[]) Host.get("keysequence_generated");
            int[] entered = (int[]) Host.get("keysequence_entered_by_user");
            if (k >= 0 && k < 4 && entered[k] == 0) {
                Host.press(48 + shown[k]);
                presses++;
            } else {
                Thread.sleep(50);
            }
        }
        // four digits each for three sequences, none of them wrong
        assertEquals(12, presses);
        assertTrue((Boolean) Host.get("correctKeypressedEntered"));
        assertEquals(100, Host.get("abhimanyu_current_health_left"));
        // the king withdraws, and the attack of sequence 8 resumes
        Host.waitFor(() -> c.sequence == 8 && c.basic_mode == 0, 30);
    }
}
