/*
 * Describes one skill-tree ability: its id, icon grid position, upgrade cap, unlock requirements,
 * tint and optional per-point stat bonuses. Setters return this so a whole definition can be
 * chained at construction. applyStatsToItem and removeStatsFromItem add or subtract each bonus,
 * multiplied by the global player's points in this ability, on an item's stats.
 */
package era.libgdx.game.engine.gamedata.skilltrees;

import com.badlogic.gdx.graphics.g2d.Sprite;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.GlobalGameData;

public class SkillTreeAbility{
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 5919566758455793229L;

	private final int id, maxUpg;
	/**
	 * Seven rows of six when makeBuffs is true, otherwise null; it is read and written as
	 * [style][stat].
	 */
	private final float[][] baseStatBufs;
	private final float[] otherStatBufs;
	private String description;
	private String name;
	/**
	 * Stays -1 unless setReqAbil is called.
	 */
	private int reqAbil = -1;
	private final int iconx,icony;
	/**
	 * Opaque white RGBA, so an untinted sprite keeps its texture colours until setColor changes
	 * this.
	 */
	private final float[] color = {1,1,1,1};
	private final int reqCombatLevel, reqPointsInTree;
	
	public SkillTreeAbility(final int abilId, final int iconXOrder, final int IconYOrder, final int upgrades, final boolean makeBuffs, final int reqCombatLevel, final int reqPointsInTree){
		id = abilId;
		maxUpg = upgrades;
		iconx = iconXOrder;
		icony = IconYOrder;
		this.reqPointsInTree = reqPointsInTree;
		this.reqCombatLevel = reqCombatLevel;
		
		// With makeBuffs false both arrays stay null, so setStat, setOtherStat, getStat,
		// getOtherStat and the item methods must only be used on abilities built with makeBuffs
		// true.
		if (makeBuffs){
			baseStatBufs = new float[7][6];
			otherStatBufs = new float[GameWorldBattler.getAmountOtherStats()];
		}
		else{
			baseStatBufs = null;
			otherStatBufs = null;
		}
	}
	
	public int getReqCombatLevel(){ return reqCombatLevel; }
	
	public int getReqPointsInTree(){ return reqPointsInTree; }
	
	public void setSpriteToThisColor(final Sprite spr){ spr.setColor(color[0], color[1], color[2], color[3]); }
	
	public int getIconx(){ return iconx; }
	
	public int getIcony(){ return icony; }
	
	public int getReqAbil(){ return reqAbil; }
	
	public void setReqAbil(final int id){ reqAbil = id; }
	
	public void setColor(final float red, final float green, final float blue, final float alpha){
		color[0] = red;
		color[1] = green;
		color[2] = blue;
		color[3] = alpha;
	}
	
	public SkillTreeAbility setStat(final int style, final int stat, final float val){
		baseStatBufs[style][stat] = val;
		return this;
	}
	
	public SkillTreeAbility setOtherStat(final int stat, final float val){
		otherStatBufs[stat] = val;
		return this;
	}
	
	public float getStat(final int style, final int stat){ return baseStatBufs[style][stat]; }
	
	public float getOtherStat(final int stat){ return otherStatBufs[stat]; }
	
	
	public int getMaxUpg(){ return maxUpg; }
	
	public SkillTreeAbility setDescription(final String title, final String whatItDoes){
		description = whatItDoes;
		name = title;
		return this;
	}
	
	public String getDescription(){ return description; }
	
	public String getName(){ return name; }
	
	/**
	 * Each bonus is scaled by the player's current points in this id and by dir (+1 or -1), then
	 * added to the item's present value. For example, a 500 max-MP bonus with 2 points adds 1000
	 * on apply and subtracts 1000 on remove. Removal only restores the item if the point count is
	 * unchanged since the bonus was applied. Other stats 22 and 23 are skipped.
	 */
	private void modStatsToItem(final GamePlayer p, final Item itm, final int dir){
		final int points = p.getPointsInSkill(id);
		int len = otherStatBufs.length;
		for (int i = 0;i < len;i++)
			if (i != 22 && i != 23)
				itm.changeOtherStats(i, otherStatBufs[i]*points*dir + itm.getOtherStat(i));
		len = baseStatBufs.length;
		for (int i = 0;i < len;i++){
			final int inlen = baseStatBufs[i].length;
			for (int j = 0;j < inlen;j++){
				itm.changeBaseStats(i, j, baseStatBufs[i][j]*dir*points + itm.getBaseStat(i, j));
			}
		}
	}
	
	/**
	 * The player comes from GlobalGameData, not from a parameter, so the global reference must be
	 * set before items are modified.
	 */
	public void applyStatsToItem(final Item itm){
		modStatsToItem(GlobalGameData.getGlobalRef().getPlayer(), itm, 1);
	}
	
	public void removeStatsFromItem(final Item itm){
		modStatsToItem(GlobalGameData.getGlobalRef().getPlayer(), itm, -1);
	}
}
