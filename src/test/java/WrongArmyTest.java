/*
 * Brings level 4 on with Level4.reach(4) and waits until a king other than the randomly chosen one
 * is in focus. It fires on that king, then checks that the sequence is lost with sequence at 2 and
 * the king alive.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WrongArmyTest {

    @Test
    public void fireOnAWrongArmyLosesTheSequence() throws Exception {
        Abhimanyu_3D_Canvas canvas = Level4.play();
        Level4.reach(4);
        // Because the focused king's number differs from king_no_in_focus_generated_randomly, the
        // FIRE below always picks a wrong one.
        Host.waitFor(() -> Level4.is("king_is_in_focus")
                && Level4.num("king_no_in_focus") != Level4.num("king_no_in_focus_generated_randomly"));
        Host.press(-5);
        assertTrue(Level4.is("enemy_king_selected"));
        assertFalse(Level4.is("enemy_king_selected_for_fight_is_correct"));
        // "YOU HAVE BEEN MYSTIFIED" stays up a while, then the sequence is lost
        assertEquals(9, canvas.screen_type);
        Host.waitScreen(11);
        assertFalse(Level4.is("enemy_king_dead"));
        assertEquals(2, Level4.num("sequence"));
    }
}
