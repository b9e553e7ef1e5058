// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class World extends Group {
    Camera camera;
    Background background;

    World() {}

    public void setActiveCamera(Camera camera) {
        if (camera == null) throw new NullPointerException();
        this.camera = camera;
    }

    public void setBackground(Background background) { this.background = background; }
}
