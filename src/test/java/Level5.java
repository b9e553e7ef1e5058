/** Level 5 ("Duryodhan's Fall") from the main menu, played by keys. */
class Level5 {

    /** New Game on level 5, then the right soft key on the swastika intro's first message pauses. */
    static Abhimanyu_3D_Canvas pauseOnSwastika() throws Exception {
        Abhimanyu_3D_Canvas c = Host.canvas;
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 5;
        Host.playLevel(5);
        Host.waitFor(() -> c.basic_mode == 13 && c.sequence_message_number == 1);
        Host.press(-7);
        Host.waitScreen(10);
        return c;
    }

    /** While paused, moves to sequence n as the game's own transitions do; then Resume and FIRE. */
    static void resumeAt(int n) throws Exception {
        Host.canvas.setNewSequenceAs(n);
        Host.settle();
        Host.press(-5);
        Host.waitScreen(9);
        Host.press(-5);
    }

    /** Skips the swastika intro with the right soft key (messages 2 and 6) until the puzzle takes keys. */
    static Abhimanyu_3D_Canvas toSwastikaPuzzle() throws Exception {
        Abhimanyu_3D_Canvas c = Host.toMainMenu();
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 5;
        Host.playLevel(5);
        Host.waitFor(() -> c.basic_mode == 13 && c.sequence_message_number == 2);
        Host.press(-7);
        Host.waitFor(() -> c.sequence_message_number == 6);
        Host.press(-7);
        Host.waitFor(() -> !(Boolean) Host.get("introduction_mesage_displays_on"));
        return c;
    }

    /** Moves the swastika cursor to point (row, col) with the joystick. */
    static void moveTo(int row, int col) throws Exception {
        while (Abhimanyu_3D_Canvas.row > row) Host.press(-1);
        while (Abhimanyu_3D_Canvas.row < row) Host.press(-2);
        while (Abhimanyu_3D_Canvas.col > col) Host.press(-3);
        while (Abhimanyu_3D_Canvas.col < col) Host.press(-4);
    }

}
