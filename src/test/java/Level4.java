/** Level 4 ("Illusions") by keys: reach a sequence the way the game does, and play its modes. */
class Level4 {

    static Abhimanyu_3D_Canvas canvas;

    static boolean is(String field) throws Exception {
        return (Boolean) Host.get(field);
    }

    static int num(String field) throws Exception {
        return (Integer) Host.get(field);
    }

    /** Level 4 from the level screen; waits for its opening cinematic. */
    static Abhimanyu_3D_Canvas play() throws Exception {
        canvas = Host.toMainMenu();
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 4;
        Host.playLevel(4);
        return canvas;
    }

    /** Holds play, then ends {@code sequence} won as its mode does; the game goes on from there. */
    static void win(int sequence) throws Exception {
        Host.set("game_not_paused", false);
        Thread.sleep(300);
        canvas.setNewSequenceAs(sequence);
        canvas.resetGameOverVariables(true);
        Host.set("game_not_paused", true);
    }

    /** Skips cinematics (-7) until {@code mode} has finished its introduction messages. */
    static void reach(int mode) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (canvas.basic_mode != mode || canvas.screen_type != 9 || is("introduction_mesage_displays_on")) {
            if (System.currentTimeMillis() > end) throw new AssertionError("mode " + mode + " not reached");
            if (canvas.screen_type == 9 && canvas.basic_mode == 10) Host.press(-7);
            Thread.sleep(100);
        }
    }

    /** Mode 0: shoots the occupied hotspot that is the active target, as its ring shows. */
    static void shoot() throws Exception {
        if (!is("abhimanyu_shoot_enabled") || !is("abhimanyu_shooting_first_time")) return;
        boolean run = is("soldier_continuous_run_activated");
        int active = num("target_active_currently");
        int[] key = {-3, -1, -4, -2};
        for (int i = 0; i < 4; i++) {
            if (is("target_hotspot_" + AttackTest.SPOTS[i] + "_occupied") && (!run || active == i)) {
                Host.press(key[i]);
                return;
            }
        }
    }
}
