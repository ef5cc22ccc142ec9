package era.libgdx.game.engine.gamedata.characters;
import java.util.HashMap;

/**
 * Static lookup table of item definitions keyed by item id. Each entry's key is the same id passed
 * to its ItemData, so a record found by id reports that id back. Names are not unique (four
 * entries are "Stone Tablet"), so lookups must go by id, never by name.
 */
public class ItemsDB
{
    
    /**
     * Shared by every caller and filled only by initItemGenerationData. It is a plain HashMap, so
     * filling it while other threads read it needs outside synchronization.
     */
    static private HashMap<Integer, ItemData> itemData = new HashMap<Integer, ItemData>();

    
    
    /**
     * Fills the item table. The map is never cleared, so a second call puts the same keys again
     * and replaces the earlier records with equal ones. It leaves in place any entry added
     * elsewhere under an id not listed here.
     */
    public static void initItemGenerationData()
    {
	
	// Runs before every put below. Any id used both there and here ends up with the definition
	// from this method, because HashMap.put keeps the last value written.
	addSmithingDat(); // Items for making equipment
	
	//Riddle
	itemData.put(554, new ItemData(554, "Riddle Item", "Perhaps I should show this to the wizard!"));
	
	itemData.put(635, new ItemData(635, "Sand", "Can be used to make glass"));
	itemData.put(636, new ItemData(636, "Seaweed", "Cook this over a fire to make soda ash."));
	itemData.put(663, new ItemData(663, "Halimar Crystal", "Can forged with obsidian to make a warp rune."));

	itemData.put(637, new ItemData(637, "Soda Ash", "Can be used to make glass"));
	itemData.put(638, new ItemData(638, "Soil", "Can be used to make compost"));
	itemData.put(639, new ItemData(639, "Sated Potion", "Reduces hungriness"));
	itemData.put(640, new ItemData(640, "Hydrated Potion", "Reduces thirst"));
	itemData.put(641, new ItemData(641, "Vampire Potion", "Causes your physical attacks to have a chance to heal you for awhile"));
	itemData.put(642, new ItemData(642, "Drainlife Potion", "Causes your magical attacks to have a chance to heal you for awhile"));
	
	itemData.put(643, new ItemData(643, "Flail", ""));
	itemData.put(553, new ItemData(553, "Grappling Hook", ""));
	itemData.put(541, new ItemData(541, "Earth Spire Staff", ""));
	itemData.put(542, new ItemData(542, "Lightning Strike Staff", ""));
	itemData.put(543, new ItemData(543, "Twister Staff", ""));
	itemData.put(544, new ItemData(544, "Ice Strike Staff", ""));
	itemData.put(537, new ItemData(537, "Tree Seed", ""));
	itemData.put(538, new ItemData(538, "Oak Tree Seed", ""));
	itemData.put(539, new ItemData(539, "Maple Tree Seed", ""));
	itemData.put(540, new ItemData(540, "Yew Tree Seed", ""));
	itemData.put(527, new ItemData(527, "Elf Head", ""));
	itemData.put(528, new ItemData(528, "Spell Book", ""));
	itemData.put(529, new ItemData(529, "Skull Armor", ""));
	itemData.put(530, new ItemData(530, "Mushroom Hat", ""));
	itemData.put(531, new ItemData(531, "Fedora", ""));
	itemData.put(532, new ItemData(532, "Straw Hat", ""));
	itemData.put(533, new ItemData(533, "Shirt", ""));
	itemData.put(534, new ItemData(534, "Hand Net", ""));

	// Entries whose name starts with "[R]" and whose description is "[Blueprint]" are recipes for
	// the item named after the prefix. For example, 8280109 is the recipe for the Hand Net, whose
	// own entry is 534. Most recipe ids fall in the 8280000 range, but the range alone does not
	// mark a recipe. Ids 446 to 451 are recipes with low ids, and 8280096 and 8280097 are plain
	// items.
	itemData.put(8280109, new ItemData(8280109, "[R] Hand Net", "[Blueprint]"));
	itemData.put(8280110, new ItemData(8280110, "[R] Sail", "[Blueprint]"));
	itemData.put(8280112, new ItemData(8280112, "[R] Plank", "[Blueprint]"));
	itemData.put(8280113, new ItemData(8280113, "[R] Rope", "[Blueprint]"));
	itemData.put(8280111, new ItemData(8280111, "[R] Boat", "[Blueprint]"));

	// Resist and mastery recipes are not numbered in element order. Earth, Electric, Fire, Ice is
	// the ascending order of both groups, so an id cannot be derived from its position in this
	// list.
	itemData.put(8280118, new ItemData(8280118, "[R] Fire Resist I", "[Blueprint]"));
	itemData.put(8280119, new ItemData(8280119, "[R] Fire Resist II", "[Blueprint]"));
	itemData.put(8280114, new ItemData(8280114, "[R] Earth Resist I", "[Blueprint]"));
	itemData.put(8280115, new ItemData(8280115, "[R] Earth Resist II", "[Blueprint]"));
	itemData.put(8280116, new ItemData(8280116, "[R] Electric Resist I", "[Blueprint]"));
	itemData.put(8280117, new ItemData(8280117, "[R] Electric Resist II", "[Blueprint]"));
	itemData.put(8280120, new ItemData(8280120, "[R] Ice Resist I", "[Blueprint]"));
	itemData.put(8280121, new ItemData(8280121, "[R] Ice Resist II", "[Blueprint]"));

	itemData.put(8280126, new ItemData(8280126, "[R] Fire Mastery I", "[Blueprint]"));
	itemData.put(8280127, new ItemData(8280127, "[R] Fire Mastery II", "[Blueprint]"));
	itemData.put(8280122, new ItemData(8280122, "[R] Earth Mastery I", "[Blueprint]"));
	itemData.put(8280123, new ItemData(8280123, "[R] Earth Mastery II", "[Blueprint]"));
	itemData.put(8280124, new ItemData(8280124, "[R] Electric Mastery I", "[Blueprint]"));
	itemData.put(8280125, new ItemData(8280125, "[R] Electric Mastery II", "[Blueprint]"));
	itemData.put(8280128, new ItemData(8280128, "[R] Ice Mastery I", "[Blueprint]"));
	itemData.put(8280129, new ItemData(8280129, "[R] Ice Mastery II", "[Blueprint]"));

	itemData.put(8280130, new ItemData(8280130, "[R] Berserk Potion I", "[Blueprint]"));
	itemData.put(8280131, new ItemData(8280131, "[R] Berserk Potion II", "[Blueprint]"));
	itemData.put(8280132, new ItemData(8280132, "[R] HP Potion", "[Blueprint]"));
	itemData.put(8280133, new ItemData(8280133, "[R] Med HP Potion", "[Blueprint]"));
	itemData.put(8280134, new ItemData(8280134, "[R] Strong HP Potion", "[Blueprint]"));
	itemData.put(8280135, new ItemData(8280135, "[R] Ultra HP Potion", "[Blueprint]"));

	itemData.put(8280136, new ItemData(8280136, "[R] MP Potion", "[Blueprint]"));
	itemData.put(8280137, new ItemData(8280137, "[R] Med MP Potion", "[Blueprint]"));
	itemData.put(8280138, new ItemData(8280138, "[R] Strong MP Potion", "[Blueprint]"));
	itemData.put(8280139, new ItemData(8280139, "[R] Ultra MP Potion", "[Blueprint]"));

	itemData.put(8280140, new ItemData(8280140, "[R] Silver Flute", "[Blueprint]"));
	itemData.put(8280141, new ItemData(8280141, "[R] Pure Silver Flute", "[Blueprint]"));
	itemData.put(8280142, new ItemData(8280142, "[R] Brass Flute", "[Blueprint]"));
	itemData.put(8280143, new ItemData(8280143, "[R] Gold Flute", "[Blueprint]"));
	itemData.put(8280144, new ItemData(8280144, "[R] Puregold Flute", "[Blueprint]"));

	itemData.put(8280145, new ItemData(8280145, "[R] Iron Helm", "[Blueprint]"));
	itemData.put(8280146, new ItemData(8280146, "[R] Iron Platebody", "[Blueprint]"));
	itemData.put(8280147, new ItemData(8280147, "[R] Iron Shield", "[Blueprint]"));

	itemData.put(8280148, new ItemData(8280148, "[R] Steel Helm", "[Blueprint]"));
	itemData.put(8280149, new ItemData(8280149, "[R] Steel Platebody", "[Blueprint]"));
	itemData.put(8280150, new ItemData(8280150, "[R] Steel Shield", "[Blueprint]"));

	itemData.put(8280151, new ItemData(8280151, "[R] Orichalcum Helm", "[Blueprint]"));
	itemData.put(8280152, new ItemData(8280152, "[R] Orichalcum Platebody", "[Blueprint]"));
	itemData.put(8280153, new ItemData(8280153, "[R] Orichalcum Shield", "[Blueprint]"));

	itemData.put(8280154, new ItemData(8280154, "[R] Mithril Helm", "[Blueprint]"));
	itemData.put(8280155, new ItemData(8280155, "[R] Mithril Platebody", "[Blueprint]"));
	itemData.put(8280156, new ItemData(8280156, "[R] Mithril Shield", "[Blueprint]"));

	itemData.put(8280158, new ItemData(8280158, "[R] Mithril Sword", "[Blueprint]"));
	itemData.put(8280159, new ItemData(8280159, "[R] Orichalcum Sword", "[Blueprint]"));
	itemData.put(8280157, new ItemData(8280157, "[R] Steel Sword", "[Blueprint]"));

	// Recipe ids here are not contiguous with their neighbours (8280218 to 8280222 sit between the
	// 815x and 816x groups). New ids must be checked against the whole method, not just the nearby
	// block.
	itemData.put(8280218, new ItemData(8280218, "[R] Silver Necklace", "[Blueprint]"));
	itemData.put(8280219, new ItemData(8280219, "[R] Puresilver Necklace", "[Blueprint]"));
	itemData.put(8280220, new ItemData(8280220, "[R] 12K Gold Necklace", "[Blueprint]"));
	itemData.put(8280221, new ItemData(8280221, "[R] 23K Gold Necklace", "[Blueprint]"));
	itemData.put(8280222, new ItemData(8280222, "[R] Puregold Necklace", "[Blueprint]"));

	itemData.put(8280165, new ItemData(8280165, "[R] Steel Warhammer", "[Blueprint]"));
	itemData.put(8280166, new ItemData(8280166, "[R] Iron Warhammer", "[Blueprint]"));

	itemData.put(8280167, new ItemData(8280167, "[R] Mithril Warhammer", "[Blueprint]"));
	itemData.put(8280168, new ItemData(8280168, "[R] Orichalcum Warhammer", "[Blueprint]"));
	itemData.put(8280168, new ItemData(8280168, "[R] Perfect Orichalcum Warhammer", "[Blueprint]"));

	itemData.put(8280214, new ItemData(8280214, "[R] Perfect Orichalcum Helm", "[Blueprint]"));
	itemData.put(8280215, new ItemData(8280215, "[R] Perfect Orichalcum Platebody", "[Blueprint]"));
	itemData.put(8280216, new ItemData(8280216, "[R] Perfect Orichalcum Shield", "[Blueprint]"));
	itemData.put(8280217, new ItemData(8280217, "[R] Perfect Orichalcum Sword", "[Blueprint]"));

	itemData.put(8280094, new ItemData(8280094, "[R] Wood Wall", "[Blueprint]"));
	itemData.put(8280098, new ItemData(8280098, "[R] Bark Cap", "[Blueprint]"));
	itemData.put(8280099, new ItemData(8280099, "[R] Fur Cloak", "[Blueprint]"));
	itemData.put(8280180, new ItemData(8280180, "[R] Wool Cloak", "[Blueprint]"));
	itemData.put(8280107, new ItemData(8280107, "[R] Fur Yarn", "[Blueprint]"));

	itemData.put(8280086, new ItemData(8280086, "[R] Tanning Rack", "[Blueprint]"));

	itemData.put(8280060, new ItemData(8280060, "[R] Coke", "[Blueprint]"));
	itemData.put(8280206, new ItemData(8280206, "[R] Purecarbon", "[Blueprint]"));

	itemData.put(8280207, new ItemData(8280207, "[R] Ghostsilk Waistbag", "[Blueprint]"));
	itemData.put(8280208, new ItemData(8280208, "[R] Ghostsilk Backpack", "[Blueprint]"));
	itemData.put(8280209, new ItemData(8280209, "[R] Spectersilk Waistbag", "[Blueprint]"));
	itemData.put(8280210, new ItemData(8280210, "[R] Spectersilk Backpack", "[Blueprint]"));

	itemData.put(8280058, new ItemData(8280058, "[R] Torch", "[Blueprint]"));
	itemData.put(8280085, new ItemData(8280085, "[R] Treasure Map", "[Blueprint]"));

	itemData.put(8280095, new ItemData(8280095, "[R] Wrought Iron Sword", "[Blueprint]"));
	// The three map pieces, 510 to 512, share one description that speaks of two missing pieces.
	// The assembled map is a separate id, 509, and its recipe is 8280085.
	itemData.put(509, new ItemData(509, "Treasure Map", "Click to follow this map."));
	itemData.put(510, new ItemData(510, "Map Piece 1", "A piece of a treasure map.\nIt looks like two other pieces are missing."));
	itemData.put(511, new ItemData(511, "Map Piece 2", "A piece of a treasure map.\nIt looks like two other pieces are missing."));
	itemData.put(512, new ItemData(512, "Map Piece 3", "A piece of a treasure map.\nIt looks like two other pieces are missing."));

	// Four distinct ids carry the same name and an empty description. Only the id tells them
	// apart.
	itemData.put(471, new ItemData(471, "Stone Tablet", ""));
	itemData.put(472, new ItemData(472, "Stone Tablet", ""));
	itemData.put(473, new ItemData(473, "Stone Tablet", ""));
	itemData.put(474, new ItemData(474, "Stone Tablet", ""));
	itemData.put(513, new ItemData(513, "Tanning Rack", "Required for tanning hides.\nClick to place down."));
	itemData.put(478, new ItemData(478, "Orc General Helm", ""));
	itemData.put(479, new ItemData(479, "Skeleton Helm", ""));

	// One of the few equipment entries with a description. Most equipment here has an empty one.
	itemData.put(370, new ItemData(370, "Wizard Hat", "Provides varying elemental resistances"));

	itemData.put(480, new ItemData(480, "Mage Hat", ""));
	itemData.put(481, new ItemData(481, "Mage Hood", ""));

	itemData.put(489, new ItemData(489, "Necro Staff", ""));
	itemData.put(490, new ItemData(490, "Ice Trident", ""));

	itemData.put(491, new ItemData(491, "Mythic Cape", ""));
	itemData.put(492, new ItemData(492, "Adept Cape", ""));
	itemData.put(493, new ItemData(493, "Woven Cape", ""));
	itemData.put(494, new ItemData(494, "Cloak of Wonder", ""));
	itemData.put(495, new ItemData(495, "Sturdy Cloak", ""));
	itemData.put(496, new ItemData(496, "Simple Cape", ""));
	itemData.put(497, new ItemData(497, "Rough Cape", ""));
	itemData.put(498, new ItemData(498, "Fur Cloak", ""));

	itemData.put(482, new ItemData(482, "Wizard's Robe", ""));
	itemData.put(483, new ItemData(483, "Durable Robe", ""));
	itemData.put(484, new ItemData(484, "Magical Robe", ""));
	itemData.put(485, new ItemData(485, "Sturdy Robe", ""));
	itemData.put(486, new ItemData(486, "Med Robe", ""));
	itemData.put(487, new ItemData(487, "Simple Robe", ""));
	itemData.put(488, new ItemData(488, "Ragged Robe", ""));
	itemData.put(499, new ItemData(499, "PERFECTORICHALCUMTIERROBE", ""));

	itemData.put(500, new ItemData(500, "Mace", ""));
	itemData.put(501, new ItemData(501, "Scythe", ""));

	itemData.put(505, new ItemData(505, "Animal Fat", "Can be used as fuel"));
	itemData.put(506, new ItemData(506, "Torch", "A torch that can be lit and equipped."));
	itemData.put(662, new ItemData(662, "Warp Rune", "Can be used to teleport in and out of a cavern"));
	itemData.put(616, new ItemData(616, "Ash", ""));
	itemData.put(476, new ItemData(476, "Needle", "A needle that can be used to make clothes."));
	itemData.put(8280046, new ItemData(8280046, "[R] Needle", "[Blueprint]"));
	itemData.put(475, new ItemData(475, "Cactus Spine", "Can be used to make a needle."));
	itemData.put(468, new ItemData(468, "Stone Bowl", "A bowl the can be used to store water."));
	itemData.put(8280039, new ItemData(8280039, "[R] Stone Bowl", "[Blueprint]"));
	// The "\n" splits the text into two display lines; the second line is the placement hint.
	itemData.put(470, new ItemData(470, "Stone Floor", "Stone flooring.\n[Click to place down permanently]"));
	itemData.put(8280041, new ItemData(8280041, "[R] Stone Floor", "[Blueprint]"));
	// The coin values are stated only in these descriptions. Silver is 100 bronze and gold is
	// 10000 bronze, so 1 gold = 100 silver = 10000 bronze. No arithmetic in this file enforces the
	// ratio.
	itemData.put(465, new ItemData(465, "Silver Coins", "Currency many merchants accept.\n100x the value of bronze"));
	itemData.put(466, new ItemData(466, "Bronze Coins", "Currency many merchants accept."));
	itemData.put(467, new ItemData(467, "Gold Coins", "Currency many merchants accept.\n10000x the value of bronze"));
	itemData.put(455, new ItemData(455, "Slag", ""));
	itemData.put(8280057, new ItemData(8280057, "[R] Anvil and Forge", "[Blueprint]"));

	itemData.put(433, new ItemData(433, "Bandit Hood", "Clothes to keep warm"));
	itemData.put(434, new ItemData(434, "Wooden Bow", "A sturdy bow"));
	itemData.put(435, new ItemData(435, "Stone Arrow", "An arrow"));
	itemData.put(436, new ItemData(436, "Stone Wall", "A sturdy wall"));
	itemData.put(437, new ItemData(437, "Long Battle Axe", "A strong axe"));

	itemData.put(441, new ItemData(441, "Fire Staff", "A wizard staff"));
	itemData.put(440, new ItemData(440, "Stone Knife ", "A sharpened rock"));
	// The same three-line fuelling instructions are repeated for 442, 658, 443 and 444. Editing
	// one copy leaves the others unchanged.
	itemData.put(442, new ItemData(442, "Bronze Lantern", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(658, new ItemData(658, "Mining Helmet", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(8280178, new ItemData(8280178, "[R] Mining Helmet", "[Blueprint]"));
	itemData.put(8280179, new ItemData(8280179, "[R] Grappling Hook", "[Blueprint]"));
	itemData.put(8280177, new ItemData(8280177, "[R] Ignusite Platemail", "[Blueprint]"));
	itemData.put(8280176, new ItemData(8280176, "[R] Ignusite Helm", "[Blueprint]"));
	itemData.put(8280181, new ItemData(8280181, "[R] Silver Dust", "[Blueprint]"));
	itemData.put(8280183, new ItemData(8280183, "[R] Gold Dust", "[Blueprint]"));
	// The "x3" recipes are separate ids from the single-dust recipes: 8280184 against 8280183, and
	// 8280182 against 8280181.
	itemData.put(8280184, new ItemData(8280184, "[R] Gold Dust x3", "[Blueprint]"));
	itemData.put(8280182, new ItemData(8280182, "[R] Silver Dust x3", "[Blueprint]"));
	itemData.put(443, new ItemData(443, "Iron Lantern", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(444, new ItemData(444, "Steel Lantern", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(445, new ItemData(445, "Flint", "Can be used to start\na fire"));
	// These recipe entries use low ids, 446 to 451, among ordinary items, unlike most recipes.
	// Code that tells recipes from items by id range would misclassify them.
	itemData.put(446, new ItemData(446, "[R] Arrow Shaft", "[Blueprint]"));
	itemData.put(8280026, new ItemData(8280026, "[R] Wooden Boomerang", "[Blueprint]"));
	itemData.put(447, new ItemData(447, "[R] Stone Arrow Head", "[Blueprint]"));
	itemData.put(448, new ItemData(448, "[R] Wooden Bow", "[Blueprint]"));
	itemData.put(449, new ItemData(449, "[R] Bark Tunic", "[Blueprint]"));
	itemData.put(450, new ItemData(450, "[R] Wooden Pole", "[Blueprint]"));
	itemData.put(451, new ItemData(451, "[R] Stone Spear", "[Blueprint]"));
	itemData.put(8280024, new ItemData(8280024, "[R] Headless Arrow", "[Blueprint]"));
	itemData.put(8280025, new ItemData(8280025, "[R] Stone Arrow", "[Blueprint]"));
	// The plain item Purecarbon is 458, while its recipe is 8280206, put much earlier in this
	// method.
	itemData.put(458, new ItemData(458, "Purecarbon", "This has exceptionally pure carbon content"));
	itemData.put(8280017, new ItemData(8280017, "[R] Alloy Ingot", "[Blueprint]"));
	itemData.put(8280018, new ItemData(8280018, "[R] Obsidian", "[Blueprint]"));
	itemData.put(8280019, new ItemData(8280019, "[R] Obsidian", "[Blueprint]"));
	itemData.put(8280020, new ItemData(8280020, "[R] Quicklime", "[Blueprint]"));
	itemData.put(8280021, new ItemData(8280021, "[R] Magnesite Ingot", "[Blueprint]"));
	itemData.put(8280022, new ItemData(8280022, "[R] Orichalcum Ingot", "[Blueprint]"));
	itemData.put(459, new ItemData(459, "Earth Staff", ""));
	itemData.put(8280027, new ItemData(8280027, "[R] Stone Picaxe", "[Blueprint]"));
	itemData.put(8280028, new ItemData(8280028, "[R] Stone Hatchet", "[Blueprint]"));
	itemData.put(8280029, new ItemData(8280029, "[R] Stone Shovel", "[Blueprint]"));
	itemData.put(8280030, new ItemData(8280030, "[R] Stone Hammer", "[Blueprint]"));
	itemData.put(8280031, new ItemData(8280031, "[R] Stone Furnace", "[Blueprint]"));
	itemData.put(8280032, new ItemData(8280032, "[R] Stone Knife", "[Blueprint]"));
	itemData.put(8280033, new ItemData(8280033, "[R] Obsidian Arrowhead", "[Blueprint]"));
	itemData.put(8280035, new ItemData(8280035, "[R] Coke Oven", "[Blueprint]"));
	itemData.put(8280036, new ItemData(8280036, "[R] Stone Chest", "[Blueprint]"));
	itemData.put(8280037, new ItemData(8280037, "[R] Stone Wall", "[Blueprint]"));
	itemData.put(8280038, new ItemData(8280038, "[R] Mortar", "[Blueprint]"));
	itemData.put(8280040, new ItemData(8280040, "[R] BARK", "[Blueprint]"));
	itemData.put(469, new ItemData(469, "Tree Bark", "[Blueprint]"));
	itemData.put(8280045, new ItemData(8280045, "[R] Linen Yarn", "[Blueprint]"));
	itemData.put(8280042, new ItemData(8280042, "[R] Bow String", "[Blueprint]"));
	itemData.put(8280044, new ItemData(8280044, "[R] Linen Bandage", "[Blueprint]"));
	itemData.put(8280172, new ItemData(8280172, "[R] Strong Linen Bandage", "[Blueprint]"));
	itemData.put(8280043, new ItemData(8280043, "[R] Linen Head Wrap", "[Blueprint]"));
	itemData.put(8280043, new ItemData(8280043, "[R] Linen Head Wrap", "[Blueprint]"));
	itemData.put(8280061, new ItemData(8280061, "[R] Bronze Picaxe", "[Blueprint]"));
	itemData.put(8280062, new ItemData(8280062, "[R] Bronze Hatchet", "[Blueprint]"));
	itemData.put(8280063, new ItemData(8280063, "[R] Bronze Hammer", "[Blueprint]"));
	itemData.put(8280064, new ItemData(8280064, "[R] Bronze Warhammer", "[Blueprint]"));
	itemData.put(8280066, new ItemData(8280066, "[R] Bronze Platemail", "[Blueprint]"));
	itemData.put(8280067, new ItemData(8280067, "[R] Bronze Helmet", "[Blueprint]"));
	itemData.put(8280068, new ItemData(8280068, "[R] Bronze Shield", "[Blueprint]"));
	itemData.put(8280200, new ItemData(8280200, "[R] Bronze Pot", "[Blueprint]"));
	itemData.put(8280203, new ItemData(8280203, "[R] Golden Pot", "[Blueprint]"));
	itemData.put(8280201, new ItemData(8280201, "[R] Iron Pot", "[Blueprint]"));
	itemData.put(8280186, new ItemData(8280186, "[R] Steel Hatchet", "[Blueprint]"));
	itemData.put(8280185, new ItemData(8280185, "[R] Steel Picaxe", "[Blueprint]"));
	itemData.put(8280187, new ItemData(8280187, "[R] Steel Shovel", "[Blueprint]"));
	itemData.put(8280202, new ItemData(8280202, "[R] Steel Pot", "[Blueprint]"));
	itemData.put(8280070, new ItemData(8280070, "[R] Bronze Lantern", "[Blueprint]"));
	itemData.put(8280071, new ItemData(8280071, "[R] Bronze Arrowheads", "[Blueprint]"));
	itemData.put(8280072, new ItemData(8280072, "[R] Bronze Arrows", "[Blueprint]"));
	itemData.put(8280073, new ItemData(8280073, "[R] Bronze Spear", "[Blueprint]"));
	itemData.put(8280074, new ItemData(8280074, "[R] Bronze Shovel", "[Blueprint]"));
	itemData.put(8280077, new ItemData(8280077, "[R] Leather", "[Blueprint]"));
	itemData.put(8280076, new ItemData(8280076, "[R] Large Leather Backpack", "[Blueprint]"));
	itemData.put(8280075, new ItemData(8280075, "[R] Small Leather Backpack", "[Blueprint]"));
	itemData.put(8280078, new ItemData(8280078, "[R] Alloy Warhammer", "[Blueprint]"));
	itemData.put(8280079, new ItemData(8280079, "[R] Alloy Sword", "[Blueprint]"));
	itemData.put(8280080, new ItemData(8280080, "[R] Alloy Helm", "[Blueprint]"));
	itemData.put(8280081, new ItemData(8280081, "[R] Alloy Key Ring", "[Blueprint]"));
	itemData.put(8280083, new ItemData(8280083, "[R] Alloy Key", "[Blueprint]"));
	itemData.put(8280084, new ItemData(8280084, "[R] Philosopher Gold", "[Blueprint]"));
	itemData.put(504, new ItemData(504, "Mini Map", ""));
	itemData.put(535, new ItemData(535, "Archer Spell Book", ""));
	itemData.put(536, new ItemData(536, "Necro Spell Book", ""));
	// These ids lie in the 8280000 range used by most recipes, yet they are plain items. They have
	// no "[R]" prefix and no "[Blueprint]" description.
	itemData.put(8280096, new ItemData(8280096, "Large Waist Bag", ""));
	itemData.put(8280097, new ItemData(8280097, "Waist Bag", ""));
	itemData.put(504, new ItemData(504, "Mini Map", ""));
	itemData.put(504, new ItemData(504, "Mini Map", ""));
	itemData.put(502, new ItemData(502, "Apple Fruit", ""));
	itemData.put(503, new ItemData(503, "Berry", ""));
	itemData.put(508, new ItemData(508, "Scroll", "Click to memorize."));
	itemData.put(8280055, new ItemData(8280055, "[R] Maple Boomerang", "[Blueprint]"));
	itemData.put(8280054, new ItemData(8280054, "[R] Oak Boomerang", "[Blueprint]"));
	itemData.put(8280056, new ItemData(8280056, "[R] Yew Boomerang", "[Blueprint]"));
	itemData.put(8280052, new ItemData(8280052, "[R] Maple Bow", "[Blueprint]"));
	itemData.put(8280051, new ItemData(8280051, "[R] Oak Bow", "[Blueprint]"));
	itemData.put(8280053, new ItemData(8280053, "[R] Yew Bow", "[Blueprint]"));
	itemData.put(8280050, new ItemData(8280050, "[R] Yew Shield", "[Blueprint]"));
	itemData.put(8280048, new ItemData(8280048, "[R] Oak Shield", "[Blueprint]"));
	itemData.put(8280049, new ItemData(8280049, "[R] Maple Shield", "[Blueprint]"));
	itemData.put(8280047, new ItemData(8280047, "[R] Wooden Shield", "[Blueprint]"));
	itemData.put(8280087, new ItemData(8280087, "[R] Stone Tomahawk", "[Blueprint]"));
	itemData.put(8280088, new ItemData(8280088, "[R] Bronze Tomahawk", "[Blueprint]"));
	itemData.put(8280089, new ItemData(8280089, "[R] Iron Tomahawk", "[Blueprint]"));
	itemData.put(8280090, new ItemData(8280090, "[R] Steel Tomahawk", "[Blueprint]"));
	// The finished tomahawks are not numbered by material. Stone is 514, then Bronze 518, Iron 519
	// and Steel 520, with the heads 515 to 517 in between. The recipes 8280087 to 8280093 follow a
	// different order.
	itemData.put(520, new ItemData(520, "Steel Tomahawk", ""));
	itemData.put(518, new ItemData(518, "Bronze Tomahawk", ""));
	itemData.put(519, new ItemData(519, "Iron Tomahawk", ""));
	itemData.put(514, new ItemData(514, "Stone Tomahawk", ""));
	itemData.put(515, new ItemData(515, "Bronze Tomahawk Head", ""));
	itemData.put(516, new ItemData(516, "Iron Tomahawk Head", ""));
	itemData.put(517, new ItemData(517, "Steel Tomahawk Head", ""));
	itemData.put(8280091, new ItemData(8280091, "[R] Bronze Tomahawkhead", "[Blueprint]"));
	itemData.put(8280092, new ItemData(8280092, "[R] Iron Tomahawkhead", "[Blueprint]"));
	itemData.put(8280093, new ItemData(8280093, "[R] Steel Tomahawkhead", "[Blueprint]"));
	// 332 is the lowest id in the table. Ids are not dense, so a caller cannot size an array from
	// a count of entries.
	itemData.put(332, new ItemData(332, "Fur", ""));
	itemData.put(547, new ItemData(547, "Black Robe", ""));
	itemData.put(548, new ItemData(548, "Black Hood", ""));
	itemData.put(549, new ItemData(549, "Blue Robe", ""));
    }

}
