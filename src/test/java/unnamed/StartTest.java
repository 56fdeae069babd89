/*
 * Checks the start of the game with the sound prompt answered No, and that Exit ends the MIDlet.
 * Methods run in name order, so c_, which ends the MIDlet, comes last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Jobs 1, 2 (answered No) and 12: the game starts in its host, and Exit ends it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @BeforeClass
    public static void startGame() {
        Phone.start("No");
    }

    @Test
    public void a_startShowsBothSplashesAndLoadsUpToTheMainMenu() {
        // The screens Phone noted while starting: the two splashes first, the menu scene for the
        // prompt and the main menu last; loading reached 100.
        assertEquals(Arrays.asList("SplashLogoScreen", "SplashScreen"), Phone.startScreens.subList(0, 2));
        assertTrue(Phone.startScreens.contains("MenuScene"));
        assertEquals("MainMenuScreen", Phone.startScreens.get(Phone.startScreens.size() - 1));
        assertEquals(100, Phone.getInt(Phone.loading, "progress"));
    }

    @Test
    public void b_soundPromptAnsweredNoLeavesTheSoundsOut() {
        assertEquals(Arrays.asList("Play sounds?", null, "Yes", "No"), Phone.prompt);
        assertFalse(SoundManager.isAudioAvailable());
        assertFalse(Phone.menu().items.contains("Sound Options"));
    }

    @Test
    public void c_exitEndsTheMidlet() {
        // The canvas is taken before Exit, since afterwards the MIDlet has ended; its running flag
        // must then be false.
        GameScreen canvas = (GameScreen) Phone.get(Phone.midlet, "canvas");
        Phone.choose("Exit");
        Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
        assertFalse((Boolean) Phone.get(canvas, "running"));
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
