/*
 * Runs the player character on top of the battler base class. It covers per-frame input, survival
 * needs (hunger, hydration, warmth), inventory and coins spread over a list of item bags,
 * crafting-skill experience and levels, skill-tree upgrades, card-game decks, crop-growth
 * bookkeeping, treasure-map following, and exits at map edges and cave-room edges. Each frame,
 * preUpdate starts or ends item invocations from held keys and runs the survival and popup
 * updates; defaultGcbMovement turns movement keys into clamped velocity; postUpdate sets facing
 * from key pairs and the cursor and then checks for exits. Shared state is reached through the
 * GlobalGameData and CurrentScene statics. getAllItemBags hands out the live itemBags list, so any
 * helper that appends to it must remove what it appended.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.cardgame.CardDB;
import era.libgdx.game.engine.cardgame.CardData;
import era.libgdx.game.engine.cardgame.Deck;
import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.SkillTreeAbility;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalInputProcessor;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.scenes.SceneMap;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Random;
import java.util.Set;

public final class GamePlayer extends GameWorldBattler {
	
	private static final long serialVersionUID = 7383882651451355554L;
	public static final int SMOOTH_SPEED = 120;
	public static final boolean DEBUGGING = true;
	/**
	 * Values compared in defaultGcbMovement. RPG_MOVEMENT runs the keyboard velocity model and
	 * PLATFORM_MOVEMENT runs updatePlatformMovement. DESTINATION_MOVEMENT matches neither branch,
	 * so only the direction-lock and gathering updates run for it.
	 */
	public static final int PLATFORM_MOVEMENT = 1;
	public static final int RPG_MOVEMENT = 0;
	public static final int DESTINATION_MOVEMENT = 2;
	
	private GlobalGameData gameDat;
	private float respawnx = 12800;
	private float respawny = 12800;
	
	private int respawnMapId = 0;
	
	/**
	 * Keyed by crafted item id. It stays null until initUndiscoveredRecipes fills it, and entries
	 * are removed as recipes are found, so a recipe counts as known exactly when its id is absent
	 * from this map.
	 */
	private HashMap<Integer, Recipe> undiscoveredRecipes;
	
	/**
	 * The bags in search order: gainNewItem fills the first empty slot of the earliest bag that
	 * has one. getAllItemBags returns this list itself, not a copy.
	 */
	private ArrayList<ItemBag> itemBags;
	
	/**
	 * One SlowPopup per kind of warning, each advanced in updateSlowPopups, so each message is
	 * paced on its own. Freezing uses a 9 second delay set once; hunger and thirst have their
	 * delay set to 1 second on every handleUnderNourished call.
	 */
	private SlowPopup malThirstPopup;
	private SlowPopup malHungPopup;
	private SlowPopup interactNotification;
	private SlowPopup freezingNotification;
	
	/**
	 * speed is the per-axis bound that updateRPGMovement clamps velocity to. defaultSpeed is the
	 * value endSpeedyBuff puts back on the velocity's max speed.
	 */
	public float speed;
	public float defaultSpeed;
	
	private float gravity = 320f;
	private int movementMode = RPG_MOVEMENT;
	
	private LinkedList<Deck> decks;
	private Deck allCards;
	
	/**
	 * Eight arrows, one per straight and diagonal direction. setBoatDirection copies the velocity
	 * of whichever arrow was chosen into the ridden hull.
	 */
	private final BoatDirectionArrow[] boatArrows = new BoatDirectionArrow[8];
	private final MapDirectionArrow mapDirectionArrow;
	private final TreasureLocation treasureLocation;
	
	private final GameCharacterBasic bowAndArrowDisplay;
	/**
	 * Id of the treasure map being followed, or -1 when none; isFollowingMap compares against it,
	 * and stopFollowingMap resets it.
	 */
	private long idOfCurrentMap = -1;

	public int getNumBoatArrows() {
		return boatArrows.length;
	}

	public BoatDirectionArrow getBoatDirectionArrow(int i) {
		return boatArrows[i];
	}

	/**
	 * Each pair is an (x, y) unit offset: entries 0 to 3 are +x, -x, +y and -y, and entries 4 to 7
	 * are the four diagonals.
	 */
	private void initBoatArrows(GlobalGameIDGen idGen) {
		boatArrows[0] = CharacterDB.boatArrow(idGen, 1, 0);
		boatArrows[1] = CharacterDB.boatArrow(idGen, -1, 0);
		boatArrows[2] = CharacterDB.boatArrow(idGen, 0, 1);
		boatArrows[3] = CharacterDB.boatArrow(idGen, 0, -1);
		boatArrows[4] = CharacterDB.boatArrow(idGen, 1, 1);
		boatArrows[5] = CharacterDB.boatArrow(idGen, -1, 1);
		boatArrows[6] = CharacterDB.boatArrow(idGen, 1, -1);
		boatArrows[7] = CharacterDB.boatArrow(idGen, -1, -1);
	}
	
	/**
	 * A short ghost window of 0.5 seconds, started by onMapChange. While it lasts, isGhost returns
	 * true, so the collision processor returns before lifting or pushing anything.
	 */
	private boolean isTemporaryilyGhost = false;
	private float temporaryGhostDuration = 0.5f;
	private float temporaryGhostTimer = 0f;
	
	protected EraTimer comboTimer;
	
	/**
	 * Advanced from preUpdate every frame. The timer only counts while the flag is set, and a
	 * restart zeroes it, so each restart grants the full duration.
	 */
	private void updateTemporaryGhostTimer(float delta) {
		if (!isTemporaryilyGhost) {
			return;
		}
		temporaryGhostTimer += delta;
		if (temporaryGhostTimer >= temporaryGhostDuration) {
			endTemporarilyGhostTimer();
		}
	}
	
	public boolean isTemporaryilyGhost() {
		return isTemporaryilyGhost;
	}

	public void restartTemporaryilyGhostTimer() {
		isTemporaryilyGhost = true;
		temporaryGhostTimer = 0;
	}
	
	public void endTemporarilyGhostTimer() {
		isTemporaryilyGhost = false;
	}
	
	private void initPopups() {
		malThirstPopup = new SlowPopup();
		malHungPopup = new SlowPopup();
		interactNotification = new SlowPopup();
		freezingNotification = new SlowPopup();
		freezingNotification.setDelay(9f);
	}
	
	/**
	 * comboCount and comboTimer track a two-hit swing chain in startInvokingItem. A count of 1
	 * while the timer is active means the next swing becomes the follow-up hit.
	 */
	protected int comboCount = 0;

	public static final int NORMAL_DIFFICULTY = 5;
	public static final int HARD_DIFFICULTY = 6;
	
	/**
	 * Order matters here. super(idGen) runs before this class's field initializers, so fields such
	 * as skltreabilsLearned are still null during the base constructor. Once this body starts,
	 * gamedifficulty already holds NORMAL_DIFFICULTY, so giveStartGameItems always hands out the
	 * starting kit on construction. Starting items come after initBaseStats. The last line raises
	 * the level-0 max HP by 275 to 325 (nextInt(51) yields 0 to 50) and sets current HP to that
	 * new maximum.
	 */
	public GamePlayer(GlobalGameIDGen idGen, GlobalGameData gameDat) {
		super(idGen);
		canWalkOver = 887;
		this.comboTimer = new EraTimer();
		initCardGameDecks();
		initBoatArrows(idGen);
		setCanPushWalls(true);
		initPopups();
		setActiveBubbleId((byte)-128);
		mapDirectionArrow = new MapDirectionArrow(idGen, false, this);
		mapDirectionArrow.setVisible(false);
		
		treasureLocation = new TreasureLocation(idGen);
		treasureLocation.setVisible(false);
		
		bowAndArrowDisplay = CDB2.gcbArrow(idGen);
		bowAndArrowDisplay.setVisible(false);
		// Runs for each character the player bumps. Holding the pickup key, or bumping a stackable
		// item, sends the bumped character to onPlayerTryingToPutInInventory instead of the
		// ordinary NPC collision. Items that are not in mid-throw can only be lifted, never
		// pushed. Other characters are lifted when the lift key is held, and are nudged along the
		// player's facing unless they are a ConstructableEntity. A ghost on either side stops
		// processing before any lift or push.
		collisionProc = new CollisionProcessor() {
			private static final long serialVersionUID = 4032521080662204926L;
			public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
				bumped.onPlayerCollide((GamePlayer)mover);
				
				if (bumped instanceof GameCharacterNPC) {
					((GameCharacterNPC)bumped).onPlayerBumped((GamePlayer)mover);
				}
				
				GlobalGameData dat = GlobalGameData.getGlobalRef();
				GlobalInputProcessor inp = dat.getInput();
				GameHotkeys hkeys = dat.getHotkeys();
				Item itm = null;
				if (bumped instanceof Item) {
					itm = (Item)bumped;
				}
				if (!bumped.isLifted()) {
					// itm is null for non-items, so a bumped non-item only goes toward the
					// inventory while the pickup key is held; a non-stackable item does the same.
					if (!inp.isKeyPressed(hkeys.getPickupBinding().getKeycode()) && (itm == null || !itm.isStackable())) {
						bumped.onNPCCollide(mover);
					}
					else{
						bumped.onPlayerTryingToPutInInventory((GamePlayer)mover);
					}
				}
				// An item in mid-throw fails this test and falls through to the general branch
				// below, where it can be lifted or pushed like any character.
				if (bumped instanceof Item && !bumped.isDuringThrow()) {
					// Three is the lift limit: once getLiftedStackSize() reaches 3 nothing more is
					// lifted. Items that are bouncing or already lifted are skipped as well.
					if (((GamePlayer)mover).isTryingToLift() && !bumped.isLifted() && !((Item) bumped).isBounce() && mover.getLiftedStackSize() < 3) {
						mover.liftObj(bumped);
					}
					return;
				}
				else if (!bumped.isLifted() && !mover.isLifted()) {
					if (bumped.isGhost() || mover.isGhost()) {
						return;
					}
					if (((GamePlayer)mover).isTryingToLift()) {
						mover.liftObj(bumped);
					}
					// push the bumped character along the mover's direction
					if (!(bumped instanceof ConstructableEntity)) {
						// getVelocityOfDirX/Y give a per-direction step that interactFront
						// multiplies by 32 to reach the neighbouring tile. When facing +x, each
						// collision therefore adds 5 to the bumped character's x velocity and 0 to
						// its y velocity.
						bumped.velocity.setX(bumped.velocity.getX() + 5 * mover.getVelocityOfDirX(mover.getDirection()));
						bumped.velocity.setY(bumped.velocity.getY() + 5 * mover.getVelocityOfDirY(mover.getDirection()));
					}
				}
			}
		};
		
		GlobalGameIDGen idgen = idGen;
		// The velocity cap, speed and defaultSpeed all start at 145, which gives drinkSpeedyPotion
		// and endSpeedyBuff a common baseline.
		getVelocity().setMaxSpeed(145f, 145f);
		speed = 145f;
		defaultSpeed = 145f;
		this.gameDat = gameDat;
		textureRegionX = 0;
		textureRegionY = 5;

		itemBags = new ArrayList<ItemBag>();
		// The single starting bag has 70 slots; further bags arrive through addBag.
		itemBags.add(new GameBag(70));
		initBaseStats();
		teamId = 0;

		giveStartGameItems(idgen);
		CharacterDB.setUnitStatsByLevel(baseStats, otherBaseStats, 0, this);
		setCurrentHp(otherBaseStats[getMhpId()] += 275 + (GameSettings.getRand().nextInt(51)));
	}
	
	public GameCharacterBasic getBowAndArrowDisplay() {
		return bowAndArrowDisplay;
	}
	
	private int gamedifficulty = NORMAL_DIFFICULTY;

	public int getGamedifficulty() {
		return gamedifficulty;
	}

	public void setGamedifficulty(int gamedifficulty) {
		this.gamedifficulty = gamedifficulty;
	}
	
	public boolean ishardmodeon() {
		if (gamedifficulty == HARD_DIFFICULTY) {
			return true;
		}
		return false;
	}

	/**
	 * Hard difficulty gets nothing. Otherwise item 24 is filled through fill(1, 60 to 74), since
	 * nextInt(15) gives 0 to 14. Item 504 is bound to map 0. Item 671 goes straight into equipment
	 * slot 4, the slot startInvokingItem treats as the right hand.
	 */
	protected void giveStartGameItems(GlobalGameIDGen idgen) {
		if (gamedifficulty == HARD_DIFFICULTY) {
			return;
		}
		
		gainNewItem(ItemsDB.newItem(445, idgen));
		Item itm = ItemsDB.newItem(24, idgen);
		((LiquidContainer)itm).fill(1, 60f + GameSettings.getRand().nextInt(15));
		gainNewItem(itm);
		itm = ItemsDB.newItem(504, idgen);
		((ItemMap)itm).setMapId(0);
		gainNewItem(itm);
		getEquips().addItem(ItemsDB.newItem(671, idgen), 4, this);
	}
	
	/**
	 * After the base handling, a RollingSpikeBall damages the player. A non-ghost player is then
	 * knocked back by 115 times the ball's velocity and moved at once by 5 × velocity × frame
	 * delta, so the shove shows on the same frame.
	 */
	@Override
	public boolean onNPCCollide(GameCharacterBasic mover) {
		boolean reg = super.onNPCCollide(mover);
		if (mover instanceof RollingSpikeBall) {
			 ((RollingSpikeBall)mover).damageTarget(this);
			 if (!isGhost()) {
				 GameCharacterVelocity v = this.getVelocity();
				 GameCharacterVelocity moverVelocity = mover.getVelocity();
				 v.setX(v.getX() + moverVelocity.getX()*115f);
				 v.setY(v.getY() + moverVelocity.getY()*115f);
				 
				 float delta = CurrentScene.getCurrentFrameDelta();
				 tryMove(getX() + moverVelocity.getX()*5f*delta, getY() + moverVelocity.getY()*5f*delta, v.getX(), 
						 v.getY(), CurrentScene.getSceneMapLayer(getLayerZ()));
			 }
		}
		return reg;
	}
	
	/**
	 * Idempotent: once the map exists, later calls keep it, so recipes already discovered are not
	 * restored.
	 */
	public void initUndiscoveredRecipes() {
		if (undiscoveredRecipes != null) {
			return;
		}
		
		ArrayList<Recipe> recis = ItemsDB.getDefaultUndiscoveredRecipes();
		undiscoveredRecipes = new HashMap<Integer, Recipe>();
		for (Recipe reci: recis) {
			undiscoveredRecipes.put(reci.getItemId(), reci);
		}
	}
	
	public void addDiscoveredRecipe(Recipe reci) {
		addDiscoveredRecipe(reci.getItemId());
	}
	
	/**
	 * Removing by id makes repeat discoveries silent, because the notification fires only when the
	 * id was still undiscovered. initUndiscoveredRecipes must have run first, since the map is
	 * used without a null check here and in getRecipesContaining.
	 */
	public void addDiscoveredRecipe(int itemId) {
		Recipe found = undiscoveredRecipes.remove(itemId);
		if (found != null) {
			CurrentScene.showNewRecipeDiscoveredNotification(ItemsDB.slowlyFindRecipe(itemId));
		}
	}
	
	/**
	 * Max HP draws 350 to 449 and max MP 110 to 209, each with its current value set equal. Hunger
	 * and hydration start at 100 and change by the stored rates per second in updateSurvivalStats.
	 * At -0.04, hunger empties from 100 in 2500 seconds; at -0.055, hydration empties in about
	 * 1818 seconds.
	 */
	private void initBaseStats() {
		setCurrentHp(otherBaseStats[getMhpId()] = GameSettings.getRand().nextInt(100) + 350);
		setCurrentMp(otherBaseStats[getMmpId()] = GameSettings.getRand().nextInt(100) + 110);
		otherBaseStats[GameWorldBattler.getMStaminaId()] = 100;
		setCurrentStamina(100);
		
		otherBaseStats[getMaxHungerId()] = 100;
		otherBaseStats[getMaxHydrationId()] = 100;
		
		otherBaseStats[getHungerId()] = 100;
		otherBaseStats[getHydrationId()] = 100;
		
		otherBaseStats[getWarmthId()] = WARMTH_MAX;
		
		otherBaseStats[getHydrationRateId()] = -0.055f;
		otherBaseStats[getHungerRateId()] = -0.04f;
		otherBaseStats[getColdRateId()] = 1.0f;
	}

	public float getRespawnx() {
		return respawnx;
	}

	/**
	 * Both respawn setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	public float setRespawnx(float respawnx) {
		this.respawnx = respawnx;
		return respawnx;
	}

	public float getRespawny() {
		return respawny;
	}

	public float setRespawny(float respawny) {
		this.respawny = respawny;
		return respawny;
	}

	public int getRespawnMapId() {
		return respawnMapId;
	}

	public void setRespawnMapId(int respawnMapId) {
		this.respawnMapId = respawnMapId;
	}
	
	public final void addDebugItems(GlobalGameIDGen idgen) {
	}

	public Deck getAllCards() {
		return allCards;
	}

	/**
	 * Builds a pool holding four copies of every card id from 1 to CardDB.size()-1. With
	 * CardDB.size() of 5 the pool is 16 entries: 1,1,1,1,2,...,4,4. Three default decks of 20
	 * cards are then drawn from it at random, and the pool is reshuffled before each deck.
	 */
	private void initCardGameDecks() {
		int len;
		int[] dat = new int[(len = CardDB.size())*4 - 4];
		for (int i = 0; i < len-1; i++) {
			for (int j = 0; j < 4; j++) {
				dat[i*4 + j] = i+1;
			}
		}
		decks = new LinkedList<Deck>();
		allCards = new Deck();
		allCards.loadFromIntArray(dat);
		Random r = GameSettings.getRand();
		len = allCards.size();
		int default_num_decks = 3;
		for (int j = 0; j < default_num_decks; j++) {
			allCards.shuffle();
			Deck deck = new Deck();
			deck.setName("Unnamed Deck " + j);
			for (int i = 0; i < 20; i++) {
				int amt;
				CardData card;
				while ((amt = deck.getAmount(card = allCards.peek(r.nextInt(len)))) > 3 || amt >= allCards.getAmount(card));
				deck.placeOnTop(card);
			}
			decks.add(deck);
		}
	}
	
	/**
	 * Indexes at or past the end are ignored instead of removed.
	 */
	public void deleteDeck(int index) {
		if (index >= decks.size()) {
			return;
		}
		decks.remove(index);
	}
	
	public int getNumDecks() {
		return decks.size();
	}
	
	/**
	 * Returns null for an index at or past the end.
	 */
	public Deck getDeck(int i) {
		if (i >= decks.size()) {
			return null;
		}
		return decks.get(i);
	}
	
	public Deck newDeck() {
		Deck deck = new Deck();
		deck.setName("Unnamed Deck");
		decks.add(deck);
		return deck;
	}
	
	public int getMovementMode() {
		return movementMode;
	}
	
	private int saveSlot = -1;
	
	public int getSaveSlot() {
		return saveSlot;
	}
	
	public void setSaveSlot(int saveSlot) {
		this.saveSlot = saveSlot;
	}
	
	/**
	 * Upgrade count per skill-tree ability id; zero means not learned. Counts are capped at the
	 * ability's getMaxUpg in upgradeSklTreAbil and multiply each per-point bonus in this class.
	 */
	private int[] skltreabilsLearned = new int[Skltredb.AMT_SKLTRE_ABILS];

	public boolean learnedSklTreAbil(int id) {
		if (skltreabilsLearned[id] > 0) {
			return true;
		}
		return false;
	}
	
	public boolean hasLearnedSklTreAbil(int id) {
		return learnedSklTreAbil(id);
	}

	/**
	 * Refunds every point spent on the ability: with 3 upgrades, skillTreePoints grows by 3 and
	 * the ability reads as unlearned.
	 */
	public void forgetSklTreAbil(int id) {
		skillTreePoints += skltreabilsLearned[id];
		skltreabilsLearned[id] = 0;
	}

	public int upgTimesSklTreAbil(int id) {
		return skltreabilsLearned[id];
	}

	public int getPointsInSkill(int skillId) {
		return skltreabilsLearned[skillId];
	}
	
	private int skillTreePoints = 0;

	/**
	 * Equipment is taken out before the learned count changes and put back afterwards.
	 * callOnEquippedAllItems and onEquipmentChange then recompute the per-item bonuses (see
	 * onJustEquipped) from the new counts. A request larger than the available points is refused.
	 */
	public void upgradeSklTreAbil(int id, int times) {
		// A request larger than the points held is refused outright; a smaller one can still be
		// trimmed by the cap below.
		if (times > skillTreePoints) {
			return;
		}
	
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// RECALC EQUIPS
		Equipment eqs = p.getEquips();
		int sz = eqs.size();
		// Items are kept by slot index so each returns to the same slot. The array is sized
		// MAX_EQUIP_SLOTS, so eqs.size() must not exceed it.
		Item[] tempEqs = new Item[GameSettings.MAX_EQUIP_SLOTS];
		for (int i = 0; i < sz; i++) {
			Item slotItem;
			if ((slotItem = eqs.get(i)) != null) {
				eqs.removeFromSlotWithoutUpdatingEquippedChar(i);
				tempEqs[i] = slotItem;
			}
		}
		// Caps by the upgrades left. With a max of 5, 3 already learned and a request of 4, only 2
		// are applied and only 2 points are spent.
		times = Math.min(Skltredb.getAbil(id).getMaxUpg() - skltreabilsLearned[id], times);
		skltreabilsLearned[id] += times;
		skillTreePoints -= times;
		for (int i = 0; i < GameSettings.MAX_EQUIP_SLOTS; i++) {
			if (tempEqs[i] != null) {
				eqs.unsafeAddItem(tempEqs[i], i);
			}
		}
		
		callOnEquippedAllItems();
		onEquipmentChange();
	}
	
	public int getSkillTreePoints() {
		return skillTreePoints;
	}

	public void setSkillTreePoints(int skillTreePoints) {
		this.skillTreePoints = skillTreePoints;
	}

	@Override
	public boolean canDeflectProjectilesWithWepSwings() {
		return learnedSklTreAbil(Skltredb.DEFLECT_PROJ_WITH_SWING);
	}
	
	@Override
	public boolean canDeflectProjectilesShieldBlock() {
		return learnedSklTreAbil(Skltredb.SHIELDS_DEFLECT_PROJECTILES);
	}
	
	@Override
	public boolean hasStrongArrowAbility() {
		return learnedSklTreAbil(Skltredb.STRONG_SHOT);
	}

	public boolean hasFreezerangAbility() {
		return learnedSklTreAbil(Skltredb.FREEZE_THROW);
	}
	
	@Override
	protected void updateAllStatsWithEquips() {
		super.updateAllStatsWithEquips();
		if (skltreabilsLearned == null) {// may run before the field is initialized
			return;
		}
		// Each learned ability adds its per-point stat times its upgrade count. A per-point max-MP
		// stat of 20 with 3 upgrades adds 60.
		if (learnedSklTreAbil(Skltredb.INC_MAX_MP)) {
			otherStatsWithEquipBonus[MMPID] += Skltredb.getAbil(Skltredb.INC_MAX_MP).getOtherStat(MMPID) * upgTimesSklTreAbil(Skltredb.INC_MAX_MP);
		}
		if (learnedSklTreAbil(Skltredb.INC_MAX_MP2)) {
			otherStatsWithEquipBonus[MMPID] += Skltredb.getAbil(Skltredb.INC_MAX_MP2).getOtherStat(MMPID) * upgTimesSklTreAbil(Skltredb.INC_MAX_MP2);
		}
		if (learnedSklTreAbil(Skltredb.INC_MAX_MP3)) {
			otherStatsWithEquipBonus[MMPID] += Skltredb.getAbil(Skltredb.INC_MAX_MP3).getOtherStat(MMPID) * upgTimesSklTreAbil(Skltredb.INC_MAX_MP3);
		}
		if (learnedSklTreAbil(Skltredb.INC_STAMINA)) {
			otherStatsWithEquipBonus[MSTAMID] += Skltredb.getAbil(Skltredb.INC_STAMINA).getOtherStat(MSTAMID) * upgTimesSklTreAbil(Skltredb.INC_STAMINA);
		}
		if (learnedSklTreAbil(Skltredb.INC_MAX_HP)) {
			otherStatsWithEquipBonus[MHPID] += Skltredb.getAbil(Skltredb.INC_MAX_HP).getOtherStat(MHPID) * upgTimesSklTreAbil(Skltredb.INC_MAX_HP);
		}
		if (learnedSklTreAbil(Skltredb.INC_MAX_HP2)) {
			otherStatsWithEquipBonus[MHPID] += Skltredb.getAbil(Skltredb.INC_MAX_HP2).getOtherStat(MHPID) * upgTimesSklTreAbil(Skltredb.INC_MAX_HP2);
		}

		// Local names for indexes into the two-dimensional stat arrays; the same numbers pick both
		// the row and the column in the lines below.
		final int SLASH = 2;
		final int CRUSH = 0;
		final int PIERCE = 1;
		final int FIRE = 5;
		final int ICE = 6;
		final int EARTH = 3;
		final int ELEC = 4;

		if (learnedSklTreAbil(Skltredb.PHYS_RESIT)) {
			SkillTreeAbility abil = Skltredb.getAbil(Skltredb.PHYS_RESIT);
			statsWithEquipBonus[SLASH][PIERCE] += abil.getStat(SLASH, PIERCE) * upgTimesSklTreAbil(Skltredb.PHYS_RESIT);
			statsWithEquipBonus[CRUSH][PIERCE] += abil.getStat(CRUSH, PIERCE) * upgTimesSklTreAbil(Skltredb.PHYS_RESIT);
			statsWithEquipBonus[PIERCE][PIERCE] += abil.getStat(PIERCE, PIERCE) * upgTimesSklTreAbil(Skltredb.PHYS_RESIT);
		}
		if (learnedSklTreAbil(Skltredb.ABSORB_ELE_DAMAGE)) {
			SkillTreeAbility abil = Skltredb.getAbil(Skltredb.ABSORB_ELE_DAMAGE);
			statsWithEquipBonus[FIRE][SLASH] += abil.getStat(FIRE, SLASH) * upgTimesSklTreAbil(Skltredb.ABSORB_ELE_DAMAGE);
			statsWithEquipBonus[ICE][SLASH] += abil.getStat(ICE, SLASH) * upgTimesSklTreAbil(Skltredb.ABSORB_ELE_DAMAGE);
			statsWithEquipBonus[EARTH][SLASH] += abil.getStat(EARTH, SLASH) * upgTimesSklTreAbil(Skltredb.ABSORB_ELE_DAMAGE);
			statsWithEquipBonus[ELEC][SLASH] += abil.getStat(ELEC, SLASH) * upgTimesSklTreAbil(Skltredb.ABSORB_ELE_DAMAGE);
		}
		if (learnedSklTreAbil(Skltredb.ARROW_POISON)) {
			SkillTreeAbility abil = Skltredb.getAbil(Skltredb.ARROW_POISON);
			otherStatsWithEquipBonus[6] += abil.getOtherStat(6) * upgTimesSklTreAbil(Skltredb.ARROW_POISON);
		}
		if (learnedSklTreAbil(Skltredb.INC_ALL_ELE_DAM)) {
			SkillTreeAbility abil = Skltredb.getAbil(Skltredb.INC_ALL_ELE_DAM);
			statsWithEquipBonus[FIRE][FIRE] += abil.getStat(FIRE, FIRE) * upgTimesSklTreAbil(Skltredb.INC_ALL_ELE_DAM);
			statsWithEquipBonus[ICE][FIRE] += abil.getStat(ICE, FIRE) * upgTimesSklTreAbil(Skltredb.INC_ALL_ELE_DAM);
			statsWithEquipBonus[EARTH][FIRE] += abil.getStat(EARTH, FIRE) * upgTimesSklTreAbil(Skltredb.INC_ALL_ELE_DAM);
			statsWithEquipBonus[ELEC][FIRE] += abil.getStat(ELEC, FIRE) * upgTimesSklTreAbil(Skltredb.INC_ALL_ELE_DAM);
		}
	}
	
	/**
	 * Scans a 6 × 6 block of 32-pixel cells, offsets -3 to 2 on each axis around the player's
	 * position. It returns the first Furnace the position cache reports, or null.
	 */
	public Furnace isNearFurnace() {
		final int range = 3;
		final int W = 32;
		final int H = 32;
		int x = (int)getX();
		int y = (int)getY();
		for (int i = -3; i < 3; i++) {
			for (int j = -3; j < 3; j++) {
				Enumeration<GameCharacterBasic> gcbs = GlobalPositionCache.getGameCharsAt(x + i*W, y + j*H, W, H);
				if (gcbs != null) {
					GameCharacterBasic gc;
					while (gcbs.hasMoreElements()) {
						if ((gc = gcbs.nextElement()) instanceof Furnace) {
							return (Furnace)gc;
						}
					}
				}
			}
		}
		return null;
	}
	
	public void stopMoving() {
		GameCharacterVelocity v = getVelocity();
		v.setX(0);
		v.setY(0);
	}
	
	/**
	 * Five slots. speaksLanguage treats language 0 as spoken without a lookup; other ids are
	 * looked up in this array through Item.matchAndReplaceInAry, and addLanguage writes into it
	 * with a match on 0.
	 */
	private int[] languages = new int[5];
	
	public void addLanguage(final int LANGUAGE_ID) {
		Item.matchAndReplaceInAry(0, LANGUAGE_ID, true, languages);
	}
	
	public boolean speaksLanguage(final int LANGUAGE_ID) {
		if (LANGUAGE_ID == 0) {
			return true;
		}
		return Item.matchAndReplaceInAry(LANGUAGE_ID, LANGUAGE_ID, false, languages);
	}
	
	/**
	 * Each frame, hunger and hydration move by rate × delta. Hydration also gets
	 * getHydrationRateMod, which already includes delta. Values that fall below 0 are clamped to
	 * 0, then warmth is updated. Stamina at 10 or less shows the exhausted bubble.
	 */
	private void updateSurvivalStats(float delta, TiledMapTileLayer layer) {
		float newHunger = otherBaseStats[getHungerId()] += delta * otherBaseStats[getHungerRateId()];
		float newHydration = otherBaseStats[getHydrationId()] += delta * otherBaseStats[getHydrationRateId()] + getHydrationRateMod(delta, layer);
		
		if (newHunger < 0f) {
			otherBaseStats[getHungerId()] = 0f;
		}
		if (newHydration < 0f) {
			otherBaseStats[getHydrationId()] = 0f;
		}
		updateWarmth(delta);
		if (getCurrentStamina() <= 10) {
			displayExhaustedNotification();
		}
	}
	
	private static int WARMTH_MAX = 100;
	
	/**
	 * Warmth rises near a warm entity and otherwise falls, then is clamped to 0..WARMTH_MAX.
	 * Riding a boat treats the tile coldness as 1 instead of reading the tile.
	 */
	private void updateWarmth(float delta) {
		int warmthid = GameWorldBattler.getWarmthId();
		float tileColdness = (this.isOnBoat()) ? 1f : ResourceData.getTileColdnessFactor(CurrentScene.getTileId(getX(), getY(), getLayerZ()));
		WarmEntity fire = getNearbyFire();
		float coldRate = otherStatsWithEquipBonus[getColdRateId()];
		int ctid = CurrentScene.getTileId(x, y, 0);
		// Standing on tile 49 or 48 of layer 0 without a boat drains 0.31% of base max stamina on
		// every call, not scaled by delta; with max stamina 100 that is 0.31 per call.
		if ((ctid == 49 || ctid == 48) && getRidingBoat() == null) {
			setCurrentStamina(getCurrentStamina() - 0.0031f*this.getBaseMaxStamina());
		}
		float warmthValue;
		// Near an active fire, warmth grows by the fire's warmth factor per second; a factor of 10
		// restores 10 warmth each second.
		if (fire != null && fire.getWarmthFactor() > 0) {
			warmthValue = otherBaseStats[warmthid] += delta * fire.getWarmthFactor();
		}
		else {
			// With cold rate, map cold, tile coldness and time-of-day coldness all at 1, warmth
			// falls 0.5 per second, so a full 100 drops to 0 in 200 seconds.
			warmthValue = otherBaseStats[warmthid] -= delta * coldRate * CurrentScene.getMapColdValue() * tileColdness
					* GlobalGameData.getGlobalRef().getTimeOfDayColdness() * 0.50f;
		}
		if (warmthValue > WARMTH_MAX) {
			warmthValue = otherBaseStats[warmthid] = WARMTH_MAX;
		}
		else if (warmthValue < 0) {
			warmthValue = otherBaseStats[warmthid] = 0;
		}
		// Runs after clamping: at warmth 1 or less the player takes freezing damage every frame
		// and shows bubble 10.
		if (warmthValue <= 1) {
			takeFreezingDamage(delta);
			setActiveBubbleId((byte)10);
		}
	}
	
	private String currentOnDeathMsg = "Mortally wounded you collapse to the ground!\n" +
			"As your eyes close the world grows dim around you...";
	private static final String FREEZING_STR = "YOU ARE FREEZING TO DEATH!";
	private int enemiesDefeated;
	private float revertToBubbleIdChangeTimer;
	private float revertToBubbleIdChangeDuration;
	private boolean duringUpdateChangeRevertToBubbleId;
	private byte changeBackToBubbleId;
	
	public String getCurrentOnDeathMsg() {
		return currentOnDeathMsg;
	}

	public void setCurrentOnDeathMsg(String currentOnDeathMsg) {
		this.currentOnDeathMsg = currentOnDeathMsg;
	}

	/**
	 * Loses 5% of the max-HP stat per second, so a max of 400 costs 20 HP each second. Each call
	 * also feeds the throttled freezing popup.
	 */
	private void takeFreezingDamage(float delta) {
		float hp = getOtherStat(GameWorldBattler.getMhpId());
		setCurrentHp(getCurrentHp() - hp * 0.05f * delta);
		
		freezingNotification.addPopup(FREEZING_STR, (int)getCenterX(), (int)getAboveY(), 2.3f, 0.8f, 0.8f, 0.2f, 1.0f);
	}
	
	@Override
	protected void updateSlowPopups(float delta) {
		super.updateSlowPopups(delta);
		malHungPopup.update(delta);
		malThirstPopup.update(delta);
		interactNotification.update(delta);
		freezingNotification.update(delta);
	}

	/**
	 * Sums coins at their values: item 466 counts 1, item 465 counts 100 and item 467 counts
	 * 10000. Three of 466, two of 465 and one of 467 give 3 + 200 + 10000 = 10203. Equipment is
	 * not searched.
	 */
	public int getCurrencyAmount() {
		ArrayList<ItemBag> bags = this.getAllItemBags();
		int sum = 0;
		for (ItemBag bag: bags) {
			int sz = bag.size();
			Item slotItem;
			for (int i = 0; i < sz; i++) {
				if ((slotItem = bag.get(i)) != null) {
					if (slotItem.getItemId() == 466) {
						sum += 1 * slotItem.getCurrentAmount();
					}
					if (slotItem.getItemId() == 465) {
						sum += 100 * slotItem.getCurrentAmount();
					}
					if (slotItem.getItemId() == 467) {
						sum += 10000 * slotItem.getCurrentAmount();
					}
				}
			}
			// The sign check runs once per bag, so a running total that has gone negative after
			// any bag is reported as Integer.MAX_VALUE.
			if (sum < 0) {
				// overflowed
				return Integer.MAX_VALUE;
			}
		}
		return sum;
	}
	
	public void increaseEnemiesDefeated(int amt) {
		enemiesDefeated += amt;
	}
	
	/**
	 * The array is read in index order 0 to 16. Each label lines up with the slot that
	 * onResourceCollected increments for that resource id, so the two must change together.
	 */
	public String getTimesActionPerformedString() {
		int[] rescs = totalResourcesCollected;
		int ind = 0;
		return new StringBuilder("Actions performed:\n")
				.append("Times died: ").append(getTimesDiedCounter())
				.append("\nTrees planted: ").append(this.getTotalAmtCropsPlanted())
				.append("\nEnemies defeated: ").append(enemiesDefeated)
				.append("\nTrees cut down ").append(rescs[ind++])
				.append("\nOak trees cut down ").append(rescs[ind++])
				.append("\nMaple trees cut down ").append(rescs[ind++])
				.append("\nYew trees cut down ").append(rescs[ind++])
				.append("\nGranite mined ").append(rescs[ind++])
				.append("\nRocks mined ").append(rescs[ind++])
				.append("\nLimestone mined ").append(rescs[ind++])
				.append("\nIron ore mined ").append(rescs[ind++])
				.append("\nCopper ore mined ").append(rescs[ind++])
				.append("\nTin ore mined ").append(rescs[ind++])
				.append("\nSilver mined ").append(rescs[ind++])
				.append("\nGold ore mined ").append(rescs[ind++])
				.append("\nMithril ore mined ").append(rescs[ind++])
				.append("\nCoal mined ").append(rescs[ind++])
				.append("\nPlants dug up ").append(rescs[ind++])
				.append("\nSeaweed collected ").append(rescs[ind++])
				.append("\nTomes dug up ").append(rescs[ind++])
				.toString()
				;
		
	}
	
	/**
	 * Always pays; the three-argument form with pay=false only tests affordability.
	 */
	public boolean removeDefaultCurrency(int price, GlobalGameIDGen idgen) {
		return removeDefaultCurrency(price, idgen, true);
	}
	
	/**
	 * Pays by exchange: every coin of the three ids is taken out, then total minus price is handed
	 * back in as few coins as possible, largest first. Holding 10203 and paying 250 leaves 9953,
	 * which returns as 0 of 467, 99 of 465 (9900) and 53 of 466.
	 */
	public boolean removeDefaultCurrency(int price, GlobalGameIDGen idgen, boolean pay) {
		ArrayList<ItemBag> bags = this.getAllItemBags();
		final int SILVERVALUE = 100;
		final int GOLDVALUE = 10000;
		final int total = this.getCurrencyAmount();
		// A price above the total fails before any coin is touched.
		if (price > total) {
			return false;
		}
		if (!pay) {
			return true;
		}
		int change = total-price;
		for (ItemBag bag: bags) {
			int sz = bag.size();
			Item slotItem;
			for (int i = 0; i < sz; i++) {
				if ((slotItem = bag.get(i)) != null) {
					if (slotItem.getItemId() == 466) {
						bag.unsafeRemove(i);
					}
					if (slotItem.getItemId() == 465) {
						bag.unsafeRemove(i);
					}
					if (slotItem.getItemId() == 467) {
						bag.unsafeRemove(i);
					}
				}
			}
		}
		int numgoldcoins = change / GOLDVALUE;
		change -= numgoldcoins * GOLDVALUE;
		int numsilvercoins = change / SILVERVALUE;
		change -= numsilvercoins * SILVERVALUE;
		int numbronzecoins = change;
		if (numgoldcoins > 0) {
			Item goldCoins = ItemsDB.newItem(467, idgen);
			goldCoins.setCurrentAmount(numgoldcoins);
			this.gainNewItem(goldCoins);
		}
		if (numsilvercoins > 0) {
			Item silverCoins = ItemsDB.newItem(465, idgen);
			silverCoins.setCurrentAmount(numsilvercoins);
			gainNewItem(silverCoins);
		}
		if (numbronzecoins > 0) {
			Item bronzeCoins = ItemsDB.newItem(466, idgen);
			bronzeCoins.setCurrentAmount(numbronzecoins);
			gainNewItem(bronzeCoins);
		}
		return true;
	}
	
	private static final String HYDRAT_STR = "DEHYDRATED!";
	private static final String HUNGER_STR = "STARVING!";
	
	/**
	 * Hunger at or below 0 costs 4% of max HP per second and thirst 8%. With both at zero and max
	 * HP 400, the player loses 48 HP each second. Each condition also sets its bubble and clamps
	 * its stat to exactly 0.
	 */
	private void handleUnderNourished(float delta) {
		float hunger = otherBaseStats[getHungerId()];
		float hydration = otherBaseStats[getHydrationId()];
		malHungPopup.setDelay(1.0f);
		malThirstPopup.setDelay(1.0f);
		if (Float.compare(hunger, 0.00f) <= 0) {
			setActiveBubbleId((byte)8);
			otherBaseStats[getHungerId()] = 0.0f;
			setCurrentHp(getCurrentHp() - otherBaseStats[getMhpId()] * 0.040f * delta);
			
			malHungPopup.addPopup(HUNGER_STR, (int)getX() + this.getSprWidth()/2, 
					(int)getY() + this.getSprHeight(), 1.5f, 0.7f, 0.1f, 0.1f, 0.7f);
		}
		if (Float.compare(hydration, 0.00f) <= 0) {
			setActiveBubbleId((byte)9);
			otherBaseStats[getHydrationId()] = 0.0f;
			setCurrentHp(getCurrentHp() - otherBaseStats[getMhpId()] * 0.080f * delta);
			
			malThirstPopup.addPopup(HYDRAT_STR, (int)getX() + this.getSprWidth()/2, 
					(int)getY() + this.getSprHeight(), 1.5f, 0.7f, 0.1f, 0.1f, 0.7f);
		}
	}
	
	/**
	 * Uses the cell under the player's position (pixels divided by 32). Only tile 337 adds a
	 * drain, of 0.43 per second; the delta is already folded in.
	 */
	private float getHydrationRateMod(float delta, TiledMapTileLayer layer) {
		TiledMapTileLayer.Cell cell = layer.getCell((int)(getX()/32f), (int)(getY()/32f));
		TiledMapTile tile = ((cell == null) ? null : cell.getTile());
		float rate = 0.0f;
		if (tile != null && tile.getId() == 337) {
			rate = -1.0f * delta * 0.430f;
		}
		return rate;
	}
	
	/**
	 * Each call sets the shown bubble to the current revert bubble; changeRevertToBubbleIdOnTimer
	 * swaps that target for a while.
	 */
	@Override
	protected void updateActionBubbles(float delta) {
		setActiveBubbleId(getRevertToActionBubble());
	}

	/**
	 * Makes newbubbleId the revert target for duration seconds. preUpdate advances the timer while
	 * the flag is set, and updateRevertToBubbleIdTimer then restores changeBackToId. A new call
	 * restarts the window from zero.
	 */
	public void changeRevertToBubbleIdOnTimer(byte newbubbleId, byte changeBackToId, float duration) {
		revertToBubbleIdChangeTimer = 0;
		revertToBubbleIdChangeDuration = duration;
		duringUpdateChangeRevertToBubbleId = true;
		changeBackToBubbleId = changeBackToId;
		setRevertToActionBubble(newbubbleId);
	}

	/**
	 * The check comes before the increment, so the restore lands on the first update after the
	 * timer reaches the duration.
	 */
	protected void updateRevertToBubbleIdTimer(float delta) {
		if (revertToBubbleIdChangeTimer >= revertToBubbleIdChangeDuration) {
			setRevertToActionBubble(changeBackToBubbleId);
			duringUpdateChangeRevertToBubbleId = false;
			return;
		}
		revertToBubbleIdChangeTimer += delta;
	}

	/**
	 * Only shields stop here, and not while the item is the one the gathering animation is
	 * holding.
	 */
	public void stopInvoking(byte slot) {
		Item itm = getEquips().get(slot);
		if (itm != null && itm.isShield() && TemporaryEquipAnimation.gatheringTool() != itm)  {
			itm.finishInvoking(this);
		}
	}

	public static final float DEFAULT_MIN_SHIELD_DURATION = 0.70f;
	
	/**
	 * Prepares and starts one hand's invocation: slot 4 is the right hand, slot 5 the left, and
	 * any other slot returns false without starting. The ability id may be rewritten for the combo
	 * chain or the staff shot before startInvoking runs. Shields use the caller's minimum hold
	 * time; everything else uses 0.25 seconds.
	 */
	private boolean startInvokingItem(Item reg, byte slot, int END_ON_KEYUP, float minShieldDuration) {
		if (reg != null) {
			boolean shootball = learnedSklTreAbil(Skltredb.SHOOT_BALL_WITH_STAVES);
			// Items in craft group 25, with the learned ability, use ability 6 at 50 + 3 × level
			// MP, which is 80 MP at level 10. When that cannot be paid, they fall back to ability
			// 15 at no cost and show the low-MP notice.
			if (shootball && reg.containsCraftGroup(25)) {
				reg.setMpCost(50 + this.getUnitLevel() * 3);
				if (this.canPayCost(reg)) {
					reg.setPlayerAbilityId(6);
					reg.setAbilityId(6);
				}
				else {
					reg.setAbilityId(15);
					reg.setPlayerAbilityId(15);
					reg.setMpCost(0);
					showMpCostLowNotification();
				}
			}
			// Swing abilities are 1, 15 and 2. A swing within the 0.5 second window after a first
			// swing becomes ability 15 and clears the chain. Any other swing opens the chain:
			// swords take 34, 2 or 1 by learned skills, and other items take 1. Items already
			// invoking, and craft group 13, skip this.
			if (!reg.isInvoking() && !reg.containsCraftGroup(13)) {
				int abilid = reg.getAbilityId();
				boolean isSwing = abilid == 1 || abilid == 15 || abilid == 2;
				if (comboTimer.isActive() && comboCount <= 1 && isSwing) {
					reg.setAbilityId(15);
					comboCount = 0;
					comboTimer.endTimer();
				}
				else if (isSwing) {
					int swordAbilId = learnedSklTreAbil(Skltredb.SWORD_BEAM) ? 34
								: (learnedSklTreAbil(Skltredb.SWORD_CHARGE)) ? 2
							: 1
					;
					reg.setAbilityId((reg.containsCraftGroup(Item.CRAFTGROUP_SWORD)) ? swordAbilId : 1);
					comboTimer.startTimer(0.5f);
					comboCount = 1;
				}
			}
			if (slot == 4) {
				setInvokingRight(reg);
				
			}
			else if (slot == 5) {
				setInvokingLeft(reg);
			}
			else {
				return false;
			}
			if (reg.isShield()) {
				reg.startInvoking(true, this, 0, 1.0f, 1.0f, minShieldDuration, 55555f, END_ON_KEYUP, slot, false);
			}
			else {
				reg.startInvoking(true, this, 0, 1.0f, 1.0f, 0.25f, 55555f, END_ON_KEYUP, slot, false);
			}
			return true;
		}
		return false;
	}

	public boolean startInvokingRight() {
		return startInvokingRight(0.7f, GlobalGameData.getGlobalRef().getHotkeys().getRightHandBinding().getKeycode());
	}

	/**
	 * Refuses while the item is invoking and has not yet held for its minimum time. This is what
	 * lets preUpdate call it every frame while the key is held.
	 */
	public boolean startInvokingRight(float minShieldDuration, int END_ON_KEYUP) {
		Item itm = getEquips().getRightHand();
		if (itm == null) {
			return false;
		}
		if (itm.isInvoking() && !itm.hasInvokedMinimumTime()) {
			return false;
		}
		return startInvokingItem(itm, (byte)4, END_ON_KEYUP, minShieldDuration);
	}

	/**
	 * Marker values returned by getInvokeEndOnKeyUp. preUpdate polls mouse button 0 or 1 when it
	 * sees one, instead of treating the value as a keycode.
	 */
	public static final int INVOKE_KEY_LEFT_MOUSE_BUTTON = 284585873;
	public static final int INVOKE_KEY_RIGHT_MOUSE_BUTTON = 284585874;
	
	public boolean startInvokingLeft() {
		return startInvokingLeft(0.7f, GlobalGameData.getGlobalRef().getHotkeys().getLeftHandBinding().getKeycode());
	}
	
	public boolean startInvokingLeft(float minShieldDuration, int END_ON_KEYUP) {
		Item itm = getEquips().getLeftHand();
		if (itm == null) {
			return false;
		}
		if (itm.isInvoking() && !itm.hasInvokedMinimumTime()) {
			return false;
		}
		return startInvokingItem(itm, (byte)5, END_ON_KEYUP, minShieldDuration);
	}

	/**
	 * Maps an angle in degrees to one of eight 45-degree sectors centred on multiples of 45. 0
	 * gives direction 3 (+y), 90 gives 1 (-x), 180 gives 0 (-y) and 270 gives 2 (+x). The sectors
	 * overlap at each boundary, and the earlier test wins, so exactly 22.5 gives 3.
	 */
	public int getDirectionFromAngle(double angle) {
		int dir;
		if (angle >= 315+22.5 || angle <= 22.5) {
			dir = 3;
		}
		else if (angle >= 22.5 && angle <= 45+22.5) {
			dir = 5;
		}
		else if (angle >= 45+22.5 && angle <= 90+22.5) {
			dir = 1;
		}
		else if (angle >= 90+22.5 && angle <= 135+22.5) {
			dir = 4;
		}
		else if (angle >= 135+22.5 && angle <= 180+22.5) {
			dir = 0;
		}
		else if (angle >= 180+22.5 && angle <= 225+22.5) {
			dir = 7;
		}
		else if (angle >= 225+22.5 && angle <= 270+22.5) {
			dir = 2;
		}
		else {
			dir = 6;
		}
		return dir;
	}

	/**
	 * The unit level is the level of crafting skill 9, the skill that gainCombatExp feeds.
	 */
	@Override
	public int getUnitLevel() {
		return skillLevels[9];
	}
	
	protected void dropDirtyGrapples() {
		SnakeGrapple<?> grap = getCurGrapple();
		if (grap != null && grap.getDestroyed()) {
			setCurGrapple(null);
		}
	}
	
	/**
	 * Handed out in rotation by getNextBossId.
	 */
	private static final int[] BOSS_IDS_ARY = {
			133,
			149,
			81,
			144
	};
	
	private int nextBossId;
	
	/**
	 * Cycles through the four ids; the fifth call wraps back to the first. numFloors does not
	 * affect the result.
	 */
	public int getNextBossId(int numFloors) {
		if (nextBossId >= BOSS_IDS_ARY.length) {
			nextBossId = 0;
		}
		return BOSS_IDS_ARY[nextBossId++];
	}

	public void reduceDurabilityAllItems(float rate) {
		ArrayList<ItemBag> bags = this.getAllItemBags();
		for (ItemBag bag: bags) {
			bag.reduceDurabilityAllItems(rate);
		}
		this.getEquips().reduceDurabilityAllItems(rate, false);
	}
	
	public void onPlayerDied() {
		CurrentScene.startPlayerDeathAnimCutScene();
	}

	private String username = "Eshra";

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void onCursorHover(float realCursorX, float realCursorY) {
		
	}

	/**
	 * Takes item 643 out of equipment, passing a very large amount, and tries to put it in a bag.
	 * When gainNewItem returns null, the item is bounced onto the map at the player's position.
	 */
	public void unequipDangerousItemsToTransportWith() {
		Equipment eqs = getEquips();
		Item itm = eqs.removeItem(643, 1073741824, this);
		if (itm != null) {
			if (this.gainNewItem(itm) == null) {
				itm.bounceItemOnMap(0, getX(), getY());
			}
		}
	}
	
	@Override
	public boolean aimArrowsTowardsCursor() {
		return GameSettings.areMouseControlsActive();
	}

	@Override
	public boolean okToTriggerDoorSwitches() {
		return true;
	}

	public boolean isdebugging() {
		return false;
	}

	/**
	 * Adds 0.18% of max MP per point in the ability on each regen tick: max MP 200 with 3 points
	 * gives 1.08 per tick.
	 */
	@Override
	protected void onTicRegen(float delta) {
		super.onTicRegen(delta);
		if (learnedSklTreAbil(Skltredb.INC_MP_REGEN)) {
			float incamt = getOtherStat(MMPID) * 0.0018f * this.getPointsInSkill(Skltredb.INC_MP_REGEN);
			this.setCurrentMp(getCurrentMp() + incamt);
		}
	}

	/**
	 * Runs before the base update. It checks for death, advances the timers, starts or ends item
	 * invocations from input, updates boat arrows and treasure markers, and then calls
	 * super.preUpdate. Survival, nourishment and the death-message choice come after the base
	 * update, so this frame's hunger or cold damage decides which message is set.
	 */
	@Override
	public void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		if (isdebugging()) {
			setCurrentHp(10000);
			changeOtherStats(GameWorldBattler.getHungerId(), 100);
			changeOtherStats(GameWorldBattler.getHydrationId(), 100);
			changeOtherStats(GameWorldBattler.getWarmthId(), 100);
		}
		// Death is checked before any update, and not during a cutscene, so the death cutscene is
		// not restarted while it plays.
		if (this.getCurrentHp() <= 0.01f && !CurrentScene.isDuringCutScene()) {
			onPlayerDied();
		}
		updateSpeedyTimer(delta);
		checkShouldDestroyWarpSelections();
		dropDirtyGrapples();
		comboTimer.updateTimer(delta);
		updateTemporaryGhostTimer(delta);
		GlobalInputProcessor input = gameDat.getInput();
		GameHotkeys hkeys = gameDat.getHotkeys();
		if (duringUpdateChangeRevertToBubbleId) {
			updateRevertToBubbleIdTimer(delta);
		}
		// Hand keys are ignored while a gathering animation runs.
		if (!TemporaryEquipAnimation.isGathering()) {
			if (input.isKeyPressed(hkeys.getRightHandBinding().getKeycode())) {
				startInvokingRight();	
			}
			if (input.isKeyPressed(hkeys.getLeftHandBinding().getKeycode())) {
				startInvokingLeft();
			}
		}
		Item eq;
		int rightEndKey;
		// -8 means the invocation does not end on key release. Otherwise, releasing the bound key
		// or mouse button ends it, but finishInvokingIfUsedMinimumTime still enforces the minimum
		// hold.
		if (((eq = getEquips().getRightHand()) != null) && (rightEndKey = eq.getInvokeEndOnKeyUp()) != -8) {
			if (rightEndKey == INVOKE_KEY_LEFT_MOUSE_BUTTON) {
				if (!Gdx.input.isButtonPressed(0)) {
					eq.finishInvokingIfUsedMinimumTime(this);
				}
			}
			else if (!input.isKeyPressed(rightEndKey)) {
				eq.finishInvokingIfUsedMinimumTime(this);
			}
		}
		
		int leftEndKey;
		if (((eq = getEquips().getLeftHand()) != null) && (leftEndKey = eq.getInvokeEndOnKeyUp()) != -8) {
			if (leftEndKey == INVOKE_KEY_RIGHT_MOUSE_BUTTON) {
				if (!Gdx.input.isButtonPressed(1)) {
					eq.finishInvokingIfUsedMinimumTime(this);
				}
			}
			else if (!input.isKeyPressed(leftEndKey)) {
				eq.finishInvokingIfUsedMinimumTime(this);
			}
		}
		updateBoatArrowPositions(delta, layer, layerZ);
		updateTreasureGcbs(delta, layer, layerZ);
		super.preUpdate(delta, layer, layerZ);
		updateSurvivalStats(delta, layer);
		handleUnderNourished(delta);
		// HP at or below zero after the survival updates means the player died of needs this
		// frame, so the exhaustion message replaces the wounded one.
		if (this.getCurrentHp() <= 0) {
			this.setCurrentOnDeathMsg("You faint from exhaustion!\n As your eyes close the world grows dim around you...");
		}
		else {
			this.setCurrentOnDeathMsg("Mortally wounded you collapse to the ground!\n" +
					"As your eyes close the world grows dim around you...");
		}
		updateSlowPopups(delta);
		setColorByWarmth();
		updateTeleportAnimation(delta);
	}

	public void showBowAndArrowDisplay() {
		bowAndArrowDisplay.setVisible(true);
	}
	
	public void hideBowAndArrowDisplay() {
		bowAndArrowDisplay.setVisible(false);
	}
	
	/**
	 * Rotates the bow display so it points from its position toward gc.
	 */
	public void turnBowAndArrowDisplayTowards(GameCharacterBasic gc) {
		GameCharacterBasic.angleGcbTowards(bowAndArrowDisplay, gc);
	}

	private void setDirectionByCursorLocation() {
		setDirectionByCursorLocation(false);
	}
	
	/**
	 * With the setting on, and unless forced, the cursor only steers while key 59 or 60 is held.
	 * The player's centre is projected into the cursor's coordinate space before the angle is
	 * taken, and getDirectionFromAngle then picks one of the eight directions.
	 */
	private void setDirectionByCursorLocation(boolean force) {
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		if (!force && gref.getGameSettings().isOnlyUseCursorRotationWhenCtrlDown()) {
			if (!Gdx.input.isKeyPressed(59) && !Gdx.input.isKeyPressed(60)) {
				return;
			}
		}
		float rx = CurrentScene.getRealCursorX();
		float ry = CurrentScene.getRealCursorY();
		Vector3 cursorV = GameSettings.tempOrigVector;
		Vector3 playerV = GameSettings.tempGoalVector;
		cursorV.x = rx;
		cursorV.y = ry;
		CurrentScene.projectCoords(getCenterX(), getCenterY(), playerV);
		float angle = (float)angleFromVelocity(cursorV.x - playerV.x, cursorV.y - playerV.y);
		this.setDirection(this.getDirectionFromAngle(angle));
	}

	/**
	 * Hidden markers are not updated.
	 */
	private void updateTreasureGcbs(float delta, TiledMapTileLayer layer, int layerZ) {
		if (mapDirectionArrow.isVisible()) {
			mapDirectionArrow.update(delta, layer, layerZ);
		}
		if (treasureLocation.isVisible()) {
			treasureLocation.update(delta, layer, layerZ);
		}
	}
	
	public TreasureLocation getTreasureLocation() {
		return treasureLocation;
	}

	/**
	 * Arrows only follow the boat while the player rides one; they are repositioned around the
	 * hull every frame.
	 */
	private void updateBoatArrowPositions(float delta, TiledMapTileLayer layer, int layerZ) {
		if (!isOnBoat()) {
			return;
		}
		BoatDirectionArrow arrow;
		int len = boatArrows.length;
		for (int i = 0; i < len; i++) {
			if ((arrow = boatArrows[i]) != null) {
				arrow.update(delta, layer, layerZ);
				arrow.setPositionAroundBoat(getRidingBoat());
			}
		}
		
	}
	
	/**
	 * Below 65 warmth the player is tinted blue. The red and green channels are warmth/100 clamped
	 * to 0.30..0.72: warmth 50 gives 0.5, warmth 10 gives 0.30. At 65 or more this method sets no
	 * colour.
	 */
	public void setColorByWarmth() {
		float warmth = otherBaseStats[getWarmthId()];
		
		float nonBlue = Math.min(Math.max(warmth / (float)WARMTH_MAX, 0.30f), 0.72f);
		
		if (warmth < 65) {
			setColor(nonBlue, nonBlue, 0.94f, 1.0f);
		}
	}
	
	@Override
	public void applyLiquidMods(TiledMapTileLayer layer) {
		super.applyLiquidMods(layer);
	}
	
	/**
	 * Only the RPG mode moves the player here; every mode still updates the direction lock and the
	 * gathering animation.
	 */
	@Override
	protected void defaultGcbMovement(float delta, TiledMapTileLayer layer, int layerZ) {
		if (movementMode == PLATFORM_MOVEMENT) {
			updatePlatformMovement(delta, layer);
		}
		else if (movementMode == RPG_MOVEMENT) {
			updateRPGMovement(delta, layer);
		}
		updateInLockedDirectionByInput();
		TemporaryEquipAnimation.updateGatheringAnim(delta, this);
	}
	
	private boolean inAnimLockStanceByInput = false;
	/**
	 * Sentinel meaning no direction has been captured yet, so the first frame with the lock key
	 * held captures the current animation direction.
	 */
	private int NO_ANIM_STANCE_INPUT_LOCK_DIRECTION = -788835664;
	private int animDirOnStanceLock = NO_ANIM_STANCE_INPUT_LOCK_DIRECTION;
	
	public boolean isInAnimLockStanceByInput() {
		return inAnimLockStanceByInput;
	}

	public void setInAnimLockStanceByInput(boolean inAnimLockStanceByInput) {
		this.inAnimLockStanceByInput = inAnimLockStanceByInput;
	}

	/**
	 * While the lock key is held, the animation direction captured on the first such frame is
	 * kept, unless something else already locked it. On release the lock is undone only if this
	 * method set it, and the captured direction is cleared.
	 */
	protected void updateInLockedDirectionByInput() {
		GlobalGameData globalRef = GlobalGameData.getGlobalRef();
		GameHotkeys hkeys = globalRef.getHotkeys();
		GlobalInputProcessor inp = globalRef.getInput();
		
		if (inp.isKeyPressed(hkeys.getDirectionLockBinding().getKeycode())) {
			if (!isAnimDirectionLocked()) {
				inAnimLockStanceByInput = true;
				if (animDirOnStanceLock == NO_ANIM_STANCE_INPUT_LOCK_DIRECTION) {
					animDirOnStanceLock = getAnimationDirection();
				}
				this.setLockedAnimationDirection(animDirOnStanceLock);
			}
		}
		else {
			if (this.isInAnimLockStanceByInput()) {
				unlockAnimationDirection();
				animDirOnStanceLock = NO_ANIM_STANCE_INPUT_LOCK_DIRECTION;
			}
			inAnimLockStanceByInput = false;
		}
	}
	
	/**
	 * Bumping into a blocked position doubles as the gathering trigger.
	 */
	@Override
	public boolean isCollision(float x, float y, TiledMapTileLayer layer, boolean centerIfBumpedTile) {
		boolean ret = super.isCollision(x, y, layer, centerIfBumpedTile);
		if (ret) {
			checkGatherResource((int)x, (int)y, layer);
		}
		return ret;
	}
	
	/**
	 * Without auto collection, interact key or touch, bumping a resource tile only shows a hint
	 * bubble for 0.24 seconds: 1 for mining tiles, 6 for dig tiles and tile 46, 0 for trees. Each
	 * then reverts to -128. Otherwise gathering starts, subject to the skill levels in
	 * checkStartGathering.
	 */
	protected void checkGatherResource(final int cx, final int cy, final TiledMapTileLayer layer) {
		if (layer == null) {
			return;
		}
		TiledMapTileLayer.Cell cell;
		if ((cell = layer.getCell(cx, cy)) == null) {
			return;
		}
		TiledMapTile tile = cell.getTile();
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		GameSettings sets = gref.getGameSettings();
		GameHotkeys hkeys = gref.getHotkeys();

		if (!sets.isAutoResourceCollection() && !gref.getInput().isKeyPressed(hkeys.getInteractBinding().getKeycode()) &&
				!Gdx.input.justTouched()) {
			if (tile != null) {
				final int tileId = tile.getId();
				final float TIME = 0.24f;
				if (GameSettings.isMiningTile(tileId)) {
					changeRevertToBubbleIdOnTimer((byte)1, (byte)-128, TIME);
				}
				else if (GameSettings.isOtherDigTile(tileId) || tileId == 46) {
					changeRevertToBubbleIdOnTimer((byte)6, (byte)-128, TIME);
				}
				else if (ResourceData.isTreeTile(tileId)) {
					changeRevertToBubbleIdOnTimer((byte)0, (byte)-128, TIME);
				}
			}
		}
		else if (tile != null) {
			final int tileId = tile.getId();
			int REQ_LVL = ResourceData.getReqSkillLevel(tileId);
			checkStartGathering(tileId, cx, cy, REQ_LVL);
		}
		
		if (sets.isDisplayHelpMessages() && !sets.isAutoResourceCollection()) {
			GlobalImageCache.setToolTipText(null, new StringBuilder("Press ").append(hkeys.getInteractBinding().getKeyString())
					.toString(), 0, 0);
		}
	}
	
	/**
	 * Mining needs crafting skill 4 and woodcutting skill 5 at the tile's required level or above.
	 * Stumps and other dig tiles have no level check. Returns true only when an animation starts.
	 */
	private boolean checkStartGathering(final int tileId, final int cx, final int cy, int REQ_LVL) {
		if (GameSettings.isMiningTile(tileId)) {
			if (getSkillLevel(4) >= REQ_LVL) {
				startMiningAnim(tileId, cx, cy, getLayerZ());
				return true;
			}
			else {
				displayLevelTooLowHelper(REQ_LVL+1, 4);
			}
		}
		else if (GameSettings.isWoodcuttingTile(tileId)) {
			if (getSkillLevel(5) >= REQ_LVL) {
				startWoodcuttingAnim(tileId, cx, cy, getLayerZ());
				return true;
			}
			else {
				displayLevelTooLowHelper(REQ_LVL+1, 5);
			}
		}
		else if (GameSettings.isStumpTile(tileId)) {
			startDiggingAnim(tileId, cx, cy, getLayerZ());
			return true;
		}
		else if (GameSettings.isOtherDigTile(tileId)) {
			startDiggingAnim(tileId, cx, cy, getLayerZ());
			return true;
		}
		return false;
	}
	
	/**
	 * Reuses the shared temp builder, so it is cleared first; the message reads the prefix, then
	 * the level passed in, then the skill name.
	 */
	private void displayLevelTooLowHelper(int REQ_LVL, final int SKILL_ID) {
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length());
		builder.append(SKILL_LEVEL_TOO_LOW_NOTIFICATION).append(REQ_LVL).append(" ").append(GameSettings.CRAFTING_SKILL_NAMES[SKILL_ID]);
		CurrentScene.showMapNameDisplay(builder.toString(), 2.4f, false);
	}

	private static final String SKILL_LEVEL_TOO_LOW_NOTIFICATION = "Requires Level ";

	/**
	 * nostuckTimer grows while the player has not moved since the last frame and a sprite
	 * collision exists within two cells; any movement resets it.
	 */
	private float nostuckoldx;
	private float nostuckoldy;
	private float nostuckduration = 2.00f;
	private float nostuckTimer;
	private BoatHull savedBoatRefOnMapChange;
	
	/**
	 * Sets the bow display and slide, tracks the stuck timer, then runs the base post-update.
	 * After that it fixes facing from movement-key pairs, lets the cursor direction override, and
	 * checks cave-room exits, world-map exits and ambient sounds, in that order.
	 */
	@Override
	protected void postUpdate(float delta, TiledMapTileLayer layer) {
		bowAndArrowDisplay.setPosition(getX() + this.getSprWidth()/4*this.getSprScaleX(), getY());
		setSlide(-300f);
		float X = getX();
		float Y = getY();
		final int range = 2;
		final int W = 32;
		final int H = 32;
		// Exact float equality means the position did not change at all between frames; a 5 × 5
		// block of 32-pixel cells around the player is then checked for sprite collisions.
		if (Float.compare(nostuckoldx, X) == 0 && Float.compare(nostuckoldy, Y) == 0) {
			boolean isCollidingAnything = false;
			for (int i = -range; i <= range; i++) {
				for (int j = -range; j <= range; j++) {
					if (checkSpriteCollisions((int)X + i*W, (int)Y + j*H, W, H, null)) {
						isCollidingAnything = true;
						break;
					}
				}
			}
			if (isCollidingAnything) {
				nostuckTimer += delta;
			}
		}
		else {
			nostuckTimer = 0;
		}

		nostuckoldx = X;
		nostuckoldy = Y;
		
		setDirectionByCursorLocation();
		super.postUpdate(delta, layer);

		GameHotkeys hotkeys = getGameHotkeys();
		GlobalInputProcessor input = gameDat.getInput();
		// In updateRPGMovement, key 3 raises y, key 0 lowers it, key 1 lowers x and key 2 raises
		// it. So direction 6 is +x+y, 5 is -x+y, 7 is +x-y and 4 is -x-y; isFacing uses the same
		// numbering.
		if (input.isKeyPressed(hotkeys.movementKey(3))
				&& input.isKeyPressed(hotkeys.movementKey(2))) {
			setDirection(6);
		}
		else if (input.isKeyPressed(hotkeys.movementKey(3))
				&& input.isKeyPressed(hotkeys.movementKey(1))) {
			setDirection(5);
		}
		else if (input.isKeyPressed(hotkeys.movementKey(0))
				&& input.isKeyPressed(hotkeys.movementKey(2))) {
			setDirection(7);
		}
		else if (input.isKeyPressed(hotkeys.movementKey(0))
				&& input.isKeyPressed(hotkeys.movementKey(1))) {
			setDirection(4);
		}
		// Runs again after the key-pair directions so that, when cursor steering is active, the
		// cursor has the last word.
		setDirectionByCursorLocation();
		this.checkShouldSwitchCavernRoom();
		this.checkShouldTransferWorldMap();
		determineSoundsByNearbyUnits();
	}
	
	/**
	 * Each sound is switched on or off every frame through Sounddb.triggerSingletonSound. The fire
	 * sound takes the loudest effect volume among warm characters within range 5. The water-step
	 * sound needs a water tile, no boat and a stepping animation. The boat sound needs a boat over
	 * water. The sand sound plays at volume 0.4 on sand tiles.
	 */
	private void determineSoundsByNearbyUnits() {
		ArrayList<Object> ary = GameSettings.clearAndGetTempAry();
		GlobalPositionCache.getAllNearbyObjects(GameCharacterBasic.class, ary, getX(), getY(), 5, this, false, null);
		boolean wasNearbyFire = false;
		float firevolume = 0.0f;
		for (Object obj: ary) {
			GameCharacterBasic gcb = (GameCharacterBasic)obj;
			if (gcb.isProvidingWarmth()) {
				wasNearbyFire = true;
				firevolume = Math.max(firevolume, gcb.effectVolume());
			}
		}
		Sounddb.triggerSingletonSound(1, wasNearbyFire, true, firevolume);
		boolean onBoat = getRidingBoat() != null;
		boolean playwatersound = isOnWaterTile() && !onBoat && this.isSteppingAnim();
		Sounddb.triggerSingletonSound(27, playwatersound, true);
		final int tileId = CurrentScene.getTileId(getX(), getY(), getLayerZ());
		Sounddb.triggerSingletonSound(26, 
				onBoat && ResourceData.isWaterTile(tileId), true);
		Sounddb.triggerSingletonSound(12, ResourceData.isAnySandTile(tileId), true, 0.4f);
	}

	@Override
	public float effectVolume() {
		return 0.90f;
	}


	@Override
	public boolean playBowTensionBeforeArrowFire() {
		return true;
	}

	/**
	 * Cave rooms use checkShouldSwitchCavernRoom instead. On world maps, crossing an edge looks up
	 * MAP_EXITS[mapId][side], where -1 means no exit on that side. A ridden boat is taken off the
	 * old map and kept for placeInCorrectWorldSpotAfterMapLoaded.
	 */
	private void checkShouldTransferWorldMap() {
		if (CurrentScene.getMapDat().isCaveRoom()) {
			return;
		}
		int mid = CurrentScene.getCurrentMapId();
		// Map ids of 199 or more, or past the end of MAP_EXITS, never transfer.
		if (mid >= 199 || mid >= GameSettings.MAP_EXITS.length) {
			return;
		}
		// The top and right triggers sit 38.4 pixels inside the map size, the bottom and left
		// triggers 16 pixels from zero. When riding, the boat's far edge (its position plus sprite
		// height or width) also counts.
		float ytoPass = CurrentScene.getCurrentMapHeight() - 38.4f;
		float xtoPass = CurrentScene.getCurrentMapWidth() - 38.4f;
		float y = getY();
		float x = getX();
		BoatHull riddenBoat = getRidingBoat();
		float y2 = (riddenBoat != null) ? riddenBoat.getY() : -1;
		float x2 = (riddenBoat != null) ? riddenBoat.getX() : -1;
		int exitLoc;
		// Edges are tested top, bottom, left, right, and only the first match exits. Each side
		// records a transfer code (top 0, bottom 3, left 1, right 2) that matches the arrival
		// cases below: leaving by the top arrives 64 pixels above the bottom of the next map.
		if (!(y >= ytoPass) && (riddenBoat == null || !(y2 + riddenBoat.getSprHeight() >= ytoPass))) {
			 if (!(getY() <= 16f) && (riddenBoat == null || !(y2 <= 16f))) {
				 if (!(getX() <= 16f) && (riddenBoat == null || !(x2 <= 16f))) {
					if ((x >= xtoPass || (riddenBoat != null && x2 + riddenBoat.getSprWidth() >= xtoPass)) 
								&& (exitLoc = GameSettings.MAP_EXITS[mid][2]) != -1) {
						CurrentScene.tryExitingWorldMap(null, GameSettings.MAP_EXITS[mid][2]);
						SceneMap.setTransfToWorldLocation(2);
						if (riddenBoat != null) {
							CurrentScene.getMapDat().removeBoatFromMap(riddenBoat);
							savedBoatRefOnMapChange = riddenBoat;
						}
					}
				 }
				 else if ((exitLoc = GameSettings.MAP_EXITS[mid][3]) != -1) {
					 CurrentScene.tryExitingWorldMap(null, GameSettings.MAP_EXITS[mid][3]);
					 SceneMap.setTransfToWorldLocation(1);
					 if (riddenBoat != null) {
						CurrentScene.getMapDat().removeBoatFromMap(riddenBoat);
						savedBoatRefOnMapChange = riddenBoat;
					 }
				 }
			 }
			 else if ((exitLoc = GameSettings.MAP_EXITS[mid][1]) != -1) {
				CurrentScene.tryExitingWorldMap(null, GameSettings.MAP_EXITS[mid][1]);
				SceneMap.setTransfToWorldLocation(3);
				if (riddenBoat != null) {
					CurrentScene.getMapDat().removeBoatFromMap(riddenBoat);
					savedBoatRefOnMapChange = riddenBoat;
				}
			}
		}
		else if ((exitLoc = GameSettings.MAP_EXITS[mid][0]) != -1) {
			CurrentScene.tryExitingWorldMap(null, exitLoc);
			SceneMap.setTransfToWorldLocation(0); 
			if (riddenBoat != null) {
				CurrentScene.getMapDat().removeBoatFromMap(riddenBoat);
				savedBoatRefOnMapChange = riddenBoat;
			}
		}
	}
	
	/**
	 * Places the player just inside the edge opposite the exit: case 0 near the bottom, case 2 at
	 * the left, case 3 near the top, and any other value near the right edge. Each position is
	 * centred along the edge.
	 */
	public void placeInCorrectWorldSpotAfterMapLoaded(int dir) {
		float fx;
		float fy;
		switch (dir) {
			case 0: {
				setPosition(fx = CurrentScene.getCurrentMapWidth()/2, fy = 64f);
				break;
			}
			case 2: {
				setPosition(fx = 32f, fy = CurrentScene.getCurrentMapHeight()/2);
				break;
			}
			case 3: {
				setPosition(fx = CurrentScene.getCurrentMapWidth()/2, fy = CurrentScene.getCurrentMapHeight() - 128);
				break;
			}
			default: {
				setPosition(fx = CurrentScene.getCurrentMapWidth() - 64, fy = CurrentScene.getCurrentMapHeight()/2);
				break;
			}
		}
		// A boat saved by checkShouldTransferWorldMap is set down under the player and
		// re-registered together with its mast and sail, then forgotten so the next transfer
		// starts clean.
		if (savedBoatRefOnMapChange != null) {
			savedBoatRefOnMapChange.setPosition(fx, fy);
			CurrentScene.addDynamicSprite(savedBoatRefOnMapChange, null);
			CurrentScene.addDynamicSprite(savedBoatRefOnMapChange.getMast(), null);
			CurrentScene.addDynamicSprite(savedBoatRefOnMapChange.getSail(), null);
		}
		savedBoatRefOnMapChange = null;
	}

	/**
	 * Each upgrade point adds these amounts: two magic-ball points give 120 + 100 = 220, and two
	 * arrow points give 1700 + 400 = 2100.
	 */
	private float magicBallProjectileSpeedBuff = 50f;
	private float arrowProjectileSpeedBuff = 200;
	
	@Override
	public float getMagicBallProjectileSpeed() {
		return 120 + magicBallProjectileSpeedBuff * (skltreabilsLearned[Skltredb.MAGIC_BALL_SPEED] + skltreabilsLearned[Skltredb.MAGIC_BALL_SPEED2]);
	}

	@Override
	public float getArrowProjectileSpeed() {
		return 1700 + arrowProjectileSpeedBuff * skltreabilsLearned[Skltredb.ARROW_SPEED];
	}

	@Override
	public float getMagicBallProjectileDuration() {
		return 3;
	}

	@Override
	public float getArrowProjectileDuration() {
		return 1.35f;
	}
	
	/**
	 * Adds per-item ability bonuses to an item that really is equipped: hammers, swords, anything
	 * in the ammo slot, and boomerang-thrown items. onJustUnEquipped removes the same bonuses, so
	 * the two conditions must stay matched or a bonus would be left on an item.
	 */
	@Override
	public void onJustEquipped(Item itm, byte slot) {
		super.onJustEquipped(itm, slot);
		if (!itm.isEquipped()) {
			return;
		}
		if (learnedSklTreAbil(Skltredb.HAM_EX_CRUSH_DAM) && itm.containsCraftGroup(Item.CRAFTGROUP_HAMMER)) {
			Skltredb.getAbil(Skltredb.HAM_EX_CRUSH_DAM).applyStatsToItem(itm);
		}
		if (learnedSklTreAbil(Skltredb.SWORD_EX_SLASH_DAM) && itm.containsCraftGroup(Item.CRAFTGROUP_SWORD)) {
			Skltredb.getAbil(Skltredb.SWORD_EX_SLASH_DAM).applyStatsToItem(itm);
		}
		if (learnedSklTreAbil(Skltredb.INC_PIERCE_DAMAGE) && slot == GameSettings.AMMO) {
			Skltredb.getAbil(Skltredb.INC_PIERCE_DAMAGE).applyStatsToItem(itm);
		}
		if (learnedSklTreAbil(Skltredb.BMRG_DAMGE) && itm.isThrownAsABoomerang()) {
			Skltredb.getAbil(Skltredb.BMRG_DAMGE).applyStatsToItem(itm);
		}
	}
	
	/**
	 * Mirror of onJustEquipped. The ammo test reads the slot the item reports instead of a slot
	 * argument.
	 */
	@Override
	public void onJustUnEquipped(Item itm) {
		super.onJustUnEquipped(itm);
		if (learnedSklTreAbil(Skltredb.HAM_EX_CRUSH_DAM) && itm.containsCraftGroup(Item.CRAFTGROUP_HAMMER)) {
			Skltredb.getAbil(Skltredb.HAM_EX_CRUSH_DAM).removeStatsFromItem(itm);
		}
		if (learnedSklTreAbil(Skltredb.SWORD_EX_SLASH_DAM) && itm.containsCraftGroup(Item.CRAFTGROUP_SWORD)) {
			Skltredb.getAbil(Skltredb.SWORD_EX_SLASH_DAM).removeStatsFromItem(itm);
		}
		if (learnedSklTreAbil(Skltredb.INC_PIERCE_DAMAGE) && itm.getCurrentlyEquippedInSlot() == GameSettings.AMMO) {
			Skltredb.getAbil(Skltredb.INC_PIERCE_DAMAGE).removeStatsFromItem(itm);
		}
		if (learnedSklTreAbil(Skltredb.BMRG_DAMGE) && itm.isThrownAsABoomerang()) {
			Skltredb.getAbil(Skltredb.BMRG_DAMGE).removeStatsFromItem(itm);
		}
	}
	
	/**
	 * cropsToGrow holds the planted tile coordinates per map id. mapsThatNeedCropRefresh counts,
	 * per map, the growth tics missed while the player was elsewhere.
	 */
	private HashMap<Integer, ArrayList<int[]>> cropsToGrow = new HashMap<Integer, ArrayList<int[]>>();
	private HashMap<Integer, Integer> mapsThatNeedCropRefresh = new HashMap<Integer, Integer>();

	private int totalAmtCropsPlanted = 0;

	private boolean displayingWarpLocations;
	
	public void increaseTotalCropsPlanted(int amt) {
		totalAmtCropsPlanted += amt;
	}
	
	public int getTotalAmtCropsPlanted() {
		return totalAmtCropsPlanted;
	}
	
	public void setTotalAmtCropsPlanted(int totalAmtCropsPlanted) {
		this.totalAmtCropsPlanted = totalAmtCropsPlanted;
	}
	
	public boolean isDisplayingWarpLocations() {
		return displayingWarpLocations;
	}

	public void setDisplayingWarpLocations(boolean displayingWarpLocations) {
		this.displayingWarpLocations = displayingWarpLocations;
	}

	/**
	 * Skips the frame on which the warp pause is being delayed. After that, an unpaused world
	 * means the warp choice is over, so the selections are torn down.
	 */
	private void checkShouldDestroyWarpSelections() {
		if (CurrentScene.isDelayingPauseForWarpSelectionByOneFrame()) {
			return;
		}
		if (displayingWarpLocations) {
			if (!CurrentScene.isWorldPaused()) {
				stopDisplayingCavernWarpSelections();
			}
		}
	}
	
	public void stopDisplayingCavernWarpSelections() {
		displayingWarpLocations = false;
		CurrentScene.getMapDat().destroyAllWarpSelections();
		CurrentScene.resumeWorldProcessing();
	}
	
	/**
	 * Does nothing while selections are already shown, for cavern id -1, or for an unknown cavern.
	 * Each warp-accessible floor gets a selection that targets its entrance map's first
	 * transferer, 32 pixels to the right of it. The world pause is delayed one frame so
	 * checkShouldDestroyWarpSelections does not undo it at once.
	 */
	public void showWarpLocations(int cavernid, float showx, float showy) {
		if (displayingWarpLocations || cavernid == -1) {
			return;
		}
		MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		Cavern cave = loader.getCavern(cavernid);
		if (cave == null) {
			return;
		}
		ArrayList<Integer> floors = cave.getWarpAccessibleFloors();
		float x = showx;
		float y = showy;
		int SIZE = floors.size();
		if (SIZE > 0) {
			displayingWarpLocations = true;
			CurrentScene.delayPauseForWarpSelectionByOneFrame();
			for (int i = 0; i < SIZE; i++) {
				int floor = floors.get(i);
				int transfmid;
				LoadedMapData dat = loader.getMap(transfmid = cave.getFloor(floor).getEntranceMapId());
				Transferer transf = dat.getFirstTransfererFound();
				CavernWarpPlatformSelection selc = new CavernWarpPlatformSelection(
						GlobalGameData.getGlobalRef().getIDGenerator(), transfmid, (int)transf.getX() + 32, (int)transf.getY(),
						true, false);
				// spread the selections evenly on a circle around the show point
				final float angle = ((360f * (i+1))/(1f*SIZE));
				// With four floors the angles are 90, 180, 270 and 360. After the +90 shift they
				// place selections at (-40, 0), (0, -40), (40, 0) and (0, 40) around the show
				// point.
				final int SPACE = 40;
				final float cirx = (float) (Math.cos((((angle + 90)) * Math.PI / 180.0)) * SPACE);
				final float ciry = (float) (Math.sin((((angle + 90)) * Math.PI / 180.0)) * SPACE);
				selc.screenZs[0] = 2000000f;
				selc.screenZs[1] = 2000000f;
				selc.placeOnMap(0, x + cirx, y + ciry);
			}
		}
	}

	@Override
	protected void onTreeCutDown() {
	}
	
	/**
	 * Seventeen counters, filled by onResourceCollected and listed by
	 * getTimesActionPerformedString in index order.
	 */
	private int[] totalResourcesCollected = new int[12+3+2];
	
	public int[] getResourcesCollectedTotals() {
		return totalResourcesCollected;
	}
	
	private TeleAnimationTimer teleAnimationTimer = new TeleAnimationTimer();
	
	/**
	 * Resets the sprite scale when the two-second teleport timer ends.
	 */
	private class TeleAnimationTimer extends EraTimer{
		private static final long serialVersionUID = -7708427040981029207L;

		@Override
		protected void onEndTimer() {
			super.onEndTimer();
			GamePlayer.this.stopTeleportAnimation();
		}
	}
	
	public void startTeleportAnimation() {
		teleAnimationTimer.startTimer(2f);
	}
	
	public boolean isDuringTeleportAnimation() {
		return teleAnimationTimer.isActive();
	}
	
	private float teleAnimAccel = 0f;

	private boolean hasBeatenFinalStoryBoss;
	
	/**
	 * Over two seconds of timer value the player fades from opaque to clear. In the first second,
	 * scale x grows from 1 to 6 while scale y shrinks from 1 to 0.1. In the second, x shrinks from
	 * 5 to 0 while y grows from 0.1 to 5.1. The bubble is hidden throughout.
	 */
	public void updateTeleportAnimation(float delta) {
		if (teleAnimationTimer.isActive()) {
			final float DURATION = 2f;
			setActiveBubbleId((byte)-128);
			teleAnimAccel += delta;
			float time = teleAnimationTimer.getTimer();
			this.setColor(r(), g(), b(), 1f-time/DURATION);
			if (time < 1f) {
				this.setSprScaleX(1f + (time/1f)*5f);
				this.setSprScaleY(1f - (time*0.9f/1f));
			}
			else {
				time -= 1f;
				this.setSprScaleX(6f - (1f + (time/1f)*5f));
				this.setSprScaleY(0.1f + (time/1f)*5f);
			}
			// speed the timer up the longer the animation runs
			for (int i = -1; i < (teleAnimAccel/0.15f); i++) {
				teleAnimationTimer.updateTimer(delta);
			}
		}
	}
	
	private void stopTeleportAnimation() {
		this.setSprScale(1f, 1f);
		teleAnimAccel = 0;
	}

	/**
	 * Returns the count before incrementing it. Unknown ids return 0 and count nothing. Ids 362
	 * and 395 share slot 5.
	 */
	@Override
	protected int onResourceCollected(int resourceId) {
		switch (resourceId) {
		case 20: {
			return totalResourcesCollected[2]++;
		}
		case 22: {
			return totalResourcesCollected[3]++;
		}
		case 45: {
			return totalResourcesCollected[0]++;
		}
		case 47: {
			return totalResourcesCollected[1]++;
		}
		case 332: {
			return totalResourcesCollected[14]++;
		}
		case 362:
		case 395: {
			return totalResourcesCollected[5]++;
		}
		case 363: {
			return totalResourcesCollected[8]++;
		}
		case 364: {
			return totalResourcesCollected[9]++;
		}
		case 365: {
			return totalResourcesCollected[11]++;
		}
		case 366: {
			return totalResourcesCollected[7]++;
		}
		case 394: {
			return totalResourcesCollected[10]++;
		}
		case 396: {
			return totalResourcesCollected[6]++;
		}
		case 397: {
			return totalResourcesCollected[12]++;
		}
		case 398: {
			return totalResourcesCollected[13]++;
		}
		case 427: {
			return totalResourcesCollected[16]++;
		}
		case 428: {
			return totalResourcesCollected[4]++;
		}
		case 429: {
			return totalResourcesCollected[15]++;
		}
		}
		return 0;
	}
	
	/**
	 * Records the tile under its map and registers the map for refresh with zero missed tics,
	 * without resetting a count that is already there.
	 */
	public void onPlantCrop(int mid, int tilex, int tiley) {
		this.increaseTotalCropsPlanted(1);
		ArrayList<int[]> dat = cropsToGrow.get(mid);
		if (dat == null) {
			cropsToGrow.put(mid, dat = new ArrayList<int[]>());
		}
		int[] coord = {tilex, tiley};
		dat.add(coord);
		
		if (mapsThatNeedCropRefresh.get(mid) == null) {
			mapsThatNeedCropRefresh.put(mid, 0);
		}
	}
	
	/**
	 * The current map grows its crops by one stage plus any tics it missed, then its counter
	 * resets. Every other registered map gains one missed tic. If map 3 was left for map 5 and
	 * four tics pass, map 3 holds 4 when the player returns.
	 */
	public void ticCrops() {
		LoadedMapData dat = CurrentScene.getMapDat();
		int mid = dat.getMapId();
		Integer numExtraTics = mapsThatNeedCropRefresh.get(mid);
		if (numExtraTics != null) {
			dat.growCrops(1 + numExtraTics, cropsToGrow.get(mid));
			mapsThatNeedCropRefresh.put(mid, 0);
		}
		
		Set<Integer> mids = mapsThatNeedCropRefresh.keySet();
		int stage;
		for (Integer mapid: mids) {
			stage = mapsThatNeedCropRefresh.get(mapid);
			if (mapid.intValue() != mid) {
				mapsThatNeedCropRefresh.put(mapid, stage + 1);
			}
		}
	}
	
	/**
	 * On arrival, a map with missed tics grows by that many stages at once and its counter returns
	 * to 0, so ticCrops does not apply them again.
	 */
	public void afterMapChange() {
		LoadedMapData dat = CurrentScene.getMapDat();
		int mid = dat.getMapId();
		Integer stagesmissed;
		if ((stagesmissed = mapsThatNeedCropRefresh.get(mid)) != null 
				&& stagesmissed > 0) {
			dat.growCrops(stagesmissed, cropsToGrow.get(mid));
			mapsThatNeedCropRefresh.put(mid, 0);
		}
	}
	
	/**
	 * Cave maps are laid out in sections of 10 × 10 tiles of 32 pixels, 320 pixels a side. The
	 * grid block under the player says which sides have exits. The player must be well into the
	 * edge rows before tryExitingCavernRoom is called: at least 316 pixels into a section for
	 * north, under 36 for south, at least 284 for east and under 4 for west.
	 */
	private void checkShouldSwitchCavernRoom() {
		if (!CurrentScene.currentMapIsCaveRoom()) {
			return;
		}
		final int W = 32;
		final int H = 32;
		float x = getX();
		float y = getY();
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		MapLoader loader = gref.getMapLoader();
		LoadedMapData mapDat = loader.getMap(CurrentScene.getCurrentMapId());
		float offsetx = 0;
		float offsety = 0;
		boolean mapChanged = false;
		Cavern cavern = loader.getCavern(mapDat.getCavernId());
		if (cavern == null) {
			return;
		}
		Block[][] grid = mapDat.getCaveRoomGrid();
		int blen = grid.length;
		int inlen = grid[0].length;
		final int SECTIONW = 10;
		final int SECTIONH = 10;
		// x = 700 gives grid column 2 (700 / 32 / 10); column and row are clamped into the grid.
		int gridx = (int)((x-offsetx)/W/SECTIONW);
		int gridy = (int)((y-offsety)/W/SECTIONH);
		if (gridy < 0) gridy = 0;
		if (gridx < 0) gridx = 0;
		Block curBlock = grid[gridx >= blen ? blen-1 : gridx][gridy >= inlen ? inlen - 1 : gridy];
		int subsectionx = ((int)((x-offsetx)/W)%SECTIONW);
		int subsectiony = ((int)((y-offsety)/W)%SECTIONH);
		// Row 9 alone is not enough: the position is retested 28 pixels lower, so y = 300 within a
		// section (tile 9, but tile 8 after the shift) stays, while y = 316 exits.
		if (curBlock.flaggedSidesContains(Dir.NORTH) && subsectiony >= SECTIONH-1) {
			subsectiony = ((int)((y-28f-offsety)/W)%SECTIONH);
			if (subsectiony >= SECTIONH-1) {
				CurrentScene.tryExitingCavernRoom(Dir.NORTH);
			}
		}
		else if (curBlock.flaggedSidesContains(Dir.SOUTH) && subsectiony <= 1) {
			subsectiony = ((int)((y+28f-offsety)/W)%SECTIONH);
			if (subsectiony <= 1) {
				CurrentScene.tryExitingCavernRoom(Dir.SOUTH);
			}
		}
		if (curBlock.flaggedSidesContains(Dir.EAST) && subsectionx >= SECTIONW-2) {
			subsectionx = ((int)((x-28f-offsetx)/W)%SECTIONW);
			if (subsectionx >= SECTIONW-2) {
				CurrentScene.tryExitingCavernRoom(Dir.EAST);
			}
		}
		else if (curBlock.flaggedSidesContains(Dir.WEST) && subsectionx <= 0) {
			subsectionx = ((int)((x+28f-offsetx)/W)%SECTIONW);
			if (subsectionx <= 0) {
				CurrentScene.tryExitingCavernRoom(Dir.WEST);
			}
		}
		if (mapChanged) {
			TemporaryEquipAnimation.nullActiveStateVars();
		}
	}
	
	/**
	 * Returns the 320-pixel section index along x, the same figure used for gridx above.
	 */
	public int getSubsectionX(int offsetx) {
		return ((int)((x-offsetx)/32f/10f));
	}
	
	public int getSubsectionY(int offsety) {
		return ((int)((y-offsety)/32f/10f));
	}

	/**
	 * While not locked or falling, each held key adds 2310 per second along its axis and sets the
	 * matching direction. Each axis is then clamped to plus or minus getSpeed(), so from rest at
	 * 1/60 s per frame the cap of 145 is reached on the fourth frame (38.5 per frame). Both axes
	 * may sit at the cap at once on diagonals.
	 */
	private void updateRPGMovement(float delta, TiledMapTileLayer layer) {
		GameHotkeys hotkeys = getGameHotkeys();
		GlobalInputProcessor input = gameDat.getInput();
		if (!isDirectionLocked() && !isFalling()) {
			GameCharacterVelocity v = getVelocity();
			if (input.isKeyPressed(hotkeys.movementKey(3))) {
				v.setY(v.getY() + accelY() * delta);
				if (input.isKeyPressed(hotkeys.movementKey(2))) {
					
				}
				else if (input.isKeyPressed(hotkeys.movementKey(1))) {
					
				}
				if (!isDirectionLocked()) {
					setDirection(3);
				}
			}
			if (input.isKeyPressed(hotkeys.movementKey(0))) {
				v.setY(v.getY() - accelY() * delta);
				if (input.isKeyPressed(hotkeys.movementKey(2))) {
					
				}
				else if (input.isKeyPressed(hotkeys.movementKey(1))) {
					
				}
				if (!isDirectionLocked()) {
					setDirection(0);
				}
			}
			if (input.isKeyPressed(hotkeys.movementKey(1))) {
				v.setX(v.getX() - accelX() * delta);
				if (input.isKeyPressed(hotkeys.movementKey(3))) {
					
				}
				else if (input.isKeyPressed(hotkeys.movementKey(0))) {
					
				}
				if (!isDirectionLocked()) {
					setDirection(1);
				}
			}
			if (input.isKeyPressed(hotkeys.movementKey(2))) {
				v.setX(v.getX() + accelX() * delta);
				if (input.isKeyPressed(hotkeys.movementKey(3))) {
					
				}
				else if (input.isKeyPressed(hotkeys.movementKey(0))) {
					
				}
				if (!isDirectionLocked()) {
					setDirection(2);
				}
			}
		}
		
		if (velocity.getY() > getSpeed()) {
			velocity.setY(getSpeed());
		}
		else if (velocity.getY() < -getSpeed()) {
			velocity.setY(-getSpeed());
		}
		
		if (velocity.getX() > getSpeed()) {
			velocity.setX(getSpeed());
		}
		else if (velocity.getX() < -getSpeed()) {
			velocity.setX(-getSpeed());
		}
		
		updatePlayerMovement(delta, layer);
	}
	
	@Override
	public float accelX() {
		return 2310f;
	}
	
	@Override
	public float accelY() {
		return 2310f;
	}
	
	/**
	 * Read live from input, so it is true only while the lift key is held.
	 */
	public boolean isTryingToLift() {
		return gameDat.getInput().isKeyPressed(gameDat.getHotkeys().getLiftBinding().getKeycode());
	}
	
	public void interactLift() {
		
	}
	
	public GameCharacterBasic interactFront() {
		return interactFront(true);
	}
	
	/**
	 * Looks one tile past the player's centre tile along the animation direction, converting tile
	 * coordinates to pixels with ×32.
	 */
	public int getTileInFront() {
		return CurrentScene.getTileId(
				(this.getCenterOfCharactersTileX() + this.getVelocityOfDirX(this.getAnimationDirection()))*32, 
				(this.getCenterOfCharactersTileY() + this.getVelocityOfDirY(this.getAnimationDirection()))*32, 
				this.getLayerZ()
		);
	}
	
	public boolean tryToGatherFromTile(int tilex, int tiley) {
		final int tileId = CurrentScene.getTileId(
				tilex*32, 
				tiley*32, 
				this.getLayerZ());
		return this.checkStartGathering(tileId, tilex, tiley, ResourceData.getReqSkillLevel(tileId));
	}
	
	public void tryToGatherFromTileInFront() {
		this.tryToGatherFromTile(
				this.getCenterOfCharactersTileX() + this.getVelocityOfDirX(this.getAnimationDirection()), 
				this.getCenterOfCharactersTileY() + this.getVelocityOfDirY(this.getAnimationDirection()));
	}
	
	/**
	 * Each call first tries gathering from the tile ahead. It then interacts with every NPC in
	 * posDat that lies within 38 units and in the faced direction. alreadyTriggered, keyed by id,
	 * keeps an NPC spanning several queried cells from being triggered twice. Returns the first
	 * NPC matched, or null.
	 */
	private GameCharacterNPC interactFrontHelper(Enumeration<GameCharacterBasic> posDat, Hashtable<Integer, Boolean> alreadyTriggered,
			boolean trigger) {
		tryToGatherFromTileInFront();
		GameCharacterNPC firstInteracted = null;
		if (posDat == null) {
			return null;
		}
		while (posDat.hasMoreElements()) {
			GameCharacterBasic ele = posDat.nextElement();
			if (ele != null && ele != this && !alreadyTriggered.containsKey((int)ele.getId())) {
				if (ele instanceof GameCharacterNPC) {
					GameCharacterNPC npc = (GameCharacterNPC)ele;
					if (npc.wbatClose(this, 38f) && isFacing(npc)) {
						if (trigger) {
							npc.onPlayerInteract(this);
						}
						alreadyTriggered.put((int)ele.getId(), true);
						if (firstInteracted == null) {
							firstInteracted = (GameCharacterNPC)ele;
						}
					}
				}
			}
		}
		return firstInteracted;
	}
	
	public boolean isHasBeatenFinalStoryBoss() {
		return hasBeatenFinalStoryBoss;
	}
	
	public void setHasBeatenFinalStoryBoss(boolean hasBeatenFinalStoryBoss) {
		this.hasBeatenFinalStoryBoss = hasBeatenFinalStoryBoss;
	}
	
	/**
	 * Returns true when the other character lies on any side covered by the current direction: for
	 * example, direction 5 (-x+y) accepts anything to the left or above.
	 */
	public boolean isFacing(GameCharacterBasic other) {
		final int DIR = getDirection();
		float x = getX();
		float y = getY();
		if (other.getX() < x) {
			if (DIR == 1 || DIR == 5 || DIR == 4) {
				return true;
			}
		}
		if (other.getY() < y) {
			if (DIR == 0 || DIR == 7 || DIR == 4) {
				return true;
			}
		}
		if (other.getY() > y) {
			if (DIR == 3 || DIR == 6 || DIR == 5) {
				return true;
			}
		}
		if (other.getX() > x) {
			if (DIR == 2 || DIR == 6 || DIR == 7) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Queries the player's own cell, the cell ahead on each axis, and the diagonal ahead. For a
	 * straight facing it also queries the two side cells and the two diagonals ahead. Facing +y
	 * (dirx 0, diry 32) adds cells at x ± 32 on the same row and on the row ahead. The first NPC
	 * found in query order is returned.
	 */
	public GameCharacterBasic interactFront(boolean trigger) {
		int dirx = getVelocityOfDirX(getDirection())*32;
		int diry = getVelocityOfDirY(getDirection())*32;
		int tx = (int)getX();
		int ty = (int)getY();
		Hashtable<Integer, Boolean> alreadyTriggered = new Hashtable<Integer, Boolean>();
		GameCharacterNPC firstInteracted = null;
		// center
		GameCharacterNPC npcReg = null;
		final int w = 32;
		final int h = 32;
		npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx, ty, w, h), alreadyTriggered, trigger);
		if (firstInteracted == null) {firstInteracted = npcReg;}
		npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx+dirx, ty, w, h), alreadyTriggered, trigger);
		if (firstInteracted == null) {firstInteracted = npcReg;}
		npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx, ty+diry, w, h), alreadyTriggered, trigger);
		if (firstInteracted == null) {firstInteracted = npcReg;}
		npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx+dirx, ty+diry, w, h), alreadyTriggered, trigger);
		if (firstInteracted == null) {firstInteracted = npcReg;}
		if (dirx == 0) {
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx+diry, ty+diry, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx-diry, ty+diry, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx+diry, ty, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx-diry, ty, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
		}
		if (diry == 0) {
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx+dirx, ty+dirx, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx+dirx, ty-dirx, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx, ty+dirx, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
			npcReg = interactFrontHelper(GlobalPositionCache.getGameCharsAt(tx, ty-dirx, w, h), alreadyTriggered, trigger);
			if (firstInteracted == null) {firstInteracted = npcReg;}
		}
		return firstInteracted;
	}
	
	private GameHotkeys getGameHotkeys() {
		return gameDat.getHotkeys();
	}
	
	private void updatePlatformMovement(float delta, TiledMapTileLayer layer) {
	}

	private float MAX_MOVE = 1.50f;

	public static final float SHIELD_BLOCK_SLOW_RATE = 0.65f;
	
	/**
	 * Before moving, velocity is cut to 40% on tile 49 without a boat, and to 65% while blocking
	 * or aiming the bow. These cuts compound over frames rather than acting once.
	 */
	private int updatePlayerMovement(float delta, TiledMapTileLayer collisionLayer) {
		GameCharacterVelocity v = getVelocity();
		final int tileid = CurrentScene.getTileId(getCenterOfCharactersTileX()*32, getCenterOfCharactersTileY()*32, this.getLayerZ());
		if (tileid == 49 && getRidingBoat() == null) {
			v.setX(v.getX()*0.4f);
			v.setY(v.getY()*0.4f);
		}
		if (isBlocking() || bowAndArrowDisplay.isVisible()) {
			v.setX(v.getX()*SHIELD_BLOCK_SLOW_RATE);
			v.setY(v.getY()*SHIELD_BLOCK_SLOW_RATE);
		}
		float vx = v.getX();
		float vy = v.getY();
		// With variable game speed, each axis moves at most MAX_MOVE pixels per frame: vx 145 at
		// 1/60 s would be 2.42 pixels but is capped to 1.5. The sign of the velocity is kept.
		if (GameSettings.VARIABLE_GAME_SPEED > 0) {
			// cap the per-frame step
			return tryMove(
				getX() + Math.min(Math.abs(vx)*delta, MAX_MOVE) * (vx < 0 ? -1 : 1),
				getY() + Math.min(Math.abs(vy)*delta, MAX_MOVE) * (vy < 0 ? -1 : 1),
				vx,
				vy,
				collisionLayer
			);
		}
		return tryMove(
			getX() + vx*delta,
			getY() + vy*delta,
			vx,
			vy,
			collisionLayer
		);
	}
	
	private float speedyTimer = 0f;
	private float speedyDuration = 30.0f;
	private static final String InventoryFullText = "Inventory Full!";
	
	/**
	 * Starts or restarts the speed buff, raising the velocity cap and speed to newMaxSpeed for
	 * duration seconds.
	 */
	public void drinkSpeedyPotion(float duration, float newMaxSpeed) {
		speedyDuration = duration;
		speedyTimer = 0f;
		getVelocity().setMaxSpeed(newMaxSpeed, newMaxSpeed);
		speed = newMaxSpeed;
	}
	
	public void endSpeedyBuff() {
		getVelocity().setMaxSpeed(defaultSpeed, defaultSpeed);
	}
	
	/**
	 * Once the elapsed time reaches the duration, endSpeedyBuff runs on every call until a new
	 * potion restarts the timer.
	 */
	private void updateSpeedyTimer(float delta) {
		if (speedyTimer >= speedyDuration) {
			endSpeedyBuff();
		}
		speedyTimer += delta;
	}
	
	/**
	 * Item 683 additionally triggers a speed buff to 300 for the buff's duration.
	 */
	@Override
	public void addTemporaryBuf(Item itm, float duration) {
		super.addTemporaryBuf(itm, duration);
		if (itm.getItemId() == 683) {
			drinkSpeedyPotion(duration, 300);
		}
	}

	/**
	 * Refuses a swap that would put a bag item into the bag it opens. Otherwise the swap goes
	 * ahead when neither bag restricts its groups, or when each bag accepts the other's item.
	 */
	public void swapBagItems(GameBag bagA, int slotA, GameBag bagB, int slotB) {
		Item itemA = bagA.get(slotA);
		Item itemB = bagB.get(slotB);
		if ((itemA != null && itemA.getBag() == bagB) || (itemB != null && itemB.getBag() == bagA)) {
			return;
		}
		
		boolean nospecificgroups = !bagA.doesOnlyStoreSpecificGroups() && !bagB.doesOnlyStoreSpecificGroups();
		boolean bagbcanholda = bagB.itemAllowed(bagA.get(slotA));
		boolean bagacanholdb = bagA.itemAllowed(bagB.get(slotB));
		
		if (nospecificgroups || (bagbcanholda && bagacanholdb)) {
			// The value the inner bagA.replace returns is written into slotB, so the two slots
			// exchange contents in a single expression when replace hands back the slot's former
			// item.
			bagB.replace(slotB, bagA.replace(slotA, bagB.get(slotB)));
		}
	}
	
	/**
	 * The equipment variant also requires the bag item to fit the particular equipment slot, and
	 * passes the player to the equipment's replace.
	 */
	public void swapBagItems(Equipment bagA, int slotA, GameBag bagB, int slotB) {
		Item itemA = bagA.get(slotA);
		Item itemB = bagB.get(slotB);
		if ((itemA != null && itemA.getBag() == bagB)) {
			return;
		}
		
		if ((!bagA.doesOnlyStoreSpecificGroups() && !bagB.doesOnlyStoreSpecificGroups()) || (bagB.itemAllowed(bagA.get(slotA)) && bagA.itemAllowed(bagB.get(slotB)))) {
			if (bagB.itemAllowed(itemA) && bagA.itemAllowed(itemB) && bagA.itemAllowedInSlot(slotA, bagB.get(slotB))) {
				bagB.replace(slotB, bagA.replace(slotA, bagB.get(slotB), this));
			}
		}
	}
	
	/**
	 * Strips the equipment out of the shared list in place and returns that same list.
	 * findCraftItem, findItemInInventory and getKeyFromInventory append to it temporarily and must
	 * remove what they added.
	 */
	public ArrayList<ItemBag> getAllItemBags() {
		ArrayList<ItemBag> itemBags = this.itemBags;
		Equipment eqs = getEquips();
		for (int i = 0; i < itemBags.size(); i++) {
			if (itemBags.get(i) == eqs) {
				itemBags.remove(i--);
			}
		}
		return itemBags;
	}
	
	/**
	 * Returns false only when the bag list has not been created yet.
	 */
	public boolean addBag(ItemBag bag) {
		if (itemBags == null) {
			return false;
		}
		return itemBags.add(bag);
	}
	
	/**
	 * Removes every occurrence of the bag and hides any window showing it. Each remaining GameBag
	 * then takes items from it through addAllItemsFromOtherBag. Whatever is still in the removed
	 * bag is bounced onto the map in random directions around the player.
	 */
	public boolean removeBag(ItemBag bag) {
		ArrayList<ItemBag> bags = itemBags;
		boolean found = false;
		for (int i = 0; i < bags.size(); i++) {
			if (bags.get(i) == bag) {
				bags.remove(i--);
				found = true;
			}
		}
		CurrentScene.getHud().hideBagWindowWithBagAliasedTo(bag);
		for (ItemBag ibag: bags) {
			if (ibag instanceof GameBag) {
				((GameBag)ibag).addAllItemsFromOtherBag(bag);
			}
		}
		int bagsz = bag.size();
		final float cx = getX();
		final float cy = getY();
		Item slotItem;
		for (int i = 0; i < bagsz; i++) {
			if ((slotItem = bag.get(i)) != null) {
				bag.unsafeRemove(i);
				slotItem.bounceItemOnMap(GameHotkeys.getRandomDirection(), cx, cy);
			}
		}
		return found;
	}
	
	/**
	 * Clears the first bag slot holding the item id and returns true; amount is not used for bag
	 * slots. Only when no bag holds it is equipment asked, and the result is then false.
	 */
	public boolean removeItem(final int itemId, final int amount) {
		ArrayList<ItemBag> bags = this.getAllItemBags();
		for (ItemBag ib: bags) {
			int len = ib.size();
			GameBag itms;
			Item slotItem;
			for (int i = 0; i < len; i++) {
				itms = (GameBag)ib;
				if ((slotItem = itms.get(i)) != null && slotItem.getItemId() == itemId) {
					itms.addItem(null, i);
					return true;
				}
			}
		}
		this.getEquips().removeItem(itemId, amount, this);
		return false;
	}
	
	/**
	 * Adds to the first held stack with this id, equipment included, and returns it, or null when
	 * none is held.
	 */
	public Item increaseStackAmount(final int itemId, final int amount) {
		Item alreadyHeld = findItemInInventory(itemId, true, true);
		if (alreadyHeld != null) {
			alreadyHeld.setCurrentAmount(alreadyHeld.getCurrentAmount() + amount);
		}
		return alreadyHeld;
	}
	
	/**
	 * Stackables merge into the first held stack of the same id, and the incoming item is marked
	 * destroyed. Otherwise, with no target given, the item goes into the first empty slot of the
	 * first bag with room. With a target bag and slot, it is placed there, in equipment or a plain
	 * bag. An item that fits nowhere triggers the inventory-full popup and is placed on the map
	 * unless it is already there. The return value is the bag only for the automatic empty-slot
	 * case.
	 */
	public ItemBag gainNewItem(Item itm, ItemBag placeBag, int placeSlot, boolean popup) {
		ArrayList<ItemBag> bags = this.getAllItemBags();
		ItemBag placedBag = null;
		boolean placed = false;
		if (itm == null) {
			return null;
		}
		if (itm.isStackable()) {
			Item alreadyHeld = findItemInInventory(itm, true, true);
			if (alreadyHeld != null) {
				alreadyHeld.setCurrentAmount(alreadyHeld.getCurrentAmount() + itm.getCurrentAmount());
				itm.setDestroyed(true);
				placed = true;
			}
		}
		
		if (!placed) {
			// The automatic search needs both no target bag and ITEM_NOT_FOUND as the slot.
			if (placeBag == null && ITEM_NOT_FOUND == placeSlot) {
				int allbagslen = bags.size();
				ItemBag candidateBag;
				for (int j = 0; j < allbagslen; j++) {
					if ((candidateBag = bags.get(j)) != null) {
						GameBag bag = (GameBag)candidateBag;
						int len = bag.size();
						for (int i = 0; i < len; i++) {
							if (bag.get(i) == null) {
								bag.addItem(itm, i);
								placed = true;
								break;
							}
						}
						if (placed) {
							placedBag = candidateBag;
							break;
						}
					}
				}
			}
			else {
				if (placeBag instanceof Equipment) {
					((Equipment)placeBag).addItem(itm, placeSlot, this);
				}
				else {
					((GameBag)placeBag).addItem(itm, placeSlot);
				}
				placed = true;
			}
		}
		
		if (placed) {
			itm.resetColor();
			itm.setDestroyed(true);
		}
		else {
			if (popup) {
				interactNotification.addPopup(InventoryFullText, (int)getCenterX(), (int)getAboveY(), 1.2f, 0.9f, 0.3f, 0.3f, 0.7f);
			}
			if (!CurrentScene.isItemAlreadyOnMap(itm)) {
				itm.placeOnMap(this.getDirection(), this.getX(), this.getY());
			}
		}
		return placedBag;
	}
	
	public void addSlowNotification(final String str) {
		interactNotification.addPopup(str, (int)getCenterX(), (int)getAboveY(), 1.3f, 0.9f, 0.3f, 0.3f, 1.0f);
	}
	
	public void findAndConvertItem(Item itm, int conversionId) {
		findAndConvertItem(itm, conversionId, 1);
	}
	
	/**
	 * Equipment is appended for the search and removed afterwards. The first item found in the
	 * craft group, in bag order, is returned.
	 */
	public Item findCraftItem(int craftGroupId, boolean includeEquips) {
		ArrayList<ItemBag> bags = this.getAllItemBags();
		if (includeEquips) {
			bags.add(this.getEquips());
		}
		int found = ITEM_NOT_FOUND;
		ItemBag bagref = null;
		for (ItemBag itmBag: bags) {
			bagref = itmBag;
			int itemslen = itmBag.size();
			Item slotItem;
			for (int i = 0; i < itemslen && found == ITEM_NOT_FOUND; i++) {
				if ((slotItem = itmBag.get(i)) != null) {
					if (slotItem.containsCraftGroup(craftGroupId)) {
						found = i;
					}
				}
			}
			if (found != ITEM_NOT_FOUND) {
				break;
			}
		}
		if (includeEquips) {
			bags.remove(this.getEquips());
		}
		return (found != ITEM_NOT_FOUND && bagref != null) ? bagref.get(found) : null;
	}
	
	public Item findItemInInventory(int itmId, boolean anyItemWithSameId, boolean includeEquips) {
		return findItemInInventory(null, itmId, anyItemWithSameId, includeEquips);
	}
	
	public Item findItemInInventory(Item itm, boolean anyItemWithSameId, boolean includeEquips) {
		return findItemInInventory(itm, itm.getItemId(), anyItemWithSameId, includeEquips);
	}
	
	/**
	 * All the public lookups end here. Bags are searched in order, with equipment last when
	 * included, and the item in the first matching slot is returned.
	 */
	private Item findItemInInventory(Item itm, int itmId, boolean anyItemWithSameId, boolean includeEquips) {
		ItemBag bag = null;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		if (includeEquips) {
			bags.add(this.getEquips());
		}
		int found = ITEM_NOT_FOUND;
		for (ItemBag itmBag: bags) {
			bag = itmBag;
			if ((found = findItem(itmBag, itm, itmId, anyItemWithSameId)) != ITEM_NOT_FOUND) {
				break;
			}
		}
		if (includeEquips) {
			bags.remove(this.getEquips());
		}
		return (found != ITEM_NOT_FOUND && bag != null) ? bag.get(found) : null;
	}
	
	/**
	 * Finds the first item with the tool id in bag order. With swapWithEquip, it is swapped into
	 * the given equipment slot, and the tool reference is returned either way.
	 */
	public Item findFirstTool(byte toolId, boolean swapWithEquip, int handToSwapWith) {
		int found = ITEM_NOT_FOUND;
		ArrayList<ItemBag> bags = getAllItemBags();
		int len = bags.size();
		Item tool = null;
		ItemBag bag;
		for (int i = 0; i < len; i++) {
			found = findItem(bag = bags.get(i), toolId);
			if (found == ITEM_NOT_FOUND) {
				continue;
			}
			tool = bag.get(found);
			if (swapWithEquip) {
				swapBagItems(this.getEquips(), handToSwapWith, (GameBag)bag, found);
			}
			break;
		}
		return tool;
	}
	
	/**
	 * Only a single-unit item is converted. The converted item takes the original's slot, the
	 * raw-to-cooked data is copied across, and conversion experience is granted.
	 */
	public void findAndConvertItem(Item itm, int conversionId, int amount) {
		GameBag bag = null;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		int found = ITEM_NOT_FOUND;
		for (ItemBag itmBag: bags) {
			if (!(itmBag instanceof GameBag)) {
				continue;
			}
			bag = (GameBag)itmBag;
			if ((found = findItem(itmBag, itm)) != ITEM_NOT_FOUND) {
				break;
			}
		}
		if (bag != null && itm.getCurrentAmount() == 1) {
			gainNewItem(ItemsDB.newItem(itm.getConversionItemId(conversionId)), bag, found, true);
			Item newItem = bag.get(found);
			ItemsDB.convertRawToCooked(itm, newItem);
			gainExpFromItemConversion(itm, conversionId);
		}
	}
	
	/**
	 * Per crafting skill: accumulated experience and current level, indexed by skill id; skill 9
	 * is combat.
	 */
	private final float[] skillExps = new float[GameSettings.AMOUNT_CRAFTING_SKILLS];
	private final int[] skillLevels = new int[GameSettings.AMOUNT_CRAFTING_SKILLS]; 
	public static final int MAX_LEVEL = 254;
	private static final String LEVEL_ADVANCED_STRING = " Level Up! ";
	
	public static final boolean IS_DEMO_VERSION = true;
	
	/**
	 * Only conversion 0 grants experience, to skill 0. The value the item reports is returned
	 * whether or not any was granted.
	 */
	public float gainExpFromItemConversion(Item itm, int conversionId) {
		float exp = itm.getExpGrantedFromConversion(conversionId);
		switch (conversionId) {
		case 0: {
			gainExp(0, exp);
			break;
		}
		}
		return exp;
	}
	
	/**
	 * Skills at MAX_LEVEL gain nothing and return 0. Otherwise the signed amount is shown as a
	 * popup when enabled, added to the skill, and checked against the current level's threshold.
	 */
	public float gainExp(int skillId, float change) {
		if (skillLevels[skillId] >= MAX_LEVEL) {
			return 0;
		}
		com.badlogic.gdx.utils.StringBuilder tempBuilder = GameSettings.getTempBuilder();
		tempBuilder.delete(0, tempBuilder.length());
		if (change >= 0) {
			tempBuilder.append("+");
		}
		tempBuilder.append((int)change)
			.append(" ")
			.append(GameSettings.CRAFTING_SKILL_NAMES[skillId])
			.append(" ")
			.append("exp")
			;
		if (GlobalGameData.getGlobalRef().getGameSettings().isDisplayExpGainPopups()) {
			CurrentScene.addPopupText(tempBuilder, (int)(getX() + this.getSprWidth()*this.getSprScaleX()/4.00f), 
					(int)(getY() + this.getSprHeight()*this.getSprScaleY() + this.getLiftedHeight() + 12), 
					1.5f, 0.5f, 0.3f, 0.7f, 1.0f);
		}
		float newExp = skillExps[skillId] += change;
		// For combat, if experience already exceeds the current threshold, the next level's
		// threshold is used for the remaining-experience message.
		if (skillId == 9) {
			float expToNext = EXP_FOR_LEVEL[skillLevels[skillId]] - skillExps[skillId];
			if (expToNext < 0) {
				expToNext = EXP_FOR_LEVEL[skillLevels[skillId]+1] - skillExps[skillId];
			}
			CurrentScene.showMapNameDisplay("[Combat] exp for next level: " + expToNext, 5.0f, false);
		}
		if (Float.compare(newExp, EXP_FOR_LEVEL[skillLevels[skillId]]) >= 0) {
			setSkillToNextLevel(skillId);
		}
		return newExp;
	}
	
	public float getSkillExp(int id) {
		return skillExps[id];
	}
	
	/**
	 * Levels above MAX_LEVEL are clamped; EXP_FOR_LEVEL has MAX_LEVEL + 1 entries, so 254 is its
	 * last index.
	 */
	public static float getExpForLevel(int level) {
		if (level >= MAX_LEVEL) {
			level = MAX_LEVEL;
		}
		return EXP_FOR_LEVEL[level];
	}
	
	/**
	 * Steps the level forward until its threshold exceeds the accumulated experience, then caps it
	 * at 30 through the local MAX_LEVEL of 29. With 500 experience from level 0: 201 and 465.8 are
	 * passed, about 817.8 is not, so the level becomes 2. Combat skill changes also rebuild the
	 * battler stats.
	 */
	private void setSkillToNextLevel(int skillId) {
		float[] ary = EXP_FOR_LEVEL;
		int level = skillLevels[skillId];
		if (level >= ary.length) {
			return;
		}
		final int MAX_LEVEL = 29;
		level = Math.min(level, MAX_LEVEL);
		
		int curlevel = level;
		float curExp = skillExps[skillId];
		while (Float.compare(ary[level], curExp) <= 0) {
			level++; // advance until the level threshold exceeds the current exp
		}
		level = Math.min(level, MAX_LEVEL+1);
		skillLevels[skillId] = level;
		CurrentScene.showMapNameDisplay(GameSettings.CRAFTING_SKILL_NAMES[skillId] + LEVEL_ADVANCED_STRING + (level + GameSettings.GET_LEVEL_DISPLAY_OFFSET()), 2f, false);
		if (skillId == 9) {
			advanceCombatLevel(curlevel, level);
		}
	}

	/**
	 * Level 0, or a drop in level, recomputes stats from scratch for that level. A rise keeps
	 * current HP, grants one skill-tree point per level gained (3 to 5 gives 2), and reapplies
	 * equipment.
	 */
	public void advanceCombatLevel(int CURLEVEL, int level) {
		if (level == 0 || level < CURLEVEL) {
			CharacterDB.setUnitStatsByLevel(baseStats, otherBaseStats, level, this);
			return;
		}
		final float curhp = this.getCurrentHp();
		CharacterDB.advanceLevel(baseStats, otherBaseStats, CURLEVEL, level);
		this.setCurrentHp(curhp);
		this.setSkillTreePoints(this.getSkillTreePoints() + (level-CURLEVEL));
		this.onEquipmentChange();
	}
	
	private static int ITEM_NOT_FOUND = -1;
	
	private int findItem(ItemBag bag, byte toolId) {
		return findItem(bag, null, toolId, false);
	}
	
	private int findItem(ItemBag bag, Item itm) {
		return findItem(bag, itm, (byte)0, false);
	}
	
	private int findItem(ItemBag bag, Item itm, int itmId, boolean matchAnyWithSameId) {
		return findItem(bag, itm, itmId, (byte)0, matchAnyWithSameId);
	}
	
	private int findItem(ItemBag bag, Item itm, byte toolId, boolean matchAnyWithSameId) {
		return findItem(bag, itm, (itm == null) ? -1 : itm.getItemId(), toolId, matchAnyWithSameId);
	}
	
	/**
	 * Match order per slot: tool id (when non-zero), then the exact item instance, then any item
	 * with the same id (when allowed). The first matching slot is returned, or ITEM_NOT_FOUND.
	 */
	private int findItem(ItemBag bag, Item itm, int itmId, byte toolId, boolean matchAnyWithSameId) {
		int found = ITEM_NOT_FOUND;
		int len = bag.size();
		Item slotItem;
		for (int i = 0; i < len; i++) {
			if ((slotItem = bag.get(i)) != null) {
				if (toolId != 0 && slotItem.getToolId() == toolId) {
					found = i;
					break;
				}
				else if (itm != null && slotItem == itm) {
					found = i;
					break;
				}
				else if (matchAnyWithSameId && itmId == slotItem.getItemId()) {
					found = i;
					break;
				}
			}
		}
		return found;
	}
	
	/**
	 * Searches plain bags first, then equipment. Removal from equipment goes through the player so
	 * unequip handling runs.
	 */
	public boolean findAndRemoveItem(Item itm) {
		GameBag bag = null;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		int found = ITEM_NOT_FOUND;
		boolean removed = false;
		for (ItemBag itmBag: bags) {
			if (!(itmBag instanceof GameBag)) {
				continue;
			}
			bag = (GameBag)itmBag;
			if ((found = findItem(itmBag, itm)) != ITEM_NOT_FOUND) {
				break;
			}
		}
		if (found != ITEM_NOT_FOUND) {
			bag.removeFromSlot(found);
			removed = true;
		}
		if (found == ITEM_NOT_FOUND) {
			Equipment eqs;
			if ((found = findItem(eqs = this.getEquips(), itm)) != ITEM_NOT_FOUND) {
				eqs.removeFromSlot(found, this);
				removed = true;
			}
		}
		return removed;
	}
	
	/**
	 * Tries each equipment slot the item lists and swaps it into any that are empty. When none is
	 * empty, it swaps into the first valid slot and returns the item that was there, which then
	 * sits in the bag slot.
	 */
	public Item findAndEquipItem(Item itm) {
		GameBag bag = null;
		Item previouslyEquipped = null;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		int found = ITEM_NOT_FOUND;
		for (ItemBag itmBag: bags) {
			if (!(itmBag instanceof GameBag)) {
				continue;
			}
			bag = (GameBag)itmBag;
			if ((found = findItem(itmBag, itm)) != ITEM_NOT_FOUND) {
				break;
			}
		}
		if (bag != null) {
			System.out.println("Found item in bag: " + bag + " slot " + found);
			Equipment eqs = this.getEquips();
			int[] itmEquipSlots;
			int len = (itmEquipSlots = itm.getEquipSlots()).length;
			int curSlot;
			boolean equipped = false;
			for (int i = 0; i < len; i++) {
				curSlot = itmEquipSlots[i];
				if (curSlot != -1 && eqs.get(curSlot) == null && found != ITEM_NOT_FOUND) {
					swapBagItems(eqs, curSlot, bag, found);
					equipped = true;
				}
			}
			if (!equipped) {
				for (int i = 0; i < len; i++) {
					if ((curSlot = itmEquipSlots[i]) != -1) {
						previouslyEquipped = eqs.get(curSlot);
						if (found != ITEM_NOT_FOUND) {
							swapBagItems(eqs, curSlot, bag, found);
						}
						break;
					}	
				}
			}
		}
		return previouslyEquipped;
	}
	
	/**
	 * Shows a popup image only when the item landed in an empty bag slot; merged stacks and
	 * overflow onto the map get none.
	 */
	public ItemBag gainNewItem(Item itm) {
		ItemBag bag = gainNewItem(itm, null, ITEM_NOT_FOUND, true);
		if (bag != null && itm != null) {
			CurrentScene.addPopupImage(itm, this, getCenterX() - itm.getSprWidth()/2, getCenterY());
		}
		return bag;
	}
	
	public void dropItem(ItemBag bag, int slot) {
		Item itm;
		if ((itm = bag.get(slot)) != null) {
			itm.onDroppedFromInv(this, bag, slot);
		}
	}

	/**
	 * Tries the tile directly in front first, then falls back to a search one tile around the
	 * player.
	 */
	public boolean placeItemInRadiusTryFrontFirst(GameCharacterBasic itm, boolean waterOk) {
		int d = getAnimationDirection();
		
		float frontXFloat;
		int frontX = (int)(frontXFloat = getFrontX(d));
		float frontYFloat;
		int frontY = (int)(frontYFloat = getFrontY(d));
		
		boolean placed = mapSpotOpen(Math.round(frontXFloat/32f), Math.round(frontYFloat/32f), frontX, frontY, waterOk);
		if (placed) {
			itm.placeOnMap(this.getAnimationDirection(), frontX, frontY);
		}
		else {
			placed = placeItemInNonBlockedSquare(itm, 1, waterOk);
		}
		return placed;
	}
	
	/**
	 * Refuses blocked tiles, and tiles 57 and 49 unless waterOk. Any character present that is not
	 * GameUsable, not a ghost and not ignoring sprite collisions makes the spot unavailable.
	 */
	private boolean mapSpotOpen(int tilex, int tiley, float spotX, float spotY, boolean waterOk) {
		final int W = 32;
		final int H = 32;
		int curTile = CurrentScene.getTileId(tilex*32, tiley*32, this.getLayerZ());
		if (isTileBlockedOnLayer(tilex, tiley) || (!waterOk && (curTile == 57 || curTile == 49))) {
			return false;
		}
		Enumeration<GameCharacterBasic> dat = GlobalPositionCache.getGameCharsAt((int)spotX, (int)spotY, W, H);
		boolean posOk = true;
		if (dat != null) {
			GameCharacterBasic gcb;
			while (posOk && dat.hasMoreElements()) {
				gcb = dat.nextElement();
				if (!(gcb instanceof GameUsable) && !gcb.isGhost() && !gcb.isIgnoreAllSpriteCollisions()) {
					posOk = false;
					break;
				}
			}
		}
		return posOk;
	}
	
	/**
	 * The temporary ghost window overrides whatever the base class reports.
	 */
	@Override
	public boolean isGhost() {
		return isTemporaryilyGhost() ? true : super.isGhost();
	}
	
	/**
	 * Searches a square of side 2 × radius + 1 around the player's tile, column by column from
	 * offset (-radius, -radius). A radius of 1 covers nine tiles, and the first open one is used.
	 */
	public boolean placeItemInNonBlockedSquare(GameCharacterBasic itm, int radius, boolean waterOk) {
		boolean placed = false;
		int wd = 32;
		int hg = 32;
		int tilex = (int)(getX()/32f);
		int tiley = (int)(getY()/32f);
		for (int i = -radius; i <= radius; i++) {
			for (int j = -radius; j <= radius; j++) {
				float spotX = tilex*32 + 32*i;
				float spotY = tiley*32 + 32*j;

				if (placed = mapSpotOpen(Math.round(spotX/32f), Math.round(spotY/32f), spotX, spotY, waterOk)) {
					itm.placeOnMap(this.getAnimationDirection(), spotX, spotY);
					break;
				}
			}
			if (placed) {
				break;
			}
		}
		return placed;
	}
	
	public boolean isNearFire() {
		return getNearbyFire() != null;
	}
	
	/**
	 * Looks within range 2 and returns the first warm entity that is currently providing warmth.
	 */
	public WarmEntity getNearbyFire() {
		ArrayList<Object> ary = GameSettings.clearAndGetTempAry();
		GlobalPositionCache.getAllNearbyObjects(WarmEntity.class, ary, getX(), getY(), 2, null, false, null);
		WarmEntity we;
		for (Object obj: ary) {
			if (((obj instanceof WarmEntity)) && (we = (WarmEntity)obj).isProvidingWarmth()) {
				return we;
			}
		}
		return null;
	}
	
	public Object getNearByObject(Class<?> klass, int range) {
		return GlobalPositionCache.getNearByObject(klass, getX(), getY(), range, this, false, null);
	}
	
	public void warpToCaveLocation(int mapid, float x, float y) {
		CurrentScene.switchMap(mapid, x, y);
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	@Override
	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getGravity() {
		return gravity;
	}

	public void setGravity(float gravity) {
		this.gravity = gravity;
	}

	public void displayExhaustedNotification() {
		setActiveBubbleId((byte)5);
	}
	
	public void startMiningAnim(int resourceId, int tilex, int tiley, int layerZ) {
		TemporaryEquipAnimation.startMiningAnim(CurrentScene.getCurrentMapId(), this, resourceId, tilex, tiley, layerZ);
	}

	public void startWoodcuttingAnim(int resourceId, int tilex, int tiley, int layerZ) {
		TemporaryEquipAnimation.startWoodcuttingAnim(CurrentScene.getCurrentMapId(), this, resourceId, tilex, tiley, layerZ);
	}

	public void startDiggingAnim(int resourceId, int tilex, int tiley, int layerZ) {
		TemporaryEquipAnimation.startDiggingAnim(CurrentScene.getCurrentMapId(), this, resourceId, tilex, tiley, layerZ);
	}

	/**
	 * Clears per-map state before the switch: takes out item 643, drops gathering state, ends both
	 * hands' invocations, stops following a map, throws any lifted item, starts the ghost window,
	 * and destroys the grapple.
	 */
	public void onMapChange() {
		unequipDangerousItemsToTransportWith();
		TemporaryEquipAnimation.nullActiveStateVars();
		Item invoking;
		if ((invoking = invokings.getInvokingRight()) != null) {
			invoking.finishInvoking(this);
		}
		if ((invoking = invokings.getInvokingLeft()) != null) {
			invoking.finishInvoking(this);
		}
		stopFollowingMap();
		throwItem();
		restartTemporaryilyGhostTimer();
		if (curGrapple != null) {
			curGrapple.destroyGrapple();
		}
	}

	@Override
	public SpritePlayer createSprite(Texture tex, TiledMapTileLayer layer) {
		return new SpritePlayer(new Sprite(tex), this, layer, textureRegionX, textureRegionY,
				 sprWidth, sprHeight, getTexturePath());
	}
	
	private int timesDiedCounter = 0;
	
	public int getTimesDiedCounter() {
		return timesDiedCounter;
	}

	public void setTimesDiedCounter(int timesDiedCounter) {
		this.timesDiedCounter = timesDiedCounter;
	}
	
	public void incTimesDiedCounter(int amt) {
		timesDiedCounter += amt;
	}
	
	@Override
	protected void onWbatDie() {
		
	}
	
	public boolean isOkToSetBoatDirection() {
		return okToShowBoatArrows;
	}
	
	public void setBoatDirection(BoatDirectionArrow arrow) {
		BoatHull hull = this.getRidingBoat();
		if (hull != null) {
			hull.setBoatDirection(arrow.velocity.getX(), arrow.velocity.getY());
		}
	}
	
	private boolean okToShowBoatArrows = true;
	
	public void setOkToShowBoatArrows(boolean b) {
		okToShowBoatArrows = b;
	}
	
	public boolean isOkToShowBoatArrows() {
		return okToShowBoatArrows;
	}

	@Override
	public boolean splitAndRoll() {
		return false;
	}
	
	/**
	 * First makes eight rounds, each trying one random slot in every bag in order. If all of these
	 * hit empty slots, it scans every slot. The item found is removed and bounced in the facing
	 * direction; null means the bags are empty.
	 */
	public Item dropRandomItemFromInventory() {
		ItemBag bag = null;
		Item itm = null;
		int slot = -1;
		ArrayList<ItemBag> bags = getAllItemBags();
		int size = bags.size();
		if (size <= 0) {
			return null;
		}
		Random r = GameSettings.getRand();
		boolean found = false;
		int guesses = 8;
		int len;
		for (int i = 0; i < guesses && !found; i++) {
			for (int j = 0; j < size && !found; j++) {
				bag = bags.get(j);
				slot = r.nextInt(bag.size());
				if ((itm = bag.get(slot)) != null) {
					found = true;
					break;
				}
			}
		}
		if (!found) {
			for (int i = 0; i < size && !found; i++) {
				bag = bags.get(i);
				len = bag.size();
				for (int j = 0; j < len && !found; j++) {
					slot = j;
					itm = bag.get(j);
					if (itm != null) {
						found = true;
						break;
					}
				}
			}
		}
		if (itm != null) {
			((GameBag)bag).removeFromSlot(slot);
			itm.bounceItemOnMap(this.getAnimationDirection(), getX(), getY());
		}
		return itm;
	}
	
	/**
	 * Fills hydration to 100 and MP to its maximum.
	 */
	@Override
	public boolean onAnimatedWaterCollision() {
		this.setOtherStat(getHydrationId(), 100);
		this.setOtherStat(getMpId(), getOtherStat(getMmpId()));
		return true;
	}
	
	private boolean isSurprised = false;
	
	public boolean isSurprised() {
		return isSurprised;
	}
	
	public void setSurprised(boolean isSurprised) {
		this.isSurprised = isSurprised;
	}
	
	/**
	 * Steps twice the frame's velocity so the player moves clear of the NPC it collided with.
	 */
	@Override
	protected int tryMoveOnNPCCollide(GameCharacterVelocity vel) {
		return tryMove(this.getX() + vel.getX()*CurrentScene.getCurrentFrameDelta()*2f, this.getY() + vel.getY()*CurrentScene.getCurrentFrameDelta()*2f, vel.getX(), vel.getY(), 
				 CurrentScene.getSceneMapLayer(getLayerZ()));
	}

	/**
	 * Collects every recipe that uses the item and has already been discovered, into a new bag
	 * sized exactly to hold them.
	 */
	public GameBag getRecipesContaining(Item itm) {
		ArrayList<Recipe> relevantRecipes = new ArrayList<Recipe>();
		
		ArrayList<Recipe> recipes = ItemsDB.getAllRecipes();
		int len = recipes.size();
		Recipe reci;
		for (int i = 0; i < len; i++) {
			reci = recipes.get(i);
			if (reci != null && reci.uses(itm) 
					&& undiscoveredRecipes.get(reci.getItemId()) == null) {
				relevantRecipes.add(reci);
			}
		}
		GameBag bag = new GameBag(len = relevantRecipes.size());
		for (int i = 0; i < len; i++) {
			bag.addItem(relevantRecipes.get(i), i);
		}
		return bag;
	}
	
	public void newItemNotification(Item itm) {
		CurrentScene.addPopupText(itm.getNamePrefix() + ItemsDB.names(itm.getItemId()), (int)(getCenterX()), (int)(getCenterY()), 1.3f, 0.5f, 0.7f, 0.9f, 1.0f);
	}

	public void unhighlightAllItemsInInventory() {
		ArrayList<ItemBag> allbags = this.getAllItemBags();
		for (ItemBag bag: allbags) {
			if (bag != null) {
				bag.unselectAllItems();
			}
		}
	}

	/**
	 * Right-clicking equipment moves the item back into the bags; right-clicking a bag item drops
	 * it.
	 */
	public void onInventorySlotRightClick(ItemBag bag, int slot) {
		if (bag instanceof Equipment) {
			gainNewItem(((Equipment)bag).removeFromSlot(slot, this));
		}
		else {
			this.dropItem(bag, slot);
		}
	}
	
	private PlayerPickupProcessor pickupProcessor = new PlayerPickupProcessor();
	
	/**
	 * Checks a 2 × 2 block of 32-pixel cells at offsets -1 and 0, and sends each collided
	 * character to onPlayerTryingToPutInInventory.
	 */
	public void pickupCollidedItems() {
		final int range = 1;
		final int W = 32;
		final int H = 32;
		float x = getX();
		float y = getY();
		for (int i = -1; i < 1; i++) {
			for (int j = -1; j < 1; j++) {
				this.checkSpriteCollisions((int)(x + W*i), (int)(y + H*j), W, H, pickupProcessor);
			}
		}
	}
	
	class PlayerPickupProcessor implements CollisionProcessor {
		private static final long serialVersionUID = -2670079907868936402L;
		public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
			bumped.onPlayerTryingToPutInInventory((GamePlayer)mover);
		}
	}
	
	/**
	 * Sums stack amounts across bags only, not equipment.
	 */
	public boolean hasAmountOfItem(final int itemId, final int amt) {
		Item slotItem;
		int amtFound = 0;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		for (ItemBag bag: bags) {
			int sz = bag.size();
			for (int i = 0; i < sz; i++) {
				if ((slotItem = bag.get(i)) != null && slotItem.getItemId() == itemId) {
					amtFound += slotItem.getCurrentAmount();
				}
			}
		}
		if (amtFound >= amt) {
			return true;
		}
		return false;
	}
	
	public static boolean isCurrency(final int itemId) {
		switch (itemId) {
		case 465:
		case 466:
		case 467: {
			return true;
		}
		default: {
			return false;
		}
		}
	}
	
	/**
	 * Coin ids are paid through removeDefaultCurrency, which exchanges coins rather than counting
	 * them. Other ids come off stacks in bag order. Needing 5 from stacks of 3 and 4: the first
	 * goes to -2 and is removed, leaving 2 still owed; the second drops to 2 and the loop ends.
	 */
	public boolean removeItemRespectsAmount(final int itemid, final int amt) {
		Item slotItem;
		boolean isCurrency = isCurrency(itemid);
		boolean paidfor = isCurrency && removeDefaultCurrency(amt, GlobalGameData.getGlobalRef().getIDGenerator());
		if (!hasAmountOfItem(itemid, amt) && (!isCurrency || !paidfor)) {
			return false;
		}
		if (isCurrency) {
			return paidfor;
		}
		int diff = amt;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		for (ItemBag bag: bags) {
			int sz = bag.size();
			for (int i = 0; i < sz; i++) {
				if ((slotItem = bag.get(i)) != null) {
					if (slotItem.getItemId() == itemid) {
						int amtToRemove = diff;
						diff -= slotItem.getCurrentAmount();
						slotItem.setCurrentAmount(slotItem.getCurrentAmount() - amtToRemove);
						if (slotItem.getCurrentAmount() <= 0) {
							bag.unsafeRemove(i);
						}
					}
					if (diff <= 0) {
						break;
					}
				}
			}
			if (diff <= 0) {
				return true;
			}
		}
		return true;
	}
	
	/**
	 * Scans a 12 × 12 block of 32-pixel cells, offsets -6 to 5, and returns the first storage box
	 * that is open and not full.
	 */
	public StorageBox isNearOpenStorageBox() {
		final int range = 6;
		final int W = 32;
		final int H = 32;
		int x = (int)getX();
		int y = (int)getY();
		for (int i = -6; i < 6; i++) {
			for (int j = -6; j < 6; j++) {
				Enumeration<GameCharacterBasic> gcbs = GlobalPositionCache.getGameCharsAt(x + i*W, y + j*H, W, H);
				if (gcbs != null) {
					GameCharacterBasic gc;
					while (gcbs.hasMoreElements()) {
						if ((gc = gcbs.nextElement()) instanceof StorageBox) {
							if (((StorageBox)gc).isOpen()
									&& !((StorageBox)gc).isFull()
									) {
								return (StorageBox)gc;
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Compares liquid over capacity. The starting minimum is far above any ratio, so the first
	 * container always qualifies, and ties keep the earlier one.
	 */
	public LiquidContainer getLeastFilledContainer() {
		Item itm;
		ArrayList<ItemBag> bags = this.getAllItemBags();
		LiquidContainer leastFilled = null;
		float fillRatio;
		float min = 1073741824f;
		for (ItemBag bag: bags) {
			int sz = bag.size();
			for (int i = 0; i < sz; i++) {
				if ((itm = bag.get(i)) != null && itm instanceof LiquidContainer) {
					LiquidContainer container = (LiquidContainer)itm;
					if ((fillRatio = (container.getLiquidAmount()/container.getCapacity())) < min) {
						leastFilled = container;
						min = fillRatio;
					}
				}
			}
		}
		return leastFilled;
	}
	
	/**
	 * Bags carried as items in the top-level bags are searched too, one level deep. The key with
	 * the lowest level at or above the request is chosen and loses one durability. With keys of
	 * levels 2, 4 and 5 and a request for 3, the level-4 key is used.
	 */
	public Item getKeyFromInventory(int level) {
		Item itm;
		ArrayList<ItemBag> allbags = getAllItemBags();
		int alllen = allbags.size();
		ItemBag baginitem = null;
		// temporarily include bags held inside the top level bags
		for (int i = 0; i < alllen; i++) {
			ItemBag bag = allbags.get(i);
			int bagsz = bag.size();
			for (int j = 0; j < bagsz; j++) {
				if ((itm = bag.get(j)) != null && (baginitem = itm.getBag()) != null) {
					allbags.add(baginitem);
				}
			}
		}
		Item minKeyGreaterThanLevel = null;
		int keyLevel;
		int cachedMinKeyLevel = 1073741824;
		int slot = -1;
		ItemBag cachedBag = null;
		for (ItemBag itembag: allbags) {
			int bagsz = itembag.size();
			for (int i = 0; i < bagsz; i++) {
				if ((itm = itembag.get(i)) != null && itm.containsCraftGroup(18) && 
						(keyLevel = Item.getKeyLevel((int)itm.getCraftingTier())) >= level) {
					if (keyLevel < cachedMinKeyLevel) {
						minKeyGreaterThanLevel = itm;
						cachedMinKeyLevel = keyLevel;
						cachedBag = itembag;
						slot = i;
					}
				}
			}
		}
		if (minKeyGreaterThanLevel != null) {
			Item key = cachedBag.get(slot);
			key.setCurDurability(key.getCurDurability() - 1);
		}
		// Removes the nested bags appended above, because allbags is the live itemBags list.
		for (int i = alllen; i < allbags.size(); i++) {
			allbags.remove(i--);
		}
		return minKeyGreaterThanLevel;
	}
	
	/**
	 * Per treasure map id: false once following starts, true once its experience has been paid, so
	 * each map pays out at most once.
	 */
	private HashMap<Long, Boolean> arrivedAtTreasureMapLocation = new HashMap<Long, Boolean>();
	
	private static final String EXP_GAIN_STR = " exp";
	
	/**
	 * Points the arrow and marker at the goal tile. The arrival flag is only created the first
	 * time, so restarting a finished map cannot reopen its reward.
	 */
	public void startFollowingMap(TreasureMap t, int goaltilex, int goaltiley) {
		idOfCurrentMap = t.getId();
		setMapDirectionArrowGoalTile(goaltilex, goaltiley);
		mapDirectionArrow.setVisible(true);
		treasureLocation.setVisible(true);
		long id = t.getId();
		if (arrivedAtTreasureMapLocation.get(id) == null) {
			arrivedAtTreasureMapLocation.put(id, false);	
		}
		mapDirectionArrow.setCurmap(t);
	}
	
	public void stopFollowingMap() {
		mapDirectionArrow.setVisible(false);
		treasureLocation.setVisible(false);
		idOfCurrentMap = -1;
	}
	
	/**
	 * Pays the map's experience to skill 6, marks it paid and removes the map item, only the first
	 * time the map reports arrival.
	 */
	public void tryGainMapFollowedExp(TreasureMap t) {
		long id = t.getId();
		Boolean b;
		if ((b = arrivedAtTreasureMapLocation.get(id)) != null && !b) {
			CurrentScene.showMapNameDisplay("You've arrived at the map's destination!\n +" + t.getGrantedExp() + EXP_GAIN_STR, 3.0f, false);
			gainExp(6, t.getGrantedExp());
			arrivedAtTreasureMapLocation.put(id, true);
			findAndRemoveItem(t);
		}
	}
	
	public boolean isFollowingMap(TreasureMap t) {
		if (idOfCurrentMap == t.getId()) {
			return true;
		}
		return false;
	}
	
	public void setMapDirectionArrowGoalTile(int tilex, int tiley) {
		this.getMapDirectionArrow().setGoalTile(tilex, tiley);
		setTreasureLocationMarkerTile(tilex, tiley);
	}
	
	private void setTreasureLocationMarkerTile(int tilex, int tiley) {
		this.getTreasureLocation().setPosition(tilex, tiley);
	}

	public MapDirectionArrow getMapDirectionArrow() {
		return mapDirectionArrow;
	}
	
	/**
	 * Static shortcuts to the global player's position.
	 */
	public static final float px() {
		return GlobalGameData.getGlobalRef().getPlayer().getX();
	}
	
	public static final float py() {
		return GlobalGameData.getGlobalRef().getPlayer().getY();
	}

	/**
	 * Gains combat experience (skill 9) and shows a separate green popup; gainExp shows its own
	 * popup as well.
	 */
	public void gainCombatExp(float amt) {
		gainExp(9, amt);
		com.badlogic.gdx.utils.StringBuilder build = GameSettings.getTempBuilder();
		build.delete(0, build.length());
		build.append(amt >= 0 ? "+" : "-")
			.append((int)amt)
			.append(EXP_GAIN_STR)
		;
		CurrentScene.addPopupText(build, (int)this.getCenterX(), (int)this.getAboveY(), 1.4f, 0.5f, 1.0f, 0.5f, 1.0f);
	}
	
	public int getSkillLevel(int skillId) {
		return skillLevels[skillId];
	}
	
	private static final float[] EXP_FOR_LEVEL = generateCombatLevelAry(MAX_LEVEL + 1);
	
	/**
	 * Each level's threshold is the running sum of the per-level steps. Level 0's step is 200 + 0
	 * + 0 + 1 = 201, and level 1's is about 200 + 53 + 11 + 0.83 = 264.8, so the first two
	 * thresholds are 201 and about 465.8.
	 */
	private static float[] generateCombatLevelAry(int sz) {
		float[] ary = new float[sz];
		float expStep;
		float sum = 0;
		for (int i = 0; i < sz; i++) {
			expStep = (float)(200 + i * 53 + Math.pow((i), 2.05) * 11 + Math.pow(2, i/4.5f) / Math.max((i) * 1.4f, 1f));
			ary[i] = (sum += expStep);
		}
		return ary;
	}

	@Override
	protected void onDoneFallingIntoFallTile() {
		this.startHurtFlash();
	}
}
