/*
 * Draws a fixed three-bar chart whose bars animate from zero. The static block fixes the bar
 * specs, a default color and a packed chart size. BarChart keeps one animatable per bar plus two
 * extra animatables in composer slots, and starts a one-time effect that animates them using the
 * current callbacks. It then chains a fill modifier, a layer block reading secondValue, a
 * pointer-input block using both callback states, and a canvas block that draws from firstValue
 * and the bar animatables.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

public abstract class BarChartSection {
    public static final long DEFAULT_BAR_COLOR;
    public static final List BAR_DATA;
    public static final float BAR_WIDTH;
    public static final long CHART_SIZE;

    static {
        DEFAULT_BAR_COLOR = ColorUtils.fromArgb(4278519823L);
        BAR_WIDTH = 288.0f;
        CHART_SIZE = SizeUtils.pack(150.0f, 380.0f);
        // Three specs in this order; the list length decides how many bar animatables BarChart
        // creates.
        BAR_DATA = CollectionUtils.listOf(new BarSpec[]{new BarSpec(250.0f, 18.0f, ColorUtils.fromArgb(4287327231L)), new BarSpec(170.0f, 26.0f, ColorUtils.fromArgb(4281326020L)), new BarSpec(90.0f, 34.0f, ColorUtils.fromArgb(4294928973L))});
    }

    public static final void BarChart(ActionCallback primaryAction, ActionCallback secondaryAction, UiModifier modifier, Composer composer, int i) {
        // getClass() works as a null check: a null callback throws NullPointerException before any
        // group is opened.
        primaryAction.getClass();
        secondaryAction.getClass();
        composer.startRestartGroup(-1960854407);
        // The body runs unless the changed flags allow skipping and the composer is skipping. With
        // 384 ORed in, bit 7 is always set, so the test depends on bits 0, 1 and 4. For example, i
        // = 18 gives (18 | 384) & 147 = 146, so the body is skipped when the composer is skipping.
        if (((i | 384) & 147) != 146 || !composer.isSkipping()) {
            // Each callback is held in a state. The remembered lambdas below capture these states
            // rather than the raw callbacks, and are rebuilt only when composer.changed reports a
            // change.
            MutableState primaryState = GlobalHooks.rememberUpdated(primaryAction, composer);
            MutableState secondaryState = GlobalHooks.rememberUpdated(secondaryAction, composer);
            composer.startReplaceGroup(1849434622);
            Object rememberedBars = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // On first composition the slot holds the EMPTY marker, so one animatable starting at
            // 0 is made per BAR_DATA entry. Later passes get the same list back.
            if (rememberedBars == empty) {
                List list = BAR_DATA;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(Animatables.create(0.0f));
                }
                composer.updateRememberedValue(arrayList);
                rememberedBars = arrayList;
            }
            List bars = (List) rememberedBars;
            Object rememberedFirst = ComposeGroups.endAndRemember(composer, false, 1849434622);
            // Same first-composition pattern for the two standalone animatables, each starting at
            // 0.
            if (rememberedFirst == empty) {
                rememberedFirst = Animatables.create(0.0f);
                composer.updateRememberedValue(rememberedFirst);
            }
            AnimatedFloat firstValue = (AnimatedFloat) rememberedFirst;
            Object rememberedSecond = ComposeGroups.endAndRemember(composer, false, 1849434622);
            if (rememberedSecond == empty) {
                rememberedSecond = Animatables.create(0.0f);
                composer.updateRememberedValue(rememberedSecond);
            }
            AnimatedFloat secondValue = (AnimatedFloat) rememberedSecond;
            composer.endGroup(false);
            composer.startReplaceGroup(-1224400529);
            // Uses | rather than || so that every changed check runs and records its value, even
            // after one has already reported a change.
            boolean animationChanged = composer.changedInstance(bars) | composer.changedInstance(firstValue) | composer.changed(primaryState) | composer.changedInstance(secondValue) | composer.changed(secondaryState);
            Object rememberedAnimation = composer.rememberedValue();
            if (animationChanged || rememberedAnimation == empty) {
                BarAnimationLambda animation = new BarAnimationLambda(firstValue, secondValue, bars, primaryState, secondaryState, null);
                composer.updateRememberedValue(animation);
                rememberedAnimation = animation;
            }
            ScrollHelper animationBlock = (ScrollHelper) rememberedAnimation;
            composer.endGroup(false);
            UnitValue unitValue = UnitValue.INSTANCE;
            // Keyed on the constant unit value, so the effect is not relaunched when recomposition
            // rebuilds the animation lambda.
            Effects.launchedEffect(composer, animationBlock, unitValue);
            FillElement fill = androidx.compose.foundation.layout.d.c;
            composer.startReplaceGroup(5004770);
            boolean secondChanged = composer.changedInstance(secondValue);
            Object rememberedLayer = composer.rememberedValue();
            if (secondChanged || rememberedLayer == empty) {
                ValueLambda layer = new ValueLambda(secondValue, (byte) 12);
                composer.updateRememberedValue(layer);
                rememberedLayer = layer;
            }
            ClickCallback layerBlock = (ClickCallback) rememberedLayer;
            composer.endGroup(false);
            UiModifier layered = androidx.compose.ui.graphics.a.a(fill, layerBlock);
            composer.startReplaceGroup(-1633490746);
            boolean statesChanged = composer.changed(primaryState) | composer.changed(secondaryState);
            Object rememberedInput = composer.rememberedValue();
            if (statesChanged || rememberedInput == empty) {
                StatePairLambda input = new StatePairLambda(primaryState, secondaryState, null, (byte) 16);
                composer.updateRememberedValue(input);
                rememberedInput = input;
            }
            ScrollHelper effect = (ScrollHelper) rememberedInput;
            composer.endGroup(false);
            UiModifier withInput = PointerInputs.pointerInput(layered, unitValue, effect);
            composer.startReplaceGroup(-1633490746);
            boolean drawChanged = composer.changedInstance(firstValue) | composer.changedInstance(bars);
            Object rememberedDraw = composer.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                PairLambda draw = new PairLambda(firstValue, bars, (byte) 3);
                composer.updateRememberedValue(draw);
                rememberedDraw = draw;
            }
            ClickCallback drawBlock = (ClickCallback) rememberedDraw;
            composer.endGroup(false);
            Log2.drawCanvas(withInput, drawBlock, composer, 0);
            modifier = EmptyModifier.INSTANCE;

        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed. The stored lambda reruns BarChart
        // with the same flags and callbacks and the current modifier.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeLambda((byte) 0, i, primaryAction, secondaryAction, modifier);
        }
    }
}
