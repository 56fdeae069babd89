package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SceneManager 
{
    private static SceneManager instance = null;

    private Vector stack;
    private Screen incoming, current;
    // operation codes: 1 = push, 2 = pop, 3 = replace
    private short pendingOp;
    private Vector sceneQueue, opQueue;
    private GameScreen canvas; 

    private SceneManager(GameScreen canvas) 
    {
        sceneQueue = new Vector();
        opQueue = new Vector();
        stack = new Vector();
        
		this.incoming = null;
		this.current = null;
		this.pendingOp = 0;
		this.canvas = canvas;
    }

    public static synchronized void init(GameScreen canvas) 
    {
        if (instance == null) instance = new SceneManager(canvas);
    }

    public static SceneManager getInstance() 
    { 
    	return instance; 
    }

    public final void push(Screen newScreen) 
    {
       sceneQueue.addElement(newScreen);
       opQueue.addElement(new Integer(1));
       
       incoming = newScreen;        
       incoming.owner = this.canvas;
       this.pendingOp = 1;
    }

    public final void pop() 
    {
    	// Queue up a pop operation
       pendingOp = 2;
       opQueue.addElement(new Integer(2));
    }

    public final void replace(Screen newScreen) 
    {       
       sceneQueue.addElement(newScreen);
       opQueue.addElement(new Integer(3));
       
       incoming = newScreen;        
       incoming.owner = this.canvas;
       
       this.pendingOp = 3;      
    }

    public final void render(Graphics g)
    {
    	while (!opQueue.isEmpty())
    	{
    		pendingOp = 0;
    		if (!opQueue.isEmpty())
    		{
    			pendingOp = ((Integer)opQueue.elementAt(0)).shortValue();
    			opQueue.removeElementAt(0);
    		
    			if (pendingOp != 2)
    			{
    				incoming = (Screen)sceneQueue.elementAt(0);
    				sceneQueue.removeElementAt(0);
    			}
    		}
    		
	    	if (pendingOp == 3)
	    	{
	    		//unload the top item
			  	if (current != null) current.unload();
			  	//replace with the new Screen
	    		stack.setElementAt(incoming, stack.size() - 1);
	    		//reference the new current Screen
	    		current = incoming;
	    		// load the new current Screen
	    		current.load();
	    		pendingOp = 0;
	    		continue;
	    	}
	    	
	    	if (pendingOp == 2)
	  	  	{
	  			//unload the top item
		  	  	if (current != null)
			  	{
		  			current.unload();
		  			//remove the top item
		  			stack.removeElementAt(stack.size() - 1);
		  			//reference the new current Screen
		  			current = null;
		  			if (stack.size() != 0) 
		  				current = (Screen)stack.elementAt(stack.size() - 1);
			  	}
		  	  	pendingOp = 0;
	  	    	continue;
	  		}
	    	
	    	if (pendingOp == 1)
	    	{
	    		//reference the new current Screen
	    		current = incoming;
	    		// load the new current Screen
	    		current.load();
	    		// push the new Screen onto the stack
	    		stack.addElement(current);
	    		pendingOp = 0;
	    		continue;
	    	}
    	}
    	
    	//handle the current Screen's input (if it exists)
    	if (current != null) current.handleInput();
    	
    	//render screens from bottom to top!
	    for (int i = 0; i < stack.size() - 1; i++)
	    {
	    	Screen t = (Screen)stack.elementAt(i);
	    	t.update(false);
	    	t.paint(g, false);
	    }
	    
	    //draw the "current active" top Screen
	    if (current != null)
	    {
	    	current.update(true);
	    	current.paint(g, true);
	    }
    }
}
