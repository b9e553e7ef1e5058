// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class PolygonMode extends Object3D {
    public static final int CULL_NONE = 162;

    int culling = 160; // CULL_BACK

    PolygonMode() {}

    public void setCulling(int mode) {
        if (mode < 160 || mode > 162) throw new IllegalArgumentException();
        culling = mode;
    }
}
