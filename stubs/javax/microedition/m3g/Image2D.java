// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

import javax.microedition.lcdui.Image;

public class Image2D extends Object3D {
    public static final int RGB = 99, RGBA = 100;

    int format, width, height; // no pixels are kept
    boolean mutable;

    Image2D() {}

    public Image2D(int format, Object image) {
        if (image == null) throw new NullPointerException();
        if (!(image instanceof Image)) throw new IllegalArgumentException();
        set(format, ((Image) image).getWidth(), ((Image) image).getHeight());
    }

    public Image2D(int format, int width, int height) {
        set(format, width, height);
        mutable = true;
    }

    void set(int format, int width, int height) {
        if (format < 96 || format > 100 || width <= 0 || height <= 0) throw new IllegalArgumentException();
        this.format = format;
        this.width = width;
        this.height = height;
    }
}
