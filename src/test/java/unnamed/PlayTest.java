/*
 * Plays levels in the running game to check the block's start point and scrolling, finishing a
 * level, the pause menu, falling off the board, the light floor and the switch bridge; one test
 * instead drives a PlayerBlock alone through a table of rolls. Game and board state is read
 * through Phone's reflection, and a level left open by a failed test is closed by the @After
 * through the pause menu.
 */
package unnamed;

import static javax.microedition.lcdui.game.GameCanvas.DOWN;
import static javax.microedition.lcdui.game.GameCanvas.FIRE;
import static javax.microedition.lcdui.game.GameCanvas.LEFT;
import static javax.microedition.lcdui.game.GameCanvas.RIGHT;
import static javax.microedition.lcdui.game.GameCanvas.UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 6 and 7: playing a level and its pause menu; the rolling, falling and switch rules. */
public class PlayTest {

    @BeforeClass
    public static void startGame() {
        Phone.start("No");
    }

    @After
    public void backAtTheMainMenu() {
        if (Phone.current() instanceof PlayScreen) {
            Phone.leaveLevel();
        }
        Phone.screen(MainMenuScreen.class);
    }

    private static SpriteMap board(PlayScreen game) {
        return (SpriteMap) Phone.get(game, "board");
    }

    /** Where the block lies: col, row, and for a lying block the other cell too. */
    private static int[] cells(PlayerBlock block) {
        // orientation 1 counts as standing and gives two values; any other value adds the anchor
        // cell.
        return block.orientation == 1 ? new int[] {block.col, block.row}
                : new int[] {block.col, block.row, block.anchorCol, block.anchorRow};
    }

    @Test
    public void levelOneIsSolvedAndTheNextLevelLoadsWithProgressSaved() {
        PlayScreen game = Phone.playLevel(1);
        PlayerBlock block = GameHolder.getPlayer();
        Point start = block.position;
        // The block is drawn at the middle of the canvas width and of the area below the top 10
        // pixels; for a 240 by 320 canvas that is x 120 and y 10 + 310 / 2 = 165.
        assertEquals(game.owner.getWidth() / 2, start.x);
        assertEquals(10 + (game.owner.getHeight() - 10) / 2, start.y);
        int scrolledFrom = Phone.getInt(board(game), "offsetX");
        Phone.roll(DOWN, RIGHT, DOWN, RIGHT, DOWN);
        assertEquals(5, Phone.getInt(game, "moves"));
        // Once the block is at rest the view is back on that point while offsetX has changed, so
        // the board scrolled rather than the block moving on screen.
        Phone.waitFor("the view to follow the block", () -> block.screenX == start.x && block.screenY == start.y);
        assertNotEquals(scrolledFrom, Phone.getInt(board(game), "offsetX"));

        // Five moves and this RIGHT solve level 1; while the picture shows, the screen already
        // holds level 2 and level 2 is saved.
        Phone.press(RIGHT);
        ImageScreen picture = Phone.screen(ImageScreen.class);
        assertEquals("/newLevel.png", picture.imagePath);
        assertEquals(2, Phone.getInt(game, "level"));
        assertEquals(2, SaveData2.loadLevel());
        Phone.press(FIRE);
        // FIRE returns to the same PlayScreen, with the move count reset and the block standing at
        // 0, 0.
        assertSame(game, Phone.screen(PlayScreen.class));
        assertEquals(0, Phone.getInt(game, "moves"));
        assertArrayEquals(new int[] {0, 0}, cells(GameHolder.getPlayer()));
    }

    @Test
    public void pauseMenuReturnsRestartsShowsPicturesAndExits() {
        PlayScreen game = Phone.playLevel(1);
        Phone.roll(RIGHT);
        Phone.press(FIRE);
        Phone.screen(PauseScreen.class);
        Phone.choose("Return to Game");
        assertSame(game, Phone.screen(PlayScreen.class));
        assertEquals(1, Phone.getInt(game, "moves"));

        Phone.press(FIRE);
        Phone.screen(PauseScreen.class);
        Phone.choose("Restart Level");
        Phone.screen(PlayScreen.class);
        assertEquals(0, Phone.getInt(game, "moves"));
        assertArrayEquals(new int[] {0, 0}, cells(GameHolder.getPlayer()));

        Phone.press(FIRE);
        Phone.screen(PauseScreen.class);
        for (String item : new String[] {"Show Controls", "Show Titles"}) {
            Phone.choose(item);
            assertEquals(item.equals("Show Controls") ? "/directions.png" : "/titles.png",
                    Phone.screen(ImageScreen.class).imagePath);
            Phone.press(FIRE);
            Phone.screen(PauseScreen.class);
        }
        SpriteMap board = board(game);
        Phone.choose("Exit Game");
        Phone.screen(LevelSelectScreen.class);
        // After Exit Game cell 0, 0 of the old board is empty, yet the board still takes a sprite
        // there.
        assertEquals(0, board.getCount(0, 0));
        board.addSprite(0, 0, LevelLoader.getGoalTile());
        assertEquals(1, board.getCount(0, 0));
        Phone.choose("Back");
    }

    @Test
    public void blockRollsBetweenStandingAndLyingEitherWay() {
        PlayerBlock block = new PlayerBlock();
        block.spawn(0, 0);
        // Each row is the value passed to move followed by the cells expected after it: two for
        // standing, four for lying; the first row lays the block from 0, 0 over 0, 1 and 0, 2.
        int[][] expected = {
            {8, 0, 1, 0, 2}, {6, 1, 1, 1, 2}, {2, 1, 0}, {2, 1, -1, 1, -2}, {4, 0, -1, 0, -2},
            {6, 1, -1, 1, -2}, {8, 1, 0}, {6, 2, 0, 3, 0}, {8, 2, 1, 3, 1}, {2, 2, 0, 3, 0},
            {6, 4, 0}, {4, 3, 0, 2, 0}, {8, 3, 1, 2, 1}, {6, 4, 1}, {4, 3, 1, 2, 1}, {4, 1, 1},
            {6, 2, 1, 3, 1}, {4, 1, 1}, {8, 1, 2, 1, 3}, {2, 1, 1},
        };
        for (int[] step : expected) {
            block.move(step[0]);
            // update(1000) is called until the roll ends, so each check sees the block at rest.
            while (block.isAnimating()) {
                block.update(1000);
            }
            assertArrayEquals("after move " + step[0], Arrays.copyOfRange(step, 1, step.length), cells(block));
        }
    }

    @Test
    public void blockOffTheBoardFallsAndTheLevelRestarts() {
        PlayScreen game = Phone.playLevel(1);
        // UP from the start of level 1 goes off the board; the falling flag rises, the ohNo
        // picture follows and FIRE restarts the level.
        Phone.roll(UP);
        Phone.waitFor("the fall", () -> (Boolean) Phone.get(game, "falling"));
        assertEquals("/ohNo.png", Phone.screen(ImageScreen.class).imagePath);
        Phone.press(FIRE);
        Phone.screen(PlayScreen.class);
        assertArrayEquals(new int[] {0, 0}, cells(GameHolder.getPlayer()));
        assertEquals(0, Phone.getInt(game, "moves"));

        // Three RIGHT rolls leave one end on the board, which the screen marks with both falling
        // and pushing.
        Phone.roll(RIGHT, RIGHT, RIGHT);
        Phone.waitFor("the fall with one end on the board", () -> (Boolean) Phone.get(game, "falling")
                && (Boolean) Phone.get(game, "pushing"));
        Phone.screen(ImageScreen.class);
        Phone.press(FIRE);
        Phone.screen(PlayScreen.class);
        assertArrayEquals(new int[] {0, 0}, cells(GameHolder.getPlayer()));
    }

    @Test
    public void lightFloorBearsALyingBlockButGivesWayUnderAnUprightOne() {
        PlayScreen game = Phone.playLevel(6);
        SpriteMap board = board(game);
        Phone.roll(RIGHT);
        // After one RIGHT the block is not falling and 3, 1 still has its light floor tile; the
        // second RIGHT empties 4, 1 and the block falls.
        assertSame(LevelLoader.getLightFloorTile(), board.getSprite(3, 1, 0));
        assertEquals(false, Phone.get(game, "falling"));
        Phone.roll(RIGHT);
        Phone.waitFor("the light floor to give way", () -> (Boolean) Phone.get(game, "falling")
                && board.getCount(4, 1) == 0);
        assertEquals("/ohNo.png", Phone.screen(ImageScreen.class).imagePath);
        Phone.press(FIRE);
        Phone.screen(PlayScreen.class);
        // The restart builds a new board, on which 4, 1 has its light floor again.
        assertNotSame(board, board(game));
        assertSame(LevelLoader.getLightFloorTile(), board(game).getSprite(4, 1, 0));
    }

    @Test
    public void switchLaysItsBridgeAndTakesItAwayAgain() {
        PlayScreen game = Phone.playLevel(10);
        SpriteMap board = board(game);
        assertEquals(0, board.getCount(1, 4));
        // Six moves bring the block upright on 3, 2 and the bridge cell 1, 4 gains a sprite;
        // rolling off and back with LEFT, RIGHT removes it.
        Phone.roll(DOWN, LEFT, UP, RIGHT, DOWN, RIGHT);
        assertArrayEquals(new int[] {3, 2}, cells(GameHolder.getPlayer()));
        Phone.waitFor("the bridge", () -> board.getCount(1, 4) == 1);
        Phone.roll(LEFT, RIGHT);
        Phone.waitFor("the bridge to go", () -> board.getCount(1, 4) == 0);
    }
}
