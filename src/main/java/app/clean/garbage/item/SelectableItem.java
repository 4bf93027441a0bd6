/*
 * Base for the leaf nodes of the garbage tree: a checked flag that the row buttons toggle, a typed
 * data payload, and delete, which each subclass implements.
 */
package app.clean.garbage.item;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 项垃圾辅助类
 */
public abstract class SelectableItem<T> extends BaseNode {
    /**
     * 是否被选中
     */
    public boolean checked;
    /**
     * The scan result or text that the subclass shows and deletes.
     */
    public final T data;

    public SelectableItem(T data, boolean checked) {
        this.data = data;
        this.checked = checked;
    }

    /**
     * 删除垃圾
     */
    public abstract void delete();

    /**
     * A null child list makes these nodes leaves, so flatData adds no rows under them and the
     * expand listener ignores them.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
