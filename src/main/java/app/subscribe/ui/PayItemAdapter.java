/*
 * Renders PayItem plan rows from the item_pay layout. It fills the text fields, hides the saving
 * and monthly-price texts on the first row, and switches background and text colours by the
 * selected flag.
 */
package app.subscribe.ui;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources.DrawableRes;
import app.LayoutRes;
import app.resources.ViewIds;
import app.subscribe.model.PayItem;

import kotlin.jvm.internal.Intrinsics;

public final class PayItemAdapter extends e.b.a.a.a.a {
	public PayItemAdapter() {
		super(LayoutRes.item_pay, null);
	}

	@Override
	public void b(BaseViewHolder holder, Object data) {
		PayItem item = (PayItem) data;
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		holder.setText(ViewIds.item_num, item.num);
		holder.setText(ViewIds.item_month, item.month);
		holder.setText(ViewIds.item_price, item.price);

		holder.setText(ViewIds.item_save, item.save);
		holder.setText(ViewIds.item_monthly_price, item.monthlyPrice);
		boolean visibility = true;
		// Uses the adapter position, not the item, so whichever plan sits first never shows its
		// saving or monthly price.
		if (holder.getAdapterPosition() == 0) {
			visibility = false;
		} else {
			visibility = true;
		}

		holder.setVisible(ViewIds.item_save, visibility);
		holder.setVisible(ViewIds.item_monthly_price, visibility);
		LinearLayout bgLayout = (LinearLayout) holder.getView(ViewIds.item_bg);

		Boolean selected = item.selected;
		// A null selected flag changes neither background nor colours, leaving a reused row's
		// previous look; the save text's colour is never changed here.
		if (selected != null) {

			// Selected rows get the selected background and white text; the others get the
			// unselected background and #1A1A1A text.
			if (selected) {
				bgLayout.setBackgroundResource(DrawableRes.item_selected_bg);
				holder.setTextColor(ViewIds.item_num, Color.parseColor("#ffffff"));
				holder.setTextColor(ViewIds.item_price, Color.parseColor("#ffffff"));
				holder.setTextColor(ViewIds.item_month, Color.parseColor("#ffffff"));
				holder.setTextColor(ViewIds.item_monthly_price, Color.parseColor("#ffffff"));
			} else {
				bgLayout.setBackgroundResource(DrawableRes.item_unselected_bg);
				holder.setTextColor(ViewIds.item_num, Color.parseColor("#1A1A1A"));
				holder.setTextColor(ViewIds.item_price, Color.parseColor("#1A1A1A"));
				holder.setTextColor(ViewIds.item_month, Color.parseColor("#1A1A1A"));
				holder.setTextColor(ViewIds.item_monthly_price, Color.parseColor("#1A1A1A"));

			}
		}
	}
}
