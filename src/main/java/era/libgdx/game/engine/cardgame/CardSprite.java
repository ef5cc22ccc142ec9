package era.libgdx.game.engine.cardgame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

/**The sprite that will be used in the battle arena. It draws the card frame, the artwork, the level icon and,
 * for creature cards, the hit points and power.
 */
public class CardSprite extends Actor
{
	private Sprite frame;
	private Sprite artwork;
	private Sprite hpAndPow;
	private Sprite speed;
	private Sprite unitType;
	private Sprite levelSpr;
	private CardData data;

	public static final int FRAME_WIDTH = 64;
	public static final int FRAME_HEIGHT = 80;
	public static final int iconsY = 864;
	public static final int HPANDPOW_X = 0;

	public static final int HPANDPOW_W = 48;
	public static final int HPANDPOW_H = 16;

	public static final int LEVEL_SPRITE_W = 16;
	public static final int LEVEL_SPRITE_H = 16;
	/**creates a card sprite for the battle arena overlay
	 * @param dat The card data that this new card's sprite/UI will represent
	 */
	public CardSprite(CardData dat)
	{
		data = dat;
		// Every sprite in this class cuts its region from this one sheet.
		Texture tex = GlobalImageCache.finishLoadingTexture("cardart.png");
		frame = new Sprite(tex);
		int frameId = dat.getFrame();//the frame is taken from the card data
		// Frames sit side by side in one row at y 880, so frame 2 is cut from x 128.
		frame.setRegion(getFrameX(frameId), getFrameY(frameId), this.FRAME_WIDTH, this.FRAME_HEIGHT);
		frame.setSize(this.FRAME_WIDTH, this.FRAME_HEIGHT);
		frame.setPosition(0, 0);

		int artW = 64;
		int artH = 64;
		artwork = new Sprite(tex);
		// Artwork is a grid of 64x64 cells, so artworkx 3 and artworky 1 cut the cell at x 192, y
		// 64.
		artwork.setRegion(dat.getArtworkx()*artW, dat.getArtworky()*artH, artW, artH);
		System.out.println(String.format("art x,y %s %s", dat.getArtworkx(), dat.getArtworky()));
		artwork.setSize(64, 64);//a bit of transparent edge should be allotted for so the size of 64x64 may change
		artwork.setPosition(frame.getX(), frame.getY());

		// only creature cards (type 2) show hit points and power
		if(dat.getCardType()==2)
		{
			hpAndPow = new Sprite(GlobalImageCache.getTexture("cardart.png"));
			// The icon row starts at y 864 and is 16 high, so it ends where the frame row at 880
			// begins.
			hpAndPow.setRegion(this.HPANDPOW_X, this.iconsY, this.HPANDPOW_W, this.HPANDPOW_H);
			hpAndPow.setSize(HPANDPOW_W, HPANDPOW_H);
			hpAndPow.setPosition(frame.getX()+4, frame.getY()+8);
		}

		levelSpr = new Sprite(GlobalImageCache.getTexture("cardart.png"));
		// Level icons follow the 48 wide hp and power strip, so level 0 is at x 48 and level 2 at
		// x 80.
		levelSpr.setRegion(this.LEVEL_SPRITE_W*dat.getLevel()+48, this.iconsY, LEVEL_SPRITE_W, LEVEL_SPRITE_H);
		levelSpr.setSize(LEVEL_SPRITE_W, LEVEL_SPRITE_H);
		levelSpr.setPosition(frame.getX()+4, frame.getY()+frame.getHeight()-LEVEL_SPRITE_H);

		setSize(frame.getWidth(), frame.getHeight());
		// This runs the setPosition override below, so its offsets for the artwork and level icon
		// replace the ones set above.
		setPosition(frame.getX(), frame.getY());

		addListeners();
	}

	private void addListeners()
	{
		addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				System.out.println("cardsprite clicked");
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor)
			{
				super.enter(event, x, y, pointer, fromActor);
				System.out.println("cardsprite enter");
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor)
			{
				super.exit(event, x, y, pointer, toActor);
				System.out.println("cardsprite exit");
			}
		});
	}

	/**
	 * The artwork is drawn before the frame so the frame covers it, and the numbers go last so
	 * they sit on top of the strip.
	 */
	public void draw(Batch batch)
	{
		artwork.draw(batch);
		frame.draw(batch);
		if(hpAndPow != null)
			hpAndPow.draw(batch);
		levelSpr.draw(batch);
		if(hpAndPow != null)
			drawHpAndPowText(batch);
	}
	private void drawHpAndPowText(Batch batch)
	{
		Sprite hpAndPow = this.hpAndPow;
		float scx = 1.0f;
		float scy = 1.0f;
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		//draw the hp and power from the card data
		CardData dat = data;
		// The shared builder is cleared before each number so it holds only that value.
		builder.delete(0, builder.length());
		builder.append(dat.getPow());
		// Power goes at x 8 and hp at x 40 of the 48 wide strip, both with their baseline 12 up.
		GlobalImageCache.getFont().draw(batch, builder, hpAndPow.getX() + 8*scx, hpAndPow.getY() + 12*scy);
		builder.delete(0, builder.length());
		builder.append(dat.getHp());
		GlobalImageCache.getFont().draw(batch, builder, hpAndPow.getX() + 40*scx, hpAndPow.getY() + 12*scy);
	}
	@Override
	public void setScale(float scaleX, float scaleY)
	{
		// Each sprite draws itself, so the scale is passed on to every one.
		super.setScale(scaleX, scaleY);
		frame.setScale(scaleX, scaleY);
		artwork.setScale(scaleX, scaleY);
		if(hpAndPow != null)
			hpAndPow.setScale(scaleX, scaleY);
		levelSpr.setScale(scaleX, scaleY);
	}
	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x, y);
		frame.setPosition(x, y);
		// The frame is 80 high and the art 64, so raising the art by 16 lines it up with the top
		// of the frame.
		artwork.setPosition(x, y+16);
		if(hpAndPow != null)
			hpAndPow.setPosition(frame.getX()+4, frame.getY()+8);
		levelSpr.setPosition(frame.getX()+1, frame.getY()+frame.getHeight()-12);
	}
	private int getFrameX(int frameId)
	{
		return frameId*this.FRAME_WIDTH;
	}
	private int getFrameY(int frameId)
	{
		return 880;
	}
	public CardData getCardData() { return data; }
}
