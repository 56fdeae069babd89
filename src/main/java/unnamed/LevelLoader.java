/*
 * Builds 25 puzzle levels as SpriteMap grids of floor tiles, switches and a goal, and places a new
 * player on each one. The builders read static tiles, a switch image and a screen size, so
 * loadTiles must first run for steps 0 to 3 and setScreenSize must be called before loadLevel.
 * loadLevel(index) picks one builder. Each builder makes a map sized in columns by rows and sets
 * its view bounds. It then paints floor rectangles with fillArea, adds a goal and any TileFlipper
 * switches with their regions, and calls placePlayer, which centers the map and hands a new
 * PlayerBlock to GameHolder.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Holds static members only; the private constructor keeps it from being instantiated, and the
 * static fields below are shared by every level it builds.
 */
public final class LevelLoader {
    /**
     * Each of these stays null until its loadTiles step has run, so a level built earlier would
     * pass null tiles to fillArea, addSprite and TileFlipper.
     */
    private static Tile floorTile;
    private static Tile lightFloorTile;
    private static Tile floor3Tile;
    private static Tile goalTile;
    /**
     * Passed to every TileFlipper; only loadTiles step 3 sets it, together with floor3Tile.
     */
    private static Image switchImage;
    /**
     * Read by setViewBounds each time a level is built; both stay 0 if setScreenSize was never
     * called.
     */
    private static int screenWidth;
    private static int screenHeight;

    private LevelLoader() {
    }

    /**
     * Maps a 1-based level number to its builder. Any index outside 1 to getLevelCount(),
     * including 0 and negative values, matches no branch and returns null, so callers must check
     * the result. Every call builds a fresh map and a fresh player, even when the same index is
     * asked for twice.
     */
    public static SpriteMap loadLevel(int index) {
        SpriteMap map = null;

        if (index == 1) {
            map = buildLevel1();
        } else if (index == 2) {
            map = buildLevel2();
        } else if (index == 3) {
            map = buildLevel3();
        } else if (index == 4) {
            map = buildLevel4();
        } else if (index == 5) {
            map = buildLevel5();
        } else if (index == 6) {
            map = buildLevel6();
        } else if (index == 7) {
            map = buildLevel7();
        } else if (index == 8) {
            map = buildLevel8();
        } else if (index == 9) {
            map = buildLevel9();
        } else if (index == 10) {
            map = buildLevel10();
        } else if (index == 11) {
            map = buildLevel11();
        } else if (index == 12) {
            map = buildLevel12();
        } else if (index == 13) {
            map = buildLevel13();
        } else if (index == 14) {
            map = buildLevel14();
        } else if (index == 15) {
            map = buildLevel15();
        } else if (index == 16) {
            map = buildLevel16();
        } else if (index == 17) {
            map = buildLevel17();
        } else if (index == 18) {
            map = buildLevel18();
        } else if (index == 19) {
            map = buildLevel19();
        } else if (index == 20) {
            map = buildLevel20();
        } else if (index == 21) {
            map = buildLevel21();
        } else if (index == 22) {
            map = buildLevel22();
        } else if (index == 23) {
            map = buildLevel23();
        } else if (index == 24) {
            map = buildLevel24();
        } else if (index == 25) {
            map = buildLevel25();
        }

        return map;
    }

    /**
     * Must equal the highest index loadLevel handles, so adding a builder means adding a branch
     * there and raising this number.
     */
    public static int getLevelCount() {
        return 25;
    }

    /**
     * Loads one resource per call, so loading can be spread over several calls, one per step.
     * Steps 0 to 3 must all run before any level is built, and any other step value does nothing.
     * Step 1 fills goalTile from /floor2.png. Running a step again makes a new Tile and replaces
     * the stored one.
     */
    public static void loadTiles(int step) {
        if (step == 0) {
            floorTile = new Tile(ImageLoader.loadImage("/floor.png"));
        } else if (step == 1) {
            goalTile = new Tile(ImageLoader.loadImage("/floor2.png"));
        } else if (step == 2) {
            lightFloorTile = new Tile(ImageLoader.loadImage("/lightFloor.png"));
        } else if (step == 3) {
            // Step 3 sets two fields, so it is needed both by levels with switches and by levels
            // floored with floor3Tile.
            switchImage = ImageLoader.loadImage("/switch.png");
            floor3Tile = new Tile(ImageLoader.loadImage("/floor3.png"));
        }
    }

    /**
     * Must be called before loadLevel. Maps that are already built keep their bounds, because
     * setViewBounds passes these ints by value when the map is built.
     */
    public static void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * These three getters return null until their loadTiles step has run; floorTile and
     * switchImage have no getter.
     */
    public static Tile getGoalTile() {
        return goalTile;
    }

    public static Tile getLightFloorTile() {
        return lightFloorTile;
    }

    public static Tile getFloor3Tile() {
        return floor3Tile;
    }

    /**
     * Every builder calls this right after creating its map. The view starts at x 0, y 10 and
     * spans the stored screen width and height.
     */
    private static void setViewBounds(SpriteMap map) {
        map.setBounds(0, 10, screenWidth, screenHeight);
    }

    /**
     * Adds the tile to each cell from (fromX, fromY) to (toX, toY), with both corners inclusive,
     * row by row. For example, (0,0,4,4) adds 25 sprites and (3,10,3,10) adds one. If a from value
     * is larger than its to value, nothing is added. The same Tile object goes into each cell, and
     * whether a cell already holds a sprite is left to addSprite.
     */
    private static void fillArea(SpriteMap map, int fromX, int fromY, int toX, int toY, Tile tile) {
        for (int y = fromY; y <= toY; y++) {
            for (int x = fromX; x <= toX; x++) {
                map.addSprite(x, y, tile);
            }
        }
    }

    /**
     * Makes a new PlayerBlock for cell (tileX, tileY) and gives it to GameHolder.setPlayer.
     * centerOn runs before cellToPoint, so the pixel point is taken after the map has been
     * centered on that cell. That point is stored in the position field and also passed to
     * setPosition, while spawn gets the cell coordinates.
     */
    private static void placePlayer(SpriteMap map, int tileX, int tileY) {
        PlayerBlock player = new PlayerBlock();
        map.centerOn(tileX, tileY);
        Point position = map.cellToPoint(tileX, tileY);
        player.position = position;
        player.setPosition(position.x, position.y);
        player.spawn(tileX, tileY);
        GameHolder.setPlayer(player);
    }

    private static SpriteMap buildLevel1() {
        // A full 5 by 5 floor, with the player at (0,0) and the goal in the opposite corner (4,4).
        SpriteMap map = new SpriteMap(5, 5);
        setViewBounds(map);

        fillArea(map, 0, 0, 4, 4, floorTile);
        // The goal cell is already filled by fillArea, so it is swapped with replaceSprite (third
        // argument 0). Later levels whose goal cell is left empty use addSprite instead.
        map.replaceSprite(4, 4, 0, goalTile);

        placePlayer(map, 0, 0);
        return map;
    }

    private static SpriteMap buildLevel2() {
        // Arguments are columns then rows. In every level here, x stays below the first argument
        // and y below the second; in this level x reaches 5 and y reaches 10.
        SpriteMap map = new SpriteMap(6, 11);
        setViewBounds(map);

        // The nine rectangles chain into one path from the start (0,0) to the goal (3,10), each
        // touching the next. For example, (0,5)-(1,5) meets (2,5)-(5,6) at (1,5) and (2,5).
        fillArea(map, 0, 0, 0, 3, floorTile);
        fillArea(map, 1, 3, 2, 3, floorTile);
        fillArea(map, 3, 2, 5, 3, floorTile);
        fillArea(map, 3, 4, 3, 4, floorTile);
        fillArea(map, 2, 5, 5, 6, floorTile);
        fillArea(map, 0, 5, 1, 5, floorTile);
        fillArea(map, 0, 6, 0, 8, floorTile);
        fillArea(map, 1, 8, 2, 10, floorTile);
        fillArea(map, 3, 10, 3, 10, floorTile);
        map.replaceSprite(3, 10, 0, goalTile);

        placePlayer(map, 0, 0);
        return map;
    }

    private static SpriteMap buildLevel3() {
        // The player starts at (1,2) in the left 3 by 4 block; the goal (8,0) lies in the
        // (8,0)-(9,1) block, which touches the (4,2)-(9,3) strip at (8,1) and (8,2).
        SpriteMap map = new SpriteMap(10, 5);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 3, floorTile);
        fillArea(map, 3, 1, 4, 1, floorTile);
        fillArea(map, 4, 2, 9, 3, floorTile);
        fillArea(map, 8, 4, 9, 4, floorTile);
        fillArea(map, 8, 0, 9, 1, floorTile);
        fillArea(map, 7, 1, 7, 1, floorTile);
        map.replaceSprite(8, 0, 0, goalTile);

        placePlayer(map, 1, 2);
        return map;
    }

    private static SpriteMap buildLevel4() {
        SpriteMap map = new SpriteMap(10, 7);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 3, floorTile);
        // The goal is replaced inside the first block before the other fills, which all use x 3 or
        // more and so never reach (1,2); the player starts in the far block at (8,5).
        map.replaceSprite(1, 2, 0, goalTile);
        fillArea(map, 3, 1, 7, 1, floorTile);
        fillArea(map, 7, 2, 7, 3, floorTile);
        fillArea(map, 5, 4, 9, 6, floorTile);

        placePlayer(map, 8, 5);
        return map;
    }

    private static SpriteMap buildLevel5() {
        SpriteMap map = new SpriteMap(7, 9);
        setViewBounds(map);

        // Two 3 by 4 blocks at the top are split by column 3, whose only floor cell is (3,3); the
        // player starts at the bottom end (2,8) of the path.
        fillArea(map, 0, 0, 2, 3, floorTile);
        fillArea(map, 4, 0, 6, 3, floorTile);
        fillArea(map, 3, 3, 3, 3, floorTile);
        fillArea(map, 2, 4, 2, 5, floorTile);
        fillArea(map, 3, 5, 5, 5, floorTile);
        fillArea(map, 5, 6, 5, 8, floorTile);
        fillArea(map, 2, 8, 4, 8, floorTile);
        map.replaceSprite(4, 2, 0, goalTile);

        placePlayer(map, 2, 8);
        return map;
    }

    private static SpriteMap buildLevel6() {
        SpriteMap map = new SpriteMap(9, 6);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 3, floorTile);
        // The first use of lightFloorTile: a 3 by 2 strip from (3,1) to (5,2) links the start
        // block (0,0)-(2,3) to the goal block (6,2)-(8,5).
        fillArea(map, 3, 1, 5, 2, lightFloorTile);
        fillArea(map, 5, 3, 5, 3, floorTile);
        fillArea(map, 6, 2, 8, 5, floorTile);
        map.replaceSprite(7, 4, 0, goalTile);

        placePlayer(map, 1, 1);
        return map;
    }

    private static SpriteMap buildLevel7() {
        SpriteMap map = new SpriteMap(7, 8);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 3, floorTile);
        fillArea(map, 3, 2, 3, 2, floorTile);
        // Two light floor blocks, (4,2)-(5,7) and (2,5)-(3,6), lie between the start block and the
        // single goal cell (2,7), which is filled first and then replaced.
        fillArea(map, 4, 2, 5, 7, lightFloorTile);
        fillArea(map, 2, 5, 3, 6, lightFloorTile);
        fillArea(map, 6, 5, 6, 7, floorTile);
        fillArea(map, 2, 7, 2, 7, floorTile);
        map.replaceSprite(2, 7, 0, goalTile);

        placePlayer(map, 1, 1);
        return map;
    }

    private static SpriteMap buildLevel8() {
        SpriteMap map = new SpriteMap(13, 9);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 2, floorTile);
        fillArea(map, 1, 3, 2, 5, floorTile);
        fillArea(map, 0, 5, 0, 5, floorTile);
        // A light floor strip two columns wide, (3,0)-(4,5), runs beside the start block; the
        // player starts on the single cell (0,5) below it.
        fillArea(map, 3, 0, 4, 5, lightFloorTile);
        fillArea(map, 5, 5, 9, 5, floorTile);
        fillArea(map, 7, 6, 9, 8, floorTile);
        fillArea(map, 7, 2, 7, 4, floorTile);
        fillArea(map, 8, 2, 9, 2, floorTile);
        fillArea(map, 10, 0, 12, 3, floorTile);
        map.replaceSprite(11, 1, 0, goalTile);

        placePlayer(map, 0, 5);
        return map;
    }

    private static SpriteMap buildLevel9() {
        // The largest of the early maps at 14 by 13. The player starts at (8,6) inside the
        // (7,5)-(9,7) block, and the goal (7,10) is replaced inside the (6,10)-(8,12) block.
        SpriteMap map = new SpriteMap(14, 13);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 2, floorTile);
        fillArea(map, 11, 0, 13, 2, floorTile);
        fillArea(map, 5, 3, 8, 3, floorTile);
        fillArea(map, 3, 0, 10, 1, lightFloorTile);
        fillArea(map, 8, 4, 8, 4, floorTile);
        fillArea(map, 5, 4, 5, 6, floorTile);
        fillArea(map, 2, 6, 4, 6, floorTile);
        fillArea(map, 7, 5, 9, 7, floorTile);
        fillArea(map, 10, 6, 11, 6, floorTile);
        fillArea(map, 0, 3, 1, 9, lightFloorTile);
        fillArea(map, 12, 3, 13, 7, lightFloorTile);
        fillArea(map, 0, 10, 2, 12, floorTile);
        fillArea(map, 3, 9, 3, 11, floorTile);
        fillArea(map, 4, 9, 8, 9, floorTile);
        fillArea(map, 6, 10, 8, 12, floorTile);
        map.replaceSprite(7, 10, 0, goalTile);

        placePlayer(map, 8, 6);
        return map;
    }

    private static SpriteMap buildLevel10() {
        SpriteMap map = new SpriteMap(5, 8);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 0, floorTile);

        // These three single-cell fills give the same cells as one fillArea(map, 0, 1, 2, 1,
        // floorTile) call.
        fillArea(map, 0, 1, 0, 1, floorTile);
        fillArea(map, 1, 1, 1, 1, floorTile);
        fillArea(map, 2, 1, 2, 1, floorTile);

        fillArea(map, 0, 2, 2, 2, floorTile);
        fillArea(map, 0, 3, 2, 3, floorTile);
        // Row 4 gets no fill at all, so the cell (1,4) is named only by the switch region below.
        fillArea(map, 0, 5, 3, 5, floorTile);
        fillArea(map, 0, 6, 1, 6, floorTile);
        fillArea(map, 3, 6, 3, 6, floorTile);
        fillArea(map, 0, 7, 3, 7, floorTile);

        // The switch sits on (3,2), just past the 0 to 2 span filled in row 2, and its one region
        // is the single cell (1,4) in the empty row 4.
        TileFlipper flipper = new TileFlipper(switchImage, floorTile, map);
        flipper.addRegion(1, 4, 1, 4);
        map.addSprite(3, 2, flipper);
        // Row 6 is filled only at 0 to 1 and 3, so the goal cell (2,6) is empty and is added
        // rather than replaced.
        map.addSprite(2, 6, goalTile);

        placePlayer(map, 1, 1);
        return map;
    }

    private static SpriteMap buildLevel11() {
        SpriteMap map = new SpriteMap(8, 11);
        setViewBounds(map);

        // Only column 0, rows 0 to 2, is plain floor; the rest of the level is switch cells and
        // the cells named in their regions.
        fillArea(map, 0, 0, 0, 2, floorTile);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        flipper1.addRegion(1, 2, 3, 5);
        map.addSprite(0, 3, flipper1);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        // addRegion is called once per rectangle, so flipper2 holds three regions.
        flipper2.addRegion(2, 7, 2, 9);
        flipper2.addRegion(3, 9, 3, 9);
        flipper2.addRegion(4, 8, 7, 10);
        map.addSprite(2, 6, flipper2);

        TileFlipper flipper3 = new TileFlipper(switchImage, floorTile, map);
        // flipper3 and flipper4 are added to the map before their regions are set, unlike flipper1
        // and flipper2; this level uses both orders.
        map.addSprite(6, 7, flipper3);
        flipper3.addRegion(6, 5, 6, 6);
        flipper3.addRegion(5, 1, 7, 4);

        TileFlipper flipper4 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(5, 0, flipper4);
        flipper4.addRegion(3, 0, 4, 0);
        // Only column 0 is filled in row 0, so the goal (2,0) goes into an empty cell.
        map.addSprite(2, 0, goalTile);

        placePlayer(map, 0, 0);
        return map;
    }

    private static SpriteMap buildLevel12() {
        SpriteMap map = new SpriteMap(10, 11);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 0, floorTile);
        fillArea(map, 4, 0, 7, 0, floorTile);

        fillArea(map, 0, 1, 0, 1, floorTile);
        fillArea(map, 1, 1, 2, 1, floorTile);
        fillArea(map, 4, 1, 4, 1, floorTile);
        fillArea(map, 6, 1, 7, 1, floorTile);

        fillArea(map, 0, 2, 2, 2, floorTile);
        fillArea(map, 4, 2, 7, 2, floorTile);

        fillArea(map, 0, 3, 0, 3, floorTile);
        fillArea(map, 6, 3, 6, 3, floorTile);

        // Rows 4 and 5, at x 0 to 2, are light floor directly above the switch at (2,6).
        fillArea(map, 0, 4, 2, 4, lightFloorTile);
        fillArea(map, 6, 4, 6, 4, floorTile);

        fillArea(map, 0, 5, 2, 5, lightFloorTile);
        fillArea(map, 6, 5, 6, 5, floorTile);

        fillArea(map, 6, 7, 8, 7, floorTile);
        fillArea(map, 6, 8, 8, 8, floorTile);

        fillArea(map, 3, 9, 4, 9, lightFloorTile);
        fillArea(map, 5, 9, 8, 9, floorTile);
        fillArea(map, 3, 10, 4, 10, floorTile);
        fillArea(map, 6, 10, 8, 10, floorTile);

        // The only difference from flipper2 is the second constructor argument: this switch gets
        // lightFloorTile and flipper2 gets floorTile.
        TileFlipper flipper1 = new TileFlipper(switchImage, lightFloorTile, map);
        map.addSprite(2, 6, flipper1);
        flipper1.addRegion(3, 4, 5, 5);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(5, 1, flipper2);
        flipper2.addRegion(8, 0, 9, 0);
        flipper2.addRegion(9, 1, 9, 8);

        // Row 10 is filled only at 3 to 4 and 6 to 8, so (2,10) is an empty cell.
        map.addSprite(2, 10, goalTile);

        placePlayer(map, 0, 1);
        return map;
    }

    private static SpriteMap buildLevel13() {
        SpriteMap map = new SpriteMap(9, 6);
        setViewBounds(map);

        fillArea(map, 0, 0, 0, 0, floorTile);
        fillArea(map, 1, 0, 1, 0, floorTile);
        fillArea(map, 2, 0, 3, 0, floorTile);

        fillArea(map, 0, 1, 0, 1, floorTile);
        fillArea(map, 3, 1, 3, 1, floorTile);

        fillArea(map, 0, 2, 0, 2, floorTile);
        fillArea(map, 3, 2, 3, 2, floorTile);
        fillArea(map, 6, 2, 8, 2, floorTile);

        fillArea(map, 0, 3, 3, 3, floorTile);
        fillArea(map, 6, 3, 6, 3, floorTile);
        fillArea(map, 8, 3, 8, 3, floorTile);

        fillArea(map, 2, 4, 2, 4, floorTile);
        fillArea(map, 6, 4, 6, 4, floorTile);
        fillArea(map, 8, 4, 8, 4, floorTile);

        fillArea(map, 2, 5, 8, 5, floorTile);
        map.addSprite(7, 1, goalTile);

        // From this level through level 15 the player is placed before the switches are added,
        // while the other levels place it last.
        placePlayer(map, 1, 0);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(4, 0, flipper1);
        // Region (1,1)-(2,2) lies in the gap between the filled columns 0 and 3 of rows 1 and 2.
        flipper1.addRegion(1, 1, 2, 2);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(5, 2, flipper2);
        // Rows 3 and 4 are filled only at x 6 and 8 on this side, leaving x 7 empty for this
        // region.
        flipper2.addRegion(7, 3, 7, 4);

        return map;
    }

    private static SpriteMap buildLevel14() {
        SpriteMap map = new SpriteMap(13, 9);
        setViewBounds(map);

        fillArea(map, 0, 0, 3, 0, floorTile);
        fillArea(map, 6, 0, 9, 0, floorTile);

        fillArea(map, 0, 1, 1, 1, floorTile);
        fillArea(map, 2, 1, 2, 1, floorTile);
        fillArea(map, 3, 1, 3, 1, floorTile);
        fillArea(map, 6, 1, 9, 1, floorTile);

        fillArea(map, 0, 2, 3, 2, floorTile);
        fillArea(map, 6, 2, 9, 2, floorTile);

        fillArea(map, 1, 3, 1, 3, floorTile);
        fillArea(map, 9, 3, 11, 3, lightFloorTile);

        fillArea(map, 1, 4, 1, 4, floorTile);
        fillArea(map, 9, 4, 11, 4, lightFloorTile);

        fillArea(map, 1, 5, 1, 5, lightFloorTile);
        fillArea(map, 11, 5, 11, 5, floorTile);

        fillArea(map, 1, 6, 1, 6, lightFloorTile);
        fillArea(map, 5, 6, 6, 6, floorTile);
        fillArea(map, 9, 6, 12, 6, floorTile);
        fillArea(map, 9, 7, 12, 7, floorTile);
        fillArea(map, 8, 8, 12, 8, floorTile);
        // Row 8 is filled only from 8 to 12, so the goal (7,8) sits just left of that span.
        map.addSprite(7, 8, goalTile);

        placePlayer(map, 2, 1);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(1, 7, flipper1);
        flipper1.addRegion(2, 5, 4, 7);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(7, 6, flipper2);
        // flipper2 holds two regions, (2,4)-(4,4) and (6,3)-(6,5).
        flipper2.addRegion(2, 4, 4, 4);
        flipper2.addRegion(6, 3, 6, 5);

        return map;
    }

    private static SpriteMap buildLevel15() {
        SpriteMap map = new SpriteMap(10, 10);
        setViewBounds(map);

        fillArea(map, 0, 0, 5, 0, floorTile);
        fillArea(map, 7, 0, 8, 0, floorTile);

        fillArea(map, 0, 1, 0, 1, floorTile);
        fillArea(map, 2, 1, 2, 1, floorTile);
        fillArea(map, 3, 1, 5, 1, floorTile);
        fillArea(map, 7, 1, 9, 1, floorTile);

        fillArea(map, 0, 2, 0, 2, floorTile);
        fillArea(map, 2, 2, 4, 2, floorTile);
        fillArea(map, 7, 2, 9, 2, floorTile);

        fillArea(map, 7, 3, 7, 3, floorTile);

        fillArea(map, 2, 4, 4, 4, floorTile);
        fillArea(map, 7, 4, 7, 4, floorTile);

        fillArea(map, 0, 5, 0, 5, floorTile);
        fillArea(map, 2, 5, 4, 5, floorTile);
        fillArea(map, 6, 5, 9, 5, floorTile);

        fillArea(map, 0, 6, 4, 6, floorTile);
        fillArea(map, 6, 6, 9, 6, floorTile);

        fillArea(map, 3, 7, 4, 7, lightFloorTile);
        fillArea(map, 6, 7, 9, 7, floorTile);

        fillArea(map, 3, 8, 4, 8, lightFloorTile);
        fillArea(map, 8, 8, 8, 8, floorTile);

        fillArea(map, 3, 9, 4, 9, floorTile);
        fillArea(map, 6, 9, 8, 9, floorTile);
        // Row 0 is filled at 0 to 5 and 7 to 8, so the goal (9,0) goes into an empty cell at the
        // right edge.
        map.addSprite(9, 0, goalTile);

        placePlayer(map, 2, 1);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(5, 2, flipper1);
        flipper1.addRegion(0, 3, 0, 4);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(2, 7, flipper2);
        // The single-cell region (5,9) is the gap in row 9 between the 3 to 4 and 6 to 8 spans.
        flipper2.addRegion(5, 9, 5, 9);

        return map;
    }

    private static SpriteMap buildLevel16() {
        // This level has no switches, only plain, light and goal tiles; the goal (2,7) fills the
        // gap between (0,7)-(1,7) and (3,7).
        SpriteMap map = new SpriteMap(12, 9);
        setViewBounds(map);

        fillArea(map, 4, 0, 6, 0, floorTile);

        fillArea(map, 0, 1, 2, 1, floorTile);
        fillArea(map, 4, 1, 11, 1, floorTile);

        fillArea(map, 0, 2, 0, 2, floorTile);
        fillArea(map, 1, 2, 1, 2, floorTile);
        fillArea(map, 2, 2, 2, 2, floorTile);
        fillArea(map, 6, 2, 6, 2, floorTile);
        fillArea(map, 8, 2, 11, 2, floorTile);

        fillArea(map, 0, 3, 3, 3, floorTile);
        fillArea(map, 4, 3, 5, 3, lightFloorTile);
        fillArea(map, 6, 3, 6, 3, floorTile);
        fillArea(map, 8, 3, 11, 3, floorTile);

        fillArea(map, 0, 4, 2, 4, floorTile);
        fillArea(map, 10, 4, 11, 4, lightFloorTile);

        fillArea(map, 5, 5, 8, 5, floorTile);
        fillArea(map, 10, 5, 11, 5, lightFloorTile);

        fillArea(map, 0, 6, 3, 6, floorTile);
        fillArea(map, 5, 6, 5, 6, floorTile);
        fillArea(map, 8, 6, 8, 6, lightFloorTile);
        fillArea(map, 9, 6, 11, 6, floorTile);

        fillArea(map, 0, 7, 1, 7, floorTile);
        fillArea(map, 3, 7, 3, 7, floorTile);
        fillArea(map, 5, 7, 5, 7, floorTile);
        fillArea(map, 8, 7, 8, 7, lightFloorTile);
        fillArea(map, 9, 7, 11, 7, floorTile);

        fillArea(map, 0, 8, 5, 8, floorTile);
        fillArea(map, 9, 8, 11, 8, floorTile);
        map.addSprite(2, 7, goalTile);

        placePlayer(map, 1, 2);
        return map;
    }

    private static SpriteMap buildLevel17() {
        // Same layout as level 1, but the floor is floor3Tile; this is the first level to use it.
        SpriteMap map = new SpriteMap(5, 5);
        setViewBounds(map);

        fillArea(map, 0, 0, 4, 4, floor3Tile);
        map.replaceSprite(4, 4, 0, goalTile);

        placePlayer(map, 0, 0);
        return map;
    }

    private static SpriteMap buildLevel18() {
        SpriteMap map = new SpriteMap(8, 9);
        setViewBounds(map);

        fillArea(map, 0, 0, 2, 0, floor3Tile);
        fillArea(map, 5, 0, 7, 0, floorTile);
        fillArea(map, 0, 1, 2, 1, floor3Tile);
        fillArea(map, 5, 1, 5, 1, floorTile);
        fillArea(map, 7, 1, 7, 1, floorTile);
        fillArea(map, 0, 2, 2, 2, floor3Tile);
        fillArea(map, 3, 2, 4, 2, lightFloorTile);
        fillArea(map, 5, 2, 5, 2, floorTile);
        fillArea(map, 7, 2, 7, 2, floorTile);
        fillArea(map, 0, 3, 2, 3, floor3Tile);
        fillArea(map, 3, 3, 4, 3, lightFloorTile);
        fillArea(map, 5, 3, 7, 3, floorTile);
        fillArea(map, 7, 4, 7, 4, floor3Tile);
        fillArea(map, 0, 5, 2, 5, floorTile);
        fillArea(map, 7, 5, 7, 5, floor3Tile);
        fillArea(map, 0, 6, 2, 6, floorTile);
        fillArea(map, 3, 6, 7, 6, floor3Tile);
        fillArea(map, 0, 7, 2, 7, floorTile);
        fillArea(map, 0, 8, 2, 8, floorTile);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(3, 8, flipper1);
        flipper1.addRegion(1, 2, 1, 4);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(5, 4, flipper2);
        flipper2.addRegion(6, 1, 6, 2);

        // No goal is placed directly in this level. goalTile reaches the map only as the tile this
        // third switch is built with, and its region is the single cell (1,1), the player's start
        // cell, which is already filled with floor3Tile.
        TileFlipper flipper3 = new TileFlipper(switchImage, goalTile, map);
        map.addSprite(3, 5, flipper3);
        flipper3.addRegion(1, 1, 1, 1);

        placePlayer(map, 1, 1);
        return map;
    }

    private static SpriteMap buildLevel19() {
        SpriteMap map = new SpriteMap(7, 10);
        setViewBounds(map);

        fillArea(map, 4, 0, 6, 0, floor3Tile);
        fillArea(map, 4, 1, 4, 1, floorTile);
        fillArea(map, 5, 1, 5, 1, floorTile);
        fillArea(map, 6, 1, 6, 1, floor3Tile);
        fillArea(map, 1, 2, 3, 2, floor3Tile);
        fillArea(map, 4, 2, 5, 2, floorTile);
        fillArea(map, 6, 2, 6, 2, floor3Tile);
        fillArea(map, 1, 3, 1, 3, floor3Tile);
        fillArea(map, 4, 3, 5, 3, floorTile);
        fillArea(map, 6, 3, 6, 3, floor3Tile);
        fillArea(map, 1, 4, 1, 4, floor3Tile);
        fillArea(map, 4, 4, 6, 4, floor3Tile);
        fillArea(map, 1, 5, 1, 5, floor3Tile);
        fillArea(map, 1, 6, 1, 6, floor3Tile);
        fillArea(map, 0, 7, 0, 7, floor3Tile);
        fillArea(map, 1, 7, 4, 7, floorTile);
        fillArea(map, 0, 8, 0, 8, floor3Tile);
        fillArea(map, 1, 8, 3, 8, floorTile);
        fillArea(map, 0, 9, 3, 9, floor3Tile);
        map.addSprite(5, 7, goalTile);

        // The start (5,1) is a single floorTile cell beside the floor3Tile cells of rows 0 to 4.
        placePlayer(map, 5, 1);
        return map;
    }

    private static SpriteMap buildLevel20() {
        SpriteMap map = new SpriteMap(7, 10);
        setViewBounds(map);

        fillArea(map, 0, 0, 1, 0, floorTile);
        fillArea(map, 2, 0, 3, 0, lightFloorTile);
        fillArea(map, 4, 0, 6, 0, floor3Tile);

        fillArea(map, 0, 1, 2, 1, floorTile);
        fillArea(map, 5, 1, 6, 1, floor3Tile);

        fillArea(map, 1, 2, 2, 2, floorTile);
        fillArea(map, 4, 2, 4, 2, floorTile);
        fillArea(map, 5, 2, 6, 2, floor3Tile);

        fillArea(map, 1, 3, 1, 3, floorTile);
        fillArea(map, 2, 3, 2, 3, floorTile);
        fillArea(map, 4, 3, 4, 3, floorTile);

        fillArea(map, 4, 4, 4, 4, floorTile);

        fillArea(map, 3, 5, 6, 5, floorTile);

        fillArea(map, 3, 6, 3, 6, floorTile);
        fillArea(map, 4, 6, 5, 6, floor3Tile);
        fillArea(map, 6, 6, 6, 6, floorTile);

        fillArea(map, 3, 7, 3, 7, floorTile);
        fillArea(map, 4, 7, 5, 7, floor3Tile);
        fillArea(map, 6, 7, 6, 7, floorTile);

        fillArea(map, 0, 8, 1, 8, floorTile);
        fillArea(map, 4, 8, 6, 8, floorTile);

        fillArea(map, 0, 9, 1, 9, lightFloorTile);
        fillArea(map, 2, 9, 4, 9, floorTile);
        fillArea(map, 5, 9, 5, 9, floor3Tile);
        // Row 8 is filled at 0 to 1 and 4 to 6, so the goal (2,8) goes into the gap between them.
        map.addSprite(2, 8, goalTile);

        // The start (2,3) is the single floorTile cell filled on the line for (2,3) in row 3.
        placePlayer(map, 2, 3);
        return map;
    }

    private static SpriteMap buildLevel21() {
        SpriteMap map = new SpriteMap(14, 14);
        setViewBounds(map);

        fillArea(map, 0, 0, 3, 0, floorTile);
        fillArea(map, 6, 0, 9, 0, floorTile);

        fillArea(map, 0, 1, 0, 1, floorTile);
        fillArea(map, 1, 1, 1, 1, floorTile);
        fillArea(map, 2, 1, 3, 1, floorTile);
        fillArea(map, 6, 1, 9, 1, floorTile);

        fillArea(map, 0, 2, 3, 2, floorTile);
        fillArea(map, 6, 2, 9, 2, floorTile);

        fillArea(map, 0, 3, 0, 3, floor3Tile);
        fillArea(map, 6, 3, 7, 3, lightFloorTile);

        fillArea(map, 0, 4, 2, 4, floor3Tile);
        fillArea(map, 3, 4, 5, 4, floorTile);
        fillArea(map, 6, 4, 7, 4, lightFloorTile);
        fillArea(map, 9, 4, 12, 4, floor3Tile);

        fillArea(map, 3, 5, 5, 5, floorTile);
        fillArea(map, 6, 5, 7, 5, lightFloorTile);
        fillArea(map, 9, 5, 12, 5, floor3Tile);

        fillArea(map, 3, 6, 5, 6, floorTile);
        fillArea(map, 6, 6, 7, 6, lightFloorTile);
        fillArea(map, 9, 6, 12, 6, floor3Tile);

        fillArea(map, 9, 7, 12, 7, floor3Tile);
        fillArea(map, 12, 8, 12, 8, floorTile);

        fillArea(map, 0, 9, 1, 9, floor3Tile);
        fillArea(map, 3, 9, 5, 9, floor3Tile);
        fillArea(map, 6, 9, 12, 9, floorTile);

        fillArea(map, 0, 10, 5, 10, floor3Tile);
        fillArea(map, 6, 10, 9, 10, floorTile);

        fillArea(map, 6, 11, 9, 11, floorTile);
        fillArea(map, 4, 13, 6, 13, floorTile);
        map.addSprite(3, 13, goalTile);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(10, 1, flipper1);
        // flipper1 sits at (10,1), past row 1's 6 to 9 span. Its region (9,3) is empty, because
        // row 3 is filled only at 0 and 6 to 7.
        flipper1.addRegion(9, 3, 9, 3);

        TileFlipper flipper2 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(2, 9, flipper2);
        // flipper2 fills the gap at (2,9) between row 9's 0 to 1 and 3 to 5 spans. Its region
        // (6,12) is in row 12, which has no fills, between row 11's 6 to 9 span and (6,13).
        flipper2.addRegion(6, 12, 6, 12);

        placePlayer(map, 1, 1);
        return map;
    }

    private static SpriteMap buildLevel22() {
        SpriteMap map = new SpriteMap(14, 14);
        setViewBounds(map);

        fillArea(map, 9, 0, 13, 0, floor3Tile);

        fillArea(map, 9, 1, 13, 1, floor3Tile);

        fillArea(map, 2, 2, 2, 2, floorTile);
        fillArea(map, 4, 2, 7, 2, floor3Tile);
        fillArea(map, 9, 2, 11, 2, floor3Tile);
        fillArea(map, 12, 2, 12, 2, floorTile);
        fillArea(map, 13, 2, 13, 2, floor3Tile);

        fillArea(map, 1, 3, 4, 3, floorTile);
        fillArea(map, 5, 3, 6, 3, lightFloorTile);
        fillArea(map, 7, 3, 7, 3, floor3Tile);
        fillArea(map, 9, 3, 13, 3, floor3Tile);

        fillArea(map, 1, 4, 4, 4, floorTile);
        fillArea(map, 5, 4, 6, 4, lightFloorTile);
        fillArea(map, 7, 4, 7, 4, floor3Tile);
        fillArea(map, 10, 4, 10, 4, floor3Tile);

        fillArea(map, 1, 5, 4, 5, floorTile);
        fillArea(map, 7, 5, 10, 5, floor3Tile);

        fillArea(map, 1, 7, 3, 7, floor3Tile);
        fillArea(map, 1, 8, 3, 8, floor3Tile);

        fillArea(map, 1, 9, 6, 9, floor3Tile);
        fillArea(map, 12, 9, 12, 11, floor3Tile);

        fillArea(map, 1, 10, 3, 10, floor3Tile);
        fillArea(map, 6, 10, 8, 10, floor3Tile);
        fillArea(map, 6, 11, 11, 11, floor3Tile);
        fillArea(map, 6, 12, 8, 12, floor3Tile);
        fillArea(map, 6, 13, 8, 13, floor3Tile);
        // Row 8 is filled only at 1 to 3, so the goal (12,8) sits just above the floor3Tile column
        // (12,9)-(12,11).
        map.addSprite(12, 8, goalTile);

        TileFlipper flipper1 = new TileFlipper(switchImage, floorTile, map);
        map.addSprite(2, 1, flipper1);
        // The region (1,6) is in row 6, which has no fills, between the 1 to 4 span of row 5 and
        // the 1 to 3 span of row 7.
        flipper1.addRegion(1, 6, 1, 6);

        // The start (12,2) is the single floorTile cell among the floor3Tile cells of rows 0 to 3.
        placePlayer(map, 12, 2);
        return map;
    }

    private static SpriteMap buildLevel23() {
        SpriteMap map = new SpriteMap(11, 10);
        setViewBounds(map);

        fillArea(map, 5, 0, 10, 0, floor3Tile);
        fillArea(map, 1, 1, 1, 1, floorTile);
        fillArea(map, 5, 1, 10, 1, floor3Tile);
        fillArea(map, 1, 2, 1, 2, floorTile);
        fillArea(map, 5, 2, 10, 2, floor3Tile);
        fillArea(map, 1, 3, 1, 3, floorTile);
        fillArea(map, 5, 3, 10, 3, floor3Tile);

        fillArea(map, 0, 4, 3, 4, floorTile);
        fillArea(map, 7, 4, 10, 4, floor3Tile);

        fillArea(map, 0, 5, 5, 5, floorTile);
        fillArea(map, 6, 5, 7, 5, lightFloorTile);
        fillArea(map, 8, 5, 9, 5, floor3Tile);

        fillArea(map, 0, 6, 3, 6, floorTile);
        fillArea(map, 7, 6, 7, 6, lightFloorTile);

        fillArea(map, 6, 7, 9, 7, floorTile);

        fillArea(map, 6, 8, 7, 8, floorTile);
        fillArea(map, 8, 8, 8, 8, floorTile);
        fillArea(map, 9, 8, 9, 8, floorTile);
        fillArea(map, 6, 9, 9, 9, floorTile);
        // The goal (1,0) sits directly above the floorTile column (1,1)-(1,3).
        map.addSprite(1, 0, goalTile);

        placePlayer(map, 8, 8);
        return map;
    }

    private static SpriteMap buildLevel24() {
        SpriteMap map = new SpriteMap(10, 10);
        setViewBounds(map);

        fillArea(map, 5, 0, 8, 0, floorTile);

        fillArea(map, 0, 1, 3, 1, floorTile);
        fillArea(map, 5, 1, 8, 1, floorTile);

        fillArea(map, 0, 2, 1, 2, floorTile);
        fillArea(map, 2, 2, 2, 2, floorTile);
        fillArea(map, 3, 2, 3, 2, floorTile);
        fillArea(map, 4, 2, 5, 2, lightFloorTile);
        fillArea(map, 6, 2, 8, 2, floorTile);

        fillArea(map, 0, 3, 3, 3, floorTile);
        fillArea(map, 5, 3, 5, 3, lightFloorTile);

        fillArea(map, 5, 4, 9, 4, floorTile);

        fillArea(map, 1, 5, 2, 5, floor3Tile);
        fillArea(map, 7, 5, 9, 5, floorTile);

        fillArea(map, 0, 6, 2, 6, floor3Tile);
        fillArea(map, 4, 6, 9, 6, floorTile);

        fillArea(map, 0, 7, 2, 7, floor3Tile);
        fillArea(map, 4, 7, 4, 7, floorTile);

        fillArea(map, 0, 8, 3, 8, floor3Tile);
        fillArea(map, 4, 8, 4, 8, floorTile);

        fillArea(map, 0, 9, 4, 9, floor3Tile);
        // Row 5 is filled only at 1 to 2 and 7 to 9, so the goal (0,5) goes into an empty cell
        // beside (1,5) and above (0,6).
        map.addSprite(0, 5, goalTile);

        placePlayer(map, 2, 2);
        return map;
    }

    private static SpriteMap buildLevel25() {
        SpriteMap map = new SpriteMap(13, 13);
        setViewBounds(map);

        fillArea(map, 1, 0, 3, 0, floorTile);
        fillArea(map, 5, 0, 7, 0, floorTile);
        fillArea(map, 9, 0, 12, 0, floor3Tile);

        fillArea(map, 1, 1, 3, 1, floorTile);
        fillArea(map, 5, 1, 7, 1, floorTile);
        fillArea(map, 9, 1, 11, 1, floor3Tile);
        fillArea(map, 12, 1, 12, 1, floorTile);

        fillArea(map, 1, 2, 3, 2, floorTile);
        fillArea(map, 5, 2, 6, 2, floorTile);
        fillArea(map, 9, 2, 12, 2, floor3Tile);

        fillArea(map, 1, 3, 3, 3, floorTile);
        fillArea(map, 4, 3, 5, 3, lightFloorTile);
        fillArea(map, 6, 3, 7, 3, floorTile);
        fillArea(map, 9, 3, 12, 3, floor3Tile);

        fillArea(map, 2, 4, 2, 4, floorTile);
        fillArea(map, 5, 4, 5, 4, lightFloorTile);
        fillArea(map, 9, 4, 9, 4, lightFloorTile);

        fillArea(map, 2, 5, 2, 5, floorTile);
        fillArea(map, 4, 5, 7, 5, floor3Tile);
        fillArea(map, 8, 5, 9, 5, lightFloorTile);
        fillArea(map, 10, 5, 12, 5, floor3Tile);

        fillArea(map, 4, 6, 7, 6, floor3Tile);
        fillArea(map, 9, 6, 12, 6, floor3Tile);

        fillArea(map, 4, 7, 7, 7, floor3Tile);
        fillArea(map, 9, 7, 12, 7, floor3Tile);

        fillArea(map, 4, 8, 7, 8, floor3Tile);
        fillArea(map, 9, 8, 12, 8, floor3Tile);

        fillArea(map, 2, 9, 2, 9, floorTile);

        fillArea(map, 1, 10, 3, 10, floorTile);
        fillArea(map, 7, 10, 10, 10, floorTile);

        fillArea(map, 1, 11, 3, 11, floorTile);
        fillArea(map, 4, 11, 5, 11, lightFloorTile);
        fillArea(map, 6, 11, 10, 11, floorTile);

        fillArea(map, 1, 12, 3, 12, floorTile);
        fillArea(map, 7, 12, 10, 12, floorTile);
        map.addSprite(11, 11, goalTile);

        TileFlipper flipper1 = new TileFlipper(switchImage, lightFloorTile, map);
        map.addSprite(7, 2, flipper1);
        // The switch at (7,2) is an empty cell, since row 2 is filled at 1 to 3, 5 to 6 and 9 to
        // 12. If its four numbers are read like fillArea corners, the region covers columns 0 to 1
        // of rows 5 to 9, where no fill above reaches.
        flipper1.addRegion(0, 5, 1, 9);

        // The start (12,1) is the single floorTile cell at the end of row 1, after the floor3Tile
        // span 9 to 11.
        placePlayer(map, 12, 1);
        return map;
    }
}
