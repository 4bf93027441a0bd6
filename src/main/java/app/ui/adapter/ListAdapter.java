/*
 * Abstract BaseQuickAdapter base whose constructor passes on either the given list or a fresh
 * empty ArrayList when bit value 2 of mask is set, and rejects a null list.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbelia.master.base.adapter.KViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * List抽象
 */
public abstract class ListAdapter<T, VH extends KViewHolder> extends BaseQuickAdapter<T, VH> {
    public ListAdapter(int layoutResId, List data, int mask) {
        super(layoutResId, checkData(data, mask));
    }

    // mask 的第2位为1时使用新的空列表代替传入的数据
    private static List checkData(List data, int mask) {
        List changedData = data;
        // For example, mask 2 or 3 replaces the data, while mask 0 or 1 keeps it.
        if ((mask & 2) != 0) {
            changedData = new ArrayList();
        }
        Intrinsics.checkNotNullParameter(changedData, "data");
        return changedData;
    }
}
