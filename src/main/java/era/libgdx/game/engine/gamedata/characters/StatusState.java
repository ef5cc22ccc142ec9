/*
 * Timed status effect that holds up to three attribute mods and applies them to a battler about
 * once per second until its duration runs out.
 */
package era.libgdx.game.engine.gamedata.characters;

class StatusState extends GameData
{
	private static final long serialVersionUID = -2892547887791858092L;
	
	//can have multiple effects at once
	private final AttributeMod [] mods={null,null,null};
	
	private byte attrModIndex;
	
	// in seconds
	private float duration;
	private float timer;
	
	//its a tic when the effect would actually get applied
	private float tic;
	
	// for the gui
	String name;
	private short iconX,iconY;
	
	public StatusState(String statusName, short iconXInSheet
			,short iconYInSheet, float dur_SeToGame)
	{
		iconX=iconXInSheet;
		iconY=iconYInSheet;
		name=statusName;
		duration=dur_SeToGame;
		attrModIndex=0;
	}
	public AttributeMod getMod(int indx)
	{
		return mods[indx];
	}
	public int numMods()
	{
		// Returns the capacity of 3, not the number of mods added, so getMod may return null.
		return mods.length;
	}
	public void resetTimer()
	{
		timer=0.f;
		tic=0.f;
	}
	public short getIconX() {
		return iconX;
	}
	public void setIconX(short iconX) {
		this.iconX = iconX;
	}
	public short getIconY() {
		return iconY;
	}
	public void setIconY(short iconY) {
		this.iconY = iconY;
	}

	public boolean add(AttributeMod am)
	{
		if(attrModIndex>=mods.length)
			return false;
		
		else
			mods[attrModIndex++]=am;
		
		return true;
	}
	public void applyTic(GameWorldBattler wbat, float delta)
	{
		if(isFinished())return;
		timer+=delta;
		tic+=delta;
		// Once tic reaches 1, the mods apply and tic resets to 0, dropping any excess. With a
		// delta of 0.4 they apply on the third call, at 1.2. Each mod receives the frame delta.
		if(tic>=1.f)
		{
			for(int i=0,len=mods.length;i<len;i++)
			{
				AttributeMod mod;
				if((mod=mods[i])!=null)
					mod.applyTic(wbat,delta);
			}
			tic=0.f;
		}
	}
	public boolean isFinished()
	{
		// A duration of 0 counts as finished at once, so applyTic then does nothing.
		if(timer>=duration)
			return true;
		else
			return false;
	}
	
}
