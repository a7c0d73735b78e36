/*
 * Renders three composables (an empty-list message, a settings toggle card and a titled row item)
 * and provides helpers that tie a boolean and a list state to SharedPreferences, plus one that
 * writes the tab configuration. Each composable folds a per-argument composer check into int flag
 * words. It runs composer.Q() instead of drawing when every flag shows the unchanged value and
 * composer.D() is true. It then stores a restart object holding its arguments in the scope from
 * composer.v(). Both remember helpers cache the SharedPreferences object in a composer slot
 * compared against the cy.a sentinel, and build their writer objects only when their inputs
 * change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Set;

import androidx.compose.foundation.layout.FillElement;

import com.garnetro.app.R;

/**
 * Composables and preference helpers for the device and tab screens; both remember helpers read
 * the same "garnetro_ui" preferences file.
 */
public abstract class BluetoothDeviceComponents {

    public static final float cardSpacing = 32.0F;
    /**
     * Fixed set of three SourceTab values; Java runs static initialisers in textual order, so it
     * is built before defaultAppConfig below uses it.
     */
    public static final Set defaultApps = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});
    /**
     * Pairs SourceTab.defaultOrder with defaultApps; saveTabOrder serialises a TabConfig through
     * its order and hidden collections.
     */
    public static final TabConfig defaultAppConfig = new TabConfig(SourceTab.defaultOrder, defaultApps);

    /**
     * Chooses one of three string resources from favoritesOnly and query and draws it in a
     * full-size box, or skips drawing when the flag check below allows it.
     */
    public static final void EmptyListMessage(String query, boolean favoritesOnly, hy composer, int changed) {
        composer.W(2147326609);
        // Each argument adds one of two flags, which are ORed with changed and masked by 0x13
        // (bits 0, 1 and 4). With changed 0 and both composer checks false, the word is 2|16 = 18,
        // so the skip branch runs if composer.D() is also true. If composer.f(query) is true
        // instead, 4|16 masks to 16 and the message is drawn.
        if (((changed | (composer.f(query) ? 4 : 2) | (composer.g(favoritesOnly) ? 32 : 16)) & 0x13) == 18 && composer.D()) {
            composer.Q();
        } else {
            String message;
            if (favoritesOnly) {
                // With favoritesOnly set, a true b33.L(query) gives no_favorites_yet, which has no
                // argument, and a false one gives no_favorites_match formatted with query. Without
                // favoritesOnly, no_matches always gets query.
                if (b33.L(query)) {
                    composer.V(1996574042);
                    message = ko1.y(R.string.no_favorites_yet, composer);
                    composer.r(false);
                } else {
                    composer.V(1996576195);
                    message = ko1.z(R.string.no_favorites_match, new Object[]{query}, composer);
                    composer.r(false);
                }
            } else {
                composer.V(1996578331);
                message = ko1.z(R.string.no_matches, new Object[]{query}, composer);
                composer.r(false);
            }
            // Full-size box with the message centred in it
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            sj center = bp2.t;
            composer.V(733328855);
            jk1 measurePolicy = sl.c(center, false, composer);
            composer.V(-1323940314);
            int compoundKey = composer.P;
            i62 localMap = composer.n();
            yx.c_2.getClass();
            fz constructor = xx.b;
            gx content = ql.E(fillMaxSize);
            composer.Y();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            zj1.p(composer, xx.e, measurePolicy);
            zj1.p(composer, xx.d, localMap);
            pb setCompoundKey = xx.f;
            // ac.p runs when composer.O is true or when the slot read by composer.L() does not
            // match compoundKey under e61.j.
            if (composer.O || !e61.j(composer.L(), compoundKey)) {
                ac.p(compoundKey, composer, compoundKey, setCompoundKey);
            }
            ac.o(0, content, new cx2(composer), composer, 2058660585);
            ha3 style = ((xe3) composer.k(ye3.a)).j;
            long color = dv.b(0.6F, ((jv) composer.k(kv.a)).q);
            q93.b(message, androidx.compose.foundation.layout.c.j(tu1.a, 32.0F, 0.0F, 2), color, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, style, composer, 48, 0, 65528);
            ac.t(composer, false, true, false, false);
        }
        // The restart object keeps the caller's changed value rather than the flags computed
        // above, together with the same query and favoritesOnly.
        nj2 scope = composer.v();
        if (scope != null) {
            scope.d = new EmptyListMessageRestart(changed, query, favoritesOnly);
        }
    }

    /**
     * Returns a state holding a boolean preference under key, defaulting to false when the key is
     * absent. The cached preferences object, the state and the writer effect each live in their
     * own composer slot.
     */
    public static final fx1 rememberPrefBoolean(String key, hy composer) {
        composer.V(1972270637);
        Context context = (Context) composer.k(i8.b);
        composer.V(1849434622);
        Object cached = composer.L();
        od empty = cy.a;
        // cy.a is the empty-slot sentinel, so getSharedPreferences (mode 0, private) is called
        // only when the slot is still empty and is reused afterwards.
        if (cached == empty) {
            cached = context.getSharedPreferences("garnetro_ui", 0);
            composer.g0(cached);
        }
        SharedPreferences preferences = (SharedPreferences) cached;
        Object stateSlot = ac.f(composer, false, 5004770);
        // The stored boolean is read only when this slot is empty; no check here compares key, so
        // a different key on a later call reuses the existing state.
        if (stateSlot == empty) {
            stateSlot = vt1.h(preferences.getBoolean(key, false), e02.I);
            composer.g0(stateSlot);
        }
        fx1 state = (fx1) stateSlot;
        composer.r(false);
        Object value = state.getValue();
        composer.V(-1746271574);
        // The non-short-circuit | makes both composer checks run on every call, so a new
        // PreferenceWriter is built if either the preferences object or the state differs.
        boolean inputsChanged = composer.h(preferences) | composer.f(state);
        Object effectSlot = composer.L();
        if (inputsChanged || effectSlot == empty) {
            effectSlot = new PreferenceWriter(preferences, key, state, null);
            composer.g0(effectSlot);
        }
        zq0 effect = (zq0) effectSlot;
        composer.r(false);
        // Writes the value back to the preferences whenever it changes
        ml.h(key, value, effect, composer);
        composer.r(false);
        return state;
    }

    /**
     * Bit i of defaults marks parameter i as omitted, counting from title as 0. For example, 0x8
     * is compact (3), 0x10 subtitle (4), 0x400 accentColor (10), and so on up to 0x100000 for
     * onMenuAction (20). Parameters without such a bit are always taken as passed.
     */
    public static final void SettingsToggleCard(String title, boolean selected, boolean highlighted, boolean compact,
            String subtitle, uq0 onClick, boolean checked, boolean expanded, uq0 onToggle, uq0 onExpandToggle,
            long accentColor, long secondaryColor, vq0 onValueChange, boolean showBadge, uq0 onLongClick,
            Boolean toggleState, uq0 onToggleStateClick, String badgeText, Object artwork, String caption,
            vq0 onMenuAction, hy composer, int changed, int defaults) {
        composer.W(-1269917182);
        // Each parameter owns a 3-bit slot: title uses 2 or 4, selected 16 or 32, and highlighted
        // 128 or 256. The lower value of each pair is the one the skip test at the end expects.
        int dirtyBase = changed | (composer.f(title) ? 4 : 2) | (composer.g(selected) ? 32 : 16)
                | (composer.g(highlighted) ? 256 : 128);
        int compactDefault = defaults & 8;
        int dirtyWithCompact;
        if (compactDefault != 0) {
            // An omitted parameter sets both flags of its slot (1024|2048 = 0xc00). Its low bit is
            // then set, so it still passes the skip test.
            dirtyWithCompact = dirtyBase | 0xc00;
        } else {
            dirtyWithCompact = dirtyBase | (composer.g(compact) ? 2048 : 1024);
        }
        int subtitleDefault = defaults & 0x10;
        // These named constants are the low slot values later reused for onLongClick, badgeText,
        // artwork and caption in dirty1; 8192 matches subtitle's low value too.
        int longClickUnchanged = 8192;
        int dirtyWithSubtitle;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirtyWithSubtitle = dirtyWithCompact | 0x6000;
            subtitleValue = subtitle;
        } else {
            subtitleValue = subtitle;
            dirtyWithSubtitle = dirtyWithCompact | (composer.f(subtitle) ? 16384 : 8192);
        }
        int dirtyWithChecked = dirtyWithSubtitle | (composer.h(onClick) ? 131072 : 65536)
                | (composer.g(checked) ? 1048576 : 524288);
        boolean expandedChanged = composer.g(expanded);
        int badgeTextUnchanged = 4194304;
        int dirtyWithExpanded = dirtyWithChecked | (expandedChanged ? 8388608 : 4194304);
        boolean onToggleChanged = composer.h(onToggle);
        int artworkUnchanged = 33554432;
        int dirtyWithToggle = dirtyWithExpanded | (onToggleChanged ? 67108864 : 33554432);
        boolean onExpandToggleChanged = composer.h(onExpandToggle);
        int captionUnchanged = 268435456;
        int dirty = dirtyWithToggle | (onExpandToggleChanged ? 536870912 : 268435456);
        int accentColorDefault = defaults & 0x400;
        int menuActionDefaultBits = 6;
        int dirty1Base;
        // The second flag word starts over at bit 1 for accentColor: 6 (2|4) when omitted, 4 or 2
        // from composer.e. changed is not folded in here, so bit 0 of dirty1 stays clear.
        if (accentColorDefault != 0) {
            dirty1Base = 6;
        } else if (composer.e(accentColor)) {
            dirty1Base = 4;
        } else {
            dirty1Base = 2;
        }
        int secondaryColorDefault = defaults & 0x800;
        int dirty1WithSecondary;
        if (secondaryColorDefault != 0) {
            dirty1WithSecondary = dirty1Base | 0x30;
        } else {
            dirty1WithSecondary = dirty1Base | (composer.e(secondaryColor) ? 32 : 16);
        }
        int onValueChangeDefault = defaults & 0x1000;
        int dirty1WithBadge = (onValueChangeDefault != 0 ? dirty1WithSecondary | 0x180
                : dirty1WithSecondary | (composer.h(onValueChange) ? 256 : 128)) | (composer.g(showBadge) ? 2048 : 1024);
        int onLongClickDefault = defaults & 0x4000;
        int dirty1WithLongClick = onLongClickDefault != 0 ? dirty1WithBadge | 0x6000
                : dirty1WithBadge | (composer.h(onLongClick) ? 16384 : longClickUnchanged);
        int toggleStateDefault = defaults & 0x8000;
        int dirty1WithToggleState = dirty1WithLongClick
                | (toggleStateDefault != 0 ? 196608 : composer.f(toggleState) ? 131072 : 65536);
        int onToggleStateClickDefault = defaults & 0x10000;
        int dirty1WithToggleStateClick = dirty1WithToggleState
                | (onToggleStateClickDefault != 0 ? 1572864 : composer.h(onToggleStateClick) ? 1048576 : 524288);
        int badgeTextDefault = defaults & 0x20000;
        int dirty1WithBadgeText;
        if (badgeTextDefault != 0) {
            dirty1WithBadgeText = dirty1WithToggleStateClick | 0xc00000;
        } else {
            dirty1WithBadgeText = dirty1WithToggleStateClick | (composer.f(badgeText) ? 8388608 : badgeTextUnchanged);
        }
        int artworkDefault = defaults & 0x40000;
        int dirty1WithArtwork;
        if (artworkDefault != 0) {
            dirty1WithArtwork = dirty1WithBadgeText | 0x6000000;
        } else {
            dirty1WithArtwork = dirty1WithBadgeText | (composer.h(artwork) ? 67108864 : artworkUnchanged);
        }
        int captionDefault = defaults & 0x80000;
        int dirty1 = captionDefault != 0 ? dirty1WithArtwork | 0x30000000
                : dirty1WithArtwork | (composer.f(caption) ? 536870912 : captionUnchanged);
        int onMenuActionDefault = defaults & 0x100000;
        // onMenuAction gets a third word of its own: 6 when omitted, otherwise 4 or 2 from
        // composer.h.
        int dirty2 = onMenuActionDefault == 0 ? composer.h(onMenuAction) ? 4 : 2 : menuActionDefaultBits;
        uq0 onLongClickValue;
        Boolean toggleStateValue;
        uq0 onToggleStateClickValue;
        String badgeTextValue;
        Object artworkValue;
        String captionValue;
        vq0 onMenuActionValue;
        vq0 onValueChangeValue;
        // 0x12492493 keeps bit 0 and the low bit of every slot (1, 16, 128, … 268435456), and
        // 306783378 is that mask minus bit 0. The test passes only when bit 0 is clear and every
        // slot shows its low flag; dirty2 needs its low two bits to equal exactly 2.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 3) == 2
                && composer.D()) {
            composer.Q();
            onLongClickValue = onLongClick;
            toggleStateValue = toggleState;
            onToggleStateClickValue = onToggleStateClick;
            badgeTextValue = badgeText;
            artworkValue = artwork;
            captionValue = caption;
            onMenuActionValue = onMenuAction;
            onValueChangeValue = onValueChange;
        } else {
            // Parameters left out by the caller fall back to their defaults
            if (compactDefault != 0) {
                compact = false;
            }
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            // Starts at 0L and takes the passed secondaryColor only when bit 0x800 of defaults is
            // clear, so an omitted colour becomes 0L.
            long secondaryColorValue = 0L;
            if (accentColorDefault != 0) {
                accentColor = 0L;
            }
            if (secondaryColorDefault == 0) {
                secondaryColorValue = secondaryColor;
            }
            if (onValueChangeDefault != 0) {
                onValueChangeValue = null;
            } else {
                onValueChangeValue = onValueChange;
            }
            onLongClickValue = onLongClickDefault != 0 ? null : onLongClick;
            if (toggleStateDefault != 0) {
                toggleStateValue = null;
            } else {
                toggleStateValue = toggleState;
            }
            if (onToggleStateClickDefault != 0) {
                onToggleStateClickValue = null;
            } else {
                onToggleStateClickValue = onToggleStateClick;
            }
            String badgeTextOrDefault = badgeTextDefault != 0 ? null : badgeText;
            if (artworkDefault != 0) {
                artworkValue = null;
            } else {
                artworkValue = artwork;
            }
            if (captionDefault != 0) {
                captionValue = null;
            } else {
                captionValue = caption;
            }
            if (onMenuActionDefault != 0) {
                onMenuActionValue = null;
            } else {
                onMenuActionValue = onMenuAction;
            }
            String subtitleArg;
            long accentColorArg;
            // SettingsToggleCardContent takes these values in its own order, not the method's
            // parameter order, so any added parameter must be placed to match that constructor.
            v43.a(null, null, ((jv) composer.k(kv.a)).p, 0L, 6.0F, 0.0F,
                    ql.n(composer, 247317085,
                    new SettingsToggleCardContent(onValueChangeValue, secondaryColorValue, accentColorArg = accentColor,
                    showBadge, artworkValue, onLongClickValue, title, captionValue, subtitleArg = subtitleValue,
                    badgeTextValue = badgeTextOrDefault, highlighted, compact, onMenuActionValue, selected,
                    toggleStateValue, onToggleStateClickValue, onToggle, checked, onClick, onExpandToggle, expanded)),
                    composer, 12607488, 107);
            // Copies the resolved values back into the parameters, so the restart object below
            // holds the defaults rather than whatever the caller passed in omitted positions.
            secondaryColor = secondaryColorValue;
            accentColor = accentColorArg;
            subtitleValue = subtitleArg;
        }
        nj2 scope = composer.v();
        if (scope != null) {
            // On the skip path the caller's values pass through unchanged; the original changed
            // and defaults are always passed, not the computed flag words.
            scope.d = new SettingsToggleCardRestart(title, selected, highlighted, compact, subtitleValue, onClick,
                    checked, expanded, onToggle, onExpandToggle, accentColor, secondaryColor, onValueChangeValue,
                    showBadge, onLongClickValue, toggleStateValue, onToggleStateClickValue, badgeTextValue,
                    artworkValue, captionValue, onMenuActionValue, changed, defaults);
        }
    }

    /**
     * Returns a list state restored through kc1.y and the factory below. It also attaches a
     * ListStatePersister, built from that state, the preferences and key, in a composer slot.
     */
    public static final kc1 rememberPrefSavedState(String key, hy composer) {
        composer.V(-2076198632);
        Context context = (Context) composer.k(i8.b);
        composer.V(1849434622);
        Object cached = composer.L();
        od empty = cy.a;
        if (cached == empty) {
            cached = context.getSharedPreferences("garnetro_ui", 0);
            composer.g0(cached);
        }
        SharedPreferences preferences = (SharedPreferences) cached;
        composer.r(false);
        // key is the only entry passed alongside the saver to aj1.l.
        Object[] keys = {key};
        rm1 saver = kc1.y;
        composer.V(-1633490746);
        boolean preferencesChanged = composer.h(preferences) | composer.f(key);
        Object initSlot = composer.L();
        if (preferencesChanged || initSlot == empty) {
            // The factory is rebuilt when the preferences object or the key changes; key is captured
            // at creation.
            initSlot = new SavedListStateFactory(preferences, key, (byte) 4);
            composer.g0(initSlot);
        }
        uq0 init = (uq0) initSlot;
        composer.r(false);
        kc1 listState = (kc1) aj1.l(keys, saver, init, composer, 4);
        composer.V(-1746271574);
        // Only listState and preferences are checked here; key is captured when the persister is
        // constructed.
        boolean inputsChanged = composer.f(listState) | composer.h(preferences);
        Object effectSlot = composer.L();
        if (inputsChanged || effectSlot == empty) {
            ListStatePersister persister = new ListStatePersister(listState, preferences, key, null, (byte) 18);
            composer.g0(persister);
            effectSlot = persister;
        }
        zq0 effect = (zq0) effectSlot;
        composer.r(false);
        ml.f(composer, effect, listState);
        composer.r(false);
        return listState;
    }

    /**
     * Draws a full-size box holding the artwork, a TitledRowDrawing area and a column with the
     * title and optional subtitle.
     */
    public static final void TitledRowItem(String title, String subtitle, uq0 onClick, boolean selected, Object artwork,
            boolean enabled, hy composer, int changed) {
        Integer zero = 0;
        composer.W(-1035323378);
        int dirtyBase = (composer.f(title) ? 4 : 2) | changed | (composer.f(subtitle) ? 32 : 16);
        // When the caller already set bits in onClick's slot (0x180), composer.h(onClick) is not
        // called and those bits stand. The same rule applies to selected (0xc00) and enabled
        // (0x30000).
        if ((changed & 0x180) == 0) {
            dirtyBase |= composer.h(onClick) ? 256 : 128;
        }
        int dirty = ((changed & 0xc00) == 0 ? dirtyBase | (composer.g(selected) ? 2048 : 1024) : dirtyBase)
                | (composer.h(artwork) ? 16384 : 8192);
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 131072 : 65536;
        }
        // Mask 0x12493 covers bit 0 plus the low bit of the six slots; 74898 is the all-unchanged
        // pattern 2|16|128|1024|8192|65536.
        if ((0x12493 & dirty) == 74898 && composer.D()) {
            composer.Q();
        } else {
            long primaryColor = ((jv) composer.k(kv.a)).a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            wu1 background = androidx.compose.foundation.a.a(fillMaxSize, dv.b, c50.h);
            composer.V(733328855);
            sj topStart = bp2.p;
            jk1 boxPolicy = sl.c(topStart, false, composer);
            composer.V(-1323940314);
            int boxKey = composer.P;
            i62 boxLocals = composer.n();
            yx.c_2.getClass();
            fz constructor = xx.b;
            gx boxContent = ql.E(background);
            composer.Y();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            pb setMeasurePolicy = xx.e;
            zj1.p(composer, setMeasurePolicy, boxPolicy);
            pb setLocals = xx.d;
            zj1.p(composer, setLocals, boxLocals);
            pb setCompoundKey = xx.f;
            if (composer.O || !e61.j(composer.L(), boxKey)) {
                ac.p(boxKey, composer, boxKey, setCompoundKey);
            }
            ac.s(composer, boxContent, composer, zero, 2058660585);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            // Moves artwork's slot (bits 13–15) down to bits 1–3 for qk3.a's first argument. For
            // example, a changed flag of 16384 becomes 16384 >> 12 = 4, then 4 & 0xe = 4, then 4 |
            // 0x30 = 52.
            qk3.a(artwork, 0.45F, boxScope.b(), composer, dirty >> 12 & 0xe | 0x30);
            wu1 drawingArea = androidx.compose.foundation.layout.c.k(fillMaxSize, 12.0F, 64.0F, 12.0F, 12.0F);
            composer.V(-1224400529);
            // Each term is true when that slot holds its upper flag: 131072 for enabled, 256 for
            // onClick, 2048 for selected. Together with composer.e(primaryColor), any of them
            // rebuilds the TitledRowDrawing.
            boolean drawingInputsChanged = (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | composer.e(primaryColor);
            Object drawingSlot = composer.L();
            if (drawingInputsChanged || drawingSlot == cy.a) {
                drawingSlot = new TitledRowDrawing(enabled, onClick, selected, primaryColor, (byte) 0);
                composer.g0(drawingSlot);
            }
            vq0 drawing = (vq0) drawingSlot;
            composer.r(false);
            ap3.a(drawingArea, drawing, composer, 0);
            // Title and optional subtitle in a column at the top start
            wu1 columnModifier = androidx.compose.foundation.layout.c.h(boxScope.a(tu1.a, topStart), 12.0F);
            composer.V(-483455358);
            jk1 columnPolicy = uv.a(ge3.c_2, bp2.A, composer);
            composer.V(-1323940314);
            int columnKey = composer.P;
            i62 columnLocals = composer.n();
            gx columnContent = ql.E(columnModifier);
            composer.Y();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            zj1.p(composer, setMeasurePolicy, columnPolicy);
            zj1.p(composer, setLocals, columnLocals);
            if (composer.O || !e61.j(composer.L(), columnKey)) {
                ac.p(columnKey, composer, columnKey, setCompoundKey);
            }
            ac.s(composer, columnContent, composer, zero, 2058660585);
            ag0 typographyLocal = ye3.a;
            ha3 titleStyle = ((xe3) composer.k(typographyLocal)).h;
            long textColor = dv.c;
            // title sits in the first slot, so dirty & 0xe passes its flags unchanged.
            q93.b(title, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer,
                    dirty & 0xe | 0x180, 3120, 55290);
            // A null subtitle takes the second branch, which only calls composer.V and draws no
            // text.
            if (subtitle != null) {
                composer.V(-107653524);
                ha3 subtitleStyle = ((xe3) composer.k(typographyLocal)).l;
                // subtitle's slot (bits 4–6) is shifted right by 3 into bits 1–3; a flag of 32
                // becomes 4.
                q93.b(subtitle, null, dv.b(0.7F, textColor), 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle,
                        composer, dirty >> 3 & 0xe | 0x180, 3120, 55290);
            } else {
                composer.V(-231970096);
            }
            composer.r(false);
            ac.t(composer, false, true, false, false);
            ac.t(composer, false, true, false, false);
        }
        nj2 scope = composer.v();
        if (scope != null) {
            scope.d = new TitledRowItemRestart(title, subtitle, onClick, selected, artwork, enabled, changed);
        }
    }

    /**
     * Writes both keys in one editor, so they are applied together. Each collection is joined with
     * "," after mapping every tab through TabNameMapper, variant 10 for order and 11 for hidden.
     * apply() updates the in-memory preferences immediately and writes to disk asynchronously.
     */
    public static final void saveTabOrder(SharedPreferences preferences, TabConfig tabConfig) {
        preferences.edit()
                .putString("tab_order", xu.B0((Iterable) tabConfig.order, ",", null, null, new TabNameMapper((byte) 10), 30))
                .putString("hidden_tabs", xu.B0((Iterable) tabConfig.hidden, ",", null, null, new TabNameMapper((byte) 11), 30))
                .apply();
    }
}
