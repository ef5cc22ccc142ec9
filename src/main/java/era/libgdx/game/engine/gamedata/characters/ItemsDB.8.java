package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

/**
 * Static lookup from a numeric item id to a newly built Item.
 */
public class ItemsDB {

	/**
	 * Builds a new item for a numeric item id, passing idgen to every builder. It returns null for
	 * ids without a case, and sets the item rating before returning.
	 */
	public static Item newItem(int itemId, GlobalGameIDGen idgen) {
		Item reg = null;
		// Shared random source for cases 624, 626, 627 and 667-669.
		Random r = GameSettings.getNpcRand();
		// Base potion duration. The timed buffs mostly use POT_TIME * 6 = 1800, while 641 and 642
		// use it unscaled.
		final int POT_TIME = 300;
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		GamePlayer p = gref == null ? null : gref.getPlayer();
		// Level used to scale the upgrade gems in cases 630-633 and 646-649. It falls back to 22
		// when there is no global data or no player, so those cases still build without a player.
		float ptier = p != null ? p.getUnitLevel() : 22;
		switch (itemId) {
		case 1:
			reg = log(idgen);
			break;
		case 2:
			reg = bronzeHelm(idgen);
			break;
		case 3:
			reg = bronzeChain(idgen);
			break;
		case 4:
			reg = bronzePlate(idgen);
			break;
		case 5:
			reg = bronzeShield(idgen);
			break;
		case 10:
			reg = bronzeSword(idgen);
			break;
		case 11:
			reg = bronzewarhammer(idgen);
			break;
		case 12:
			reg = bronzearrows(idgen);
			break;
		case 13:
			reg = bronzePicaxe(idgen);
			break;
		case 17:
			reg = bronzespear(idgen);
			break;

		case 22:
			reg = bronzearrowhead(idgen);
			break;
		case 24:
			reg = bronzePot(idgen);
			break;
		case 26:
			reg = bronzekey(idgen);
			break;
		case 28:
			reg = bronzewall(idgen);
			break;
		case 29:
			reg = bronzekeyring(idgen);
			break;
		case 30:
			reg = bronzechest(idgen);
			break;
		case 31:
			reg = bronzeingot(idgen);
			break;
		case 32:
			reg = wroughtironhelm(idgen);
			break;

		case 34:
			reg = wroughtironplate(idgen);
			break;
		case 35:
			reg = wroughtironshield(idgen);
			break;
		case 40:
			reg = wroughtironsword(idgen);
			break;
		case 41:
			reg = wroughtironwarhammer(idgen);
			break;
		case 42:
			reg = wroughtironarrows(idgen);
			break;
		case 43:
			reg = ironPicaxe(idgen);
			break;
		case 44:
			reg = wroughtironhatchet(idgen);
			break;

		case 45:
			reg = wroughtironshovel(idgen);
			break;
		case 46:
			reg = wroughtironhammer(idgen);
			break;

		case 47:
			reg = wroughtironspear(idgen);
			break;
		case 48:
			reg = wroughtironpicaxehead(idgen);
			break;
		case 49:
			reg = wroughtironhatchethead(idgen);
			break;
		case 51:
			reg = wroughtironhammerhead(idgen);
			break;
		case 52:
			reg = wroughtironarrowhead(idgen);
			break;
		case 53:
			reg = wroughtironspearhead(idgen);
			break;
		case 54:
			reg = ironPot(idgen);
			break;
		case 55:
			reg = wroughtironstaff(idgen);
			break;
		case 61:
			reg = wroughtironingot(idgen);
			break;
		case 62:
			reg = steelhelm(idgen);
			break;
		case 64:
			reg = steelplate(idgen);
			break;
		case 65:
			reg = steelshield(idgen);
			break;
		case 70:
			reg = steelsword(idgen);
			break;
		case 71:
			reg = steelwarhammer(idgen);
			break;
		case 72:
			reg = steelarrows(idgen);
			break;
		case 73:
			reg = steelPicaxe(idgen);
			break;
		case 74:
			reg = steelhatchet(idgen);
			break;
		case 75:
			reg = steelshovel(idgen);
			break;

		case 76:
			reg = steelhammer(idgen);
			break;

		case 77:
			reg = steelspear(idgen);
			break;
		case 82:
			reg = steelarrowhead(idgen);
			break;
		case 83:
			reg = steelspearhead(idgen);
			break;
		case 84:
			reg = steelPot(idgen);
			break;
		case 85:
			reg = steelstaff(idgen);
			break;

		case 87:
			reg = steellantern(idgen);
			break;
		case 90:
			reg = steelchest(idgen);
			break;
		case 91:
			reg = steelingot(idgen);
			break;
		case 92:
			reg = mithrilhelm(idgen);
			break;
		case 93:
			reg = mithrilchain(idgen);
			break;
		case 94:
			reg = mithrilplate(idgen);
			break;
		case 95:
			reg = mithrilshield(idgen);
			break;
		case 100:
			reg = mithrilsword(idgen);
			break;
		case 101:
			reg = mithrilwarhammer(idgen);
			break;
		case 102:
			reg = mithrilarrows(idgen);
			break;
		case 103:
			reg = mithrilPicaxe(idgen);
			break;
		case 104:
			reg = mithrilhatchet(idgen);
			break;
		case 105:
			reg = mithrilshovel(idgen);
			break;

		case 106:
			reg = mithrilhammer(idgen);
			break;

		case 107:
			reg = mithrilspear(idgen);
			break;

		case 112:
			reg = mithrilarrowhead(idgen);
			break;
		case 113:
			reg = mithrilspearhead(idgen);
			break;
		case 115:
			reg = mithrilstaff(idgen);
			break;
		case 121:
			reg = mithrilingot(idgen);
			break;
		case 122:
			reg = orichalcumhelm(idgen);
			break;
		case 123:
			reg = orichalcumchain(idgen);
			break;
		case 124:
			reg = orichalcumplate(idgen);
			break;
		case 125:
			reg = orichalcumshield(idgen);
			break;
		case 130:
			reg = orichalcumsword(idgen);
			break;
		case 131:
			reg = orichalcumwarhammer(idgen);
			break;
		case 132:
			reg = orichalcumarrows(idgen);
			break;
		case 133:
			reg = orichalcumpicaxe(idgen);
			break;
		case 134:
			reg = orichalcumhatchet(idgen);
			break;
		case 135:
			reg = orichalcumshovel(idgen);
			break;

		case 136:
			reg = orichalcumhammer(idgen);
			break;

		case 137:
			reg = orichalcumspear(idgen);
			break;

		case 138:
			reg = orichalcumpicaxehead(idgen);
			break;
		case 139:
			reg = orichalcumhatchethead(idgen);
			break;
		case 140:
			reg = orichalcumshovelhead(idgen);
			break;
		case 141:
			reg = orichalcumhammerhead(idgen);
			break;
		case 142:
			reg = orichalcumarrowhead(idgen);
			break;
		case 143:
			reg = orichalcumspearhead(idgen);
			break;

		case 144:
			reg = orichalcumpot(idgen);
			break;
		case 145:
			reg = orichalcumstaff(idgen);
			break;
		case 146:
			reg = orichalcumkey(idgen);
			break;
		case 147:
			reg = orichalcumlantern(idgen);
			break;
		case 148:
			reg = orichalcumwall(idgen);
			break;
		case 149:
			reg = orichalcumkeyring(idgen);
			break;
		case 150:
			reg = orichalcumchest(idgen);
			break;
		case 151:
			reg = orichalcumingot(idgen);
			break;
		case 152:
			reg = perfectorichalcumhelm(idgen);
			break;
		case 153:
			reg = perfectorichalcumchain(idgen);
			break;
		case 154:
			reg = perfectorichalcumplate(idgen);
			break;
		case 155:
			reg = perfectorichalcumshield(idgen);
			break;
		case 160:
			reg = perfectorichalcumsword(idgen);
			break;
		case 161:
			reg = perfectorichalcumwarhammer(idgen);
			break;
		case 162:
			reg = perfectorichalcumarrows(idgen);
			break;
		case 163:
			reg = perfectorichalcumpicaxe(idgen);
			break;
		case 164:
			reg = perfectorichalcumhatchet(idgen);
			break;
		case 165:
			reg = perfectorichalcumshovel(idgen);
			break;

		case 166:
			reg = perfectorichalcumhammer(idgen);
			break;

		case 167:
			reg = perfectorichalcumspear(idgen);
			break;

		case 168:
			reg = perfectorichalcumpicaxehead(idgen);
			break;
		case 169:
			reg = perfectorichalcumhatchethead(idgen);
			break;
		case 170:
			reg = perfectorichalcumshovelhead(idgen);
			break;
		case 171:
			reg = perfectorichalcumhammerhead(idgen);
			break;
		case 172:
			reg = perfectorichalcumarrowhead(idgen);
			break;
		case 173:
			reg = perfectorichalcumspearhead(idgen);
			break;

		case 175:
			reg = perfectorichalcumstaff(idgen);
			break;

		case 180:
			reg = perfectorichalcumchest(idgen);
			break;
		case 181:
			reg = perfectorichalcumingot(idgen);
			break;
		case 182:
			reg = alloyhelm(idgen);
			break;
		case 183:
			reg = alloychain(idgen);
			break;
		case 184:
			reg = alloyplate(idgen);
			break;
		case 185:
			reg = alloyshield(idgen);
			break;
		case 190:
			reg = alloysword(idgen);
			break;
		case 191:
			reg = alloywarhammer(idgen);
			break;
		case 192:
			reg = alloyarrows(idgen);
			break;
		case 193:
			reg = alloypicaxe(idgen);
			break;
		case 194:
			reg = alloyhatchet(idgen);
			break;
		case 195:
			reg = alloyshovel(idgen);
			break;

		case 196:
			reg = alloyhammer(idgen);
			break;

		case 197:
			reg = alloyspear(idgen);
			break;

		case 198:
			reg = alloypicaxehead(idgen);
			break;
		case 199:
			reg = alloyhatchethead(idgen);
			break;
		case 200:
			reg = alloyshovelhead(idgen);
			break;
		case 201:
			reg = alloyhammerhead(idgen);
			break;
		case 202:
			reg = alloyarrowhead(idgen);
			break;
		case 203:
			reg = alloyspearhead(idgen);
			break;

		case 204:
			reg = alloypot(idgen);
			break;
		case 205:
			reg = alloystaff(idgen);
			break;
		case 206:
			reg = alloykey(idgen);
			break;
		case 207:
			reg = alloylantern(idgen);
			break;
		case 208:
			reg = alloywall(idgen);
			break;
		case 209:
			reg = alloykeyring(idgen);
			break;
		case 210:
			reg = alloychest(idgen);
			break;
		case 211:
			reg = alloyingot(idgen);
			break;

		case 212:
			reg = ignusitehelm(idgen);
			break;
		case 213:
			reg = ignusitechain(idgen);
			break;
		case 214:
			reg = ignusiteplate(idgen);
			break;
		case 215:
			reg = ignusiteshield(idgen);
			break;
		case 220:
			reg = ignusitesword(idgen);
			break;
		case 221:
			reg = ignusitewarhammer(idgen);
			break;
		case 222:
			reg = ignusitearrows(idgen);
			break;
		case 223:
			reg = ignusitespear(idgen);
			break;
		case 224:
			reg = ignusitearrowhead(idgen);
			break;
		case 225:
			reg = ignusitespearhead(idgen);
			break;
		case 226:
			reg = ignusitestaff(idgen);
			break;
		case 227:
			reg = ignusiteingot(idgen);
			break;

		case 228:
			reg = glaicitehelm(idgen);
			break;
		case 229:
			reg = glaicitechain(idgen);
			break;
		case 230:
			reg = glaiciteplate(idgen);
			break;
		case 231:
			reg = glaiciteshield(idgen);
			break;
		case 236:
			reg = glaicitesword(idgen);
			break;
		case 237:
			reg = glaicitewarhammer(idgen);
			break;
		case 238:
			reg = glaicitearrows(idgen);
			break;
		case 239:
			reg = glaicitespear(idgen);
			break;
		case 240:
			reg = glaicitearrowhead(idgen);
			break;
		case 241:
			reg = glaicitespearhead(idgen);
			break;
		case 242:
			reg = glaicitestaff(idgen);
			break;
		case 243:
			reg = glaiciteingot(idgen);
			break;

		case 244:
			reg = fulmenitehelm(idgen);
			break;
		case 245:
			reg = fulmenitechain(idgen);
			break;
		case 246:
			reg = fulmeniteplate(idgen);
			break;
		case 247:
			reg = fulmeniteshield(idgen);
			break;
		case 252:
			reg = fulmenitesword(idgen);
			break;
		case 253:
			reg = fulmenitewarhammer(idgen);
			break;
		case 254:
			reg = fulmenitearrows(idgen);
			break;
		case 255:
			reg = fulmenitespear(idgen);
			break;
		case 256:
			reg = fulmenitearrowhead(idgen);
			break;
		case 257:
			reg = fulmenitespearhead(idgen);
			break;
		case 258:
			reg = fulmenitestaff(idgen);
			break;
		case 259:
			reg = fulmeniteingot(idgen);
			break;

		case 260:
			reg = zincingot(idgen);
			break;
		case 261:
			reg = tiningot(idgen);
			break;
		case 262:
			reg = tinpot(idgen);
			break;
		case 263:
			reg = copperingot(idgen);
			break;
		case 264:
			reg = copperpot(idgen);
			break;

		case 265:
			reg = brassingot(idgen);
			break;

		case 266:
			reg = brassflute(idgen);
			break;

		case 267:
			reg = silver12kingot(idgen);
			break;
		case 268:
			reg = silverflute(idgen);
			break;
		case 269:
			reg = silver12knecklace(idgen);
			break;
		case 270:
			reg = puresilvernecklace(idgen);
			break;
		case 271:
			reg = brittlemithrilingot(idgen);
			break;
		case 272:
			reg = puresilveringot(idgen);
			break;

		case 273:
			reg = puresilverflute(idgen);
			break;

		case 274:
			reg = gold12kingot(idgen);
			break;
		case 275:
			reg = gold23kingot(idgen);
			break;
		case 276:
			reg = gold12knecklace(idgen);
			break;
		case 277:
			reg = gold23knecklace(idgen);
			break;
		case 278:
			reg = puregoldnecklace(idgen);
			break;
		case 279:
			reg = puregoldingot(idgen);
			break;
		case 280:
			reg = puregoldcrucible(idgen);
			break;
		case 281:
			reg = philosophersstone(idgen);
			break;
		case 282:
			reg = charcoal(idgen);
			break;
		case 283:
			reg = coke(idgen);
			break;
		case 284:
			reg = oaklog(idgen);
			break;
		case 285:
			reg = maplelog(idgen);
			break;
		case 286:
			reg = yewlog(idgen);
			break;
		case 287:
			reg = plank(idgen);
			break;
		case 289:
			reg = woodenboomerang(idgen);
			break;
		case 290:
			reg = woodenchest(idgen);
			break;

		case 291:
			reg = woodenwall(idgen);
			break;
		case 292:
			reg = woodenstaff(idgen);
			break;

		case 293:
			reg = woodenshield(idgen);
			break;
		case 294:
			reg = barktunic(idgen);
			break;
		case 295:
			reg = oakplank(idgen);
			break;
		case 296:
			reg = oakbow(idgen);
			break;
		case 297:
			reg = oakboomerang(idgen);
			break;
		case 298:
			reg = oakchest(idgen);
			break;
		case 299:
			reg = oakwall(idgen);
			break;
		case 300:
			reg = oakstaff(idgen);
			break;
		case 301:
			reg = oakshield(idgen);
			break;
		case 302:
			reg = mapleplank(idgen);
			break;
		case 303:
			reg = maplebow(idgen);
			break;
		case 304:
			reg = mapleboomerang(idgen);
			break;
		case 305:
			reg = maplechest(idgen);
			break;
		case 306:
			reg = maplewall(idgen);
			break;
		case 307:
			reg = maplestaff(idgen);
			break;
		case 308:
			reg = mapleshield(idgen);
			break;
		case 309:
			reg = yewbow(idgen);
			break;

		case 310:
			reg = yewboomerang(idgen);
			break;
		case 311:
			reg = yewchest(idgen);
			break;
		case 312:
			reg = yewwall(idgen);
			break;
		case 313:
			reg = yewstaff(idgen);
			break;
		case 314:
			reg = yewplank(idgen);
			break;
		case 315:
			reg = yewshield(idgen);
			break;
		case 316:
			reg = headlessarrow(idgen);
			break;
		case 317:
			reg = arrowshaft(idgen);
			break;
		case 318:
			reg = boat(idgen);
			break;
		case 319:
			reg = spinningwheel(idgen);
			break;
		case 320:
			reg = obsidian(idgen);
			break;
		case 321:
			reg = zinc_ore(idgen);
			break;
		case 322:
			reg = mortar(idgen);
			break;
		case 323:
			reg = stonearrowhead(idgen);
			break;

		case 325:
			reg = stonechest(idgen);
			break;
		case 326:
			reg = anvilandforge(idgen);
			break;
		case 327:
			reg = cokeoven(idgen);
			break;
		case 328:
			reg = stonefurnace(idgen);
			break;

		case 329:
			reg = stonespearhead(idgen);
			break;

		case 330:
			reg = obsidianarrowhead(idgen);
			break;

		case 331:
			reg = obsidiankife(idgen);
			break;
		case 332:
			reg = fur(idgen);
			break;
		case 333:
			reg = wool(idgen);
			break;
		case 334:
			reg = animalhide(idgen);
			break;

		case 335:
			reg = dragonhide(idgen);
			break;
		case 336:
			reg = fibrousplant(idgen);
			break;
		case 337:
			// The leading zero in 06 makes it an octal literal. It equals 6 here, but writing 08
			// or 09 in this style would not compile.
			reg = simpleItem(idgen, 337, 11, 06, 38, 23, 24, 24, .2f, 2000f, 55, -1);
			break;
		// Same build as 337, apart from the shiny icon.
		case 338:
			reg = simpleItem(idgen, 338, 11, 06, 38, 23, 24, 24, .2f, 2000f, 55, -1);
			reg.setUseShinyIcon(true);
			break;
		case 339:
			reg = bones(idgen);
			break;

		case 341:
			reg = feather(idgen);
			break;
		case 342:
			reg = fishscales(idgen);
			break;
		case 343:
			reg = dragonscales(idgen);
			break;
		case 344:
			reg = rawthreadfin(idgen);
			break;
		case 345:
			reg = cookedthreadfin(idgen);
			break;
		case 346:
			reg = rawtang(idgen);
			break;
		case 347:
			reg = cookedtang(idgen);
			break;
		case 348:
			reg = rawgrouper(idgen);
			break;
		case 349:
			reg = cookedgrouper(idgen);
			break;
		case 350:
			reg = rawrabbit(idgen);
			break;
		case 351:
			reg = cookedrabbit(idgen);
			break;
		case 352:
			reg = rawchicken(idgen);
			break;
		case 353:
			reg = cookedchicken(idgen);
			break;
		case 354:
			reg = furyarn(idgen);
			break;
		case 355:
			reg = woolyarn(idgen);
			break;
		case 356:
			reg = silkyarn(idgen);
			break;
		case 357:
			reg = linenyarn(idgen);
			break;
		case 358:
			reg = bowstring(idgen);
			break;
		case 359:
			reg = rope(idgen);
			break;
		case 360:
			reg = boneknife(idgen);
			break;
		case 361:
			reg = furhood(idgen);
			break;
		case 362:
			reg = furgloves(idgen);
			break;
		case 363:
			reg = furcloak(idgen);
			break;
		case 364:
			reg = woolhood(idgen);
			break;
		case 365:
			reg = woolgloves(idgen);
			break;
		case 366:
			reg = woolcloak(idgen);
			break;
		case 367:
			reg = linenbandage(idgen);
			break;
		case 368:
			reg = linenheadwrap(idgen);
			break;
		case 369:
			reg = linenwaistbag(idgen);
			break;
		case 370:
			reg = wizardhat(idgen);
			break;

		case 371:
			reg = sail(idgen);
			break;

		case 372:
			reg = ghostsilkhat(idgen);
			break;

		case 373:
			reg = ghostsilkcloak(idgen);
			break;

		case 374:
			reg = statBufItem(idgen, itemId, 8, 9, 1, 14800f, 3000f, 0);
			break;

		case 375:
			reg = ghostsilkwaistbag(idgen);
			break;

		case 376:
			reg = ghostsilkrobes(idgen);
			break;

		case 377:
			reg = ghostmask(idgen);
			break;
		case 378:
			reg = spectersilkhat(idgen);
			break;
		case 379:
			reg = spectersilkcloak(idgen);
			break;
		// Same build as 374, with larger values and a shiny icon.
		case 380:
			reg = statBufItem(idgen, itemId, 8, 9, 1, 44800f, 7000f, 0);
			reg.setUseShinyIcon(true);
			break;

		case 381:
			reg = spectersilkwaistbag(idgen);
			break;

		case 382:
			reg = spectersilkrobes(idgen);
			break;

		case 383:
			reg = leatherbackpack(idgen);
			break;
		case 384:
			reg = leatherwaistbag(idgen);
			break;
		case 385:
			reg = leathertunic(idgen);
			break;
		case 386:
			reg = dragonleatherbackpack(idgen);
			break;
		case 387:
			reg = dragonleatherwaistbag(idgen);
			break;
		case 388:
			reg = dragonleathertunic(idgen);
			break;

		case 389:
			reg = waterskin(idgen);
			break;
		case 390:
			reg = murlocktrident(idgen);
			break;
		case 391:
			reg = orcmace(idgen);
			break;

		case 392:
			reg = icestaff(idgen);
			break;
		case 393:
			reg = lightningstaff(idgen);
			break;
		case 394:
			reg = bolas(idgen);
			break;
		case 395:
			reg = rawCod(idgen);
			break;
		case 396:
			reg = cookedCod(idgen);
			break;
		case 397:
			reg = bandage(idgen);
			break;
		case 398:
			reg = redMushrooms(idgen);
			break;
		case 399:
			reg = blueMushrooms(idgen);
			break;
		case 400:
			reg = glowMushrooms(idgen);
			break;
		case 401:
			reg = prunella(idgen);
			break;
		case 402:
			reg = clayPot(idgen);
			break;
		case 403:
			reg = rock(idgen);
			break;
		case 404:
			reg = copperOre(idgen);
			break;
		case 405:
			reg = tinOre(idgen);
			break;
		case 406:
			reg = ironOre(idgen);
			break;
		case 407:
			reg = mithrilOre(idgen);
			break;
		case 408:
			reg = coal(idgen);
			break;
		case 409:
			reg = limestone(idgen);
			break;
		case 410:
			reg = silver(idgen);
			break;
		case 411:
			reg = gold(idgen);
			break;
		case 412:
			reg = granite(idgen);
			break;
		case 413:
			reg = bomb(idgen);
			break;
		case 414:
			reg = stonePicaxe(idgen);
			break;
		case 415:
			reg = simpleItem(idgen, itemId, 6, 06, 34, 22, 24, 24, .1f, 200f, 22, 23);
			break;
		case 416:
			reg = stoneHatchet(idgen);
			break;
		case 417:
			reg = bronzeHatchet(idgen);
			break;
		case 418:
			reg = ironHatchet(idgen);
			break;
		case 419:
			reg = steelHatchet(idgen);
			break;
		case 420:
			reg = mithrilHatchet(idgen);
			break;
		case 421:
			reg = stoneHammer(idgen);
			break;
		case 422:
			reg = bronzeHammer(idgen);
			break;
		case 423:
			reg = ironHammer(idgen);
			break;
		case 424:
			reg = steelHammer(idgen);
			break;
		case 425:
			reg = mithrilHammer(idgen);
			break;
		case 426:
			reg = stoneShovel(idgen);
			break;
		case 427:
			reg = bronzeShovel(idgen);
			break;
		case 428:
			reg = ironShovel(idgen);
			break;
		case 429:
			reg = steelShovel(idgen);
			break;
		case 430:
			reg = mithrilShovel(idgen);
			break;
		case 431:
			reg = gaelPlatemail(idgen);
			break;

		case 432:
			reg = tribeSpear(idgen);
			break;

		case 433:
			reg = banditHood(idgen);
			break;

		case 434:
			reg = woodenBow(idgen);
			break;

		case 435:
			reg = stoneArrow(idgen);
			break;

		case 436:
			reg = stoneWall(idgen);
			break;

		case 437:
			reg = battleAxeAi(idgen);
			break;

		case 438:
			reg = tinderbox(idgen);
			break;

		case 440:
			reg = stoneKnife(idgen);
			break;

		case 441:
			reg = fireStaff(idgen);
			break;

		case 442:
			reg = bronzeLantern(idgen);
			break;
		case 443:
			reg = ironLantern(idgen);
			break;
		case 444:
			reg = steelLantern(idgen);
			break;
		case 445:
			reg = flint(idgen);
			break;
		case 446:
			reg = rArrowShaft(idgen);
			break;
		case 447:
			reg = rStoneArrowHead(idgen);
			break;
		case 448:
			reg = rWoodenBow(idgen);
			break;
		case 449:
			reg = rBarkTunic(idgen);
			break;
		case 450:
			reg = rWoodenStaff(idgen);
			break;
		case 451:
			reg = rStoneSpear(idgen);
			break;
		case 452:
			reg = grapple(idgen);
			break;
		case 453:
			reg = meteorStaff(idgen);
			break;
		case 454:
			reg = herb1(idgen);
			break;
		case 455:
			reg = slag(idgen);
			break;
		case 456:
			reg = quicklime(idgen);
			break;
		case 457:
			reg = magnesiteIngot(idgen);
			break;
		case 458:
			reg = carbon100(idgen);
			break;
		case 459:
			reg = earthStaff(idgen);
			break;
		case 461:
			reg = dungeonGuardianHelm(idgen);
			break;
		case 462:
			reg = dungeonGuardianCape(idgen);
			break;
		case 463:
			reg = dungeonGuardianSword(idgen);
			break;
		case 464:
			reg = dungeonGuardianShield(idgen);
			break;
		case 465:
			reg = silverCoins(idgen);
			break;
		case 466:
			reg = bronzeCoins(idgen);
			break;
		case 467:
			reg = goldCoins(idgen);
			break;
		case 468:
			reg = stoneBowl(idgen);
			break;
		case 469:
			reg = bark(idgen);
			break;
		case 470:
			reg = stoneFloor(idgen);
			break;
		case 471:
			reg = tome1(idgen);
			break;
		case 472:
			reg = tome2(idgen);
			break;
		case 473:
			reg = tome3(idgen);
			break;
		case 474:
			reg = tome4(idgen);
			break;
		case 475:
			reg = cactusSpine(idgen);
			break;
		case 476:
			reg = needle(idgen);
			break;
		case 478:
			reg = purplehelm(idgen);
			break;
		case 479:
			reg = skeletonhelm(idgen);
			break;
		case 480:
			reg = wizardHat2(idgen);
			break;
		case 481:
			reg = magehood(idgen);
			break;
		case 482:
			reg = orichalcumtierrobe(idgen);
			break;
		case 483:
			reg = steeltierrobe(idgen);
			break;
		case 484:
			reg = mithriltierrobe(idgen);
			break;
		case 485:
			reg = irontierrobe(idgen);
			break;
		case 486:
			reg = bronzetierrobe(idgen);
			break;
		case 487:
			reg = stonetierrobe(idgen);
			break;
		case 488:
			reg = woodtierrobe(idgen);
			break;
		case 489:
			reg = purplestaff(idgen);
			break;
		case 490:
			reg = iceTrident(idgen);
			break;
		case 491:
			reg = perfectorichalcumtiercape(idgen);
			break;
		case 492:
			reg = orichalcumtiercape(idgen);
			break;
		case 493:
			reg = steeltiercape(idgen);
			break;
		case 494:
			reg = mithriltiercape(idgen);
			break;
		case 495:
			reg = irontiercape(idgen);
			break;
		case 496:
			reg = bronzetiercape(idgen);
			break;
		case 497:
			reg = stonetiercape(idgen);
			break;
		case 498:
			reg = woodtiercape(idgen);
			break;
		case 499:
			reg = perfectorichalcumtierrobe(idgen);
			break;
		case 500:
			reg = mace(idgen);
			break;
		case 501:
			reg = scythe(idgen);
			break;
		case 502:
			reg = appleFruit(idgen);
			break;
		case 503:
			reg = berry1(idgen);
			break;
		case 504:
			reg = miniMap(idgen);
			break;
		case 505:
			reg = animalFat(idgen);
			break;
		case 506:
			reg = torch(idgen);
			break;
		case 507:
			reg = leather(idgen);
			break;
		case 508:
			reg = recipeTeachScroll(idgen);
			break;
		case 509:
			reg = treasureMap(idgen);
			break;
		case 510:
			reg = mapPiece1(idgen);
			break;
		case 511:
			reg = mapPiece2(idgen);
			break;
		case 512:
			reg = mapPiece3(idgen);
			break;
		case 513:
			reg = tanningRack(idgen);
			break;
		case 514:
			reg = tomahawk(idgen);
			break;
		case 515:
			reg = bronzeTomahawkHead(idgen);
			break;
		case 516:
			reg = ironTomahawkHead(idgen);
			break;
		case 517:
			reg = steelTomahawkHead(idgen);
			break;
		case 518:
			reg = bronzetomahawk(idgen);
			break;
		case 519:
			reg = irontomahawk(idgen);
			break;
		case 520:
			reg = steeltomahawk(idgen);
			break;
		case 521:
			reg = barkCap(idgen);
			break;
		case 522:
			reg = woodWall(idgen);
			break;

		case 523:
			reg = fireStone(idgen);
			break;
		case 524:
			reg = elecStone(idgen);
			break;
		case 525:
			reg = earthStone(idgen);
			break;
		case 526:
			reg = iceStone(idgen);
			break;
		case 527:
			reg = elfHead(idgen);
			break;
		case 528:
			reg = spellBook(idgen);
			break;
		case 529:
			reg = skullArmor(idgen);
			break;
		case 530:
			reg = mushroomHat(idgen);
			break;
		case 531:
			reg = fedora(idgen);
			break;
		case 532:
			reg = strawHat(idgen);
			break;
		case 533:
			reg = shirt(idgen);
			break;
		case 534:
			reg = handNet(idgen);
			break;

		case 535:
			reg = archerSpellBook(idgen);
			break;

		case 536:
			reg = necroSpellBook(idgen);
			break;

		case 537:
			reg = treeSeed(idgen);
			break;
		case 538:
			reg = oakSeed(idgen);
			break;
		case 539:
			reg = mapleSeed(idgen);
			break;
		case 540:
			reg = yewSeed(idgen);
			break;

		case 541:
			reg = earthSpireStaff(idgen);
			break;

		case 542:
			reg = lightningStrikeStaff(idgen);
			break;

		case 543:
			reg = twisterStaff(idgen);
			break;

		case 544:
			reg = iceStrikeStaff(idgen);
			break;

		case 545:
			reg = goldFlute(idgen);
			break;

		case 546:
			reg = pureGoldFlute(idgen);
			break;

		case 547:
			reg = blackRobe(idgen);
			break;

		case 548:
			reg = blackHood(idgen);
			break;
		case 549:
			reg = blueRobe(idgen);
			break;
		case 550:
			reg = icebomb(idgen);
			break;
		case 551:
			reg = largefirebomb(idgen);
			break;
		case 552:
			reg = largeicebomb(idgen);
			break;
		case 553:
			reg = snakeGrapple(idgen);
			break;
		case 554:
			reg = riddleWizardItem1(idgen);
			break;
		case 555:
			reg = stronglinenbandage(idgen);
			break;

		case 556:
			reg = vial(idgen);
			break;

		case 557:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 6500f, 500f, 0f);
			break;

		case 558:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 19500f, 1500f, 0f);
			break;

		case 559:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 36500f, 1000f, 0f);
			break;

		case 560:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 84500f, 4900f, 0f);
			break;

		case 561:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 1000f, 100f, 0f);
			break;

		case 562:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 6000f, 400f, 0f);
			break;

		case 563:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 22500f, 2500f, 0f);
			break;

		case 564:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 84500f, 4500f, 0f);
			break;

		case 566:
			// 000 is octal zero. The style stat is picked through GameSettings.getNpcRand() at
			// this call, so items of this id can get different stats.
			reg = potion(idgen, itemId, 14, 3, GameWorldBattler.getRandomStyleStat(GameSettings.getNpcRand()), 000, 5, 0f, 0f);
			break;
		case 567:
			reg = potion(idgen, itemId, 13, 3, GameWorldBattler.getRandomStyleStat(GameSettings.getNpcRand()), 4, 5, 0f, 0f);
			break;

		case 568:
			reg = potion(idgen, itemId, 15, 3, GameWorldBattler.getArmorId(), 1, 0f, 0f);
			break;

		case 569:
			reg = languageBook(idgen, itemId, 1);
			break;

		case 570:
			reg = languageBook(idgen, itemId, 2);
			break;

		case 571:
			reg = bookPage(idgen, itemId, 17, 13);
			break;

		case 572:
			reg = bookPage(idgen, itemId, 17, 13);
			break;

		case 573:
			reg = bookPage(idgen, itemId, 17, 13);
			break;

		case 574:
			reg = bookPage(idgen, itemId, 18, 13);
			break;

		case 575:
			reg = bookPage(idgen, itemId, 18, 13);
			break;
		case 576:
			reg = bookPage(idgen, itemId, 18, 13);
			break;
		case 577:
			reg = simpleItem(idgen, itemId, 7, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 578:
			reg = simpleItem(idgen, itemId, 8, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 579:
			reg = simpleItem(idgen, itemId, 6, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 580:
			reg = simpleItem(idgen, itemId, 4, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 581:
			reg = simpleItem(idgen, itemId, 3, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 582:
			reg = simpleItem(idgen, itemId, 5, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;


		case 585:
			reg = unknownPotion(idgen);

			break;

		// 586-589, 616, 635, 638, 663 and 666 are made stackable after the build; the other
		// simpleItem cases keep whatever simpleItem sets.
		case 586:
			reg = simpleItem(idgen, itemId, 10, 17, 62, 48, 16, 16, .1f, 2000f, 55, 23);
			reg.setStackable(true);
			break;

		case 587:
			reg = simpleItem(idgen, itemId, 9, 17, 62, 48, 16, 16, .1f, 2000f, 60, 23);
			reg.setStackable(true);

			break;

		case 588:
			reg = simpleItem(idgen, itemId, 11, 17, 62, 48, 16, 16, .1f, 200f, 64, 23);
			reg.setStackable(true);

			break;

		case 589:
			reg = simpleItem(idgen, itemId, 12, 17, 62, 48, 16, 16, .1f, 200f, 70, 23);
			reg.setStackable(true);

			break;

		// Each pair differs only in strength. (itemId - 590 + 1) * 0.2 gives 0.2 for 590 and 0.4
		// for 591. The duration is POT_TIME * 6 = 1800. Both ids of a pair share one buf family,
		// and the following pairs repeat this pattern with their own base id.
		case 590:
		case 591:
			reg = potion(idgen, itemId, 13, 3, 3, 1, (itemId - 590 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(8);
			break;

		case 592:
		case 593:
			reg = potion(idgen, itemId, 14, 3, 4, 1, (itemId - 592 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(6);
			break;

		case 594:
		case 595:
			reg = potion(idgen, itemId, 15, 3, 5, 1, (itemId - 594 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(2);
			break;

		case 596:
		case 597:
			reg = potion(idgen, itemId, 16, 3, 6, 1, (itemId - 596 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(3);
			break;

		// Same stats 3 to 6 as 590-597, but with 5 in place of 1 and a separate buf family for
		// each pair. 598 gives 0.2 and 599 gives 0.4.
		case 598:
		case 599:
			reg = potion(idgen, itemId, 13, 3, 3, 5, (itemId - 598 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(7);
			break;

		case 600:
		case 601:
			reg = potion(idgen, itemId, 14, 3, 4, 5, (itemId - 600 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(5);
			break;

		case 602:
		case 603:
			reg = potion(idgen, itemId, 15, 3, 5, 5, (itemId - 602 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(1);
			break;

		case 604:
		case 605:
			reg = potion(idgen, itemId, 16, 3, 6, 5, (itemId - 604 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(4);
			break;

		// Both berserk potions share buf family 9. They differ in the positive value, .22 against
		// .35, and its time, 300 against 4000, while the -.37 part keeps 300 in both.
		case 610:
			reg = berserkPotion(idgen, itemId, 17, 4, .22f, 300f, -.37f, 300f);
			reg.setBufFamily(9);
			break;

		case 611:
			reg = berserkPotion(idgen, itemId, 17, 4, .35f, 4000f, -.37f, 300f);
			reg.setBufFamily(9);
			break;

		case 614:
			reg = simpleItem(idgen, itemId, 1, 17, 30, 22, 24, 24, .1f, 2000f, 43, 23);

			break;

		case 615:
			reg = simpleItem(idgen, itemId, 00, 17, 63, 48, 16, 16, 1f, 2000f, 43, 23);

			break;

		case 616:
			reg = simpleItem(idgen, itemId, 18, 9, 62, 48, 16, 16, .1f, 200f, 28, 23);
			reg.setStackable(true);
			break;

		case 617:
			reg = simpleItem(idgen, itemId, 2, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);

			break;
		case 618:
			reg = simpleItem(idgen, itemId, 12, 06, 16, 00, 32, 32, .2f, 2000f, 43, 23);
			break;
		case 619:
			reg = fireSword1(idgen);
			break;
		case 620:
			reg = iceSword1(idgen);
			break;

		case 621:
			reg = thrownItem(idgen, itemId, 35, 4, 4, 33, 25, 24, 24, 152, 550, 6, 150);
			break;

		case 622:
			reg = thrownItem(idgen, itemId, 35, 4, 4, 28, 22, 24, 24, 151, 413, 5, 150);
			break;

		// This reads the player level straight from the global ref. Unlike the gem cases further
		// down, it needs both a global ref and a player to exist; the fallback of 22 does not
		// apply. The same holds for 624 and 625.
		case 623:
			reg = upgradeGem(idgen, itemId, -1, -1, -1, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel());
			break;

		case 624:
			// r.nextInt(12) < 1 holds only when the draw is 0, so the last flag is true with a 1
			// in 12 chance.
			reg = metalStud(idgen, -1, -1, -1, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel(), (r.nextInt(12) < 1));
			break;

		case 625:
			reg = sharpeningStone(idgen, -1, -1, -1, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel());
			break;

		case 626:
			// The cold rate gets a random offset in (-0.1, 0], because nextFloat is in [0, 1).
			reg = genericEleShield(idgen, 626, 5);
			reg.setOtherStat(GameWorldBattler.getColdRateId(), -r.nextFloat() / 10f);
			break;
		case 627:
			// The cold rate offset here is positive, in [0, 1/12), which is just under 0.083.
			reg = genericEleShield(idgen, 627, 6);
			reg.setOtherStat(GameWorldBattler.getColdRateId(), r.nextFloat() / 12f);
			break;
		case 628:
			reg = genericEleShield(idgen, 628, 3);
			break;
		case 629:
			reg = genericEleShield(idgen, 629, 4);
			break;

		// Cases 646 and 647 raise ptier by 20 plus a fifth of itself, then fall through into 630
		// and 631. With the fallback level 22 this gives 22 + 20 + 4.4 = 46.4, which the (int)
		// cast cuts to 46. The built item carries id 630, not 646, because the literal is passed
		// rather than itemId.
		case 646:
			ptier += 20 + ptier * 0.2f;
		// Reached directly or by falling from 646. ptier is the player level, or 22 with no
		// player, unless 646 raised it first.
		case 630:
			reg = upgradeGem(idgen, 630, 3, -1, -1, (int) ptier);
			break;

		// Same raise as 646 before falling into 631. Level 50 gives 50 + 20 + 10 = 80.
		case 647:
			ptier += 20 + ptier * 0.2f;
		case 631:
			reg = upgradeGem(idgen, 631, 4, -1, -1, (int) ptier);
			break;

		// This assigns rather than adds, so ptier becomes 20 + ptier * 0.2. Level 22 gives 24.4,
		// cast to 24. It then falls through into 632, and the item gets id 632.
		case 648:
			ptier = 20 + ptier * 0.2f;

		case 632:
			reg = upgradeGem(idgen, 632, 5, -1, -1, (int) ptier);
			break;

		// Same assignment as 648 before falling into 633. Level 50 gives 20 + 10 = 30, and the
		// item gets id 633.
		case 649:
			ptier = 20 + ptier * 0.2f;

		case 633:
			reg = upgradeGem(idgen, 633, 6, -1, -1, (int) ptier);
			break;

		case 635:
			reg = simpleItem(idgen, itemId, 9, 17, 62, 48, 16, 16, .1f, 200f, 28, -1);
			reg.setStackable(true);
			break;

		case 636:
			reg = seaweed(idgen);
			break;

		case 637:
			reg = simpleItem(idgen, itemId, 18, 9, 62, 48, 16, 16, .1f, 200f, 28, -1);
			break;

		case 638:
			reg = simpleItem(idgen, itemId, 9, 17, 62, 48, 16, 16, .1f, 200f, 28, -1);
			reg.setStackable(true);
			break;

		case 639:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getHungerRateId(), .05f, 0f, POT_TIME * 6f);
			break;

		case 640:
			reg = potion(idgen, itemId, 11, 3, 17, .05f, 0f, POT_TIME * 6f);
			break;

		case 641:
			reg = potion(idgen, itemId, 18, 4, 24, .2f, 0f, POT_TIME);
			break;

		case 642:
			reg = potion(idgen, itemId, 18, 4, 25, .2f, 0f, POT_TIME);
			break;

		case 643:
			reg = flail(idgen);
			break;

		case 644:
			reg = simpleItem(idgen, itemId, 18, 17, 35, 24, 24, 24, .1f, 20000f, 24, -1);
			break;

		// Both the player ability id and the AI ability id are set to 30 on this weapon.
		case 645:
			reg = genericEleWeapon(idgen, 645, 17, 17, 30, 23, 1, 6, 8, 0);
			reg.setPlayerAbilityId(30);
			reg.setAiAbilityId(30);
			break;
		case 653:
			reg = genericEleWeapon(idgen, 653, 18, 18, 12, 30, 0, 4, 20, 1);
			break;
		case 654:
			reg = genericEleWeapon(idgen, 654, 18, 18, 12, 30, 0, 3, 20, 1);
			break;
		case 655:
			reg = simpleItem(idgen, itemId, 17, 18, 40, 21, 24, 24, .1f, 20f, 24, -1);
			break;
		case 656:
			reg = simpleItem(idgen, itemId, 9, 18, 62, 49, 16, 16, .1f, 20f, 24, 23);

			break;

		case 657:
			reg = genericEleWeapon(idgen, 657, 12, 11, 18, 26, 2, 4, 15, 2);

			break;

		case 658:
			reg = miningHelmet(idgen);
			break;

		case 659:
			reg = seasonedchicken(idgen);
			break;

		case 660:
			reg = fruitdish(idgen);
			break;
		case 661:
			reg = goldPot(idgen);
			break;
		case 662:
			reg = warpStone(idgen);
			break;
		case 663:
			reg = simpleItem(idgen, itemId, 6, 18, 63, 50, 16, 16, .1f, 200f, 64, -1);
			reg.setStackable(true);
			break;
		case 664:
			reg = ghostsilkbackpack(idgen);
			break;
		case 665:
			reg = spectersilkbackpack(idgen);
			break;

		case 666:
			reg = simpleItem(idgen, itemId, 10, 18, 62, 49, 16, 16, 5f, 1000f, 22, -1);
			reg.setStackable(true);
			reg.setEffectId(24);
			reg.setPlacementTileId(77);
			break;
		case 667:
			// nextInt(100) yields 0 to 99, so a coin pile from 667-669 can hold zero coins. The
			// amount is set on the result of the coin builder itself.
			reg = bronzeCoins(idgen).setCurrentAmount(r.nextInt(100));
			break;
		case 668:
			reg = silverCoins(idgen).setCurrentAmount(r.nextInt(100));
			break;
		case 669:
			reg = goldCoins(idgen).setCurrentAmount(r.nextInt(100));
			break;

		// Starts as a hydration potion with value 40. The same item then gains hunger 30, HP 600
		// and MP 300 through changeOtherStats.
		case 670:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getHydrationId(), 40.0f, 0f, 0f);

			reg.changeOtherStats(GameWorldBattler.getHungerId(), 30.0f);
			reg.changeOtherStats(GameWorldBattler.getHpId(), 600f);
			reg.changeOtherStats(GameWorldBattler.getMpId(), 300f);
			break;
		case 671:
			reg = rustySword(idgen);

			break;
		// Stone arrows built with an amount of 50.
		case 672:
			reg = stoneArrow(idgen);
			reg.setCurrentAmount(50);

			break;
		case 673:

			reg = Itemdb2.handCannon(idgen, itemId, 30, 12, 2, 5);
			break;
		case 676:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;
		case 677:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;
		case 678:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;
		case 679:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;

		case 680:
			reg = simpleItem(idgen, itemId, 16, 18, 41, 22, 24, 24, .4f, 2000f, 84, -1);
			break;
		// Reuses the bronze key build, then overwrites its id so the item reports 681. This has to
		// come after the build, and the crafting tier is set to 999.
		case 681:
			reg = bronzekey(idgen);
			reg.setItemId(681);
			reg.setCraftingTier(999);
			break;
		case 682:
			reg = skillTreeReset(idgen);
			break;
		case 683:
			reg = potion(idgen, itemId, 15, 3, 17, -.1f, 0f, POT_TIME * 6f);
			break;

		case 684:
			reg = ItemsDB.healTablet(idgen);
			break;

		case 685:
			reg = ItemsDB.flameSpellTablet(idgen);
			break;

		// The large ids start at 8280024 and have gaps, 8280040-8280046 and 8280048-8280085, which
		// fall to default and return null.
		case 8280024:
			reg = rheadlessarrow(idgen);
			break;
		case 8280025:
			reg = rstonearrow(idgen);
			break;
		case 8280026:
			reg = rWoodenBoomerang(idgen);
			break;
		case 8280027:
			reg = rStonePicaxe(idgen);
			break;
		case 8280028:
			reg = rStoneHatchet(idgen);
			break;
		case 8280029:
			reg = rStoneShovel(idgen);
			break;
		case 8280030:
			reg = rStoneHammer(idgen);
			break;
		case 8280031:
			reg = rStoneFurnace(idgen);
			break;

		case 8280032:
			reg = rStoneKnife(idgen);
			break;
		case 8280033:
			reg = rObsidianArrowHead(idgen);
			break;
		case 8280034:
			reg = rObsidianKnife(idgen);
			break;
		case 8280035:
			reg = rCokeOven(idgen);
			break;
		case 8280036:
			reg = rStoneChest(idgen);
			break;
		case 8280037:
			reg = rStoneWall(idgen);
			break;
		case 8280038:
			reg = rMortar(idgen);
			break;
		case 8280039:
			reg = rStoneBowl(idgen);
			break;
		case 8280047:
			reg = rWoodenShield(idgen);
			break;
		case 8280086:
			reg = rTanningRack(idgen);
			break;

		// Any id without a case leaves reg null, and newItem then returns null. This includes gaps
		// such as 33, 565 or 634.
		default:

		}
		// The rating is taken once here, after every case's extra setters, so it reflects the
		// finished item rather than the bare build. Null results skip it.
		if (reg != null) {
			reg.setItemRating(reg.calcItemRating());
		}

		return reg;
	}
}
