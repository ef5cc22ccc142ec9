package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;

/**
 * An object stored in the gameMapList which specifies the arguments necessary to be supplied so that the
 * Loading manager can load the map from file and arguments correctly. There can
 * be many MapLoadingArguments that map to the same file position and to
 * different arguements. For example a chapel map. The ultimate use of
 * MapLoadingArguments is to abstract how the loading manager loads maps into
 * perhaps hollow rooms that can have safe room contents dynamically added
 * later, or else static room-parsed rooms.
 * 
 *         This class contains the parameter information required for loading
 *         and allocating maps
 */
public class MapLoadingArguments extends GameData{
	
	/**
	 * Keep this unchanged so previously serialized arguments still deserialize. Removing or
	 * retyping a field breaks that.
	 */
	private static final long serialVersionUID = -2212137998221162208L;
	
	private boolean needsRandomized;
	private int randWidthMax;
	private int randHeightMax;
	private int randWidthMin;
	private int randHeightMin;
	private float coldnessFactor;
	private String filepath;
	private boolean isCaveRoom;
	
	private int cavernRoomRowLenMin;
	private int cavernRoomRowLenMax;
	private int cavernRoomColLenMin;
	private int cavernRoomColLenMax;
	private int caveStyle = 236;
	private int caveDifficultyLevel;
	
	
	/**
	 * Set only by the longer constructor. The shorter one leaves false and 0.
	 */
	private boolean isUseBossRoom;
	private int bossRoomId;
	
	/**
	 * 
	 * @param filepath
	 * @param needsRandomized
	 * @param randWidthMax
	 * @param randHeightMax
	 * @param randWidthMin
	 * @param randHeightMin
	 * @param coldnessFactor If isCaveRoom, then this value should be a value between 0 and 10.
	 * @param isCaveRoom
	 * @param cavernRoomRowLenMin
	 * @param cavernRoomRowLenMax
	 * @param cavernRoomColLenMin
	 * @param cavernRoomColLenMax
	 * @param caveStyle
	 * @param caveDifficultyLevel
	 */
	public MapLoadingArguments(String filepath, boolean needsRandomized, int randWidthMax, int randHeightMax, 
			int randWidthMin, int randHeightMin, float coldnessFactor, boolean isCaveRoom,
			int cavernRoomRowLenMin, int cavernRoomRowLenMax, int cavernRoomColLenMin, int cavernRoomColLenMax, int caveStyle, int caveDifficultyLevel) {
		
		// Values are stored as given. No null check, range check or min/max ordering is enforced
		// anywhere in this class.
		this.filepath = filepath;
		this.needsRandomized = needsRandomized;
		this.randWidthMax = randWidthMax;
		this.randHeightMax = randHeightMax;
		this.randWidthMin = randWidthMin;
		this.randHeightMin = randHeightMin;
		this.coldnessFactor = coldnessFactor;
		
		this.isCaveRoom = isCaveRoom;
		this.caveStyle = caveStyle;
		this.caveDifficultyLevel = caveDifficultyLevel;

		this.cavernRoomRowLenMin = cavernRoomRowLenMin;
		this.cavernRoomRowLenMax = cavernRoomRowLenMax;
		this.cavernRoomColLenMin = cavernRoomColLenMin;
		this.cavernRoomColLenMax = cavernRoomColLenMax;
	}
	
	public MapLoadingArguments(String filepath, boolean needsRandomized, int randWidthMax, int randHeightMax, 
			int randWidthMin, int randHeightMin, float coldnessFactor, boolean isCaveRoom,
			int cavernRoomRowLenMin, int cavernRoomRowLenMax, int cavernRoomColLenMin, int cavernRoomColLenMax, int caveStyle, 
			int caveDifficultyLevel, boolean isUseBossRoom, int bossRoomId) {
	
		this(filepath, needsRandomized, randWidthMax, randHeightMax, randWidthMin, randHeightMin, coldnessFactor, isCaveRoom, cavernRoomRowLenMin, cavernRoomRowLenMax, cavernRoomColLenMin, cavernRoomColLenMax, caveStyle, caveDifficultyLevel);

		this.isUseBossRoom = isUseBossRoom;
		this.bossRoomId = bossRoomId;
		
		
	}

	/**
	 * MapLoader.loadMap reads this only when it creates a map in an empty slot, so later changes
	 * do not alter a map already loaded.
	 */
	public boolean isUseBossRoom() {
		return isUseBossRoom;
	}

	public void setUseBossRoom(boolean isUseBossRoom) {
		this.isUseBossRoom = isUseBossRoom;
	}

	public int getBossRoomId() {
		return bossRoomId;
	}

	public void setBossRoomId(int bossRoomId) {
		this.bossRoomId = bossRoomId;
	}

	public String getFilepath() {
		return filepath;
	}

	public boolean doesNeedRandomized() {
		return needsRandomized;
	}

	/**
	 * Has no effect if this is not a Random Room
	 * @param needsRandomized
	 */
	public void setNeedsRandomized(boolean needsRandomized) {
		this.needsRandomized = needsRandomized;
	}

	/**
	 * See {@link #setRandWidthMax(int)}
	 * @return
	 */
	public int getRandWidthMax() {
		return randWidthMax;
	}

	/**
	 * Should only be set if random room<br>
	 * Sets the maximum tile width of a randomly generated room<br>
	 * Must min < max and min >= 3
	 * @param randWidthMax
	 */
	public void setRandWidthMax(int randWidthMax) {
		this.randWidthMax = randWidthMax;
	}

	/**
	 * See {@link #setRandHeightMax(int)}
	 * @return
	 */
	public int getRandHeightMax() {
		return randHeightMax;
	}

	/**
	 * Should only be set if random room<br>
	 * Sets the maximum tile height of a randomly generated room<br>
	 * Must min < max and min >= 3
	 * @param randHeightMax
	 */
	public void setRandHeightMax(int randHeightMax) {
		this.randHeightMax = randHeightMax;
	}

	/**
	 * See {@link #setRandWidthMin(int)}
	 * @return
	 */
	public int getRandWidthMin() {
		return randWidthMin;
	}

	/**
	 * Should only be set if random room<br>
	 * Sets the minimum tile width of a randomly generated room<br>
	 * Must min < max and min >= 3
	 * @param randWidthMin
	 */
	public void setRandWidthMin(int randWidthMin) {
		// The setters do not enforce min < max or min >= 3. When changing both bounds, the pair
		// must satisfy the rule once both calls are done.
		this.randWidthMin = randWidthMin;
	}

	/**
	 * See {@link #setRandHeightMin(int)}
	 * @return
	 */
	public int getRandHeightMin() {
		return randHeightMin;
	}

	/**
	 * Should only be set if random room<br>
	 * Sets the minimum tile height of a randomly generated room<br>
	 * Must min < max and min >= 3
	 * @param randHeightMin
	 */
	public void setRandHeightMin(int randHeightMin) {
		this.randHeightMin = randHeightMin;
	}

	/**
	 * @return See {@link #setColdnessFactor(float)}.
	 */
	public float getColdnessFactor() {
		return coldnessFactor;
	}

	/**
	 * Should only be set if random room<br>
	 * Default is 0 which is standard temperature. The coldness factor may range from 1 to 2^(30) - 1, where the higher thenumber, the colder the room.
	 * For example, coldness factor = 1 indicates that the room is frozen, 2 indicates that the room is only cold, or whatever weather effects is connected
	 * with alvl 2 coldness.
	 * @param coldnessFactor
	 */
	public void setColdnessFactor(float coldnessFactor) {
		// No range is enforced here. The value is stored as given, and callers must keep any
		// bounds themselves.
		this.coldnessFactor = coldnessFactor;
	}	
	
	public boolean isCaveRoom() {
		return this.isCaveRoom;
	}
	public void setCaveRoom(boolean iscaveRoom) {
		this.isCaveRoom = iscaveRoom;
	}

	public int getCaveStyle() {
		return caveStyle;
	}

	public void setCaveStyle(int caveStyle) {
		// The style number is stored as given without any check.
		this.caveStyle = caveStyle;
	}

	public int getCaveDifficultyLevel() {
		return caveDifficultyLevel;
	}

	public void setCaveDifficultyLevel(int caveDifficultyLevel) {
		this.caveDifficultyLevel = caveDifficultyLevel;
	}

	public int getCavernRoomRowLenMin() {
		return cavernRoomRowLenMin;
	}
	/**
	 * The row and column bounds are stored without checking that min does not exceed max.
	 */
	public void setCavernRoomRowLenMin(int cavernsetRoomRowLen) {
		this.cavernRoomRowLenMin = cavernsetRoomRowLen;
	}
	public int getCavernRoomRowLenMax() {
		return cavernRoomRowLenMax;
	}
	public void setCavernRoomRowLenMax(int cavernRoomRowLenMax) {
		this.cavernRoomRowLenMax = cavernRoomRowLenMax;
	}
	public int getCavernRoomColLenMin() {
		return cavernRoomColLenMin;
	}
	public void setCavernRoomColLenMin(int cavernRoomColLen) {
		this.cavernRoomColLenMin = cavernRoomColLen;
	}
	public int getCavernRoomColLenMax() {
		return cavernRoomColLenMax;
	}
	public void setCavernRoomColLenMax(int cavernRoomColLenMax) {
		this.cavernRoomColLenMax = cavernRoomColLenMax;
	}

}
