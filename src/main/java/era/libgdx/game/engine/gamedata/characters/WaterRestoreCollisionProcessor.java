package era.libgdx.game.engine.gamedata.characters;

/**Upon collision, notifies the bumped GCB of an animated water collision.*/
class WaterRestoreCollisionProcessor implements CollisionProcessor {
    private static final long serialVersionUID = -4644587291324403843L;

    @Override
    public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
        // Only the bumped character is notified; the mover gets no call.
        bumped.onAnimatedWaterCollision();
    }
}
