package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**A thief without a collision processor.*/
class NoStealTheif extends Thief {
    private static final long serialVersionUID = 7953168596390361377L;

    public NoStealTheif(GlobalGameIDGen idGen)
    {
        super(idGen);
    }//end cstor

    @Override
    protected CollisionProcessor initCollisionProcessor()
    {
        // No collision processor is supplied for this thief, matching the class comment.
        return null;
    }//end initCollisionProcessor()

}//end NoStealTheif
