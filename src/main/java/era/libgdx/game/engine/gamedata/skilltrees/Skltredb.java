/*
 * Static registry of skill-tree abilities and of the three fixed trees. Ability id constants
 * double as indices into allabils, which only resetAllAbils fills. Each tree is a 15-slot array of
 * ids. Point totals per tree sum a player's points over those slots. addTreesToWindow wraps the
 * arrays in SkillTree objects in archer, warrior, mage order, the same order as getPointsInTree's
 * ids 0, 1 and 2. resetAllAbils must run before getAbil can return anything but null.
 */
package era.libgdx.game.engine.gamedata.skilltrees;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.ui.WindowSkillTree;

public class Skltredb{
	
	/**
	 * Each id is used directly as an allabils index, so ids must be unique and lie in 0 to
	 * AMT_SKLTRE_ABILS-1. The highest id is 33, giving a size of 34; a new id of 34 or more needs
	 * AMT_SKLTRE_ABILS raised.
	 */
	public static final int //these are NOT sequential
			NO_ABIL = 0,
			//@formatter:off
			//warrior
			INC_STAMINA = 5, DEFLECT_PROJ_WITH_SWING = 6,
			REDUCE_SHIELD_DAMAGE_ON_BLOCK = 7, SWORD_BEAM = 8,
			SPIN_ATTACK = 9, HAM_EX_CRUSH_DAM = 10, SWORD_EX_SLASH_DAM = 11, INC_MAX_HP = 18, INC_MAX_HP2 = 19, PHYS_RESIT = 20,
			SHIELDS_DEFLECT_PROJECTILES = 22,SWORD_CHARGE = 31,
			//archer
			BMRG_GAIN_DUR = 12, STRONG_THROW = 13, STRONG_SHOT = 14,
			ARROW_POISON = 15, BMRG_STEAL = 17, INC_PIERCE_DAMAGE = 24, VAMP_SHOT = 25, ARROW_SPEED = 26,
			FREEZE_THROW = 29, BMRG_DAMGE = 33,
			//mage
			INC_MAX_MP = 1, INC_MP_REGEN = 2, INC_ALL_ELE_DAM = 3, STAVES_FIRE_THREE_BALLS = 4, 
			INC_MAX_MP2 = 16, SHOOT_BALL_WITH_STAVES = 21, ABSORB_ELE_DAMAGE = 23, 
			MAGIC_BALL_SPEED = 27, HEAL_MP_ON_ENEMY_DIE = 28, MAGIC_BALL_SPEED2 = 30, INC_MAX_MP3 = 32,
			//@formatter:on
			RM_THIS = -1, AMT_SKLTRE_ABILS = 34;
	// tree slots in window order; NO_ABIL marks an empty slot
	private static int[] mageTree = new int[]{INC_MAX_MP, SHOOT_BALL_WITH_STAVES, NO_ABIL,INC_MAX_MP2,MAGIC_BALL_SPEED,INC_ALL_ELE_DAM,INC_MAX_MP3,MAGIC_BALL_SPEED2,HEAL_MP_ON_ENEMY_DIE,INC_MP_REGEN,NO_ABIL,ABSORB_ELE_DAMAGE,NO_ABIL,STAVES_FIRE_THREE_BALLS,NO_ABIL};
	/**
	 * Every tree holds 15 slots. addTreesToWindow hands these same array objects to SkillTree,
	 * which keeps the reference rather than a copy.
	 */
	private static int[] archerTree = new int[]{BMRG_GAIN_DUR,INC_PIERCE_DAMAGE,BMRG_DAMGE,STRONG_THROW,STRONG_SHOT,ARROW_SPEED,BMRG_STEAL,NO_ABIL,ARROW_POISON,FREEZE_THROW,NO_ABIL,NO_ABIL,NO_ABIL,VAMP_SHOT,NO_ABIL};
	private static int[] warriorTree = new int[]{SWORD_EX_SLASH_DAM,INC_MAX_HP, HAM_EX_CRUSH_DAM, SWORD_CHARGE, INC_STAMINA, DEFLECT_PROJ_WITH_SWING, SWORD_BEAM,INC_MAX_HP2,REDUCE_SHIELD_DAMAGE_ON_BLOCK,NO_ABIL,PHYS_RESIT,NO_ABIL,NO_ABIL,SHIELDS_DEFLECT_PROJECTILES,NO_ABIL};

	public static int getPointsInWarriorTree(final GamePlayer p) { return playersPointsInTree(p, warriorTree); }
	public static int getPointsInArcherTree(final GamePlayer p) { return playersPointsInTree(p, archerTree); }
	public static int getPointsInMageTree(final GamePlayer p) { return playersPointsInTree(p, mageTree); }
	
	/**
	 * Ids 0, 1 and 2 follow the order in which addTreesToWindow adds the trees, so a window's tree
	 * index can be passed straight in. Any other id logs to stderr and returns -1.
	 */
	public static int getPointsInTree(final GamePlayer p, final int treeId){
		switch (treeId){
		case 0: return getPointsInArcherTree(p);
		case 1: return getPointsInWarriorTree(p);
		case 2: return getPointsInMageTree(p);
		}
		System.err.println("skill tree that was not archer, warrior, or mage was specified for getPointsInTree(...)");
		return -1;
	}
	
	/**
	 * Calls getPointsInSkill for every slot, NO_ABIL slots included, and adds the results. For
	 * example, 3 points in SWORD_EX_SLASH_DAM and 2 in INC_MAX_HP make the warrior total 5 if
	 * every other slot gives 0.
	 */
	private static int playersPointsInTree(final GamePlayer p, final int[] tree){
		final int len = tree.length;
		int sum = 0;
		for (int i = 0;i < len;i++)
			sum += p.getPointsInSkill(tree[i]);
		return sum;
	}
	
	/**
	 * Entries are null until resetAllAbils fills them; each later call replaces them with new
	 * objects.
	 */
	private static final SkillTreeAbility[] allabils = new SkillTreeAbility[AMT_SKLTRE_ABILS];
	
	/**
	 * Ids of 34 or more return null. Id 0 (NO_ABIL) is never assigned, so it also yields null, as
	 * does every id before resetAllAbils runs.
	 */
	public static SkillTreeAbility getAbil(final int id){
		if (id >= allabils.length)
			return null;
		return allabils[id];
	}

	/**
	 * Rebuilds every ability from scratch, dropping any colour or prerequisite set on the previous
	 * objects. After the id, the constructor takes icon x, icon y, max upgrades, whether stat
	 * arrays are made, the required combat level and the required points in the tree. For example,
	 * STAVES_FIRE_THREE_BALLS needs combat level 34 and 20 tree points.
	 */
	public static void resetAllAbils(){
		SkillTreeAbility reg;
		
		allabils[SHOOT_BALL_WITH_STAVES] = new SkillTreeAbility(SHOOT_BALL_WITH_STAVES,5,2, 1, false,0,0).
				setDescription("Energy Ball","learn how to use staves to \nfire an energy ball towards an \nenemy at the cost of some MP");
		
		allabils[STAVES_FIRE_THREE_BALLS] = new SkillTreeAbility(STAVES_FIRE_THREE_BALLS,4,2, 1, false,34,20).
				setDescription("Triple Energy Ball","fire 3 energy balls instead\nof one when using staves");
		
		allabils[INC_MP_REGEN] = new SkillTreeAbility(INC_MP_REGEN,2,2, 3, true,39,20).
				setDescription("Concentration","causes MP to slowly return to you over time");
		
		// Chaining setOtherStat is allowed only because makeBuffs is true; each point gives 500 to
		// the max-MP other stat, up to 1500 at the 3-upgrade cap.
		allabils[INC_MAX_MP] = new SkillTreeAbility(INC_MAX_MP,16,2, 3, true,0,0).
				setOtherStat(GameWorldBattler.getMmpId(), 500f).
				setDescription("Apprentice Mage","increase your maximum MP");
		
		allabils[INC_MAX_MP2] = new SkillTreeAbility(INC_MAX_MP2,16,2, 4, true,24,6).
				setOtherStat(GameWorldBattler.getMmpId(), 1800f).
				setDescription("Advanced Mage","increase your Maximum MP more");
		
		allabils[INC_MAX_MP3] = new SkillTreeAbility(INC_MAX_MP3,16,2, 5, true,24,14).
				setOtherStat(GameWorldBattler.getMmpId(), 5500f).
				setDescription("Master Wizard","Greatly increase your Maximum MP");
		
		// reg holds the new ability so several setStat calls can follow. Each adds 0.03 per point
		// in column 5 of rows 3 to 6, so 5 points give 0.15 in each.
		reg = allabils[INC_ALL_ELE_DAM] = new SkillTreeAbility(INC_ALL_ELE_DAM,14,2, 5, true,14,5).
				setDescription("Elemental Mastery","increases all elemental damage");
		reg.setStat(5, 5, 0.03f);
		reg.setStat(6, 5, 0.03f);
		reg.setStat(3, 5, 0.03f);
		reg.setStat(4, 5, 0.03f);
		
		allabils[INC_MAX_HP] = new SkillTreeAbility(INC_MAX_HP,15,0, 3, true,4,0).
				setOtherStat(GameWorldBattler.getMhpId(), 500f).
				setDescription("Knighthood I","increase max hp");
		
		allabils[INC_MAX_HP2] = new SkillTreeAbility(INC_MAX_HP2,15,0, 3, true,24,9).
				setOtherStat(GameWorldBattler.getMhpId(), 2000f).
				setDescription("Knighthood II","increase max hp more");
		
		// Adds 0.03 per point in column 1 of rows 0 to 2, reaching 0.15 at the 5-upgrade cap.
		reg = allabils[PHYS_RESIT] = new SkillTreeAbility(PHYS_RESIT,3,2, 5, true,19,7).
				setDescription("Hardened Warrior","increase your resistance \nto physical damage");
		reg.setStat(0, 1, 0.03f);
		reg.setStat(2, 1, 0.03f);
		reg.setStat(1, 1, 0.03f);
		
		allabils[INC_STAMINA] = new SkillTreeAbility(INC_STAMINA,17,2, 3, true,9,7).
				setOtherStat(GameWorldBattler.getMStaminaId(), 10f).
				setDescription("Fitness Training","increase max stamina");
		
		allabils[DEFLECT_PROJ_WITH_SWING] = new SkillTreeAbility(DEFLECT_PROJ_WITH_SWING,14,0, 1, false,9,0).
				setDescription("Quickness", "learn to deflect projectiles \nwith well timed weapon swings");
		
		// Has 3 upgrade levels but no stat arrays, so it must not be passed through the item stat
		// methods.
		allabils[REDUCE_SHIELD_DAMAGE_ON_BLOCK] = new SkillTreeAbility(REDUCE_SHIELD_DAMAGE_ON_BLOCK,11,2, 3, false,15,20).
				setDescription("Expert Defense", "shields you have equipped \ntake less damage when hit");
		
		allabils[SWORD_BEAM] = new SkillTreeAbility(SWORD_BEAM,13,2, 1, false,20,12).
				setDescription("Sword Beam", "learn how to shoot a short \nlasting beam from swords you attack with");
		// setReqAbil only stores the id, so it can name SWORD_CHARGE even though that entry is
		// built on the next statement.
		allabils[SWORD_BEAM].setReqAbil(SWORD_CHARGE);
		
		allabils[SWORD_CHARGE] = new SkillTreeAbility(SWORD_CHARGE,17,0, 1, false,5,5).
				setDescription("Charge", "learn how to charge\nwhen weilding a sword");
		
		allabils[SPIN_ATTACK] = new SkillTreeAbility(SPIN_ATTACK,13,2, 1, false,10,5).
				setDescription("Swirl Slice", "learn how to do a spinning attack");
		
		allabils[HAM_EX_CRUSH_DAM] = new SkillTreeAbility(HAM_EX_CRUSH_DAM,6, 2, 5, true,0,0).
				setStat(0, 5, 0.02f).
				setDescription("Warhammer Training", "increases the damage \nyou deal with hammers");
		
		allabils[SWORD_EX_SLASH_DAM] = new SkillTreeAbility(SWORD_EX_SLASH_DAM,18,0, 5, true,0,0).
				setStat(2, 5, 0.02f).
				setDescription("Sword Training", "increases the damage \nyou deal with swords");
		
		allabils[BMRG_GAIN_DUR] = new SkillTreeAbility(BMRG_GAIN_DUR,11,2, 1, false,0,0).
				setDescription("Boomerang Craftsman", "increases the durability \nof boomerangs you create");
		
		// Adds 0.03 per point in column 5 of row 0, up to 0.15 at 5 points.
		reg = allabils[BMRG_DAMGE] = new SkillTreeAbility(BMRG_DAMGE,15,2, 5, true,0,0).
				setDescription("Boomeranger", "increases the damage \ndealt with boomerangs");
		reg.setStat(0, 5, 0.03f);
		
		allabils[STRONG_THROW] = new SkillTreeAbility(STRONG_THROW,10,2, 1, false,0,7).
				setDescription("Strong Throw", "boomerangs you throw will pass\nthrough the enemies they contact");
		
		allabils[STRONG_SHOT] = new SkillTreeAbility(STRONG_SHOT,9,2, 1, false,0,3).
				setDescription("Strong Archer", "arrows you fire will pass\nthrough the enemies they contact");
		
		reg = allabils[ARROW_POISON] = new SkillTreeAbility(ARROW_POISON,7,2, 3, true,20,7).
				setDescription("Savage", "Increase your critical\nhit chance by 7% per point");
		// Adds 0.07 per point to other stat 6, so the 3-upgrade cap gives 0.21, in line with the
		// 7% per point in the description.
		reg.setOtherStat(6, 0.07f);
		
		allabils[BMRG_STEAL] = new SkillTreeAbility(BMRG_STEAL,15,2, 1, false,40,10).
				setDescription("Perfect Aim", "boomerangs you throw have a small \nchance to steal equipped items from \nthe targets they contact");
		
		allabils[SHIELDS_DEFLECT_PROJECTILES] = new SkillTreeAbility(SHIELDS_DEFLECT_PROJECTILES,8,2, 1, false,29,25).
				setDescription("Deflection Shield", "successfully blocking a projectile \nwith a shield you have equipped will \ndeflect it back towards its sender");
		
		reg = allabils[ABSORB_ELE_DAMAGE] = new SkillTreeAbility(ABSORB_ELE_DAMAGE,1,2, 5, true,40,15).
				setDescription("Elemental Adept", "weak elemental attacks that hit you\nwill heal you instead of doing damage");
		// Adds 30 per point in column 2 of rows 3 to 6, so 5 points give 150 in each.
		reg.setStat(5, 2, 30f);
		reg.setStat(4, 2, 30f);
		reg.setStat(3, 2, 30f);
		reg.setStat(6, 2, 30f);
		
		allabils[INC_PIERCE_DAMAGE] = new SkillTreeAbility(INC_PIERCE_DAMAGE,13,0, 5, true,0,0).setStat(1, 5, 0.02f).
				setDescription("Advanced Archer","increases the damage that\narrows you use deal");
		
		// Adds 0.02 per point to other stat 24, reaching 0.10 at the 5-upgrade cap.
		allabils[VAMP_SHOT] = new SkillTreeAbility(VAMP_SHOT,11,0, 5, true,35, 12).setOtherStat(24, 0.02f).
				setDescription("Vampire Shot", "arrows you fire that damage \ntheir mark will heal you slightly");
		
		// Built with stat arrays but no values set, so applying or removing it changes item stats
		// by zero.
		allabils[ARROW_SPEED] = new SkillTreeAbility(ARROW_SPEED,9,2, 3, true,0,5).
				setDescription("Marksman", "increases the speed \nof arrows you fire");
		
		allabils[MAGIC_BALL_SPEED] = new SkillTreeAbility(MAGIC_BALL_SPEED,1,2, 2, true,4,4).
				setDescription("Haste", "increases the speed \nof energy balls you fire");
		allabils[MAGIC_BALL_SPEED2] = new SkillTreeAbility(MAGIC_BALL_SPEED2,1,2, 3, true,19,15).
				setDescription("Haste II", "further increases the speed \nof energy balls you fire");
		
		allabils[HEAL_MP_ON_ENEMY_DIE] = new SkillTreeAbility(HEAL_MP_ON_ENEMY_DIE,12,1, 3, true,29,19).
				setDescription("Mana Prowess", "each foe you defeat\nrestores your mana\nby 1% of your max mp for\neach point in this ability");
		
		// Like REDUCE_SHIELD_DAMAGE_ON_BLOCK, it has several upgrade levels but null stat arrays.
		allabils[FREEZE_THROW] = new SkillTreeAbility(FREEZE_THROW,10,2, 3, false,50,16).
				setDescription("Freezerang", "boomerangs you throw\nfreeze enemies on contact");
	}
	
	/**
	 * The archer, warrior, mage order must stay in step with the ids used by getPointsInTree.
	 */
	public static void addTreesToWindow(final WindowSkillTree win){
		win.addSkillTree(new SkillTree(archerTree));
		win.addSkillTree(new SkillTree(warriorTree));
		win.addSkillTree(new SkillTree(mageTree));
	}
}
