/*
 * Composable for a status header. When isEnabled is false it draws only the logo. When it is true
 * it builds a row holding the logo, a pj1.b element made with 16.0F and a box whose content
 * depends on the selected section. Sections 0 to 3 each read their own query, filter and two flag
 * states, build change callbacks and pass everything with two list sizes to showPageCounter.
 * Sections 2 and 3 do this only when their list is non-empty, and sections 4 to 6 add nothing to
 * the box.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.Collection;
import java.util.List;

/**
 * Holds four sets of state, for the radio, tv, list and tabs sections. Each set has a query, a
 * filter, two flags and two lists or models whose sizes are shown, and selectedSection chooses
 * which set is used.
 */
public final class StatusBarComposable implements zq0 {
   public final fx1 radioQuery;
   public final fx1 radioFilter;
   public final fx1 tvQuery;
   public final fx1 tvFilter;
   public final fx1 listQuery;
   public final fx1 listFilter;
   public final fx1 tabsQuery;
   public final fx1 tabsFilter;
   public final boolean isEnabled;
   public final fx1 radioFirstFlag;
   public final fx1 radioSecondFlag;
   public final List items;
   public final RadioState style;
   public final fx1 tvFirstFlag;
   public final fx1 tvSecondFlag;
   public final List subItems;
   public final TvState pager;
   public final List options;
   public final fx1 listFirstFlag;
   public final fx1 listSecondFlag;
   public final List extras;
   public final VideoSectionModel tabs;
   public final fx1 tabsFirstFlag;
   public final fx1 tabsSecondFlag;
   public final List badges;
   public final fx1 selectedSection;

   /**
    * Parameters come grouped by section, with the eight query and filter states last, which
    * differs from the field order.
    */
   public StatusBarComposable(boolean isEnabled, fx1 radioFirstFlag, fx1 radioSecondFlag, List items, RadioState style, fx1 tvFirstFlag, fx1 tvSecondFlag, List subItems, TvState pager, List options, fx1 listFirstFlag, fx1 listSecondFlag, List extras, VideoSectionModel tabs, fx1 tabsFirstFlag, fx1 tabsSecondFlag, List badges, fx1 selectedSection, fx1 radioQuery, fx1 radioFilter, fx1 tvQuery, fx1 tvFilter, fx1 listQuery, fx1 listFilter, fx1 tabsQuery, fx1 tabsFilter) {
      this.isEnabled = isEnabled;
      this.radioFirstFlag = radioFirstFlag;
      this.radioSecondFlag = radioSecondFlag;
      this.items = items;
      this.style = style;
      this.tvFirstFlag = tvFirstFlag;
      this.tvSecondFlag = tvSecondFlag;
      this.subItems = subItems;
      this.pager = pager;
      this.options = options;
      this.listFirstFlag = listFirstFlag;
      this.listSecondFlag = listSecondFlag;
      this.extras = extras;
      this.tabs = tabs;
      this.tabsFirstFlag = tabsFirstFlag;
      this.tabsSecondFlag = tabsSecondFlag;
      this.badges = badges;
      this.selectedSection = selectedSection;
      this.radioQuery = radioQuery;
      this.radioFilter = radioFilter;
      this.tvQuery = tvQuery;
      this.tvFilter = tvFilter;
      this.listQuery = listQuery;
      this.listFilter = listFilter;
      this.tabsQuery = tabsQuery;
      this.tabsFilter = tabsFilter;
   }

   @Override
   public final Object g(Object composerArg, Object changedArg) {
      hy composer = (hy)composerArg;
      int changed = (Integer)changedArg;
      Integer zero = 0;
      // When the low two bits of changed equal 2 and composer.D() is true, only composer.Q() runs.
      // For example, changed 6 gives 6 & 3 = 2.
      if ((changed & 3) == 2 && composer.D()) {
         composer.Q();
      } else if (this.isEnabled) {
         composer.V(-1415039556);
         FillElement fillModifier = androidx.compose.foundation.layout.d.a;
         rj verticalAlignment = bp2.y;
         composer.V(693286680);
         // The row policy is built from ge3.a and bp2.y, and fillModifier supplies its content
         // through ql.E.
         jk1 rowPolicy = io2.a(ge3.a, verticalAlignment, composer);
         composer.V(-1323940314);
         int rowHash = composer.P;
         i62 rowLocals = composer.n();
         yx.c_2.getClass();
         fz nodeFactory = xx.b;
         gx rowContent = ql.E(fillModifier);
         composer.Y();
         // composer.O decides whether nodeFactory goes to composer.m or composer.j0 is called
         // instead. The box makes the same choice again.
         if (composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.j0();
         }

         pb setPolicy = xx.e;
         zj1.p(composer, setPolicy, rowPolicy);
         pb setLocals = xx.d;
         zj1.p(composer, setLocals, rowLocals);
         pb setHash = xx.f;
         // applyHash runs when composer.O is true or composer.L() differs from rowHash, so an
         // unchanged hash skips it.
         if (composer.O || !e61.j(composer.L(), rowHash)) {
            SharedOutlines.applyHash(rowHash, composer, rowHash, setHash);
         }

         SharedOutlines.startContent(composer, rowContent, composer, zero, 2058660585);
         BluetoothDeviceComponents.drawLogo(0, composer);
         tu1 baseModifier = tu1.a;
         pj1.b(composer, androidx.compose.foundation.layout.d.l(baseModifier, 16.0F));
         // The box uses sl.c with bp2.p and false, and boxModifier from jo2.a. It then repeats the
         // row's node and hash steps with boxHash, reusing the same setters.
         wu1 boxModifier = jo2.a(baseModifier);
         composer.V(733328855);
         jk1 boxPolicy = sl.c(bp2.p, false, composer);
         composer.V(-1323940314);
         int boxHash = composer.P;
         i62 boxLocals = composer.n();
         gx boxContent = ql.E(boxModifier);
         composer.Y();
         if (composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.j0();
         }

         zj1.p(composer, setPolicy, boxPolicy);
         zj1.p(composer, setLocals, boxLocals);
         if (composer.O || !e61.j(composer.L(), boxHash)) {
            SharedOutlines.applyHash(boxHash, composer, boxHash, setHash);
         }

         SharedOutlines.startContent(composer, boxContent, composer, zero, 2058660585);
         // The header content depends on the currently selected section.
         int section = ((SectionType)this.selectedSection.getValue()).ordinal();
         // cy.a is the marker that composer.L() is checked against before a callback is built.
         od empty = cy.a;
         // The ordinal picks the branch: for example, 0 reads the radio fields and 3 the tabs
         // fields. Each section branch closes with its own composer.r(false) before the shared
         // endNode calls.
         if (section == 0) {
            composer.V(1279794045);
            fx1 queryState = this.radioQuery;
            String query = (String)queryState.getValue();
            composer.V(5004770);
            // Query and filter callbacks are built once. A new StateCallback is passed to
            // composer.g0 only when composer.L() returns cy.a, and later calls reuse the stored
            // object.
            Object onQuery = composer.L();
            if (onQuery == empty) {
               onQuery = new StateCallback(queryState, (byte)19);
               composer.g0(onQuery);
            }

            vq0 onQueryChange = (vq0)onQuery;
            composer.r(false);
            fx1 filterState = this.radioFilter;
            FilterOption filter = (FilterOption)filterState.getValue();
            composer.V(5004770);
            Object onFilter = composer.L();
            if (onFilter == empty) {
               onFilter = new StateCallback(filterState, (byte)26);
               composer.g0(onFilter);
            }

            vq0 onFilterChange = (vq0)onFilter;
            composer.r(false);
            fx1 firstFlag = this.radioFirstFlag;
            boolean firstValue = (Boolean)firstFlag.getValue();
            composer.V(5004770);
            // Flag callbacks are also rebuilt when composer.f(firstFlag) is true, so a different
            // state object gets a callback bound to it instead of the stored one.
            boolean firstChanged = composer.f(firstFlag);
            Object onFirst = composer.L();
            if (firstChanged || onFirst == empty) {
               onFirst = new StateCallback(firstFlag, (byte)27);
               composer.g0(onFirst);
            }

            vq0 onFirstChange = (vq0)onFirst;
            composer.r(false);
            fx1 secondFlag = this.radioSecondFlag;
            boolean secondValue = (Boolean)secondFlag.getValue();
            composer.V(5004770);
            boolean secondChanged = composer.f(secondFlag);
            Object onSecond = composer.L();
            if (secondChanged || onSecond == empty) {
               onSecond = new StateCallback(secondFlag, (byte)28);
               composer.g0(onSecond);
            }

            vq0 onSecondChange = (vq0)onSecond;
            composer.r(false);
            // The two counts are items.size() and style.items.size(); the other sections pass
            // their own pair in the same positions.
            BluetoothDeviceComponents.showPageCounter(query, onQueryChange, filter, onFilterChange, firstValue, onFirstChange, secondValue, onSecondChange, this.items.size(), this.style.items.size(), composer, 3120);
            composer.r(false);
         } else if (section == 1) {
            composer.V(1279825412);
            fx1 queryState = this.tvQuery;
            String query = (String)queryState.getValue();
            composer.V(5004770);
            Object onQuery = composer.L();
            if (onQuery == empty) {
               onQuery = new StateCallback(queryState, (byte)29);
               composer.g0(onQuery);
            }

            vq0 onQueryChange = (vq0)onQuery;
            composer.r(false);
            fx1 filterState = this.tvFilter;
            FilterOption filter = (FilterOption)filterState.getValue();
            composer.V(5004770);
            Object onFilter = composer.L();
            if (onFilter == empty) {
               onFilter = new StateChangeCallback(filterState, (byte)0);
               composer.g0(onFilter);
            }

            vq0 onFilterChange = (vq0)onFilter;
            composer.r(false);
            fx1 firstFlag = this.tvFirstFlag;
            boolean firstValue = (Boolean)firstFlag.getValue();
            composer.V(5004770);
            boolean firstChanged = composer.f(firstFlag);
            Object onFirst = composer.L();
            if (firstChanged || onFirst == empty) {
               onFirst = new StateChangeCallback(firstFlag, (byte)1);
               composer.g0(onFirst);
            }

            vq0 onFirstChange = (vq0)onFirst;
            composer.r(false);
            fx1 secondFlag = this.tvSecondFlag;
            boolean secondValue = (Boolean)secondFlag.getValue();
            composer.V(5004770);
            boolean secondChanged = composer.f(secondFlag);
            Object onSecond = composer.L();
            if (secondChanged || onSecond == empty) {
               onSecond = new StateChangeCallback(secondFlag, (byte)2);
               composer.g0(onSecond);
            }

            vq0 onSecondChange = (vq0)onSecond;
            composer.r(false);
            BluetoothDeviceComponents.showPageCounter(query, onQueryChange, filter, onFilterChange, firstValue, onFirstChange, secondValue, onSecondChange, this.subItems.size(), this.pager.items.size(), composer, 3120);
            composer.r(false);
         } else if (section == 2) {
            composer.V(1279856292);
            List options = this.options;
            // With an empty options list, composer.V(986958591) runs instead and showPageCounter
            // is not called, so the box stays empty.
            if (!options.isEmpty()) {
               composer.V(1020868220);
               // The list query and filter use StateChangeCallback tags 3 and 4, and its flags use
               // StateCallback tags 20 and 21. The counts are extras.size() and options.size().
               fx1 queryState = this.listQuery;
               String query = (String)queryState.getValue();
               composer.V(5004770);
               Object onQuery = composer.L();
               if (onQuery == empty) {
                  onQuery = new StateChangeCallback(queryState, (byte)3);
                  composer.g0(onQuery);
               }

               vq0 onQueryChange = (vq0)onQuery;
               composer.r(false);
               fx1 filterState = this.listFilter;
               FilterOption filter = (FilterOption)filterState.getValue();
               composer.V(5004770);
               Object onFilter = composer.L();
               if (onFilter == empty) {
                  onFilter = new StateChangeCallback(filterState, (byte)4);
                  composer.g0(onFilter);
               }

               vq0 onFilterChange = (vq0)onFilter;
               composer.r(false);
               fx1 firstFlag = this.listFirstFlag;
               boolean firstValue = (Boolean)firstFlag.getValue();
               composer.V(5004770);
               boolean firstChanged = composer.f(firstFlag);
               Object onFirst = composer.L();
               if (firstChanged || onFirst == empty) {
                  onFirst = new StateCallback(firstFlag, (byte)20);
                  composer.g0(onFirst);
               }

               vq0 onFirstChange = (vq0)onFirst;
               composer.r(false);
               fx1 secondFlag = this.listSecondFlag;
               boolean secondValue = (Boolean)secondFlag.getValue();
               composer.V(5004770);
               boolean secondChanged = composer.f(secondFlag);
               Object onSecond = composer.L();
               if (secondChanged || onSecond == empty) {
                  onSecond = new StateCallback(secondFlag, (byte)21);
                  composer.g0(onSecond);
               }

               vq0 onSecondChange = (vq0)onSecond;
               composer.r(false);
               BluetoothDeviceComponents.showPageCounter(query, onQueryChange, filter, onFilterChange, firstValue, onFirstChange, secondValue, onSecondChange, this.extras.size(), options.size(), composer, 3120);
            } else {
               composer.V(986958591);
            }

            // The first r(false) matches whichever of 1020868220 or 986958591 was passed to V, and
            // the second matches 1279856292.
            composer.r(false);
            composer.r(false);
         } else if (section == 3) {
            composer.V(1279893168);
            VideoSectionModel tabs = this.tabs;
            // Tabs follow the same rule: an empty tabs.items skips the counter, and a non-empty
            // one passes badges.size() and tabs.items.size().
            if (!((Collection)tabs.items).isEmpty()) {
               composer.V(1022017142);
               fx1 queryState = this.tabsQuery;
               String query = (String)queryState.getValue();
               composer.V(5004770);
               Object onQuery = composer.L();
               if (onQuery == empty) {
                  onQuery = new StateCallback(queryState, (byte)22);
                  composer.g0(onQuery);
               }

               vq0 onQueryChange = (vq0)onQuery;
               composer.r(false);
               fx1 filterState = this.tabsFilter;
               FilterOption filter = (FilterOption)filterState.getValue();
               composer.V(5004770);
               Object onFilter = composer.L();
               if (onFilter == empty) {
                  onFilter = new StateCallback(filterState, (byte)23);
                  composer.g0(onFilter);
               }

               vq0 onFilterChange = (vq0)onFilter;
               composer.r(false);
               fx1 firstFlag = this.tabsFirstFlag;
               boolean firstValue = (Boolean)firstFlag.getValue();
               composer.V(5004770);
               boolean firstChanged = composer.f(firstFlag);
               Object onFirst = composer.L();
               if (firstChanged || onFirst == empty) {
                  onFirst = new StateCallback(firstFlag, (byte)24);
                  composer.g0(onFirst);
               }

               vq0 onFirstChange = (vq0)onFirst;
               composer.r(false);
               fx1 secondFlag = this.tabsSecondFlag;
               boolean secondValue = (Boolean)secondFlag.getValue();
               composer.V(5004770);
               boolean secondChanged = composer.f(secondFlag);
               Object onSecond = composer.L();
               if (secondChanged || onSecond == empty) {
                  onSecond = new StateCallback(secondFlag, (byte)25);
                  composer.g0(onSecond);
               }

               vq0 onSecondChange = (vq0)onSecond;
               composer.r(false);
               BluetoothDeviceComponents.showPageCounter(query, onQueryChange, filter, onFilterChange, firstValue, onFirstChange, secondValue, onSecondChange, this.badges.size(), tabs.items.size(), composer, 3120);
            } else {
               composer.V(986958591);
            }

            composer.r(false);
            composer.r(false);
         } else if (section == 4 || section == 5) {
            composer.V(1279930023);
            composer.r(false);
         } else if (section == 6) {
            composer.V(1279933223);
            composer.r(false);
         } else {
            // Any other ordinal goes to Unreachable.fail, and return null is reached only if that
            // call returns.
            composer.V(1279795005);
            composer.r(false);
            Unreachable.fail();
            return null;
         }

         // The two endNode calls match the box and then the row opened by the two startContent
         // calls.
         SharedOutlines.endNode(composer, false, true, false, false);
         SharedOutlines.endNode(composer, false, true, false, false);
         composer.r(false);
      } else {
         // With isEnabled false only the logo is drawn: no row or box is built and no section
         // state is read.
         composer.V(-1410174416);
         BluetoothDeviceComponents.drawLogo(0, composer);
         composer.r(false);
      }

      return fg3.a;
   }
}
