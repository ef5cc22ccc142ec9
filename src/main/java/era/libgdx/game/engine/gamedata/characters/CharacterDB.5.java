package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

/**
 * Static factories that build and configure characters. Each call creates new instances; only
 * placeDoorSwitchOnMap also adds them to the current scene.
 */
public class CharacterDB{	
	/**
	 * The light ids passed to setLightId by the factories in this class.
	 */
	public enum CharacterId{
		LightFire, LightWhite, LightLanternFire, LightPurple, LightSlime, LightRed, LightNavy, LightDeepBlue, LightOrange, LightGreen, LightYellow, NO_LIGHT;
	}
	
	public static GameWorldBattler skeletonMage(GlobalGameIDGen idgen, int level) {
		// The cast throws ClassCastException unless genericskeletonhelper returns a Mushroom.
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		Random r = GameSettings.getRand();
		Item itm;
		
		//equipment
//		----add staff.
		itm = ItemsDB.newItem(441);
		reg.getEquips().unsafeAddItem(itm, 4);
		
		// The random calls below are drawn in a fixed order from the shared GameSettings
		// generator. Adding or reordering rolls shifts every later outcome for a given seed.
		if(level > 60&&r.nextInt(3) < 1){
			// This changes the staff already placed in slot 4, because itm is only reassigned
			// below. Moving this after the optional second staff would change that one instead. It
			// needs level 61 or more and a 1-in-3 roll.
			itm.setProjectileId(193);
		}
		
		// A 1-in-5 chance of a second staff in slot 5.
		if(r.nextInt(5) < 1){
			itm = ItemsDB.newItem(441);
			reg.getEquips().unsafeAddItem(itm, 5);
		}

//		----add random helmet
		if(r.nextInt(3) < 1){
			// Each of the two helmet ids has an equal chance.
			itm = ItemsDB.newItem(r.nextBoolean()? 481: 479);
			reg.getEquips().unsafeAddItem(itm, 0);
		}
		
//		----add random robes.
		if(r.nextInt(3) < 1){
			itm = ItemsDB.newItem(485);
			reg.getEquips().unsafeAddItem(itm, 2);
		}
		
		
		// Levels up to 59 get drop table 19 and levels 60 and up get 20. Level 60 takes the second
		// table but never rolls the projectile change above.
		if(level < 60){
//		----set appropriate droptable
			reg.setDropItemsId(19);
		}
		else{
			reg.setDropItemsId(20);
		}
		
		
		
		//notify the character of it's equipment upgrades.
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		return reg;
	}
	
	protected static GameCharacterNPC keyCrystalRed(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		// Current and reset colors get the same tint so the reset value matches the starting one.
		reg.setResetColor(1, 0.3f, 0.03f, 0.7f);
		reg.setColor(1, 0.3f, 0.03f, 0.7f);
		reg.setLightId(CharacterId.LightOrange);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		reg.setEffectPath("pe_keycrystalred.p");
		reg.setRestartEffectWhenDone(true);
		
		return reg;
	}
	
	protected static GameCharacterNPC keyCrystalYellow(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		reg.setResetColor(1, 0.9f, 0f, 0.9f);
		reg.setColor(1, 0.9f, 0f, 0.9f);
		reg.setLightId(CharacterId.LightYellow);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		return reg;
	}
	
	protected static GameCharacterNPC keyCrystalGreen(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		reg.setResetColor(0.4f, 0.95f, 0.4f, 0.9f);
		reg.setColor(0.4f, 0.95f, 0.4f, 0.9f);
		reg.setLightId(CharacterId.LightGreen);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		return reg;
	}
	
	protected static GameCharacterNPC keyCrystalBlue(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		// No color is set here, so this crystal keeps whatever tint a new character starts with.
		reg.setLightId(CharacterId.LightDeepBlue);
		reg.setDefaultLightScale(0.3f);
		reg.setLightScaleMax(0);
		reg.setEffectPath("pe_keycrystalblue.p");
		reg.setRestartEffectWhenDone(true);
		
		return reg;
	}
	
	private static GameCharacterNPC keyCrystal(GlobalGameIDGen idgen) {
		// The cast holds because passing null makes the helper build a GameCharacterNPC.
		return (GameCharacterNPC) keyCrystal(idgen, null);
	}
	
	/**
	 * With a non-null gcb, the given character is configured in place and returned.
	 * placeDoorSwitchOnMap uses this to give a DoorSwitch the crystal sprite layout, then sets its
	 * own light values afterwards.
	 */
	private static GameCharacterBasic keyCrystal(GlobalGameIDGen idgen, GameCharacterBasic gcb) {
		GameCharacterBasic reg;
		
		if(gcb != null){
			reg = gcb;
		}
		else{
			reg = new GameCharacterNPC(idgen);
		}
		
		reg.setTextureRegionX(7);
		reg.setTextureRegionY(20);
		reg.setSprWidth(24);
		reg.setSprHeight(24);
		reg.setSprAnimVertFrames(2);
		reg.setSprAnimHorzFrames(4);
		reg.setUseDirectionalAnimations(false);
		reg.setDefaultSteppingAnim(true);
		reg.setCollisionHeight(16);
		reg.setCollisionWidth(16);
		reg.setDefaultIsGhost(true);
		// The f suffix forces float division; 1/24 alone is the integer 0.
		reg.setNormalAnimSpeed(1/24f);
		
		return reg;
	}
	

	
	protected static GameCharacterBasic crumblingFloor(GlobalGameIDGen idgen){
		CrumblingTile reg = new CrumblingTile(idgen);
		
		reg.setTextureRegionX(11);
		reg.setTextureRegionY(7);
		reg.setSprWidth(32);
		reg.setSprHeight(32);
		reg.setHorzAndVertFrames(1, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		return reg;
	}
	
	protected static PuzzleDoor puzzleDoor(GlobalGameIDGen idgen ,int id){
		PuzzleDoor reg = new PuzzleDoor(idgen, id, false, -1, -1);
		
		// The sprite is 32x64, but collision is a 26x26 box moved up 12 px. Only part of the
		// door's height blocks movement.
		reg.setSprSize(32, 64);
		reg.setHorzAndVertFrames(5, 1);
		reg.setSprTextureRegion(2, 15);
		// Float division again: 1/8f is 0.125, where 1/8 would be 0.
		reg.setNormalAnimSpeed(1/8f);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth(26);
		reg.setCollisionHeight(26);
		reg.setCollisionOffY(-12);
		
		reg.setCanFall(false);
		reg.setLiftableWeight(10000000);
		// Zero max speed, together with setCanFall(false), keeps the door where it is placed.
		reg.getVelocity().setMaxSpeed(0, 0);
		
		reg.setUnlockMode(2);
		
		return reg;
	}
	
	protected static PuzzleDoorReqKey puzzleDoorReqKey(GlobalGameIDGen idgen, int keyLevel){
		PuzzleDoorReqKey reg = new PuzzleDoorReqKey(idgen, keyLevel, false, -1, -1);
		
		reg.setSprSize(32, 64);
		reg.setHorzAndVertFrames(5, 1);
		reg.setSprTextureRegion(5, 15);
		reg.setNormalAnimSpeed(1/8f);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth(26);
		reg.setCollisionHeight(26);
		reg.setCollisionOffY(-12);
		
		reg.setCanFall(false);
		reg.setLiftableWeight(10000000);
		reg.getVelocity().setMaxSpeed(0, 0);
		
		return reg;
	}
	
	protected static PuzzleMirror puzzleMirror(GlobalGameIDGen idgen, int mode){
		PuzzleMirror reg = new PuzzleMirror(idgen, mode, -1, -1);
		
		reg.setSprSize(32, 32);
		reg.setHorzAndVertFrames(1, 1);
		reg.setSprTextureRegion(20, 31);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		// This must follow setSprSize. If getWidth reports the 32 px sprite size, 32 * 0.6 = 19.2
		// truncates to a 19 px box.
		reg.setCollisionWidth((int) (((float)reg.getWidth())*0.6f));
		reg.setCollisionHeight((int) (((float)reg.getHeight())*0.6F));
		
		
		GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		
		
		return reg;
	}
	
	/**
	 * 
	 * <br>makes a wall that is not pushable.
	 * @param idgen
	 * @return
	 */
	protected static GameCharacterBasic switchBlockerWall(GlobalGameIDGen idgen){
		// Any projectile colliding with this wall is marked destroyed.
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false){
			// A fixed serialVersionUID keeps serialized instances compatible as long as the
			// class's fields stay the same.
			private static final long serialVersionUID = 7508580454233390412L;

			@Override
			public boolean onProjectileCollision(GameProjectile proj){
				proj.setDestroyed(true);
				return false;
			}
		};
		
		reg.setSprSize(32, 64);
		reg.setHorzAndVertFrames(1, 1);
		reg.setSprTextureRegion(28, 15);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth(24);
		reg.setCollisionHeight(24);
		reg.setCollisionOffY(-12);
		
		reg.setCanFall(false);
		reg.setLiftableWeight(10000000);
		
		GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		
		return reg;
	}
	
	/**
	 * <br>places a door switch on the given tile, with a base sprite beneath it.
	 * <br>The switch's color reflects its lock state.
	 * @param idgen
	 * @param switchId
	 * @return
	 */
	public static DoorSwitch placeDoorSwitchOnMap(GlobalGameIDGen idgen, int switchId, int tilex, int tiley){
		// Uses a white (1,1,1) tint for both the lock color and the base.
		return placeDoorSwitchOnMap(idgen, switchId, tilex, tiley, 1,1,1);
	}
	
	public static DoorSwitch placeDoorSwitchOnMap(GlobalGameIDGen idgen, int switchId, int tilex, int tiley, float r, float g, float b){
		DoorSwitch reg = new DoorSwitch(idgen, switchId);
		GameCharacterVelocity v;
		
		// This applies the crystal sprite, animation, collision and ghost settings to the switch.
		// It would overwrite earlier values for those fields, so switch-specific settings follow
		// it.
		CharacterDB.keyCrystal(idgen, reg);
		reg.setSwitchId(switchId);
		reg.setLightId(CharacterId.LightGreen);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		// The switch sits 1 px left of and 15 px above its base. For tile (2,3) the switch is at
		// (67,111) and the base at (68,96).
		reg.setPosition((tilex*32)-1+4, (tiley*32)+15);
		reg.setLiftableWeight(11000000);

		reg.setColorByLockState(reg.isDoorsLocked());
		reg.setLockColor(r, g, b, 0.9f);
		v = reg.getVelocity();
		v.setMaxSpeed(0, 0);
		
		GameCharacterBasic base = new GameCharacterBasic(idgen,false);
		base.setSprTextureRegion(40, 24);
		base.setHorzAndVertFrames(1, 1);
		base.setSprSize(24,24);
		base.setUseDirectionalAnimations(false);
		base.setStandingAnimFrame(0);
		base.setPosition(tilex*32+4, tiley*32);
		base.setLiftableWeight(11000000);
		// A far-negative depth value for the base, which this method's doc places beneath the
		// switch.
		base.screenZs[0] = -11111111;
		base.setCanFall(false);
		base.setDefaultCanFall(false);
		base.setColor(r,g,b,1);
		base.setResetColor(r,g,b,1);

		
		v = base.getVelocity();
		v.setMaxSpeed(0, 0);
		
		// Both sprites go into the current scene, so a scene must be loaded first. Only the switch
		// is returned; the base is not.
		CurrentScene.addDynamicSprite(reg, null);
		CurrentScene.addDynamicSprite(base, null);
		
		return reg;
	}
	

	
//	=====FRIENDLY UNITS=====
	protected static GameCharacterNPC monk1(GlobalGameIDGen idgen, int level) {
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		
		reg.setSprTextureRegion(0, 5);
		reg.setSprSize(32, 32);
		reg.setColor(0.7f,0.4f,0.3f,1f);
		reg.setResetColor(0.7f,0.4f,0.3f,1f);
		
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(549), 2);
		eq.unsafeAddItem(ItemsDB.newItem(361), 0);
		eq.unsafeAddItem(ItemsDB.newItem(292), 4);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		
		final String NAME = "MONK";
		reg.setDisplayName(NAME);
		

		// Each line starts with ":\n", and the array ends with an empty string, as every text
		// array in this class does.
		String[] unfinishedText = {
				":\n Mix a bat wing, bone dust, and\n silver dust into a vial...",
				":\n to make a potion that will\n increase your movement speed.",
				""
		};
		
		reg.getInteractText(true).setTextByArray(0, unfinishedText);

		return reg;
	}
	
	protected static GameCharacterNPC survivalistTutor(GlobalGameIDGen idgen, int level) {
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		
		reg.setSprTextureRegion(0, 5);
		reg.setSprSize(32, 32);
		reg.setColor(0.7f,0.4f,0.3f,1f);
		reg.setResetColor(0.7f,0.4f,0.3f,1f);
		
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(549), 2);
		eq.unsafeAddItem(ItemsDB.newItem(361), 0);
		eq.unsafeAddItem(ItemsDB.newItem(292), 4);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		
		final String NAME = "Survivalist Aeric";
		// Key names are concatenated into the strings here, once. Rebinding a key later does not
		// change these texts.
		GameHotkeys hkeys = GlobalGameData.getGlobalRef().getHotkeys();
		reg.setDisplayName(NAME);
		
		//set default messages.
		String[] unfinishedText = {
				":\n Walk up to a tree and then left click\n on it or press the " + hkeys.getInteractBinding().getKeyString() + " key\n to cut it down...",
				":\n Press the " + hkeys.getPickupBinding().getKeyString() + " key while\n standingover a log to pick it up.\n Or left click on it .",
				":\n Return to me once you have a\n log in your inventory.",
				""
		};
		
		String[] onFinishingText = {
				":\n You have the log I see!",
		};
		
		String[] afterFinishText = {
				":\n Next light a fire...",
				":\n I will give you some chicken to roast over it.",
				":\n Are you ready to learn how?"
		};
		
		
		String[] beforeStartingText = {
				":\n Ahhah! You have forgotten how to\n survive in these wildlands have you?...",
				":\n First and most important is fire and shelter...",
				":\n You will need wood to burn and build with to do this...",
				":\n First return to me with a log to show you understand the basics...",
				":\n Walk up to a tree and left click\n on it (or press the "+hkeys.getInteractBinding().getKeyString()+" key)\n to cut it down...",
				":\n Do you understand?"
		};
		
		reg.addQuest(1, 1, 1, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		//Making fire and roasting chicken tutorial.
		unfinishedText = new String[]{
				":\n Once you have a obtained a log\n open your inventory by pressing the [v] key\n or click on the bag icon in the corner of the screen.\n Then click on a flint in your inventory to make a fire...",
				":\n After lighting the fire, click on the raw chicken\n while standing near the fire to roast it...",
				":\n If you need more flint you will\n have to find some among the granite\n out on the shores...",
				""
		};
		onFinishingText = new String[]{
				":\n The roasted chicken!\n Well done!"
		};
		afterFinishText = new String[]{
				":\n Having the ability to make a fire\n is a must at all times in these lands....",
				":\n You will freeze to death if you neglect\n to periodically warm yourself near one ...",
				":\n Next up is shelter!\n But first you must learn to make tools!...",
				":\n Working with your barehands is painstaking and slow...",
				":\n You will exhaust yourself to death\n if you try to do all of this labor tooless...",
				":\n Are you ready?"
		};
		// beforeStartingText is never reassigned after the first quest, so this quest and every
		// later one receive the same opening lines.
		reg.addQuest(352,3,353,1,466,10, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		//GRANITE MINING TUTORIAL.
		unfinishedText = new String[]{
				":\n To make a stone tool, first you will need to collect some rocks.\n Search the area for some granite,\n mine 4 of them and then return to me.",
				""
		};
		
		onFinishingText = new String[]{
				":\n You have the granite! Good!"
		};
		afterFinishText = new String[]{
				":\n Now!",
				":\n Are you ready to learn how to\n turn the stone you have into a useful tool?",
		};
		
		reg.addQuest(414, 1, 412, 4, 412, 4, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		//CREATE HATCHET WITH GRANITE AND A LOG/POLE.
		unfinishedText = new String[]{
				":\n Hold down the [CTRL] key and left-click on the granite.\n This will open a crafting menu...",
				":\n After opening the crafting menu, left click the stone knife icon to create a knife.",
				":\n With the knife in your inventory,\n cut down a tree and then fasten a log from it into a pole\n using the same method you used to make\n the stone knife from the granite rocks....",
				":\n After you have the pole in your inventory, hold down [CTRL] and click on the pole.\n Then select the stone hatchet icon from the crafting menu...",
				":\n Speak to me once you have made the hatchet.",
				""
		};
		
		onFinishingText = new String[]{
				":\n You've made the hatchet! Excellent!"
		};
		afterFinishText = new String[]{
				":\n Now let's put that hatchet to use to make a shelter!",
				":\n Are you ready to learn how to make a shelter?"
		};

		reg.addQuest(-1, 1, 416, 1, 416, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		unfinishedText = new String[]{
				":\n Collect 10 logs from the trees nearby...",
				":\n Next fasten yourself a stone hammer from\n a wooden pole and two pieces of granite...",
				":\n Then use your hatchet, hammer, and\n logs to build a wooden wall.\n Show me the wall once you've made it...",
				""
		};
		onFinishingText = new String[]{
				":\n You have the wall! Well done."
		};
		afterFinishText = new String[]{
				":\n Walls are extremely important.\n Use them to close off areas from monsters that are around...",
				":\n At night many evil creatures spawn and roam this area...",
				":\n It will be difficult to survive until morning\n without a well isolated area for the night...",
				":\n While journeying this wilderness you must\n keep your body well hydrated and well fed...",
				":\n There are various critters here that you can hunt and eat.\n Simply prepare the meat over a fire before eating it...",
				":\n The trees here grow fruit which will nourish your body...",
				":\n Careful of felling too many of the trees near a campsite you make...",
				":\n The constant fruit they bear is very\n valuable should you find yourself starving to death...",
				":\n To stay hydrated collect the water along the shores here... ",
				":\n Never drink the water you collect without\n boiling it first, this will cleanse it...",
				":\n To boil water left click on the\n container it is in while you are near a fire...",
				":\n If the action is getting too intense\n press the " + GlobalGameData.getGlobalRef().getHotkeys().getPauseGameBinding().getKeyString() + " key to pause the game..."		,
				":\n You can still craft items while the game is paused...",
				":\n That is all I have to remind you on in surviving here...\n",
				":\n Now go!",
				""
		};
		
		reg.addQuest(522, 1, 522, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		return reg;
	}
	
	protected static GameWorldBattler combatTutor(GlobalGameIDGen idgen, int level) {
		// The player is read at construction and its username is fixed into the first line, so a
		// player must exist before this is called.
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		
		GameWorldBattler reg = new GameWorldBattler(idgen);
		Item itm;
		CharacterDB.basicfriendlywarrior(reg);
		reg.setColorAndResetColor(0.5f,0.5f,0.5f,1f);
		// This uses 10, not the level argument, so every combat tutor gets the same stats.
		setUnitStatsByLevel(10, reg);
		Equipment eq = reg.getEquips();
		
		eq.unsafeAddItem((itm = ItemsDB.newItem(34)), 2);
		// Flagged items are destroyed if the tutor dies holding them. Item 497 in slot 1 is not
		// flagged.
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		eq.unsafeAddItem(itm = ItemsDB.newItem(65), 5);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		eq.unsafeAddItem(itm = ItemsDB.newItem(70), 4);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		eq.unsafeAddItem(ItemsDB.newItem(497), 1);
		
		eq.unsafeAddItem(itm = ItemsDB.newItem(62), 0);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		reg.setDisplayName("Knight Roland");
		String[] beforeStartingText = {
				":\n " + p.getUsername() + "!", 
				":\n Do you remember how to fight?",
				":\n Press the [J] or [K] key OR left click or\n right click to swing a weapon you have equipped...",
				":\n To equip a weapon, press the [V] key\n or click on the bag icon in the corner of the screen...",
				":\n Then click on the item you want to equip...",
				":\n Press " + GlobalGameData.getGlobalRef().getHotkeys().getAbilMenuBinding().getKeyString() + " to open up the ability tree...",
				":\n I recommend making a shield before journeying out...",
				":\n The elemental temples may\n make good training spots...",
				":\n The fire temple lies on an isle\nto the far north west...",
				":\n The ice temple lies on an isle\n to the far north east...",
				":\n The earth temple lies on an isle\n to the far south east...",
				":\n The lightning temple lies on an isle\n to the far south west...",
				":\n Speak to Survivalist Aeric standing next to me\n if you've forgotten how to craft items from\n basic materials...",
				""
		};
		
		GameCharacterNPC.InteractText txt = reg.getInteractText(true);
		txt.setTextByArray(0, beforeStartingText);
		
		
		
		return reg;
	}
	
	protected static GameWorldBattler warriorbandnpc1(GlobalGameIDGen idgen, int level) {
		GameWorldBattler reg = new GameWorldBattler(idgen);
		basicfriendlywarrior(reg);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(4),2);
		eq.unsafeAddItem(ItemsDB.newItem(2),0);
		eq.unsafeAddItem(ItemsDB.newItem(10),4);
		eq.unsafeAddItem(ItemsDB.newItem(5),5);
		
		// Stats here are set after the items are added but before onEquipmentChange, so that call
		// sees both the level stats and the gear.
		setUnitStatsByLevel(level, reg);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		final String NAME = "WARRIOR YELMAS";
		reg.setDisplayName(NAME);
		
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		
		String[] ary = {
			":\n Careful in these wildlands.\n The sorcerror that has corrupted this once\n sacred ground is still live and well.",
			":\n We are searching for him here.",
			""
		};	
			
		it.setTextByArray(0, ary);
		
		return reg;
	}

	
}
