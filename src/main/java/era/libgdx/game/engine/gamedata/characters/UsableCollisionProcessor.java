/*
 * Handles a swung or thrown usable item (mover) touching another character (bumped). It first
 * drops lifted, other-layer, idle, same-team and held targets. It then applies the hit once per
 * target using the usable's collided hash, and pushes the target back once using the
 * recently-pushed-back id list. Battlers take a hit or a shield block, projectiles are answered
 * and may be deflected, and items take a reduced durability hit.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;

import java.util.ArrayList;
import java.util.Hashtable;

class UsableCollisionProcessor implements CollisionProcessor {

	private GameUsable usable;

	private static final long serialVersionUID = -6650148185277274649L;

	public UsableCollisionProcessor(GameUsable usable){
		this.usable = usable;
	}
	
	@Override
	public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
				
		//usable can only collide if not being lifted
		if (mover.isLifted()){
			return;
		}
		
		if (bumped.getLayerZ() != mover.getLayerZ()){
			//if not on same layer, return
			return;
		}
		
		GamePlayer player = GlobalGameData.getGlobalRef().getPlayer();
		
		// mover is cast to Item here and to GameUsable below, so this processor must only be
		// attached to usable items.
		Item itm = (Item)mover;
		if (!itm.isInvoking()){return;}
		
		GameCharacterBasic user = usable.getCurrentUser();
		
		if (bumped.isOnSameTeam(mover)){return;}
	
		if (user != null && user.isAlreadyLifting(bumped)){return;}
		
		boolean collideOk = true;
		
		boolean isConstructable = bumped instanceof ConstructableEntity;
		
		collideOk = !isConstructable;
		
		boolean isItem = bumped instanceof Item;
		
		GameCharacterNPC bumpedWeilder = null;
		
		if (isItem && mover instanceof Item){
			bumpedWeilder = 
					((Item)bumped).getEquippedBy();
	
			// Two items with the same wielder never hit each other; this also holds when neither
			// is equipped, since both getters then return null.
			if (bumpedWeilder == ((Item)mover).getEquippedBy() ){
				collideOk = false;
			}
		}
		
		boolean continueProcessing = true;
		GameUsable moverUsable = (GameUsable)mover;
		
		// A boomerang asks the target whether processing goes on; Wall, for example, returns its
		// addStatsToDamageWhenApplying flag.
		if (moverUsable.isBoomerang()){
			continueProcessing = bumped.onBoomerangCollide(moverUsable);
		}
		
		if (!continueProcessing){return;}
		
		if (collideOk && bumped != user && user != null){
			
			GameUsable usable = this.usable;
			
			Hashtable<GameCharacterBasic, Boolean> collided = usable.getCollidedHash();
			ArrayList<Long> recentlyPushedBack = usable.getRecentlyPushedBackList();
		
			boolean collidedrecent = collided.get(bumped) != null;
			
			// onUsableCollision fires only on first contact, while bumped is still absent from the
			// collided hash.
			if (!collidedrecent){
				bumped.onUsableCollision((GameWorldBattler) user, (GameUsable) mover);
			}
			
			if (bumped instanceof GameWorldBattler){
				
				GameWorldBattler wbat = (GameWorldBattler)bumped;
				
				if (collided.get(bumped) == null){
					Item shield = null;
					
					if ( (shield = wbat.getCurrentBlockingShield()) != null ) {
						
						shield.useItemToBlockingShield( ((GameWorldBattler)user), this.usable, true);
					
						// The shield is marked as collided too, so its own contact during the same
						// swing is not counted again.
						collided.put(shield, true);
					} else {
						
						((GameWorldBattler)user).useItem( wbat, usable, true, null );
						
						if (bumped.isUsesMultipleAnimations()){
							bumped.setHurtAnimOn(true);
						}
						bumped.startHurtFlash();
					}
						
					collided.put(bumped, true);
				}	
			}
			else if (bumped instanceof GameProjectile){
				if (collided.get(bumped) == null){
					
					if (usable.getCurrentUser().canDeflectProjectilesWithWepSwings()){
						bumped.deflect(mover);
					}
					((GameProjectile)bumped).getUser().useItem( usable, ((GameProjectile)bumped).getCombatUsable(), true, null);
					
					collided.put(bumped, true);
				}
		
				// Projectiles return here and skip push-back and durability damage.
				return;
			}
			
			GameCharacterBasic charToMove = null;
			
			charToMove = bumped;
			// A hit on an equipped non-boomerang item pushes its wielder instead of the item.
			if (bumpedWeilder != null){
				if (!((GameUsable)bumped).isBoomerang()){
					charToMove = bumpedWeilder;
				}
			}
			if (!charToMove.isLifted()){
				long id = charToMove.getId();	
				// Each character id is pushed back only once while it stays in the list.
				if (!recentlyPushedBack.contains(id)){
					charToMove.onPushBackByUsable(user);
					recentlyPushedBack.add(id);
				}
			}
			
			if ( (isConstructable || isItem) && collided.get(bumped) == null){
				
				itm = null;
				DurableEntity durableEntity = null;
				
				CombatResult res = null;
				
				if (bumped instanceof Item){
					itm = (Item)bumped;
				}
				
				if (itm != null && itm.isShield() && itm.isInvoking()){
					
					itm.useItemToBlockingShield(usable.getCurrentUser(), usable, false);
					
					if (itm.wbatClose(player, 480.0F)){
						Sounddb.playNewSound(5, 
								itm.getCurrentUser().effectVolume());
							
					}
				}
				else {
					durableEntity = (DurableEntity)bumped;
					res = 
							usable.getCurrentUser().useItem
								(durableEntity, usable, false, null);
					boolean itmEquipped =  (itm != null && itm.getEquippedBy() != null);
					
					// Durable targets take one tenth of the computed damage.
					res.setDamage(res.getDamage() / 10);
					durableEntity.applyCombatResult(res, itmEquipped);
					
					// The hurt flash is shown only for items nobody has equipped.
					if (!itmEquipped && itm != null){
						itm.startHurtFlash();
					}
				}
				
				collided.put(bumped, true);	
			}
		}
	}

}
