/*
 * Callbacks for a RecyclerView item becoming selected and becoming cleared, each in a plain form
 * and in a form that also receives a t_2 value.
 */
package app.ui.touch;

import androidx.recyclerview.widget.RecyclerView;

import r.i.l.t_2;

/**
 * 监听状态的变化
 */
public interface ItemStateListener {
    void onItemSelected(RecyclerView.d0 viewHolder);

    void onItemCleared(RecyclerView.d0 viewHolder);

    void onItemSelectedWithState(RecyclerView.d0 viewHolder, t_2 roundedInfo);

    void onItemClearedWithState(RecyclerView.d0 viewHolder, t_2 roundedInfo);
}
