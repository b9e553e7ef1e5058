// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class CompositingMode extends Object3D {
    public static final int ALPHA = 64;

    int blending = 68; // REPLACE
    boolean alphaWrite = true, depthWrite = true;

    public CompositingMode() {}

    public void setBlending(int mode) {
        if (mode < 64 || mode > 68) throw new IllegalArgumentException();
        blending = mode;
    }

    public void setAlphaWriteEnable(boolean enable) { alphaWrite = enable; }

    public void setDepthWriteEnable(boolean enable) { depthWrite = enable; }
}
