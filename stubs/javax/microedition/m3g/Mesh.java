// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class Mesh extends Node {
    Appearance[] apps = new Appearance[0]; // one per submesh; no geometry is kept

    Mesh() {}

    Object3D findIn(int id) {
        Object3D r = null;
        for (int i = 0; r == null && i < apps.length; i++) r = f(apps[i], id);
        return r;
    }
}
