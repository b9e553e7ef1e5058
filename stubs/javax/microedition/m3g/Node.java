// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public abstract class Node extends Transformable {
    Node parent;
    boolean rendering = true;
    float alpha = 1;

    Node() {}

    public void setRenderingEnable(boolean enable) { rendering = enable; }

    public void setAlphaFactor(float alphaFactor) {
        if (alphaFactor < 0 || alphaFactor > 1) throw new IllegalArgumentException();
        alpha = alphaFactor;
    }

    void copied() {
        super.copied();
        parent = null;
    }
}
