/*
 * A small sprite that hovers over an NPC, shows an activity icon and pulses in size. Each movement
 * update runs the base movement, then places the bubble centred above the followed NPC on its
 * layer, advances the pulse and sets the alpha from the followed NPC's own bubble id. The nested
 * ActionBubbleDat maps each byte id to a region key and to a texture region pair, and setActiveId
 * takes the pair from it.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * Shows when the player is performing an action.
 * 
 * Exists as game character so it can receive updates.
 * 
 */
public class ActionBubble extends GameCharacterBasic
{

	private static final long serialVersionUID = 6690019639662797706L;

	/**
	 * Must be set through setFollowing before movement updates run, since the visibility step
	 * reads this NPC's active bubble id.
	 */
	private GameCharacterNPC following;  //thing this bubble follows

	private byte activeId;

	/**
	 * -128 is the lowest byte value, so it never collides with the bubble ids, which run from 0 to
	 * 14.
	 */
	public static final byte NOT_ACTIVE = -128; //no bubble shown

	//npc bubbles
	public static final byte WOODCUTTING = 0, MINING = 1, EXCLAMATION = 2, HAPPY = 3, SAD=4,SWEAT=5,DIGGING=6, HEART=7, HUNGRY=8, THIRSTY=9, FREEZING=10,QUEST_START = 11;
	public static final byte QUEST_DURING = 12;
	public static final byte SLEEP = 13;
    public static final byte MUSIC = 14;

	private float scaleMod = 1.f;
	private float scaleDir = 1.f;
	private float maxScaleOffset = 0.12f;
	private float initScale = 1.f;

	private float active; //alpha used while a bubble is shown

	public ActionBubble(GlobalGameIDGen idGen,byte BubbleId)
	{
		super(idGen,false);

		this.following = null;
		this.activeId = BubbleId;
		setToSingleFrame();
		this.setSprSize(24, 24);
		this.setTexturePath("tilsetTemple.png");
		this.setSprTextureRegion(30,27);
		this.setSprOriginXY(getSprWidth()/2, getSprHeight()/2);
		active = 1.f;
		
		// Together with isInLiquid returning false and the empty applyLiquidMods below, this turns
		// off falling and liquid handling for the bubble.
		canFall = false; //action bubble itself cannot fall...
	}

	@Override
	public void updateMovement(float delta, TiledMapTileLayer layer,int layerZ)
	{
		// The base movement runs first, so the follow step after it decides where the bubble ends
		// up this frame.
		super.updateMovement(delta, layer,layerZ);
		
		updateFollowing(following,delta,layerZ);
		updateScaleMod(delta);
		updateIsVisible(delta);
	}
	
	
	/**
	 * Alpha is 0 whenever the followed NPC reports NOT_ACTIVE, whatever setVisible stored; the
	 * check reads the NPC's id, not this bubble's activeId.
	 */
	private void updateIsVisible(float delta)
	{
		if(following.getActiveBubbleId() == ActionBubble.NOT_ACTIVE)
		{
			this.color[3] = 0.f;
		}else{
			this.color[3] = active;
		}
	}


	@Override
	public boolean isInLiquid() {
		return false;
	}
	
	
	public void setVisible(float opacity)
	{
		this.active = opacity;
	}

	public byte getActiveId() {
		return activeId;
	}
	
	public void setActiveId(byte activeId) {
		// Only a changed id reloads the texture region, so setting the same id again does nothing;
		// an id with no case gets the HAPPY region from the default branch.
		if(this.activeId != activeId) {
			this.activeId = activeId;

			int[] bubDat = ActionBubbleDat.getBubbleData(activeId);
			this.setTextureRegionX(bubDat[0]);
			this.setTextureRegionY(bubDat[1]);
		}
	}



	public static final String regionKey(byte id)
	{
		return ActionBubbleDat.getBubbleRegionKey(id);
	}

	/**
	 * Both switches must list the same ids; adding a bubble means a new constant, key, region pair
	 * and a case in each switch, or it falls back to HAPPY.
	 */
	static final class ActionBubbleDat
	{
		private static final String	MINING_KEY = "<?MINING_BUBBLE_REGION?>";
		private static final String DIGGING_KEY = "<?DIGGING_BUBBLE_REGION?>";
		private static final String FREEZING_KEY = "<?FREEZING_BUBBLE_REGION?>";
		private static final String THIRSTY_KEY = "<?THIRSTY_BUBBLE_REGION?>";
		private static final String WOODCUTTING_KEY = "<?WOODCUTTING_BUBBLE_REGION?>";
		private static final String EXCLAMATION_KEY = "<?EXCLAMATION_BUBBLE_REGION?>";
		private static final String HAPPY_KEY = "<?HAPPY_BUBBLE_REGION?>";
		private static final String SAD_KEY = "<?SAD_BUBBLE_REGION?>";
		private static final String HUNGRY_KEY = "<?HUNGRY_BUBBLE_REGION?>";
		private static final String SWEAT_KEY = "<?SWEAT_BUBBLE_REGION?>";
		private static final String HEART_KEY = "<?HEART_BUBBLE_REGION?>";
		private static final String QUEST_START_KEY = "<?QUEST_START_BUBBLE_REGION?>";
		private static final String QUEST_DURING_KEY = "<?QUEST_DURING_BUBBLE_REGION?>";
		private static final String SLEEP_KEY = "<?SLEEP_BUBBLE_REGION?>";
        private static final String MUSIC_KEY = "<?MUSIC_BUBBLE_REGION?>";


		private static final int[] MINING = {29,29};
		private static final int[] DIGGING = {28,29};
		private static final int[] WOODCUTTING = {30,29};
		private static final int[] EXCLAMATION = {29,27};
		private static final int[] HAPPY = {30,27};
		private static final int[] SAD = {31,27};
		private static final int[] SWEAT = {28,27};
		private static final int[] HEART = {28,28};
		private static final int[] HUNGRY = {29,28};
		private static final int[] THIRSTY = {30,28};
		private static final int[] FREEZING = {31,28};
		private static final int[] QUEST_START = {31,29};
		private static final int[] QUEST_DURING = {32,29};
        private static final int[] MUSIC = {32,28};
		private static final int[] SLEEP = {32,27};
		
		private static String getBubbleRegionKey(byte bubbleId)
		{
			switch(bubbleId)
			{
			case(ActionBubble.WOODCUTTING): {
				return WOODCUTTING_KEY;
			}
			case(ActionBubble.MINING):{
				return MINING_KEY;
			}
			case(ActionBubble.EXCLAMATION):{
				return EXCLAMATION_KEY;
			}
			case(ActionBubble.HAPPY):{
				return HAPPY_KEY;
			}
			
			case(ActionBubble.SAD): {
				return SAD_KEY;
			}
			case(ActionBubble.SWEAT): {
				return SWEAT_KEY;
			}
			case(ActionBubble.HEART): {
				return HEART_KEY;
			}
			case(ActionBubble.DIGGING): {
                return DIGGING_KEY;
			}
			case(ActionBubble.HUNGRY): {
                return HUNGRY_KEY;
			}
			case(ActionBubble.THIRSTY): {
                return THIRSTY_KEY;
			}
			case(ActionBubble.FREEZING): {
                return FREEZING_KEY;
			}
			case(ActionBubble.QUEST_START): {
				return QUEST_START_KEY;
			}
			case(ActionBubble.QUEST_DURING): {
				return QUEST_DURING_KEY;
			}
			case(ActionBubble.SLEEP): {
				return SLEEP_KEY;
			}
            case(ActionBubble.MUSIC): {
                return MUSIC_KEY;
            }

			default: //default to happy
				return HAPPY_KEY;
			}
		}
		
		private static int[] getBubbleData(byte bubbleId)
		{
			switch(bubbleId)
			{
			case(ActionBubble.WOODCUTTING): {
				return WOODCUTTING;
			}
			case(ActionBubble.MINING):{
				return MINING;
			}
			case(ActionBubble.EXCLAMATION):{
				return EXCLAMATION;
			}
			case(ActionBubble.HAPPY):{
				return HAPPY;
			}
			
			case(ActionBubble.SAD): {
				return SAD;
			}
			
			case(ActionBubble.SWEAT): {
				return SWEAT;
			}
			
			case(ActionBubble.HEART): {
				return HEART;
			}
			case(ActionBubble.DIGGING): {
                return DIGGING;
			}
			case(ActionBubble.HUNGRY): {
                return HUNGRY;
			}
			case(ActionBubble.THIRSTY): {
                return THIRSTY;
			}
			case(ActionBubble.FREEZING): {
                return FREEZING;
			}
			case(ActionBubble.QUEST_START): {
				return QUEST_START;
			}
			case(ActionBubble.QUEST_DURING): {
				return QUEST_DURING;
			}

			case(ActionBubble.SLEEP): {
				return SLEEP;
			}

            case(ActionBubble.MUSIC): {
                return MUSIC;
            }

			default: //default to happy
				return HAPPY;
			}	
		}
	}


	@Override
	protected void applyLiquidMods(TiledMapTileLayer layer)
	{
		//intentionally left blank
	}


	public GameCharacterBasic getFollowing() {
		return following;
	}

	public void setFollowing(GameCharacterNPC following) {
		this.following = following;
	}


	/**
	 * Returns early for a null NPC. Otherwise x centres the bubble over the NPC, so a followed
	 * draw width of 32 and a bubble width of 24 give the NPC's x plus 4; y is the NPC's above-y
	 * and the layer matches the NPC's.
	 */
	public void updateFollowing(GameCharacterNPC following,float delta,int z)
	{
		if(following == null)
		{
			return;
		}
		
		//center above the followed character
		this.setX( following.getX() + ((following.getDrawSizeW()-this.getDrawSizeW())/2.0f));
		this.setY( following.getAboveY() );	
		this.setLayerZ(following.getLayerZ());
	}


	public void updateScaleMod(float delta)
	{
		// Pulse trace with maxScaleOffset 0.12 and delta 0.05: the scale goes 1.05, 1.10, 1.15;
		// 1.15 is past 1.12, so the direction flips and the same step is taken back to 1.10. It
		// then falls until it drops below 0.88 and turns again.
		scaleMod += delta*scaleDir;
		if(Math.abs(scaleMod-initScale)>maxScaleOffset)
		{
			scaleDir *= -1.f;
			scaleMod += delta*scaleDir;
		}

		this.setSprScaleX(scaleMod);
		this.setSprScaleY(scaleMod);
	}


	/**
	 * setX and setY assign the fields directly instead of going through the base class setters.
	 */
	@Override
	public void setX(float x) {
		this.x = x;		
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}


	/**
	 * overwritten so the screen z is offset from the default, near the following character.
	 */
	@Override
	public float getScreenZ(int id) {
		// Adds a fixed 32 to whatever the base class computes for this id.
		return super.getScreenZ(id)+32.0f;
	}
	
	

}
