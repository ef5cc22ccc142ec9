/*
 * Holds a style id, a style stat id and another stat id, each stat with a flat and a percent
 * modifier, exposed through plain getters and setters. Nothing in it applies the values, since
 * applyTic has an empty body.
 */
package era.libgdx.game.engine.gamedata.characters;

/*
 * could use for effects and skills
 */
class AttributeMod extends GameData
{

	private static final long serialVersionUID = 6007404732145779203L;

    private byte styleId;
    /**
     * Fields start at zero until set, so an unconfigured mod has ids of 0 and every modifier at 0.
     */
    private byte styleStatId,otherStatId;
    
    private float styleStatFlatMod, otherStatFlatMod;
    private float otherStatPercentMod;
    private float styleStatPercentMod;

    /**
     * Calling this each tick leaves the battler and the stored values unchanged.
     */
    public void applyTic(GameWorldBattler wbat,float delta)
    {
    	//does nothing.
    }


	public byte getStyleId() {
		return styleId;
	}

	public void setStyleId(byte styleId) {
		this.styleId = styleId;
	}

	public byte getStyleStatId() {
		return styleStatId;
	}

	public void setStyleStatId(byte styleStatId) {
		this.styleStatId = styleStatId;
	}

	public byte getOtherStatId() {
		return otherStatId;
	}

	public void setOtherStatId(byte otherStatId) {
		this.otherStatId = otherStatId;
	}

	public float getStyleStatPercentMod() {
		return styleStatPercentMod;
	}

	public void setStyleStatPercentMod(float styleStatPercentMod) {
		this.styleStatPercentMod = styleStatPercentMod;
	}

	public float getStyleStatFlatMod() {
		return styleStatFlatMod;
	}

	public void setStyleStatFlatMod(float styleStatFlatMod) {
		this.styleStatFlatMod = styleStatFlatMod;
	}

	public float getOtherStatFlatMod() {
		return otherStatFlatMod;
	}

	public void setOtherStatFlatMod(float otherStatFlatMod) {
		this.otherStatFlatMod = otherStatFlatMod;
	}

	public float getOtherStatPercentMod() {
		return otherStatPercentMod;
	}

	public void setOtherStatPercentMod(float otherStatPercentMod) {
		this.otherStatPercentMod = otherStatPercentMod;
	}

    
    


}
