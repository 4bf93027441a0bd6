/*
 * One subscription plan row, with display texts and a selected flag that PayItemAdapter reads.
 */
package app.subscribe.model;

public final class PayItem {
	public String num;
	public String month;
	/**
	 * 商品的价格
	 */
	public String price;
	/**
	 * 优惠或者节省
	 */
	public String save;
	/**
	 * 月度的价格
	 */
	public String monthlyPrice;
	public Boolean selected;

	public String extraText;

	public String extraNote;
}
