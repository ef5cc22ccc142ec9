/*
 * Shows the player's equipment slots as icon buttons placed at fixed pixel spots over a background
 * image, along with the animated player sprite, an embedded CombatStatsWindow, and Skills and
 * Abilities buttons. The constructor creates the buttons and both side windows hidden, then calls
 * initBackImg, which places and wires them, and only then loads the player's equipment through
 * setBag. Slot positions are given in image pixels and converted to window coordinates by
 * setFromGimpPosition. While drawing, the background image and sprite go down first and the side
 * windows go on top.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.SpriteNPC;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;

class EquipWindow extends ItemBagWindow{
	private SpriteNPC sprPlayer;
	public static final int DEFAULT_H = 320;
	public static final int DEFAULT_W = 390;
	public EquipWindow(String title, Skin skin, HudStage stage) {
		super(title, skin, stage);
		levelUp = new TextButton(LEVEL_UP_BUTTON_STR,skin);
		skills = new TextButton(SKILLS_BUTTON_STR,skin);  
		// The top padding is added to the height so that 320 units remain below it.
		this.setSize(DEFAULT_W, DEFAULT_H+this.getPadTop());  
		skillsWindow = new SkillsWindow(0,0,100,100,null);
		levelupWindow = new WindowSelection(100, 0, 100, 100, 1, null, null, null);
		levelupWindow.setSize(100, 100);
		levelupWindow.setPosition(0,0);  
		skillsWindow.setSize(100, 100);
		skillsWindow.setPosition(100,0);
		levelupWindow.addNewSelection("DATA", 0, 0);
		levelupWindow.addNewSelection("DATA", 0, 0);
		skillsWindow.hide();
		levelupWindow.hide();
		// Must come after levelUp, skills, skillsWindow and levelupWindow are assigned, because
		// initBackImg positions those buttons and attaches windows to their listeners.
		initBackImg();
		GamePlayer player = stage.getCreator().getGameDat().getPlayer();
		this.setBag(player.getEquips());
	    this.sprPlayer = player.createMenuSprite(GlobalImageCache.getTexture(player.getTexturePath()),null);
	    sprPlayer.setOrigin(0, 0);
	    sprPlayer.setScale(2.5f);
	}
	protected void initSortButtons(Skin skin){}

	// slot positions on the equip background, in image pixels
	private static final int xys[][] = {{96,32},{48,64},{96,96},{144,32},
		                                {48,144},{144,144},{96,144},{96,64}, 
		                                {144,64},{48,112},{96,192},{96,240}};
	/**
	 * Slot i takes its spot from xys[i], so the bag's size must not exceed the 12 entries there;
	 * each button starts on the 28x28 region at (0,56) of the default icon file and is scaled to
	 * 32x32.
	 */
	public void setBag(Equipment bag){
		this.bag = bag;
		int len = bag.size();
		itemLabels = new BagItemBtn[len];
		for(int i=0;i<len;i++){
			String fileName = GameSettings.DEFAULT_ICON_FILE;
			int iconW = 28;
			int iconH = 28;
			int itemix = 0; 
			int itemiy = 56;
			BagItemBtn reg = this.itemLabels[i];
			if(reg==null){
				reg = this.itemLabels[i] = new BagItemBtn(GlobalImageCache.getTexture(fileName),this.getSkin(),itemix,itemiy,iconW,iconH,i,bag,this);
				
			}
			setFromGimpPosition(reg,xys[i][0],xys[i][1]);
			reg.setSize(32,32);
			reg.setSprSize(32,32);
			reg.setBagWindow(this);
			reg.addListener(reg.clickedItemListener()); 
			reg.addCaptureListener(reg.itemDragListener());
			
			// winTab has layout disabled, so each button keeps the position set above instead of
			// being rearranged.
			winTab.addActor(reg);  
		}
		// Puts the close button against the right edge: x is the window width minus the button
		// width.
		closeButton.setPosition(this.getWidth()-closeButton.getWidth(),0);
	}

	/**
	 * Turns image pixels into coordinates offset from half the window size; x maps to x - width/2
	 * - 1, e.g. width 390 and x 96 give -100, and y is subtracted so that image rows growing
	 * downward move the actor down.
	 */
	public void setFromGimpPosition(Actor act,int x,int y){
		//from pixel amounts
		act.setPosition(-((getWidth()/2.0f)-x+1.0f)
				,((this.getHeight()/2.0f)-getPadTop()-y-23.0f));
	}
	public float getXFromGimpPos(int x){   
		return -((getWidth()/2.0f)-x+1.0f);
	}
	public float getYFromGimpPos(int y){   
		return ((this.getHeight()/2.0f)-getPadTop()-y-23.0f);
	}
	private Sprite backImg;
	private WidgetGroup winTab;
	private final void initBackImg(){
		
		backImg = new Sprite(GlobalImageCache.getTexture(GameSettings.DEFAULT_EQUIP_FILE));
		backImg.setBounds(0,0,224,320);
		winTab = new WidgetGroup();
		winTab.setLayoutEnabled(false);
		CombatStatsWindow cmbWin = new CombatStatsWindow(getSkin());
		
		cmbWin.setPosition(-34,-110);
		winTab.addActor(cmbWin);
		levelUp.setPosition(-184, 95);
		// Stacks the Skills button directly above Abilities by adding one button height to its y.
		skills.setPosition(levelUp.getX(), levelUp.getY()+this.levelUp.getHeight());
		CharWinClickListener reg = new CharWinClickListener();
		reg.win = skillsWindow;
		skills.addListener(reg);
		reg = new CharWinClickListener();
		reg.win = levelupWindow;
		// Abilities opens the skill tree through the HUD, while Skills toggles skillsWindow.
		OpenSkillTreeClickListener ost = new OpenSkillTreeClickListener();
		levelUp.addListener(ost);
		winTab.addActor(levelUp);
		winTab.addActor(skills);
		this.add(winTab);
		
	}

	private static final String LEVEL_UP_BUTTON_STR = "Abilities";
	private static final String SKILLS_BUTTON_STR = "Skills";
	private class CharWinClickListener extends ClickListener{
		private WindowLight win;
		private float w = 100;
		private float h = 100;
		/**
		 * Resizes the target window to 100x100, moves it to the equip window's position, then
		 * flips it between shown and hidden.
		 */
		public void clicked(InputEvent event, float x, float y){
			super.clicked(event, x, y);
			win.setSize(w,h);
			win.setPosition(EquipWindow.this.getX(),EquipWindow.this.getY());
			if(win.isHidden()){
				
				win.show();
			}else{
				win.hide();
			}
		}
	}
	private class OpenSkillTreeClickListener extends ClickListener{
		private WindowLight win;
		private float w = 100;
		private float h = 100;
		public void clicked(InputEvent event, float x, float y){
			super.clicked(event, x, y);
			// Triggers the skill tree on the HUD stage, then calls showEquipMenu on the same HUD.
			CurrentScene.getHud().stage.triggerSkillTree();
			CurrentScene.getHud().showEquipMenu();
		}
	}
	private final WindowSelection levelupWindow;
	private final SkillsWindow skillsWindow;
	private TextButton levelUp,skills;
	private void drawSkillAndLevelupWins(Batch batch){
		levelupWindow.draw(batch);
		skillsWindow.draw(batch);
	}
	@Override
	public void drawBackground(Batch batch, float parentAlpha, float x, float y) {
		float a = 0.8f;
		// Pushes this window behind its siblings on every frame before drawing.
		this.setZIndex(0);
		// Uses a fixed 0.8 alpha in place of parentAlpha, so the background and image stay
		// translucent whatever the parent's alpha.
		super.drawBackground(batch, a, x, y);
		backImg.setAlpha(a);
		backImg.draw(batch);
		// The sprite is advanced by the frame delta before it is drawn, so its animation plays
		// while the window is open.
		this.sprPlayer.update(Gdx.graphics.getDeltaTime());
		sprPlayer.draw(batch,Gdx.graphics.getDeltaTime());
	}
	@Override      
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Keeps the visible skills window pinned to the equip window's position, so it follows the
		// window when it moves.
		if(this.skillsWindow.isVisible()){
			skillsWindow.setPosition(this.getX(),this.getY());
		}
		// Drawn after super.draw, so both side windows appear above the equip window's contents.
		drawSkillAndLevelupWins(batch);   
	}
	public void update() {
		skillsWindow.update();
	}
}
