/*
 * Paints a solid-colour vertical divider on the right edge of each attached grid child. Because
 * onDraw runs before the children draw, the dividers sit beneath the items. The constructor makes
 * the ColorDrawable and a scratch Rect once, and onDraw refills that Rect for each child and
 * resizes the drawable to it. Nothing here changes item offsets, so the dividers add no space
 * between items.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   public final Drawable divider;
   public final Rect bounds;
   public int space;
   public final int spanCount;

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

      // Skips drawing entirely while no LayoutManager is attached.
      if(parent.getLayoutManager() != null) {
         canvas.save();
         int childCount = parent.getChildCount();

         for(int i = 0; i < childCount; ++i) {


            // Fills the shared Rect with the child's area, including decoration insets and
            // margins, in the parent's coordinates.
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), this.bounds);
            // half the spacing, rounded to the nearest int and clamped to the int range
            double halfSpaceExact = (double)this.space / 2.0D;
            if (Double.isNaN(halfSpaceExact)) {
               throw new IllegalArgumentException("Cannot round NaN value.");
            }
            int halfSpace;
            if (halfSpaceExact > Integer.MAX_VALUE) {
               halfSpace = Integer.MAX_VALUE;
            } else if (halfSpaceExact < Integer.MIN_VALUE) {
               halfSpace = Integer.MIN_VALUE;
            } else {
               // Math.round rounds halves up: space 7 gives 3.5 and then 4, and space -3 gives
               // -1.5 and then -1.
               halfSpace = (int) Math.round(halfSpaceExact);
            }

            int top = bounds.top;
            int bottom = bounds.bottom;
            // Uses the child's index among attached children, not its adapter position: with
            // spanCount 3, i = 2 gives 3 % 3 == 0 and counts as last. A spanCount of 0 throws
            // ArithmeticException here.
            boolean isLastColumn = (i + 1) % this.spanCount == 0;
            int left;
            // Both edges start at the child's right edge, so in the last column the divider has
            // zero width and shows nothing.
            int right = left = this.bounds.right;
            if(!isLastColumn) {
               // Otherwise the strip spans halfSpace on each side of the edge: a right edge of 300
               // with space 8 gives 296 to 304.
               right += halfSpace;
               left -= halfSpace;
            }

            // Insets the divider by a quarter of the row height at top and bottom: a 100 px row
            // gives 25, leaving the middle 50 px.
            int dividerPaddingVertical = (int)((float)(bottom - top) * 0.25F);
            this.divider.setBounds(left, top + dividerPaddingVertical, right, bottom - dividerPaddingVertical);
            this.divider.draw(canvas);
         }
        canvas. restore();
      }
   }
   /**
    * spanCount must match the grid's span count for the last-column test to work, and color
    * becomes the divider's fill.
    */
   public GridSpacingDecoration(int spanCount, int color, int space) {
      this.spanCount = spanCount;
      this.bounds = new Rect();
      this.divider = new ColorDrawable(color);
      this.space = space;
   }
}
