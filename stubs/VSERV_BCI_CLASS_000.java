// Plain stand-in for the ad service wrapper the MIDlet calls: it shows no ad, it only starts and ends the MIDlet.

public class VSERV_BCI_CLASS_000 {

    /** The MIDlet whose canvas was already made: a later startApp only makes it current again. */
    private static Abhimanyu_3D started;
    private Abhimanyu_3D midlet;

    public VSERV_BCI_CLASS_000(Abhimanyu_3D midlet) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        if (started != midlet) {
            started = midlet;
            midlet.VSERV_BCI_orgApp_Start_000();
        }
        midlet.VSERV_BCI_orgApp_Start_001();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
