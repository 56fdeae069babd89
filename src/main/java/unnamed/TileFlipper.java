/*
 * Switches one tile on and off across rectangular regions of a SpriteMap. Each call to flip walks
 * every region. On alternating calls it adds the tile to each covered cell, then removes it again.
 * The first call adds.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class TileFlipper extends Tile
{
	private SpriteMap grid;
	private Tile tile;
	private Vector regions = new Vector();
	private boolean phase = true; 

	public void flip()
	{
	  Region region;
      for (int i = 0; i < regions.size(); i++)
          {
          //add or remove the tile across the region
          region = (Region)regions.elementAt(i);
          // Bounds are inclusive. Left 2 and right 4 cover three columns. SpriteMap ignores cells
          // outside the map.
          for (int y = region.top; y <= region.bottom; y++)
             for (int x = region.left; x <= region.right; x++)
                 {
                 if (phase) grid.addSprite (x,y,tile);
			          else grid.removeSprite (x,y,tile);
                 }
          }
       // Toggled after all regions are processed, so the next flip undoes this one.
       phase = !phase;
	}
	 
	public void addRegion(int left, int top, int right, int bottom)
	{
	  Region r = new Region();
      r.left = left;
      r.right = right;
      r.top = top;
      r.bottom = bottom;
      regions.addElement(r);
	}
	
	public TileFlipper(Image image, Tile tile, SpriteMap grid)
	{
		super(image);
		this.tile = tile;
		this.grid = grid;
	}

}
