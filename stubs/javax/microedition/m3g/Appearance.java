// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class Appearance extends Object3D {
    CompositingMode cm;
    PolygonMode pm;
    Texture2D[] tex = new Texture2D[0];

    Appearance() {}

    public void setCompositingMode(CompositingMode compositingMode) { cm = compositingMode; }

    Object3D findIn(int id) {
        Object3D r = f(cm, id);
        if (r == null) r = f(pm, id);
        for (int i = 0; r == null && i < tex.length; i++) r = f(tex[i], id);
        return r;
    }
}
