/*
 * Keeps the tactical-mode state in one lazily created instance: the currently selected unit and
 * the units that are walking along paths. Clicking a Unit selects it; tryMovingUnit then computes
 * an A* path from that unit's tile to the target, moves the unit to the end of the moving list and
 * clears the selection. updateStateSceneMapVersion advances each moving unit by one frame and
 * drops those that have finished. draw clears the screen, centres the camera on the cursor
 * character, tracks the cursor when enabled, and renders only the first tile layer.
 */
package era.libgdx.game.engine.gamedata.tactics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.characters.AStar;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;

import java.util.ArrayList;

public class Tactics {
	private GameCharacterBasic curUnit;
	private ArrayList<GameCharacterBasic> curMovingUnits 
		= new ArrayList<GameCharacterBasic>();

	/**
	 * Created on the first getRef call; setRef can replace it.
	 */
	private static Tactics tacs;
	
	private Tactics() {
		
	}
	
	public static Tactics getRef() {
		if (tacs == null)
			tacs = new Tactics();
		return tacs;
	}
	
	public void setRef(Tactics tacs) {
		Tactics.tacs = tacs;
	}

	public static void tryMovingUnit(int tx, int ty) {
		getRef().tryMovingUnitObj(tx, ty);
	}
	
	public void tryMovingUnitObj(int tx, int ty) {
		GameCharacterBasic unit = curUnit;
		if (unit != null) {
			unit.initPathData(
					AStar.getRef().path(
							unit.getTileX(), unit.getTileY(), tx, ty, 0, 45));
			
			// Removes any earlier entry for this unit so it sits in the list only once and follows
			// only its new path; i-- keeps the loop from skipping the element that moves into the
			// removed slot.
			ArrayList<GameCharacterBasic> ary = curMovingUnits;
			for (int i = 0; i < ary.size(); i++) {
				if (ary.get(i) == unit) {
					ary.remove(i--);
				}
			}
			
			curMovingUnits.add(unit);
			// Clearing the selection means the unit must be clicked again before it can be given
			// another move.
			curUnit = null;
		}
	}
	
	public static GameCharacterBasic getCurUnit() {
		return getRef().curUnit;
	}

	public static void setCurUnit(GameCharacterBasic curUnit) {
		getRef().curUnit = curUnit;
	}

	public static ArrayList<GameCharacterBasic> getCurMovingUnits() {
		return getRef().curMovingUnits;
	}

	public static void updateStateSceneMapVersion(float delta) {
		ArrayList<GameCharacterBasic> ary = getCurMovingUnits();
		
		if (ary == null)
			return;
		
		// The size is read again on each pass and i is stepped back after a removal, so units that
		// finish their paths can be dropped while the list is being walked.
		for (int i = 0; i < ary.size(); i++) {
			GameCharacterBasic 
					curMovingUnit = ary.get(i);
			
			if (curMovingUnit != null) {
				curMovingUnit.moveAlongPreCalcedPathTowards(
						curMovingUnit, curMovingUnit.getCurPath(), delta, 
						curMovingUnit.getCurPathGoalTileX()
						, curMovingUnit.getCurPathGoalTileY()
						);
				
				if (curMovingUnit.finishedfollowingPath()) {
					ary.remove(i--);
				}
			}
		}
	}

	public static void updateState(OrthographicCamera camera, float delta) {
		updateCursorCollisions(camera); // for hovering over objects
	}
	
	private static boolean shouldUpdateState = true;

	public static boolean isShouldUpdateState() {
		return shouldUpdateState;
	}

	public static void setShouldUpdateState(boolean shouldUpdateState) {
		Tactics.shouldUpdateState = shouldUpdateState;
	}

	private static void updateCamera(float delta, OrthographicCamera camera2, TiledMap map) {
		GameCharacterBasic gcb = CurrentScene.getCursorCharacter();
		
		// Uses the centre of the cursor sprite as the point the camera follows.
		float x = gcb.getX() + gcb.getSprWidth() / 2;
		float y = gcb.getY() + gcb.getSprHeight() / 2;

		SceneMap.updateCamera(camera2, delta, x, y, map, null);
	}

	private static void updateCursorCollisions(OrthographicCamera camera2) {
		GameCharacterBasic cursorCharacter = CurrentScene.getCursorCharacter();
		
		Vector3 unProjVec = SceneMap.coordConverter;
		
		// Screen pixel position of the mouse, which unproject converts into world coordinates.
		unProjVec.x = Gdx.input.getX();
		unProjVec.y = Gdx.input.getY();
		unProjVec.z = 0;

		// unprojects coordinates to the passed in camera's viewport coordinates
		camera2.unproject(unProjVec);

		int gridW = 32, gridH = 32;
		// Centres the cursor sprite on the mouse's world position.
		cursorCharacter.setX(unProjVec.x - cursorCharacter.getSprWidth()/2);
		cursorCharacter.setY(unProjVec.y - cursorCharacter.getSprHeight()/2);
		
		// These are truncated world pixel positions, not tile indices.
		int tx = (int) (cursorCharacter.getX());
		int ty = (int) (cursorCharacter.getY());
		
		// check a 5x5 grid of cells around the cursor
		for (int ox = -2; ox <= 2; ox++) {
			for (int oy = -2; oy <= 2; oy++) {
				cursorCharacter.checkSpriteCollisions(
						tx + gridW * ox
						, ty + gridW * oy
						, gridW, gridH, null);
			}
		}
		
	}
	
	public static void draw(Batch rbatch, float delta, 
			SceneMap.EraTiledMapRenderer renderer, OrthographicCamera camera2, 
			TiledMap map) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
        updateCamera(delta, camera2, map);
        
        renderer.setView(camera2);
        
		// Cursor tracking and hover collisions run only while shouldUpdateState is true.
		if (isShouldUpdateState())
			updateState(camera2, delta);
		
		// The tile layer is drawn with blending switched off, and blending is switched back on
		// afterwards for whatever uses the batch next.
		rbatch
		.disableBlending();
		rbatch.begin();
		
        renderer.renderTileLayer((TiledMapTileLayer) map.getLayers().get(0));
        
        rbatch.end();
		rbatch.enableBlending();
	}

}
