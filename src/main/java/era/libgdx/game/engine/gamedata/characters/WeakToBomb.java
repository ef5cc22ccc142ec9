/*
 * A stationary battler that AI cannot lift and that cannot be targeted; a nearby bomb explosion
 * replaces it with five copies of character 132 laid out 10 units apart in a plus shape, and it
 * fades out over .4.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class WeakToBomb extends GameWorldBattler {

    private static final long serialVersionUID = 1922156883655515438L;

    public WeakToBomb(GlobalGameIDGen idGen) {
        super(idGen);
        // Zero max speed on both axes keeps it from moving.
        getVelocity().setMaxSpeed(0, 0);
        setCanAiLift(false);
        setLiftableWeight(1.1E07F);
    }

    @Override
    public boolean onBombExplodedNear() {
        // Once destroyed it returns false, so a second nearby blast spawns no extra drops.
        if (getDestroyed()) {
            return false;
        }
        isDestroyWhenAnimDone = true;
        //Drop five characters in a plus shape around this one.
        CharacterDB.getCharacter(132).placeOnMap(0, getX(), getY());
        CharacterDB.getCharacter(132).placeOnMap(0, getX() + 10, getY());
        CharacterDB.getCharacter(132).placeOnMap(0, getX() - 10, getY());
        CharacterDB.getCharacter(132).placeOnMap(0, getX(), getY() + 10);
        CharacterDB.getCharacter(132).placeOnMap(0, getX(), getY() - 10);
        startFadeOutAnim(.4f);
        setDestroyed(true);
        return true;
    }

    @Override
    public boolean isTargetable() {
        return false;
    }

    @Override
    public void endFadeAnim() {
        super.endFadeAnim();
        if (isDestroyWhenAnimDone) {
            setDestroyed(true);
        }
    }
}
