// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

/** Draws no geometry: render clears the viewport to the background colour. */
public class Graphics3D {
    private static Graphics3D instance;
    private Graphics g;
    private int vx, vy, vw, vh;

    private Graphics3D() {}

    public static synchronized Graphics3D getInstance() {
        if (instance == null) instance = new Graphics3D();
        return instance;
    }

    public void bindTarget(Object target, boolean depthBuffer, int hints) {
        if (target == null) throw new NullPointerException();
        // Unlike M3G, which also accepts an Image2D as target, this stub throws for anything but
        // an lcdui Graphics.
        if (!(target instanceof Graphics)) throw new IllegalArgumentException();
        if (g != null) throw new IllegalStateException("a target is already bound");
        g = (Graphics) target;
        setViewport(g.getClipX(), g.getClipY(), Math.max(1, g.getClipWidth()), Math.max(1, g.getClipHeight()));
    }

    public void setViewport(int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException();
        vx = x;
        vy = y;
        vw = width;
        vh = height;
    }

    public void render(World world) {
        if (world == null) throw new NullPointerException();
        if (g == null) throw new IllegalStateException("no target bound");
        int old = g.getColor();
        g.setColor(world.background == null ? 0 : world.background.color & 0xFFFFFF);
        g.fillRect(vx, vy, vw, vh);
        g.setColor(old);
    }

    public void releaseTarget() { g = null; }
}
