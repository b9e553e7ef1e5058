import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator's headless host, as the AMS would, and drives its canvas by keys. */
class Host {

    static Abhimanyu_3D midlet;
    static Abhimanyu_3D_Canvas canvas;

    /** Starts the MIDlet once per test JVM (surefire forks one per test class) and waits for its canvas. */
    static Abhimanyu_3D_Canvas start() throws Exception {
        if (canvas == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Abhimanyu_3D"});
            midlet = (Abhimanyu_3D) MIDletBridge.getCurrentMIDlet();
            waitFor(() -> Display.getDisplay(midlet).getCurrent() instanceof Abhimanyu_3D_Canvas);
            canvas = (Abhimanyu_3D_Canvas) Display.getDisplay(midlet).getCurrent();
        }
        return canvas;
    }

    /** From the sound question, sound off, through the splash to the main menu, its panel at rest. */
    static Abhimanyu_3D_Canvas toMainMenu() throws Exception {
        start();
        waitScreen(2);
        press(-7);
        waitScreen(3);
        press(-5);
        waitScreen(4);
        settle();
        return canvas;
    }

    /** The main menu's New Game, then row {@code level - 1} of the level screen; waits for play (9). */
    static void playLevel(int level) throws Exception {
        press(-5);
        waitScreen(15);
        settle();
        for (int i = 1; i < level; i++) {
            press(-2);
        }
        press(-5);
        waitScreen(9);
    }

    /** Pauses the game, runs {@code change} while its loop only draws the pause menu, then Resume: back on
     *  screen 9, still paused until 5 is pressed. */
    static void whilePaused(ThrowingRunnable change) throws Exception {
        midlet.pauseApp();
        waitScreen(10);
        settle();
        change.run();
        press(-5);
        waitScreen(9);
    }

    /** Waits for the menu panel to finish sliding and the page to be drawn once. */
    static void settle() throws Exception {
        waitFor(() -> !canvas.animate_menu);
        Thread.sleep(200);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        waitFor(done, 20);
    }

    static void waitFor(Callable<Boolean> done, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    static void waitScreen(int screen) throws Exception {
        waitFor(() -> canvas.screen_type == screen);
    }

    /** Each key pressed and released, then a quarter second for the game loop to take it. */
    static void press(int... keys) throws Exception {
        for (int key : keys) {
            tap(key, 250);
        }
    }

    /** One key pressed and released, then {@code millis} for the game loop, for keys due every few ticks. */
    static void tap(int key, int millis) throws Exception {
        down(key);
        up(key);
        Thread.sleep(millis);
    }

    /** A key held down, through the emulator's event queue, as the device's keypad delivers it, between paints. */
    static void down(int key) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
    }

    static void up(int key) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(key);
    }

    static Object get(String name) throws Exception {
        Field f = Abhimanyu_3D_Canvas.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(canvas);
    }

    static void set(String name, Object value) throws Exception {
        Field f = Abhimanyu_3D_Canvas.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(canvas, value);
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }
}
