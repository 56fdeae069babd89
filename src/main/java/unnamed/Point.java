package unnamed;

/**
 * Simple point class.
 */
public final class Point {

    /**
     * Both coordinates are public, mutable and start at 0.
     */
    public int x = 0;
    public int y = 0;

}
