// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class Camera extends Node {
    float fovy, aspect, near, far;

    Camera() {}

    public void setPerspective(float fovy, float aspectRatio, float near, float far) {
        this.fovy = fovy;
        aspect = aspectRatio;
        this.near = near;
        this.far = far;
    }
}
