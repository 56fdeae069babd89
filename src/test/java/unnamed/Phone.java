package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the real MIDlet in MicroEmulator's headless launcher, in this
 * JVM's class loader, presses the phone's keys and reads what the game's objects hold.
 */
final class Phone {

    /** The screens seen, in order, while the game started. */
    static final List<String> startScreens = new ArrayList<String>();
    /** The rows of the "Play sounds?" prompt. */
    static List<Object> prompt;
    /** The loading screen that asked it. */
    static LoadingScreen loading;
    static MIDlet midlet;

    private Phone() {
    }

    /** Starts the game once per JVM, answers "Play sounds?" and waits for the main menu. */
    static void start(String playSounds) {
        // One game serves every test class, so each test must end back at the main menu.
        if (midlet != null) {
            return;
        }
        // An in-memory record store keeps saved levels from outliving the run. The system class
        // loader lets the tests read the same statics the game uses.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "blockLogic.GameMidlet"});
        waitFor("the sound prompt", () -> seen(MenuScene.class) && menu().items.contains("No"));
        midlet = MIDletBridge.getCurrentMIDlet();
        prompt = new ArrayList<Object>(menu().items);
        // The prompt's listener is the loading screen that asked the question.
        loading = (LoadingScreen) get(current(), "listener");
        choose(playSounds);
        waitFor("the main menu", () -> seen(MainMenuScreen.class));
    }

    /** Notes the screen on top while the game starts; true once it is a loaded screen of the type. */
    private static boolean seen(Class<? extends Screen> type) {
        Screen s = current();
        String name = s == null ? null : s.getClass().getSimpleName();
        // A name is added only when it differs from the last one, so a screen staying on top is
        // listed once.
        if (name != null && (startScreens.isEmpty() || !startScreens.get(startScreens.size() - 1).equals(name))) {
            startScreens.add(name);
        }
        return type.isInstance(s) && loaded(s);
    }

    /** The screen on top of the scene manager's stack. */
    static Screen current() {
        SceneManager manager = SceneManager.getInstance();
        return manager == null ? null : (Screen) get(manager, "current");
    }

    /** Waits until a screen of the type is on top and loaded, and answers it. */
    static <T extends Screen> T screen(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current()) && loaded(current()));
        return type.cast(current());
    }

    /** A screen is loaded once what its load() makes (its menu, board or picture) is there. */
    private static boolean loaded(Screen screen) {
        // Only fields declared by the screen's own class count. A declared field still null means
        // load() has not finished.
        for (String name : new String[] {"menu", "board", "image"}) {
            try {
                screen.getClass().getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (get(screen, name) == null) {
                return false;
            }
        }
        return true;
    }

    /** Presses and lets go of the key for a game action (GameCanvas.UP, FIRE, ...), as a user would. */
    static void press(int gameAction) {
        GameCanvas canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
        int code = canvas.getKeyCode(gameAction);
        // Game action key bits are 1 << action, matching GameCanvas.UP_PRESSED and the rest.
        int bit = 1 << gameAction;
        DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        display.keyPressed(code);
        // Waiting for the game to see the key before letting go keeps a quick press from falling
        // between two polls.
        waitFor("the game to see the key", () -> (keys() & bit) != 0);
        display.keyReleased(code);
        // The wait also ends once the canvas stops running, since a stopped game never polls the
        // release.
        waitFor("the game to see the key let go",
                () -> (keys() & bit) == 0 || !((Boolean) get(canvas, "running")).booleanValue());
    }

    /** Presses the keys one after the other; waits for the block to come to rest after each. */
    static void roll(int... gameActions) {
        for (int action : gameActions) {
            press(action);
            // The game ignores rolls while the block animates, so each press waits for rest.
            waitFor("the block to come to rest", () -> !GameHolder.getPlayer().isAnimating());
        }
    }

    /** From the main menu: New Game, then starts the level that the level select opens on. */
    static PlayScreen playLevel(int level) {
        SaveData2.saveLevel(level);
        choose("New Game");
        screen(LevelSelectScreen.class);
        press(GameCanvas.FIRE);
        return screen(PlayScreen.class);
    }

    /** From a level: the pause menu's Exit Game, then Back from the level select to the main menu. */
    static void leaveLevel() {
        press(GameCanvas.FIRE);
        screen(PauseScreen.class);
        choose("Exit Game");
        screen(LevelSelectScreen.class);
        choose("Back");
        screen(MainMenuScreen.class);
    }

    /** The menu of the screen on top. */
    static PagedTextList menu() {
        return (PagedTextList) get(current(), "menu");
    }

    /** Moves the highlight of the current screen's menu to the item and selects it. */
    static void choose(String item) {
        highlight(item);
        press(GameCanvas.FIRE);
    }

    /** Moves the highlight of the current screen's menu to the item. */
    static void highlight(String item) {
        PagedTextList menu = menu();
        waitFor(item, () -> menu.items.contains(item));
        int index = menu.items.indexOf(item);
        // One key per step, with the direction taken from where the cursor is now.
        while (menu.getCursor() != index) {
            press(menu.getCursor() < index ? GameCanvas.DOWN : GameCanvas.UP);
        }
    }

    static int keys() {
        return getInt(KeyInput.class, "currentKeys");
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 20 seconds and polls every 2 ms. fail throws an AssertionError.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Reads an int field, private or not, of an object (or of a class, for a static one). */
    static int getInt(Object owner, String name) {
        return ((Integer) get(owner, name)).intValue();
    }

    /** Reads a field, private or not, of an object (or of a class, for a static one). */
    static Object get(Object owner, String name) {
        // A Class owner means a static field, read with a null instance.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        // Walks up the superclasses, since fields such as owner and menu may sit in a parent. No
        // match anywhere throws IllegalArgumentException.
        for (; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner instanceof Class ? null : owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
