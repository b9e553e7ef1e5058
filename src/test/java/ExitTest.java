import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitYesStoresTheProgressAndEndsTheMidlet() throws Exception {
        Abhimanyu_3D_Canvas canvas = Host.toMainMenu();
        Host.press(-7);
        Host.waitScreen(13);
        Host.settle();
        Host.press(-7);
        Host.waitScreen(4);
        Host.settle();
        // a level was completed in this run
        Abhimanyu_3D_Canvas.lastUnlockedLevel = 2;
        Host.press(-7);
        Host.waitScreen(13);
        Host.settle();
        Host.press(-6);
        RecordStore store = RecordStore.openRecordStore("Abhimanyu_3D_RMS", false);
        assertEquals("2:1:0", new String(store.getRecord(1)));
        store.closeRecordStore();
        // the ad stand-in ended the MIDlet: the emulator is back at its launcher
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Abhimanyu_3D);
        // storeSettings read the record back: the next menu offers Continue
        assertEquals(0, Abhimanyu_3D_Canvas.addContinueIndex);
    }
}
