package era.libgdx.game.engine.ui;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.globaldata.GlobalGameData;

import java.util.HashMap;
import java.util.Set;

class WindowShopList extends WindowSelection
{
	/**The items listed in this shop, by selection index.*/
	private Item[] listIds;
	/**List of quantities of this shop's stock.*/
	private HashMap<Item, Integer> stock;
	private HashMap<Integer, Integer> prices;
	private GameCharacterNPC.Shop shop;
	
	public WindowShopList(int x, int y, int w, int h, int columnAmount,
			OnWindowSelection processor, WindowSelection onOkWindow,
			WindowSelection onCancelWindow)
	{
		super(x, y, w, h, columnAmount, processor, onOkWindow, onCancelWindow);
	}
	
	@Override
	public boolean isTextFaded(int index)
	{
		// Faded when the player cannot afford the item or the shop has none left.
		if(GlobalGameData.getGlobalRef().getPlayer().getCurrencyAmount()>=getPrice(index) &&
				stock.get(listIds[index])>0)
			return false;
		return true;
	}

	public void setShop(GameCharacterNPC.Shop shop)
	{
		this.clearAllSelections();
		HashMap<Item, Integer> shopStock=new HashMap<Item, Integer>();
		HashMap<Integer, Integer> paramstock=shop.getStock();
		this.prices=shop.getPrices();
		// HashMap key order is unspecified, so the list order need not match how the shop's stock
		// was filled. listIds is sized by key count, so a skipped null key leaves the last slot
		// null.
		Set<Integer> items=paramstock.keySet();
		int index=0;
		listIds=new Item[items.size()];
		for(Integer itmId: items)
		{
			//Vacant slot of stock. Skip this.
			if(itmId==null)
				continue;
			// stock is keyed by these Item objects, so later lookups go through listIds[index].
			// Each add also moves the cursor, as addNewSelection does.
			Item itm=listIds[index]=ItemsDB.newItem(itmId);
			Integer quantity=paramstock.get(itmId);//get how many of this item there is.
			shopStock.put(itm, quantity);
			this.addNewSelection(ItemsDB.names(itm.getItemId()), index++,
					itm.getIconWidth()*28,
					28*itm.getIconHeight());
		}
		//Store the shop and its stock information to this class.
		this.shop=shop;
		this.stock=shopStock;
	}

	public int getPrice(int index)
	{
		Item itm=listIds[index];
		Integer price=prices.get(itm.getItemId());
		if(price==null)
			price=itm.getDefaultPrice();
		return price;
	}

	public int getQuantity(int index)
	{
		Item itm=listIds[index];
		return stock.get(itm);
	}
	
	/**
	 * Transfers this amount of items to the player. Removes currency from
	 *  the player in the process. Fails if the player does not have enough
	 *  money to pay for the item, or if shop does not have stock.
	 * @param player The player receiving the items.
	 * @param index The index of the item in this shop's list.
	 * @param amt The amount of items to buy.
	 */
	public void giveItemToPlayer(GamePlayer player, int index, int amt)
	{
		if(amt<=0)
			return;
		Item itm=listIds[index];
		// The amount is capped at the stock. Stock and the shop's own map change only if payment
		// succeeds.
		amt=Math.min(stock.get(itm), amt);//Checks if shop has up to amt of product.
		boolean paid=player.removeDefaultCurrency(this.getPrice(index)*amt,
				GlobalGameData.getGlobalRef().getIDGenerator());
		if(paid)
		{
			int remaining=stock.get(itm)-amt;
			stock.put(itm, remaining);
			//Update the shop's list of items too.
			shop.getStock().put(itm.getItemId(),remaining);
			// A fresh item is handed over so the Item keying stock stays in the shop.
			// Non-stackable items are given as one object per unit.
			itm=ItemsDB.newItem(itm.getItemId());
			if(!itm.isStackable())
			{
				int id=itm.getItemId();
				for(int i=0;i<amt;i++)
				{
					player.gainNewItem(ItemsDB.newItem(id));
				}
			}
			else
			{
				itm.setCurrentAmount(amt);
				player.gainNewItem(itm);
			}
		}
	}
	
	public Item getCurrentItem()
	{
		if(listIds==null)
			return null;
		// Returns null before setShop or when the cursor is past the list.
		int index=getCurrentSelection();
		if(index<listIds.length)
			return listIds[index];
		return null;
	}
}
