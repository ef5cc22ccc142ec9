/*
 * A stationary, ghost-flagged character that, once a delay has passed, applies one combat usable a
 * single time to enemy battlers in a square of 32-pixel cells around its position, and is flagged
 * for destruction when its animation is done. preUpdate runs the parent update and then
 * updateDoDamage, which adds delta to damageTimer and sweeps the cells when the timer reaches
 * timeUntilDamage. The usable is customAppliedItem when set, otherwise an entry of the static
 * appliedItems table shared by every instance and built on first construction. Each sprite layer
 * has its own texture path, indexed by the zIndex passed to createSprite.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;

import java.util.Enumeration;

/**GameCharacterSmart that uses SpriteSpell rather than the GameCharacterSmart default.
 * */
public class GameSpell extends GameCharacterSmart {

	private static final long serialVersionUID = 2832980044733138942L;
	/**
	 * One path per sprite layer, indexed by the zIndex given to createSprite; entries may be null,
	 * and numTextures counts only the non-null ones.
	 */
	protected String[] texturePaths;

	/**
	 * Copied from the sprite size by the overridden setSprWidth/setSprHeight, but can be changed
	 * on their own afterwards.
	 */
	protected int positioningWidth, positioningHeight;

	/**This is an array of every skill or weapon that a spell could be using at any given time.*/
	protected static GameSkill[] appliedItems;
	/**If spell is not using one of the prior appliedItems, this is instead the item used.
	 * customAppliedItem can be null if spell is using a premade appliedItem. */
	protected Item customAppliedItem;
	/**
	 * Passed straight to user.useItem in applyOnTarget.
	 */
	protected boolean ignoreLeftHandOnCollide, ignoreRightHandOnCollide;
	/**
	 * Index into appliedItems, read by getCombatUsable while customAppliedItem is null, so it must
	 * lie in 0..12.
	 */
	protected int appliedItemId;

	/**
	 * Decides who is skipped as a teammate and performs useItem; updateDoDamage dereferences it,
	 * so it must be set by the time damage fires.
	 */
	protected GameWorldBattler user;
	/**
	 * Delay in delta units before the single damage sweep; 0.5 by default.
	 */
	protected float timeUntilDamage;
	/**
	 * Radius in 32-pixel cells: 0 queries one cell, 1 queries a 3x3 block of nine cells.
	 */
	protected int damageRange;
	protected float damageTimer;
	protected boolean damageByTimer = true;
	/**
	 * Latch that keeps the sweep to one run per spell.
	 */
	protected boolean dealtDamage;


	public GameSpell(GlobalGameIDGen idGen, GameWorldBattler user, int appliedItemId) {
		super(idGen, false);
		this.appliedItemId = appliedItemId;
		this.user = user;
		damageRange = 0;
		timeUntilDamage = .5f;
		damageByTimer = true;
		dealtDamage = false;
		// With no user the spell keeps the inherited layerZ.
		if (user !=null){
			layerZ = user.getLayerZ();
		}
		// Builds the shared table on the first construction only; later instances reuse it.
		if (appliedItems == null){
			loadAppliedItemsFromDisc(idGen);
		}
		isDestroyWhenAnimDone = true;

		// Runs last so the defaults override anything set above; it does nothing for subclasses.
		setToDefaultParams();
	}

	@Override
	protected void preUpdate(float delta, TiledMapTileLayer lay, int layerZ){
		super.preUpdate(delta, lay, layerZ);
		updateDoDamage(delta);
	}
	/**
	 * The check happens before delta is added, so with timeUntilDamage 0.5 and delta 0.2 the timer
	 * reads 0, 0.2, 0.4, 0.6 and the sweep fires on the fourth call.
	 */
	protected void updateDoDamage(float delta){
		if (damageTimer >= timeUntilDamage && !dealtDamage){
			int range = damageRange;
			int wd = 32;
			int hg = 32;
			for (int i = -range; i <= range; i++){
				for (int j = -range; j <= range; j++){
					// Cell (i, j) is the 32x32 area offset i*32 and j*32 from the spell position;
					// e.g. range 1 covers offsets -32, 0 and 32 on each axis.
					Enumeration<GameCharacterBasic> dat = GlobalPositionCache.getGameCharsAt((int)getX() + (i*wd), (int)getY() + (j*hg), wd, hg);
					if (dat!=null){
						while (dat.hasMoreElements()){
							GameCharacterBasic ele = dat.nextElement();
							// Skips the caster and its teammates.
							if (ele != user && !user.isOnSameTeam(ele)){
								// With requireCollisionForDamage false, any battler returned for
								// the cell is hit without a collision test.
								if (ele instanceof GameWorldBattler &&
									(!requireCollisionForDamage || ele.isColliding(this)
									)){
									GameWorldBattler bat = (GameWorldBattler)ele;
									// A blocking shield takes the hit in place of the battler and
									// triggers the blocked notification.
									Item shield = bat.getCurrentBlockingShield();
									if (shield == null){
										applyOnTarget(bat);
									}
									else{//Apply spell to shield, and play blocking sound.
										applyOnTarget(shield);
										Item.blockedNotification(shield);
									}

									// Gives a target with no current focus the caster as its
									// focus.
									WBatAi ai = bat.getWbatAi();
									if (ai != null && ai.getFocus()==null){
										ai.setFocus(bat, user);
									}
								}
							}
						}
					}
				}
			}
			// Set after the whole sweep, so the spell fires once whether or not anything was hit.
			dealtDamage = true;
		}
		damageTimer+= delta;
	}
	private boolean requireCollisionForDamage = true;

	public boolean isRequireCollisionForDamage() {
		return requireCollisionForDamage;
	}
	public void setRequireCollisionForDamage(boolean requireCollisionForDamage) {
		this.requireCollisionForDamage = requireCollisionForDamage;
	}
	public float getTimeUntilDamage() {
		return timeUntilDamage;
	}
	public void setTimeUntilDamage(float timeUntilDamage) {
		this.timeUntilDamage = timeUntilDamage;
	}
	public int getDamageRange() {
		return damageRange;
	}
	public void setDamageRange(int damageRange) {
		this.damageRange = damageRange;
	}

	/**
	 * Prints a stack trace and returns null; layered spells are read through getTexturePath(int).
	 */
	@Override
	public String getTexturePath() {
		try{
			throw new Exception("WARNING: Do not use gamespell.getTexturePath(), use gamespell.getTexturePath(int) instead");
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	public String getTexturePath(int i){
		return texturePaths[i];
	}
	public void setTexturePath(String s, int i){
		texturePaths[i] = s;
	}
	/**
	 * With the default paths {"alchemycircle.png", "meteorfall.png"} this returns 2.
	 */
	public int numTextures(){
		int len = texturePaths.length;
		int count = 0;
		String[] paths = texturePaths;
		for (int i = 0; i < len; i++){
			if (paths[i] != null){
				count++;
			}
		}
		return count;
	}
	public String[] getTexturePaths() {
		return texturePaths;
	}

	//Constants for loadAppliedItemsFromDisc()
	public static final int METEOR_SPELL = 1;
	/**
	 * These constants are indices into appliedItems and the case labels in
	 * loadAppliedItemsFromDisc.
	 */
	public static final int APPLIED_ITEM_ICE = 4;
	public static final int APPLIED_ITEM_CANNONBALL = 5;
	public static final int APPLIED_TOMAHAWK = 6;
	public static final int EARTH_SPIRE_SPELL = 7;
	public static final int LIGHTNING_STRIKE_SPELL = 8;
	public static final int ICE_STRIKE_SPELL = 9;
	public static final int BOLT_PROJECTILE_SPELL = 10;
	public static final int ENERGY_BALL = 11;
	public static final int SWORD_BEAM = 12;
	/**Only applies to plain GameSpell instances, not subclasses.*/
	private final void setToDefaultParams(){
		// The exact-class check makes this a no-op for any subclass.
		if (getClass() != GameSpell.class){
			return;
		}
		//Specify textures.
		texturePaths = new String[2];
		setTexturePath("alchemycircle.png", 0);
		setTexturePath("meteorfall.png", 1);
		//Draw alchemy circle behind, draw meteor above.
		setScreenZ(-100000, 0);
		setScreenZ(1000, 1);
		//Set whether animation loops.
		setAnimLooping(true);

		setUseDirectionalAnimations(false);
		setDestroyed(false);
		setGhost(true);
		setDefaultIsGhost(true);

		// These go through the overridden setters, so positioning size also becomes 192 by 384.
		setSprWidth(192);
		setSprHeight(384);
		setTextureRegionX(0);
		setTextureRegionY(0);

		// The sheet is read as a grid of 7 columns by 4 rows of frames.
		setSprAnimHorzFrames(7);
		setSprAnimVertFrames(4);
	}

	@Override
	public SpriteAnimated createSprite(SpriteAnimated animSpr, Texture texture, TiledMapTileLayer layer) {
		Gdx.app.log("WARNING: ", "Do not use createSprite(SpriteAnimated animSpr, Texture texture, TiledMapTileLayer layer) "
				+ "in " + "SpriteSpell" + ", use createSprite(Texture texture, TiledMapTileLayer layer, int zIndex) instead");
		return null;
	}

	@Override
	public void setSprWidth(int f) {
		super.setSprWidth(f);
		this.positioningWidth = f;
	}
	@Override
	public void setSprHeight(int i) {
		super.setSprHeight(i);
		this.positioningHeight = i;
	}

	/**
	 * The zIndex picks both the texture path and the layer this sprite draws.
	 */
	private SpriteSpell createSprite(Texture texture, TiledMapTileLayer layer, int zIndex){
		return new SpriteSpell(new Sprite(texture), this, layer,
				textureRegionX, textureRegionY, sprWidth, sprHeight, zIndex, this.getTexturePath(zIndex));
	}
	/**
	 * A non-null recycledObj is rebound to this spell and zIndex in place of a new allocation.
	 */
	public SpriteSpell createSprite(SpriteSpell recycledObj, Texture tex, TiledMapTileLayer layer, int zIndex){
		if (recycledObj == null){
			return createSprite(tex, layer, zIndex);
		}
		recycledObj.recycle(this, zIndex);
		return recycledObj;
	}

	/**Initializes the GameSkill array appliedItems with all of the skills and items that spell
	 * will be using at any point during the game's life. This should only be called once per
	 * class during instantiation.*/
	public static void loadAppliedItemsFromDisc(GlobalGameIDGen idgen){
		// Thirteen entries, indices 0..12, with skill ids 80100 to 80112 (index 8 gets 80108).
		appliedItems = new GameSkill[13];
		int len = appliedItems.length;

		//Temporary variable to hold the skill being created.
		GameSkill reg;

		//Creates the non-custom applied items.
		for (int i = 0; i < len; i++){
			reg = new GameSkill(idgen, 80100 + i, 0, 0);
			appliedItems[i] = reg;

			// ICE_STRIKE_SPELL falls into the SWORD_BEAM and ENERGY_BALL blocks, so index 9 gets
			// style 6 at 1255, style 2 at 150, then styles 3 to 6 at 150, calling setStat on style
			// 6 a second time; SWORD_BEAM gets style 2 and the loop, ENERGY_BALL the loop alone.
			switch(i){
			case(0):{
				reg.changeStyle(5, true);
				break;}
			case(1):{
				reg.changeStyle(5, true);
				reg.setStat(5, 0, 1255);
				reg.changeStyle(5, true);
				break;}
			case(2):{
				int style = 1;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 5);
				break;}
			case(3):{
				int style = 3;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 15);
				break;}
			case(APPLIED_ITEM_ICE):{
				int style = 6;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 15);
				break;}
			case(APPLIED_ITEM_CANNONBALL):{
				int style = 0;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 50);
				break;}
			case(APPLIED_TOMAHAWK):{
				int style = 2;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 25);
				style = 1;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 25);
				break;}
			case(EARTH_SPIRE_SPELL):{
				int style = 3;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 1255);
				break;}
			case(LIGHTNING_STRIKE_SPELL):{
				int style = 4;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 1255);
				break;}
			case(ICE_STRIKE_SPELL):{
				int style = 6;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 1255);
				}
				//falls through
			case(SWORD_BEAM):{
				int style = 2;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 150);
				}
				//falls through
			case(ENERGY_BALL):{
				// Covers the four styles 3, 4, 5 and 6.
				for (int j = 3; j < 7; j++){
						int style = j;
						reg.changeStyle(style, true);
						reg.setStat(style, 0, 150);
				}
				break;}
			case(BOLT_PROJECTILE_SPELL):{
				int style = 4;
				reg.changeStyle(style, true);
				reg.setStat(style, 0, 400);
				break;}
			}
			// Runs for every entry, whichever case matched or none.
			reg.addStatsToDamageWhenApplying(true);
		}
	}

	/**These are the indices in appliedItems that use the correct skill. Item
	 * of appliedItemId is permanent and can be shared by many instances.*/
	public int getAppliedItemId() {
		return appliedItemId;
	}
	public void setAppliedItemId(int id) {
		this.appliedItemId = id;
	}
	public GameUsable getCombatUsable(){
		Item itm = customAppliedItem;
		// With no custom item and appliedItemId 8, the shared LIGHTNING_STRIKE_SPELL entry is
		// returned.
		return itm == null ? appliedItems[appliedItemId] : itm;
	}
	/**Plays the apply sound, if any, and has the user use the combat usable on the target.
	 * */
	public CombatResult applyOnTarget(EntityWithStats target){
		// -1 turns the apply sound off; the default is 22.
		if (soundOnApply != -1){
			Sounddb.playNewSound(soundOnApply, effectVolume());
		}
		return user.useItem(target, getCombatUsable(), true, null,
				ignoreLeftHandOnCollide, ignoreRightHandOnCollide);

	}
	//Matching the character's equipped item of the same color can also be used for damage.
	public boolean useMatchingEquipAsAppliedItem(){
		return false;
	}
	/**
	 * The spell neither moves, steps, takes liquid effects nor falls: these overrides do nothing
	 * or return false.
	 */
	@Override
	protected void updateMovement(float delta, TiledMapTileLayer layer, int layerZ) {
		return;
	}
	public GameWorldBattler getUser() {
		return user;
	}
	public void setUser(GameWorldBattler user) {
		this.user = user;
	}
	@Override
	protected void checkStepAnimOn(){
		return;
	}
	@Override
	protected void applyLiquidMods(TiledMapTileLayer l){
		return;
	}
	@Override
	protected boolean checkOnFallTile(){
		return false;
	}

	private int soundOnApply = 22;
	public int getSoundOnApply() {
		return soundOnApply;
	}
	public void setSoundOnApply(int soundOnApply) {
		this.soundOnApply = soundOnApply;
	}

	public Item getCustomAppliedItem() {
		return customAppliedItem;
	}
	/**
	 * A non-null item takes priority over appliedItemId; null falls back to the shared table.
	 */
	public void setCustomAppliedItem(Item customAppliedItem) {
		this.customAppliedItem = customAppliedItem;
	}
	public boolean isIgnoreLeftHandOnCollide() {
		return ignoreLeftHandOnCollide;
	}
	public void setIgnoreLeftHandOnCollide(boolean ignoreLeftHandOnCollide) {
		this.ignoreLeftHandOnCollide = ignoreLeftHandOnCollide;
	}
	public boolean isIgnoreRightHandOnCollide() {
		return ignoreRightHandOnCollide;
	}
	public void setIgnoreRightHandOnCollide(boolean ignoreRightHandOnCollide) {
		this.ignoreRightHandOnCollide = ignoreRightHandOnCollide;
	}
	/**The width used for positioning; set together with the sprite width.
	 */
	public int getPositioningWidth() {
		return positioningWidth;
	}
	/**
	 * Changes positioning only; the sprite size stays as it was.
	 */
	public void setPositioningWidth(int positioningWidth) {
		this.positioningWidth = positioningWidth;
	}
	public int getPositioningHeight() {
		return positioningHeight;
	}
	public void setPositioningHeight(int positioningHeight) {
		this.positioningHeight = positioningHeight;
	}

}
