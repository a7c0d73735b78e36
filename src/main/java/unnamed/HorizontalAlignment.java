/*
 * Places a child horizontally using a bias. equals compares the bias objects, and hashCode hashes
 * the bias value.
 */
package unnamed;

public final class HorizontalAlignment implements HorizontalAligner {
	public final AlignmentBias alignment;

	public HorizontalAlignment(final AlignmentBias alignment) {
		this.alignment = alignment;
	}

	@Override
	public final int calculateOffset(final AlignmentScope scope, long size, final int childWidth, final LayoutDirectionType layoutDirection) {
		// The container width comes from the upper 32 bits of the packed size.
		final int totalSize = (int)(size >> 32);

		// When the child is at least as wide as the container, the bias is ignored and the child
		// is centered: width 100 and child 120 give -10. directionBias is zero in both directions.
		if (childWidth >= totalSize) {
			final float directionBias = layoutDirection == LayoutDirectionType.Ltr ? 0 : -0f;
			return MathRounding.roundToInt((1.0f + directionBias) * ((totalSize - childWidth) / 2.0f));
		}

		// A bias of -1, 0 or 1 places the child at start, center or end. Width 100, child 40 and
		// bias 1 give 2 * 30 = 60, and the clamp keeps the result within 0..60.
		final int center = MathRounding.roundToInt((1.0f + this.alignment.bias) * ((totalSize - childWidth) / 2.0f));

		return AudioSettings.clampInt(center, 0, totalSize - childWidth);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof HorizontalAlignment) {
			return alignment.equals(((HorizontalAlignment)obj).alignment);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(this.alignment.bias) * 31;
	}

	@Override
	public final String toString() {
		return "Horizontal(alignment=" + this.alignment + ", margin=0)";
	}
}
