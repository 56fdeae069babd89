/*
 * Checks the sounds with the prompt answered Yes: that all four players are made and realized,
 * that Sound Options toggles sound and sets one volume on every player, and that the menu, block,
 * fall and level-done sounds start only while sound is on. Players are read as static fields of
 * SoundManager. Phone.start answers the prompt only on its first call in a JVM, so the Yes here
 * takes effect only when this class is the one that starts the game.
 */
package unnamed;

import static javax.microedition.lcdui.game.GameCanvas.DOWN;
import static javax.microedition.lcdui.game.GameCanvas.FIRE;
import static javax.microedition.lcdui.game.GameCanvas.RIGHT;
import static javax.microedition.lcdui.game.GameCanvas.UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 2 (answered Yes), 9 and 10: the sounds, their options and when they start. */
public class SoundTest {

    /**
     * Names of SoundManager's static Player fields, read by reflection.
     */
    private static final String[] PLAYERS = {"menuPlayer", "blockPlayer", "fallingPlayer", "levelPlayer"};

    @BeforeClass
    public static void startGame() {
        Phone.start("Yes");
    }

    @After
    public void backAtTheMainMenu() {
        Phone.screen(MainMenuScreen.class);
    }

    private static Player player(String name) {
        return (Player) Phone.get(SoundManager.class, name);
    }

    @Test
    public void soundPromptAnsweredYesLoadsTheSoundsAndOffersSoundOptions() {
        assertEquals(Arrays.asList("Play sounds?", null, "Yes", "No"), Phone.prompt);
        assertTrue(SoundManager.isAudioAvailable());
        for (String name : PLAYERS) {
            // REALIZED or any later state counts as made.
            assertTrue(name, player(name).getState() >= Player.REALIZED);
        }
        assertTrue(Phone.menu().items.contains("Sound Options"));
    }

    @Test
    public void soundOptionsToggleSoundsAndSetEveryPlayersVolume() {
        Phone.choose("Sound Options");
        Phone.screen(SoundOptionsScreen.class);
        assertEquals(Arrays.asList("Play Sounds : Yes", "Volume : Medium", null, "Back"), Phone.menu().items);
        Phone.press(FIRE);
        assertEquals("Play Sounds : No", Phone.menu().items.elementAt(0));
        assertFalse(SoundManager.isSoundEnabled());
        Phone.press(FIRE);
        assertEquals("Play Sounds : Yes", Phone.menu().items.elementAt(0));
        assertTrue(SoundManager.isSoundEnabled());

        // DOWN moves to the volume row; each FIRE steps Medium to High, Low and back to Medium,
        // and every player must then report 100, 30 and 60, ending on Medium as it began.
        Phone.press(DOWN);
        String[] shown = {"Volume : High", "Volume : Low", "Volume : Medium"};
        int[] levels = {100, 30, 60};
        for (int i = 0; i < shown.length; i++) {
            Phone.press(FIRE);
            assertEquals(shown[i], Phone.menu().items.elementAt(1));
            for (String name : PLAYERS) {
                VolumeControl volume = (VolumeControl) player(name).getControl("VolumeControl");
                assertEquals(name, levels[i], volume.getLevel());
            }
        }
        Phone.choose("Back");
    }

    @Test
    public void menuBlockFallAndLevelSoundsStartOnlyWhenSoundsAreOn() {
        // Sound on, then toggled off and played again, then toggled back on so later tests find
        // sound enabled.
        playAll(true);
        Phone.choose("Sound Options");
        Phone.screen(SoundOptionsScreen.class);
        Phone.press(FIRE);
        Phone.choose("Back");
        Phone.screen(MainMenuScreen.class);
        playAll(false);
        Phone.choose("Sound Options");
        Phone.screen(SoundOptionsScreen.class);
        Phone.press(FIRE);
        Phone.choose("Back");
    }

    /** A menu move, a block move, a fall and a finished level: each starts its own sound, or none. */
    private static void playAll(boolean soundsOn) {
        // Waits until no player is still playing, so a sound left over from an earlier step cannot
        // pass the checks below.
        Phone.waitFor("the sounds to end", () -> Arrays.stream(PLAYERS)
                .noneMatch(name -> player(name).getState() == Player.STARTED));
        Phone.screen(MainMenuScreen.class);
        Phone.press(DOWN);
        assertStarted("menuPlayer", soundsOn);
        // UP puts the highlight back on New Game.
        Phone.press(UP);
        PlayScreen game = Phone.playLevel(1);
        Phone.roll(RIGHT);
        assertStarted("blockPlayer", soundsOn);
        Phone.roll(UP);
        Phone.waitFor("the fall", () -> (Boolean) Phone.get(game, "falling"));
        assertStarted("fallingPlayer", soundsOn);
        Phone.screen(ImageScreen.class);
        Phone.press(FIRE);
        Phone.screen(PlayScreen.class);
        // The same five moves and RIGHT that finish level 1 in PlayTest set off the level sound.
        Phone.roll(DOWN, RIGHT, DOWN, RIGHT, DOWN);
        Phone.press(RIGHT);
        Phone.screen(ImageScreen.class);
        assertStarted("levelPlayer", soundsOn);
        Phone.press(FIRE);
        Phone.screen(PlayScreen.class);
        Phone.leaveLevel();
    }

    private static void assertStarted(String name, boolean started) {
        assertEquals(name, started, player(name).getState() == Player.STARTED);
    }
}
