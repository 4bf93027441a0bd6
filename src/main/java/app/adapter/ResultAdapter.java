/*
 * Binds a mixed list of ResultBean rows. The constructor registers one layout per view type, and
 * convert fills each row according to its type.
 */
package app.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbelia.master.R;
import com.elbelia.master.bean.ResultBean;

import java.util.List;

/**
 * There are two row kinds, keyed by item view type: result content and an ad.
 */
public class ResultAdapter extends BaseMultiItemQuickAdapter<ResultBean, BaseViewHolder> {

    public ResultAdapter(List data) {
        super(data);
        // Each item's type must match one of these two constants; convert's default branch binds
        // nothing for any other type.
        addItemType(ResultBean.layout_data, R.layout.item_result);
        addItemType(ResultBean.layout_ad, R.layout.item_result_ad);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResultBean item) {
        switch (holder.getItemViewType()) {
            case ResultBean.layout_data:
                holder.setText(R.id.tv_content, item.content);
                holder.setText(R.id.btn_title, item.title);
                // Glide loads the icon asynchronously into the row image, tied to the adapter's
                // context.
                Glide.with(getContext()).load(item.icon).into((ImageView) holder.getView(R.id.iv_result_icon));
                break;
            case ResultBean.layout_ad:
                FrameLayout adContainer = (FrameLayout) holder.getView(R.id.ad_container);
                // Cleared on every bind because a recycled holder can still show an earlier item's
                // ad. With a null adView the container stays empty.
                adContainer.removeAllViews();
                if (item.adView != null) {
                    // The ad view may still sit in the row it was bound to before.
                    if (item.adView.getParent() != null) ((ViewGroup) item.adView.getParent()).removeView(item.adView);
                    adContainer.addView(item.adView);
                    adContainer.invalidate();
                }
                break;
            default:
                break;
        }
    }
}
