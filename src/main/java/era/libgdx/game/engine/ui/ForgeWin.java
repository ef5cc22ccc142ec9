/*
 * A furnace panel built on the item-bag window: rows of three forge item buttons, labels for
 * temperature, impurity and fuel, and a smelt button that calls the attached furnace. Each frame,
 * preDraw sets visibility from the player's wish to see it and their distance to an anchor point.
 * It then moves any item in the fuel slot into the furnace and refreshes the label text. setBag
 * places every actor, and the window only shows or acts once setFurnace and
 * setHideWhenPlayerTooFarFromPos have been called.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.Furnace;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

//internal class
class ForgeWin extends ItemBagWindow {
    
    /**
     * This is static and assigned in every constructor, so all instances share the same 96-unit
     * radius.
     */
    private static float MAX_DISTANCE_FOR_VIEWABLE;
    
    private boolean playerWantsDisplayed = false;
    private Label temperatureLabel;
    private Label impurityLabel;
    private Label fuseLabel; //top label, reads "ORE"
    private Label stokeLabel;
    private Label fuelLeft;
    private ImgButton smeltBtn;
    private float btnSpace = 8.0f;
    
    private static final float NO_TOO_FAR_SET = -1.0f;
    /**
     * Both coordinates start at the sentinel, so the window stays hidden until an anchor point is
     * given.
     */
    private float hideWhenTooFarAwayX; //default to NO_TOO_FAR_SET...
    private float hideWhenTooFarAwayY;
    
    private Furnace furnace;
    
    public ForgeWin(String title, Skin skin, HudStage stage) {
        super(title, skin, stage);
        rowLength = 3; // three slots per row
        MAX_DISTANCE_FOR_VIEWABLE = 96.0f;
        hideWhenTooFarAwayX = NO_TOO_FAR_SET;
        hideWhenTooFarAwayY = NO_TOO_FAR_SET;
        impurityLabel = new Label("Impurity: ", skin);
        temperatureLabel = new Label("Temperature: ", skin);
        fuseLabel = new Label("ORE", skin);
        stokeLabel = new Label("FUEL", skin);
        fuelLeft = new Label("Fuel: ", skin);
        
        final int W = 28;
        final int H = 28;
        smeltBtn = new ImgButton(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), skin, 168,0, W, H);
        smeltBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks made before setFurnace do nothing.
                if (furnace != null){
                    furnace.smelt();
                }
            }
        }
        );
    }
    
    protected void initSortButtons(Skin skin){
        //no sort buttons for the forge
    }
    
    protected void initCloseButtonListener(){
        // The listener climbs two parents from the close button to reach this window. It only
        // clears the display wish, and the next preDraw does the hiding.
        closeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                ((ForgeWin) event.getListenerActor().getParent().getParent()).setPlayerWantsDisplayed(false);
            }
        }
        );
    }
    
    public void setFurnace(Furnace furn){
        furnace = furn;
    }
    
    public void setHideWhenPlayerTooFarFromPos(float fx, float fy){
        //NO_TOO_FAR_SET for either value keeps the window hidden
        hideWhenTooFarAwayX = fx;
        hideWhenTooFarAwayY = fy;
    }
    
    public boolean isPlayerWantsDisplayed() {
        return playerWantsDisplayed;
    }
    
    public void setPlayerWantsDisplayed(boolean playerWantsDisplayed) {
        this.playerWantsDisplayed = playerWantsDisplayed;
    }
    
    /**
     * With rowLength 3, index 3 is the first slot of the second row.
     */
    protected int fuelSlot = 3; //slots 0-2 (incl.) will be other stuff
    private void addFuel(){
        Furnace furn = furnace;
        if (furn == null) return;
        ItemBag binn = bag;
        // An item found here goes to the furnace first. It is then taken from the player's
        // inventory and from the bag slot, so it is not fed again on the next frame.
        Item itm = binn.get(fuelSlot);
        if (itm != null) {
            GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
            furn.addFuel(itm);
            p.findAndRemoveItem(itm);
            ((GameBag) binn).removeFromSlot(fuelSlot);
        } //otherwise, empty slot, nothing to add...
    }
    
    /**
     * Squared distance is compared with the squared radius, which avoids a square root. For
     * example, offsets of 60 and 80 give 3600 + 6400 = 10000, which is more than 96² = 9216, so
     * the player is too far.
     */
    public boolean isPlayerTooFar(GamePlayer p, float fx, float fy){
        float xd = Math.abs(fx - p.getX());
        float yd = Math.abs(fy - p.getY());
        float d = getMaxViewableDist();
        if(xd*xd + yd*yd > d*d) return true;
        return false; //not too far
    }

    public void preDraw(){ //called before drawing: updates visibility, fuel and labels
        float fx = hideWhenTooFarAwayX;
        float fy = hideWhenTooFarAwayY;
        // Float.compare matches the sentinel exactly, and either coordinate at -1 hides the
        // window.
        if (Float.compare(fx, NO_TOO_FAR_SET) == 0 || Float.compare(fy, NO_TOO_FAR_SET) == 0) {
            setVisible(false);
        }
        else{
            GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
            setVisible(isPlayerWantsDisplayed() && !isPlayerTooFar(p, fx, fy));
        }
        // These run even while the window is hidden, so fuel is still pulled from the slot.
        addFuel();
        updateLabelText();
    }
    
    private void updateLabelText(){
        Furnace furn = furnace;
        if (furn == null) return; //no furnace attached
    
        // The shared builder is cleared before each label so the texts do not pile up.
        com.badlogic.gdx.utils.StringBuilder temp = GameSettings.getTempBuilder();
        temp.delete(0, temp.length);
        temp.append("Temperature: ");
        if(furn.isLit()) {
            temp.append(GameSettings.truncateFloat(furn.getTemperature(), 2));
        }
        else{
            temp.append("Not Lit!");
        }

        temperatureLabel.setText(temp);
    
        temp.delete(0, temp.length);
        temp.append("Impurity: ");
        if(furn.isLit()) {
            temp.append(GameSettings.truncateFloat(furn.getImpurityPercent(), 2));
        }
        else{
            temp.append("Not Lit!");
        }
        impurityLabel.setText(temp);

        temp.delete(0, temp.length);
        temp.append("Fuel: ");
        // Fuel is shown whether or not the furnace is lit.
        temp.append(GameSettings.truncateFloat(furn.getFuelLeft(), 2));
        fuelLeft.setText(temp);
    }
    
    public float getMaxViewableDist(){
        return MAX_DISTANCE_FOR_VIEWABLE;
    }
    
    public void setBag(ItemBag bag){
        this.bag = bag;
        int len = bag.size();
        // The button array is created only on the first call, sized by that bag, and later calls
        // reuse its buttons.
        if (itemLabels == null){
            itemLabels = new BagItemBtn[len];
        }
        final int W = 28;
        final int H = 28;
        // Width covers up to three cells plus padding and a 120 label column. Height adds one cell
        // per row plus the title and 80. With 4 slots, width is 84 + padX + 120, and height is
        // 28·2 + title + 80.
        this.setSize(W * Math.min(rowLength, len) + getPadX() + 120, W * (1 + bag.size()/rowLength) +
                getTitleLabel().getHeight() + 80);
        int SX = 2;
        int SY = 0;
        int itemix = W * 2;
        int itemiy = 0;
        float titleH = getTitleLabel().getHeight() + 3;
        for (int i = 0; i < len; i++){
            BagItemBtn reg;
            final String fileName = GameSettings.DEFAULT_ICON_FILE;
            // Existing entries are cast to ForgeItmBtn, and the listeners are attached only when a
            // button is first created.
            if((reg = (ForgeItmBtn) itemLabels[i]) == null) {
                //first time:
                reg = itemLabels[i] =
                    new ForgeItmBtn(
                        GlobalImageCache.getTexture(fileName),getSkin(),itemix,itemiy,W,H,i,bag, this
                    );
                reg.addListener(reg.clickedItemListener());
                reg.addCaptureListener(reg.itemDragListener());
            }
            reg.updateIcon();
            // x skips the 60-unit label column, then steps 28 + 8 per column. y drops one cell per
            // row below the title. For example, i = 4 gives column 1 (x = 60 + padLeft + 36) and
            // row 1, which is 28 lower.
            reg.setPosition(60 + getPadLeft() + (i % rowLength) * W + btnSpace * (i % rowLength),
                    this.getHeight() - (titleH + getPadTop()) - (i / rowLength) * H);
            reg.setSize(W, H);
            reg.setBagWindow(this);
            reg.setBagSlot(i);
            reg.setBag(bag);
            addActor(reg);
        }

        closeButton.setPosition(getWidth() - closeButton.getWidth(), 0); //set to bottom
        addActor(stokeLabel);
        addActor(fuseLabel);
        addActor(temperatureLabel);
        addActor(impurityLabel);
        addActor(fuelLeft);
        addActor(smeltBtn);
        
        float h = getTitleLabel().getHeight();
        final float IW = W;
        final float IH = H;
        // The labels are stacked downward from the title, each placed below the previous one.
        fuseLabel.setPosition(getPadX(), this.getHeight() - (h + fuseLabel.getHeight()));
        stokeLabel.setPosition(getPadX(), fuseLabel.getY() - stokeLabel.getHeight());

        temperatureLabel.setPosition(getPadX(), stokeLabel.getY() - impurityLabel.getHeight());
        impurityLabel.setPosition(getPadX(), temperatureLabel.getY() - temperatureLabel.getHeight());
        fuelLeft.setPosition(getPadX(), impurityLabel.getY() - fuelLeft.getHeight());
        
        smeltBtn.setSize(IW, IH);
        // The smelt button goes in a fourth column, just past the three slot columns, level with
        // the top row.
        smeltBtn.setPosition(60 + getPadX() + IW * 3 + btnSpace*3, 6 + this.getHeight() - h - smeltBtn.getHeight());
    }
}
