import java.lang.reflect.Method;

/** Level 3 from a later sequence, entered while the game is paused, as its game-over screen enters one. */
class Level3 {

    static Abhimanyu_3D_Canvas start(int sequence) throws Exception {
        Abhimanyu_3D_Canvas c = Host.toMainMenu();
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 3;
        Host.playLevel(3);
        Host.press(-7); // skip the opening cinematic
        Host.waitFor(() -> c.basic_mode == 0);
        Host.whilePaused(() -> {
            c.setNewSequenceAs(sequence);
            for (int i = 0; i < 3 && sequence == 11; i++) {
                call("repositionAI", new Class<?>[] {int.class, boolean.class}, i, false);
            }
            call("initialiseEnemyKingData", new Class<?>[] {boolean.class}, false);
        });
        Host.press(53); // FIRE continues
        return c;
    }

    static void call(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = Abhimanyu_3D_Canvas.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(Host.canvas, args);
    }

    /** Seq 11 walks on into seq 12, the astra; # at its "Press #" message, then time stop (seq 13). */
    static Abhimanyu_3D_Canvas toTimeStop() throws Exception {
        Abhimanyu_3D_Canvas c = start(11);
        Host.waitFor(() -> c.sequence == 12 && (Integer) Host.get("sequence_message_number") == 2, 30);
        Host.press(35);
        Host.waitFor(() -> c.sequence == 13 && c.basic_mode == 2 && !(Boolean) Host.get("introduction_mesage_displays_on"), 30);
        return c;
    }
}
