package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.ui.HudStage;

import java.util.Random;

/**
 * Factory methods that each build one fully configured NPC or battler; every call returns a new
 * instance that takes its id from idgen.
 */
public class CharacterDB
{
	public static enum CharacterId
	{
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
		NO_LIGHT
	}
	
	public static GameCharacterNPC warpStoneGiver(GlobalGameIDGen idgen)
	{
		CavernTeleporter reg = new CavernTeleporter(idgen);
		reg.setDisplayName("Soldier");
		String[] text = 
		{
			":\n Dessorous is on the lowest floor\n of the cavern beyond the locked door over there.",
			":\n It would be foolish to journey inside\n without preparing properly first.",
			":\n Here, take this warpstone.",
			":\n Once you have journeyed to the depths\n below you can use it to quickly exit and\n then return to where you were before.",
			":\n I am in no condition to use it in my present\n state. It's better off with you. Please take it.",
		};
		String[] text2 = 
		{
			":\n If you need another warpstone\n you will have to find a halimar crystal...",
			":\n And smelt it with obsidian\n to create a new one...",
			":\n I gave you my only one...",
			"",
		};
		reg.setColorAndResetColor(0.5f, 0.44f, 0.38f, 1.0f);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		Equipment eqs = reg.getEquips();
		// Equipment slots follow genericMerchant's parameter names: 0 helm, 1 cape, 2 torso, 4
		// right, 5 left.
		eqs.unsafeAddItem(ItemsDB.newItem(2), 0);
		eqs.unsafeAddItem(ItemsDB.newItem(10), 4);
		eqs.unsafeAddItem(ItemsDB.newItem(4), 2);
		it.setTextByArray(0, text);
		// Confirmation sits on index 4, the last of the five lines in text, so the give-item
		// prompt comes only after the whole speech.
		it.setShowConfirmation(0, 4);
		it.setTextByArray(1, text2);
		reg.setConfirmationMode(HudStage.ConfirmationMode.GIVE_ITEM);
		reg.setItemIdToGive(662);
		reg.setAmtItemToGive(1);
		reg.setSprTextureRegion(0, 5);
		// Zero max speed in both axes keeps this NPC in place; every merchant and quest giver here
		// does the same.
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		return reg;
	}
	
	public static GameCharacterNPC gesseInjured(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen)
		{
			private static final long serialVersionUID = -5184901831722028171L;
			
			private final String[] textAfterStoryFinished =
			{
				"Gesse:\n Well done!",
				"Gesse:\n We're all aware of your success!...",
				"Gesse:\n The world is now slowly\n returning to balance.",
				"",
			};
			private boolean hasChangedToPostStoryText;
			
			// Runs every update, so the text swap below is guarded by a flag to happen only once.
			@Override
			protected void preUpdate(float delta, TiledMapTileLayer layer, int layersAbove)
			{
				// Base update runs first; the bubble and text set below then override whatever it
				// chose for this frame.
				super.preUpdate(delta, layer, layersAbove);
				int id = this.getCurrentQuestId();
				// A current quest id of -1 means no quest, so getQuest is only called with a real
				// id.
				if (id != -1)
				{
					if (!this.getQuest(id).isFinished())
					{
						this.setActiveBubbleId((byte) 12);
					}
				}
				GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
				if (p.isHasBeatenFinalStoryBoss())
				{
					if (!this.hasChangedToPostStoryText)
					{
						GameCharacterNPC.InteractText it = this.getInteractText(true);
						it.setTextByArray(0, textAfterStoryFinished);
						// The swapped-in text starts from its first line instead of whatever page
						// index the old dialogue had reached.
						it.setCurrentPage(0);
						this.hasChangedToPostStoryText = true;
						this.setRevertToActionBubble((byte) -128);
					}
				}
			}
		};
		reg.setCanAiLift(false);
		reg.setLiftableWeight(11000000);
		reg.setRevertToActionBubble((byte) 11);
		reg.setIsOnlyDrawStandingFrame(true);
		init1FrameSprite(reg, 0, 14);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		reg.setConfirmationMode(HudStage.ConfirmationMode.QUEST);
		reg.initQuests(1);
		Quest q;
		q = reg.createQuest(0, 206, 1);
		// Hard mode is read once, when the NPC is built; switching modes later does not add or
		// remove the start item.
		if (!GlobalGameData.getGlobalRef().getPlayer().ishardmodeon())
		{
			q.setStartItem(409, 5);
		}
		String[] unfinishedText =
		{
			"Gesse:\n To build the forge you will need stone and mortar...",
			"Gesse:\n Mix limestone, water, and rocks to make mortar...",
			"Gesse:\n The key can be forged of any alloy...",
			"Gesse:\n Search the area here for resources and return when you have the key.",
			"Gesse:\n Speak to Survivalist Aeric south of me\n if you have forgotten how to make tools.",
			"",
		};
		q.setDuringQuestText(unfinishedText);
		String[] onFinishingText =
		{
			"Gesse:\n Excellent!...",
			"Gesse:\n Enter the cavern to the south west of this clearing...",
			"Gesse:\n Find Dessorous and return the heart of this world",
			"",
		};
		q.setOnFinishingText(onFinishingText);
		String[] afterFinishText =
		{
			"Gesse:\n Go!...",
			"Gesse:\n Enter the cavern to the south west of this clearing...",
			"Gesse:\n Find Dessorous and return the heart of this world",
			"",
		};
		q.setAfterFinishedText(afterFinishText);
		reg.setQuestReward(0, 26, 1);
		//QUEST TEXT
		it.setCapacity(11);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 10);
		it.addText(0, 0, "Gesse:\n We were out numbered and caught off guard...");
		it.addText(0, 1, "Gesse:\n Our camp was ravaged in the night by bandits...");
		it.addText(0, 2, "Gesse:\n However...");
		it.addText(0, 3, "Gesse:\n We cannot give up our trail when we are this close...");
		it.addText(0, 4, "Gesse:\n Our scouts followed DESSEROUS to the plateau just south west of here...");
		it.addText(0, 5, "Gesse:\n Their report stated he has stolen\n the heart of this world and hidden it away\n deep inside the caverns here...");
		it.addText(0, 6, "Gesse:\n However, the entrance to the cave he last entered is now locked...");
		it.addText(0, 7, "Gesse:\n We will need to forge a key for the lock...");
		it.addText(0, 8, "Gesse:\n You are the only one among us strong enough to traverse this wilderness...");
		it.addText(0, 9, "Gesse:\n We need you to build the furnace and smelt the key.");
		it.addText(0, 10, "Gesse:\n Do you understand?");
		return reg;
	}
	
	public static GameCharacterNPC ielyeaGameStart(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		reg.setLightId(CharacterId.LightWhite);
		reg.setTextureRegionX(5);
		reg.setTextureRegionY(31);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1);
		// Both the default and the current ghost flag are set, so the ghost state holds from the
		// first frame.
		reg.setDefaultIsGhost(true);
		reg.setGhost(true);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		String[] text =
		{
			"Goddess Ielyea:\n Eshra...",
			"Goddess Ielyea:\n You are a custodian of these lands. You took it upon yourself\n to safekeep this place from anything that would threaten it...",
			"Goddess Ielyea:\n Dessourous, an evil sorceror has tainted this place with his magic...",
			"Goddess Ielyea:\n He has corrupted the animal and plant life here\n and has made this once sacred land into a wilderness...",
			"Goddess Ielyea:\n He has hidden the source of his power away from me\n deep within the caverns of this world...",
			"Goddess Ielyea:\n You must stop him before it is too late...",
			"Goddess Ielyea:\n Remember...",
			"Goddess Ielyea:\n Eshra...",
			"Goddess Ielyea:\n You are here to caretake this place...",
			"Goddess Ielyea:\n Take only what you need.\n And take nothing without giving an equal amount in return...",
			"Goddess Ielyea:\n This is the law of this world, as you already know well.\n Do not break it or it will break you.",
			"",
		};
		it.setTextByArray(0, text);
		return reg;
	}
	
	public static GameCharacterNPC questGiver(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen) {
			private static final long serialVersionUID = 4409597214621821254L;

			@Override
			protected void updateCustomCommands(float delta) {
				// Checked every update, so once quest 0 is finished, slot 2 (torso) is filled
				// again whenever it is empty.
				if (this.getEquipAt(2) == null)
				{
					if (this.getQuest(0).isFinished())
					{
						this.getEquips().addItem(ItemsDB.newItem(4), 2, this);
					}
				}
			}
		};
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 5);
		reg.setColorAndResetColor(Color.MAGENTA);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		reg.setConfirmationMode(HudStage.ConfirmationMode.QUEST);
		// Two quests, indexes 0 and 1, match the two createQuest calls below.
		reg.initQuests(2);
		Quest q;
		q = reg.createQuest(0, 4, 1);
		String[] unfinishedText =
		{
			"Lost Man:\n Thank you for agreeing to help me!",
			"Lost Man:\n Please hurry with the Bronze Platemail!",
			"Lost Man:\n I'm dead meat if anymore bandits come!",
			""
		};
		q.setDuringQuestText(unfinishedText);
		String[] onFinishingText =
		{
			"Lost Man:\n You have it!",
			"Lost Man:\n Thank you so much good friend!",
			"Lost Man:\n Here, please take these coins."
		};
		q.setOnFinishingText(onFinishingText);
		String[] afterFinishText =
		{
			"Lost Man:\n Phew! Thanks again! ",
			"Lost Man:\n I've been doing a lot better.",
			"Lost Man:\n I'll let you know if I ever need\n your help again.",
			"",
			"Lost Man:\n We could probably build some fortifications if we gathered some logs.",
			"Lost Man:\n Will you help me gather 20 logs?",
			"",
		};
		q.setAfterFinishedText(afterFinishText);
		
		// The 20 here matches the count of logs the dialogue asks for.
		q = reg.createQuest(1, 1, 20);
		unfinishedText = new String[]
		{
			"LOST MAN:\n We'll need about 20 logs.",
			"LOST MAN:\n You can gather logs by cutting down trees.",
			"LOST MAN:\n If you don't have an axe try using\n some nearby rocks to make one.",
			""
		};
		q.setDuringQuestText(unfinishedText);
		onFinishingText = new String[]
		{
			"LOST MAN:\n You have them!",
			"LOST MAN:\n Thank you so much friend!",
			"LOST MAN:\n Here, please take this as payment",
		};
		q.setOnFinishingText(onFinishingText);
		afterFinishText = new String[]
		{
			"LOST MAN:\n These logs will be really helpful.",
			"LOST MAN:\n Thanks for doing all of this for me!",
			"LOST MAN:\n You're a great help!",
			""
		};
		q.setAfterFinishedText(afterFinishText);
		reg.setQuestReward(0, 465, 12);
		reg.setQuestReward(1, 466, 200);
		
		// Capacity 4 covers indexes 0 to 3, and the confirmation sits on the last of them.
		it.setCapacity(4);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 3);
		it.addText(0, 0, "LOST MAN:\n These desert bandits are everywhere!");
		it.addText(0, 1, "LOST MAN:\n I don't stand a chance against them like this!");
		it.addText(0, 2, "LOST MAN:\n Say there, could you make me some bronze platemail?");
		it.addText(0, 3, "LOST MAN:\n I'll reward you as best I can if you do.");
		return reg;
	}
	
	public static GameCharacterNPC currencyExchanger(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen) {
			private static final long serialVersionUID = 4409597214621821254L;

			// Small page state machine: page 0 leads to page 1 after line 1, page 1 can roll over
			// to page 2, and page 2 ends after its line 1.
			@Override
			protected void updateCustomCommands(float delta) 
			{
				GameCharacterNPC.InteractText it = this.getInteractText(true);
				// After the wares question, the next switch goes to page 1, which confirms on its
				// first line.
				if (it.getCurrentPage() == 0 && it.getDisplayedIndex() == 1)
				{
					it.setReadyToSwitchPage((byte) 1);
					it.setShowConfirmation(1, 0);
				}
				// Rolled on every update while on page 1; at 0.0001 the expected wait is about
				// 10000 updates, after which the rare stock is added and page 2 comes up.
				if (it.getCurrentPage() == 1 && GameSettings.getRand().nextFloat() < 0.0001f)
				{
					this.setRevertToActionBubble((byte)2);
					it.setReadyToSwitchPage((byte) 1);
					// Resetting the displayed index to -1 restarts the dialogue so the new page is
					// shown from its first line.
					it.setDisplayedIndex(-1);
					this.getShop().addItem(181, 1, 99800225);
				}
				if (it.getCurrentPage() == 2 && it.getDisplayedIndex() == 1)
				{
					this.setRevertToActionBubble((byte) -128);
					it.setReadyToSwitchPage((byte) -1);
				}
			}
		};
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(6);
		reg.setSprWidth(32);
		reg.setSprHeight(32);
		reg.velocity.setMaxSpeedX(0);
		reg.velocity.setMaxSpeedY(0);
		GameCharacterNPC.Shop shop = reg.getShop();
		shop.addItem(467, 100000, 10000);
		shop.addItem(465, 100000, 100);
		shop.addItem(279, 5, 1000000);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		// Capacity here is per page: each page uses at most indexes 0 and 1.
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, "MERCHANT:\n Hi there! I've never seen you around before.");
		it.addText(0, 1, "MERCHANT:\n Would you like to see my wares?");
		it.addText(1, 0, "MERCHANT:\n Back for more?");
		it.addText(2, 0, "MERCHANT:\n I've recently obtained some very rare items!");
		it.addText(2, 1, "MERCHANT:\n Please have look.");
		return reg;
	}
	
	public static GameCharacterNPC toolsSeller(GlobalGameIDGen idgen)
	{
		NpcWithRareFind reg = new NpcWithRareFind(idgen);
		reg.setRareItemIdAndPrice(103, 500000);
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 6);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		reg.getEquips().addItem(ItemsDB.newItem(32), 0, reg);
		// Color and reset color get the same values, the same effect as setColorAndResetColor used
		// elsewhere.
		reg.setColor(0.7f, 0.3f, 0.6f, 1.0f);
		reg.setResetColor(0.7f, 0.3f, 0.6f, 1.0f);
		GameCharacterNPC.Shop shop = reg.getShop();
		shop.addItem(438, 50, 200);
		shop.addItem(359, 100, 50);
		shop.addItem(13, 15, 800);
		shop.addItem(417, 15, 800);
		shop.addItem(422, 15, 800);
		shop.addItem(427, 15, 800);
		shop.addItem(10, 1, 2000);
		shop.addItem(70, 1, 42550);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, "MERCHANT:\n You need some tools?");
		it.addText(0, 1, "MERCHANT:\n Have a look at what I've got.");
		it.addText(1, 0, "MERCHANT:\n You need some tools?");
		it.addText(1, 1, "MERCHANT:\n Have a look at what I've got.");
		it.addText(2, 0, "MERCHANT:\n I've recently obtained some very rare items!");
		it.addText(2, 1, "MERCHANT:\n Please have look.");
		return reg;
	}
	
	public static GameCharacterNPC bombSeller(GlobalGameIDGen idgen)
	{
		NpcWithRareFind reg = new NpcWithRareFind(idgen);
		reg.setRareItemIdAndPrice(546, 4000000);
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 6);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.Shop shop = reg.getShop();
		shop.addItem(413, 30, 10);
		shop.addItem(550, 30, 25);
		shop.addItem(551, 30, 1200);
		shop.addItem(552, 30, 1200);
		shop.addItem(70, 30, 20884);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, "MERCHANT:\n Hey there! You need some goods?");
		it.addText(0, 1, "MERCHANT:\n Want to see my wares?");
		it.addText(1, 0, "MERCHANT:\n Back for more?");
		it.addText(2, 0, "MERCHANT:\n I've recently obtained some very rare items!");
		it.addText(2, 1, "MERCHANT:\n Please have look.");
		return reg;
	}
	
	public static GameCharacterNPC gemSeller(GlobalGameIDGen idgen, int itemId1, int price1, int itemId2, int price2,
			float r, float g, float b)
	{
		// Only stock slots 1 and 2 are used, with 40 and 75 units; -1 disables the other slots and
		// every equipment piece but the helm.
		return genericMerchant(
				idgen, 
				"Merchant", 
				itemId1, price1, 40,
				itemId2, price2, 75,
				-1, -1, -1,
				-1, -1, -1,
				480, -1, -1, -1, -1,
				r, g, b,
				":\n Looking for some gems?\n Have a look at my wares...");
	}
	
	public static GameCharacterNPC genericMerchant(GlobalGameIDGen idgen, 
			String displayName,
			int itemId1, int price1, int amt1,
			int itemId2, int price2, int amt2,
			int itemId3, int price3, int amt3,
			int itemId4, int price4, int amt4,
			int helm, int right, int left, int torso, int cape,
			float r, float g, float b,
			String openShopText)
	{
		NpcWithRareFind reg = new NpcWithRareFind(idgen);
		reg.setDisplayName(displayName);
		// The helm is always created and worn, and the r, g, b tint applies only to it; the other
		// pieces are optional.
		Item itm = ItemsDB.newItem(helm);
		Equipment eqs = reg.getEquips();
		itm.setColorAndResetColor(r, g, b, 1.0f);
		eqs.unsafeAddItem(itm, 0);
		if (right != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(right), 4);
		if (left != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(left), 5);
		if (torso != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(torso), 2);
		if (cape != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(cape), 1);
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setRareItemIdAndPrice(280, 12800000);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 6);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.Shop shop = reg.getShop();
		// An item id of -1 skips the stock slot and its price and amount are ignored. Note that
		// shop.addItem takes (id, amount, price), not the parameter order.
		if (itemId1 != -1)
		{
			shop.addItem(itemId1, amt1, price1);
		}
		if (itemId2 != -1)
		{
			shop.addItem(itemId2, amt2, price2);
		}
		if (itemId3 != -1)
		{
			shop.addItem(itemId3, amt3, price3);
		}
		if (itemId4 != -1)
		{
			shop.addItem(itemId4, amt4, price4);
		}
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, ":\n Oh?");
		it.addText(0, 1, openShopText);
		it.addText(1, 0, ":\n Need more?");
		it.addText(2, 0, ":\n I've recently obtained a rather unique find!");
		it.addText(2, 1, ":\n Have look...");
		return reg;
	}
	
	public static GameWorldBattler bigChicken(GlobalGameIDGen idgen, int level)
	{
		// Builds on the normal chicken, so every setting after this line overrides the base one.
		GameWorldBattler reg = chicken(idgen, level);
		reg.setSprScale(3.0f, 3.0f);
		reg.setCollisionWidth(12);
		reg.setCollisionHeight(12);
		reg.setDropItemsId(5);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 70, 70);
		return reg;
	}
	
	public static GameWorldBattler bigMushroom(GlobalGameIDGen idgen, int level)
	{
		GameWorldBattler reg = mushroom(idgen, level);
		reg.setSprScale(2.2f, 2.2f);
		reg.setCollisionWidth(12);
		reg.setCollisionHeight(12);
		reg.setDropItemsId(10);
		reg.setMaxRelaxedAndActiveVelocity(10, 10, 70, 70);
		// Each big mushroom gets its own random tint from the shared game RNG, each channel in [0,
		// 1), alpha fixed at 1.
		Random r = GameSettings.getRand();
		reg.setColorAndResetColor(r.nextFloat(), r.nextFloat(), r.nextFloat(), 1.0f);
		return reg;
	}
	
	public static GameWorldBattler chicken(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Mushroom(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(11);
		reg.setTextureRegionY(9);
		reg.setSprWidth(24);
		reg.setSprHeight(24);
		reg.externalCreateAi();
		reg.setAiMode(1);
		// Level-based stats are set first; the edits below must follow, or this call would
		// overwrite them.
		CharacterDB.setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 120, 120);
		reg.setDropItemsId(3);
		reg.baseStats[2][0] = 0;
		// Keeps 20% of the level value, e.g. 50 becomes 10.
		reg.baseStats[0][0] *= 0.2f;
		reg.setAggroRange(-1);
		// Equipment hooks run last, after all base-stat edits are in place.
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}
}
