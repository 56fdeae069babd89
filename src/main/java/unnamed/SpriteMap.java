package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds a Vector of Tiles per cell and draws them isometrically. Cells are indexed [row][column],
 * so x is the column and y the row throughout.
 */
public final class SpriteMap 
{

	// =========================================================|
	// Getters and setters                                          |
	// =========================================================|

	// =======================================================|
	public final void setBounds(int l, int t, int r, int b)
	// =======================================================|	
	{
		originX = l; originY = t;

		// Right and bottom are exclusive: setBounds(5, 5, 125, 165) gives a 120 by 160 view.
		viewWidth = r - l; viewHeight = b - t;
	}
	
	private int originX, originY, viewWidth, viewHeight;
	
	
	final public void centerOn(int col, int row) {
		int parallel = cellHeight * col;
		
	   // Uses the same projection as draw, so the cell lands at the view centre. With 8 by 4
	   // cells, col 3, row 1 and a width of 120, offsetX = 60 - 16 = 44, and the cell's x is 44 +
	   // 24 - 8 = 60.
	   offsetX = viewWidth / 2 - (col * cellWidth - row * cellWidth);
	   offsetY = viewHeight / 2 - (row * cellHeight + parallel);
	}

	final public void scroll(int byX, int byY) {
	   offsetX += byX;
	   offsetY += byY;
	}




	// =========================================================|
	// Constructor                                              |
	// =========================================================|
	
	public SpriteMap(int width, int height) 	{
		// Cells start null and get a Vector on the first addSprite; null counts as empty
		// everywhere.
		cells = new Vector[height][width];
	}
	
	// =========================================================|
	private Vector[][] cells;
	// =========================================================|
	
	private int offsetX = 20;
	private int offsetY = 20;
	private int savedClip[];

	// =========================================================|
	// Static Methods for setting global cell sizes             |
	// =========================================================|
	// cellWidth and cellHeight describe the isometric layout   |
	// =========================================================|
	private static int cellWidth = 8, cellHeight = 4;
	
	// =========================================================|
	public static void setCellSize(int width, int height)
	// =========================================================|  	
	{
		// Sizes are static, so they apply to every map, and offsets already set by centerOn are
		// not recomputed.
		cellWidth = width; cellHeight = height;
	}

	// =========================================================|
	// Private method for checking whether x,y coords are valid |
	//     returns false for out-of-bounds input                |
	// =========================================================|  	
	private boolean inBounds(int x, int y) 
	{
		if (x < 0) return false;
		if (y < 0) return false;
		// Reading cells[0] assumes the map has at least one row.
		if (x >= cells[0].length) return false;
		if (y >= cells.length) return false;
		
		return true;
	}

	// =========================================================|
	// Adds a sprite to the given cell.                         |
	// =========================================================|  
	public final void addSprite(int x, int y, Tile s) {
	  if (!inBounds(x,y)) return;
	  if (cells[y][x] == null) cells[y][x] = new Vector();
	  // Duplicates are allowed, so the same Tile can sit in a cell more than once.
	  cells[y][x].addElement(s);
	}

	// =========================================================|
	// Removes a sprite object from the given cell.             |
	// =========================================================|  
	public final void removeSprite(int x, int y, Tile s) {
	  if (!inBounds(x,y)) return;
	  if (cells[y][x] == null) return;
	  // Vector.removeElement drops only the first matching entry, so a tile added twice needs two
	  // removals.
	  cells[y][x].removeElement(s);
	}
	
	// =========================================================|
	// Retrieves a sprite in the given cell at the given index. |
	// Returns null if index is not less than the number of     |
	// sprites in the cell.                                     |
	// =========================================================|  
	public final Tile getSprite(int x, int y, int index) {
		if (!inBounds(x,y)) return null;
		if (cells[y][x] == null) return null;
		if (cells[y][x].size() <= index) return null;

		return (Tile)cells[y][x].elementAt(index);
	}
	
	// =========================================================|
	// Returns the number of sprites in the given cell.         |
	// =========================================================|  		
	public final int getCount(int x, int y) {
	  if (!inBounds(x,y)) return 0;
	  if (cells[y][x] == null) return 0;
	  
	  return cells[y][x].size();
	}
	
	// =========================================================|
	// Replaces a sprite at the given cell and index.           |
	// =========================================================|  		
	public final boolean replaceSprite(int x, int y, int index, Tile s) {
		if (!inBounds(x,y)) return false;
		if (cells[y][x] == null) return false;
		if (cells[y][x].size() <= index) return false;
		
		cells[y][x].setElementAt(s,index);
		return true;
	}
	
	
	// =========================================================|
	// Clears all sprites from the map                          |
	// =========================================================|  		
	public final void clear() 
	{
		int y;
		if ( (y=cells.length) == 0) return;
		int x_size=cells[0].length;

		for (int i = 0; i < y; i++) {
			for (int j = 0; j < x_size; j++) {
			  if(cells[i][j] == null) continue;
			  cells[i][j].removeAllElements();
			}
		}
	}

	// =========================================================|
	// Draw the current set of cells to the given canvas's      |
	//     graphics buffer.                                     |
	// =========================================================|  	
	final public void draw(Graphics g) {
		int y;
		if ( (y=cells.length) == 0) return;
		int x_size=cells[0].length;
		int parallel;

		// The clip array is reused between calls, and the caller's clip is restored after drawing.
		if (savedClip == null) savedClip = new int[4];
		savedClip[0] = g.getClipX();
		savedClip[1] = g.getClipY();
		savedClip[2] = g.getClipWidth();
		savedClip[3] = g.getClipHeight();

		g.setClip(originX,originY, viewWidth, viewHeight);
		// translate the coordinate system
		g.translate(originX,originY);
		
		// Rows are drawn before columns, and sprites in insertion order, so later entries are
		// painted over earlier ones.
		for (int i = 0; i < y; i++) {
		  // parallel grows by cellHeight for every column, empty ones included, so it always
		  // equals j * cellHeight as in cellToPoint.
		  parallel = 0;
		  for (int j = 0; j < x_size; j++) {
		    if(cells[i][j] == null) 
		    {
		    	parallel += cellHeight;
		    	continue;
		    }
		    
		    //draw every sprite in the cell
		    for (int k = 0; k < cells[i][j].size(); k++)
		    g.drawImage (
		    		((Tile)cells[i][j].elementAt(k)).image,
		    		offsetX + j * cellWidth - i * cellWidth,
		    		offsetY + i * cellHeight + parallel, 
		    		Graphics.BOTTOM | Graphics.HCENTER );
	
		    parallel += cellHeight;
		  }
		}
		
		// reverse the translation
		g.translate(-originX,-originY);
		g.setClip(savedClip[0],savedClip[1],savedClip[2],savedClip[3]);
	}
	
	// draws the map in the given range of cells, up to or from
	public final void drawFrom(Graphics g, int col, int row, boolean upTo) {
		// With upTo true, drawing runs from the first cell and stops before (col, row); with
		// false, it runs from (col, row) to the last cell.
		int x, y;
		if ( (y=cells.length) == 0) return;
		int x_size=cells[0].length;
		int parallel;
		int startX, startY;

		if (savedClip == null) savedClip = new int[4];
		savedClip[0] = g.getClipX();
		savedClip[1] = g.getClipY();
		savedClip[2] = g.getClipWidth();
		savedClip[3] = g.getClipHeight();
		
		// adjust range
		if (upTo) {
			// This return comes before setClip and translate, so nothing needs restoring.
			if (row < 0) return;
			if (col < 0) col = 0;
			// A column past the right edge moves the stop point to the start of the next row.
			if (col >= x_size) { col = 0; row++; }
		}
		
		g.setClip(originX,originY, viewWidth, viewHeight);
		// translate the coordinate system
		g.translate(originX,originY);

		startX = 0; startY = 0;
		if (!upTo)
		{
			startX = col; startY = row;
			
			if (startY < 0) { startX = 0; startY = 0; }
	        
	        if (startX < 0) startX = 0;
	        if (startX >= x_size) { startX = 0; startY++; }
	        
	        // The stop cell is set out of reach so that the whole rest of the map is drawn.
	        col = 999999999;
	        row = 999999999;
		}
		
		
		for (y = startY; y < cells.length; y++)
		for (x = startX; x < x_size; x++)
		{
		  parallel = x * cellHeight;
		  
		  // The translation and clip must be restored before this early return, just as at the
		  // end.
		  if (x == col && y == row) { 
			// reverse the translation
		    g.translate(-originX,-originY);
		    g.setClip(savedClip[0],savedClip[1],savedClip[2],savedClip[3]);
			return;
		  }
		  
		  if(cells[y][x] != null) 
		  {
		  //draw every sprite in the cell
		  for (int k = 0; k < cells[y][x].size(); k++)
		  g.drawImage (
		    ((Tile)cells[y][x].elementAt(k)).image,
		    offsetX + x * cellWidth - y * cellWidth,
		    offsetY + y * cellHeight + parallel, 
		    Graphics.BOTTOM | Graphics.HCENTER );
		  }
		  
		  // zero out the start column, 
		  // only first row starts in the middle
		  startX = 0;
		}
		
		
		// reverse the translation
		g.translate(-originX,-originY);
		g.setClip(savedClip[0],savedClip[1],savedClip[2],savedClip[3]);
	}

	// =========================================================|
	// Determines the pixel coordinates of the given cell       |
	// =========================================================|  		
	public final Point cellToPoint(int x, int y) 
	{
		Point p = new Point();
		
		int parallel = cellHeight * x;
		
		p.x = offsetX + x * cellWidth - y * cellWidth;
        p.y = offsetY + y * cellHeight + parallel; 
        
        // Adds the origin that draw applies through g.translate, so the result is in the caller's
        // coordinates rather than view-relative ones.
        p.x += originX;
        p.y += originY;
        
		return p;
	}

}
