/*
 * Lets a falling object damage whatever it collides with, unless both are on the same team.
 */
package era.libgdx.game.engine.gamedata.characters;

class FallingCollisionProcessor implements CollisionProcessor{
    private static final long serialVersionUID = 1604602876536453133L;

    @Override
    public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
        if(mover instanceof FallingObject && !bumped.isOnSameTeam(mover)){
            bumped.takeDamageFromFallingObject( (FallingObject) mover);
        }
    }

}
