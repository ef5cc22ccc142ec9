package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * Builds game characters from numeric ids. Each builder sets the sprite, movement limits,
 * level-based stats and AI, then applies the equipment effects.
 */
public class CharacterDB {
	
	/**
	 * These are the light kinds a character can carry. fireBuilder pairs a particle file with one
	 * of them, and NO_LIGHT stands for none.
	 */
	public enum CharacterId{
		LightFire,
		LightWhite,
		LightLanternFire,
		LightPurple,
		LightSlime,
		LightRed,
		LightNavy,
		LightDeepBlue,
		LightOrange,
		LightGreen,
		LightYellow,
		NO_LIGHT;
	}
	
		/**
		 * Builds the character registered under a numeric id and then calls
		 * onCreatedFromCharacterDB with that id. The level is passed to most builders, but some
		 * cases clamp it first and the fixed objects ignore it.
		 */
		public static GameCharacterBasic getCharacter(int id, int level){
			GameCharacterBasic reg = null;
			GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
			
			switch(id){
			
			case 120:
				reg = loneQuestGiver8(idgen, level);
				break;
				
			case 1:
				reg = fireWizard(idgen, 0, 0, level);
				break;
				
			case 155:
				reg = new TransfererSimple(idgen);
				break;
			
     		case 44:
				reg = treasureChest(idgen, level);
				break;
				
			case 20:
				reg = storageChest(idgen);
				break;
				
			case 156:
				reg = treasureChestWorldById(idgen, level, 2);
				break;
			case 157:
				reg = treasureChestWorldById(idgen, level, 3);
				break;
			case 158:
				reg = treasureChestWorldById(idgen, level, 4);
				break;
			// The casts on the following lines require treasureChestWorldById to return a
			// TreasureChest. Ids 181 and 182 differ from the other chests by also requiring key
			// level 1 and 2.
			case 181:
				reg = treasureChestWorldById(idgen, level, 5);
				((TreasureChest)reg).setRequiredKeyLevel(1);
				break;
			case 182:
				reg = treasureChestWorldById(idgen, level, 6);
				((TreasureChest)reg).setRequiredKeyLevel(2);
				break;
			case 127:
				reg = treasureChestWorldById(idgen, level, 1);
				break;
			case 129:
				reg = treasureChestWorldById(idgen, level, 0);
				break;
			// Ids 128 and 129 build the same chest, both with world 0.
			case 128:
				reg = treasureChestWorldById(idgen, level, 0);
				break;

				
			case 45:
				reg = tanningRack(idgen);
				break;
				
			case 41:
				reg = cokeOven(idgen);
				break;
				
			case 21:
				reg = anvil(idgen);
				break;
				
			case 40:
				reg = campfire(idgen);
				break;
				
			case 9:
				reg = furnace(idgen);
				break;
				
			case 88:
				reg = crumblingFloor(idgen);
				break;
			case 167:
				reg = movingPlatformHorz(idgen);
				break;
			case 168:
				reg = movingPlatformVert(idgen);
				break;
			case 69:
				reg = sleepingWarrior(idgen);
				break;
			case 70:
				reg = woodenBoatHull(idgen);
				break;
			case 71:
				reg = woodenBoatSail(idgen);
				break;
			case 72:
				reg = woodenBoatMast(idgen);
				break;
			case 124:
				reg = loneQuestGiver12(idgen, level);
				break;
				
			case 105:
				reg = mushroomBoid(idgen, level);
				break;
			case 106:
				reg = mushroomKing(idgen, level);
				break;
				
			case 3:
				reg = mushroom(idgen, level);
				break;

			case 4:
				reg = murloc(idgen, level);
				break;
			case 183:
				reg = armedMurloc(idgen, level);
				break;

				
			case 187:
				reg = survivalistTutor(idgen, level);
				break;
				
			case 148:
				reg = bigMushroom(idgen, level);
				break;
			case 5:
				reg = rabbit(idgen, level);
				break;
			case 6:
				// Bandits never spawn below level 6. For example, level 3 becomes 6, while level 9
				// stays 9.
				level = Math.max(level, 6);
				reg = desertBandit(idgen, level);
				break;
				
			case 11:
				reg = eyeball(idgen, level);
				break;
			case 81:
				reg = eyeballBoss(idgen, level);
				break;
				
			case 12:
				reg = ghost(idgen, level);
				break;
				
			case 26:
				reg = greenGhost(idgen, level);
				break;
				
			case 27:
				reg = purpleGhost(idgen, level);
				break;
				
			case 13:
				// Chickens are capped at level 2. For example, level 5 becomes 2.
				level = Math.min(level, 2);
				reg = chicken(idgen, level);
				break;
			case 126:
				reg = bigChicken(idgen, level);
				break;

			case 16:
				reg = automaton(idgen, level);
				break;

			case 17:
				reg = earthGolem(idgen, level);
				break;
				
			case 82:
				reg = animatedWater(idgen, level);
				break;
				
			case 33:
				reg = slime(idgen, level);
				break;
				
			case 172:
				reg = rockHead(idgen, level);
				break;
			case 173:
				reg = rollingSpikeBall(idgen, level);
				break;
			case 174:
				reg = treeSpirit(idgen, level);
				break;
				
			case 163:
				reg = puzzleDoorReqKey(idgen, level);
				break;
				
			case 34:
				reg = minotaur(idgen, level);
				break;
				
			case 196:
				reg = combatTutor(idgen, level);
				break;

			case 22:
				reg = bee(idgen, level);
				break;

			case 10:
				reg = wurm(idgen, level);
				break;
				
			case 143:
				reg = wbatSnakeBody(idgen, level);
				break;
			case 43:
				reg = snakeBody(idgen, level);
				break;
				
			case 113:
				reg = loneQuestGiver1(idgen, level);
				break;
			case 111:
				reg = riddleWizard(idgen, level);
				break;
				
			case 114:
				reg = loneQuestGiver2(idgen, level);
				break;
				
			case 115:
				reg = loneQuestGiver3(idgen, level);
				break;
				
			case 116:
				reg = loneQuestGiver4(idgen, level);
				break;
				
			case 117:
				reg = loneQuestGiver5(idgen, level);
				break;
				
			case 118:
				reg = loneQuestGiver6(idgen, level);
				break;
				
			case 119:
				reg = loneQuestGiver7(idgen, level);
				break;
			case 112:
				reg = orchardNpc(idgen, level);
				break;
			case 19:
				reg = questGiver(idgen);
				break;
				
			case 95:
				reg = friendlyGoblin1(idgen);
				break;
			case 96:
				reg = friendlyGoblin2(idgen);
				break;
			case 199:
				reg = warpStoneGiver(idgen);
				break;
			case 121:
				reg = loneQuestGiver9(idgen, level);
				break;
				
			case 122:
				reg = loneQuestGiver10(idgen, level);
				break;
				
			case 123:
				reg = loneQuestGiver11(idgen, level);
				break;
			
			case 208:
				reg = CDB2.slug(idgen, level);
				break;
			case 209:
				reg = CDB2.bluerobot(idgen, level);
				break;

			case 25:
				reg = highFrameBat(idgen, level);
				break;

			case 24:
				reg = bat(idgen, level);
				break;
				
			case 79:
				reg = boidBat(idgen, level);
				break;
				
			case 80:
				reg = boidFaerie(idgen, level);
				break;
				
			case 28:
				// Elite warriors are floored at level 30. The elite skeleton below uses the same
				// floor.
				level = Math.max(level, 30);
				reg = eliteWarrior(idgen, level);
				break;
			case 31:
				reg = armoredWarrior(idgen, level);
				break;
			case 32:
				level = Math.max(level, 30);
				reg = eliteSkeleton(idgen, level);
				break;
			case 42:
				reg = skeleton(idgen, level);
				break;

			case 36:
				reg = iceOrc(idgen, level);
				break;

			case 154:
				reg = armoredGoblin(idgen, level);
				break;

			case 63:
				reg = goblinKing(idgen, level);
				break;
				
			case 153:
				reg = bombGoblin(idgen, level);
				break;
				
			case 107:
				reg = monk1(idgen, level);
				break;
				
			case 188:
				reg = CDB2.slashAnim(idgen);
				break;
			case 189:
				reg = CDB2.gcbArrow(idgen);
				break;
			
			case 110:
				reg = toolsSeller(idgen);
				break;
			case 198:
				reg = cavernFaerie(idgen);
				break;
			case 211:
				reg = flameTabletMerchant(idgen);
				break;				
			case 39:
				reg = puddle(idgen);
				break;
			case 200:
				reg = CDB2.rockBlockage(idgen);
				break;
			case 201:
				reg = CDB2.iceBlockage(idgen);
				break;
			case 202:
				reg = CDB2.goldenWarrior(idgen, level);
				break;
			case 203:
				reg = CDB2.worldheart(idgen, level);
				break;
				
			case 125:
				reg = fireWizardQuest(idgen);
				break;

			case 132:
				reg = explosion(idgen);
				break;
				
			case 204:
				reg = CDB2.movingParticleBubbles(idgen);
				break;
			
			case 134:
				reg = fireBuilder(idgen, "pe_firepink.p", CharacterId.LightPurple);
				break;
			case 135:
				reg = fireBuilder(idgen, "pe_firegreen.p", CharacterId.LightGreen);
				break;
			case 136:
				reg = fireBuilder(idgen, "pe_firewhite.p", CharacterId.LightWhite);
				break;
			case 137:
				reg = fireBuilder(idgen, "pe_firecyan.p", CharacterId.LightNavy);
				break; 
			case 138:
				reg = fireBuilder(idgen, "pe_redfire.p", CharacterId.LightRed);
				break; 
			case 140:
				reg = alchemyCircleAnim(idgen);
				break;
			case 141:
				reg = lightningSlashSpell(idgen);
				break;
				
			case 62:
				reg = archaeologist(idgen);
				break;
			case 146:
				reg = archaeologistv2(idgen);
				break;
				
			case 98:
				reg = warriorbandnpc1(idgen, level);
				break;

			case 99:
				reg = warriorbandnpc2(idgen, level);
				break;
				
			case 100:
				reg = warriorbandnpc3(idgen, level);
				break;
				
			case 165:
				reg = botanyGuideNpc(idgen);
				break;
			case 166:
				reg = scoutsCavernPuzzleTipNpc(idgen);
				break;
				
			case 133:
				reg = bossFireMage(idgen, level);
				break;
			
			case 64:
				reg = earthSpireSpell(idgen);
				break;

			// The four gem sellers differ only in their first number and their three float
			// arguments.
			case 160:
				reg = gemSeller(idgen, 633, 200, -1, 4000, 0.2f, 0.15f, 0.7f);
				break;
			case 159:
				reg = gemSeller(idgen, 632, 200, -1, 4000, 0.8f, 0.15f, 0.3f);
				break;
			case 161:
				reg = gemSeller(idgen, 631, 200, -1, 4000, 0.8f, 0.95f, 0.2f);
				break;
			case 162:
				reg = gemSeller(idgen, 630, 200, -1, 4000, 0.2f, 0.75f, 0.3f);
				break;
			case 207:
				reg = clothMerchant(idgen);
				break;
				
			case 170:
				reg = boilingPot(idgen);
				break;
			case 142:
				reg = flameTrap(idgen, level);
				break;
			
			case 150:
				reg = iceTrap(idgen, level);
				break;

			case 139:
				reg = fireStrikeSpell(idgen);
				break;
			case 68:
				reg = iceStrikeSpell(idgen);
				break;
			case 65:
				reg = lightningStrikeSpell(idgen);
				break;

			case 147:
				reg = dungeonGuardianV3(idgen, level);
				break;
				
			case 15:
				reg = dungeonGuardian(idgen, level);
				break;
				
			case 212:
				reg = yellowghost(idgen, level);
				break;
				
			case 54:
				reg = necroSpellField(idgen, level);
				break;
			case 55:
				reg = archerSpellField(idgen, level);
				break;

			case 66:
				reg = meteorSpell(idgen);
				break;
		case 149:
				reg = icebosswarrior(idgen, level);
				break;
				
			case 67:
				reg = twisterSpell(idgen);
				break;
				
			case 74:
				reg = bossMageA(idgen, level);
				break;
			case 73:
				reg = bossMageB(idgen, level);
				break;
			case 75:
				reg = bossMageC(idgen, level);
				break;
			
			case 53:
				reg = elfGuard(idgen, level);
				break;
				
			case 145:
				reg = vialShaking(idgen);
				break;
				
			case 185:
				reg = flameGhost(idgen, level);
				break;
			case 192:
				reg = flameGhostNoArms(idgen, level);
				break;

			case 184:
				reg = eliteIceOrc(idgen, level);
				break;

			case 92:
				reg = puzzleMirror(idgen, 1);
				break;
			case 91:
				reg = puzzleMirror(idgen, 0);
				break;
				
			case 90:
				reg = puzzleMirror(idgen, 2);
				break;
			case 89:
				reg = puzzleMirror(idgen, 3);
				break;
			case 93:
				reg = switchBlockerWall(idgen);
				break;
			case 94:
				reg = puzzleDoor(idgen, level);
				break;
			case 83:
				reg = purplePillar(idgen);
				break;
			case 84:
				reg = keyCrystalRed(idgen);
				break;
			case 85:
				reg = keyCrystalBlue(idgen);
				break;
			case 86:
				reg = keyCrystalYellow(idgen);
				break;
			case 87:
				reg = keyCrystalGreen(idgen);
				break;
				
			case 37:		
			// Skeleton mages are floored at level 15. For example, level 4 becomes 15.
			level = Math.max(level, 15);
				reg = skeletonMage(idgen, level);
				break;
				
			case 30:
				reg = armoredSkeleton(idgen, level);
				break;
				
			case 35:
				// Ice mages share the level 15 floor with skeleton mages.
				level  = Math.max(level, 15);
				reg = iceMage(idgen, level);
				break;
				
			case 56:
				reg = deadBandit1(idgen);
				break;
			case 57:
				reg = deadBandit2(idgen);
				break;
			case 58:
				reg = gesseInjured(idgen);
				break;
			case 60:
				reg = lockedCavernEntrance(idgen, level);
				break;
			case 61:
				reg = ielyeaGameStart(idgen);
				break;
				
			case 47:
				reg = cannon(idgen, level);
				break;
			case 48:
				reg = icicle(idgen, level);
				break;
			case 49:
				reg = stalagmite(idgen, level);
				break;
				
			case 50:
				reg = spikeTrap(idgen, level);
				break;
				
			case 51:
				reg = spincrystal(idgen, level);
				break;
				
			case 171:
				reg = cavernTeleporterUpNpc(idgen, level);
				break;
			case 186:
				reg = warpPlatform(idgen, level);
				break;
				
			case 169:
				reg = flailSoldier(idgen, level);
				break;
				
			case 175:
				reg = tacticsUnit(idgen, level);
				break;
			case 176:
				reg = tacticsUnitKnight(idgen, level);
				break;
			case 177:
				reg = tacticsUnitScout(idgen, level);
				break;
			case 178:
				reg = tacticsUnitRanger(idgen, level);
				break;
			case 179:
				reg = tacticsUnitCleric(idgen, level);
				break;
			case 180:
				reg = tacticsUnitMage(idgen, level);
				break;
				
			case 29:
				reg = faerie(idgen, level);
				break;
			case 78:
				reg = bombSeller(idgen);
				break;
			case 164:
				reg = startAreaBombSeller(idgen);
				break;
			case 108:
				reg = blueFire(idgen);
				break;
			case 109:
				reg = npcTorch(idgen);
				break;
			case 59:
				reg = bloodpool(idgen);
				break;
			case 18:
				reg = currencyExchanger(idgen);
				break;
			case 130:
				reg = dungeonGuardianV2(idgen, level);
				break;
			case 222:
				reg = cardBattler1(idgen, 0, 0);
				break;
			// Unknown ids fall through here with reg still null. See the call after the switch.
			default:
				break;
			}
			// An id with no case leaves reg null, so this call throws NullPointerException. Every
			// id passed to getCharacter must have a case above.
			reg.onCreatedFromCharacterDB(id);
			return reg;
		}

		private static Furnace furnace(GlobalGameIDGen idgen) {
			return new Furnace(idgen);
		}
		
		public static GameCharacterBasic hookShot(GlobalGameIDGen idgen, GameCharacterBasic user, int x, int y, float vx, float vy, int layerZ){
			GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
			return reg;
		}

		/**
		 * This overload spawns the mushroom at 0, 0.
		 */
		public static Mushroom mushroom(GlobalGameIDGen idgen, int level) {
			return mushroom(idgen, 0, 0, level);
		}

		public static Mushroom mushroom(GlobalGameIDGen idgen, float x, float y, int level) {
			Mushroom reg = new Mushroom(idgen);
			
			reg.setTexturePath(CharacterDB.getSpriteFile());
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(21);
			reg.setXNoCache(x);
			reg.setYNoCache(y);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(3);
			reg.setUseDirectionalAnimations(false);
			reg.setMaxRelaxedAndActiveVelocity(20, 20, 60, 60);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			reg.externalCreateAi();
			reg.setAiMode(1);
			reg.setDropItemsId(1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			reg.setNormalAnimSpeed(0.25f);
			return reg;
		}

		/**
		 * The automaton reuses the Mushroom class with its own atlas row, 48 by 32 frames and
		 * seven horizontal frames. Left frames are mirrored to give the right-facing animation.
		 */
		public static Mushroom automaton(GlobalGameIDGen idgen, int level) {
			Mushroom reg = new Mushroom(idgen);
			
			reg.setTexturePath(CharacterDB.getSpriteFile());
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(30);
			reg.setSprWidth(48);
			reg.setSprHeight(32);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(7);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(1);
			reg.setFlipLeftAnimForRightAnim(true);
			reg.setMaxRelaxedAndActiveVelocity(20, 20, 60, 60);
			reg.setDirectionalAnimSpeed(0.028571429f);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			reg.externalCreateAi();
			reg.setAiMode(1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			
			return reg;
		}
		
		/**
		 * The return type is Mushroom, but the object built is a Boss, so Boss must extend
		 * Mushroom. The atlas rows are used as attack frames 0-7, normal frames 8-15 and hurt
		 * frames 16-19.
		 */
		public static Mushroom earthGolem(GlobalGameIDGen idgen, int level) {
			Boss reg = new Boss(idgen);
			
			reg.setTexturePath("earthgolemboss.png");
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(0);
			reg.setSprWidth(64);
			reg.setSprHeight(64);
			reg.setSprAnimVertFrames(3);
			reg.setSprAnimHorzFrames(8);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(0);
			reg.setFlipLeftAnimForRightAnim(true);
			
			reg.setSprScaleX(1.3f);
			reg.setSprScaleY(1.3f);
			
			reg.setSlide(-600);
			reg.setCollisionHeight(54);
			reg.setCollisionWidth(54);
			
			reg.setMaxRelaxedAndActiveVelocity(20, 20, 230, 230);
			
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			// This doubles baseStats[0][0] in place and copies the doubled value into
			// baseStats[3][0], which the next line raises by a further 1.4. For example, 10
			// becomes 20 at [0][0] and 28 at [3][0]. These multiply the values setUnitStatsByLevel
			// just wrote, so they must come after it.
			reg.baseStats[3][0] = reg.baseStats[0][0] *= 2f;
			reg.baseStats[3][0] *= 1.4f;
			int MHP = GameWorldBattler.getMhpId();
			reg.setOtherStat(MHP, reg.getOtherStat(MHP) * 15f);//big lifebar
			reg.setUsesMultipleAnimations(true);
			reg.setAtkAnimLength(8);
			reg.setAtkAnimStart(0);
			
			reg.setNormalAnimLength(8);
			reg.setNormalAnimStart(8);
			
			reg.setHurtAnimLength(4);
			reg.setHurtAnimStart(16);
			
			reg.externalCreateAi();
			reg.setAiMode(5);
			reg.setAggroRange(-1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			// The current HP is set only after the lifebar multiplier and equipment have been
			// applied, so the golem spawns at its full, scaled maximum.
			reg.setCurrentHp(reg.getOtherStat(MHP));
			reg.setTeam(-9288001);
			
			reg.addBossSkill(0, ItemsDB.newItem(541));
			
			return reg;
		}

		public static GameWorldBattler dungeonGuardian(GlobalGameIDGen idgen, int level) {
			// The cast requires genericskeletonhelper to return a Mushroom, otherwise it throws
			// ClassCastException.
			Mushroom reg  = (Mushroom) genericskeletonhelper(idgen, level);
			reg.setDieByExplosion(true);
			reg.setSprScaleX(1.2f);
			reg.setSprScaleY(1.2f);
			
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(461), 0);
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(462), 1);
			
			Item itm1;
			Item itm2;
			
			
			// The two slot items are held in itm1 and itm2 so their projectile id can be set after
			// they are equipped.
			reg.getEquips().unsafeAddItem(itm1 = ItemsDB.newItem(463), 4);
			reg.getEquips().unsafeAddItem(itm2 = ItemsDB.newItem(463), 5);
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(4), 2);
			
			reg.setMaxRelaxedAndActiveVelocity(30, 30, 360, 360);
			
			final int yellowMagicOrb = 9;
			final int greenMagicOrb = 3;
			final int iceMagicOrb = 11;
			
			int[] genericAbilIds = new int[3];
			genericAbilIds[0] = yellowMagicOrb;
			genericAbilIds[1] = greenMagicOrb;
			genericAbilIds[2] = iceMagicOrb;
			final int yellowProjectileIdMagic = 14;
			itm1.setProjectileId(yellowProjectileIdMagic);
			itm2.setProjectileId(yellowProjectileIdMagic);
			// The order of the ids in genericAbilIds is kept as passed: yellow, green, ice.
			reg.aliasGenericAbilIds(genericAbilIds );
			
			
			// Guardians are floored at level 48, and the stats are recomputed for that level. This
			// overwrites anything setUnitStatsByLevel wrote earlier in genericskeletonhelper.
			level = Math.max(level, 48);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			// Other stat 0 is multiplied by five, and current HP is then set to the result. For
			// example, 400 becomes 2000, and the guardian spawns with 2000.
			reg.changeOtherStats(0, reg.getOtherStat(0) * 5.f);
			reg.setCurrentHp(reg.getOtherStat(0));
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			
			reg.setDropItemsId(24);
			
			return reg;
		}
		

		/**
		 * This builds on the skeleton helper with a different atlas row and fixed equipment in
		 * slots 0, 1, 4, 5 and 2. The level is floored at 48, as for the dungeon guardian.
		 */
		public static GameWorldBattler flailSoldier(GlobalGameIDGen idgen, int level) {
			Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);
			reg.setTextureRegionY(5);
			reg.setDieByExplosion(true);
			reg.setSprScaleX(1.2f);
			reg.setSprScaleY(1.2f);
			
			Item itm0 = null;
			reg.getEquips().unsafeAddItem(itm0 = ItemsDB.newItem(478), 0);
			itm0.setColorAndResetColor(Color.SKY);
			itm0.setTextureRegionX(itm0.getTextureRegionX() + 1);
			itm0.setDestroyIfEquippedByAiOnDie(true);
			
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(493), 1);
			
			Item itm1 = null;
			reg.getEquips().unsafeAddItem((itm1 = ItemsDB.newItem(95)), 4);
			itm1.setDestroyIfEquippedByAiOnDie(true);
			
			Item itm2 = null;
			reg.getEquips().unsafeAddItem((itm2 = ItemsDB.newItem(643)), 5);
			
			// itm0 is reused here for the slot 2 item. After this line it no longer refers to the
			// slot 0 item recolored above.
			reg.getEquips().unsafeAddItem(itm0 = ItemsDB.newItem(94), 2);
			itm0.setDestroyIfEquippedByAiOnDie(true);
			
			reg.setMaxRelaxedAndActiveVelocity(30, 30, 160, 160);
			final int chaosDragonProjectile = 7;
			itm1.setProjectileId(chaosDragonProjectile);
			itm2.setProjectileId(chaosDragonProjectile);
			
			level = Math.max(level, 48);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			
		
			// Equipment effects are applied after the level stats, so they act on the stats for
			// the clamped level.
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			
			reg.getWbatAi().setFocusDuration(25.f);
			reg.getWbatAi().setAggroRange(10);
			
			return reg;
		}
	}
