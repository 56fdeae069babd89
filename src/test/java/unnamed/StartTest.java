package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Jobs 1 and 12: the game starts in its host, and Exit ends it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @BeforeClass
    public static void startGame() {
        Phone.start();
    }

    @Test
    public void a_startShowsBothSplashesThenLoadingThenTheMainMenu() {
        assertEquals(Arrays.asList("SplashScreen2", "SplashScreen", "LoadingScreen", "MainMenuScreen"),
                Phone.startScreens);
    }

    @Test
    public void b_exitEndsTheMidlet() {
        GameScreen canvas = (GameScreen) Phone.get(Phone.midlet, "g");
        Phone.choose("Exit");
        Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
        assertFalse((Boolean) Phone.get(canvas, "running"));
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
