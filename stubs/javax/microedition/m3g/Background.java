// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class Background extends Object3D {
    int color; // ARGB, black by default
    Image2D image;

    public Background() {}

    public void setImage(Image2D image) {
        if (image != null && image.format != Image2D.RGB && image.format != Image2D.RGBA)
            throw new IllegalArgumentException();
        this.image = image;
    }
}
