package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Block moving on a cell grid. move changes state, cells and facing at once, and its pixel offset
 * is applied either at once or when the animation ends, depending on animPhase.
 */
public final class PlayerBlock
{
	private int boardX, boardY;		// world coordinates, lower point
	public int screenX, screenY;	// viewport coordinates
	public Point position;
	// ==============================================================================|
	// INSTANCE VARIABLES                                                            |
	// statically-defined animation constants and private animation vars             |
	// ==============================================================================|
	private int animPhase = 0;
	/**
	 * Each sequence has seven moving frames and then one rest frame between 42 and 44; paired
	 * sequences play the same seven frames in opposite order.
	 */
	private int[] seqStepRight = {0, 1, 2, 3, 4, 5, 6, 43};
	private int[] seqStepLeft = {6, 5, 4, 3, 2, 1, 0, 42};
	private int[] seqDropA = {14,15,16,17,18,19, 20, 44};
	private int[] seqDropB = {20,19,18,17,16,15, 14, 42};
	private int[] seqRiseA = {21,22,23,24,25,26, 27, 44};
	private int[] seqRiseB = {27,26,25,24,23,22, 21, 42};
	private int[] seqTurnA = {7,8,9,10,11,12,13, 43};
	private int[] seqTurnB = {13,12,11,10,9,8,7, 42};
	private int[] seqSlideA = {28,29,30,31,32,33,34, 44};
	private int[] seqSlideB = {34,33,32,31,30,29,28, 44};
	private int[] seqFallA = {35,36,37,38,39,40,41, 43};
	private int[] seqFallB = {41,40,39,38,37,36,35, 43};

	// ==============================================================================|
	// STATIC CLASS                                                                  |
	// Animations and instance drawing                                               |
	// ==============================================================================|
	private static Animation sprite;

	public PlayerBlock()
	{
		loadSprite();
	}

	/**
	 * The sprite is static and loaded once, so every PlayerBlock shares one Animation with its
	 * current frame and sequence.
	 */
	public static void loadSprite()
	{
	 if (sprite == null)
	 {
		 sprite = new Animation("/block.png", 64, 64);
		 sprite.frameDelay = 60;
	 }
	}
	
	public final void draw(Graphics g)
	{
		// Anchored bottom-centre, 24 pixels below boardY, inside a 64 by 64 frame.
		sprite.draw(g, boardX, boardY + 24, Graphics.BOTTOM | Graphics.HCENTER);
	}
	
	// ==============================================================================|
	// Instance methods                                                              |
	// ==============================================================================|
	public final void setPosition(int x, int y)
	{
		boardX = x;
		boardY = y;
		
		// Board and screen positions start equal; they only differ while a deferred move is still
		// animating.
		screenX = boardX;
        screenY = boardY; 
	}

	// ==============================================================================|
	// Movement: these methods simply change the facing and position of the player.  |
	// Collision detection happens in the maze representation.                       |
	// ==============================================================================|
	static private int STATE_FLAT = 0,
			   		   STATE_TILT = 1,
			   		   STATE_UPRIGHT = 2,
			   		   STATE_LYING = 3,
			   		   STATE_STANDING = 4;
	
	/**
	 * With orientation 2, anchorCol and anchorRow hold the second covered cell; going back to 1
	 * leaves them unchanged.
	 */
	public int orientation = 1,	//1 when the block covers one cell, 2 when it covers two
			   col = 0,
			   row = 0,
			   anchorCol = 0,
			   anchorRow = 0;
	
	private int state = STATE_FLAT;
	
	// Places the block flat on the given cell
	public final void spawn(int c, int r)
	{			
		col = c;
		row = r;
		
		state = STATE_FLAT;
		orientation = 1;
		
		// With no sequence set, the sprite shows rest frame 42; only cells and frame change here,
		// not the pixel position.
		sprite.setSequence(null);
		sprite.currentFrame = 42;
	}
	
	public final void update(int milliseconds)
	{
		sprite.advance(milliseconds);
		
    	//move at end of animation
    	if (sprite.isSequenceDone())
    	{
     	  // One cell step is 7 by 4 pixels: a column step is (+7, +4) and a row step is (-7, +4).
     	  // These phases started with only screenX and screenY moved, and the board catches up by
     	  // the same amount here.
     	  if (animPhase == 1)      //end step right
    	  {
    		boardX += 7; boardY += 4;
    	  }
    	  else if(animPhase == 3)  //midpoint rotation
    	  {
    		boardX -= 7 * 2; boardY += 4 * 2;
    	  }
    	  else if(animPhase == 6)  //midpoint rotation
    	  {
    		boardX += 7; boardY -= 4;
    	  }
    	  else if(animPhase == 8)  //end stand vertical
    	  {
    		boardX -= 7 * 2; boardY -= 4 * 2;
    	  }
    	  else if(animPhase == 10) //end slide anchor right
    	  {
    		boardX += 7; boardY += 4;
    	  }
    	  else if(animPhase == 12)  // anchor jumped over
    	  {
    		boardX -= 7; boardY += 4;
    	  }
    	  
     	  // Phases that moved the board when they started (2, 5, 7, 9, 11 and 13 to 17) only need
     	  // resetting here.
     	  animPhase = 0;
    	}
	}
	
	/**
	 * Ignores input until the current animation ends, and ignores any n other than 2, 4, 6 or 8.
	 * Every state has a branch in each direction.
	 */
	public final void move(int n)
	{
		// prevent any movement while sprite is animating
		if (animPhase != 0) return;
		
		// refer to numpad orientation for n: 8 = UP, 6 = RIGHT, 2 = DOWN, 4 = LEFT
		if (n == 2)
		{
			//drop from upright FX
		  	if (state == STATE_UPRIGHT)
		  	{
		  		state = STATE_FLAT;
		  		
		  		//update the cell coords
		  		row--;
		  		//update the facings
		  		orientation = 1;
		  		//update and play the animation
		  		sprite.setSequence(seqDropB);
		  		// The board shifts immediately here, so update adds nothing for phase 5.
		  		animPhase = 5;
				//graphical offset
		  		boardX += 7 * 2; boardY -= 4 * 2;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		  	else if(state == STATE_FLAT)
		  	{
		  		state = STATE_TILT;

		  		row--;
		  		anchorCol = col;
		  		anchorRow = row - 1;
		  		
		  		orientation = 2;
		  		
		  		sprite.setSequence(seqRiseA);
		  		// Deferred: only the screen position moves now, and phase 6 in update moves the
		  		// board by the same 7, -4.
		  		animPhase = 6;
		  		
				//skip the drop
		  		screenX += 7; screenY -= 4;
		  		return;
		  	}
		  	else if(state == STATE_LYING || state == STATE_STANDING)
		  	{
		  			//update the cell coords
		  			row--; anchorRow--;
		  			
		  			animPhase = 13;
		  			sprite.setSequence(seqFallB);
		  			boardX += 7; boardY -= 4;
		  			
		  			screenX = boardX;
		  			screenY = boardY;
		  			
		  			return;
		  	}
		  	else if(state == STATE_TILT)
		  	{
		  		//drop from tilted position
		  		state = STATE_FLAT;
		  		
		  		//update the cell coords
		  		row-=2; 
		  		//update the facings
		  		orientation = 1;
		  		//animation
		  		animPhase = 17;
		  		sprite.setSequence(seqDropB);
		  		//graphical offset
		  		boardX += 7 * 2; boardY -= 4 * 2;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		}
		else if (n == 8)
		{
		  	if(state == STATE_FLAT)
		  	{
		  		state = STATE_UPRIGHT;
		  			
		  		//update spatial vars
				row++; anchorCol = col; anchorRow = row + 1; 
    		  	//update facings
    		  	orientation = 2;
    		  		
    		  	sprite.setSequence(seqDropA);
    		  	// Deferred by two row steps; phase 3 applies the same -14, +8 to the board when
    		  	// the sequence ends.
    		  	animPhase = 3;
    		  	
    		  	//special graphics for 
    		  	//intermediate portion of animation
    		  	screenX -= 7 * 2; screenY += 4 * 2;
    		  	
    		  	return;
		  	}
		  	else if(state == STATE_TILT)
		  	{
		  		state = STATE_FLAT;
		  			
    		  	//update spatial vars
    		  	row += 1; 
    		  	//update facings
    		  	orientation = 1;
    		  		
    		  	sprite.setSequence(seqRiseB);
    		  	animPhase = 7;
    		  	
    		  	//special graphics
    		  	boardX -= 7; boardY += 4;
    		  	
    		  	screenX = boardX;
    		  	screenY = boardY;
    		  	
    		  	return;
		  	}
		  	else if(state == STATE_LYING || state == STATE_STANDING)
		  	{
		  		row++;
		  		anchorRow++;
		  			
		  		animPhase = 12;
		  		sprite.setSequence(seqFallA);
		  			
		  		screenX -= 7; screenY += 4;
		  		
		  		return;
		  	}
		  	else if(state == STATE_UPRIGHT)
		  	{
		  		//standing up again from upright position
		  		state = STATE_FLAT;
		  		
		  		//update the cell coords
		  		row = anchorRow + 1;
		  		//update the facings
		  		orientation = 1;
		  		//update the animation
		  		animPhase = 16;
		  		sprite.setSequence(seqRiseB);
		  		//graphical offset
		  		boardX -= 7; boardY += 4;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		}
		else if (n == 4)
		{
			if(state == STATE_LYING)
		  	{
				state = STATE_FLAT;
				//update the spatial vars
				col--;
				//update facings
				orientation = 1;

		  		sprite.setSequence(seqStepLeft);
		  		animPhase = 2;
    		  	
		  		//offset, and we're done!
		  		boardX -= 7; boardY -= 4;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		  	else if(state == STATE_FLAT)
		  	{
		  		state = STATE_STANDING;
		  		
		  		//update spatial vars
		  		col --; 
		  		// The anchor is one more column to the left, and the doubled offset -14, -8
		  		// reaches the board through phase 8.
		  		anchorCol = col - 1; anchorRow = row;
		  		
		  		//update orientation
		  		orientation = 2;

		  		animPhase = 8;
		  		sprite.setSequence(seqTurnA);
		  		
		  		screenX -= 7 * 2; screenY -= 4 * 2;
		  		
		  		return;
		  	}
		  	else if (state == STATE_TILT || state == STATE_UPRIGHT)
		  	{
		  		// Sliding keeps the shape, so the cell and the anchor both move by one column.
		  		col--; anchorCol--;
		  			
		  		animPhase = 11;
		  		sprite.setSequence(seqSlideB);
		  			
		  		boardX -= 7; boardY -= 4;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		  	else if (state == STATE_STANDING)
		  	{
		  		state = STATE_FLAT;
		  		
		  		//update cell coords
		  		col -= 2;
		  		
		  		//update orientation
		  		orientation = 1;

		  		animPhase = 15;
		  		sprite.setSequence(seqStepLeft);
		  		
		  		boardX -= 7; boardY -= 4;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		}
		else if (n == 6)
		{
			if(state == STATE_FLAT)
		  	{
		  		state = STATE_LYING;
		  			
		  		//update the spatial vars
		  		col ++; anchorCol = col + 1; anchorRow = row;
		  		//update facings
		  		orientation = 2;
		  			
		  		sprite.setSequence(seqStepRight);
		  		animPhase = 1;
		  		
		  		// Deferred; phase 1 adds the same 7, 4 to the board.
		  		screenX += 7; screenY += 4;
		  		
		  		return;
		  	}
		  	else if(state == STATE_STANDING)
		  	{
		  		state = STATE_FLAT;
    		  	//update the spatial vars
    		  	col += 1;
    		  	//update facings
    		  	orientation = 1;

    		  	animPhase = 9;
    		  	sprite.setSequence(seqTurnB);
    		  	
    		  	boardX += 7 * 2; boardY += 4 * 2;
    		  	
    		  	screenX = boardX;
    		  	screenY = boardY;
    		  	
    		  	return;
		  	}
		  	else if (state == STATE_TILT || state == STATE_UPRIGHT)
		  	{
		  		col += 1; anchorCol++;
    		  		
    		  	animPhase = 10;
    		  	sprite.setSequence(seqSlideA);
    		  		
    		  	screenX += 7; screenY += 4;
    		  		
    		  	return;
		  	}
		  	else if (state == STATE_LYING)
		  	{
		  		// Lands on the cell past the anchor, which is two columns beyond the old col.
		  		state = STATE_FLAT;
		  		
		  		//update cell coords
		  		col = anchorCol + 1;
		  		//update orientation
		  		orientation = 1;

		  		sprite.setSequence(seqTurnB);
		  		animPhase = 14;
		  		
		  		boardX += 7 * 2; boardY += 4 * 2;
		  		
		  		screenX = boardX;
		  		screenY = boardY;
		  		
		  		return;
		  	}
		}
	}
	
	public final void translate(int dx, int dy)
	{
		this.boardX += dx;
		this.boardY += dy;
		
	    this.screenX += dx;
	    this.screenY += dy;
	}
	
	public final boolean isAnimating()
	{
		if (animPhase == 0) return false;
		return true;
	}
}
