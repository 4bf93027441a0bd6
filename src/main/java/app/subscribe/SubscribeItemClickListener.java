/*
 * Selects the tapped subscription plan in SubscribeActivity: records its position, clears the flag
 * on every plan, sets it on the tapped one and refreshes the whole adapter. For example, tapping
 * position 2 of three plans leaves only plans[2] selected.
 */
package app.subscribe;

import android.view.View;

import com.boost_cleaner.billing.SubscribeActivity;

import app.subscribe.model.PayItem;

import e.b.a.a.a.l.c;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeItemClickListener implements c {

	public final SubscribeActivity activity;

	public SubscribeItemClickListener(SubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(e.b.a.a.a.a<?, ?> adapter, View view, int position) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");

		activity.selectedIndex = position;
		for (PayItem plan : activity.plans) {
			plan.selected = false;
		}
		activity.plans.get(position).selected = true;
		adapter.notifyDataSetChanged();
	}
}
