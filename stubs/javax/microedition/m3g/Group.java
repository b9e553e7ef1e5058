// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

import java.util.Vector;

/**
 * Keeps child nodes in a Vector with back-links to this parent, rejecting cycles and Worlds; find
 * searches children in order, and duplicate copies the whole subtree.
 */
public class Group extends Node {
    Vector kids = new Vector();

    public Group() {}

    public void addChild(Node child) {
        if (child == null) throw new NullPointerException();
        if (child.parent != null || child instanceof World) throw new IllegalArgumentException("node has a parent or is a World");
        for (Node p = this; p != null; p = p.parent)
            if (p == child) throw new IllegalArgumentException("node is this group or its ancestor");
        kids.addElement(child);
        child.parent = this;
    }

    public void removeChild(Node child) {
        if (child != null && child.parent == this) {
            kids.removeElement(child);
            child.parent = null;
        }
    }

    public int getChildCount() { return kids.size(); }

    public Node getChild(int index) { return (Node) kids.elementAt(index); }

    Object3D findIn(int id) {
        Object3D r = null;
        for (int i = 0; r == null && i < kids.size(); i++) r = f((Object3D) kids.elementAt(i), id);
        return r;
    }

    void copied() {
        super.copied();
        Vector old = kids;
        kids = new Vector();
        for (int i = 0; i < old.size(); i++) addChild((Node) ((Node) old.elementAt(i)).duplicate());
    }
}
