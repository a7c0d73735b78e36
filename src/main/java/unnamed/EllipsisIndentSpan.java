/*
 * Leading-margin span that reserves no margin width. When the margin is drawn for the layout's
 * last line and that line is ellipsized, it shifts the canvas horizontally by an offset computed
 * from the line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisIndentSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(start);
            if (lineForOffset == layout.getLineCount() - 1) {
                // Only the last, ellipsized line is shifted
                if (layout.getEllipsisCount(lineForOffset) > 0) {
                    float startOffset = Resources2.startOffset(layout, lineForOffset, paint);
                    // The shift is the sum of the two Resources2 offsets. A zero sum returns early
                    // and leaves the canvas untouched.
                    float shift = Resources2.endOffset(layout, lineForOffset, paint) + startOffset;
                    if (shift == 0.0f) {
                        return;
                    }
                    // The translation is not undone inside this method.
                    canvas.translate(shift, 0.0f);
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Zero keeps the line's margin unchanged, so the translate above is this span's only
        // effect.
        return 0;
    }
}
