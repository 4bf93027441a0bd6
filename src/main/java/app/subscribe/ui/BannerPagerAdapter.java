/*
 * Banner adapter that shows BannerItem pages. onCreateHolder inflates the item_banner layout and
 * wraps it in a BannerViewHolder, which looks up its four child views once. onBindView then copies
 * each non-null BannerItem field onto those views.
 */
package app.subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.LayoutRes;
import app.resources.ViewIds;
import app.subscribe.model.BannerItem;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPagerAdapter extends BannerAdapter {
	@Override
	public void onBindView(Object holder, Object data, int position, int size) {
		BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
		BannerItem item = (BannerItem) data;

		Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");

		// Each field is applied only when both the item and the field are non-null; a skipped
		// field leaves whatever the view already shows, which for a reused holder is the previous
		// page's value.
		if (item != null) {
			Integer bgResId = item.bgResId;

			if (bgResId != null) {
				// Unboxing happens only after the null check, so a missing resource id cannot
				// throw here.
				int resId = (int) bgResId;
				bannerViewHolder.bgLayout.setBackgroundResource(resId);
			}
		}

		if (item != null) {
			Integer iconResId = item.iconResId;
			if (iconResId != null) {
				int resId = (int) iconResId;
				bannerViewHolder.icon.setBackgroundResource(resId);
			}
		}

		if (item != null) {
			String title = item.title;
			if (title != null) {
				bannerViewHolder.title.setText(title);
			}
		}

		if (item != null) {
			String content = item.content;
			if (content != null) {
				bannerViewHolder.content.setText(content);
			}
		}
	}

	/**
	 * The list reaches BannerAdapter before the null check runs, because the super call must come
	 * first.
	 */
	public BannerPagerAdapter(List datas) {
		super(datas);
		Intrinsics.checkNotNullParameter(datas, "datas");
	}

	@Override
	public Object onCreateHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNull(parent);
		// attachToRoot is false, so the view gets the parent's layout params without being added
		// to the parent here.
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_banner, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…em_banner, parent, false)");
		return new BannerViewHolder(view);
	}

	public static final class BannerViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout bgLayout;
		public TextView title;
		public TextView content;
		public ImageView icon;

		public BannerViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");

			// Each lookup is checked, so a layout missing one of the four ids fails when the
			// holder is created rather than at bind time.
			View findViewById = view.findViewById(ViewIds.item_bg);
			Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_bg)");
			this.bgLayout = (RelativeLayout) findViewById;
			View findViewById2 = view.findViewById(ViewIds.item_icon);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_icon)");
			this.icon = (ImageView) findViewById2;
			View findViewById3 = view.findViewById(ViewIds.item_title);
			Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.item_title)");
			this.title = (TextView) findViewById3;
			View findViewById4 = view.findViewById(ViewIds.item_content);
			Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.item_content)");
			this.content = (TextView) findViewById4;
		}

	}
}
