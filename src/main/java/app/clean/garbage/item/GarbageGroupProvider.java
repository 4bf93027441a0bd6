package app.clean.garbage.item;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbelia.master.R;
import com.elbelia.master.anim.AnimatorObserver;

import app.resources.drawable.IdRes;
import app.util.SizeUtils;

/**
 * 垃圾分组视图配置: the group row shows its title, its size and, while its scan runs, a turning
 * loading icon in place of the expand arrow.
 */
public final class GarbageGroupProvider extends BaseNodeProvider {
    public static final int itemType = 0;

    public static final int layoutId = R.layout.item_file_garbage;

    /**
     * The loading animation follows this lifecycle, as AnimatorObserver does for the home circles.
     */
    public final Lifecycle lifecycle;

    public GarbageGroupProvider(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        GarbageGroup group = (GarbageGroup) data;
        helper.setText(IdRes.title, getContext().getString(group.titleRes))
                .setText(IdRes.garbageSize, SizeUtils.formatSize(group.size));
        // Group rows have no check box of their own; the items carry the selection.
        helper.getView(IdRes.checked).setVisibility(View.GONE);
        // PositionDelayAnimator reads this tag to stagger the rows when the list is cleared.
        helper.itemView.setTag(IdRes.adapter_position, helper.getAdapterPosition());

        ImageView icon = helper.getView(IdRes.icon);
        // A recycled view may still carry the animator of an earlier binding.
        ValueAnimator running = (ValueAnimator) icon.getTag(IdRes.value_animator);
        if (group.status == GarbageGroup.Status.Loading) {
            icon.setImageResource(R.drawable.ic_loading);
            if (running == null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", 0F, 360F);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                new AnimatorObserver(animator, icon, lifecycle);
                icon.setTag(IdRes.value_animator, animator);
                animator.start();
            }
        } else {
            if (running != null) {
                running.cancel();
                icon.setTag(IdRes.value_animator, null);
            }
            icon.setRotation(0F);
            icon.setImageResource(group.isExpanded() ? R.drawable.ic_pull_up : R.drawable.ic_pull_down);
        }
    }

    @Override
    public int getItemViewType() {
        return itemType;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
