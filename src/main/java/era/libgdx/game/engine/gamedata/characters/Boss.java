package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Mushroom with a spinning rolling attack, up to five invokable skills, a spell field timer and a
 * relax timer.
 */
class Boss extends Mushroom{
	
	
	private static final long serialVersionUID = -690733493374712749L;

	/**
	 * Hits each battler at most once until the collided map is next cleared.
	 */
	final CollisionProcessor rollingAtkProcessor = new RollingAtkCollisionProcessor();
	/**
	 * Slots are indexed directly, so an index outside 0 to 4 throws, and invoking an empty slot
	 * throws a NullPointerException.
	 */
	private final Item[] bossSkills = new Item[5];
	
	public Boss(GlobalGameIDGen idGen){
		super(idGen);
		collided = new HashMap<Long, Boolean>();
		setSprOriginX(getSprWidth() / 2);
		setSprOriginY(getSprHeight() / 2);
	}
	
	/**
	 * Starts equal to the duration, so the first check reports ready before any restart.
	 */
	private float nextFieldTimer = 65f;
	private float nextFieldTimerDuration = 65f;
	
	
	
	public float getNextFieldTimerDuration() {
		return nextFieldTimerDuration;
	}



	public void setNextFieldTimerDuration(float nextFieldTimerDuration) {
		this.nextFieldTimerDuration = nextFieldTimerDuration;
	}



	public float getNextSpellFieldTimer() {
		return nextFieldTimer;
	}

	
	private void updateSpellFieldTimerDelay(float delta){
		nextFieldTimer += delta;
	}

	public void restartSpellFieldTimer() {
		nextFieldTimer = 0f;
	}
	
	/**
	 * @return false if nextSpellFieldTimer < nextSpellFieldTimerDuration
	 */
	public boolean readyToPlaceNextSpellField(){
		if(nextFieldTimer >= nextFieldTimerDuration)
			return true;
		return false;
	}
	
	private float relaxTimer = 0f;
	private float relaxDuration = 10.0f;
	
	/**
	 * The tick that finds the timer at or past the duration resets it to 0 without adding delta.
	 * With 10 s and delta 0.5, it reaches 10 after 20 ticks and resets on the 21st.
	 */
	public void updateRelaxTimer(float delta){
		if(relaxTimer >= relaxDuration){
			relaxTimer = 0f;
			return ;
		}
		relaxTimer += delta;
	}
	
	
	public float getRelaxTimer() {
		return relaxTimer;
	}



	public void setRelaxTimer(float relaxTimer) {
		this.relaxTimer = relaxTimer;
	}



	public float getRelaxDuration() {
		return relaxDuration;
	}
	
	public void setRelaxDuration(float relaxDuration) {
		this.relaxDuration = relaxDuration;
	}



	private String [] spellFieldTextAry;
	
	
	public String[] getSpellFieldSpawnTextAry() {
		return spellFieldTextAry;
	}
	
	public static String NECRO_SPELL_FIELD_SUMMON_TEXT = "Elder Wizard:\n RISE MY MINIONS!\n Slay this invader!";


	/**
	 * set spell cast forest field texts
	 * @param PLEASE_CREATE set to true to create a new text ary if none exists
	 * @param text the text to set
	 * @param i the index 
	 * @return spellFieldTextAry 
	 */
	public String[] setSpellFieldTextAryDat(boolean PLEASE_CREATE, String text, int i) {
		// Only creates the array when none exists and the flag is set; it grows to fit index i.
		// Text is written whenever an array exists.
		if(this.spellFieldTextAry == null && PLEASE_CREATE){
			this.spellFieldTextAry = new String[i + 1];
		}
		if(this.spellFieldTextAry != null){
			if(i >= this.spellFieldTextAry.length)
				this.spellFieldTextAry = Arrays.copyOf(this.spellFieldTextAry, i + 1);
			this.spellFieldTextAry[i] = text;
		}
		return spellFieldTextAry;
	}
	
	
	
	private HashMap<Long, Boolean> collided;
	
	
	/**
	 * add a skill to boss 
	 * @param i index of the skill
	 * @param skill 
	 */
	public void addBossSkill(int i, Item skill){
		bossSkills[i] = skill;
	}
	
	/**
	 * start using a boss skill 
	 * @param i index of the skill
	 * @param duration how long the skill will be used 
	 */
	@SuppressWarnings("boxing")
	public void startInvokingSkill(int i, float duration){
		bossSkills[i].startInvoking(true, this, 0, 1f, 1.0f, duration, -8, -9, false);
	}
	
	
	private boolean duringRollingAtk;
	private float rollingTimer;
	private float rollingDuration = 8f;
	private float rollingResetCollidedTimer;
	private float rollingResetCollidedDuration = 0.3f;
	private float rollingAtkDelayTimer;
	private float rollingAtkDelayDuration = 5f;
	private float rollingRotationSpeed = 16f;
	
	@
	Override
	public void onPushBackByUsable(GameCharacterBasic user){
		// While rolling the boss cannot be pushed back.
		if(isDuringRollingAtk())
			return ;
		super.onPushBackByUsable(user);
	}
	
	public float getRollingRotationSpeed(){
		return rollingRotationSpeed;
	}
	public void setRollingRotationSpeed(float rollingRotationSpeed){
		this.rollingRotationSpeed = rollingRotationSpeed;
	}

	
	@
	Override	
	public void preUpdate(float delta, TiledMapTileLayer groundLayer, int threadId){
		super.preUpdate(delta, groundLayer, threadId);
		updateRelaxTimer(delta);
		// Cooldown only advances while not rolling.
		updateSpinAtkDelay(delta);
		updateInvokingBossSkills(delta);
		updateSpellFieldTimerDelay(delta);
	}
	
	/**
	 * @return true if any boss skill is being invoked
	 */
	public boolean isAnySkillInvoking(){
		final int len = bossSkills.length; 
		for(int i = 0 ; i < len; i++){
			Item skill;
			if((skill = bossSkills[i]) != null && skill.isInvoking()) return true;
		}
		return false;
	}
	
	//update total timers for all boss skills
	/**
	 * increase the skill invoke timer for all skills invoking 
	 * @param delta
	 */
	public void updateInvokingBossSkills(float delta){
		final int len = bossSkills.length; 
		// Each invoking skill is moved to the boss position before it updates.
		float bossX = getX(), bossY = getY();
		for(int i = 0 ; i < len; i++){
			Item skill;
			if((skill = bossSkills[i]) != null && skill.isInvoking()){
				skill.setXNoCache(bossX);
				skill.setYNoCache(bossY);
				skill.updateInvoking(this, delta,
					null, 0);
			}
		}
	}
	
	/**
	 * advance the rolling atk cooldown while not rolling
	 * @param delta
	 */
	private void updateSpinAtkDelay(float delta){
		if(!isDuringRollingAtk())
			rollingAtkDelayTimer += delta;
	}
	
	@SuppressWarnings("boxing")
	public void startRollingAtk(){
		duringRollingAtk = true;
		rollingTimer = 0f;
		rollingAtkDelayTimer = 0f;
	}
	
	/**
	 * True until 5 s by default have passed since the roll ended, because both start and end zero
	 * the timer and it is frozen while rolling.
	 */
	public boolean isRollAtkOnCoolDown(){
		if(rollingAtkDelayTimer < rollingAtkDelayDuration)
			return true;
		return false;		
	}
	
	//update the rolling atk, and end it once its done 
	public void updateDuringRollingAtk(float delta){
		// Checks a 3 by 3 grid of 32 px cells with offsets -32, 0 and 32 on each axis around the
		// boss, a 96 by 96 area.
		final int range = 1;
		
		int centerX = (int)getX(), centerY = (int)getY();
		int width = 32, height = 32;
		// Rotation is per call, not scaled by delta: 16 * 1.4 = 22.4 degrees each tick.
		setSprRotation(getSprRotation() + rollingRotationSpeed * 1.4f);
		
		
		setSprOriginX(getSprWidth() / 2);
		setSprOriginY(getSprHeight() / 2);
		setGhost(true);
		// Clearing collided lets the same battler be hit again about every 0.3 s, so roughly 26
		// hits over the default 8 s.
		if(rollingResetCollidedTimer >= rollingResetCollidedDuration){
			rollingResetCollidedTimer = 0f;
			collided.clear();
		}
		// Ends before the collision check, so the final tick deals no hits.
		if(rollingTimer >= rollingDuration) {
			endRollingAtk();
			return ;
		}
				
		for(int i = -range;i <= range; i++){
			for(int j=-range;j<=range;j++)
				checkSpriteCollisions(centerX + i * width, centerY + j * height, width, height, rollingAtkProcessor);
		}
		rollingTimer += delta;
		rollingResetCollidedTimer += delta;
	}

	/**
	 * Restores ghost state, rotation and trailing sprites, and starts the cooldown from zero.
	 */
	public void endRollingAtk(){
		setGhost(defaultIsGhost());
		duringRollingAtk = false;
		rollingAtkDelayTimer = 0f;
		setSprRotation(0f);
		setIsDrawingTrailingSprites(isDefaultDrawTrailingSprites());
	}
	
	
	public boolean isDuringRollingAtk(){
		return duringRollingAtk;
	}

	@Override
	public void onWbatDie(){
		super.onWbatDie();
		// Character 44 must be a TreasureChest or this cast throws; item 151 is added three times.
		TreasureChest drops = (TreasureChest)CharacterDB.getCharacter(44);
		drops.addPreDeterminedItem(492);
		drops.addPreDeterminedItem(151);
		drops.addPreDeterminedItem(151);
		drops.addPreDeterminedItem(151);
		drops.placeOnMap(0, getX(), getY());
		
	}
	
	class RollingAtkCollisionProcessor implements CollisionProcessor{
		private static final long serialVersionUID = -8578905449641760525L;

		@Override
		public void processCollision(GameCharacterBasic mover,
				GameCharacterBasic bumped) {
			long id;
			// Only battlers not yet in collided are hit; the id is recorded whether the hit was
			// blocked or not.
			if(bumped instanceof GameWorldBattler && !collided.containsKey((id = bumped.getId()))){
				GameWorldBattler moverBattler = (GameWorldBattler) mover,
						bumpedBattler = (GameWorldBattler)bumped;
				Item atkItem = moverBattler.getNoWepAtkItemThisAi();
				Item shield = bumpedBattler.getCurrentBlockingShield();
				// A blocking shield takes the attack instead of the battler.
				if(shield != null){
					shield.useItemToBlockingShield(moverBattler, atkItem, true);
				}
				else{
					moverBattler.useItem(bumpedBattler, atkItem, true, null);
				}
				collided.put(id, true);
			}
		}
	}
	
}
