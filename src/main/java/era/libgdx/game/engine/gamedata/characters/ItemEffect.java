/*
 * Applies the effect of a used item or skill, and places items on the map. applyEffect switches on
 * the usable's effectId: it heals, boosts stats, cooks, fills or drinks from containers, opens
 * bags, or shows the mini map. For placement effects it only hands the item to the global
 * placement selection and returns false. placeItem then builds the object at the item's current
 * tile, after distance, collision and tile checks. It returns false when placing fails, or when it
 * hands the remaining stock back to the placement selection so the player can keep placing.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.globaldata.PlacementSelection;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * Applies effect of consumables. Healing items, food, etc. 
 */
class ItemEffect {
	
	/**
	 * These ids are matched against effectId by the switches in applyEffect and placeItem. Ids 4
	 * and 5 have no named constant, but applyEffect handles them as literal cases for cooking and
	 * drinking.
	 */
	public static final int NO_EFFECT = 0;//set if there is no effect of this item
	public static final int HEAL_EFFECT = 1;//set if this item heals user
	public static final int CAMPFIRE_EFFECT = 2;//set if this item is a campire that can be placed
	public static final int PLACE_INFRONT = 6;//set if the item is placed on the map in front of the player
	public static final int RECIPE_USED_EFFECT = 7;
	public static final int PLACE_FURNACE = 8;
	public static final int PLACE_CHEST = 9;
	public static final int PLACE_DOWN_FLOOR = 10;
	public static final int PLACE_ANVILANDFORGE = 11;
	public static final int SHOW_MINI_MAP = 12;
	public static final int PLACE_COKEOVEN = 13;
	public static final int OPEN_KEY_RING_BAG = 14;
	public static final int OPEN_GAME_BAG = 15;
	public static final int ARCHAEOLOGY_TOME = 16;
	public static final int TREASURE_MAP_EFFECT = 17;//if this item is a treasure map that can be followed
	public static final int PLACE_TANNINGRACK = 18;
	public static final int PLACE_BOAT = 19;
	public static final int SNAKE_GRAPPLE = 20;
	public static final int TEACH_LANGUAGE = 21;
	public static final int TEMP_STAT_BOOST_EFFECT = 22;
	public static final int WARP_STONE = 23;
	public static final int PLACE_DOWN_COMPOST = 24;
	public static final int PLACE_DOWN_SEED = 25;
	public static final int HEAL_EFFECT_EAT = 26;//heals the user like heal effect and plays the eating sound
	public static final int SKILL_TREE_RESET_EFFECT = 27;
	public static final int FISHING_EFFECT = 28;
	public static final int HEAL_TABLET = 29;
	
	
	/**
	 * Popup texts shown near the player when an effect cannot be used.
	 */
	private static final String NO_KINDLING_STRING = "You have no kindling!";
	private static final String WRONG_MAP_STRING = "Wrong Map!"; 
	
	private static final String REMINDER_COOKING = "Requires fire!";
	
	/** Places the item at its current position on the map according to the given placement effect
	 * 
	 * @param i
	 * @param effectId
	 * @return true if the placement is finished, false if it failed or placing continues
	 */
	public static boolean placeItem(Item i, int effectId) {
		
		// The player and the placement selection are shared by every case below. Distance checks
		// are measured from the selection's game character to the player.
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		GamePlayer p = gref.getPlayer();
		PlacementSelection selection = gref.getPlacement();
		
		//index of z axis
		int playerz = p.getLayerZ();
		
		//NOte: 32 is the tile width
		int W = 32;
		int H = 32;
		// D times W is the reach passed to placeCraftingStation: 3 * 32 = 96 pixels.
		int D = 3;
		// Tile coordinates come from the item's current position, which is where the placement is
		// aimed.
		int tilex = i.getTileX();
		int tiley = i.getTileY();
		int Z = p.getLayerZ();
		boolean placed = false;
		
		//reset all rotations of item
		i.setSprRotation(0);
		
		
		// The tile under the item on the player's layer. Only the compost, seed and floor cases
		// read it.
		final int curTile = CurrentScene.getTileId(i.getX(), i.getY(), playerz);
		
		switch(effectId) {
		case CAMPFIRE_EFFECT:
			
			GlobalGameData dat = GlobalGameData.getGlobalRef();
			GlobalGameIDGen idgen = dat.getIDGenerator();
			
			// Kindling is looked up before any other check, so a player without kindling sees the
			// kindling popup rather than a distance or collision message.
			Item kindling = p.findCraftItem(6, true);//remove it since we use it up
			
			if (kindling != null) {
				
				// 128 pixels is four 32-pixel tiles.
				if (!selection.getGameCharacter().wbatClose(p, 128.0f)) {
					CurrentScene.tooFarPopup(p);
					return false;
				}
				
				boolean tileBlocked = CurrentScene.isTileBlocked(tilex, tiley, Z);
				// The item is snapped to the tile grid before the collision test. For example,
				// tile (5, 3) becomes pixel (160, 96).
				i.setXNoCache(tilex * 32); i.setYNoCache(tiley * 32);
				
				if (checkIsColliding(2, i) || tileBlocked) {
					CurrentScene.cantPlacePopup(p);
					return false;
				}
				
				// Kindling is used up only after the distance and collision checks pass, so a
				// failed placement keeps it in the inventory.
				kindling.setDestroyed(true);			
				p.findAndRemoveItem(kindling);
				
				// The campfire is created at the player's position and then moved to the snapped
				// item position.
				GameCharacterBasic gcbReg = (GameCharacterBasic) CharacterDB.campfire(idgen, (int) p.getX(), (int) p.getY());
				gcbReg.setPosition(i.getX(), i.getY());
				CurrentScene.addDynamicSprite(gcbReg, null);
				((Campfire)gcbReg).checkIsCollidingBoat();
				
				Campfire cf = (Campfire)gcbReg;
				// Passing the negative of the kindling's fuel to reduceFuel adds that fuel to the
				// new fire.
				cf.reduceFuel(-kindling.getFuel());
				
				// The campfire item loses one durability rather than being removed from the
				// inventory.
				i.setCurDurability(i.getCurDurability() - 1);
				
				Sounddb.playNewSound(9, i.effectVolume());
				
			}
			else {
				CurrentScene.addPopupText(NO_KINDLING_STRING, (int) (p.getCenterX()), (int) p.getAboveY(), 1.4f, 0.8f, 0.2f, 0.2f, 1);
			}
			
			// The placement ends here both with and without kindling.
			return true;
		
		case PLACE_DOWN_COMPOST: {
			
			// Compost can only go on tile 78. Any other tile shows the notification and leaves the
			// item unchanged.
			if (curTile != 78) {
				CurrentScene.redNotification("Requires grass!");
				return false;
			}
			
			CurrentScene.changeTile(tilex, tiley, i.getPlacementTile(), playerz);
			
			CurrentScene.storeCollectedResourceTileChange(tilex, tiley, i.getPlacementTile());
			
			// One unit is used per tile. While stock remains, the same item is set as the
			// placement again and false is returned, so the player keeps placing.
			i.reduceCurrentAmount(1);
			
			if (i.getCurrentAmount() > 0) {
				gref.getPlacement().setItem(i);
				return false;
			}
			
			return true;
		}
		
		case PLACE_DOWN_SEED: {
			if (curTile != 77) {
				CurrentScene.redNotification("Requires compost!");
				return false;
			}
			
			CurrentScene.changeTile(tilex, tiley, i.getPlacementTile(), playerz);
			
			CurrentScene.storeCollectedResourceTileChange(tilex, tiley, i.getPlacementTile());
			
			i.reduceCurrentAmount(1);
			
			// Planting is recorded on the player with the current map id and the tile.
			p.onPlantCrop(CurrentScene.getCurrentMapId(), tilex, tiley);
			
			if (i.getCurrentAmount() > 0) {
				gref.getPlacement().setItem(i);
				return false;
			}
			
			return true;
			
		}
		
		case PLACE_CHEST: {
			
			// A chest must be within three tiles, 96 pixels.
			if (!selection.getGameCharacter().wbatClose(p, 3 * 32)) {
				CurrentScene.tooFarPopup(p);
				return false;
			}
			
			if (checkIsColliding(2,i) || CurrentScene.isTileBlocked(tilex, tiley, Z)) {
				CurrentScene.cantPlacePopup(p);
				return false;
			}
			
			StorageBox box = (StorageBox) CharacterDB.getCharacter(20);
			// The item is cast to StorageChestCreator, and the box's bag size and texture region
			// are taken from the item.
			box.setToNewBag(((StorageChestCreator) i).getStorageChestSize());
			box.setTextureRegionX(i.getTextureRegionX());
			box.setTextureRegionY(i.getTextureRegionY());
			box.setPositionNoCache(i.getX(), i.getY());
			
			CurrentScene.addDynamicSprite(box, null);
			placed = true;
			box.bumpAllBack();
			
			if (placed) {
				GlobalGameData.getGlobalRef().getPlayer().findAndRemoveItem(i);
				return true;
			}
			
			break;
		}
		
		case PLACE_BOAT: {
			
			// A boat may be placed up to five tiles, 160 pixels, away.
			if (!selection.getGameCharacter().wbatClose(p, 5 * 32)) {
				CurrentScene.tooFarPopup(p);
				return false;
			}
			
			if (i.isOnWaterTile()) {

				// The hull, mast and sail are three separate characters. Only the hull is
				// positioned, and it is linked to the mast and sail before all three are added to
				// the scene.
				BoatSail sail = (BoatSail) CharacterDB.getCharacter(71);
				BoatHull boat = (BoatHull) CharacterDB.getCharacter(70);
				BoatMast mast = (BoatMast) CharacterDB.getCharacter(72);

				boat.setMast(mast);
				boat.setSail(sail);

				boat.setXNoCache(i.getX());
				boat.setYNoCache(i.getY());
				
				CurrentScene.addDynamicSprite(boat, null);
				CurrentScene.addDynamicSprite(mast, null);
				CurrentScene.addDynamicSprite(sail, null);
				
				p.findAndRemoveItem(i);

			} else {
				CurrentScene.redNotification("Must be placed on water");
			}

			// Placement ends with true even when the item is not on water. The item then stays in
			// the inventory.
			return true;
		}
		
		case PLACE_FURNACE: {
			// Each crafting station differs only in the character id passed. Reach, collision and
			// removal are handled by placeCraftingStation.
			return placeCraftingStation(W, D, Z, p, selection, 9, i, tilex, tiley);
		}
		
		case PLACE_ANVILANDFORGE: {
			return placeCraftingStation(W, D, Z, p, selection, 21, i, tilex, tiley);
		}
		
		case PLACE_TANNINGRACK: {
			return placeCraftingStation(W, D, Z, p, selection, 45, i, tilex, tiley);
		}
		
		case PLACE_COKEOVEN: {
			return placeCraftingStation(W, D, Z, p, selection, 41, i, tilex, tiley);
		}
		
		case PLACE_INFRONT: { //walls, bombs and other items placed in front of the player

			// Walls reach seven tiles (224 pixels) and other items four (128 pixels).
			if (!selection.getGameCharacter().wbatClose(p, 32 * (i instanceof Wall ? 7 : 4))) {
				CurrentScene.tooFarPopup(p);
				return false;
			}

			// Range 2 tests a 5x5 block of tiles around the item.
			if (!checkIsColliding(2,i) && !CurrentScene.isTileBlocked(tilex, tiley, Z)) {

				//bombs place a new copy and keep the stack in the inventory
				if (!(i instanceof Bomb)) {
					// A non-bomb item is removed from the inventory and then placed on the map
					// itself, facing the player's direction.
					GlobalGameData.getGlobalRef().getPlayer().findAndRemoveItem(i);
					i.placeOnMap(p.getDirection(), i.getX(), i.getY(), false, 0);
				} else {
					// A bomb stack loses one unit, and a fresh instance with the same id is placed
					// in its spot.
					i.reduceCurrentAmount(1);
					Item newItem = ItemsDB.newItem(i.getItemId());
					newItem.placeOnMap(p.getDirection(), i.getX(), i.getY(), false, 0);
				}

				//continue placing walls if there are more of them
				if (i instanceof Wall) {

					i.bumpAllBack();

					i.removeDespawnRange();

					//Enter wall placing mode again if there are more walls
					i = p.findItemInInventory(i.getItemId(), true, false);
					if (i != null) {
						GlobalGameData.getGlobalRef().getPlacement().setItem(i);
						return false;
					}
				}

			} else {
				CurrentScene.cantPlacePopup(p);
				
				return false;
			}
			
			//only continue placing items if the shift button is pressed down
			if (i != null && gref.getInput().isShiftPressed()) {
				
				// With shift held, placing continues only while at least one more of the item is
				// in the inventory.
				if (p.hasAmountOfItem(i.getItemId(), 1)) {
					gref.getPlacement().setItem(p.findItemInInventory(i.getItemId(), true, false));
					return false;
				}
				
			}
			
			return true;
		}
		
		case PLACE_DOWN_FLOOR: { //replaces the tile under the item with the floor tile
			
			if (!selection.getGameCharacter().wbatClose(p, 7 * 32)) {
				CurrentScene.tooFarPopup(p);
				return false;
			}
			
			int z = p.getLayerZ();
			final String CANT_PLACE_TILE_HERE_NOTIFICATION = "Can't place that here!";
			
			// Placement is refused when the tile already holds this floor or is blocked.
			if (curTile != i.getPlacementTile() && !CurrentScene.isTileBlocked(tilex, tiley, z)) {
				
				//only these tiles can be covered by a floor
				switch (curTile) {
				case 78:
				case 235:
				case 236:
				case 337:
				case 346: {
					
					int newTile = i.getPlacementTile();
					// The item's tile coordinates here equal tilex and tiley, because both come
					// from the same item.
					CurrentScene.changeTile(i.getTileX(), i.getTileY(), newTile, z);
					CurrentScene.storeCollectedResourceTileChange(tilex, tiley, newTile);
					
					p.findAndRemoveItem(i);
					
					//continue placing floors if there are more of them
					i = p.findItemInInventory(i.getItemId(), true, false);
					if (i != null) {
						gref.getPlacement().setItem(i);
						return false;
					}
					
					return true;
				}
				default:
					CurrentScene.addPopupText(CANT_PLACE_TILE_HERE_NOTIFICATION, (int) (p.getCenterX()), (int) p.getAboveY(), 1.3f, 0.8f, 0.2f, 0.2f, 1);
					return false;
				}
			}
			
			// Reached when the tile already holds the floor or is blocked.
			CurrentScene.addPopupText(CANT_PLACE_TILE_HERE_NOTIFICATION, (int) (p.getCenterX()), (int) p.getAboveY(), 1.3f, 0.8f, 0.2f, 0.2f, 1);
			return false;
		}
		
		}//end switch
		
		
		
		// Effect ids with no placement case fall through to here and return false.
		return false;
	}
	
	/**
	 * Checks reach (W * D pixels) and a 3x3 collision area (range 1), then places the station
	 * character at the item's position. The item leaves the inventory only when the station's
	 * placeOnMap reports success.
	 */
	private static boolean placeCraftingStation(int W, int D, int Z, GamePlayer p, PlacementSelection selection, int characterid, Item i, int tilex, int tiley) {
		
		if (!selection.getGameCharacter().wbatClose(p, W * D)) {
			CurrentScene.tooFarPopup(p);
			return false;
		}
		
		if (checkIsColliding(1,i) || CurrentScene.isTileBlocked(tilex, tiley, Z)) {
			CurrentScene.cantPlacePopup(p);
			return false;
		}
		
		GameCharacterBasic anv = CharacterDB.getCharacter(characterid);
		
		float rx = i.getX();
		float ry = i.getY();
		
		anv.setXNoCache(rx);
		anv.setYNoCache(ry);
		
		if (anv.placeOnMap(0, rx, ry)) {
			
			anv.bumpAllBack();
			
			GlobalGameData.getGlobalRef().getPlayer().findAndRemoveItem(i);
			
			return true;
		}
		
		return false;
		
	}
	
	/** Tests an item at it's current position to see if it collides with the map or the player, if it would
	 * be impossible to place then return true 
	 * 
	 * @param range
	 * @param item
	 * @return
	 */
	private static boolean checkIsColliding(int range, Item item) {

		// Tests (2 * range + 1) squared squares of 32x32 pixels centred on the item. With range 2
		// that is 25 squares, offset by up to 64 pixels in each direction. After the first hit,
		// the remaining squares are skipped.
		boolean isColliding = false;

		int x = (int) item.getX();
		int y = (int) item.getY();

		int W = 32;
		int H = 32;

		for (int i = -range; i <= range ; i++) {
			for (int j = -range ; j <= range ; j++) {
				if (!isColliding) {
					isColliding = item.checkSpriteCollisions(x + i * W, y + j * H, W, H, null);
				}
			}
		}

		return isColliding;
	}
	
	
	/**
	 * Builds and fires a grapple of 11 segments in front of the user. It returns false without
	 * doing anything if the user already has a grapple.
	 */
	public static boolean spawnSnakeGrapple(GameCharacterBasic user) {
		
		if (user.getCurGrapple() != null) {
			return false;
		}
		
		final int amt = 11;
		
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		SnakeGrapple<GameCharacterBasic> grap = new SnakeGrapple<>(idgen, new GameCharacterBasic[amt], 0, Snake.Mode.COLLAPSE);
		
		final int dir = user.getDirection();
		// The start point uses the animation direction, while the firing velocity below uses
		// getDirection.
		final float grapx = user.getFrontX(user.getAnimationDirection()) ;
		final float grapy = user.getFrontY(user.getAnimationDirection());
		
		grap.setX(grapx);
		grap.setY(grapy);
		
		// The head and every segment share the same single-frame 24x24 texture setup.
		grap.setTextureRegionX(30); grap.setTextureRegionY(20);
		grap.setHorzAndVertFrames(1, 1);
		grap.setUseDirectionalAnimations(false);
		grap.setStandingAnimFrame(0);
		grap.setSprSize(24, 24);
		
		for (int i = 0 ; i < amt ; i++) {
			GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
			grap.add(reg, false);
			
			reg.setTextureRegionX(30); reg.setTextureRegionY(20);
			reg.setHorzAndVertFrames(1, 1);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(0);
			reg.setSprSize(24, 24);
			
			
			// All segments start at the head's position. fireTailForwards then launches them along
			// the user's direction with an initial distance of 9.
			reg.setPositionNoCache(grapx, grapy);
		}
		
		grap.addToMap();
		
		final int initialDist = 9;
		grap.fireTailForwards(user.getVelocityOfDirX(dir),
				user.getVelocityOfDirY(dir),
				initialDist);
		
		grap.setUser(user);
		
		return true;
		
	}//end spawnSnakeGrapple
		
	
	/** Applies the effect of the consumable itm on behalf of character user to the character target. 
	 * Dosen't necessarily have to be items can be skills too 
	 * @param itm
	 * @param user
	 * @param target
	 * @param delta
	 * @return true if the effect was applied, else return false
	 */
	public static boolean applyEffect(GameUsable itm, GameWorldBattler user, GameWorldBattler target, float delta) {
		
		//for some effects we need access to the player data
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		
		Item item = null;
		
		if (itm instanceof Item) {
			item = (Item) itm;
		}
		
		//Immediately equip items that need to be equipped when used
		if (item != null) {
			
			// Items equipped from the action bar are equipped instead of used, and report that no
			// effect was applied.
			if (item.isEquippable() && item.isEquipFromActionBar()) {
				p.findAndEquipItem(item);
				return false;
			}
			
		}
		
		
		switch (itm.effectId) {
		case HEAL_EFFECT:
			
			Item reg = null;
			
			if (itm instanceof Item) {
				reg = (Item) itm;
				// Healing applies the item's base stat changes to the user. The target is not
				// used.
				user.applyBaseStatChanges(reg, true);
			} else {
				return false;
			}
			
			return true;
		
		case TEMP_STAT_BOOST_EFFECT: {
			
			if (itm instanceof Item) {
				Item buf = (Item) itm;
				// The buff lasts for the duration the item defines for temporary use.
				user.addTemporaryBuf(buf, buf.getDurationWhenUsedAsTempBuf());
			} else {
				return false;
			}
			
			return true;	
		}
			
		case CAMPFIRE_EFFECT:

		case PLACE_INFRONT:

		case PLACE_FURNACE:

		case PLACE_COKEOVEN:

		case PLACE_ANVILANDFORGE:

		case PLACE_TANNINGRACK:
			
		case PLACE_BOAT:
			
		case PLACE_DOWN_COMPOST:	
			
		case PLACE_DOWN_SEED:
			// Placement effects only register the item with the placement selection. Nothing is
			// consumed yet, so false is returned.
			GlobalGameData.getGlobalRef().getPlacement().setItem(item);
			
			return false;
		
		case SKILL_TREE_RESET_EFFECT: {
			
			// The skill tree reset costs one durability but returns false.
			CurrentScene.getHud().getStage().getSkltrewin().resetAllSkillTrees();
			
			itm.reduceDurability(1);
			
			return false;
			
		}
			
		case RECIPE_USED_EFFECT:
			
			System.out.println("RECIPE USED NOT IMPLEMENTED!!!!!");
			
			return false;
			
		case PLACE_CHEST:
			
			GlobalGameData.getGlobalRef().getPlacement().setItem(item);
			
			return false;
			
		case PLACE_DOWN_FLOOR:
			GlobalGameData.getGlobalRef().getPlacement().setItem(item);
			
			return false;
			
		case SHOW_MINI_MAP: {
			
			// The cast assumes a SHOW_MINI_MAP item is an ItemMap. isValidToShowForThisMap is
			// false in cave rooms, which triggers the wrong-map popup.
			ItemMap mp = (ItemMap) item;
			
			//indicate to hud to draw the mini map
			if (mp.isValidToShowForThisMap()) {
				CurrentScene.flipShowingMiniMap();
			} else {
				CurrentScene.addPopupText(WRONG_MAP_STRING, (int) (p.getCenterX()), (int) p.getAboveY(), 1.2F, 0.8F, 0.2F, 0.2F, 1);
			}
			
			//dont consume the map use
			return false;
		}
		
		case OPEN_KEY_RING_BAG: {
			
			CurrentScene.getHud().showKeyRingBag(item.getBag());
			
			return false;
		}
		
		case OPEN_GAME_BAG: {
			
			CurrentScene.getHud().showGameBag(item.getBag());
			
			return false;
		}
			
		case ARCHAEOLOGY_TOME: {
			
			// The tablet's crafting tier is compared with the player's level in skill 6. For
			// example, tier 15 yields item 512, and tier 20 yields item 512 with 20 added to its
			// crafting tier. Tier 10 yields item 511, tier 5 yields item 510, and tier 3 yields no
			// piece.
			float tier = item.getCraftingTier();

			if (p.getSkillLevel(6) >= tier) {
				
				item.grantPlayerExpFromPresetSkill(p);

				CurrentScene.showMapNameDisplay("You understand the message on the tablet perfectly!\nYou've discovered a map piece!", 2.6f, true);

				Item mapPiece = null;
				
				if (tier >= 14) {
					mapPiece = ItemsDB.newItem(512);
					if (tier >= 19) { //if its level 19 or above add some more to make it worth delving deep
						mapPiece.setCraftingTier(mapPiece.getCraftingTier() + tier);
					}
				}
				else if (tier >= 9) {
					mapPiece = ItemsDB.newItem(511);
				}
				else if (tier >= 4) {
					mapPiece = ItemsDB.newItem(510);
				}
				
				if (mapPiece != null) {
					p.gainNewItem(mapPiece);
				}

			} else {

				int curLvl = p.getSkillLevel(6);

				if (tier <= curLvl) {
					item.grantPlayerExpFromPresetSkill(p);

					CurrentScene.showMapNameDisplay("You studied the inscription but failed to understand it.\nHowever you still managed to learn a little bit.", 2.0f, true);

				} else {
					//Display a msg that the player didn't get any leveling experience points
					CurrentScene.showMapNameDisplay("Your archaeological knowledge is insufficient to allow\nyou to gain any information from the tablet.\n"
							+ "Requires archaeology level " + ((int)(tier + GameSettings.GET_LEVEL_DISPLAY_OFFSET()) ), 4.5f, false);
					
					return false;
				}

			}
			
			return true;
		}
			
		case TREASURE_MAP_EFFECT: {
			
			if (itm instanceof TreasureMap) {
				TreasureMap tmap = (TreasureMap) itm;
				// Following a treasure map never consumes it, so false is returned for every item.
				tmap.onClickToFollow();
			}
			
			return false;
		}
			
		case TEACH_LANGUAGE: {
			
			if (item != null) {
			
				//language taught by this item
				int lan = item.getTaughtLanguage();
				
				//player teaches language (won't actually learn it if they know it already)
				p.addLanguage(lan);
				// The message is shown even if the player already knew the language.
				CurrentScene.showMapNameDisplay("You've learned how to speak " + GameCharacterNPC.getLanguageName(lan) + "!", 3.0f, false);
				
				return true;
			
			} else {
				return false;
			}
			
		}
		
		case SNAKE_GRAPPLE: {
			
			// Returns false when the user already has a grapple out.
			return spawnSnakeGrapple(user);
			
		}
		
		case HEAL_EFFECT_EAT:
			
			// The eating sound plays before the type check, so it also plays when nothing is
			// applied.
			Sounddb.playNewSound(31, 1);
			
			if (itm instanceof Item) {
				user.applyBaseStatChanges((Item) itm, true);
				return true;
			}
			
			return false;
			
		case 4: {
			
			//cooking item
			if (p.isNearFire()) {
				
				reg = null;
				
				if (itm instanceof Item) {
					reg = (Item) itm;
					
					// Near a fire, the item is converted in the inventory and the cooking sound
					// plays.
					p.findAndConvertItem(reg, 0);
					
					Sounddb.playNewSound(30, 1);
					
				} else {
					return false;
					
				}
				
				return true;
				
			} else {

				// The reminder is drawn a quarter of the scaled sprite width right of the player,
				// and 12 pixels above the top of the scaled, lifted sprite. For example, with a
				// width of 32 at scale 1 it is 8 pixels right.
				CurrentScene.addPopupText(REMINDER_COOKING, (int) (p.getX() + p.getSprWidth() * p.getSprScaleX()/4.0f), 
						(int) (p.getY() + p.getSprHeight() * p.getSprScaleY() + p.getLiftedHeight() + 12.0f), 
						1.2f, 0.9f, 0.3f, 0.2f, 0.7f);
			}
		}
			
		case WARP_STONE:
			
			if (!(itm instanceof WarpStone) ) {
				return false;
			}
			
			WarpStone warpstone = (WarpStone) itm;
			
			// The first use stores the current map and player position. Later uses warp there.
			// Either way the stone is not consumed.
			if (!warpstone.iswarplocationset()) {
				warpstone.setWarpLoction(CurrentScene.getMapDat(), p.getX(), p.getY());
			}
			else {
				warpstone.warpTo();
			}//end if
		
			return false;
		
		case 5: { //drinking from item container
			
			if (!(itm instanceof LiquidContainer)) {
				return false;
			}
			
			LiquidContainer lq = (LiquidContainer) itm;
			
			// Near a fire, a non-empty container whose liquid is not id 1 is set to id 1, which
			// the popup reports as purified.
			if (p.isNearFire() && lq.getLiquidId() != 1 && lq.getLiquidAmount() > 0) {
				
				lq.setLiquidId(1);
				
				CurrentScene.addPopupText("Water Purified!", (int)p.getCenterX(), (int)p.getCenterY(), 1.3f, 0.3f, 0.1f, 0.8f, 1);
				
			} else {
				
				float [] otherStats = p.getCurrentOtherStats();
				// This is how much the player can still drink. For example, a maximum of 100 and a
				// current value of 70 give 30, which is passed to drinkFrom.
				float hydrationNeeded = otherStats[GameWorldBattler.getMaxHydrationId()] - otherStats[GameWorldBattler.getHydrationId()];
				
				int tileid = CurrentScene.getTileId(p.getX(), p.getY(), p.getLayerZ());
				
				//fill container
				if (lq.isFull() == false && (tileid == 57 || tileid == 49)) {

					//drink the purified water that is left before refilling
					if (lq.getLiquidId() == 1) {
						// Any purified liquid left in the container is drunk first, so refilling
						// does not throw it away.
						p.drink(lq.drinkFrom(hydrationNeeded, 1));
					}
					
					lq.fill(57, lq.getCapacity());
					
					lq.setLiquidId(2);
					
					Sounddb.playNewSound(10, 1);
					
				} else {
				
					if (lq.getLiquidId() == 1) {
						
						
						if (lq instanceof Vial) {
							
							Vial v = (Vial) lq;
							
							// A Vial that is ready to shake is shaken instead of drunk from.
							if (v.readyToShake()) {
								v.shake(p);
							} else {
								p.drink(lq.drinkFrom(hydrationNeeded, 1));
							}
							
						} else {
							p.drink(lq.drinkFrom(hydrationNeeded, 1));
						}
						
					} else if (lq.getLiquidAmount() > 0){
						
						// Any other non-empty liquid only shows this popup. Nothing is drunk.
						CurrentScene.addPopupText("Water must be purified!", (int)p.getCenterX(), (int)p.getCenterY(), 1.3f, 0.8f, 0.1f, 0.3f, 1);
						
					}

				}
			}
			
			System.out.println("WANT TO FILL CONTAINER!!!!!!!");
			return false;
		}
			
		case HEAL_TABLET:
			
			if (itm instanceof Item) {
				Item healtablet = (Item) itm;
				
				// Stats, particles, durability loss and cost payment happen only when the user can
				// pay the tablet's cost. Otherwise a notification is shown, yet true is still
				// returned.
				if (user.canPayCost(healtablet)) {
					
					user.applyBaseStatChanges(healtablet, true);
					
					ParticleCache.addNewEffect("pe_faeriepoof.p", p);
					
					healtablet.setCurDurability(healtablet.getCurDurability() - 1);
					
					user.payCost(healtablet.getHpCost(), healtablet.getMpCost(), healtablet.getStaminaCost());
					
				} else {
					
					CurrentScene.redNotification("Mp Low!");
					
				}
				
			} else {
				return false;
			}//end if item
			
			return true;
		}
		
		// Effect ids without a case return false.
		return false;

	}//end method

	/**
	 * Acts only on items that reduce their amount on use. It first removes this exact instance. If
	 * that fails, it removes one item with the same id, but still returns false in that case.
	 */
	public static boolean removeIfReduceOnUse(GamePlayer p, Item reg) {

		boolean removed = false;

		if (reg.isReduceAmountOnUse()) {
			removed = p.findAndRemoveItem(reg);
			
			if (!removed) {
				p.removeItem(reg.getItemId(), 1);
			}
		}

		return removed;

	}

}//end ItemEffect
