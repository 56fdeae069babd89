/*
 * A modal text screen that ends in a two-option choice. Text items are queued with addItem and
 * turned into word-wrapped lines of a PagedTextList in load. The two options are then appended
 * after those lines. Up and down move the cursor, but it can't go above the first option. Fire
 * pops the scene and tells the listener whether the first option was chosen. Items must be added
 * before load runs, because load discards the item vector afterwards.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class MenuScene extends Screen
{
	private PagedTextList menu;
	private Vector items;

	private String name, firstOption, secondOption; 
	private int firstOptionIndex = 0;
	public LoadingScreen listener;
	
	public MenuScene(String id, String firstOption, String secondOption)
	{
		this.items = new Vector();
		this.firstOption = firstOption;
		this.secondOption = secondOption;
		this.name = id;
	}
	
	public final void paint(Graphics g, boolean onTop)
	{
		// Draws nothing while another scene covers this one.
		if (!onTop) return;
		
		g.setColor(0);
		g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
		this.menu.paint(g);
	}
	
	public final void update(boolean onTop)
	{ 
	   //not used
	}
	
	public final void handleInput()
	{
		KeyInput.pollKeys(owner);
		
	    if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) 
	    {
	      // dismiss this message and return to previous scene
	   	  SceneManager.getInstance().pop();
	   	  //tell the listener whether the cursor is on the first option
	   	  if (this.menu.getCursor() == this.firstOptionIndex)
	   	  {
	   		  // pop only queues the removal, so the listener hears the choice before SceneManager
	   		  // applies the pop on its next render.
	   		  if (listener != null) listener.setSoundsRequested(true);
	   	  }
	   	  else 
	   	  {
	   		  if (listener != null) listener.setSoundsRequested(false);
	   	  }
	    }
	    else if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) 
	    {
	      // move cursor up, but not above the first option
	      this.menu.moveUp();
	      // Keeps the cursor off the text lines. For example, if the options sit at 5 and 6,
	      // moving up from 5 to 4 snaps the cursor back to 5.
	      if (this.menu.getCursor() < this.firstOptionIndex) this.menu.cursor = firstOptionIndex;
	    }
	    else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) 
	    {
	      // move cursor down
	      this.menu.moveDown();
	    }
	    
	    KeyInput.endFrame();
	}

	public final void load()
	{
	  this.menu = new PagedTextList(5, 5, this.owner.getWidth() - 5, this.owner.getHeight() - 5);
	  this.menu.wrapAround = false;
	  this.menu.showBackground = true;
	  this.menu.showBorder = true;
	  this.menu.alignment = 2;
	  this.menu.highlightSelected = true;
	  this.menu.drawHighlight = true;
  
	  // Add all items -- assume each will be word wrapped
	  for (int x = 0; x < this.items.size(); x++) 
	  {
	    String item = (String)this.items.elementAt(x);
	    this.menu.addWrappedItems(item);
	  }
	  
	  this.menu.addWrappedItems(null);
	  // The item count at this point is the index of firstOption. If the list holds 4 entries
	  // here, the options land at indexes 4 and 5.
	  this.firstOptionIndex = this.menu.getItemCount();
	  this.menu.addItem(this.firstOption);
	  this.menu.addItem(this.secondOption);
	  // Starts the selection on the first option, not on the text.
	  this.menu.cursor = firstOptionIndex;
	  
	  this.items.removeAllElements();
	  this.items = null;
	}

	public final void unload() 
	{
      this.menu = null;		
	}

 	public final void addItem(String item) 
	{
 		this.items.addElement(item);
	}
	
}
