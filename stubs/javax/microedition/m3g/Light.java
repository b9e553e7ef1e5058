// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class Light extends Node {
    public static final int AMBIENT = 128;

    int mode = 129, color = 0xFFFFFF; // DIRECTIONAL, white
    float intensity = 1;

    public Light() {}

    public void setMode(int mode) {
        if (mode < 128 || mode > 131) throw new IllegalArgumentException();
        this.mode = mode;
    }

    public void setIntensity(float intensity) { this.intensity = intensity; }

    public void setColor(int rgb) { color = rgb & 0xFFFFFF; }
}
