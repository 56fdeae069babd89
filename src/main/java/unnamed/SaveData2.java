package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The SaveData2 class is a static way to get and set the progress the game has made, using a stream to store data.
 */
public final class SaveData2 {
	/**
	 * The level store name.
	 */
	private static String levelStoreName = "BL_Level";
	
	/**
	 * The flag store name.
	 */
	private static String flagStoreName = "BL_Reg";
	
	/**
	 * Loads the level from the record store.
	 * 
	 * @return The level.
	 */
	public static int loadLevel(){
		// The level to return.
		int level = LevelLoader.getLevelCount();
					
		// Opens the record store, or creates it if it does not already exist.
		if(SaveData.open(levelStoreName, true)){
			// If there are no records, then create one.
			if(SaveData.getRecordCount() == 0){
				// Start at the first level.
				level = 1;
				
				// Go ahead and close then.
				SaveData.close();
				
				// Now save the level.
				saveLevel(level);
			}
			else{
				try{
					// Gets the first record, which holds the level.
					DataInputStream input = SaveData.readRecord(1);
					level = input.readInt();
					input.close();
				
					// Closes the record store.
					SaveData.close();
				}
				catch(IOException ioe){
					// Print the stack trace.
					ioe.printStackTrace();
				}
			}
		}
		
		return level;
	}
	
	/**
	 * Save the level to the record store.
	 * 
	 * @param level The level to save.
	 */
	public static void saveLevel(int level){
		// Opens the record store, or creates it if it does not already exist.
		if(SaveData.open(levelStoreName, true)){
			// If there are no records, then create one.
			if(SaveData.getRecordCount() == 0){
				try{
					// The output stream.
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(bos);
					
					// Write the level to the byte stream.
					dos.writeInt(level);
					dos.flush();
					
					// Save the level.
					SaveData.addRecord(bos);
					
					// Close the data output stream and byte array output stream.
					dos.close();
					bos.close();
				
					// Closes the record store.
					SaveData.close();
				}
				catch(IOException ioe){
					// Print the stack trace.
					ioe.printStackTrace();	
				}
			}
			else{
				try{
					// The output stream.
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(bos);
					
					// Write the level to the byte stream.
					dos.writeInt(level);
					dos.flush();
					
					// Save the level.
					SaveData.writeRecord(bos, 1);
					
					// Close the data output stream and byte array output stream.
					dos.close();
					bos.close();
				
					// Closes the record store.
					SaveData.close();
				}
				catch(IOException ioe){
					// Print the stack trace.
					ioe.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Checks if the game is registered.
	 * 
	 * @return Whether or not the game is registered.
	 */
	public static boolean isRegistered(){
		boolean registered = false;
		
		// Opens the record store, or creates it if it does not already exist.
		if(SaveData.open(flagStoreName, true)){
			// If there are no records then the game is not registered.
			if(SaveData.getRecordCount() == 0){
				// The game is not registered.
				registered = false;
				
				// Closes the record store.
				SaveData.close();
			}
			else{
				// The game is registered.
				registered = true;
				
				// Closes the record store.
				SaveData.close();
			}
		}
		
		return registered;
	}
	
	/**
	 * Mark the game as registered.
	 */
	public static void markRegistered(){
		// Opens the record store, or creates it if it does not already exist.
		if(SaveData.open(flagStoreName, true)){
			// If there are no records then mark it as registered.
			if(SaveData.getRecordCount() == 0){
				try{
					// The output stream.
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(bos);
					
					// Write true to the byte stream.
					dos.writeBoolean(true);
					dos.flush();
					
					// Save the flag.
					SaveData.addRecord(bos);
					
					// Close the data output stream and byte array output stream.
					dos.close();
					bos.close();
				
					// Closes the record store.
					SaveData.close();
				}
				catch(IOException ioe){
					// Print the stack trace.
					ioe.printStackTrace();
				}
			}
		}
	}
}
