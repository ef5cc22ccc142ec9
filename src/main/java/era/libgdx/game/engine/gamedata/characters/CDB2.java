/*
 * Static factories that build ready-to-use characters: effect sprites, blockages, NPCs, enemy
 * battlers, plus a helper that drops a crumbling floor tile under the player. Each factory creates
 * a fresh object from the given id generator and sets its sprite frames, then stats, AI and text.
 * Whenever base or other stats are changed, onEquipmentChange is called afterwards, and battlers
 * also call callOnEquippedAllItems after that. iceBlockage starts from a complete rockBlockage and
 * overrides a few values, so changes to the rock version carry over to the ice version.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.HudStage;

public final class CDB2 {
	public static final String ROCK_BLOCKAGE_NAME = "Rock Blockage",
			ICE_BLOCKAGE_NAME = "Ice Blockage";
	
	
	/**
	 * Builds a four-frame, one-row animation with no directions that removes itself when the
	 * animation finishes. It is a ghost and ignores sprite collisions, so it never blocks
	 * anything. Setting the default ghost flag as well keeps it a ghost after any code that
	 * restores the default.
	 */
	protected static final GameCharacterBasic slashAnim(GlobalGameIDGen idgen){
		GameCharacterBasic character = new GameCharacterBasic(idgen, false);
		character.setUseDirectionalAnimations(false);
		character.setHorzAndVertFrames(4, 1);
		character.setSprTextureRegion(7, 11);
		character.setDestroyWhenAnimDone(true);
		character.setNormalAnimSpeed(0.05f);
		character.setIgnoreAllSpriteCollisions(true);
		character.setGhost(true);
		character.setDefaultIsGhost(true);
		
		character.setDefaultSteppingAnim(true);
		return character;
	}
	
	public static GameCharacterBasic gcbArrow(GlobalGameIDGen idgen){
		GameCharacterBasic arrow = new GameCharacterBasic(idgen, false);
		arrow.setToSingleFrame(30, 24, 24, 24);
		arrow.setIgnoreAllSpriteCollisions(true);
		// The frame is 24 by 24, so origin 12,12 is its centre, and the 2x scale and any rotation
		// pivot around the middle of the arrow.
		arrow.setSprOriginXY(12, 12);
		arrow.setSprScale(2.0f, 2.0f);
		return arrow;
	}
	
	public static GameCharacterBasic movingParticleBubbles(GlobalGameIDGen idgen) {
		// Reads the player from global data, so a player must exist when this is called. The
		// collision box of 6 by 6 is much smaller than the 32 by 32 frame.
		MovingParticleEffect effect = new MovingParticleEffect(idgen, GlobalGameData.getGlobalRef().getPlayer(), -1, -1,
				"pe_redfire.p", "pe_bubsred.p");
		 
		effect.setToSingleFrame(31, 1, 32, 32);
		effect.setSprOriginXY(16, 16);
		effect.setCollisionSize(6, 6);
		return effect;
	}
	
	public static WeakToBomb rockBlockage(GlobalGameIDGen idgen){
		WeakToBomb blockage = new WeakToBomb(idgen);
		
		
		blockage.setToSingleFrame(3, 14, 32, 32);
		blockage.setSprScale(1.1f, 1.1f);
		// Stats are set from a fixed level of 50 and then scaled per base stat. onEquipmentChange
		// is called only after all changes so that the results are recomputed once.
		CharacterDB.setUnitStatsByLevel(50, blockage);
		blockage.changeBaseStats(2, 1, 0.99f);
		blockage.changeBaseStats(1, 1, 0.99f);
		blockage.changeBaseStats(0, 1, 0.92f);
		blockage.changeBaseStats(3, 1, 0.99f);
		blockage.changeBaseStats(6, 1, 0.95f);
		blockage.changeBaseStats(4, 1, 0.99f);
		blockage.changeBaseStats(5, 1, 0.99f);
		blockage.setUnitId(200);
		final float hp;
		// hp is read once and written to other stats 0 and 1, so both get the same value. For
		// example, a current hp of 1000 gives 201000 for both.
		blockage.changeOtherStats(0, hp = blockage.getCurrentHp() + 200000);
		blockage.changeOtherStats(1, hp);
		blockage.changeOtherStats(3, 0);
		blockage.changeOtherStats(2, 0);
		blockage.onEquipmentChange();
		blockage.setCollisionSize(18, 18);
		return blockage;
	}
	
	public static WeakToBomb iceBlockage(GlobalGameIDGen idgen){
		// onEquipmentChange is called again because these stat changes come after the call made
		// inside rockBlockage.
		WeakToBomb blockage = rockBlockage(idgen);
		blockage.setUnitId(201);
		blockage.setSprTextureRegion(14, 15);
		blockage.setColorAndResetColor(1f, 1f, 1f, 0.91f);
		blockage.changeBaseStats(5, 1, -0.5f);
		blockage.changeBaseStats(6, 1, 0.99f);
		blockage.onEquipmentChange();
		return blockage;
	}
	
	
	public static final GameCharacterNPC worldheart(GlobalGameIDGen idgen, int level) {
		GameCharacterNPC heart = CharacterDB.keyCrystalBlue(idgen);
		GameCharacterNPC.InteractText interactText = heart.getInteractText(true);
		heart.setCutSceneToStartOnPlayerInteract(5);
		// Max speed is zero on both axes, so the heart cannot move. Interacting with it starts
		// cutscene 5, and its first text page is a single empty line.
		heart.getVelocity().setMaxSpeed(0, 0);
		String[] text = {""};
		interactText.setTextByArray(0, text);
		return heart;
	}
	
	public static final GameWorldBattler goldenWarrior(GlobalGameIDGen idgen, int level) {
		ComplexNPC warrior = new ComplexNPC(idgen);
		warrior.setSprTextureRegion(1, 6);
		warrior.setModeAfterGivingItem(1);
		warrior.setConfirmationMode(HudStage.ConfirmationMode.GIVE_ITEM);
		Equipment equips = warrior.getEquips();
		Item item;
		
		equips.unsafeAddItem(item = ItemsDB.newItem(155), 5);
		item.setToNoPlayerEarlyAccess();
		equips.unsafeAddItem(item = ItemsDB.newItem(154), 2);
		item.setToNoPlayerEarlyAccess();
		equips.unsafeAddItem(item = ItemsDB.newItem(152), 0);
		item.setToNoPlayerEarlyAccess();
		equips.unsafeAddItem(item = ItemsDB.newItem(491), 1);
		item.setToNoPlayerEarlyAccess();
		equips.unsafeAddItem(item = ItemsDB.newItem(160), 4);
		item.setToNoPlayerEarlyAccess();
		final int[] genericAbilIds = {9, 3, 11, 13, 17, 19};
		// item still holds the last equipped item (the one from id 160 in slot 4), so only that
		// item gets this projectile and spell.
		item.setProjectileId(131);
		item.setGameSpellId(65);
		warrior.aliasGenericAbilIds(genericAbilIds);
		// Put on the player's team so it fights alongside the player.
		warrior.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
		warrior.externalCreateAi();
		warrior.getWbatAi().setMode(1);
		warrior.setUnitLevel(level);
		CharacterDB.setUnitStatsByLevel(level, warrior);
		// Covers base stats 3 to 6, because the bound is exclusive. Level uses integer division,
		// so level 21 gives statFunction(10) for both positions.
		for(int i = 3; i < 7; i++){
			warrior.changeBaseStats(i, 0, ItemsDB.statFunction(level / 2));
			warrior.changeBaseStats(i, 4, ItemsDB.statFunction(level / 2));
		}		
		float value;
		// Adds 1500000 once and writes the same total to other stats 0 and 1.
		warrior.changeOtherStats(0, value = warrior.getOtherStat(0) + 1500000);
		warrior.changeOtherStats(1, value);
		warrior.onEquipmentChange();
		warrior.callOnEquippedAllItems();
		
		warrior.setItemIdToGive(681);
		warrior.setAmtItemToGive(1);
		warrior.setDisplayName("Golden Warrior");
		warrior.setUnitId(202);
		
		
		
		final String [] txt = {
		new StringBuilder(":\n Incredible! I never thought there would\n be another to assemble the ")
			.append(ItemsDB.names(680).toLowerCase()).append("...").toString(),
		":\n I am the golden warrior of myth.\n The keeper of the power of the cosmos...",
		":\n You, brave journeyer have proven\n your worth by getting this far...",
		":\n Beyond me are four chests, each contains\n a magical staff of unspeakable power...",
		":\n Take this key, it will allow\n you to unlock one..."};
		
		final GameCharacterNPC.InteractText interactText = warrior.getInteractText(true);
		interactText.setTextByArray(0, txt);
		String[] placeHolder = {""};
		interactText.setTextByArray(1, placeHolder);
		// Text page 0 has five lines, and the confirmation uses page 0 with index 4, which is the
		// last line, where the key is offered.
		interactText.setShowConfirmation(0, 4);
		warrior.setMaxRelaxedAndActiveVelocity(30, 30, 260, 260);
		warrior.setDropItemsInChest(true);
		warrior.setDieByExplosion(true);
		warrior.setDropItemsId(21);
		return warrior;
	}
	
	
	//battlers
	protected static GameWorldBattler slug(GlobalGameIDGen idgen, int level) {
		final GameWorldBattler battler = new GameWorldBattler(idgen);
		
		// With a single vertical frame, genericBattler turns off directional animations.
		genericBattler(battler, 9, 10, 32, 32, 3, 1);
		battler.setDefaultSteppingAnim(true);
		CharacterDB.setUnitStatsByLevel(level, battler);
		// The two positions scale at different rates. At level 15, position 0 gets statFunction(3)
		// and position 4 gets statFunction(5).
		battler.changeBaseStats(3, 0, ItemsDB.statFunction(level / 5));
		battler.changeBaseStats(3, 4, ItemsDB.statFunction(level / 3));
		battler.onEquipmentChange();
		battler.callOnEquippedAllItems();
		return battler;
	}

	protected static GameWorldBattler bluerobot(GlobalGameIDGen idgen, int level) {
		final GameWorldBattler battler = new GameWorldBattler(idgen);
		genericBattler(battler, 9, 11, 32, 32, 3, 1);
		
		battler.setDefaultSteppingAnim(true);
		CharacterDB.setUnitStatsByLevel(level, battler);
		
		// Two separate copies of item 393 are made. They differ only in AI ability id and
		// projectile id, and go into equipment slots 4 and 5.
		Item itm = ItemsDB.newItem(393);
		itm.changeBaseStats(4, 0, ItemsDB.statFunction(level / 10));
		itm.setToSingleFrame(31, 1, 32, 32);
		itm.setToNoPlayerEarlyAccess();
		itm.setAiAbilityId(19);
		itm.setMpCost(1f);
		itm.setProjectileId(131);
		battler.getEquips().unsafeAddItem(itm, 4);
		
		itm = ItemsDB.newItem(393);
		itm.changeBaseStats(4, 0, ItemsDB.statFunction(level / 10));
		itm.setToSingleFrame(31, 1, 32, 32);
		itm.setToNoPlayerEarlyAccess();
		itm.setAiAbilityId(33);
		itm.setMpCost(1f);
		itm.setProjectileId(210);
		battler.getEquips().unsafeAddItem(itm, 5);
		
		battler.changeBaseStats(4, 0, ItemsDB.statFunction(level / 5));
		battler.changeBaseStats(4, 4, ItemsDB.statFunction(level / 3));
		battler.changeBaseStats(4, 1, 0.8f);
		battler.onEquipmentChange();
		battler.callOnEquippedAllItems();
		return battler;
	}
	
	/**
	 * Sets the texture region, size and frame grid. Sheets with fewer than 3 vertical frames have
	 * no per-direction rows, so directional animations are turned off. The AI is created first and
	 * then set to mode 1.
	 */
	private static GameWorldBattler genericBattler(GameWorldBattler reg, int texx, int texy, int w, int h, int horz, int vert) {
		reg.setSprTextureRegion(texx, texy);
		reg.setSprSize(w, h);
		reg.setHorzAndVertFrames(horz, vert);
		if(vert < 3)
			reg.setUseDirectionalAnimations(false);
		reg.externalCreateAi();
		reg.setAiMode(1);
		return reg;
	}
	
	
	//dynamic tiles
	public static void addCrumblingFloorToMap(GamePlayer p, int notusedx, int notusedy){
		// The x and y arguments are ignored, and the tile is placed under the player's current
		// tile.
		final CrumblingTile tile = (CrumblingTile)CharacterDB.getCharacter(88, 50);
		int tx = p.getTileX(), ty = p.getTileY();
		// Tile coordinates become pixels at 32 per tile, so tile (3, 4) goes to (96, 128). The map
		// tile there is changed on layer 0 before the animated sprite is added over it.
		tile.setPosition((tx = p.getTileX()) * 32, ty * 32);
		CurrentScene.changeTile(tx, ty, 346, 0);
		CurrentScene.addDynamicSprite(tile, null);
		tile.startFlipSpriteTimer(0.9f, 2);
		tile.startScaleTimer(0.9f);
	}
	
	
}
