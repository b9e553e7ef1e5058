/*
 * MIDlet entry point that hands startup and exit to VSERV_BCI_CLASS_000 and drives the game
 * canvas: pausing only acts in game, and exit saves progress before releasing the canvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Abhimanyu_3D extends MIDlet {

    private Abhimanyu_3D_Canvas Canvas3D;
    Display display;

    public void VSERV_BCI_orgApp_Start_001() {
        Display.getDisplay(this).setCurrent(Canvas3D);
    }

    public void pauseApp() {
        System.out.println("pauseApp....");
        // Canvas3D is created only in VSERV_BCI_orgApp_Start_000, so that method must run before
        // this, VSERV_BCI_orgApp_Start_001 or destroyApp use it.
        if(Canvas3D.screen_type==GameConstants.SCREEN_INGAME)
           Canvas3D.gamePaused();

    }

    public void destroyApp(boolean unconditional) {
        Abhimanyu_3D_Canvas.storeSettings(Abhimanyu_3D_Canvas.lastUnlockedLevel,Abhimanyu_3D_Canvas.lastPlayedLevel,Abhimanyu_3D_Canvas.GameWinDone);
        Canvas3D.destroyAll();
        new VSERV_BCI_CLASS_000(this).showAtEnd();
    }

    public void VSERV_BCI_orgApp_Start_000() {
        Canvas3D = new Abhimanyu_3D_Canvas(this);
        display = Display.getDisplay(this);
    }

    

    static RecordStore recordStore;
    static String rmsName = "Abhimanyu_3D_RMS";

    protected void startApp() {
        new VSERV_BCI_CLASS_000(this).showAtStart();
    }

}
