// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

import java.util.Vector;

public abstract class Object3D implements Cloneable {
    int userID;
    /** Animation controllers of this object's animation tracks. */
    Vector ctl = new Vector();

    Object3D() {}

    public Object3D find(int userID) {
        if (this.userID == userID) return this;
        Object3D r = null;
        for (int i = 0; r == null && i < ctl.size(); i++) r = ((Object3D) ctl.elementAt(i)).find(userID);
        return r != null ? r : findIn(userID);
    }

    /** Searches the objects this one refers to; subclasses add their own references. */
    Object3D findIn(int id) { return null; }

    static Object3D f(Object3D o, int id) { return o == null ? null : o.find(id); }

    public Object3D duplicate() {
        try {
            Object3D c = (Object3D) clone();
            c.ctl = (Vector) ctl.clone();
            c.copied();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** Called on a fresh shallow copy: makes private copies of per-object state. */
    void copied() {}

    public int animate(int time) { return 0; }
}
