package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.HashMap;

/**
 * Static table of item ids to display names and descriptions. It also offers a shortcut for
 * creating an Item from an id.
 */
public class ItemsDB {
    /**
     * Item id to its data, shared by the whole class. Every put in this file uses the same number
     * for the key and for the ItemData id, so the two stay equal. HashMap has no synchronization
     * of its own and keeps no order.
     */
    private static HashMap<Integer, ItemData> itemData = new HashMap<>();

    /**
     * Fills the table with fixed entries. Put replaces on a repeated key, so running this more
     * than once leaves the same contents. Within one run, the last put for a key wins.
     */
    private static void addSmithingDat() {

        // bronze set
        itemData.put(2, new ItemData(2, "Bronze Helm", ""));
        itemData.put(3, new ItemData(3, "Bronze Chain", ""));
        itemData.put(4, new ItemData(4, "Bronze Plate", ""));
        itemData.put(5, new ItemData(5, "Bronze Shield", ""));
        itemData.put(10, new ItemData(10, "Bronze Sword", ""));
        // upgraded sword
        itemData.put(619, new ItemData(619, "Fire Sword", "The blade seems to glow with a heart of fire."));
        itemData.put(620, new ItemData(620, "Ice Sword", "An icy blade"));

        // The gems, Armor Stud and Coarse Stone all share one upgrade description. "\n" in a
        // description splits it onto separate lines, and "" means the item has no description
        // text.
        itemData.put(623, new ItemData(623, "Glittering Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(630, new ItemData(630, "Earthern Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(632, new ItemData(632, "Firey Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(633, new ItemData(633, "Icey Gem", "Drag this item over an\narmor piece to upgrade it."));
        // Entries need not follow id order (631 comes after 633). The map is keyed, so insertion
        // order only matters when a key repeats.
        itemData.put(631, new ItemData(631, "Thunder Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(624, new ItemData(624, "Armor Stud", "Drag this item over an\narmor piece to upgrade it."));
        // upgraded shields
        itemData.put(626, new ItemData(626, "Firey Shield", "The shield glows like an ember"));
        itemData.put(627, new ItemData(627, "Icey Shield", "It is as cold as ice"));
        itemData.put(629, new ItemData(629, "Thunder Shield", "You feel a surge flowing through\n your body when you touch it."));
        itemData.put(628, new ItemData(628, "Earthern Shield", "It sems to be made of\n a strong earthen alloy"));
        itemData.put(625, new ItemData(625, "Coarse Stone", "Drag this item over an\narmor piece to upgrade it."));

        itemData.put(11, new ItemData(11, "Bronze Warhammer", ""));
        itemData.put(12, new ItemData(12, "Bronze Arrows", ""));
        itemData.put(13, new ItemData(13, "Bronze Picaxe", ""));
        itemData.put(14, new ItemData(14, "Bronze Hatchet", ""));
        itemData.put(15, new ItemData(15, "Bronze Shovel", ""));
        itemData.put(16, new ItemData(16, "Bronze Hammer", ""));
        itemData.put(17, new ItemData(17, "Bronze Spear", ""));
        itemData.put(22, new ItemData(22, "Bronze Arrow Head", ""));
        // Names are stored exactly as written. Nothing here adjusts case or spacing, so
        // run-together upper-case names stay that way.
        itemData.put(23, new ItemData(23, "BRONZESPEARHEAD", ""));
        itemData.put(24, new ItemData(24, "Bronze Pot", "Click on this item while standing over\n water to collect some of the water"));
        itemData.put(25, new ItemData(25, "BRONZESTAFF", ""));
        itemData.put(26, new ItemData(26, "Bronze Key", ""));
        itemData.put(28, new ItemData(28, "BRONZEWALL", ""));
        itemData.put(29, new ItemData(29, "BRONZEKEYRING", ""));
        itemData.put(30, new ItemData(30, "BRONZECHEST", ""));
        itemData.put(31, new ItemData(31, "Bronze Ingot", ""));
        // wrought iron set
        itemData.put(32, new ItemData(32, "Wrought Iron Helm", ""));
        itemData.put(33, new ItemData(33, "WROUGHTIRONCHAIN", ""));
        itemData.put(34, new ItemData(34, "Wrought Iron Plate", ""));
        // Blueprint entries use ids in the 8280xxx block, far above the ordinary item ids here,
        // which stay below 700. The two ranges therefore never share a key. A new id must avoid
        // both ranges' existing keys, or its put silently replaces an entry.
        itemData.put(8280188, new ItemData(8280188, "[R] Iron Arrowheads", "[Blueprint]"));
        itemData.put(8280189, new ItemData(8280189, "[R] Steel Arrowheads", "[Blueprint]"));
        itemData.put(8280190, new ItemData(8280190, "[R] Orichalcum Arrowheads", "[Blueprint]"));
        itemData.put(8280191, new ItemData(8280191, "[R] Mithril Arrowheads", "[Blueprint]"));
        itemData.put(8280192, new ItemData(8280192, "[R] Perfect Orichalcum Arrowheads", "[Blueprint]"));
        itemData.put(8280193, new ItemData(8280193, "[R] Wrought Iron Arrows", "[Blueprint]"));
        itemData.put(8280194, new ItemData(8280194, "[R] Steel Arrows", "[Blueprint]"));
        itemData.put(8280196, new ItemData(8280196, "[R] Mithril Arrows", "[Blueprint]"));
        itemData.put(8280195, new ItemData(8280195, "[R] Orichalcum Arrows", "[Blueprint]"));
        itemData.put(8280197, new ItemData(8280197, "[R] Perfect Orichalcum Arrows", "[Blueprint]"));

        itemData.put(8280198, new ItemData(8280198, "[R] Seasoned Meat", "[Blueprint]"));
        itemData.put(8280199, new ItemData(8280199, "[R] Fruitpiea", "[Blueprint]"));

        // These two carry the "[Blueprint]" description but lack the "[R]" name prefix used by the
        // 8280xxx entries. The strings alone do not mark an entry as a blueprint, so check the id.
        itemData.put(660, new ItemData(660, "Fruitpiea", "[Blueprint]"));
        itemData.put(659, new ItemData(659, "Seasoned Meat", "[Blueprint]"));

        itemData.put(381, new ItemData(381, "Spectersilk Waistbag",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(665, new ItemData(665, "Spectersilk Backpack",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(375, new ItemData(375, "Ghostsilk Waistbag",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(664, new ItemData(664, "Ghostsilk Backpack",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));

        itemData.put(666, new ItemData(666, "Compost", "Used to grow plants"));


        itemData.put(670, new ItemData(670, "Fruity Mix", ""));
        itemData.put(671, new ItemData(671, "Rusty Sword", ""));


        itemData.put(40, new ItemData(40, "Wrought Iron Sword", ""));
        itemData.put(41, new ItemData(41, "Wrought Iron Warhammer", ""));
        itemData.put(42, new ItemData(42, "Wrought Iron Arrows", ""));
        itemData.put(43, new ItemData(43, "Wrought Iron Picaxe", ""));
        itemData.put(44, new ItemData(44, "Wrought Iron Hatchet", ""));
        itemData.put(45, new ItemData(45, "Wrought Iron Shovel", ""));
        itemData.put(46, new ItemData(46, "Wrought Iron Hammer", ""));
        itemData.put(47, new ItemData(47, "Wrought Iron Spear", ""));
        itemData.put(52, new ItemData(52, "Iron Arrowhead", ""));
        itemData.put(53, new ItemData(53, "WROUGHTIRONSPEARHEAD", ""));
        itemData.put(54, new ItemData(54, "Iron Pot", ""));
        itemData.put(35, new ItemData(35, "Iron Shield", ""));
        itemData.put(55, new ItemData(55, "WROUGHTIRONSTAFF", ""));
        itemData.put(56, new ItemData(56, "WROUGHTIRONKEY", ""));
        itemData.put(57, new ItemData(57, "WROUGHTIRONLANTERN", ""));
        itemData.put(58, new ItemData(58, "WROUGHTIRONWALL", ""));
        itemData.put(59, new ItemData(59, "WROUGHTIRONKEYRING", ""));
        itemData.put(60, new ItemData(60, "WROUGHTIRONCHEST", ""));
        // Ids 106 and 107 hold two spellings of a mithril spear. They are distinct keys and both
        // are kept.
        itemData.put(61, new ItemData(61, "Wrought Iron Ingot", ""));
        // steel set
        itemData.put(62, new ItemData(62, "Steel Helm", ""));
        itemData.put(64, new ItemData(64, "Steel Plate", ""));
        itemData.put(65, new ItemData(65, "Steel Shield", ""));
        itemData.put(70, new ItemData(70, "Steel Sword", ""));
        itemData.put(71, new ItemData(71, "Steel Warhammer", ""));
        itemData.put(72, new ItemData(72, "STEELARROWS", ""));
        itemData.put(73, new ItemData(73, "Steel Picaxe", ""));
        itemData.put(74, new ItemData(74, "Steel Hatchet", ""));
        itemData.put(75, new ItemData(75, "Steel Shovel", ""));
        itemData.put(76, new ItemData(76, "Steel Hammer", ""));
        itemData.put(77, new ItemData(77, "STEELSPEAR", ""));
        itemData.put(82, new ItemData(82, "Steel ArrowHead", ""));
        itemData.put(83, new ItemData(83, "STEELSPEARHEAD", ""));
        itemData.put(84, new ItemData(84, "Steel Pot", ""));

        // gold pot
        itemData.put(661, new ItemData(661, "Gold Pot", ""));

        // Ids 8280204 and 8280205 share the name "[R] Warp Rune". Only the id separates them.
        itemData.put(8280205, new ItemData(8280205, "[R] Warp Rune", "[Blueprint]"));
        itemData.put(8280204, new ItemData(8280204, "[R] Warp Rune", "[Blueprint]"));
        itemData.put(8280211, new ItemData(8280211, "[R] Compost", "[Blueprint]"));

        itemData.put(88, new ItemData(88, "STEELWALL", ""));
        itemData.put(89, new ItemData(89, "Steel Keyring", ""));
        itemData.put(90, new ItemData(90, "Steel Chest", ""));
        itemData.put(91, new ItemData(91, "Steel Ingot", ""));
        // mithril set
        itemData.put(92, new ItemData(92, "Mithril Helm", ""));
        itemData.put(93, new ItemData(93, "Mithril Chain", ""));
        itemData.put(94, new ItemData(94, "Mithril Plate", ""));
        itemData.put(95, new ItemData(95, "Mithril Shield", ""));
        itemData.put(100, new ItemData(100, "Mithril Sword", ""));
        itemData.put(101, new ItemData(101, "Mithril Warhammer", ""));
        itemData.put(102, new ItemData(102, "Mithril Arrows", ""));
        itemData.put(103, new ItemData(103, "Mithril Picaxe", ""));
        itemData.put(104, new ItemData(104, "Mithril Hatchet", ""));
        itemData.put(105, new ItemData(105, "Mithril Shovel", ""));
        itemData.put(106, new ItemData(106, "Mithril Spear", ""));
        itemData.put(107, new ItemData(107, "MITHRILSPEAR", ""));
        itemData.put(112, new ItemData(112, "MITHRILARROWHEAD", ""));
        itemData.put(113, new ItemData(113, "MITHRILSPEARHEAD", ""));
        itemData.put(114, new ItemData(114, "MITHRILPOT", ""));
        itemData.put(115, new ItemData(115, "MITHRILSTAFF", ""));
        itemData.put(121, new ItemData(121, "Mithril Ingot", ""));
        // orichalcum set
        itemData.put(122, new ItemData(122, "Orichalcum Helm", ""));
        itemData.put(123, new ItemData(123, "ORICHALCUMCHAIN", ""));
        itemData.put(124, new ItemData(124, "Orichalcum Plate", ""));
        itemData.put(125, new ItemData(125, "Orichalcum Shield", ""));
        itemData.put(130, new ItemData(130, "Orichalcum Sword", ""));
        itemData.put(131, new ItemData(131, "Orichalcum Warhammer", ""));
        itemData.put(132, new ItemData(132, "ORICHALCUMARROWS", ""));
        itemData.put(133, new ItemData(133, "ORICHALCUMPICAXE", ""));
        itemData.put(134, new ItemData(134, "ORICHALCUMHATCHET", ""));
        itemData.put(135, new ItemData(135, "ORICHALCUMSHOVEL", ""));
        itemData.put(136, new ItemData(136, "ORICHALCUMHAMMER", ""));
        itemData.put(137, new ItemData(137, "ORICHALCUMSPEAR", ""));
        itemData.put(138, new ItemData(138, "ORICHALCUMPICAXEHEAD", ""));
        itemData.put(139, new ItemData(139, "ORICHALCUMHATCHETHEAD", ""));
        itemData.put(140, new ItemData(140, "ORICHALCUMSHOVELHEAD", ""));
        itemData.put(141, new ItemData(141, "ORICHALCUMHAMMERHEAD", ""));
        itemData.put(142, new ItemData(142, "ORICHALCUMARROWHEAD", ""));
        itemData.put(143, new ItemData(143, "ORICHALCUMSPEARHEAD", ""));
        itemData.put(144, new ItemData(144, "ORICHALCUMPOT", ""));
        itemData.put(145, new ItemData(145, "ORICHALCUMSTAFF", ""));
        itemData.put(146, new ItemData(146, "ORICHALCUMKEY", ""));
        itemData.put(147, new ItemData(147, "ORICHALCUMLANTERN", ""));
        itemData.put(148, new ItemData(148, "ORICHALCUMWALL", ""));
        itemData.put(149, new ItemData(149, "ORICHALCUMKEYRING", ""));
        itemData.put(150, new ItemData(150, "ORICHALCUMCHEST", ""));
        itemData.put(151, new ItemData(151, "Orichalcum ingot", ""));
        // perfect orichalcum set
        itemData.put(152, new ItemData(152, "Perfect Orichalcum Helm", ""));
        itemData.put(153, new ItemData(153, "PERFECTORICHALCUMCHAIN", ""));
        itemData.put(154, new ItemData(154, "Perfect Orichalcum Plate", ""));
        itemData.put(155, new ItemData(155, "Perfect Orichalcum Shield", ""));
        itemData.put(156, new ItemData(156, "PERFECTORICHALCUMSHOULDERS", ""));
        itemData.put(160, new ItemData(160, "Perfect Orichalcum Sword", ""));
        itemData.put(161, new ItemData(161, "Perfect Orichalcum Warhammer", ""));
        itemData.put(162, new ItemData(162, "Perfect Orichalcum Arrows", ""));
        itemData.put(172, new ItemData(172, "Perfect Orichalcum Arrowhead", ""));
        itemData.put(175, new ItemData(175, "PERFECTORICHALCUMSTAFF", ""));
        itemData.put(181, new ItemData(181, "Perfect Orichalcum Ingot", ""));

        // alloy set
        itemData.put(182, new ItemData(182, "Alloy Helm", ""));
        itemData.put(183, new ItemData(183, "Alloy CHAIN", ""));
        itemData.put(184, new ItemData(184, "Alloy PLATE", ""));
        itemData.put(185, new ItemData(185, "Alloy SHIELD", ""));

        itemData.put(186, new ItemData(186, "ALLOYSHOULDERS", ""));
        itemData.put(187, new ItemData(187, "Alloy LEGS", ""));
        itemData.put(188, new ItemData(188, "Alloy BOOTS", ""));
        itemData.put(189, new ItemData(189, "Alloy GLOVES", ""));

        itemData.put(190, new ItemData(190, "Alloy SWORD", ""));
        itemData.put(191, new ItemData(191, "Alloy WARHAMMER", ""));
        itemData.put(192, new ItemData(192, "Alloy ARROWS", ""));
        itemData.put(193, new ItemData(193, "Alloy PICAXE", ""));
        itemData.put(194, new ItemData(194, "Alloy HATCHET", ""));
        itemData.put(195, new ItemData(195, "Alloy SHOVEL", ""));
        itemData.put(196, new ItemData(196, "Alloy HAMMER", ""));
        itemData.put(197, new ItemData(197, "Alloy SPEAR", ""));
        itemData.put(198, new ItemData(198, "Alloy PICAXEHEAD", ""));
        itemData.put(199, new ItemData(199, "Alloy HATCHETHEAD", ""));
        itemData.put(200, new ItemData(200, "Alloy SHOVELHEAD", ""));
        itemData.put(201, new ItemData(201, "Alloy HAMMERHEAD", ""));
        itemData.put(202, new ItemData(202, "Alloy ARROWHEAD", ""));
        itemData.put(203, new ItemData(203, "Alloy SPEARHEAD", ""));

        itemData.put(206, new ItemData(206, "Alloy Key", ""));

        itemData.put(208, new ItemData(208, "Alloy WALL", ""));
        itemData.put(209, new ItemData(209, "Alloy Keyring", ""));
        itemData.put(210, new ItemData(210, "Alloy CHEST", ""));

        itemData.put(211, new ItemData(211, "Alloy Ingot", ""));
        // ignusite set
        itemData.put(212, new ItemData(212, "Ignusite Helm", ""));
        itemData.put(213, new ItemData(213, "IGNUSITECHAIN", ""));
        itemData.put(214, new ItemData(214, "Ignusite Platemail", ""));
        itemData.put(215, new ItemData(215, "Ignusite Shield", ""));
        itemData.put(216, new ItemData(216, "IGNUSITESHOULDERS", ""));
        itemData.put(220, new ItemData(220, "IGNUSITESWORD", ""));
        itemData.put(221, new ItemData(221, "IGNUSITEWARHAMMER", ""));
        itemData.put(222, new ItemData(222, "IGNUSITEARROWS", ""));
        itemData.put(223, new ItemData(223, "IGNUSITESPEAR", ""));
        itemData.put(224, new ItemData(224, "IGNUSITEARROWHEAD", ""));
        itemData.put(225, new ItemData(225, "IGNUSITESPEARHEAD", ""));
        itemData.put(226, new ItemData(226, "IGNUSITESTAFF", ""));
        itemData.put(227, new ItemData(227, "IGNUSITEINGOT", ""));
        // Glaicite set
        itemData.put(228, new ItemData(228, "GLAICITEHELM", ""));
        itemData.put(229, new ItemData(229, "GLAICITECHAIN", ""));
        itemData.put(230, new ItemData(230, "GLAICITEPLATE", ""));
        itemData.put(231, new ItemData(231, "GLAICITESHIELD", ""));
        itemData.put(232, new ItemData(232, "GLAICITESHOULDERS", ""));
        itemData.put(233, new ItemData(233, "GLAICITELEGS", ""));
        itemData.put(234, new ItemData(234, "GLAICITEBOOTS", ""));
        itemData.put(235, new ItemData(235, "GLAICITEGLOVES", ""));
        itemData.put(236, new ItemData(236, "GLAICITESWORD", ""));
        itemData.put(237, new ItemData(237, "GLAICITEWARHAMMER", ""));
        itemData.put(238, new ItemData(238, "GLAICITEARROWS", ""));
        itemData.put(239, new ItemData(239, "GLAICITESPEAR", ""));
        itemData.put(240, new ItemData(240, "GLAICITEARROWHEAD", ""));
        itemData.put(241, new ItemData(241, "GLAICITESPEARHEAD", ""));
        itemData.put(242, new ItemData(242, "GLAICITESTAFF", ""));
        itemData.put(243, new ItemData(243, "GLAICITEINGOT", ""));
        // Fulmenite set
        itemData.put(244, new ItemData(244, "FULMENITEHELM", ""));
        itemData.put(245, new ItemData(245, "FULMENITECHAIN", ""));
        itemData.put(246, new ItemData(246, "FULMENITEPLATE", ""));
        itemData.put(247, new ItemData(247, "FULMENITESHIELD", ""));
        itemData.put(248, new ItemData(248, "FULMENITESHOULDERS", ""));
        itemData.put(249, new ItemData(249, "FULMENITELEGS", ""));
        itemData.put(250, new ItemData(250, "FULMENITEBOOTS", ""));
        itemData.put(251, new ItemData(251, "FULMENITEGLOVES", ""));
        itemData.put(252, new ItemData(252, "FULMENITESWORD", ""));
        itemData.put(253, new ItemData(253, "FULMENITEWARHAMMER", ""));
        itemData.put(254, new ItemData(254, "FULMENITEARROWS", ""));
        itemData.put(255, new ItemData(255, "FULMENITESPEAR", ""));
        itemData.put(256, new ItemData(256, "FULMENITEARROWHEAD", ""));
        itemData.put(257, new ItemData(257, "FULMENITESPEARHEAD", ""));
        itemData.put(258, new ItemData(258, "FULMENITESTAFF", ""));
        itemData.put(259, new ItemData(259, "FULMENITEINGOT", ""));
        // smelted metals
        itemData.put(456, new ItemData(456, "QUICKLIME", ""));

        itemData.put(457, new ItemData(457, "MAGNESITEINGOT", ""));

        itemData.put(260, new ItemData(260, "ZINCINGOT", ""));
        itemData.put(261, new ItemData(261, "Tin Ingot", ""));
        itemData.put(262, new ItemData(262, "TINPOT", ""));
        itemData.put(263, new ItemData(263, "Copper Ingot", ""));
        itemData.put(264, new ItemData(264, "COPPERPOT", ""));
        // brass set
        itemData.put(265, new ItemData(265, "Brass Ingot", ""));
        itemData.put(266, new ItemData(266, "Brass Flute", "A flute that can play a soothing melody."));
        // silver set
        itemData.put(267, new ItemData(267, "12Karat Silver Ingot", ""));
        itemData.put(268, new ItemData(268, "Silver Flute", "A flute that can play a soothing melody."));
        itemData.put(269, new ItemData(269, "Silver Necklace", ""));
        itemData.put(270, new ItemData(270, "Pure-silver Necklace", ""));
        // pure silver set
        itemData.put(271, new ItemData(271, "Brittle Mithril Ingot", ""));
        itemData.put(272, new ItemData(272, "Puresilver Ingot", ""));
        itemData.put(273, new ItemData(273, "Puresilver Flute", "A flute that can play a soothing melody."));
        // Gold Set
        itemData.put(274, new ItemData(274, "12Karat Gold Ingot", ""));
        itemData.put(275, new ItemData(275, "23Karat Gold Ingot", ""));
        itemData.put(276, new ItemData(276, "gold necklace", ""));
        itemData.put(277, new ItemData(277, "gold necklace (23k)", ""));
        itemData.put(545, new ItemData(545, "Gold Flute", "A flute that can play a soothing melody."));
        itemData.put(546, new ItemData(546, "Puregold Flute", "A flute that can play a soothing melody."));
        itemData.put(278, new ItemData(278, "Puregold Necklace", ""));
        itemData.put(279, new ItemData(279, "Puregold Ingot", ""));
        itemData.put(280, new ItemData(280, "Puregold Crucible", ""));
        itemData.put(281, new ItemData(281, "Philosopher's Stone", ""));
        itemData.put(282, new ItemData(282, "Charcoal", ""));
        // This has the same name as id 282. Only the "[Blueprint]" description and the id separate
        // the two entries.
        itemData.put(8280059, new ItemData(8280059, "Charcoal", "[Blueprint]"));
        itemData.put(283, new ItemData(283, "Coke", ""));
        itemData.put(284, new ItemData(284, "Oak Log", ""));
        itemData.put(285, new ItemData(285, "Maple Log", ""));
        itemData.put(286, new ItemData(286, "Yew Log", ""));
        itemData.put(287, new ItemData(287, "Plank", ""));
        itemData.put(288, new ItemData(288, "Wooden Bow", ""));
        itemData.put(289, new ItemData(289, "Wooden Boomerang", ""));
        itemData.put(290, new ItemData(290, "Wooden Chest", ""));
        itemData.put(291, new ItemData(291, "Wooden Wall", ""));
        itemData.put(292, new ItemData(292, "Wooden Pole", ""));
        itemData.put(293, new ItemData(293, "Wooden Shield", ""));
        itemData.put(294, new ItemData(294, "Bark Tunic", ""));

        itemData.put(295, new ItemData(295, "Oak Plank", ""));
        itemData.put(296, new ItemData(296, "Oak Bow", ""));
        itemData.put(297, new ItemData(297, "Oak Boomerang", ""));
        itemData.put(298, new ItemData(298, "OAKCHEST", ""));
        itemData.put(299, new ItemData(299, "OAKWALL", ""));

        itemData.put(300, new ItemData(300, "Oak Staff", ""));
        itemData.put(301, new ItemData(301, "Oak Shield", ""));

        itemData.put(302, new ItemData(302, "Maple Plank", ""));
        itemData.put(303, new ItemData(303, "Maple Bow", ""));
        itemData.put(304, new ItemData(304, "Maple Boomerang", ""));
        itemData.put(305, new ItemData(305, "MAPLECHEST", ""));
        itemData.put(306, new ItemData(306, "MAPLEWALL", ""));
        itemData.put(307, new ItemData(307, "MAPLESTAFF", ""));
        itemData.put(308, new ItemData(308, "MAPLESHIELD", ""));

        itemData.put(309, new ItemData(309, "YEWBOW", ""));
        itemData.put(310, new ItemData(310, "Yew Boomerang", ""));
        itemData.put(311, new ItemData(311, "YEWCHEST", ""));
        itemData.put(312, new ItemData(312, "YEWWALL", ""));
        itemData.put(313, new ItemData(313, "Yew Staff", ""));
        itemData.put(314, new ItemData(314, "YEWPLANK", ""));
        itemData.put(315, new ItemData(315, "YEWSHIELD", ""));
        itemData.put(316, new ItemData(316, "HEADLESSARROW", ""));
        itemData.put(317, new ItemData(317, "ARROWSHAFT", ""));
        itemData.put(318, new ItemData(318, "Boat", ""));

        itemData.put(552, new ItemData(552, "Large Ice Bomb", ""));
        itemData.put(551, new ItemData(551, "Large Fire Bomb", ""));
        itemData.put(550, new ItemData(550, "Ice Bomb", ""));
        itemData.put(319, new ItemData(319, "Spinning Wheel", ""));
        itemData.put(320, new ItemData(320, "Obsidian", ""));
        itemData.put(321, new ItemData(321, "ZINC_ORE", ""));
        itemData.put(322, new ItemData(322, "Mortar", ""));

        itemData.put(323, new ItemData(323, "STONEARROWHEAD", ""));
        itemData.put(325, new ItemData(325, "Stone Chest", "Can be used to store things.\n[Click to place down]"));
        itemData.put(326, new ItemData(326, "Anvil", ""));
        itemData.put(327, new ItemData(327, "Coke Oven", ""));
        itemData.put(328, new ItemData(328, "Stone Furnace", ""));
        itemData.put(329, new ItemData(329, "STONESPEARHEAD", ""));
        itemData.put(330, new ItemData(330, "OBSIDIANARROWHEAD", ""));
        itemData.put(331, new ItemData(331, "OBSIDIANKIFE", ""));
        itemData.put(332, new ItemData(332, "Fur", ""));
        itemData.put(333, new ItemData(333, "Wool", ""));
        itemData.put(334, new ItemData(334, "Animal Hide", ""));

        itemData.put(507, new ItemData(507, "Leather", ""));

        itemData.put(335, new ItemData(335, "DRAGONHIDE", ""));
        itemData.put(336, new ItemData(336, "Flax", ""));
        itemData.put(337, new ItemData(337, "Ghostsilk", ""));
        itemData.put(338, new ItemData(338, "Spectersilk", ""));
        itemData.put(339, new ItemData(339, "Bones", ""));
        itemData.put(615, new ItemData(615, "Wing of Bat", ""));
        itemData.put(341, new ItemData(341, "Feather", ""));
        itemData.put(577, new ItemData(577, "Rhodiola", "Useful for making potions"));
        itemData.put(578, new ItemData(578, "Maca", "Useful for making potions"));
        itemData.put(579, new ItemData(579, "Lycium Fruit", "Useful for making potions"));
        itemData.put(580, new ItemData(580, "Pom-Pom Cap", "Useful for making potions"));
        itemData.put(581, new ItemData(581, "Kava", "Useful for making potions"));
        itemData.put(582, new ItemData(582, "Dandelion", "Useful for making potions"));
        itemData.put(614, new ItemData(614, "Toadstool", "Useful for making potions"));
        itemData.put(617, new ItemData(617, "Ice Flower", "Useful for making potions"));
        itemData.put(618, new ItemData(618, "Monster Eye", "Useful for making potions"));
        itemData.put(589, new ItemData(589, "Dragon Scale Dust", "Useful for making potions"));
        itemData.put(587, new ItemData(587, "Gold Dust", "Useful for making potions"));
        itemData.put(586, new ItemData(586, "Silver Dust", "Useful for making potions"));
        itemData.put(588, new ItemData(588, "Unicorn Horn Dust", "Useful for making potions"));


        itemData.put(644, new ItemData(644, "Skeletal Remains", "Very old animal remains."));
        itemData.put(645, new ItemData(645, "Ice Bow", "Arrows fired from this icey bow will freeze their marks."));

        itemData.put(653, new ItemData(653, "Thunder Hammer", ""));
        itemData.put(654, new ItemData(654, "Mountain Crusher", ""));
        itemData.put(655, new ItemData(655, "Pestle and Mortar", ""));
        itemData.put(656, new ItemData(656, "Bone Dust", "Useful for making potions"));
        itemData.put(676, new ItemData(676, "Cosmic Key Piece 1", "Part of a mythical key"));
        itemData.put(677, new ItemData(677, "Cosmic Key Piece 2", "Part of a mythical key"));
        itemData.put(678, new ItemData(678, "Cosmic Key Piece 3", "Part of a mythical key"));
        itemData.put(679, new ItemData(679, "Cosmic Key Piece 4", "Part of a mythical key"));
        itemData.put(680, new ItemData(680, "Elementium Key", "A mythical key"));
        itemData.put(681, new ItemData(681, "Trove Key", "A key that can open one of\nthe golden warrior's magical chests."));
        itemData.put(682, new ItemData(682, "Reset Tablet", "Can be used to reset\nall skill tree points"));
        // The same key, 683, is put again further down with a longer description. HashMap.put
        // replaces the value, so the later entry is the one kept and this text never reaches a
        // lookup.
        itemData.put(683, new ItemData(683, "Speedy Potion", "Increases movement speed"));
        itemData.put(657, new ItemData(657, "Warlock Scythe", ""));


        itemData.put(8280173, new ItemData(8280173, "[R] Ignusite Ingot", "[Blueprint]"));
        itemData.put(8280174, new ItemData(8280174, "[R] Pestle and Mortar", "[Blueprint]"));
        itemData.put(8280223, new ItemData(8280223, "[R] Oak Staff", "[Blueprint]"));
        itemData.put(8280224, new ItemData(8280224, "[R] Maple Staff", "[Blueprint]"));
        itemData.put(8280225, new ItemData(8280225, "[R] Yew Staff", "[Blueprint]"));
        itemData.put(8280171, new ItemData(8280171, "[R] Spectersilk Bandage", "[Blueprint]"));
        itemData.put(8280170, new ItemData(8280170, "[R] Ghost Bandage", "[Blueprint]"));
        itemData.put(8280175, new ItemData(8280175, "[R] Bone Dust", "[Blueprint]"));


        itemData.put(342, new ItemData(342, "Fish Scales", ""));
        itemData.put(343, new ItemData(343, "Dragon Scales", ""));
        itemData.put(344, new ItemData(344, "RAWTHREADFIN", ""));
        itemData.put(345, new ItemData(345, "COOKEDTHREADFIN", ""));
        itemData.put(346, new ItemData(346, "Raw Tang", ""));
        itemData.put(347, new ItemData(347, "COOKEDTANG", ""));
        itemData.put(348, new ItemData(348, "RAWGROUPER", ""));
        itemData.put(349, new ItemData(349, "COOKEDGROUPER", ""));
        itemData.put(350, new ItemData(350, "Raw Rabbit", ""));
        itemData.put(351, new ItemData(351, "Cooked Rabbit", ""));
        itemData.put(352, new ItemData(352, "Raw Meat", ""));
        itemData.put(438, new ItemData(438, "Tinderbox", ""));

        itemData.put(684, new ItemData(684, "Heal Spell", ""));
        itemData.put(685, new ItemData(685, "Flame Spell Tablet", "A spell of great power"));
        // Key 370 is put again further down as "Wizard Hat". That later put wins, so this
        // lower-case spelling is overwritten.
        itemData.put(370, new ItemData(370, "Wizard hat", ""));

        itemData.put(353, new ItemData(353, "Roasted Meat", ""));
        itemData.put(354, new ItemData(354, "Fur Yarn", ""));
        itemData.put(355, new ItemData(355, "Wool Yarn", ""));
        itemData.put(356, new ItemData(356, "Silk Yarn", ""));
        itemData.put(357, new ItemData(357, "Linen Yarn", ""));
        itemData.put(358, new ItemData(358, "Bow String", ""));
        itemData.put(359, new ItemData(359, "Rope", ""));
        itemData.put(360, new ItemData(360, "BONEKNIFE", ""));
        itemData.put(361, new ItemData(361, "Fur Hood", ""));
        itemData.put(362, new ItemData(362, "FURGLOVES", ""));
        itemData.put(363, new ItemData(363, "Fur Cloak", ""));
        itemData.put(364, new ItemData(364, "Wool Hood", ""));
        itemData.put(365, new ItemData(365, "Wool Gloves", ""));
        itemData.put(366, new ItemData(366, "Wool Cloak", ""));

        itemData.put(569, new ItemData(569, "Goblin Language Lexicon", "Click to learn a Goblin-Tongue!"));
        itemData.put(570, new ItemData(570, "Murloc Language Lexicon", "Click to learn a Murloc-Tongue!"));

        itemData.put(571, new ItemData(571, "Goblin Book Page 1", "A Missing page to a book"));
        itemData.put(572, new ItemData(572, "Goblin Book Page 2", "A Missing page to a book"));
        itemData.put(573, new ItemData(573, "Goblin Book Page 3", "A Missing page to a book"));

        itemData.put(574, new ItemData(574, "Murloc Book Page 1", "A Missing page to a book"));
        itemData.put(575, new ItemData(575, "Murloc Book Page 2", "A Missing page to a book"));
        itemData.put(576, new ItemData(576, "Murloc Book Page 3", "A Missing page to a book"));


        // The embedded "\n" breaks this long instruction into three lines of text.
        itemData.put(556, new ItemData(556, "Vial", "Fill with water, drag two or\nmore botanical items over this vial\nthen click it to make a potion."));
        itemData.put(585, new ItemData(585, "??? Potion", "What will happen if I drink this?"));
        itemData.put(557, new ItemData(557, "HP Potion", "Restores some hp"));
        itemData.put(558, new ItemData(558, "Med HP Potion", "Restores some hp"));
        itemData.put(559, new ItemData(559, "Strong HP Potion", "Restores some hp"));
        itemData.put(560, new ItemData(560, "Ultra HP Potion", "Restores some hp"));

        // This replaces the earlier Speedy Potion entry under 683. Edit this one to change what is
        // stored, or remove both puts together.
        itemData.put(683, new ItemData(683, "Speedy Potion", "Increases movement speed for awhile.\nYou will get thirsty quicker."));

        itemData.put(561, new ItemData(561, "MP Potion", "Restores some mp"));
        itemData.put(562, new ItemData(562, "Med MP Potion", "Restores some mp"));
        itemData.put(563, new ItemData(563, "Strong MP Potion", "Restores some mp"));
        itemData.put(564, new ItemData(564, "Ultra MP Potion ", "Restores some mp"));

        itemData.put(594, new ItemData(594, "Fire Resist Potion I", "Increases fire resistance\nfor 30 minutes"));
        itemData.put(595, new ItemData(595, "Fire Resist Potion II", "Increases fire resistance\nfor 30 minutes"));
        itemData.put(596, new ItemData(596, "Ice Resist Potion I", "Increases ice resistance\nfor 30 minutes"));
        itemData.put(597, new ItemData(597, "Ice Resist Potion II", "Increases ice resistance\nfor 30 minutes"));
        itemData.put(590, new ItemData(590, "Earth Resist Potion I", "Increases earth resistance\nfor 30 minutes"));
        itemData.put(591, new ItemData(591, "Earth Resist Potion II", "Increases earth resistance\nfor 30 minutes"));
        itemData.put(592, new ItemData(592, "Elec Resist Potion I", "Increases electric resistance\nfor 30 minutes"));
        itemData.put(593, new ItemData(593, "Elec Resist Potion II", "Increases electric resistance\nfor 30 minutes"));

        itemData.put(598, new ItemData(598, "Earth Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(599, new ItemData(599, "Earth Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(600, new ItemData(600, "Elec Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(601, new ItemData(601, "Elec Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(602, new ItemData(602, "Fire Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(603, new ItemData(603, "Fire Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(604, new ItemData(604, "Ice Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(605, new ItemData(605, "Ice Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));

        itemData.put(610, new ItemData(610, "Berserk Potion I", "Sacrifices defense to\nincrease strength for 30 minutes"));
        itemData.put(611, new ItemData(611, "Berserk Potion II", "Sacrifices defense to\nincrease strength for 30 minutes"));

        itemData.put(565, new ItemData(565, "Strong Linen Bandage", ""));
        itemData.put(566, new ItemData(566, "+Damage Potion", "Permanently increases damage after drinking"));
        itemData.put(567, new ItemData(567, "+Defense Potion", "Permanently increases defense after drinking"));
        itemData.put(568, new ItemData(568, "+Armor Potion", "Permanently increases armor after drinking"));
        // Ids 555 and 565 both carry the name "Strong Linen Bandage". They are separate keys, so
        // both entries stay, and a lookup by name could not tell them apart.
        itemData.put(555, new ItemData(555, "Strong Linen Bandage", ""));
        itemData.put(367, new ItemData(367, "Linen Bandage", ""));
        itemData.put(368, new ItemData(368, "Linen Head Wrap", ""));
        itemData.put(369, new ItemData(369, "Linen Waistbag", ""));
        // This overwrites the earlier "Wizard hat" entry under 370. Only this capitalisation
        // survives in the map.
        itemData.put(370, new ItemData(370, "Wizard Hat", ""));
        itemData.put(371, new ItemData(371, "Sail", ""));
        itemData.put(372, new ItemData(372, "Ghostsilk Hat", ""));
        itemData.put(373, new ItemData(373, "Ghostsilk Cloak", ""));
        itemData.put(374, new ItemData(374, "Ghostsilk Bandage", ""));

        itemData.put(376, new ItemData(376, "Ghostsilk Robes", ""));
        itemData.put(377, new ItemData(377, "GHOSTMASK", ""));
        itemData.put(378, new ItemData(378, "SPECTERSILKHAT", ""));
        itemData.put(379, new ItemData(379, "SPECTERSILKCLOAK", ""));
        itemData.put(380, new ItemData(380, "Spectersilk Bandage", ""));

        itemData.put(382, new ItemData(382, "Spectersilk Robes", ""));
        itemData.put(383, new ItemData(383, "Leather backpack",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(384, new ItemData(384, "Leather waistbag",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(385, new ItemData(385, "LEATHERTUNIC", ""));
        itemData.put(386, new ItemData(386, "DRAGONLEATHERBACKPACK",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(387, new ItemData(387, "DRAGONLEATHERWAISTBAG",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));

        itemData.put(388, new ItemData(388, "DRAGONLEATHERTUNIC", ""));
        itemData.put(389, new ItemData(389, "WATERSKIN", ""));
        itemData.put(390, new ItemData(390, "MURLOCKTRIDENT", ""));
        itemData.put(391, new ItemData(391, "ORCMACE", ""));
        itemData.put(392, new ItemData(392, "Ice staff", ""));
        itemData.put(393, new ItemData(393, "Thunder Staff", ""));
        itemData.put(394, new ItemData(394, "BOLAS", ""));

        itemData.put(461, new ItemData(461, "Guardian Helm", "Armament of an ancient warrior."));
        itemData.put(462, new ItemData(462, "Guardian Cape", "Armament of an ancient warrior."));
        itemData.put(463, new ItemData(463, "Guardian Sword", "Armament of an ancient warrior."));
        itemData.put(464, new ItemData(464, "Guardian Shield", "Armament of an ancient warrior."));


        itemData.put(8280160, new ItemData(8280160, "[R] Vial", "[Blueprint]"));
        itemData.put(8280161, new ItemData(8280161, "[R] Hydration Potion", "[Blueprint]"));
        itemData.put(8280162, new ItemData(8280162, "[R] Sated Potion", "[Blueprint]"));
        itemData.put(8280163, new ItemData(8280163, "[R] Vampire Potion", "[Blueprint]"));
        itemData.put(8280164, new ItemData(8280164, "[R] Drainlife Potion", "[Blueprint]"));

        itemData.put(8280001, new ItemData(8280001, "[R] Zinc Ingot", "[Blueprint]"));
        itemData.put(8280002, new ItemData(8280002, "[R] Tin Ingot", "[Blueprint]"));
        itemData.put(8280003, new ItemData(8280003, "[R] Copper Ingot", "[Blueprint]"));
        itemData.put(8280004, new ItemData(8280004, "[R] Brass Ingot", "[Blueprint]"));
        itemData.put(8280005, new ItemData(8280005, "[R] Bronze Ingot", "[Blueprint]"));
        itemData.put(8280006, new ItemData(8280006, "[R] Wrought Iron Ingot", "[Blueprint]"));
        itemData.put(8280007, new ItemData(8280007, "[R] 12 Karat Silver Ingot", "[Blueprint]"));
        itemData.put(8280008, new ItemData(8280008, "[R] Steel Ingot", "[Blueprint]"));
        itemData.put(8280009, new ItemData(8280009, "[R] Brittle Mithril Ingot", "[Blueprint]"));
        itemData.put(8280010, new ItemData(8280010, "[R] Puresilver Ingot", "[Blueprint]"));
        itemData.put(8280011, new ItemData(8280011, "[R] 12 Karat Gold Ingot", "[Blueprint]"));
        itemData.put(8280012, new ItemData(8280012, "[R] 23 Karat Gold Ingot", "[Blueprint]"));
        itemData.put(8280013, new ItemData(8280013, "[R] Orichalcum Ingot", "[Blueprint]"));
        itemData.put(8280014, new ItemData(8280014, "[R] Mithril Ingot", "[Blueprint]"));
        itemData.put(8280015, new ItemData(8280015, "[R] Puregold Ingot", "[Blueprint]"));
        itemData.put(8280016, new ItemData(8280016, "[R] Perfect Orichalcum Ingot", "[Blueprint]"));

        itemData.put(8280023, new ItemData(8280023, "[R] Puregold Crucible", "[Blueprint]"));

    }


    /**
     * Shortcut for creating an item from an id alone. It takes the ID generator from the global
     * game data and passes both on to the two-argument form, so callers need not hold a generator.
     */
    public static Item newItem(int itemId) {
        // The generator is fetched again on every call rather than kept. A generator replaced in
        // the global data is therefore picked up by the next call.
        GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
        return newItem(itemId, idgen);
    }

}
