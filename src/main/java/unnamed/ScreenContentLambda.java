/*
 * Composable content lambda whose kind byte selects one of four bodies, all reading or wrapping
 * the same MutableState. Kind 0 draws a home icon whose content description follows the SourceTab
 * held in the state. Kinds 1, 2 and any other value each show an icon button. Its click lambda is
 * a StateLambda over that state, created on first composition and reused afterwards, with a
 * different variant byte and icon per kind. Every branch returns unit.
 */
package unnamed;

import com.garnetro.app.R;

public final class ScreenContentLambda implements ScrollHelper {
    public final byte kind;
    public final MutableState valueState;

    public ScreenContentLambda(MutableState mutableState, byte b) {
        this.kind = b;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        MutableState mutableState = this.valueState;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip only when the low two changed bits equal 2 and the composer is skipping.
                // For example, flags 6 give 6 & 3 = 2.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyleSpec icon = ArgChecks.filledHomeIcon;
                    // The vector is built once and cached in a static field, so later calls and
                    // instances reuse the same icon.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
                        int i = PathParser.FLAG_NONE;
                        SolidColorBrush fill = new SolidColorBrush(Config.DEFAULT_COLOR);
                        PathBuilder path = new PathBuilder((byte) 1);
                        // Path trace on the 24x24 grid: (10,20) up to (10,14), right to (14,14),
                        // down to (14,20), right to (19,20), up to (19,12), right to (22,12), to
                        // (12,3), to (2,12), right to (5,12), down to (5,20), then close back to
                        // (10,20).
                        path.moveTo(10.0f, 20.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(5.0f);
                        path.verticalLineToRelative(-8.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.lineTo(12.0f, 3.0f);
                        path.lineTo(2.0f, 12.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(8.0f);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        ArgChecks.filledHomeIcon = icon;
                    }
                    // The description string is chosen on every pass from the current tab:
                    // SourceTab.YouTube picks one resource and any other tab picks the other.
                    IconComposable.draw(icon, AudioSettings.stringResource(((SourceTab) mutableState.getValue()) == SourceTab.YouTube ? (int) R.string.cd_youtube_home : (int) R.string.cd_yandex_music_home, composer), null, 0, composer, 0, 12);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(5004770);
                    Object remembered = composer2.rememberedValue();
                    // Created only when the slot is EMPTY, so the click lambda keeps the state
                    // captured on first composition.
                    if (remembered == empty) {
                        remembered = new StateLambda(mutableState, (byte) 16);
                        composer2.updateRememberedValue(remembered);
                    }
                    ActionCallback onClick = (ActionCallback) remembered;
                    composer2.endGroup(false);
                    IconButtons.iconButton(onClick, null, false, null, null, null, null, Resources2.firstButtonIcon, composer2, 805306374, 510);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(5004770);
                    Object remembered2 = composer3.rememberedValue();
                    if (remembered2 == empty) {
                        // Same remembered-lambda pattern as kind 1, with variant 6 and the second
                        // button icon.
                        remembered2 = new StateLambda(mutableState, (byte) 6);
                        composer3.updateRememberedValue(remembered2);
                    }
                    ActionCallback onClick2 = (ActionCallback) remembered2;
                    composer3.endGroup(false);
                    IconButtons.iconButton(onClick2, null, false, null, null, null, null, Resources2.secondButtonIcon, composer3, 805306374, 510);
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(5004770);
                    Object remembered3 = composer4.rememberedValue();
                    if (remembered3 == empty) {
                        // Variant 15 with the third icon; this branch also covers any unlisted
                        // kind value.
                        remembered3 = new StateLambda(mutableState, (byte) 15);
                        composer4.updateRememberedValue(remembered3);
                    }
                    ActionCallback onClick3 = (ActionCallback) remembered3;
                    composer4.endGroup(false);
                    IconButtons.iconButton(onClick3, null, false, null, null, null, null, Resources2.thirdButtonIcon, composer4, 805306374, 510);
                }
                return unit;
        }
    }
}
