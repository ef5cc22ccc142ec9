/*
 * Holds one card's stats, artwork position and text as a serializable GameData record, using int
 * codes for card type, unit type, speed and cost type. Values are filled in through setters. The
 * String overloads of setCardType and setUnitType turn case-insensitive names into those codes.
 */
package era.libgdx.game.engine.cardgame;

import era.libgdx.game.engine.gamedata.characters.GameData;

public class CardData extends GameData{
	private static final long serialVersionUID = -3674015067695032468L;
	//hp power speed/class level frame artx arty
	public static final int ARTWORK_WIDTH = 64;
	public static final int ARTWORK_HEIGHT = 64;
	
	/**
	 * Sentinels stored by the constructor, so a card whose hp or power is never set reports these
	 * values rather than 0.
	 */
	public static final int NO_POW = -838833;
	public static final int NO_HP = -925883;
	private int frame;
	private int artworkx;
	private int artworky;
	private int hp;
	private int pow;
	private int speed;
	private int unitType;
	private int cardType;
	private int level;
	private int databaseId;
	private int cost;
	private int costType;
	private String description;
	private String name;
	
	public static final int SLOW = 0;
	public static final int NORMAL = 1;
	public static final int QUICK = 2;
	public static final int VERY_QUICK = 3;
	
	/**
	 * Bounds for unit codes. The named units below use codes 1 to 7, and 0 means no unit type.
	 */
	public static final int MIN_UNIT_TYPE = 1;
	public static final int MAX_UNIT_TYPE = 8;
	//Units
	public static final int ARCHER =2;
	public static final int SCOUT =1;
	public static final int SOLDIER =3;
	public static final int SORCERER= 4;
	public static final int SPIRIT = 5;
	public static final int GOLEM = 6;
	public static final int DRAGON = 7;
	public static final int NO_UNIT_TYPE = 0;
	
	public static final int GENERIC = 0;
	public static final int ABILITY = 1;
	public static final int UNIT = 2;
	
	public static final int SILVER = 0;
	public static final int MANA = 1;
	public static final int FOOD = 2;
	
	/**
	 * Names that setCardType(String) accepts in any letter case; for example, "unit" maps to UNIT
	 * (2).
	 */
	public static final String STR_ABILITY = "ABILITY";
	public static final String STR_UNIT = "UNIT";
	public static final String STR_GENERIC = "GENERIC";
		
	public static final String STR_NONE = "NONE";
	public static final String STR_ARCHER = "ARCHER";
	public static final String STR_SCOUT =  "SCOUT";
	public static final String STR_SOLDIER = "SOLDIER";
	public static final String STR_SORCERER = "SORCERER";
	public static final String STR_SPIRIT = "SPIRIT";
	public static final String STR_GOLEM = "GOLEM";
	public static final String STR_DRAGON = "DRAGON";
	
	
	
	public CardData() {
		this.hp = CardData.NO_HP;
		this.pow = CardData.NO_POW;
	}
	//Convert string to appropriate enum card type for user readability
	public void setCardType(String stringType) {
		if (stringType.equalsIgnoreCase(CardData.STR_ABILITY)) {
			this.setCardType(CardData.ABILITY);
		} else if (stringType.equalsIgnoreCase(CardData.STR_UNIT)) {
			this.setCardType(CardData.UNIT);
		} else if (stringType.equalsIgnoreCase(CardData.STR_GENERIC)) {
			this.setCardType(CardData.GENERIC);
		}
	}
	
	/**
	 * Maps a name to its unit code; for example, "Golem" becomes 6 and "none" becomes 0. Unmatched
	 * names leave unitType as it was, and a null argument throws.
	 */
	public void setUnitType(String stringType) {
		if (stringType.equalsIgnoreCase(CardData.STR_NONE)) {
			this.setUnitType(CardData.NO_UNIT_TYPE);
		} else if (stringType.equalsIgnoreCase(CardData.STR_ARCHER)) {
			this.setUnitType(CardData.ARCHER);
		} else if (stringType.equalsIgnoreCase(CardData.STR_SCOUT)) {
			this.setUnitType(CardData.SCOUT);
		} else if (stringType.equalsIgnoreCase(CardData.STR_SOLDIER)) {
			this.setUnitType(CardData.SOLDIER);
		} else if (stringType.equalsIgnoreCase(CardData.STR_DRAGON)) {
			this.setUnitType(CardData.DRAGON);
		} else if (stringType.equalsIgnoreCase(CardData.STR_GOLEM)) {
			this.setUnitType(CardData.GOLEM);
		} else if (stringType.equalsIgnoreCase(CardData.STR_SPIRIT)) {
			this.setUnitType(CardData.SPIRIT);
		} else if (stringType.equalsIgnoreCase(CardData.STR_SORCERER)) {
			this.setUnitType(CardData.SORCERER);
		}
	}
	public void setFrame(int frame) {
		this.frame = frame;
	}
	public int getArtworkx() {
		return artworkx;
	}
	public void setArtworkx(int artworkx) {
		this.artworkx = artworkx;
	}
	public int getArtworky() {
		return artworky;
	}
	public void setArtworky(int artworky) {
		this.artworky = artworky;
	}
	public void setHp(int hp) {
		this.hp = hp;	
	}
	public void setPow(int pow) {
		this.pow = pow;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	/**
	 * Stores the code as given, with no check against MIN_UNIT_TYPE or MAX_UNIT_TYPE.
	 */
	public void setUnitType(int unitType) {
		this.unitType = unitType;
	}
	public void setCardType(int cardType) {
		this.cardType = cardType;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setDatabaseId(int databaseId) {
		this.databaseId = databaseId;
	}
	public void setCost(int cost) {
		this.cost = cost;
	}
	public void setCostType(int costType) {
		this.costType = costType;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
	public int getFrame() {
		return frame;
	}
	public int getHp() {
		return hp;
	}
	public int getPow() {
		return pow;
	}
	public int getSpeed() {
		return speed;
	}
	public int getUnitType() {
		return unitType;
	}
	public int getCardType() {
		return cardType;
	}
	public int getLevel() {
		return level;
	}
	public int getDatabaseId() {
		return databaseId;
	}

	public String getDescription() {
		return description;
	}



}
