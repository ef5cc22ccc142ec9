/*
 * Holds one combat outcome: damage, heal and their crit flags, cleared by reset. It spawns popup
 * numbers at a position. The short overload supplies a reddish color for damage and a greenish one
 * for heals.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.scenes.CurrentScene;

class CombatResult extends GameData {
	private static final long serialVersionUID = 6788596840650737989L;
	private float damage;
	private float heal;
	private boolean damageCrit;
	private boolean healCrit;
	public CombatResult() {
		
	}
	
	public void reset() {
		damage=heal=0;
		damageCrit=healCrit=false;
	}
	
	public void showPopupResult(float x,float y,
			float dt,float dr,float dg,float db,float da,
			float ht,float hr,float hg,float hb,float ha) {
		// Damage is shown unless a positive heal comes with negative damage; for example, damage 0
		// with heal 5 shows both numbers.
		if(heal<=0||damage>=0) {
		CurrentScene.addPopupText(damage,(int)x,(int)y,
				dt,dr,dg,db,da);
		}
		// Shifts the heal popup 30 units along both axes when damage is non-negative. Damage -3
		// with heal 5 shows only the heal, at the original point.
		int mod = damage>=0?30:0;
		if(heal>0) {
			CurrentScene.addPopupText(heal,(int)x+mod,(int)y+mod,
					ht,hr,hg,hb,ha);
			}
	}
	
	public void showPopupResult(float x,float y) {
		showPopupResult(x,y,
				2F,1,.4F,.4F,.9F,
				2F,.4F,1,.4F,.9F);
	}

	public float getDamage() {
		return damage;
	}


	public void setDamage(float damage) {
		this.damage = damage;
	}


	public float getHeal() {
		return heal;
	}


	public void setHeal(float heal) {
		this.heal = heal;
	}


	public boolean isDamageCrit() {
		return damageCrit;
	}


	public void setDamageCrit(boolean damageCrit) {
		this.damageCrit = damageCrit;
	}


	public boolean isHealCrit() {
		return healCrit;
	}


	public void setHealCrit(boolean healCrit) {
		this.healCrit = healCrit;
	}
	
}
