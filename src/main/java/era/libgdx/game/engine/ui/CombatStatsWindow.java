/*
 * Builds and refreshes a small table of the current player's combat stats, switchable between a
 * detailed list and a basic summary, each held in its own scroll pane. initLook runs once: it
 * fills both tables from the player's stats and keeps the value labels in otherStats, styleStats
 * and basicViewLabels. Each drawBackground call re-reads the stats and rewrites only those labels'
 * text, so values follow the player without rebuilding the layout. The view button swaps which
 * scroll pane occupies a single cell of paneTab, and viewSwitch records which one is shown.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.characters.EntityWithStats;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;

class CombatStatsWindow extends Table{
	public static final int DEFAULT_H = 250;
	public static final int DEFAULT_W = 290; 
	private static final String statNames[] = {"HP","MP","Damage (main)","Damage (off)","Crit","Armor","Block","SlashDef",
		"CrushDef","PierceDef","fire magic","ice magic","elec magic","earth magic"};

	/**
	 * Counts the names in statNames, so it is 14.
	 */
	public static int MAX_STATS = statNames.length;
	/**
	 * Delegates to the static HudStage check, so the answer does not depend on this window's own
	 * bounds.
	 */
	public boolean isCursorOverActionBar(float x,float y){
			return HudStage.isCursorOverActionBar(x, y);
	}
	
	public CombatStatsWindow(Skin skin) {
		super(skin);
		this.setSize(DEFAULT_W,DEFAULT_H);
		initLook();
	}
	

	/**
	 * Field initializers run after super(skin) and before the constructor body, so these arrays
	 * already exist when initLook fills them.
	 */
	private Label[] otherStats = new Label[GameWorldBattler.otherStatNames.length];
	private Label[][] styleStats = new Label[7][6];
	
	private void initLook(){
			
		this.inDepthTable = new Table();
		this.basicTable = new Table();
		// Assigns the private skin field, which initBasicView also reads; it must be set before
		// initBasicView is called below.
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		GamePlayer p = CurrentScene.getPlayer();
		float[][] aryStyles = p.getTempStats();
		float[] aryOther = p.getTempOtherStats();
		// The player's own temp arrays are passed to getCurrentStats, and every value shown below
		// is read from those arrays afterwards.
		p.getCurrentStats(aryStyles, aryOther);
		int len = GameWorldBattler.otherStatNames.length;
		for(int i=0;i<len;i++){
			
			Label reg = new Label(GameWorldBattler.otherStatNames[i]+": ",skin);
			reg.setFontScale(0.8f);
			inDepthTable.add(reg).left();
			reg = new Label(String.valueOf(aryOther[i]),skin);
			reg.setFontScale(0.8f);
			inDepthTable.add(reg);
			// Only the value label is kept, so updateLabelStats can rewrite its text later; the
			// name label stays fixed.
			this.otherStats[i] = reg;
			Button breg = new Button(skin);
			breg.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					System.out.println("Click Received!!!");
				}
			});
			// Matches the button's height to the value label so each row stays the height of its
			// text.
			breg.setHeight(reg.getHeight());
			inDepthTable.add(breg);
			inDepthTable.row();
		}

		len = GameWorldBattler.styleStatNames.length;
		for(int i=0;i<len;i++){
			int innerlen = GameWorldBattler.styleStatNames[i].length;
			for(int j=0;j<innerlen;j++){
				Label reg = new Label(GameWorldBattler.styleStatNames[i][j]+": ",skin);

				reg.setFontScale(0.8f);
				inDepthTable.add(reg).left();
				reg = new Label(String.valueOf(aryStyles[i][j]),skin);
				reg.setFontScale(0.8f);
				inDepthTable.add(reg);
				// Stored at [i][j] of the style-stat grid so the refresh loop can find it by the
				// same indices.
				this.styleStats[i][j] = reg;
				Button breg = new Button(skin);
				breg.addListener(new ClickListener(){
					public void clicked(InputEvent event, float x, float y){
						System.out.println("Click Received!!!");
					}
				});
				breg.setHeight(reg.getHeight());
				inDepthTable.add(breg);
				inDepthTable.row();
			}
		}
		
		// The basic view is built from the same snapshot arrays as the detailed rows.
		initBasicView(aryStyles, aryOther);
		indepthSp = new ScrollPane(inDepthTable);
		basicSp = new ScrollPane(basicTable);
		paneTab = new Table();
		btnTab = new Table();
		paneTab.top();
		viewBtn = new TextButton(DETAIL_VIEW_STR,skin);
		// viewSwitch true means the basic pane is in the cell: a click swaps the other pane into
		// that same cell, detaches the old one, and sets the button text to the view that a second
		// click would bring back.
		viewBtn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				if(viewSwitch){
					indepthSp.setVisible(true);
					basicSp.setVisible(false);
					paneTab.getCell(basicSp).setActor(indepthSp);
					basicSp.remove();
					viewSwitch = false;
					viewBtn.setText(BASIC_VIEW_STR);
				}else{
					indepthSp.setVisible(false);
					basicSp.setVisible(true);
					paneTab.getCell(indepthSp).setActor(basicSp);
					indepthSp.remove();
					viewSwitch = true;
					viewBtn.setText(DETAIL_VIEW_STR);
				}
			}
		});
		btnTab.add(viewBtn);
		btnTab.row();
		paneTab.add(btnTab);
		paneTab.row();
		Label lb = new Label(clickHelpText,skin);
		lb.setColor(Color.DARK_GRAY);
		paneTab.add(lb).height(20);
		// Half the window width and its full height, e.g. 290/2 = 145 by 250.
		paneTab.setSize(this.getWidth()/2.0f,this.getHeight());
		paneTab.row();
		indepthSp.validate();
		basicSp.validate();
		this.add(paneTab);
		// basicSp is added last, so the basic view shows first, which matches viewSwitch starting
		// true and the button reading "Detailed".
		paneTab.add(basicSp);
		paneTab.row(); 
	}

	/**
	 * Label at 0.8 font scale, the same scale the detailed rows set by hand.
	 */
	class SmallTextLabel extends Label{
		public SmallTextLabel(CharSequence text,Skin skin){
			super(text,skin);
			this.setFontScale(0.8f);
		}
	}
	/**
	 * Rows are added in a fixed order that updateLabelStats relies on: basicViewLabels 0 HP, 1 MP,
	 * 2 other stat 6, 3 other stat 10, 4 physical attack, 5 physical defense, 6 magical attack, 7
	 * magical defense.
	 */
	private void initBasicView(float[][] aryStyles, float[] otherStats){

		basicTable.left();
		basicTable.top();
		basicViewLabels = new SmallTextLabel[12];
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// The four totals come from EntityWithStats calculations over the whole style-stat grid,
		// not from any single stat.
		float physAtk = EntityWithStats.calcPhysicalStrength(aryStyles);
		float mageAtk = EntityWithStats.calcMagicalStrength(aryStyles);
		float physDef = EntityWithStats.calcPhysicalDefense(aryStyles);
		float mageDef = EntityWithStats.calcMagicalDefense(aryStyles);
		int index = 0;
		basicTable.add(new SmallTextLabel(GameWorldBattler.otherStatNames[1].toUpperCase()+(": "),skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(p.getCurrentHp()),skin)).left();
		basicTable.row();
		basicTable.add(new SmallTextLabel(GameWorldBattler.otherStatNames[3].toUpperCase()+(": "),skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(p.getCurrentMp()),skin)).left();
		basicTable.row();
		basicTable.add(new SmallTextLabel(GameWorldBattler.otherStatNames[6]+(": "),skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(otherStats[6]),skin)).left();
		basicTable.row();
		basicTable.add(new SmallTextLabel(GameWorldBattler.otherStatNames[10]+(": "),skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(otherStats[10]),skin)).left();
		basicTable.row();
		basicTable.add(new SmallTextLabel("Phys Atk: ",skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(physAtk),skin)).left().row();
		basicTable.add(new SmallTextLabel("Phys Def: ",skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(physDef),skin)).left().row();
		basicTable.add(new SmallTextLabel("Mage Atk: ",skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(mageAtk),skin)).left().row();
		basicTable.add(new SmallTextLabel("Mage Def: ",skin)).left();
		basicTable.add(basicViewLabels[index++] = new SmallTextLabel(String.valueOf(mageDef),skin)).left().row();
	
	}
	private Table paneTab = new Table();
	private TextButton viewBtn;
	private Table btnTab;
	private static final String DETAIL_VIEW_STR = "Detailed";
	private static final String BASIC_VIEW_STR = "Basic";
	private ScrollPane indepthSp;
	private ScrollPane basicSp;
	private Label[] basicViewLabels;
	boolean viewSwitch = true;
	private static final String clickHelpText = "click + drag below";
	private Table inDepthTable;

	private Table basicTable;

	@Override
	public void drawBackground(Batch batch, float parentAlpha, float x, float y) {
		// Runs before super.drawBackground, and a Table draws its background before its children,
		// so the labels drawn in this frame already show the new values.
		updateLabelStats();
		super.drawBackground(batch, parentAlpha, x, y);
	}

	private Skin skin;
	private void updateLabelStats(){
		GamePlayer p =  CurrentScene.getPlayer();
		float aryStyles[][] = p.getTempStats();
		float aryOther[] = p.getTempOtherStats();
		p.getCurrentStats(aryStyles, aryOther);
		// Walks 7 rows, each as wide as its aryStyles row; labels never created stay null and are
		// skipped.
		if(this.styleStats!=null&&aryStyles!=null){
			int len = 7;
			for(int i=0;i<len;i++){
				int innerLen = aryStyles[i].length; 
				for(int j=0;j<innerLen;j++){
					if(styleStats[i][j]!=null){
						styleStats[i][j].setText(String.valueOf(GameSettings.truncateFloat(aryStyles[i][j],1)));
					}
				}
			}
		}
		if(this.otherStats!=null&&aryOther!=null){
			int len = GameWorldBattler.otherStatNames.length;
			for(int i=0;i<len;i++){
				if(otherStats[i]!=null){
					float usedval = aryOther[i]; 
					// Entries 1 and 3 show the player's current HP and MP in place of the array
					// value, and every shown value is cut to an int, e.g. 12.7 becomes 12.
					if(i==1){
						usedval = p.getCurrentHp();
					}
					if(i==3){
						usedval = p.getCurrentMp();
					}
					otherStats[i].setText(String.valueOf((int)usedval));
				}  
			}
		}
		// The builder is shared through GameSettings, so it is cleared before each use; without
		// the second clear, the MP label would begin with the HP text.
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length);
		//resource display
		builder.append((int)aryOther[1]);
		builder.append("/");
		builder.append((int)aryOther[0]);
		basicViewLabels[0].setText(builder);
		builder.delete(0, builder.length);
		builder.append((int)aryOther[3]);
		builder.append("/");
		builder.append((int)aryOther[2]);
		basicViewLabels[1].setText(builder);
		//other stat display 
		basicViewLabels[2].setText(String.valueOf((int)aryOther[6]));
		basicViewLabels[3].setText(String.valueOf((int)aryOther[10]));
		//combat stats
		float physAtk = EntityWithStats.calcPhysicalStrength(aryStyles);
		float mageAtk = EntityWithStats.calcMagicalStrength(aryStyles);
		float physDef = EntityWithStats.calcPhysicalDefense(aryStyles);
		float mageDef = EntityWithStats.calcMagicalDefense(aryStyles);
		basicViewLabels[4].setText(String.valueOf((int)physAtk));
		basicViewLabels[5].setText(String.valueOf((int)physDef));
		basicViewLabels[6].setText(String.valueOf((int)mageAtk));
		basicViewLabels[7].setText(String.valueOf((int)mageDef));
		

	}
}
