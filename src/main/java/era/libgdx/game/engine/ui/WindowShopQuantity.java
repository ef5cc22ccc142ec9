package era.libgdx.game.engine.ui;

/**
 * The number box of ShopView's quantity picker. Its text is always a plain integer, never below 0.
 */
class WindowShopQuantity extends WindowText
{
	public WindowShopQuantity(int x, int y, int w, int h, String text)
	{
		super(x, y, w, h, text);
	}

	/**
	 * Sets the quantity to max(0, n - delta): ShopView lowers it with 1 and raises it with -1.
	 */
	public void modifyQuantity(int delta)
	{
		int n = Math.max(0, Integer.parseInt(text) - delta);
		setText(Integer.toString(n));
	}
}
