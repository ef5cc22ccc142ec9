/*
 * Defines four fixed compass directions, each with a unit x and y step (north is +y, east is +x)
 * and a cardinal id that also serves as its index into values() and into boolean arrays. The
 * constructor links each direction to its opposite while the constants are built, so opposite()
 * and toString() rely on class initialisation having finished.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;

public final class Dir extends GameData {
	
	private static final long serialVersionUID = 8947455979570394084L;
	
	//Helpful values using magnitudes
	public final byte xmag;
	public final byte ymag;
	public final byte cardinal;
	
	private Dir opposite;
	
	private static final byte northID = 0, southID = 1, eastID = 2, westID = 3;
	
	/**
	 * NORTH is built while SOUTH is still null, so it starts with no opposite. Building SOUTH next
	 * fills both sides in, and EAST and WEST pair up the same way, so this declaration order must
	 * stay.
	 */
	public static final Dir NORTH = new Dir(northID, (byte) 0, (byte) 1);
	public static final Dir SOUTH = new Dir(southID, (byte) 0, (byte) -1);
	public static final Dir EAST = new Dir(eastID, (byte) 1, (byte) 0);
	public static final Dir WEST = new Dir(westID, (byte) -1, (byte) 0);
	/**
	 * Order matches cardinal ids 0 to 3, so values()[d.cardinal] is d; values() hands out this
	 * same array.
	 */
	private static final Dir[] values = {NORTH, SOUTH, EAST, WEST};
	public static Dir[] values(){
		return values;
	}
	
	private Dir(byte cardinal, byte xmag, byte ymag){
		this.xmag = xmag; 
		this.ymag = ymag;
		this.cardinal = cardinal;
		
		switch(cardinal){
			case northID: opposite = SOUTH; if( SOUTH != null) SOUTH.opposite = this; break;
			case southID: opposite = NORTH; if( NORTH != null) NORTH.opposite = this; break;
			case eastID: opposite = WEST; if( WEST != null) WEST.opposite = this; break;
			case westID: opposite = EAST; if( EAST != null) EAST.opposite = this; break;
			default: opposite = null;
		}
		
	}
	
	
	
	public int getBooleanAryInd(){
		return this.cardinal;
	}
	
	
	//OPPOSITE
	public static Dir opposite(Dir d){
		return d.opposite;
	}
	
	
	@Override
	public String toString(){
		switch(cardinal){
			case northID: 
				return "NORTH: " + xmag + " " + ymag + " Opposite" + opposite.name(); 
			case southID: 
				return "SOUTH: " + xmag + " " + ymag + " Opposite" + opposite.name(); 
			case eastID: 
				return "EAST: " + xmag + " " + ymag + " Opposite" + opposite.name(); 
			case westID: 
				return "WEST: " + xmag + " " + ymag + " Opposite" + opposite.name(); 
		}
		return "DIRECTION WAS ????";
	}
	
	public static String getString(int i){
		switch(i){
			case northID: 
				return " N ";
			case southID: 
				return " S ";
			case eastID: 
				return " E ";
			case westID: 
				return " W ";
		}
		return "(????)";
	}
	
	
	public String name(){
		switch(cardinal){
			case northID: 
				return " NORTH ";
			case southID: 
				return " SOUTH ";
			case eastID: 
				return " EAST ";
			case westID: 
				return " WEST ";
		}
		
		return "(????)";
	}


	
	
}
