package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
	public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

	public final void applyRenderEffect(RenderNode node, RenderEffectSource effect) {
		// A null effect is passed on as null instead of being converted.
		RenderNodeCompat.applyEffect(node, effect != null ? effect.toPlatform() : null);
	}
}
