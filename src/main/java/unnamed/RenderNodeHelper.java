package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
	public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

	public final void applyOutline(RenderNode node, RenderEffectSource outline) {
		// A null outline is passed on as null instead of being converted.
		RenderNodeCompat.applyEffect(node, outline != null ? outline.toPlatform() : null);
	}
}
