/*
 * Drives the running game through the level select to check that it opens on the saved level, what
 * locked and past-trial levels show, and that progress is kept as one int in the "BL_Level" record
 * store. Each test sets the saved level through SaveData2.saveLevel and must end at the main menu,
 * since the @After waits up to 20 seconds for it. Phone.start starts the game once per JVM, so the
 * tests share its state, record store included.
 */
package unnamed;

import static javax.microedition.lcdui.game.GameCanvas.DOWN;
import static javax.microedition.lcdui.game.GameCanvas.FIRE;
import static javax.microedition.lcdui.game.GameCanvas.LEFT;
import static javax.microedition.lcdui.game.GameCanvas.RIGHT;
import static javax.microedition.lcdui.game.GameCanvas.UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 5 and 8: level select and the progress kept on the phone; the trial limit of 10 levels. */
public class LevelSelectTest {

    @BeforeClass
    public static void startGame() {
        Phone.start("No");
    }

    @After
    public void backAtTheMainMenu() {
        Phone.screen(MainMenuScreen.class);
    }

    /**
     * The level select's title sits on row 1 and its note on row 0; a null note means that row is
     * blank.
     */
    private static void assertShows(String title, String note) {
        assertEquals(title, Phone.menu().items.elementAt(1));
        assertEquals(note, Phone.menu().items.elementAt(0));
    }

    @Test
    public void levelSelectBrowsesLockedAndUnregisteredLevelsAndStartsUnlockedOnes() {
        SaveData2.saveLevel(3);
        Phone.choose("New Game");
        LevelSelectScreen select = Phone.screen(LevelSelectScreen.class);
        assertShows("<- Level 3 ->", null);
        Phone.press(RIGHT);
        assertShows("<- Level 4 Locked ->", "Locked");
        // FIRE on a locked level leaves the same level select screen on top.
        Phone.press(FIRE);
        assertSame(select, Phone.current());
        Phone.press(LEFT);
        Phone.press(LEFT);
        assertShows("<- Level 2 ->", null);
        // After UP the highlight rests on row 1, the title row.
        Phone.press(UP);
        assertEquals(1, Phone.menu().getCursor());
        Phone.choose("Back");
        Phone.screen(MainMenuScreen.class);

        SaveData2.saveLevel(10);
        Phone.choose("New Game");
        Phone.screen(LevelSelectScreen.class);
        Phone.press(RIGHT);
        assertShows("<- Level 11 ->", "Please Register!");
        // Level 11 carries the registration note; the LEFT and FIRE after this FIRE are what start
        // level 10.
        Phone.press(FIRE);
        Phone.press(LEFT);
        Phone.press(FIRE);
        assertEquals(10, Phone.getInt(Phone.screen(PlayScreen.class), "level"));
        Phone.leaveLevel();
    }

    @Test
    public void progressIsKeptInTheRecordStoreAndLevelSelectOpensOnIt() throws Exception {
        try {
            // Deleting the store gives the state of a first run, in which the level select must
            // open on level 1.
            RecordStore.deleteRecordStore("BL_Level");
        } catch (RecordStoreNotFoundException e) {
            // a phone that never played
        }
        Phone.choose("New Game");
        Phone.screen(LevelSelectScreen.class);
        assertShows("<- Level 1 ->", null);
        Phone.choose("Back");
        Phone.screen(MainMenuScreen.class);

        SaveData2.saveLevel(2);
        assertEquals(2, storedLevel());
        Phone.choose("New Game");
        Phone.screen(LevelSelectScreen.class);
        assertShows("<- Level 2 ->", null);
        Phone.choose("Back");
    }

    private static int storedLevel() throws Exception {
        // Opened without creating it, so a missing store throws instead of reading as empty; it
        // must hold one record whose first four bytes are the level as a big-endian int, and the
        // finally closes it even when an assertion fails.
        RecordStore store = RecordStore.openRecordStore("BL_Level", false);
        try {
            assertEquals(1, store.getNumRecords());
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
        } finally {
            store.closeRecordStore();
        }
    }

    @Test
    public void finishingLevelTenUnregisteredEndsTheTrialAtTheMainMenu() throws Exception {
        Phone.playLevel(10);
        // These 17 moves bring the block to the square from which RIGHT finishes level 10, the
        // last level of the trial.
        Phone.roll(DOWN, LEFT, UP, RIGHT, DOWN, RIGHT, LEFT, UP, LEFT, DOWN, RIGHT, DOWN, DOWN, RIGHT, DOWN, LEFT, UP);
        Phone.press(RIGHT);
        assertEquals("/finishUnreg.png", Phone.screen(ImageScreen.class).imagePath);
        Phone.press(FIRE);
        Phone.screen(MainMenuScreen.class);
        // Finishing the trial leaves the saved level at 10 rather than moving it on to 11.
        assertEquals(10, storedLevel());
        assertFalse(SaveData2.isRegistered());
    }
}
