/*
 * Runs one level of a block puzzle. handleInput turns direction keys into player moves, and update
 * animates them, scrolls the view toward the player and, after each move, inspects the cells under
 * the block to decide between falling, winning or triggering a special tile. A fall runs for ten
 * steps, then shows an image screen and reloads the level; a win advances level, saves progress
 * and shows a new-level or finish image. PauseScreen calls loadLevel to restart, and load must run
 * before update or paint because it creates board and player.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class PlayScreen extends Screen {
    
    private Image blockImage;
    /**
     * Set when only one half of a lying block is unsupported; paint then draws two separate block
     * images at prev and cur instead of the player.
     */
    private boolean pushing;
    /**
     * Bottom-centre anchor of the supported half while pushing, taken from cellToPoint plus 24
     * pixels in y.
     */
    private int prevX;
    private int prevY;
    /**
     * Bottom-centre anchor of the unsupported half; curY grows by 5 on each fall step, so that
     * half slides down.
     */
    private int curX;
    private int curY;
    private SpriteMap board;
    private PlayerBlock player;
    private int moves = 0;
    private int level;
    /**
     * While true, input is ignored, scrolling stops and update counts fall steps instead.
     */
    private boolean falling;
    private int fallCounter = 0;

    public PlayScreen(int _level) {
        level = _level;
    }
    /**
     * Raised after every accepted move; update clears it once the move animation ends, so the
     * landing cells are inspected once per move.
     */
    private boolean needsCheck = true;

    public final void paint(final Graphics g, final boolean onTop) {
        // When another screen is pushed above this one, paint draws nothing at all, not even the
        // black clear.
        if (onTop) {
            g.setColor(0);
            g.fillRect(0, 0, owner.getWidth(), owner.getHeight());

// Set after a level change in update; the next on-top paint stops after the black clear, so one
// frame shows no board or counters.
if (skipPaint) {
    skipPaint = false;
    return;
}
            g.setColor(0x999999);
            g.drawString("Moves : " + moves, 0, 0,
                Graphics.LEFT | Graphics.TOP);
            g.drawString("Level : " + level, owner.getWidth(), 0,
                Graphics.RIGHT | Graphics.TOP);

            if (!falling) {
                board.draw(g);
                player.draw(g);
            }

            // During a fall the board is drawn in two drawFrom passes with the block between them,
            // so whatever the second pass draws covers the falling block. The cell where the
            // passes split depends on orientation and on which way the block lies relative to its
            // anchor.
            if (falling) {

                if (player.orientation == 1) {
                    board.drawFrom(g, player.col, player.row, true);
                    player.draw(g);
                    board.drawFrom(g, player.col, player.row, false);
                } else if (player.row > player.anchorRow) {
                    if (!pushing) {
                        board.drawFrom(g, player.col, player.row, true);
                        player.draw(g);
                        board.drawFrom(g, player.col, player.row, false);
                    } else {
                        board.drawFrom(g, player.col, player.row, true);
                        g.drawImage(blockImage, curX, curY,
                            Graphics.BOTTOM | Graphics.HCENTER);
                        board.drawFrom(g, player.col, player.row, false);
                        g.drawImage(blockImage, prevX, prevY,
                            Graphics.BOTTOM | Graphics.HCENTER);
                    }
                } else if (player.row < player.anchorRow) {
                    if (!pushing) {
                        board.drawFrom(g, player.anchorCol, player.anchorRow,
                            true);
                        player.draw(g);
                        board.drawFrom(g, player.anchorCol, player.anchorRow,
                            false);
                    } else {
                        board.drawFrom(g, player.col, player.row, true);
                        g.drawImage(blockImage, curX, curY,
                            Graphics.BOTTOM | Graphics.HCENTER);
                        board.drawFrom(g, player.col + 1, player.row, false);
                        g.drawImage(blockImage, prevX, prevY,
                            Graphics.BOTTOM | Graphics.HCENTER);
                    }
                } else {
                    if (!pushing) {
                        board.drawFrom(g, player.anchorCol, player.anchorRow,
                            true);
                        player.draw(g);
                        board.drawFrom(g, player.anchorCol, player.anchorRow,
                            false);
                    } else {
                        // For a block lying along a row, the drawing order of the two halves swaps
                        // depending on whether the player cell lies left or right of the anchor.
                        if (player.col < player.anchorCol) {
                            board.drawFrom(g, player.col, player.row, true);

                            g.drawImage(blockImage, prevX, prevY,
                                Graphics.BOTTOM | Graphics.HCENTER);
                            g.drawImage(blockImage, curX, curY,
                                Graphics.BOTTOM | Graphics.HCENTER);

                            board.drawFrom(g, player.anchorCol, player.anchorRow,
                                false);
                        } else {
                            board.drawFrom(g, player.anchorCol, player.anchorRow,
                                true);

                            g.drawImage(blockImage, curX, curY,
                                Graphics.BOTTOM | Graphics.HCENTER);


                            board.drawFrom(g, player.anchorCol, player.anchorRow,
                                false);
                            g.drawImage(blockImage, prevX, prevY,
                                Graphics.BOTTOM | Graphics.HCENTER);
                        }
                    }
                }
            }
        }
    }
    /**
     * Refers to the same Point object as player.position; each update compares it with the
     * player's screen coordinates to drive scrolling.
     */
    private Point target;
    private boolean moveRequested;

    /**
     * update waits until moveTimer reaches moveDelay, counted in FpsLimiter frame-time units,
     * before each scroll or fall step.
     */
    private int moveDelay = 40;
    private int moveTimer = 0;
    private boolean levelComplete = false;
    private boolean skipPaint = false;
    public final void update(final boolean onTop) {
        player.update(FpsLimiter.getFrameTime());

        int screenX = player.screenX;
        int screenY = player.screenY;

        if (screenX != target.x || screenY != target.y) {
            moveRequested = true;
        }

        if (moveRequested && !falling) {
            moveTimer += FpsLimiter.getFrameTime();
            if (moveTimer >= moveDelay) {
                moveTimer = 0;

                // Each step moves player and board one pixel per axis toward target, so a 10-pixel
                // gap in x takes 10 delay periods to close.
                if (screenX > target.x) {
                    player.translate(-1, 0);
                    board.scroll(-1, 0);
                } else if (screenX < target.x) {
                    player.translate(1, 0);
                    board.scroll(1, 0);
                }

                if (screenY > target.y) {
                    player.translate(0, -1);
                    board.scroll(0, -1);
                } else if (screenY < target.y) {
                    player.translate(0, 1);
                    board.scroll(0, 1);
                }
            }
        }

        if (falling) {
            moveTimer += FpsLimiter.getFrameTime();

            if (moveTimer >= moveDelay) {
                // The block and the unsupported half both drop 5 pixels per step; after 10 steps,
                // 50 pixels in all, the fall ends.
                player.translate(0, 5);
                this.curY += 5;

                moveTimer = 0;
                fallCounter++;
            }

            // The ohNo image is pushed before the reload, and fallCounter is reset here because
            // loadLevel leaves it as it is.
            if (fallCounter == 10) {
                SceneManager.getInstance().push(new ImageScreen("/ohNo.png"));
                fallCounter = 0;
                loadLevel();

            }
        }

        if (needsCheck) {

            // Checking waits until the move animation has finished, so the cells are read where
            // the block comes to rest.
            if (!player.isAnimating() && !falling) {
                needsCheck = false;
                // Orientation 1 is checked against one cell only; every other orientation checks
                // both the player cell and the anchor cell.
                if (player.orientation == 1) {
                    // An empty cell or a light floor tile makes the block fall, and the light
                    // floor tile is removed from the board. A goal tile completes the level, and a
                    // TileFlipper tile is flipped in place.
                    if (board.getCount(player.col, player.row) == 0) {
                        falling = true;
                        SoundManager.playFallingSound();
                        moveTimer = 0;
                    } else {
                        Tile t = board.getSprite(player.col, player.row, 0);

                        if (t == LevelLoader.getGoalTile()) {
                            levelComplete = true;
                        } else if (t == LevelLoader.getLightFloorTile()) {
                            falling = true;
                            SoundManager.playFallingSound();
                            moveTimer = 0;
                            board.removeSprite(player.col, player.row, t);

                        } else if (t instanceof TileFlipper) {
                            TileFlipper flipper = (TileFlipper) t;
                            flipper.flip();
                        }
                    }
                } else {
                    boolean cellEmpty =
                        board.getCount(player.col, player.row) == 0;
                    boolean anchorCellEmpty =
                        board.getCount(player.anchorCol, player.anchorRow) == 0;

                    // If both cells are empty, the whole block falls and is drawn by player. If
                    // exactly one is empty, pushing splits the block, with prev on the supported
                    // cell and cur on the empty cell that drops.
                    if (cellEmpty && anchorCellEmpty) {
                        falling = true;
                        SoundManager.playFallingSound();
                        moveTimer = 0;
                    } else if (cellEmpty) {
                        falling = true;
                        SoundManager.playFallingSound();
                        moveTimer = 0;
                        pushing = true;

                        Point tmp = board.cellToPoint(player.anchorCol,
                            player.anchorRow);
                        prevX = tmp.x;
                        prevY = tmp.y + 24;

                        tmp = board.cellToPoint(player.col, player.row);
                        this.curX = tmp.x;
                        this.curY = tmp.y + 24;
                    } else if (anchorCellEmpty) {
                        falling = true;
                        moveTimer = 0;
                        SoundManager.playFallingSound();

                        pushing = true;

                        Point tmp = board.cellToPoint(player.col, player.row);
                        prevX = tmp.x;
                        prevY = tmp.y + 24;

                        tmp = board.cellToPoint(player.anchorCol,
                            player.anchorRow);
                        this.curX = tmp.x;
                        this.curY = tmp.y + 24;
                    }
                }
            }
        }

// Level complete checking
        if (levelComplete) {

            // level is raised first, so the checks below compare the next level with the level
            // count, the free limit and the saved level.
            level++;
            // Past the last level, the main menu replaces this screen and a finish image is pushed
            // on top.
            if (level > LevelLoader.getLevelCount()) {
                SceneManager.getInstance().replace(new MainMenuScreen());
                SceneManager.getInstance().push(new ImageScreen("/finish.png"));
                SoundManager.playLevelSound();
            } else if (SaveData2.isRegistered()) {
                SceneManager.getInstance().push(new ImageScreen("/newLevel.png"));
                SoundManager.playLevelSound();

                // Progress is saved only when it beats the stored level, so replaying an earlier
                // level never lowers it.
                if (level > SaveData2.loadLevel()) {
                    SaveData2.saveLevel(level);
                }

                loadLevel();
            } else {
                if (level > GameHolder.getBoardSize()) {
                    SceneManager.getInstance().replace(new MainMenuScreen());
                    SceneManager.getInstance().push(new ImageScreen("/finishUnreg.png"));
                    SoundManager.playLevelSound();
                    skipPaint = true;
                } else {
                    SceneManager.getInstance().push(new ImageScreen("/newLevel.png"));
                    SoundManager.playLevelSound();

                    if (level > SaveData2.loadLevel()) {
                        SaveData2.saveLevel(level);
                    }

                    loadLevel();

                }
            }

            // Set on every completion path, so the next on-top paint draws only the black clear.
            skipPaint = true;
        }
    }

    public final void handleInput() {
        KeyInput.pollKeys(owner);

        // Input is ignored while falling or after completion, and each move is also refused while
        // the block is still animating.
        if (!falling && !levelComplete) {


            // Fire pushes a PauseScreen that holds this screen, so it can call loadLevel to
            // restart.
            if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
                PauseScreen pauseMenu = new PauseScreen(this);
                SceneManager.getInstance().push(pauseMenu);
            } else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) {
                if (!player.isAnimating()) {
                    // Each accepted move clears the trail tile, moves, plays a sound, schedules a
                    // landing check and counts one move.
                    clearTrail();
                    player.move(8);
                    SoundManager.playBlockSound();
                    needsCheck = true;
                    moves++;
                }
            } else if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) {
                if (!player.isAnimating()) {
                    clearTrail();

                    player.move(2);
                    SoundManager.playBlockSound();
                    needsCheck = true;
                    moves++;
                }
            } else if (KeyInput.isKeyPressed(GameCanvas.RIGHT_PRESSED)) {
                if (!player.isAnimating()) {
                    clearTrail();
                    player.move(6);
                    SoundManager.playBlockSound();
                    needsCheck = true;
                    moves++;
                }
            } else if (KeyInput.isKeyPressed(GameCanvas.LEFT_PRESSED)) {
                if (!player.isAnimating()) {
                    clearTrail();
                    player.move(4);
                    SoundManager.playBlockSound();
                    needsCheck = true;
                    moves++;
                }
            }
        }

        KeyInput.endFrame();
    }

    public final void load() {
        SpriteMap.setCellSize(7, 4);
        LevelLoader.setScreenSize(owner.getWidth(), owner.getHeight());

        loadLevel();

        blockImage = ImageLoader.loadImage("/klocek.png");
    }

    /**
     * Resets the fall, completion and pushing flags, loads the board for level and takes the
     * player from GameHolder, with moves restarting at 0. fallCounter, moveTimer and needsCheck
     * keep their values.
     */
    public final void loadLevel() {
falling = false;
levelComplete = false;
pushing = false;
        board = LevelLoader.loadLevel(level);
        player = GameHolder.getPlayer();
        // target shares the Point object of the new player's position, so scrolling aims at
        // wherever that position is.
        target = player.position;

        moves = 0;
    }

    /**
     * Called before a move: a Floor3 tile under the block's cell is removed, and when orientation
     * is 2 the anchor cell's is removed too, so the tile disappears once the block leaves it.
     */
    private void clearTrail() {
        Tile t = board.getSprite(player.col, player.row, 0);
        if (t == LevelLoader.getFloor3Tile()) {
            board.removeSprite(player.col, player.row,
                LevelLoader.getFloor3Tile());
        }

        if (player.orientation == 2) {
            t = board.getSprite(player.anchorCol, player.anchorRow, 0);
            if (t == LevelLoader.getFloor3Tile()) {
                board.removeSprite(player.anchorCol, player.anchorRow,
                    LevelLoader.getFloor3Tile());
            }
        }
    }

    public final void unload() {
        // board.clear runs before the reference is dropped; player and blockImage are left as they
        // are.
        board.clear();
        board = null;
    }
}
