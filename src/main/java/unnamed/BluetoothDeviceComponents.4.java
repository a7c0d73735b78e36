/*
 * Builds several Compose UI pieces and some small helpers. The UI pieces are a page-counter row
 * with a text field, jump controls and a dropdown menu, an effect tied to a list and a page
 * number, label and card wrappers that resolve default arguments, and a drawn indicator over an
 * entry. The helpers group items by key, flatten those groups, format durations and test a
 * connection state. Each composable packs per-parameter flags into dirty ints and runs its body
 * unless the flags show no change and composer.D() returns true. Each then hands its arguments to
 * the object returned by composer.v(). groupByKey feeds flattenGroups; the other members stand
 * alone.
 */
package unnamed;

import com.garnetro.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, so the abstract modifier just keeps the class from being
 * instantiated.
 */
public abstract class BluetoothDeviceComponents {

  public static final Set defaultApps = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});
  /**
   * Reads defaultApps, so it must stay below that field: Java runs static initializers in textual
   * order and would otherwise see null.
   */
  public static final TabConfig defaultAppConfig = new TabConfig(SourceTab.defaultTab, BluetoothDeviceComponents.defaultApps);

  /**
   * Non-final static, so it starts at 0f until something assigns it.
   */
  public static float cardSpacing;

  /**
   * The row holds a text field with a page label, a spacer, a control and a button built from
   * canJumpFirst and canJumpLast, and a box with a menu button and a dropdown whose open state is
   * remembered across runs.
   */
  public static final void showPageCounter(
      String filterText,
      vq0 onFilterChange,
      PageMode mode,
      vq0 onJumpFirst,
      boolean canJumpFirst,
      vq0 onJumpLast,
      boolean canJumpLast,
      vq0 onPageChange,
      int currentPage,
      int maxPages,
      hy composer,
      int changed) {
    Integer zero = 0;
    composer.W(-321446356);
    // Each parameter owns a three-bit field in dirty, in parameter order from bit 1: the larger
    // constant (4, 32, 256…) when its check returns true, the smaller otherwise. onFilterChange
    // (bits 4–6) and onJumpFirst (bits 10–12) are never checked, so their fields come only from
    // changed.
    int dirty = changed | (composer.f(filterText) ? 4 : 2);
    dirty |= composer.d(mode.ordinal()) ? 256 : 128;
    dirty |= composer.g(canJumpFirst) ? 16384 : 8192;
    dirty |= composer.h(onJumpLast) ? 131072 : 65536;
    dirty |= composer.g(canJumpLast) ? 1048576 : 524288;
    dirty |= composer.h(onPageChange) ? 8388608 : 4194304;
    dirty |= composer.d(currentPage) ? 67108864 : 33554432;
    dirty |= composer.d(maxPages) ? 536870912 : 268435456;
    // The mask keeps bit 0 and the low bit of every field, and 306783378 (0x12492492) requires bit
    // 0 clear and each such bit set. That holds only if no field took the larger constant: a
    // currentPage field of 67108864 clears bit 25, so the body runs.
    if ((dirty & 0x12492493) == 306783378 && composer.D()) {
      composer.Q();
    } else {
      wu1 rowModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.d.a, 16f, 16f, 0f, 8);
      rj verticalAlignment = bp2.y;
      composer.V(693286680);
      jk1 rowPolicy = io2.a(ge3.a, verticalAlignment, composer);
      composer.V(-1323940314);
      int rowKeyHash = composer.P;
      i62 rowLocals = composer.n();

      yx.c_2.getClass();
      fz nodeFactory = xx.b;
      gx rowMaterializer = ql.E(rowModifier);
      composer.Y();
      // composer.O chooses between m(nodeFactory) and j0(), and the same flag forces the key-hash
      // update below.
      if (composer.O) {
        composer.m(nodeFactory);
      } else {
        composer.j0();
      }
      pb setMeasurePolicy = xx.e;

      // Measure policy, locals and key hash are applied in this order through the xx setters; the
      // box below reuses the same setters and nodeFactory.
      zj1.p(composer, setMeasurePolicy, rowPolicy);
      pb setLocals = xx.d;

      zj1.p(composer, setLocals, rowLocals);
      pb setKeyHash = xx.f;
      if (composer.O || !e61.j(composer.L(), rowKeyHash)) {
        ComposeOutlines.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
      }
      ComposeOutlines.startMaterializedGroup(composer, rowMaterializer, composer, zero, 2058660585);
      // A single number when the current page is the last one
      String pageText = currentPage == maxPages ? String.valueOf(maxPages) : currentPage + " / " + maxPages;
      tu1 modifierCompanion = tu1.a;
      // dirty & 0x7e keeps bits 1–6, the fields of filterText and onFilterChange, matching
      // TextInputField's first two parameters.
      TextInputField(filterText, onFilterChange, pageText, jo2.a(modifierCompanion), composer, dirty & 0x7e);
      pj1.b(composer, androidx.compose.foundation.layout.d.l(modifierCompanion, 8f));

      gx toggleContent = ql.n(composer, 19908962, new BooleanContent((byte) 7, canJumpFirst));
      // Shifting by 12 moves canJumpFirst's field (bits 13–15) to bits 1–3 and onJumpLast's field
      // (bits 16–18) to bits 4–6, lining them up with d61.m's first two arguments; 0x180000 is
      // ORed in as a constant.
      int shifted = dirty >> 12;
      d61.m(canJumpFirst, onJumpLast, null, false, null, null, toggleContent, composer,
          shifted & 0xe | 0x180000 | shifted & 0x70);
      composer.V(-1633490746);
      // A new BooleanAction is built only when onPageChange's field is 8388608 or canJumpLast's is
      // 1048576, or when L returns the value in empty. Otherwise the object from L is reused.
      int invalid = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
      Object cachedAction = composer.L();
      od empty = cy.a;
      if (invalid != 0 || cachedAction == empty) {
        cachedAction = new BooleanAction(onPageChange, canJumpLast, (byte) 0);
        composer.g0(cachedAction);
      }
      uq0 pageAction = (uq0) cachedAction;
      composer.r(false);

      d61.l(pageAction, null, false, null, null, ql.n(composer, 213923245, new BooleanContent((byte) 8, canJumpLast)),
          composer, 196608, 30);
      composer.V(1849434622);
      Object cachedState = composer.L();
      // The expanded flag is created once as FALSE. The open and dismiss actions below capture
      // this same object, so they must be built after it.
      if (cachedState == empty) {
        cachedState = vt1.h(Boolean.FALSE, e02.I);
        composer.g0(cachedState);
      }
      fx1 menuExpanded = (fx1) cachedState;
      composer.r(false);

      composer.V(733328855);
      // The box repeats the row's node steps with its own policy, locals and key hash, and uses
      // modifierCompanion as its modifier.
      jk1 boxPolicy = sl.c(bp2.p, false, composer);
      composer.V(-1323940314);
      int boxKeyHash = composer.P;
      i62 boxLocals = composer.n();
      gx boxMaterializer = ql.E(modifierCompanion);
      composer.Y();
      if (composer.O) {
        composer.m(nodeFactory);
      } else {
        composer.j0();
      }
      zj1.p(composer, setMeasurePolicy, boxPolicy);
      zj1.p(composer, setLocals, boxLocals);
      if (composer.O || !e61.j(composer.L(), boxKeyHash)) {
        ComposeOutlines.updateCompoundKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
      }
      ComposeOutlines.startMaterializedGroup(composer, boxMaterializer, composer, zero, 2058660585);
      composer.V(5004770);
      Object cachedOpen = composer.L();
      // The actions tagged 20 (open) and 21 (dismiss) are built only when L returns the empty
      // value. Their sole input is the remembered menuExpanded, so they are never rebuilt.
      if (cachedOpen == empty) {
        cachedOpen = new StateAction(menuExpanded, (byte) 20);
        composer.g0(cachedOpen);
      }
      uq0 menuButtonAction = (uq0) cachedOpen;
      composer.r(false);
      d61.l(menuButtonAction, null, false, null, null, ComposableSingletons.menuButtonContent, composer, 196614, 30);
      // Read on every run of the body, so the dropdown's expanded argument tracks the current
      // state value.
      boolean expanded = (Boolean) menuExpanded.getValue();
      composer.V(5004770);
      Object cachedDismiss = composer.L();
      if (cachedDismiss == empty) {
        cachedDismiss = new StateAction(menuExpanded, (byte) 21);
        composer.g0(cachedDismiss);
      }
      uq0 menuDismissAction = (uq0) cachedDismiss;
      composer.r(false);

      // DropdownContent captures onJumpFirst, menuExpanded and mode, so the menu's items see the
      // same state the button toggles.
      ql.d(expanded, menuDismissAction, null, 0L, null, null,
          ql.n(composer, 668800009, new DropdownContent((byte) 1, onJumpFirst, menuExpanded, mode)), composer, 1572912);
      // These two closes, for the box and then the row, balance the two startMaterializedGroup
      // calls; dropping either leaves a group open.
      ComposeOutlines.endNodeGroups(composer, false, true, false, false);
      ComposeOutlines.endNodeGroups(composer, false, true, false, false);
    }
    // Runs whether the body ran or was skipped; PageCounterUpdate receives the original changed,
    // not dirty.
    nj2 scope = composer.v();
    if (scope != null) {
      scope.d = new PageCounterUpdate(filterText, onFilterChange, mode, onJumpFirst, canJumpFirst, onJumpLast,
          canJumpLast, onPageChange, currentPage, maxPages, changed);
    }
  }

  /** Formats a duration in milliseconds as minutes:seconds. */
  public static final String formatDuration(long dMs) {
    // Integer division drops the sub-second part, and minutes are not capped at 60: 3725500 ms
    // gives t = 3725, printed as "62:05". A negative input carries its sign into the parts.
    long t = dMs / 1000;

    Object[] args = {
      Long.valueOf(t / 60),
      Long.valueOf(t % 60)
    };
    return String.format("%d:%02d", Arrays.copyOf(args, args.length));
  }

  /**
   * Builds a LaunchedBlock from currentPage and listState and passes it, with listState and the
   * boxed page, to ml.h.
   */
  public static final void showStatusIcon(
    kc1 listState,
    int currentPage,
    hy composer,
    int changed) {
    composer.W(-1411576173);
    int dirty = changed | (composer.f(listState) ? 4 : 2);
    dirty |= composer.d(currentPage) ? 32 : 16;
    // 0x13 keeps bit 0 and bits 1 and 4; 18 means bit 0 is clear and both fields hold their
    // smaller values 2 and 16.
    if ((dirty & 0x13) == 18 && composer.D()) {
      composer.Q();
    } else {
      Integer page = currentPage;

      composer.V(-1633490746);

      // The effect object is rebuilt when currentPage's field is 32 or listState's is 4; otherwise
      // the previous object from L is reused.
      int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
      Object cachedEffect = composer.L();
      if (invalid != 0 || cachedEffect == cy.a) {
        cachedEffect = new LaunchedBlock((byte) 1, currentPage, null, listState);
        composer.g0(cachedEffect);
      }
      zq0 effect = (zq0) cachedEffect;
      composer.r(false);

      ml.h(listState, page, effect, composer);
    }
    nj2 scope = composer.v();
    if (scope != null) {
      scope.d = new StatusIconUpdate(listState, currentPage, changed);
    }
  }

  /** Groups the items by their trimmed key (blank keys count as none) and returns the sorted groups as pairs. */
  public static final ArrayList groupByKey(
      List list, vq0 keySelector) {
    Iterable items = (Iterable) list;
    LinkedHashMap groups = new LinkedHashMap();
    for (Object item : items) {
      // The cast needs keySelector to return a String or null; any other type throws
      // ClassCastException.
      String rawKey = (String) keySelector.b(item);
      String key = rawKey != null ? b33.e0(rawKey).toString() : null;
      // A null result stays null, and a key for which b33.L returns true becomes null too, so all
      // such items share the one null group a LinkedHashMap allows.
      if (key != null && b33.L(key)) {
        key = null;
      }

      Object group = groups.get(key);
      // A group is created on the first item with its key and items are appended in input order,
      // so each group keeps its items' input order.
      if (group == null) {
        ArrayList newGroup = new ArrayList();

        groups.put(key, newGroup);
        group = newGroup;
      }
      ((List) group).add(item);
    }

    Iterable entries = groups.entrySet();

    vq0[] selectors = {new EntrySelector((byte) 12), new EntrySelector((byte) 13), new EntrySelector((byte) 14)};

    // Group order in the result is whatever xu.I0 returns under a SelectorComparator over the
    // three EntrySelectors tagged 12 to 14.
    Iterable sorted = (Iterable) xu.I0(entries, new SelectorComparator(selectors, (byte) 0));
    ArrayList pairs = new ArrayList(yu.l0(sorted, 10));

    for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
      // Each entry becomes an e42 of its key, possibly null, and its item list; an empty input
      // gives an empty result.
      Object pair = new e42(entry.getKey(), entry.getValue());
      pairs.add(pair);
    }
    return pairs;
  }

  /**
   * Resolves default arguments and passes a LabelContent holding every value to v43.a.
   * LabelContent takes its values in a different order from this method's parameters, so keep its
   * constructor and this call in step.
   */
  public static final void showLabel(
    String label,
    VideoPlayer player,
    boolean showChannelBadge,
    boolean showUpdateStatus,
    boolean slotFocused,
    boolean isGrouped,
    String description,
    uq0 onEdit,
    uq0 onRemove,
    boolean isUnplayable,
    boolean userActionJustHappened,
    uq0 onPreLoad,
    uq0 onLoad,
    long position,
    long elapsedTime,
    vq0 onLongClick,
    Boolean playerError,
    uq0 onAlterPlay,
    int reportingPlayer,
    hy composer,
    int changed,
    int defaults) {
    composer.W(-254968020);
    // dirty covers label through isUnplayable and dirty1 covers userActionJustHappened through
    // reportingPlayer, three bits per field from bit 1. onRemove's field (bits 25–27) is never
    // checked and comes only from changed.
    int dirty = changed | (composer.f(label) ? 4 : 2);
    dirty |= composer.h(player) ? 32 : 16;
    dirty |= composer.g(showChannelBadge) ? 256 : 128;
    dirty |= composer.g(showUpdateStatus) ? 2048 : 1024;
    dirty |= composer.g(slotFocused) ? 16384 : 8192;
    // Bits of defaults mark parameters left at their default values
    int isGroupedDefault = defaults & 0x20;
    // Bit k of defaults belongs to parameter k counted from 0: isGrouped is parameter 5, so 1<<5 =
    // 0x20, and reportingPlayer is 18, giving 0x40000.
    if (isGroupedDefault != 0) {
      // A defaulted parameter's field is set to 6 (0x30000 is 6<<15), which sets the field's low
      // bit and so passes the skip test like an unchanged one.
      dirty |= 0x30000;
    } else {
      dirty |= composer.g(isGrouped) ? 131072 : 65536;
    }
    dirty |= composer.f(description) ? 1048576 : 524288;
    dirty |= composer.h(onEdit) ? 8388608 : 4194304;
    dirty |= composer.g(isUnplayable) ? 536870912 : 268435456;
    int dirty1 = composer.g(userActionJustHappened) ? 4 : 2;
    dirty1 |= composer.h(onPreLoad) ? 32 : 16;
    dirty1 |= composer.h(onLoad) ? 256 : 128;
    int positionDefault = defaults & 0x2000;
    if (positionDefault != 0) {
      dirty1 |= 0xc00;
    } else {
      dirty1 |= composer.e(position) ? 2048 : 1024;
    }
    int elapsedTimeDefault = defaults & 0x4000;
    if (elapsedTimeDefault != 0) {
      dirty1 |= 0x6000;
    } else {
      dirty1 |= composer.e(elapsedTime) ? 16384 : 8192;
    }
    int onLongClickDefault = defaults & 0x8000;
    if (onLongClickDefault != 0) {
      dirty1 |= 0x30000;
    } else {
      dirty1 |= composer.h(onLongClick) ? 131072 : 65536;
    }
    int playerErrorDefault = defaults & 0x10000;
    if (playerErrorDefault != 0) {
      dirty1 |= 0x180000;
    } else {
      dirty1 |= composer.f(playerError) ? 1048576 : 524288;
    }
    int onAlterPlayDefault = defaults & 0x20000;
    if (onAlterPlayDefault != 0) {
      dirty1 |= 0xc00000;
    } else {
      dirty1 |= composer.h(onAlterPlay) ? 8388608 : 4194304;
    }
    // When defaulted, reportingPlayer's field takes the unchanged value 33554432 rather than 6.
    dirty1 |= (defaults & 0x40000) == 0 && composer.d(reportingPlayer) ? 67108864 : 33554432;

    vq0 longClickValue;
    Boolean playerErrorValue;
    uq0 alterPlayValue;
    // Both ints must pass; 0x2492493 in dirty1 covers its nine fields.
    if ((dirty & 0x12492493) == 306783378
      && (dirty1 & 0x2492493) == 38347922
      && composer.D()) {
      composer.Q();
      longClickValue = onLongClick;
      playerErrorValue = playerError;
      alterPlayValue = onAlterPlay;
    } else {
      composer.S();
      // Between S and s, defaults are resolved unless bit 0 of changed is set and composer.B()
      // returns false; in that case the arguments are used exactly as passed.
      if ((changed & 1) != 0 && !composer.B()) {
        composer.Q();
        longClickValue = onLongClick;
        playerErrorValue = playerError;
        alterPlayValue = onAlterPlay;
      } else {
        if (isGroupedDefault != 0) {
          isGrouped = false;
        }

        // Defaulted values become false, 0L, null and R.string.error_channel; elapsed carries
        // elapsedTime only when that parameter was not defaulted.
        long elapsed = 0L;
        position = positionDefault != 0 ? 0L : position;

        if (elapsedTimeDefault == 0) {
          elapsed = elapsedTime;
        }

        alterPlayValue = null;
        longClickValue = onLongClickDefault != 0 ? null : onLongClick;
        playerErrorValue = playerErrorDefault != 0 ? null : playerError;

        if (onAlterPlayDefault == 0) {
          alterPlayValue = onAlterPlay;
        }

        if ((defaults & 0x40000) != 0) {
          elapsedTime = elapsed;
          reportingPlayer = R.string.error_channel;
        } else {
          elapsedTime = elapsed;
        }
      }
      composer.s();

      v43.a(androidx.compose.foundation.layout.d.c, null, dv.b, 0L, 0f, 0f,
          ql.n(composer, 1330255879,
              new LabelContent(
                  onRemove,
                  player,
                  slotFocused,
                  description,
                  showChannelBadge,
                  reportingPlayer,
                  playerErrorValue,
                  alterPlayValue,
                  label,
                  isGrouped,
                  showUpdateStatus,
                  longClickValue,
                  elapsedTime,
                  position,
                  onPreLoad,
                  isUnplayable,
                  onEdit,
                  onLoad,
                  userActionJustHappened)),
          composer,
          12583302, 122);

    }

    // LabelUpdate gets the resolved lambdas, the reassigned isGrouped, position, elapsedTime and
    // reportingPlayer, plus the raw changed and defaults.
    nj2 scope = composer.v();
    if (scope != null) {
      scope.d = new LabelUpdate(
          label,
          player,
          showChannelBadge,
          showUpdateStatus,
          slotFocused,
          isGrouped,
          description,
          onEdit,
          onRemove,
          isUnplayable,
          userActionJustHappened,
          onPreLoad,
          onLoad,
          position,
          elapsedTime,
          longClickValue,
          playerErrorValue,
          alterPlayValue,
          reportingPlayer,
          changed,
          defaults);
    }
  }

  /** Flattens the items grouped by key back into a single list. */
  public static final List flattenGroups(
      ArrayList groups,
      boolean groupingOn,
      vq0 keySelector) {
    // With grouping off, the same list object is returned rather than a copy, so the caller shares
    // it.
    if (!groupingOn) return groups;
    ArrayList grouped = groupByKey(groups, keySelector);
    ArrayList flattened = new ArrayList();
    // Groups are visited in the order groupByKey returns them; each pair's n field is handed to
    // cv.o0 together with the new list.
    for (Object group : grouped) {
      cv.o0(flattened, (Iterable) ((e42) group).n);
    }

    return flattened;
  }

  /**
   * Follows the same flag scheme as showLabel but uses three flag ints and has no S/s block, so
   * defaults are resolved on every run of the body.
   */
  public static final void showCard(
      String label,
      uq0 onClick,
      boolean isSelected,
      boolean showFlyoutAction,
      boolean showMoveToTopAction,
      boolean isInThemeList,
      String description,
      uq0 onNavigate,
      uq0 onEdit,
      boolean isNotAuthorized,
      Object source,
      uq0 onLongClick,
      boolean forceInstall,
      uq0 onStatus,
      boolean limitPortrait,
      boolean showDisabledIcon,
      uq0 onBadgeClick,
      uq0 onIconClick,
      long spacingDp,
      long playerWeightKg,
      vq0 onWeightChange,
      Boolean swipeEnabled,
      uq0 onVideoSelect,
      hy composer,
      int changed,
      int defaults) {
    composer.W(-1247653605);
    int dirty = changed | (composer.f(label) ? 4 : 2);
    dirty |= composer.h(onClick) ? 32 : 16;
    dirty |= composer.g(isSelected) ? 256 : 128;
    dirty |= composer.g(showFlyoutAction) ? 2048 : 1024;
    dirty |= composer.g(showMoveToTopAction) ? 16384 : 8192;
    // isInThemeList and description are checked only when changed leaves their fields at 0, so a
    // caller that supplies those bits skips the checks.
    if ((changed & 0x30000) == 0) {
      dirty |= composer.g(isInThemeList) ? 131072 : 65536;
    }
    if ((changed & 0x180000) == 0) {
      dirty |= composer.f(description) ? 1048576 : 524288;
    }
    // onEdit's field (bits 25–27) is never checked here; it comes only from changed.
    dirty |= composer.h(onNavigate) ? 8388608 : 4194304;
    dirty |= composer.g(isNotAuthorized) ? 536870912 : 268435456;
    int dirty1 = composer.h(source) ? 4 : 2;
    dirty1 |= composer.h(onLongClick) ? 32 : 16;
    dirty1 |= composer.g(forceInstall) ? 256 : 128;
    dirty1 |= composer.h(onStatus) ? 2048 : 1024;
    dirty1 |= composer.g(limitPortrait) ? 16384 : 8192;
    dirty1 |= composer.g(showDisabledIcon) ? 131072 : 65536;
    dirty1 |= composer.h(onBadgeClick) ? 1048576 : 524288;
    dirty1 |= composer.h(onIconClick) ? 8388608 : 4194304;
    int spacingDefault = defaults & 0x40000;
    // spacingDp is parameter 18, hence 0x40000; 100663296 is 6<<24, the defaulted value for its
    // field.
    if (spacingDefault != 0) {
      dirty1 |= 100663296;
    } else {
      dirty1 |= composer.e(spacingDp) ? 67108864 : 33554432;
    }
    int weightDefault = defaults & 0x80000;
    if (weightDefault != 0) {
      dirty1 |= 805306368;
    } else {
      dirty1 |= composer.e(playerWeightKg) ? 536870912 : 268435456;
    }
    int onWeightChangeDefault = defaults & 0x100000;
    int dirty2;
    if (onWeightChangeDefault != 0) {
      // dirty2 restarts at bit 1 for onWeightChange; 6 marks it defaulted, just as 48 and 384 do
      // for the next two fields.
      dirty2 = 6;
    } else {
      dirty2 = composer.h(onWeightChange) ? 4 : 2;
    }
    int swipeEnabledDefault = defaults & 0x200000;
    if (swipeEnabledDefault != 0) {
      dirty2 |= 48;
    } else {
      dirty2 |= composer.f(swipeEnabled) ? 32 : 16;
    }
    int onVideoSelectDefault = defaults & 0x400000;
    if (onVideoSelectDefault != 0) {
      dirty2 |= 384;
    } else {
      dirty2 |= composer.h(onVideoSelect) ? 256 : 128;
    }
    vq0 weightChangeValue;
    Boolean swipeEnabledValue;
    uq0 videoSelectValue;
    // 0x93 against 146 requires bit 0 clear and dirty2's three fields at their smaller values 2,
    // 16 and 128, or at 6.
    if ((dirty & 0x12492493) == 306783378
        && (dirty1 & 0x12492493) == 306783378
        && (dirty2 & 0x93) == 146
        && composer.D()) {
      composer.Q();
      weightChangeValue = onWeightChange;
      swipeEnabledValue = swipeEnabled;
      videoSelectValue = onVideoSelect;
    } else {
      // spacingDp and playerWeightKg default to 0L; the Boolean and the two optional lambdas
      // default to null.
      if (spacingDefault != 0) {
        spacingDp = 0L;
      }
      if (weightDefault != 0) {
        playerWeightKg = 0L;
      }
      weightChangeValue = onWeightChangeDefault != 0 ? null : onWeightChange;
      swipeEnabledValue = swipeEnabledDefault != 0 ? null : swipeEnabled;
      videoSelectValue = onVideoSelectDefault != 0 ? null : onVideoSelect;
      // Read anew each time the body runs and passed straight into CardContent; no cached copy is
      // kept.
      long schemeColor = ((jv) composer.k(kv.a)).a;

      v43.a(androidx.compose.foundation.layout.d.c, null,
          dv.b, 0L, 0f, 0f,
          ql.n(composer, 1036331680,
              new CardContent(
                  onEdit,
                  source,
                  forceInstall,
                  onClick,
                  isSelected,
                  schemeColor,
                  description,
                  swipeEnabledValue,
                  videoSelectValue,
                  isInThemeList,
                  showMoveToTopAction,
                  showFlyoutAction,
                  label,
                  onStatus,
                  onLongClick,
                  isNotAuthorized,
                  weightChangeValue,
                  playerWeightKg,
                  spacingDp,
                  onBadgeClick,
                  limitPortrait,
                  onNavigate,
                  onIconClick,
                  showDisabledIcon)),
          composer, 12583302, 122);

    }

    nj2 scope = composer.v();
    if (scope != null) {
      scope.d = new CardUpdate(
          label,
          onClick,
          isSelected,
          showFlyoutAction,
          showMoveToTopAction,
          isInThemeList,
          description,
          onNavigate,
          onEdit,
          isNotAuthorized,
          source,
          onLongClick,
          forceInstall,
          onStatus,
          limitPortrait,
          showDisabledIcon,
          onBadgeClick,
          onIconClick,
          spacingDp,
          playerWeightKg,
          weightChangeValue,
          swipeEnabledValue,
          videoSelectValue,
          changed,
          defaults);
    }
  }

  public static final boolean isConnected(PlayerState playerState) {
    // True only when status is Connected and pending is false; a pending Connected state counts as
    // not connected.
    return playerState.status == ConnectionStatus.Connected && !playerState.pending;
  }

  /**
   * Draws an entry taken from a remembered state built over list, with two pointer handlers and a
   * value animated between 0.85f and 0.35f; it draws nothing while the entry is null.
   */
  public static final void showLoadingState(kc1 list, wu1 modifier, hy composer, int changed) {
    composer.W(482737409);
    int dirty = changed | (composer.f(list) ? 4 : 2);
    dirty |= composer.f(modifier) ? 32 : 16;
    nj2 scope;
    LoadingStateUpdate update;
    if ((dirty & 0x13) == 18 && composer.D()) {
      composer.Q();
    } else {
      composer.V(5004770);

      // listChanged is 4 exactly when list's field took the larger value; it drives the entry
      // state and both pointer handlers.
      int listChanged = dirty & 0xe;
      int invalid = listChanged == 4 ? 1 : 0;
      Object cachedEntry = composer.L();
      od empty = cy.a;
      if (invalid != 0 || cachedEntry == empty) {
        // The state is rebuilt from a new EntryCalculation over list only when listChanged is 4 or
        // L returns the empty value. Its current value is read right after.
        cachedEntry = gz2.b(new EntryCalculation(list, (byte) 0));
        composer.g0(cachedEntry);
      }
      q13 entryState = (q13) cachedEntry;
      composer.r(false);
      e42 entry = (e42) entryState.getValue();
      // Nothing to draw until an entry is available
      if (entry == null) {
        // This return stores a LoadingStateUpdate tagged 0 and skips every later cached slot; the
        // normal path at the end stores one tagged 1.
        scope = composer.v();
        if (scope != null) {
          update = new LoadingStateUpdate(list, modifier, changed, (byte) 0);
          scope.d = update;
          return;
        }
        return;
      }

      composer.V(1849434622);
      Object cachedState = composer.L();
      if (cachedState == empty) {
        cachedState = vt1.h(Boolean.FALSE, e02.I);
        composer.g0(cachedState);
      }

      fx1 loadIt = (fx1) cachedState;
      composer.r(false);

      // yb.b gets target 0.85f when loadIt is true or list.h.c() returns true, and 0.35f
      // otherwise.
      q13 rotation = yb.b(((Boolean) loadIt.getValue()).booleanValue() || list.h.c() ? 0.85f : 0.35f, null, composer, 3072, 22);

      Object cachedScope = ComposeOutlines.startGroupsAndRemembered(composer, 773894976, -492369756);
      // The gp from ml.y is created only once, wrapped in an hz and stored, so later runs reuse
      // the same gp.
      if (cachedScope == empty) {
        gp createdScope = ml.y(composer);
        hz scopeHolder = new hz(createdScope);
        composer.g0(scopeHolder);
        cachedScope = scopeHolder;
      }
      composer.r(false);
      gp coroutineScope = ((hz) cachedScope).m;
      composer.r(false);
      long color = ((jv) composer.k(kv.a)).q;
      wu1 paddedModifier = androidx.compose.foundation.layout.c.j(
          androidx.compose.foundation.layout.d.l(modifier.g(androidx.compose.foundation.layout.d.b), 16f), 0f, 8f, 1);

      composer.V(-1746271574);

      // Using | rather than || makes composer.h(coroutineScope) run even when listChanged is 4.
      boolean firstInvalid = listChanged == 4 | composer.h(coroutineScope);

      Object cachedFirst = composer.L();
      if (firstInvalid || cachedFirst == empty) {
        // The handlers tagged 0 and 1 share loadIt, list and the gp. The second c53.a call takes
        // the first call's result, so both handlers end up on the final modifier.
        PointerHandler handler = new PointerHandler(loadIt, list, coroutineScope, null, (byte) 0);
        composer.g0(handler);
        cachedFirst = handler;
      }
      zq0 firstHandler = (zq0) cachedFirst;

      composer.r(false);

      wu1 firstModifier = c53.a(paddedModifier, list, firstHandler);
      composer.V(-1746271574);

      boolean secondInvalid = listChanged == 4 | composer.h(coroutineScope);

      Object cachedSecond = composer.L();
      if (secondInvalid || cachedSecond == empty) {
        PointerHandler handler = new PointerHandler(loadIt, list, coroutineScope, null, (byte) 1);
        composer.g0(handler);
        cachedSecond = handler;
      }
      zq0 secondHandler = (zq0) cachedSecond;

      composer.r(false);

      wu1 secondModifier = c53.a(firstModifier, list, secondHandler);
      composer.V(-1746271574);

      // The EntryDrawing is rebuilt when any of the three checks on entry, color and rotation
      // returns true; all three are always evaluated.
      boolean drawInvalid = composer.f(entry) | composer.e(color) | composer.f(rotation);

      Object cachedDraw = composer.L();
      if (drawInvalid || cachedDraw == empty) {
        cachedDraw = new EntryDrawing(entry, color, rotation);
        composer.g0(cachedDraw);
      }
      vq0 onDraw = (vq0) cachedDraw;

      composer.r(false);
      ap3.a(secondModifier, onDraw, composer, 0);
    }

    // On the normal path, whether the body ran or was skipped, the scope receives the
    // LoadingStateUpdate tagged 1 with the original changed.
    scope = composer.v();
    if (scope == null) {
      return;
    }
    update = new LoadingStateUpdate(list, modifier, changed, (byte) 1);
    scope.d = update;
  }
}
