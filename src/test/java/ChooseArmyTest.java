import static org.junit.Assert.*;

import org.junit.Test;

public class ChooseArmyTest {

    @Test
    public void fireOnTheRightArmyGoesOnToSequenceThree() throws Exception {
        Abhimanyu_3D_Canvas canvas = Level4.play();
        // the opening places all three kings; king 1 keeps its own last animation
        assertEquals(1, canvas.enemy_king[1].enemy_king_anim_type);
        Level4.reach(4);
        assertEquals(2, Level4.num("sequence"));
        // the camera pans from king to king; fire when the right one is in focus
        Host.waitFor(() -> Level4.is("king_is_in_focus")
                && Level4.num("king_no_in_focus") == Level4.num("king_no_in_focus_generated_randomly"));
        Host.press(53);
        assertTrue(Level4.is("enemy_king_selected"));
        assertTrue(Level4.is("enemy_king_selected_for_fight_is_correct"));
        Host.waitFor(() -> Level4.num("sequence") == 3 && canvas.basic_mode == 0);
        assertEquals(0, canvas.basic_mode);
        assertEquals(9, canvas.screen_type);
    }
}
