/*
 * Bundles seven small callbacks in one ClickCallback: caseId selects the branch in invoke, and
 * captured1 and captured2 hold that branch's two inputs, cast to their concrete types on every
 * call. The branches pass an index on to a listener, cancel a scheduled task, chain two callbacks,
 * draw an animated glow with rings, run two stored actions, store and persist a tab config, or
 * attach a lifecycle observer. All but the last return UnitValue.UNIT, and the last returns a
 * disposable. A caseId paired with captured values of other types fails with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class AnimatedActionLambda implements ClickCallback {
    public final byte caseId;
    public final Object captured1;
    public final Object captured2;

    public AnimatedActionLambda(Object captured1, Object captured2, byte caseId) {
        this.caseId = caseId;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (caseId) {
            case 0: {
                ScrollHelper listener = (ScrollHelper) captured1;
                ListEntry entry = (ListEntry) captured2;
                Integer integer = (Integer) arg;
                // Unboxing makes a null argument throw NullPointerException before the listener
                // runs.
                integer.intValue();
                listener.invoke(entry.key, integer);
                return UnitValue.UNIT;
            }
            case 1: {
                FrameScheduler scheduler = (FrameScheduler) captured1;
                ScheduledTask task = (ScheduledTask) captured2;
                Throwable error = (Throwable) arg;
                // Whatever the Throwable, the task is removed from the handler queue, so it cannot
                // run afterwards.
                scheduler.handler.removeCallbacks(task);
                return UnitValue.UNIT;
            }
            case 2: {
                ClickCallback first = (ClickCallback) captured1;
                ClickCallback second = (ClickCallback) captured2;
                // Null check on the argument; the optional first callback runs before the required
                // second one, and both get the same argument.
                arg.getClass();
                if (first != null) {
                    first.invoke(arg);
                }
                second.invoke(arg);
                return UnitValue.UNIT;
            }
            case 3: {
                AnimatedValue pulse = (AnimatedValue) captured1;
                List list = (List) captured2;
                CanvasScope scope = (CanvasScope) arg;
                scope.getClass();
                CanvasScope.drawRectDefaults(scope, GlowConfig.backgroundColor, 0L, 0L, 0.0f, 126);
                // scale maps 512 layout units onto baseSize pixels; a baseSize of 256 px gives
                // 0.5, which halves every 512-based length below.
                float scale = scope.toPx(GlowConfig.baseSize) / 512.0f;
                float pulseValue = ((Number) pulse.currentValue()).floatValue();
                long center = scope.getCenter();
                long offset = GlowConfig.centerOffset;
                // glowCenter = center + pulse * scale * (offset - (256, 256)). At pulse 0 it is
                // the canvas center; at pulse 1 with scale 0.5 and offset (300, 200) it shifts by
                // (22, -28).
                long glowCenter = PointOffset.plus(center, PointOffset.times(pulseValue, PointOffset.times(scale, OffsetPacking.pack(PointOffset.getX(offset) - 256.0f, PointOffset.getY(offset) - 256.0f))));
                // Top-left of the scaled 512-unit box, placed so that the box's offset point lands
                // on glowCenter.
                long glowOrigin = PointOffset.minus(glowCenter, PointOffset.times(scale, offset));
                if (pulseValue != 0.0f) {
                    float boxSize = 512.0f * scale;
                    // zoom runs from 0.85 at pulse 0 to 1.0 at pulse 1 (0.925 at 0.5) and is
                    // applied around the box center.
                    float zoom = 0.85f + (0.15f * pulseValue);
                    DrawState context = scope.getDrawContext();
                    long savedSize = context.getSize();
                    // Saving here, then restoring the canvas and size afterwards, confines the
                    // zoom to this box, so the halo and rings are drawn unzoomed.
                    context.getCanvas().save();
                    CanvasTransform transform = (CanvasTransform) context.transform;
                    float half = boxSize / 2.0f;
                    transform.scale(zoom, zoom, PointOffset.plus(glowOrigin, OffsetPacking.pack(half, half)));
                    Config[] colors = new Config[2];
                    long startColor = ColorFactory.fromArgb(4279507760L);
                    colors[0] = new Config(startColor);
                    long endColor = ColorFactory.fromArgb(4278915616L);
                    colors[1] = new Config(endColor);
                    List colorList = CollectionUtils.listOf(colors);
                    long gradientEnd = PointOffset.plus(glowOrigin, OffsetPacking.pack(boxSize, boxSize));
                    long topLeft;
                    LinearGradientBrush brush = new LinearGradientBrush(colorList, topLeft = glowOrigin, gradientEnd);
                    long rectSize = SizePacking.pack(boxSize, boxSize);
                    float corner = 112.0f * scale;
                    CanvasScope.drawRoundRectDefaults(scope, brush, topLeft, rectSize, CornerRadiusPacking.pack(corner, corner), pulseValue, null, 224);
                    context.getCanvas().restore();
                    context.setSize(savedSize);
                }
                Config[] haloColors = new Config[2];
                long haloInner = ColorFactory.fromInt(1509226234);
                haloColors[0] = new Config(haloInner);
                long haloOuter = ColorFactory.fromInt(16054010);
                haloColors[1] = new Config(haloOuter);
                List haloList = CollectionUtils.listOf(haloColors);
                float haloRadius = 90.0f * scale;
                scope.drawCircle(new RadialGradientBrush(haloList, glowCenter, haloRadius), haloRadius, glowCenter);
                float diagonal = (float) Math.hypot(AreaSize.width(scope.getSize()), AreaSize.height(scope.getSize()));
                int index = 0;
                for (Object element : GlowConfig.rings) {
                    int nextIndex = index + 1;
                    // Guards against index overflow; list needs an animated value for every ring,
                    // or get throws.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    RingSpec ring = (RingSpec) element;
                    float progress = ((Number) ((AnimatedValue) list.get(index)).currentValue()).floatValue();
                    if (progress != 0.0f) {
                        // Radius shrinks from the canvas diagonal as progress rises: diagonal
                        // 1000, progress 0.25, radiusOffset 40 and scale 0.5 give 750 + 20 = 770.
                        // Rings at progress 0 are skipped.
                        float radius = (1.0f - progress) * diagonal + (ring.radiusOffset * scale);
                        long ringColor = ring.color;
                        // Only the alpha is clamped to 1; the radius above already used the
                        // unclamped progress.
                        if (progress > 1.0f) {
                            progress = 1.0f;
                        }
                        long fadedColor = Config.withAlpha(progress, ringColor);
                        long arcTopLeft = PointOffset.minus(glowCenter, OffsetPacking.pack(radius, radius));
                        float diameter = radius * 2.0f;
                        scope.drawArc(fadedColor, -90.0f, 90.0f, arcTopLeft, SizePacking.pack(diameter, diameter), new StrokeStyle(ring.strokeWidth * scale, 0.0f, 1, 0, 26));
                    }
                    index = nextIndex;
                }
                // The center dot of radius 24 * scale is drawn last, above the halo and rings.
                CanvasScope.drawCircleDefaults(scope, ColorFactory.fromArgb(4294244090L), scale * 24.0f, glowCenter, null, 120);
                return UnitValue.UNIT;
            }
            case 4: {
                // Both states are read at call time and the actions they hold are invoked in
                // order; the offset argument does not change which ones run.
                ReadableState first = (MutableState) captured1;
                ReadableState second = (MutableState) captured2;
                PointOffset offset = (PointOffset) arg;
                float size = GlowConfig.baseSize;
                ((ActionCallback) first.getValue()).invoke();
                ((ActionCallback) second.getValue()).invoke();
                return UnitValue.UNIT;
            }
            case 5: {
                SharedPreferences preferences = (SharedPreferences) captured1;
                MutableState state = (MutableState) captured2;
                TabConfig config = (TabConfig) arg;
                config.getClass();
                // The state is updated before the preferences write, so the in-memory value
                // changes even if saving then throws.
                state.setValue(config);
                preferences.getClass();
                ScreenComposables.saveTabConfig(preferences, config);
                return UnitValue.UNIT;
            }
            default: {
                LifecycleSource source = (LifecycleSource) captured1;
                PanelSection section = (PanelSection) captured2;
                ((DisposableScope) arg).getClass();
                SectionObserver observer = new SectionObserver(section, (byte) 1);
                // The returned disposable is built from the same source, observer and section used
                // for registration.
                source.getLifecycle().addObserver(observer);
                return new ObserverDisposable(source, observer, section, (byte) 1);
            }
        }
    }
}
