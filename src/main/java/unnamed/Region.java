package unnamed;

public final class Region
{
	/**
	 * Package-private, so only classes in package unnamed can construct one.
	 */
	Region() {}
	
	/**
	 * Edges are unchecked; left may exceed right.
	 */
	public int left;
    public int top;
    public int right;
    public int bottom;
}
