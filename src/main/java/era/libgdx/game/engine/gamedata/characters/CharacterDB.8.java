package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

/*
 * Factory methods that build characters, NPCs, merchants and traps.
 */
public class CharacterDB {

	public static GameWorldBattler desertBandit(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Thief(idgen);
		
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(6);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60,  190, 190);
		setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats,level,reg);
		reg.setSlide(-300);
		reg.setDropItemsId(2);
		
		//equip the bandit with a random weapon
		Random r = GameSettings.getRand();
		
		// The roll is 0 to 17 and lowLevelWeapon maps 13 to 17 to -1, so the first hand comes out
		// empty 5 times in 18.
		int itemid = CharacterDB.lowLevelWeapon(r.nextInt(18));
		Item genitm = null;
		
		if(itemid!=-1)
		{
			reg.equipItem( (genitm = ItemsDB.newItem(itemid)) , (byte) 5);
		}
		
		if(genitm!=null)
		{
			if(genitm.getItemId()==434)
			{
				Item arrows = ItemsDB.newItem(435);
				arrows.setCurrentAmount(65);
				reg.equipItem(arrows,(byte) 3);
			}
		}
		
		// Item 434 and item 289 take up both hands, so a second weapon is rolled only when neither
		// was drawn. This includes the case where the first roll gave nothing.
		if(itemid!=434 && itemid!=289)
		{
			// This is a fresh roll into slot 4 with the same odds as the first. If it returns -1,
			// genitm still holds the first item.
			itemid = CharacterDB.lowLevelWeapon(r.nextInt(18));
			
			if(itemid!=-1)
			{
				reg.equipItem( (genitm = ItemsDB.newItem(itemid)) , (byte) 4);
			}
			
		}
		
		if(genitm!=null)
		{
			// This check runs again because the slot 4 roll can also draw 434, which needs its own
			// 65 arrows in slot 3.
			if(genitm.getItemId()==434)
			{
				Item arrows = ItemsDB.newItem(435);
				arrows.setCurrentAmount(65);
				reg.equipItem(arrows,(byte) 3);
			}
		}
		
		Item itm = ItemsDB.newItem(433);
		reg.getEquips().addItem(itm, 0,reg);
		
		// Equipment is recalculated only after all items are in place. The AI is created after
		// that, so it starts with the final gear.
		reg.onEquipmentChange();
		
		reg.callOnEquippedAllItems();
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		reg.setIsDisarmOnAtk(true);
		// The disarm slots match slots 5 and 4, the two weapon slots filled above.
		reg.addDisarmSlot((byte) 5);
		reg.addDisarmSlot((byte) 4);
		reg.setAlignmentTolerance(32);
		
		return reg;
	}
	
	/**
	 * This maps a roll to an item id. The odds over 0 to 17 are: 440 is 2/18, 414, 416 and 432 are
	 * 1/18 each, 434 is 5/18 and 289 is 3/18. Every other roll, including negative ones, returns
	 * -1, meaning no item.
	 */
	private static int lowLevelWeapon(int roll)
	{
		switch(roll)
		{
		case 0:
		case 1:
			return 440;
		case 2:
			return 414;
		case 3:
			return 416;
		case 4:
			return 432;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			return 434;
		case 10:
		case 11:
		case 12:
			return 289;
		default:
			return -1;
		}
	}
	
	private static Puddle puddle(GlobalGameIDGen idgen)
	{
		return new Puddle(idgen);
	}
	
	protected static SpellField necroSpellField(GlobalGameIDGen idgen, int level)
	{
		SpellField sp = new SpellField(idgen, false);
		sp.setUnitLevel(level);
		sp.setUnitToSpawn(30);
		
		return sp;
	}
	
	protected static SpellField archerSpellField(GlobalGameIDGen idgen, int level)
	{
		SpellField sp = new SpellField(idgen, false);
		sp.setUnitLevel(level);
		sp.setUnitToSpawn(53);
		
		return sp;
	}
	
	protected static GameCharacterNPC archaeologist(GlobalGameIDGen idgen)
	{
		Archaeologist reg = new Archaeologist(idgen);
		// The NPC joins the player's team, so the player must already exist when this is called.
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		{
			
			Equipment eqs = reg.getEquips();
			Item itm;
			eqs.unsafeAddItem( itm = ItemsDB.newItem(531) , 0);
			// Durability is set to 1E06 so the NPC's gear does not wear out in normal play.
			itm.setCurAndMaxDurability(1E06f);
			
			eqs.unsafeAddItem( itm = ItemsDB.newItem(383) , 1);
			itm.setCurAndMaxDurability(1E06f);
			
			eqs.unsafeAddItem( itm = ItemsDB.newItem(292) , 4);
			itm.setCurAndMaxDurability(1E06f);
		}
		
		reg.setCanAiLift(false);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setTeam(gref.getPlayer().getTeamId());
		reg.setSprTextureRegion(0, 6);
		GameCharacterVelocity v = reg.getVelocity();
		// Both max speeds are zero, so the NPC stays where it is placed.
		v.setMaxSpeedX(0f);
		v.setMaxSpeedY(0f);
		
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		
		// The text holds three pages, and showing starts at page 0.
		it.setCapacity(3);
		it.setCurrentPage(0);
		it.setTextByArray(0, reg.getHelloCaveDataText());
		
		return reg;
	}
	
	protected static GameCharacterNPC archaeologistv2(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		{
			Equipment eqs = reg.getEquips();
			// setCurAndMaxDurability returns the item, which lets it be passed straight into the
			// slot.
			eqs.unsafeAddItem( ItemsDB.newItem(531).setCurAndMaxDurability(1E06f) , 0);
			eqs.unsafeAddItem( ItemsDB.newItem(383).setCurAndMaxDurability(1E06f) , 1);
			eqs.unsafeAddItem( ItemsDB.newItem(292) .setCurAndMaxDurability(1E06f) , 4);
		}
		
		reg.setCanAiLift(false);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setTeam(gref.getPlayer().getTeamId());
		reg.setSprTextureRegion(0, 6);
		reg.getVelocity().setMaxSpeed(0f,0f);
		reg.setDisplayName("SCHOLAR MARIS");
		
		String[] beforeStartingText = {
				":\n See those brown lumps sticking\n up out of the ground?...",
				":\n If you dig them up and study\n them you may discover many secrets...",
				":\n Many contain maps that lead to ancient caverns.",
				""};
		reg.getInteractText(true).setTextByArray(0, beforeStartingText);
		
		return reg;
	}

	protected static GameCharacterNPC cavernFaerie(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		reg.setCanAiLift(false);
		reg.setTeam(gref.getPlayer().getTeamId());
		reg.setSprTextureRegion(3, 30);
		reg.setHorzAndVertFrames(5, 1);
		reg.setDefaultSteppingAnim(true);
		reg.setLightId(CharacterId.LightNavy);
		reg.getVelocity().setMaxSpeed(30f,30f);
		reg.setDisplayName("Cavern Faerie");
		reg.setLightId(CharacterId.LightNavy);
		reg.setDefaultLightScale(2f);
		reg.setLightIntensity(4);
		reg.setUseDirectionalAnimations(false);
		
		String[] beforeStartingText = {
				":\n You have defeated the evil conqueror of this cavern...",
				":\n The path north of here should be open now...",
				""};
		reg.getInteractText(true).setTextByArray(0, beforeStartingText);
		
		return reg;
	}

	protected static GameCharacterNPC scoutsCavernPuzzleTipNpc(GlobalGameIDGen idgen)
	{
		String[] ary = {
				":\n Do you see the crystal floating just there?...",
				":\n If you hit it with an arrow it will unlock some nearby walls...",
				":\n Make a bow and give it a try",
				""};
		
		// Arguments after the name go in this order: helm, right hand, left hand, torso, cape. -1
		// leaves a slot empty.
		return genericTipNpc(idgen,1,6,"SCOUT FAERO",ary,521,416,
				293,294,-1);
	}

	protected static GameCharacterNPC botanyGuideNpc(GlobalGameIDGen idgen)
	{
		final String hpherbname = ItemsDB.names(581);
		
		// Player and item names are put into the text once, when the NPC is built. Later changes
		// are not reflected.
		String[] ary = {
				":\n "+CurrentScene.getPlayersName()+" do you remember how to mix herbs\n together to make potions?...",
				":\n First you will need a vial of\n clean water to mix the ingredients in.",
				":\n Each elemental potion requires a specific item...",
				":\n Use "+ItemsDB.names(615)+" for electric,\n "+
					ItemsDB.names(614)+" for earth,\n "+
					ItemsDB.names(616)+" for fire,\n and "+
					ItemsDB.names(617)+" for ice...",
				":\n One of those items should be mixed with an herb...\n",
				":\n Use "+ItemsDB.names(580)+" to boost your resistance\n "+
					"Use "+ItemsDB.names(579)+" to boost the strength of your spells...",
				":\n To boost your physical strength\n mix "+
					ItemsDB.names(577)+" with "+
					ItemsDB.names(415)+"...",
				":\n Potions that restore health and mana\n exist as well although the materials\n for them are more difficult to find...",
				":\n Mix silver dust, gold dust, unicorn-horn dust,\n or dragonscale dust with "+hpherbname+
					" and a monster's eye to\n make a potion which will restore health...",
				":\n Swap the "+hpherbname+" with a "+
					ItemsDB.names(582)+" to make\n a potion which will restore mana instead...",
				":\n Try your own combinations as well\n and you may discover something new!",
				""};
		
		return genericTipNpc(idgen,1,6,"Potion-Maker Zefra",ary,548,-1,-1,-1,496);
	}

	protected static GameCharacterNPC startAreaBombSeller(GlobalGameIDGen idgen)
	{
		GameCharacterNPC npc = genericMerchant(idgen,
				
		//name of merchant
		"Bomb Merchant",
		
		682, 10000, 5,
		359, 25, 50,
		413, 50, 250,
		435, 2, 2500,
		32, -1, 421, 34, -1,
		1f, 1f, 1f,
		
		":\nNeed some bombs? I've got plenty!"
		
		);
		
		//extra shop items
		npc.getShop().addItem(684, 10,3000);
		
		npc.getShop().addItem(561, 25,80);
		npc.getShop().addItem(557, 25,80);
		
		npc.getShop().addItem(414, 4,100);
		npc.getShop().addItem(632, 4,400);
		npc.getShop().addItem(630, 4,400);
		npc.getShop().addItem(633, 4,400);
		npc.getShop().addItem(631, 4,400);
		
		// This matches the weight used for other stationary NPCs built here. AI lifting is turned
		// off as well.
		npc.setLiftableWeight(1.1E07f);
		npc.setCanAiLift(false);
		
		return npc;
	}

	protected static GameCharacterNPC flameTabletMerchant(GlobalGameIDGen idgen)
	{
		GameCharacterNPC npc = genericMerchant(idgen,
				
				//name of merchant
				"Mystic Shen",
				
				685, 190000, 5,
				563, 100, 50,
				594, 400, 5,
				370, 400, 2500,
				548, -1, 441, -1, -1,
				1f, 1f, 1f,
				
				":\nHave you come seeking my knowledge?\nIt comes at a price!"
				
				);
		
		npc.setSprTextureRegion(2, 6);
		
		npc.setLiftableWeight(1.1E07f);
		npc.setCanAiLift(false);
		// Slot 0 must hold an item at this point. Otherwise getEquipAt may return nothing to
		// color.
		npc.getEquipAt(0).setColorAndResetColor(Color.SCARLET);
		
		return npc;
	}

	protected static GameCharacterNPC clothMerchant(GlobalGameIDGen idgen)
	{
		GameCharacterNPC npc = genericMerchant(idgen,
				
				//name of merchant
				"Cloth Merchant",
				
				354, 50, 200,
				357, 50, 200,
				355, 50, 250,
				337, 5000, 25,
				368, -1, 300, 385, -1,
				1f, 1f, 1f,
				
				":\nNeed some cloth fabric? Please have a look."
				
				);
		
		npc.setLiftableWeight(1.1E07f);
		npc.setCanAiLift(false);
		
		return npc;
	}
	
	/**
	 * Any id of -1 leaves that slot empty. The slots are helm 0, cape 1, torso 2, right 4 and left
	 * 5. Every item gets 1E06 durability.
	 */
	protected static GameCharacterNPC genericTipNpc(GlobalGameIDGen idgen, int texx, int texy, String name, String[] textary,
			int helmid, int rightid,int leftid, int torsoid, int capeid)
	{
		
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		Equipment eqs = reg.getEquips();
		
		reg.setCanAiLift(false);
		reg.setLiftableWeight(1.1E07f);
		
		if(helmid!=-1)
		{
			eqs.unsafeAddItem(ItemsDB.newItem(helmid).setCurAndMaxDurability(1E06f) , 0);
		}
		{
			if(rightid!=-1)
			{
				Item itm = ItemsDB.newItem(rightid).setCurAndMaxDurability(1E06f);
				// The hand item is tagged with the slot it sits in before it is added.
				itm.addEquipSlot(4);
				eqs.unsafeAddItem(itm, 4);
			}
		}
		{
			if(leftid!=-1)
			{
				Item itm = ItemsDB.newItem(leftid).setCurAndMaxDurability(1E06f);
				itm.addEquipSlot(5);
				eqs.unsafeAddItem(itm, 5);
			}
		}
		if(torsoid!=-1)
		{
			eqs.unsafeAddItem(ItemsDB.newItem(torsoid).setCurAndMaxDurability(1E06f) , 2);
		}
		if(capeid!=-1)
		{
			eqs.unsafeAddItem(ItemsDB.newItem(capeid).setCurAndMaxDurability(1E06f) , 1);
		}

		reg.setCanAiLift(false);
		reg.setSprTextureRegion(texx,texy);
		reg.getVelocity().setMaxSpeed(0f, 0f);
		reg.setDisplayName(name);
		reg.getInteractText(true).setTextByArray(0, textary);
		return reg;
		
	}

	protected static GameWorldBattler elfGuard(GlobalGameIDGen idgen, int level)
	{
		GameWorldBattler reg = CharacterDB.genericskeletonhelper(idgen, level);
		
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(5);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(296, idgen), 4);
		Item itm = ItemsDB.newItem(435);
		itm.setCurrentAmount(120);
		eq.unsafeAddItem(itm, 3);
		eq.unsafeAddItem(ItemsDB.newItem(527), 0);
		eq.unsafeAddItem(ItemsDB.newItem(294), 2);
		eq.unsafeAddItem(ItemsDB.newItem(496), 1);
		
		// The guard shares the player's team even though it uses the hostile skeleton setup.
		reg.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
		reg.setFriendlySearchRange(6);
		reg.setDisplayName("ROGUE ELF SEVLEO");
		
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		String[] ary = {
				":\n Journey with care...",
				":\n and beware the night...",
				""
				};

		it.setTextByArray(0, ary);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// The compound assignment raises max HP by 120 and returns the new value, so the guard
		// starts at full health. For example, a base of 80 gives 200 for both max and current HP.
		reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()]+=120);
		
		return reg;
	}
	

	public static GameWorldBattler murloc(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Murloc(idgen);
		
		//essentials
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(3);
		reg.setTextureRegionY(8);
		
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		
		reg.velocity.setMaxSpeedX(20);
		reg.velocity.setMaxSpeedY(20);
		
		// These flat +17 bonuses are applied before the level setup call, unlike icicle and
		// spikeTrap, which adjust stats afterwards.
		reg.baseStats[0][0]+=17;
		reg.baseStats[1][0]+=17;
		reg.baseStats[2][0]+=17;
		
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		reg.setDropItemsId(1);
		
		//give the murloc a weapon
		Equipment eqs = reg.getEquips();
		Item itm;
		eqs.unsafeAddItem( itm = ItemsDB.newItem(393), 4);
		// This must be set after the item exists and before equip callbacks run.
		itm.setAiAbilityId(5);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
		
	}
	
	public static GameWorldBattler rabbit(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Mushroom(idgen);
		
		//essentials
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(12);
		reg.setTextureRegionY(9);
		reg.setSprSize(24, 24);
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		
		reg.setMaxRelaxedAndActiveVelocity(130, 130, 180, 180);
		
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.setDropItemsId(4);
		
		// An aggro range of -1, together with fleeing and dodging, keeps the rabbit from engaging
		// the player.
		reg.setAggroRange(-1);
		reg.setAfraidOfPlayer(true);
		reg.setDodgesProjectiles(true);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
		
	}
	
	public static GameWorldBattler bee(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Mushroom(idgen);
		
		//essentials
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(22);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.setDefaultSteppingAnim(true);
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		// Stat 2 is zeroed after level scaling and before onEquipmentChange, so the recalculation
		// sees the zero.
		reg.baseStats[2][0]=0;
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 250, 250);
		// 0.0666… is 1/15, which matches a frame duration of 15 frames per second.
		reg.setNormalAnimSpeed(0.066666666666667f);
		
		return reg;
		
	}

	public static GameCharacterBasic moveInCircleGcb(GlobalGameIDGen idgen)
	{
		//simple mace orbiting around the player
		WobbleNoAlign gcb = new WobbleNoAlign(idgen, GlobalGameData.getGlobalRef().getPlayer());
		
		gcb.setSprTextureRegion(63,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}
	
	public static GameCharacterBasic chain(GlobalGameIDGen idgen)
	{
		WobbleNoAlign gcb = new WobbleNoAlign(idgen, GlobalGameData.getGlobalRef().getPlayer());
		
		gcb.setSprTextureRegion(62,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}
	
	//same as above, except its not linked to a player
	public static GameCharacterBasic gcbChain(GlobalGameIDGen idgen)
	{
		GameCharacterBasic gcb = new GameCharacterBasic(idgen, false);
		
		gcb.setSprTextureRegion(62,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}
	
	//mace head, not linked to a player
	public static GameCharacterBasic gcbMaceHead(GlobalGameIDGen idgen)
	{
		GameCharacterBasic gcb = new GameCharacterBasic(idgen, false);
		
		gcb.setSprTextureRegion(63,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}

	public static BoatDirectionArrow boatArrow(GlobalGameIDGen idgen, float dirx, float diry)
	{
		BoatDirectionArrow arrow = new BoatDirectionArrow(idgen, dirx, diry);
		return arrow;
	}
	
	public static FallingObject icicle(GlobalGameIDGen idgen, int level)
	{
		
		//sprite
		FallingObject reg = new FallingObject(idgen);
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(31);
		reg.setSprWidth(32);
		reg.setSprHeight(32);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		
		//stats
		setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats,level,reg);
		// These bonuses are added after level scaling, so they are flat and do not grow with
		// level.
		reg.baseStats[0][0]+=130;
		reg.baseStats[1][0]+=50;
		reg.baseStats[2][0]=0;
		reg.baseStats[6][0]+=200;
		
		reg.onEquipmentChange();
		
		return reg;
		
		
	}
	
	public static GameWorldBattler spincrystal(GlobalGameIDGen idgen, int level)
	{
		SpinCrystal reg = new SpinCrystal(idgen);
		setupGenericUnitData(reg,6,7,level);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1);
		
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setSprWidth(64);
		reg.setSprHeight(64);
		
		reg.setAiMode(7);
		reg.setAggroRange(0);
		reg.setMaxRelaxedAndActiveVelocity(2, 2, 2, 2);
		
		// The origin is set to the centre, so the crystal spins about its middle.
		reg.setSprOriginX(reg.getSprWidth()/2);
		reg.setSprOriginY(reg.getHeight()/2);
		
		// Column 0 of stat 6 gets half of statFunction(level) and column 4 gets the full value.
		// For example, if statFunction(level) is 40, they get 20 and 40.
		reg.baseStats[6][0] += ItemsDB.statFunction(level)/2f;
		reg.baseStats[6][4] += ItemsDB.statFunction(level);
		
		reg.callOnEquippedAllItems();
		reg.onEquipmentChange();
		
		return reg;
		
	}
	
	public static SpikeTrap spikeTrap(GlobalGameIDGen idgen, int level)
	{
		SpikeTrap trap = genericTrap(idgen, level);
		
		trap.setTextureRegionX(7);
		trap.setTextureRegionY(18);
		
		setUnitStatsByLevel(trap.baseStats, trap.otherBaseStats, level, trap);
		trap.baseStats[0][0]+=200;
		trap.baseStats[1][0]+=20;
		trap.baseStats[2][0]=0;
		
		trap.onEquipmentChange();
		
		return trap;
	}

	public static SpikeTrap flameTrap(GlobalGameIDGen idgen, int level)
	{
		SpikeTrap trap = genericTrap(idgen, level);
		
		trap.setTextureRegionX(7);
		trap.setTextureRegionY(19);
		trap.setEffectOnTriggered("pe_burner.p");
		
		setUnitStatsByLevel(trap.baseStats, trap.otherBaseStats, level, trap);
		
		trap.setSpikesUpDuration(3f);
		//reset all units to 0
		for(int i=0;i<7;i++)
		{
			trap.changeBaseStats(i, 0, 0f);
		}
		//damage scales with level
		trap.baseStats[5][0]+=150*level;
		trap.baseStats[5][3]=50000f;
		
		trap.onEquipmentChange();
		
		return trap;
	}

	public static CavernWarpPlatform warpPlatform(GlobalGameIDGen idgen, int level)
	{
		CavernWarpPlatform reg = new CavernWarpPlatform(idgen);
		reg.setToSingleFrame(10, 0, 32, 96);
		reg.getVelocity().setMaxSpeed(0f, 0f);
		// The collision box is moved 24 units down, relative to the 32×96 frame set above.
		reg.setCollisionOffY(-24f);
		
		return reg;
	}
	
	public static enum CharacterId
	{
		/**
		 * Each value's ordinal is noted beside it. Inserting or reordering values shifts the
		 * ordinals of every value after that point.
		 */
		LightFire,//0
		LightWhite,//1
		LightLanternFire,//2
		LightPurple,//3
		LightSlime,//4
		LightRed,//5
		LightNavy,//6
		LightDeepBlue,//7
		LightOrange,//8
		LightGreen,//9
		LightYellow,//10
		NO_LIGHT//11
		;
	}
	
}
