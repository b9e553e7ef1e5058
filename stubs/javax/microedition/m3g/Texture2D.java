// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class Texture2D extends Transformable {
    Image2D image;

    Texture2D() {}

    /** Width and height must be powers of two, at most 256 (the guaranteed maxTextureDimension). */
    public void setImage(Image2D image) {
        if (!pot(image.width) || !pot(image.height))
            throw new IllegalArgumentException("texture image " + image.width + "x" + image.height + " is not a power of two <= 256");
        this.image = image;
    }

    static boolean pot(int n) { return n > 0 && n <= 256 && (n & (n - 1)) == 0; }

    Object3D findIn(int id) { return f(image, id); }
}
