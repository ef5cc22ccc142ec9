package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;

/**Lets a pooled particle effect follow 
 * a moving game character.*/
class CharacterParticles {
	private ParticleEffectPool parent;
	private ParticleEffectPool.PooledEffect effect;
	private GameCharacterBasic gc;//set to null once the effect is freed
	/**Whether or not the effect is 'temporary', 
	 * meaning it is only played once.*/
	private boolean onlyOnce;
	
	CharacterParticles(){}
	
	public CharacterParticles(ParticleEffectPool.PooledEffect pooledEf,
			ParticleEffectPool parent,
			GameCharacterBasic gc, boolean onlyOnce){
		this.effect = pooledEf; this.gc = gc; this.parent = parent;
		this.onlyOnce = onlyOnce;
		// Positioned before start, so the first frame already sits on the character.
		synchEffectWithGcb();
		//get the effect started!
		effect.start();
	}//end constructor



	public boolean isOnlyOnce() {
		return onlyOnce;
	}



	public void setParticleEffectPool(ParticleEffectPool parent) {
		this.parent = parent;
	}



	public void setCharacter(GameCharacterBasic gc) {
		this.gc = gc;
	}



	private void synchEffectWithGcb() {
		if(gc != null){
			// Centres the effect on the sprite, raised by the character's particle offset.
			effect.setPosition(gc.getX()+(gc.getSprWidth()/2),
					gc.getY()+(gc.getSprHeight()/2) + gc.getParticleEffectOffsetY()
					);
		}
	}
	
	public void update(float delta){
		effect.update(delta);
		synchEffectWithGcb();
	}



	public void free() {
		// The effect goes back to the pool and may be handed out again, so it must not be updated
		// after this call.
		parent.free(effect);
		gc = null;
	}



	public ParticleEffectPool.PooledEffect getEffect() {
		return effect;
	}
	
	
	public void setEffect(ParticleEffectPool.PooledEffect effect) {
		this.effect = effect;
	}



	public GameCharacterBasic getCharacter() {
		return gc;
	}
	
	
}//end class CharacterParticles
