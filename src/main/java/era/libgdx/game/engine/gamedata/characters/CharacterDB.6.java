package era.libgdx.game.engine.gamedata.characters;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.HudStage;

import java.util.Random;

/**
 * Static factories that build and configure the game's non-player characters. Each returns a fresh
 * instance made from the given id generator.
 */
public class CharacterDB {

    /**
     * Applies the shared look and behaviour of the player's allied warriors on top of whatever the
     * caller built. Later setters here override earlier ones, so sprite, colour and team set by
     * the caller are replaced. Returns the same instance it was given.
     */
    private static GameCharacterNPC basicfriendlywarrior(GameCharacterNPC reg) {
        reg.setSprTextureRegion(0, 5);
        reg.setSprSize(32, 32);
        Random r = GameSettings.getRand();
        float rr = r.nextFloat();
        float g = r.nextFloat();
        float b = r.nextFloat();
        // Colour and reset colour get the same random tint, so resetting never changes how the
        // unit looks.
        reg.setColor(rr,g,b,1);
        reg.setResetColor(rr,g,b,1);
        reg.getVelocity().setMaxSpeed(0,0);
        reg.setLiftableWeight(1.1E7f);
        // Joins the player's current team, so the player must already exist when this runs.
        reg.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
        if (reg instanceof GameWorldBattler) {
            GameWorldBattler rreg = (GameWorldBattler) reg;
            rreg.setFriendlySearchRange(4);
            // Both velocity pairs are zeroed to match the zero max speed above, keeping the unit
            // in place.
            rreg.setMaxRelaxedAndActiveVelocity(0, 0, 0, 0);
            // The AI is created before its mode is set.
            rreg.externalCreateAi();
            rreg.setAiMode(1);
        }
        return reg;
    }

    protected static GameWorldBattler warriorbandnpc2(GlobalGameIDGen idgen, int level) {
        // Starts from the elf guard setup. The call below then replaces its sprite, colour and
        // team.
        GameWorldBattler reg = elfGuard(idgen,level);
        basicfriendlywarrior(reg);
        Equipment eq = reg.getEquips();
        eq.unsafeAddItem(ItemsDB.newItem(294), 2);
        eq.unsafeAddItem(ItemsDB.newItem(521), 0);
        eq.unsafeAddItem(ItemsDB.newItem(296), 4);

        Item itm = ItemsDB.newItem(435);
        // This one item is given a current amount of 1000 before going into slot 3.
        itm.setCurrentAmount(1000);
        eq.unsafeAddItem(itm, 3);
        // Stats are set only after all items are in their slots. The two equipment callbacks then
        // run on the final loadout.
        setUnitStatsByLevel(level, reg);
        reg.onEquipmentChange();
        reg.callOnEquippedAllItems();

        final String NAME = "WARRIOR AELRICH";
        reg.setDisplayName(NAME);
        GameCharacterNPC.InteractText it = reg.getInteractText(true);
        it.setCapacity(2);
        String[] ary = {":\n Many monsters prowl in the dark hours...",":\n Rest with us through the darkness\n of the night if you need protection.",""};
        it.setTextByArray(0, ary);
        return reg;
    }

    protected static GameWorldBattler warriorbandnpc3(GlobalGameIDGen idgen, int level) {
        // Built from a bare battler rather than the elf guard, so only the shared warrior setup
        // applies.
        GameWorldBattler reg = new GameWorldBattler(idgen);
        basicfriendlywarrior(reg);
        Equipment eq = reg.getEquips();
        eq.unsafeAddItem(ItemsDB.newItem(34), 2);
        eq.unsafeAddItem(ItemsDB.newItem(532), 0);
        eq.unsafeAddItem(ItemsDB.newItem(421), 4);
        setUnitStatsByLevel(level, reg);
        reg.onEquipmentChange();
        reg.callOnEquippedAllItems();

        final String NAME = "SHOPKEEP VONRELM";
        reg.setDisplayName(NAME);
        GameCharacterNPC.InteractText it = reg.getInteractText(true);
        // Switches the confirmation mode to the shop, so confirming opens the list filled in
        // below.
        reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
        GameCharacterNPC.Shop shop = reg.getShop();
        shop.addItem(5,15,1500);
        shop.addItem(35,5,15000);
        shop.addItem(65, 1, 150000);
        it.setCapacity(2);
        it.setCurrentPage(0);
        it.setShowConfirmation(0, 1);
        // Pages 0 and 1 get the same two lines, so the greeting is identical whichever page is
        // current.
        it.addText(0,0,":\n Need some gear?");
        it.addText(0,1,":\n Have a look at what I've got.");
        it.addText(1,0,":\n Need some gear?");
        it.addText(1,1,":\n Have a look at what I've got.");
        return reg;
    }

    protected static GameCharacterNPC riddleWizard(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen);
        reg.setSprTextureRegion(2, 6);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        // The reset colour differs slightly from the starting colour, so a reset changes the tint.
        reg.setColor(0.1f,0.4f,0.7f,1);
        reg.setResetColor(0.3f,0.4f,0.6f,1);
        final String NAME = "MAD WIZARD MIZRENTHAN";
        reg.setDisplayName(NAME);
        String[] unfinishedText = {
                ":\n My ears are free but lay low as knee. \n My eyes are wide as the sky. \n My nose is blue and my mouth is true.\n Cast me into flames blue won't you?",
                ""
        };
        String[] onFinishingText = {
                ":\n Hoho! You got it!\n Well done boy!"
        };
        String[] afterFinishText = {
                ":\n Think you can solve the next one?",""
        };
        String[] beforeStartingText = {
                ":\n Glibberdribber! There you!",
                ":\n Have you a cup of tea?",
                ":\n I'm a riddle for you to solve.\n Answer me and rewards you'll see!"
        };
        // Argument order matches genericLoneQuestGiver: wanted item 554, amount 1, then payment
        // item 281, amount 1.
        reg.addQuest(554, 1, 281, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    protected static GameCharacterNPC orchardNpc(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen) {
            private static final long serialVersionUID = 3101302789355943556L;

            @Override
            protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
                super.preUpdate(delta, layer, z);
                // once the fee is paid, open the flagged orchard tile
                if (this.getQuest(0).isFinished()) {
                    // -1 marks that no tile is flagged. Only X is tested because both coordinates
                    // are always reset together.
                    if (this.getFlaggedX() != -1) {
                        CurrentScene.changeTile(this.getFlaggedX(),this.getFlaggedY(),78,0);
                        this.setFlaggedXY(-1,-1);
                    }
                }
            }
        };
        reg.setSprTextureRegion(3, 6);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        reg.setColor(0.1f,0.4f,0.7f,1);
        reg.setResetColor(0.3f,0.4f,0.6f,1);
        final String NAME = "ORCHARD KEEPER RALHFRA";
        reg.setDisplayName(NAME);
        String[] unfinishedText = {
                ":\n I still need 100 copper from you if you want\n to access my orchard.",
                ""
        };
        String[] onFinishingText = {
                ":\n Alrighty then! Enjoy!"
        };
        String[] afterFinishText = {
                ":\n How is the orchard?",""
        };
        String[] beforeStartingText = {
                ":\n Hello!",
                ":\n For 100 copper you can have unlimited access to my orchard here.",
                ":\n How does that sound?"
        };
        // Asks for 100 of item 466 and pays nothing back (payment item 0, amount 0). Access is
        // granted through the tile change in preUpdate instead.
        reg.addQuest(466, 100, 0, 0, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    protected static GameCharacterNPC loneQuestGiver1(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 5 wooden walls.\n Cut down a tree and use a sharp tool\n on the logs to make a wooden wall.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 522, 5, 466, 100);
    }

    protected static GameCharacterNPC loneQuestGiver2(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 5 stone walls.\n Mine some rocks from the quarries around here\n then combine them to make a stone wall.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 436, 5, 466, 400);
    }

    protected static GameCharacterNPC loneQuestGiver3(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 20 planks.\n Cut down a tree and use a sharp tool\n on the logs to make a wooden plank.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 287, 20, 466, 200);
    }

    protected static GameCharacterNPC loneQuestGiver4(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 5 tin ingots.\n You'll need to smelt some tin ore\n in a furnace to make the tin ingots.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 261, 5, 466, 600);
    }

    protected static GameCharacterNPC loneQuestGiver5(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Please make me a bark tunic.\n I will pay well...",
                ":\n To make the tunic you will need to cut down a tree\n then use a sharp tool with the logs to make bark.",
                ":\n Afterwards you can combine the bark to\n create a small tunic.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 294, 1, 466, 200);
    }

    protected static GameCharacterNPC loneQuestGiver7(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I need 9 needles as I've lost mine.\n Please gather some for me. I will make it worth your time.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 476, 9, 466, 250);
    }

    protected static GameCharacterNPC loneQuestGiver8(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I need some supplies, mainly flint.\n If you collect 4 of them I will buy them off you.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 445, 4, 466, 100);
    }

    protected static GameCharacterNPC loneQuestGiver9(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I sure would love some roasted chicken!\n 10 of them would be great!\n Wink-Wink",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 353, 10, 466, 100);
    }

    protected static GameCharacterNPC loneQuestGiver10(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n My pot has cracked and I need another one.\n Do you have an extra bronze pot?",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 24, 1, 466, 500);
    }

    protected static GameCharacterNPC loneQuestGiver11(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I'll need about 10 bombs if I'm to blow\n my way through the caverns around here\n But I've no clue where to find any....",
                ":\n Please fetch them for me.\n I will pay well.",
                ""
        };
        // Unlike the other lone givers, this one and the next pay in item 465.
        return genericLoneQuestGiver(reg, unfinishedText, 413, 10, 465, 10);
    }

    protected static GameCharacterNPC loneQuestGiver12(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I need 3 copper ore.\n I've heard it can be found in quarries\n and caverns around here.\n Please get me some.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 404, 3, 465, 1);
    }

    protected static GameCharacterNPC loneQuestGiver6(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen) {
            private static final long serialVersionUID = 7611960985341487403L;

            @Override
            protected void preUpdate(float delta, TiledMapTileLayer l,int z) {
                super.preUpdate(delta, l, z);
                // after the quest, show the delivered sword in hand
                if (this.getQuest(0).isFinished()) {
                    if (this.getEquipAt(4) == null) {
                        Equipment eq = this.getEquips();
                        eq.addItem(ItemsDB.newItem(70), 4, this);
                    }
                }
            }
        };
        reg.setSprTextureRegion(0, 5);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        Random r = GameSettings.getRand();
        float rr = r.nextFloat();
        float g = r.nextFloat();
        // Blue is scaled into [0, 0.2), because nextFloat returns values in [0, 1).
        float b = r.nextFloat() * 0.2f;
        reg.setColor(rr,g,b,1);
        reg.setResetColor(rr,g,b,1);
        Equipment eq = reg.getEquips();
        eq.addItem(ItemsDB.newItem(64), 2, reg);
        eq.addItem(ItemsDB.newItem(62), 0, reg);
        String[] unfinishedText = {
                ":\n I'm in need of an experienced smith\n to make me a steel sword...",
                ":\n If you acquire one please return.\n I will pay a high price for a sword\n of fine craftmanship.",
                ""
        };
        final String NAME = "WANDERER";
        reg.setDisplayName(NAME);
        String[] onFinishingText = {
                ":\n Thank you!"
        };
        String[] afterFinishText = {
                ":\n The blade is crafted perfectly. Thank you sir!",""
        };
        String[] beforeStartingText = {
                ":\n Hello there!",
                ":\n I'm in need of an experienced smith.\n Lend me a hand? I'll pay well!"
        };
        // Wants 1 of item 70 and pays 150 of item 465.
        reg.addQuest(70, 1, 465, 150, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    /**
     * Shared tail for lone quest givers. It sets the name, a random slot-0 item and randomly
     * assembled greeting text, then registers the single quest. itemid/itemAmt are what the player
     * must bring, and paymentId/payamt are the reward.
     */
    protected static GameCharacterNPC genericLoneQuestGiver(GameCharacterNPC reg, String[] unfinishedText, int itemid, int itemAmt, int paymentId, int payamt) {

        final String NAME = "WANDERER";
        reg.setDisplayName(NAME);
        reg.setLiftableWeight(1.1E7f);
        Equipment eq = reg.getEquips();
        Random ran = GameSettings.getRand();
        // nextInt(9) yields 0..8, and every value has a case. The default is folded into case 0
        // only so the compiler sees itemId as always assigned.
        int i = ran.nextInt(9);
        int itemId;
        switch (i) {
            default:
            case 0:
                itemId = 532;
                break;
            case 1:
                itemId = 548;
                break;
            case 2:
                itemId = 361;
                break;
            case 3:
                itemId = 182;
                break;
            case 4:
                itemId = 530;
                break;
            case 5:
                itemId = 479;
                break;
            case 6:
                itemId = 478;
                break;
            case 7:
                itemId = 370;
                break;
            case 8:
                itemId = 521;
                break;
        }
        eq.unsafeAddItem(ItemsDB.newItem(itemId), 0);
        String[] onFinishingText = {
                ":\n Thank you..."
        };
        String[] afterFinishText = {
                ":\n Thanks again for the help.",""
        };
        // nextInt(5) yields 0..4. The default joins case 4 so intro is definitely assigned.
        int r = GameSettings.getRand().nextInt(5);
        String intro;
        switch (r) {
            case 0:
                intro = ":\n Heheh Hey...";
                break;
            case 1:
                intro = ":\n Ah! Traveler!...";
                break;
            case 2:
                intro = ":\n You there!...";
                break;
            case 3:
                intro = ":\n Beg your pardon...";
                break;
            default:
            case 4:
                intro = ":\n Hello\n What brings you to these newly forsaken lands?...";
                break;
        }

        // Empty unless case 2 or 3 picks a line. Each chosen line ends in a newline, so the
        // request text starts on a fresh line.
        String mid ="";
        r = GameSettings.getRand().nextInt(3);
        switch (r) {
            default:
            case 0:
                break;
            case 1:
                mid = " My body and mind have grown weak\n from fighting off the bandits here...\n";
                break;
            case 2:
                mid = " I am weary from journeying these wildlands.\n";
                break;
        }

        // Stays "Please help?" when the roll is 1. Unlike the other two choices, it has no
        // trailing newline.
        String request = "Please help?";
        r = GameSettings.getRand().nextInt(3);
        switch (r) {
            case 0:
                request = "Do you have the time?\n";
                break;
            default:
            case 1:
                break;
            case 2:
                request = "I beg your assitance.\n";
                break;
        }

        String[] beforeStartingText = {
                intro,
                ":\n" + mid + " I need help getting "+ (itemAmt == 1 ? "a " + ItemsDB.names(itemid) : "some " + ItemsDB.names(itemid)+ "s") +"\n "+
                request
        };
        reg.addQuest(itemid, itemAmt, paymentId, payamt, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    private static GameCharacterNPC fireWizardQuest(GlobalGameIDGen idgen) {
        // Passes false so the random extra item is skipped. Only the three items added below are
        // equipped.
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen, false);
        reg.setSprTextureRegion(2, 6);
        reg.setColor(1,1,1,1);
        reg.setResetColor(1,1,1,1);
        Equipment eq = reg.getEquips();
        eq.unsafeAddItem(ItemsDB.newItem(441), 4);
        eq.unsafeAddItem(ItemsDB.newItem(370), 0);
        eq.unsafeAddItem(ItemsDB.newItem(366), 1);
        final String NAME = "FIRE WIZARD IGNUSZEL";
        reg.setDisplayName(NAME);

        String[] intro = {
                ":\n Hoho there Youngling...",
                ":\n Where did I get this staff you ask?...",
                ":\n Well...",
                ":\n I am a wizard!\n A mighty wizard at that!...",
                ":\n I am willing to make another though... ",
                ":\n I will need you to get the supplies for it however...",
                ":\n What say you?"
        };
        String[] afterFinishText = {
                ":\n I will still need more to complete the staff.\n Will you fetch the rest?",
        };
        String[] onFinishingText = {
                ":\n Well done!"
        };
        String[] unfinishedText = {
                ":\n First bring me 5 logs of yew...",
                ":\n Bring them here and I'll\n tell you what to do next.",
                ""
        };
        // All three quests reuse the same intro array as their before-starting text.
        reg.addQuest(286, 5, 0, 0, unfinishedText, onFinishingText, afterFinishText, intro);

        String[] afterFinishText2 = {
                ":\n There is one last thing I will need\n to make another staff of flame!",
        };
        String[] onFinishingText2 = {
                ":\n Well done!"
        };
        String[] unfinishedText2 = {
                ":\n Ah yes now the next part...",
                ":\n The staff is not only made of wood\n but of an ethereal fabric as well...",
                ":\n For the next part I need 6 cloths\n made of ghostsilk fabric...",
                ":\n You know not where to get such an ethreal weave?",
                ":\n Slay the ghouls and ghosts here...\n I'm sure you've seen them around...",
                ":\n On occasion, the stronger ones\n leave a bit of themselves behind...",
                ":\n Go! Return once you have the ghostsilk."
                ,""
        };
        // Asks for 5 of item 337.
        reg.addQuest(337, 5, 0, 0, unfinishedText2, onFinishingText2, afterFinishText2, intro);

        String[] afterFinishText3 = {
                ":\n Impressive work youngling!\n May the staff serve your bidding!...",
                ":\n Farewell!"
        };
        String[] onFinishingText3 = {
                ":\n Well done!"
        };
        String[] unfinishedText3 = {
               ":\n The last part of the staff is made of metal!...",
               ":\n A magic metal, known as orichalcum...",
               ":\n Have you heard of it?...",
               ":\n It is a fiery metal made of gold and bronze...",
               ":\n Bring me an ingot of orichalcum metal!\n" +
                       " I will enchant it and use it to complete the staff... ",
               ":\n Go! Return once you have the orichalcum ingot."
                ,""
        };
        // Only the last quest pays: 1 of item 441, the same item id placed in slot 4 above.
        reg.addQuest(151, 1, 441, 1, unfinishedText3, onFinishingText3, afterFinishText3, intro);
        return reg;
    }

    private static GameCharacterNPC loneQuestGiverBuilder(GlobalGameIDGen idgen) {
        return loneQuestGiverBuilder(idgen, true);
    }

    /**
     * Base for stationary quest givers: fixed sprite, zero max speed and a random tint with blue
     * kept under 0.2. When randEquips is true, nextInt(10) < 2 matches 2 of 10 outcomes, giving a
     * 20% chance of item 549 in slot 2.
     */
    private static GameCharacterNPC loneQuestGiverBuilder(GlobalGameIDGen idgen, boolean randEquips) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen);
        reg.setSprTextureRegion(0, 5);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        Random r = GameSettings.getRand();
        float rr = r.nextFloat();
        float g = r.nextFloat();
        float b = r.nextFloat() * 0.2f;
        reg.setColor(rr,g,b,1);
        reg.setResetColor(rr,g,b,1);
        if (randEquips && GameSettings.getRand().nextInt(10) < 2) {
            Equipment eq = reg.getEquips();
            eq.addItem(ItemsDB.newItem(549), 2, reg);
        }
        return reg;
    }

    protected static Boidv2 mushroomBoid(GlobalGameIDGen idgen, int level) {
        // Adding the current map id to 1_000_000 makes this constructor argument differ from map
        // to map.
        Boidv2 reg = new Boidv2(idgen, 1_000_000 + CurrentScene.getCurrentMapId());
        reg.setSprTextureRegion(0, 21);
        reg.setHorzAndVertFrames(3,1);
        reg.setUseDirectionalAnimations(false);
        reg.setSprSize(32,32);
        reg.setDefaultSteppingAnim(true);
        reg.setNormalAnimSpeed(0.2f);
        reg.setGhost(true);
        reg.setDefaultIsGhost(true);
        // Always uses level 19, whatever level is passed in.
        setUnitStatsByLevel(19, reg);
        // The max-hp stat is overridden after the level stats. It must come after
        // setUnitStatsByLevel, or that call would replace it.
        reg.changeOtherStats(GameWorldBattler.getMhpId(), 2_000_000);
        reg.onEquipmentChange();
        // Current hp is set after the equipment recalculation so it matches the raised 2,000,000
        // maximum.
        reg.setCurrentHp(2_000_000);
        Boidv2.BoidAi ai = reg.getBoidAi();
        ai.setAgressive(false);
        return reg;
    }

    public static void placeMushroomKing(int tilex, int tiley) {
        // Convenience overload that passes null and false for the extra parameters.
        placeMushroomKing(tilex, tiley, null, false);
    }

}
