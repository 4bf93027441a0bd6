/*
 * A selectable leaf that shows a text and a size. Deleting it does nothing.
 */
package app.clean.garbage.item;


import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends SelectableItem<String> {
    /**
     * Only shown as a formatted size on the row.
     */
    public final long size;

    public HeaderItem(String text, long size) {
        this(text, size, true, 0);
    }

    public HeaderItem(String text, long size, boolean checked, int defaults) {
        // Bit 4 forces checked to true and bit 2 zeroes the size. The two-argument constructor
        // passes checked true and defaults 0.
        super(text, (defaults & 4) != 0 ? true : checked);
        Intrinsics.checkNotNullParameter(text, "text");
        this.size = (defaults & 2) != 0 ? 0L : size;
    }

    /**
     * There is nothing to remove, so checking this item has no effect on delete.
     */
    @Override
    public void delete() {
    }
}
