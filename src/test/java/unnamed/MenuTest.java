/*
 * Checks the main menu, the Instructions and About pages and the register screen in the running
 * game, then tests PagedTextList, the list behind their menus, on its own. Screen tests start and
 * end at the main menu and press real keys through Phone. List tests build a PagedTextList with
 * fixed bounds and call its cursor, paging and wrapping methods directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 3, 4 and 11: the main menu, the text pages and the register screen; the list they rest on. */
public class MenuTest {

    @BeforeClass
    public static void startGame() {
        Phone.start("No");
    }

    @After
    public void backAtTheMainMenu() {
        Phone.screen(MainMenuScreen.class);
    }

    @Test
    public void mainMenuOffersItsItemsAndUpDownMoveTheHighlight() {
        Phone.screen(MainMenuScreen.class);
        assertEquals(Arrays.asList("New Game", "Instructions", "About", "Register", "Exit"), Phone.menu().items);
        assertEquals("New Game", Phone.menu().getSelectedItem());
        // The menu wraps: from New Game, DOWN goes to Instructions, UP back, a second UP to Exit
        // at the end, and DOWN from Exit to New Game.
        Phone.press(GameCanvas.DOWN);
        assertEquals("Instructions", Phone.menu().getSelectedItem());
        Phone.press(GameCanvas.UP);
        Phone.press(GameCanvas.UP);
        assertEquals("Exit", Phone.menu().getSelectedItem());
        Phone.press(GameCanvas.DOWN);
        assertEquals("New Game", Phone.menu().getSelectedItem());
    }

    @Test
    public void instructionsAndAboutShowTheirTextAndFireReturns() {
        Phone.screen(MainMenuScreen.class);
        Phone.choose("Instructions");
        Phone.screen(MessageScreen.class);
        assertEquals("Controls", Phone.menu().items.elementAt(0));
        assertTrue(Phone.menu().items.contains("Goal"));
        assertTrue(String.valueOf(Phone.menu().items), Phone.menu().items.size() > 8);
        Phone.press(GameCanvas.FIRE);

        Phone.screen(MainMenuScreen.class);
        Phone.choose("About");
        Phone.screen(MessageScreen.class);
        assertEquals(Arrays.asList("Block Logic v1.0", "www.gamestudio.example", null,
                "Programming and Grapics", "Alex Smith"), Phone.menu().items);
        Phone.press(GameCanvas.FIRE);
    }

    @Test
    public void registerRefusesAWrongOrEmptyCodeAndStaysUnregistered() {
        Phone.screen(MainMenuScreen.class);
        Phone.choose("Register");
        RegisterScreen register = Phone.screen(RegisterScreen.class);
        // Accept with nothing entered gives Wrong code!, and FIRE on that message returns to the
        // register screen.
        Phone.choose("Accept");
        Phone.screen(MessageScreen.class);
        assertEquals(Arrays.asList("Wrong code!"), Phone.menu().items);
        Phone.press(GameCanvas.FIRE);

        Phone.screen(RegisterScreen.class);
        // The digit row starts at 0; RIGHT twice gives 2, FIRE appends it, LEFT gives 1 and FIRE
        // appends that, so the code reads 21, and Backspace drops the last digit to leave 2.
        Phone.highlight("<- 0 ->");
        Phone.press(GameCanvas.RIGHT);
        Phone.press(GameCanvas.RIGHT);
        assertEquals("<- 2 ->", Phone.menu().getSelectedItem());
        Phone.press(GameCanvas.FIRE);
        Phone.press(GameCanvas.LEFT);
        Phone.press(GameCanvas.FIRE);
        assertEquals("21", Phone.get(register, "code").toString());
        Phone.choose("Backspace");
        assertEquals("2", Phone.get(register, "code").toString());
        Phone.choose("Accept");
        Phone.screen(MessageScreen.class);
        assertEquals(Arrays.asList("Wrong code!"), Phone.menu().items);
        Phone.press(GameCanvas.FIRE);

        Phone.screen(RegisterScreen.class);
        Phone.choose("Help");
        Phone.screen(MessageScreen.class);
        assertEquals("How to enter the code", Phone.menu().items.elementAt(0));
        Phone.press(GameCanvas.FIRE);
        Phone.screen(RegisterScreen.class);
        Phone.choose("Back");
        assertFalse(SaveData2.isRegistered());
    }

    private static PagedTextList list(String... items) {
        // The tests below derive page height from these bounds as 215 - 27 - 20 and row width as
        // 171 - 5 - 10.
        PagedTextList list = new PagedTextList(5, 27, 171, 215);
        for (String item : items) {
            list.addItem(item);
        }
        return list;
    }

    @Test
    public void listCursorSkipsEmptyRowsAndWrapsOrStopsAtTheEnds() {
        // With rows A, blank, B the cursor skips the null row: DOWN from A lands on B, DOWN again
        // wraps to A and UP wraps back to B.
        PagedTextList wrapping = list("A", null, "B");
        wrapping.moveDown();
        assertEquals("B", wrapping.getSelectedItem());
        wrapping.moveDown();
        assertEquals("A", wrapping.getSelectedItem());
        wrapping.moveUp();
        assertEquals("B", wrapping.getSelectedItem());

        PagedTextList stopping = list("A", null, "B");
        // Without wrapping, UP at the top stays at 0 and DOWN on the last item stays at 2.
        stopping.wrapAround = false;
        stopping.moveUp();
        assertEquals(0, stopping.getCursor());
        stopping.moveDown();
        stopping.moveDown();
        assertEquals(2, stopping.getCursor());
    }

    @Test
    public void listPagesHoldWhatFitsAndTheCursorCountsAcrossPages() {
        PagedTextList list = list();
        // One page holds this many rows; with a 16-pixel font it is 168 / 16 = 10, and two more
        // items make a second page.
        int rows = (215 - 27 - 20) / Font.getDefaultFont().getHeight();
        for (int i = 0; i < rows + 2; i++) {
            list.addItem("item " + i);
        }
        for (int i = 0; i < rows; i++) {
            list.moveDown();
        }
        // After rows moves the cursor is on the first row of page two, item 10 for 10 rows; pageUp
        // then goes to rows - 1, pageDown back to rows, and pageDown on the last page stays.
        assertEquals(rows, list.getCursor());
        assertEquals("item " + rows, list.getSelectedItem());
        list.pageUp();
        assertEquals(rows - 1, list.getCursor());
        list.pageDown();
        assertEquals(rows, list.getCursor());
        list.pageDown();
        assertEquals(rows, list.getCursor());
        // From the last item, moveDown wraps to item 0.
        list.setSelectedIndex(rows + 1);
        list.moveDown();
        assertEquals("item 0", list.getSelectedItem());
    }

    /**
     * The timeout makes a wrapping loop that never ends fail after 20 seconds instead of holding
     * up the run.
     */
    @Test(timeout = 20000)
    public void wrappedItemsBreakBetweenWordsToFitTheWidth() {
        PagedTextList list = list();
        String text = "Goal of this game is to move your block in such way that it will stand on yellow title.";
        assertTrue(list.addWrappedItems(text));
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < list.getItemCount(); i++) {
            String row = (String) list.items.elementAt(i);
            // Every row must fit 171 - 5 - 10 = 156 pixels, and rows joined with single spaces
            // must give back the text, so breaks fall only on spaces and no word is lost.
            assertTrue(row, Font.getDefaultFont().stringWidth(row) <= 171 - 5 - 10);
            joined.append(i == 0 ? "" : " ").append(row);
        }
        assertTrue(list.getItemCount() > 1);
        assertEquals(text, joined.toString());

        // In a list only 40 - 5 - 10 = 25 pixels wide, a word wider than that gets a row of its
        // own, unbroken, and addWrappedItems still returns true.
        PagedTextList narrow = new PagedTextList(5, 27, 40, 215);
        assertTrue(narrow.addWrappedItems("a wordwiderthanthelist b"));
        assertEquals(Arrays.asList("a", "wordwiderthanthelist", "b"), narrow.items);
    }
}
