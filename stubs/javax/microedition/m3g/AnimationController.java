// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public class AnimationController extends Object3D {
    int start, end, worldTime;
    float sequenceTime;

    AnimationController() {}

    public void setActiveInterval(int start, int end) {
        if (start > end) throw new IllegalArgumentException();
        this.start = start;
        this.end = end;
    }

    public void setPosition(float sequenceTime, int worldTime) {
        this.sequenceTime = sequenceTime;
        this.worldTime = worldTime;
    }
}
