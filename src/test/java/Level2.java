/** Level 2 ("Drona's Pride") driven as a player plays it; later sequences reached through the game's own calls. */
class Level2 {

    /** Level 2 from the menu, the opening cinematic and the defence's long message skipped (right soft key). */
    static Abhimanyu_3D_Canvas start() throws Exception {
        Abhimanyu_3D_Canvas c = Host.toMainMenu();
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 2;
        Host.playLevel(2);
        Host.press(-7);
        Host.waitFor(() -> c.basic_mode == 1 && c.sequence_message_number == 1);
        Host.press(-7);
        return c;
    }

    /** As if sequence {@code seq} had just been won with {@code health} left: the game's won-sequence
     *  screen (11) picks the next one. */
    static void won(int seq, int health) throws Exception {
        Host.whilePaused(() -> {
            Host.canvas.abhimanyu_current_health_left = health;
            Host.canvas.setNewSequenceAs(seq);
        });
        Host.canvas.resetGameOverVariables(true);
        Host.waitScreen(9);
        Host.press(53);
    }

    /** Sequence 9 (fire) as the game reaches it: sequence 7 sets the fire up, the astra of 8 hands over
     *  to 9 one step further in the walk-in. */
    static void toFire() throws Exception {
        Host.whilePaused(() -> {
            Host.canvas.setNewSequenceAs(7);
            Host.canvas.setNewSequenceAs(9);
            Host.canvas.abhimanyu_auto_anim_for_fire_and_timestop_timer = 2;
        });
        Host.press(53);
        Host.waitFor(() -> Host.canvas.sequence_message_number == 1);
        Host.press(-7); // skip to "Get ready"
    }
}
