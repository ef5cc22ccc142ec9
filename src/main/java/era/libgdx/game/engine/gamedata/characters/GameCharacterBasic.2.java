package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.scenes.CurrentScene;
import java.util.Random;

public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable{
	
	protected float sprOriginX;
	
	protected float sprOriginY;
	
	protected float sprScaleX;
	
	protected float sprScaleY;
	
	protected final float[] resetColor = new float[]{1f,1f,1f,1f};

	/**
	 * Out-values of the two isInfinite...Intersecting methods, shared by every caller. Read them
	 * right after a true return, before the next call overwrites them.
	 */
	private static float hoizontalLineIntersectionX;
	private static float verticalLineIntersectionY;
	
	/**check if a certain point is inside the four lines of a quadrilateral*/
	public static boolean cornerIsInsideBox(float blx, float bly, float tlx, float tly, 
											float trx, float trY, float brx, float bry, 
											float cornerx, float cornery){
		// NaN marks an edge that the horizontal or vertical line through the corner does not
		// reach.
		float bhi=Float.NaN,lhi=Float.NaN,thi=Float.NaN,rhi=Float.NaN,
				bvi=Float.NaN,lvi=Float.NaN,tvi=Float.NaN, rvi=Float.NaN;
		if(isInfiniteHorzIntersecting(blx, bly, brx, bry, cornery)) bhi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(blx, bly, brx, bry, cornerx)) bvi=verticalLineIntersectionY;
		if(isInfiniteHorzIntersecting(tlx, tly, trx, trY, cornery)) thi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(tlx, tly, trx, trY, cornerx)) tvi=verticalLineIntersectionY;
		if(isInfiniteHorzIntersecting(tlx, tly, blx, bly, cornery)) lhi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(tlx, tly, blx, bly, cornerx)) lvi=verticalLineIntersectionY;
		if(isInfiniteHorzIntersecting(trx, trY, brx, bry, cornery)) rhi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(trx, trY, brx, bry, cornerx)) rvi=verticalLineIntersectionY;
		float horzx1=Float.NaN,horzx2=Float.NaN;
		// Float.compare is used because x != NaN is always true in Java, while Float.compare
		// treats NaN as equal to NaN.
		if(Float.compare(bhi, Float.NaN)!=0) horzx1=bhi;
		if(Float.compare(thi, Float.NaN)!=0){
			if(Float.compare(horzx1, Float.NaN)!=0) horzx2=thi;
			else horzx1=thi;
		}
		if(Float.compare(lhi, Float.NaN)!=0){
			if(Float.compare(horzx1, Float.NaN)!=0) horzx2=lhi;
			else horzx1=lhi;
		}
		// Up to two crossings are kept. Later edges overwrite the second slot, and the right edge
		// always lands there.
		if(Float.compare(rhi, Float.NaN)!=0) horzx2=rhi;
		// When one slot is still NaN, Math.min and Math.max return NaN and both comparisons are
		// false, so a single crossing passes this test.
		if((Float.compare(horzx1, Float.NaN)==0 && Float.compare(horzx2, Float.NaN)==0) ||
				cornerx<Math.min(horzx1, horzx2) || cornerx>Math.max(horzx1, horzx2)){
			return false;
		}
		float yValueAtIntersectionByHorizontalLine1=Float.NaN,
			yValueAtIntersectionByHorizontalLine2=Float.NaN;
		if(Float.compare(bvi, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine1=bvi;
		if(Float.compare(tvi, Float.NaN)!=0){
			if(Float.compare(yValueAtIntersectionByHorizontalLine1, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine2=tvi;
			else yValueAtIntersectionByHorizontalLine1=tvi;
		}
		if(Float.compare(lvi, Float.NaN)!=0){
			if(Float.compare(yValueAtIntersectionByHorizontalLine1, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine2=lvi;
			else yValueAtIntersectionByHorizontalLine1=lvi;
		}
		if(Float.compare(rvi, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine2=rvi;
		if((Float.compare(yValueAtIntersectionByHorizontalLine1, Float.NaN)==0 && Float.compare(yValueAtIntersectionByHorizontalLine2, Float.NaN)==0) ||
				cornery<Math.min(yValueAtIntersectionByHorizontalLine1, yValueAtIntersectionByHorizontalLine2) || cornery>Math.max(yValueAtIntersectionByHorizontalLine1, yValueAtIntersectionByHorizontalLine2)){
			return false;
		}else return true;
	}
	/**check if an INFINITE horizontal line intersects two points, where (x1,y1) is the left point and (x2,y2) is the right*/
	public static boolean isInfiniteHorzIntersecting(float x1,float y1, float x2, float y2, float horzy){
		if(horzy>Math.max(y1, y2) || horzy<Math.min(y1, y2)) return false;
		boolean undefinedslope=false;
		float freg;
		// Swapping puts the lower point first. The slope is unchanged. For (0,0)-(4,2) and
		// horzy=1: m=0.5, b=0, x=2.
		if(y1>y2){freg=y1; y1=y2; y2=freg; freg=x1; x1=x2; x2=freg;}
		undefinedslope=Float.compare(x2, x1)==0;
		if(!undefinedslope){//the slope of the line is not undefined
			float m=(y2-y1)/(x2-x1);
			float b=-m*x1+y1;
			float intersectx=(horzy-b)/m;
			hoizontalLineIntersectionX=intersectx;
			return true;
		}else{
			hoizontalLineIntersectionX=x1;
			return true;
		}
	}
	/**check if an INFINITE vertical line intersects two points, where (x1,y1) is the left point and (x2,y2) is the right*/
	public static boolean isInfiniteVertIntersecting(float x1,float y1, float x2, float y2, float vertx){
		if(vertx>Math.max(x1, x2) || vertx<Math.min(x1, x2)) return false;
		boolean undefinedslope=false;
		float freg;
		if(y1>y2){
			freg=y1; 
			y1=y2; 
			y2=freg; 
			freg=x1; 
			x1=x2; 
			x2=freg;
		}
		undefinedslope=Float.compare(x2, x1)==0;
		if(!undefinedslope){//the slope of the line is not undefined
			float m=(y2-y1)/(x2-x1);
			float b=-m*x1+y1;
			// For (0,0)-(4,2) and vertx=2: m=0.5, b=0, y=1.
			float intersecty=m*(vertx)+b;
			verticalLineIntersectionY=intersecty;
			return true;
		}else{
			verticalLineIntersectionY=vertx;
			if(Float.compare(vertx, x1)==0) return true;
			else return false;
		}
	}
	/**check if two line segments (m-to-n and m2-to-n2, represented by x,y) touch each other or not*/
	public static boolean areLinesIntersecting(double xa, double ya, double xa2,double ya2, double xb, double yb, double xb2, double yb2){
		double ma=0,ba=0,mb=0,bb=0;
		boolean undefinedslopea=false, undefinedslope2=false;
		double freg;
		if(ya>ya2){
			freg=ya; 
			ya=ya2; 
			ya2=freg; 
			freg=xa; 
			xa=xa2; 
			xa2=freg;
		}
		undefinedslopea=Double.compare(xa2, xa)==0;
		if(!undefinedslopea){//the slope of the line is not undefined
			ma=(ya2-ya)/(xa2-xa);
			ba=-ma*xa+ya;
		}
		if(yb>yb2){
			freg=yb; 
			yb=yb2; 
			yb2=freg; 
			freg=xb; 
			xb=xb2; 
			xb2=freg;
		}
		undefinedslope2=Double.compare(xb2, xb)==0;
		if(!undefinedslope2){//the slope of the line is not undefined
			mb=(yb2-yb)/(xb2-xb);
			bb=-mb*xb+yb;
			if(undefinedslopea){
				// A vertical segment a against a horizontal b touches only if a's x lies in b's x
				// range and b's y lies in a's y range.
				if(Double.compare(mb, 0)==0 ||Double.compare(mb, -0.0)==0) {
					if(xa<=Math.max(xb2, xb) && xa>=Math.min(xb2, xb) && yb<=Math.max(ya2,  ya) && yb>=Math.min(ya2, ya)) return true;
					else return false;
				}
				double intersectya=(mb*(xa2)+bb);
				if(		(intersectya<=Math.max(yb2, yb) && intersectya>=Math.min(yb2, yb)) &&
						(intersectya<=Math.max(ya2,  ya) && intersectya>=Math.min(ya2, ya))) return true;
				else return false;
			}
			// This is x where ma*x+ba equals mb*x+bb, i.e. (bb-ba)/(ma-mb). For ma=1, ba=0, mb=-1,
			// bb=2 it gives x=1, y=1, which must then lie inside both segments' ranges.
			double xToCheckIsOnEachSubsection=((ba-bb)/(ma-mb))*-1;
			double yToCheckIsOnEachSubsection=ma*xToCheckIsOnEachSubsection+ba;
			boolean isColliding=	xToCheckIsOnEachSubsection<=Math.max(xa, xa2) && xToCheckIsOnEachSubsection>=Math.min(xa, xa2) &&
									xToCheckIsOnEachSubsection<=Math.max(xb, xb2) && xToCheckIsOnEachSubsection>=Math.min(xb, xb2) &&
									yToCheckIsOnEachSubsection<=Math.max(ya, ya2) && yToCheckIsOnEachSubsection>=Math.min(ya, ya2) &&
									yToCheckIsOnEachSubsection<=Math.max(yb, yb2) && yToCheckIsOnEachSubsection>=Math.min(yb, yb2);
			return isColliding;
		}else{//handle the scenario in which one of the vertical lines is actually just a dot
			if(undefinedslopea){//if both lines are vertical and one is actually a dot
				if(Double.compare(xb2, xa2)==0) return true;
				else return false;
			}
			//handle the case where the horizontal line is actually a point
			if(Double.compare(ma, 0)==0 || Double.compare(ma, -0.0)==0){//ba will always be equal to the other value for horizontal lines
				 if(ya<=Math.max(yb2,  yb) && ya>=Math.min(yb2, yb) && xb<=Math.max(xa2, xa) && xb>=Math.min(xa2, xa)) return true;
				 else return false;
			}
			double intersectyb=ma*xb2+ba;
			if(		(intersectyb<=Math.max(ya2, ya) && intersectyb>=Math.min(ya2, ya)) &&
					(intersectyb<=Math.max(yb2,  yb) && intersectyb>=Math.min(yb2, yb))) return true;
			else return false;
		}
	}
	
	protected EraTimer mirrorSpinTimer;
	protected float rotateSlowerCounter;
	protected float defaultRotation;
	protected boolean isDashing;
	public void startSpinning(float duration){
		mirrorSpinTimer.startTimer(duration);
		rotateSlowerCounter=0.0f;
		// The origin is moved to the sprite centre so the spin pivots around the middle.
		setSprOriginX(getDrawSizeW()/2.0f);
		setSprOriginY(getDrawSizeH()/2.0f);
	}
	protected void updateMirrorSpinTimer(float delta) {
		mirrorSpinTimer.updateTimer(delta);
		if(mirrorSpinTimer.isActive()){
			// Each update turns by 30*duration minus a counter that grows by 30 per second, so the
			// spin slows. With duration 1, after 0.5 s each update turns 15 degrees.
			setSprRotation(getSprRotation()+30*(mirrorSpinTimer.getDuration())-(rotateSlowerCounter+=(delta*30)));
			// The spin stops early once it is within 10 degrees of defaultRotation and the
			// timer-to-duration ratio has reached 0.65.
			if(Math.abs((getSprRotation()%360)-defaultRotation)<=10 && (mirrorSpinTimer.getTimer()/mirrorSpinTimer.getDuration())>=0.65f){
				mirrorSpinTimer.endTimer();
			}
		}
	}
	
	protected float speed;
	protected float slide;
	protected final float[] spriteBox=new float[8];
	protected final float dynSpriteBox[]=new float[8];
	
	protected float collisionOffX;
	protected float collisionOffY;
	
	int countAS=0;
	protected float flashDuration;
	protected float flashTimer;
	protected float flashRate;
	protected int flashMode;
	
	public float[] getSpriteBox(float rotation){
		float offx=collisionOffX,offy=collisionOffY;
		float cx=getX(),cy=getY(),
		sprWidth=getDrawSizeW(),
		sprHeight=getDrawSizeH(),r;
		// r is originX*(1-scaleX), so scaling happens around the origin. Width 32, origin 16,
		// scale 2 gives left = x-16 and right = x+48.
		float left=getX()+(r=sprOriginX-sprOriginX/sprWidth*(sprScaleX*sprWidth)),
				right=getX()+(r+sprScaleX*sprWidth),
				low=getY()+(r=sprOriginY-sprOriginY/sprHeight*(sprScaleY*sprHeight)),
				high=getY()+(r+sprScaleY*sprHeight);
				
		GamePlayer pl;
		float wd,hg;
		if(getClass()==Item.class && (pl=CurrentScene.getPlayer())!=null && (this==pl.getEquips().getRightHand()
				|| this==pl.getEquips().getLeftHand())){
			// wd and hg are half the scaled gap between draw size and collision size, which
			// shrinks the box evenly on both sides.
			wd=(sprWidth-getCollisionWidth())*sprScaleX/2.0f;
			hg=(sprHeight-getCollisionHeight())*sprScaleY/2.0f;
		}else{
			wd=(sprWidth-getCollisionWidth())*sprScaleX/2.0f;
			hg=(sprHeight-getCollisionHeight())*sprScaleY/2.0f;
		}
		// Corners are stored as x,y pairs in the order bottom-left, top-left, top-right,
		// bottom-right, matching cornerIsInsideBox's parameters. spriteBox keeps the unrotated
		// copy.
		dynSpriteBox[0]=spriteBox[0]=left+wd+offx;
		dynSpriteBox[1]=spriteBox[1]=low+hg+offy;
		dynSpriteBox[2]=spriteBox[2]=left+wd+offx;
		dynSpriteBox[3]=spriteBox[3]=high-hg+offy;
		dynSpriteBox[4]=spriteBox[4]=right-wd+offx;
		dynSpriteBox[5]=spriteBox[5]=high-hg+offy;
		dynSpriteBox[6]=spriteBox[6]=right-wd+offx;
		dynSpriteBox[7]=spriteBox[7]=low+hg+offy;
		
		// The same dynSpriteBox array is returned on every call, so its contents change on the
		// next call.
		if(rotation==0.0f) return dynSpriteBox;
		//rotate each corner of the box around the sprite origin
		offx=collisionOffX;offy=collisionOffY;
		float ox=sprOriginX,oy=sprOriginY;
		cx=getX();cy=getY();
		// Each corner is taken relative to the position, rotated about (ox-offx, oy-offy), then
		// shifted back to map coordinates.
		dynSpriteBox[0]=getXRotation(rotation,left-cx+wd,low-cy+hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[1]=getYRotation(rotation,left-cx+wd,low-cy+hg,ox-offx,oy-offy)+cy+oy;
		dynSpriteBox[2]=getXRotation(rotation,left-cx+wd,high-cy-hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[3]=getYRotation(rotation,left-cx+wd,high-cy-hg,ox-offx,oy-offy)+cy+oy;
		dynSpriteBox[4]=getXRotation(rotation,right-cx-wd,high-cy-hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[5]=getYRotation(rotation,right-cx-wd,high-cy-hg,ox-offx,oy-offy)+cy+oy;
		dynSpriteBox[6]=getXRotation(rotation,right-cx-wd,low-cy+hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[7]=getYRotation(rotation,right-cx+-wd,low-cy+hg,ox-offx,oy-offy)+cy+oy;
		
		return dynSpriteBox;
	}
	
	/**
	 * The angle is in degrees and the rotation is counterclockwise. The result is relative to the
	 * pivot, so callers add the pivot back.
	 */
	public static float getXRotation(float angle, float x, float y, float xo, float yo){
		angle*=1.0f;
		return (float) ( (x-xo)*Math.cos(Math.PI*angle/180)-(y-yo)*Math.sin(Math.PI*angle/180) );
	}
	
	public static float getYRotation(float angle, float x, float y, float xo, float yo){
		angle*=1.0f;
		return (float) ( (y-yo)*Math.cos(Math.PI*angle/180)+(x-xo)*Math.sin(Math.PI*angle/180) ); 
	}
	
	protected static final float[] flashColor=new float[]{0.9f,0f,0f,0.6f};
	
	public float getSpeed() { return speed; }
	
	public boolean isDirectionLocked() {
		//-888111 means no direction is locked
		if(getLockedDirection()!=-888111) return true;
		return false;
	}
	public float getCollisionOffX() {
		return collisionOffX;
	}
	public void setCollisionOffX(float collisionOffX) {
		this.collisionOffX = collisionOffX;
	}
	public float getCollisionOffY() {
		return collisionOffY;
	}
	public void setCollisionOffY(float collisionOffY) {
		this.collisionOffY = collisionOffY;
	}
	private float defaultSlide=0.0f,preMoveX,preMoveY;
	
	public float getSlide(){ return slide; };
	
	/**
	 * The value is also stored as defaultSlide.
	 */
	public void setSlide(float f){ slide=f; defaultSlide=f;};
	
	protected void preUpdate(float delta, TiledMapTileLayer lay, int layerZ){
		if(hasDespawnRange()) updateDespawnTimer(delta);
		final GameCharacterVelocity v=getVelocity();
		// NaN velocity components are reset to zero so they do not spread into the position.
		if(Float.compare(v.getX(), Float.NaN)==0) v.setX(0);
		if(Float.compare(v.getY(), Float.NaN)==0) v.setY(0);
		checkStepAnimOn();
		checkOnFallTile();
		initPeMoveXY();
		updateStartParticleEffects();
		updateLayerData(lay, layerZ);
		applyLiquidMods(lay);
		if(isDuringPopupFromGroundAnim()) updatePopUpFromGroundAnim(delta);
		if(isDuringEnterCavernAnim()) updateEnterCavernAnim(delta);
		if(isDuringSwingAnimation()) updateSwingingAnimation(delta);
		if(isDashing()) updateIsDashing(delta);
		updateSinkingAnimation(delta);
		updateFlipSpriteTimer(delta);
		updateScaleTimer(delta);
		updateMirrorSpinTimer(delta);
		if(explosionDeathTimer!=null) updateExplosionDeathTimer(delta);
		revertOnBoatToFalse();
		resetColor();
		applyFriction(delta);
	}
	
	protected ExplodeAnimDeathTimer explosionDeathTimer;
	/**
	 * The timer is created once and reused. The tint is also made the reset colour so the
	 * per-frame resetColor keeps it.
	 */
	public void startExplosionDeathTimer(float duration){
		if(explosionDeathTimer==null){
			explosionDeathTimer=new ExplodeAnimDeathTimer();
		}
		startHurtFlash();
		setColor(1f,0.7f,0.7f,0.6f);
		setResetColor(1f,0.7f,0.7f,0.6f);
		explosionDeathTimer.startTimer(duration);
	}
	class ExplodeAnimDeathTimer extends EraTimer{
		private static final long serialVersionUID = 5816564094835042746L;
		@Override
		public void onEndTimer() {
			super.onEndTimer();
			// This destroys the outer character, not the timer.
			GameCharacterBasic.this.getSelf().setDestroyed(true);
		}
	}
	protected void updateExplosionDeathTimer(float delta){
		if(explosionDeathTimer.isActive()){
			explosionDeathTimer.updateTimer(delta);
			/*create bomb animation particle effect*/
			Random r=GameSettings.getRand();
			// There is about a 20% chance per update to place character 132 at a random offset of
			// up to half the scaled sprite size.
			if(r.nextInt(100)<20){
				GameCharacterBasic reg=CharacterDB.getCharacter(132);
				reg.placeOnMap(0, getX()+(getSprWidth()>>1)*(r.nextBoolean()?1:-1)*r.nextFloat()*getSprScaleX(), 
						getY()+(getSprHeight()>>1)*(r.nextBoolean()?1:-1)*r.nextFloat()*getSprScaleY());
			}
		}
	}
	
	public void setColorAndResetColor(float r, float g, float b, float a){
		setColor(r,g,b,a);
		setResetColor(r,g,b,a);
	}
	
	public void setColorAndResetColor(Color c){
		setColor(c.r, c.g, c.b, c.a);
		setResetColor(c.r, c.g, c.b, c.a);
	}
	
	protected boolean justTouchedFallTile=false;
	protected float lastTileXBeforeFall,lastTileYBeforeFall;
	protected void setJustTouchedFallTile(boolean b){ justTouchedFallTile=b; }
	protected boolean canFall=true,
			defaultCanFall=true;
	
	protected SnakeGrapple<?> curGrapple;
	public SnakeGrapple<? extends GameCharacterBasic> getCurGrapple() {
		return curGrapple;
	}
	public <T> void setCurGrapple(SnakeGrapple<? extends GameCharacterBasic> reg) {
		this.curGrapple = reg;
	}
	public boolean isCanFall() {
		return canFall;
	}
	public void setCanFall(boolean canFall) {
		this.canFall = canFall;
	}
	public boolean isDefaultCanFall() {
		return defaultCanFall;
	}
	public void setDefaultCanFall(boolean defaultCanFall) {
		this.defaultCanFall = defaultCanFall;
	}
	
	protected boolean checkOnFallTile(){
		if(!isCanFall()){
			return false;
		}
		//tile 346 is the empty fall tile
		if(CurrentScene.getTileId(getCenterOfCharactersTileX()*32,getCenterOfCharactersTileY()*32,getLayerZ())==346){
			// A fall starts only when the character is not thrown, not lifted, not on a boat, and
			// not held by a floating grapple.
			if(!isDuringThrow() && !isLifted() && canFall && getRidingBoat()==null){
				SnakeGrapple<?> grap=getCurGrapple();
				if(grap==null || !grap.isHolderFloating()){			
					justTouchedFallTile=true;
					startScaleTimer(0.2f);
				}
			}
		}else if(!justTouchedFallTile){
			float fx=(getTileX())*32,fy=(getTileY())*32;
			if(getCurGrapple()==null)
				if(CurrentScene.getTileId(fx, fy, getLayerZ())!=346){
				lastTileXBeforeFall=fx;
				lastTileYBeforeFall=fy;
			}
		}
		return justTouchedFallTile;
	}
}
