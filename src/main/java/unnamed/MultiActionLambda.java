/*
 * Bundles several unrelated two-argument callbacks into one class, and the kind byte fixed at
 * construction picks which branch invoke runs against the stored target. Five branches render text
 * or list content into a Composer: delete and update messages, an option label, an item title and
 * a list item. A sixth renders a group header. One branch checks a coroutine context element
 * against the view model's context and returns an updated count. Two branches search a
 * CharSequence from a start index and return an (index, length) pair or null. The remaining
 * branches copy a header name and its values into a header collector, holder or target.
 */
package unnamed;

import com.garnetro.app.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultiActionLambda implements ScrollHelper {
    /**
     * Values 0 through 10 each select a named branch in invoke; any other value falls through to
     * the default header-copying branch.
     */
    public final byte kind;
    /**
     * Cast in invoke to the type its kind expects, with no check first, so a target that doesn't
     * match its kind throws ClassCastException there.
     */
    public final Object target;

    /**
     * The int argument is ignored; this constructor always builds the group-header callback (kind
     * 3).
     */
    public MultiActionLambda(GroupData groupData, int i) {
        this.kind = 3;
        this.target = groupData;
    }

    public MultiActionLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object result = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        // Each branch casts obj and obj2 to the types that branch expects; the Composer branches
        // return UnitValue.INSTANCE, while the search branches return a pair or null.
        switch (b) {
            case 0:
                DeleteTarget deleteTarget = (DeleteTarget) target;
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the group is skipped rather than emitted again; the same test guards every text
                // and item branch.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The delete-title resource is formatted with the target's name as its only
                    // argument.
                    TextWidgets.text(AudioSettings.formatStringResource(R.string.delete_title, new Object[]{deleteTarget.name}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                LabeledOption labeledOption = (LabeledOption) target;
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextWidgets.text(AudioSettings.stringResource(labeledOption.labelRes, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return unit;
            case 2:
                TitledItem titledItem = (TitledItem) target;
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextWidgets.text(AudioSettings.stringResource(titledItem.titleRes, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return unit;
            case 3:
                GroupData groupData = (GroupData) target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                BluetoothDeviceComponents.GroupHeader(groupData, composer4, ChangedFlags.update(1));
                return unit;
            case 4:
                ListEntry listEntry = (ListEntry) target;
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Lists.Item(listEntry, null, null, composer5, 6);
                }
                return unit;
            case 5:
                IptvViewModel iptvViewModel = (IptvViewModel) target;
                // obj is the running integer and obj2 is the context element being visited; the
                // result is the next integer.
                int intValue = ((Integer) obj).intValue();
                ContextElement element = (ContextElement) obj2;
                ContextKey key = element.getKey();
                ContextElement current = iptvViewModel.context.get(key);
                // For the job key, walk from the emitting job up through ScopedJob parents,
                // stopping at expectedJob or the first non-scoped job; a missing parent leaves
                // result null.
                if (key == CoroutineKeys.JOB) {
                    JobElement expectedJob = (JobElement) current;
                    JobElement job = (JobElement) element;
                    // Walk up through scoped jobs until the expected job or a non-scoped job is reached.
                    while (true) {
                        if (job != null) {
                            if (job == expectedJob || !(job instanceof ScopedJob)) {
                                result = job;
                                break;
                            } else {
                                ChildLink childLink = (ChildLink) UnsafeAccess.unsafe.getObjectVolatile((ScopedJob) job, Cancelable.parentHandleOffset);
                                if (childLink != null) {
                                    job = childLink.getParent();
                                } else {
                                    job = null;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // The check passes only when the walk ends exactly on expectedJob. If
                    // expectedJob is null, any walk that ends on a non-null job throws.
                    if (result != expectedJob) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Flow invariant is violated:");
                        sb.append("\n\t\tEmission from another coroutine is detected.");
                        sb.append("\n\t\tChild of " + result + ", expected child of " + expectedJob + ".");
                        sb.append("\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.");
                        sb.append("\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        throw new IllegalStateException(sb.toString().toString());
                    }
                    // The count grows only when the view model's context actually holds a job
                    // element.
                    if (expectedJob != null) {
                        intValue++;
                    }
                    return Integer.valueOf(intValue);
                }
                // For any other key, an element identical to the view model's own adds one, and
                // any mismatch forces Integer.MIN_VALUE. For example, a count of 2 with a matching
                // element returns 3.
                if (element != current) {
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return Integer.valueOf(intValue);
            case 6:
                HeaderCollector headerCollector = (HeaderCollector) target;
                String str = (String) obj;
                List list = (List) obj2;
                // Both getClass calls act as non-null checks and throw NullPointerException on
                // null input before anything is added.
                str.getClass();
                list.getClass();
                headerCollector.addAll(str, list);
                return unit;
            case 7:
                List list2 = (List) target;
                CharSequence charSequence = (CharSequence) obj;
                int intValue2 = ((Integer) obj2).intValue();
                charSequence.getClass();
                Collection collection = list2;
                ValuePair found;
                search: {
                    // With exactly one candidate string, the search hands off to
                    // StringSearch.indexOf from the given start instead of scanning by position.
                    if (collection.size() == 1) {
                        Object single;
                        if (collection instanceof List) {
                            List singleList = (List) collection;
                            int size = singleList.size();
                            if (size == 0) {
                                EmptyErrors.fail("List is empty.");
                                return result;
                            }
                            if (size != 1) {
                                ArgumentErrors.fail("List has more than one element.");
                                return result;
                            }
                            single = singleList.get(0);
                        } else {
                            Iterator it = collection.iterator();
                            if (!it.hasNext()) {
                                EmptyErrors.fail("Collection is empty.");
                                return result;
                            }
                            single = it.next();
                            if (it.hasNext()) {
                                ArgumentErrors.fail("Collection has more than one element.");
                                return result;
                            }
                        }
                        String str2 = (String) single;
                        int index = StringSearch.indexOf(charSequence, str2, intValue2, false, 4);
                        if (index >= 0) {
                            found = new ValuePair(Integer.valueOf(index), str2);
                        } else {
                            found = null;
                        }
                    } else {
                        // A negative start index is clamped to 0 before the position range is
                        // built, so -5 scans from position 0.
                        intValue2 = intValue2 < 0 ? 0 : intValue2;
                        NumberProgression range = new NumberRange(intValue2, charSequence.length(), 1);
                        int step = range.step;
                        int last = range.last;
                        // A String input uses String.regionMatches; any other CharSequence goes
                        // through StringSearch.regionMatches with its flag set to false.
                        if (charSequence instanceof String) {
                            if ((step > 0 && intValue2 <= last) || (step < 0 && last <= intValue2)) {
                                // The outer loop walks positions and the inner loop tries every
                                // candidate at each one, so the leftmost position wins, and list
                                // order only breaks ties at the same position. Searching "a;b,c"
                                // with [",", ";"] from 0 returns ";" at 1.
                                while (true) {
                                    Iterator it2 = collection.iterator();
                                    Object candidate;
                                    String candidateText;
                                    do {
                                        if (!it2.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it2.next();
                                        candidateText = (String) candidate;
                                    } while (!candidateText.regionMatches(0, (String) charSequence, intValue2, candidateText.length()));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        found = new ValuePair(Integer.valueOf(intValue2), match);
                                        break search;
                                    }
                                    // The loop stops after testing the range's last position, so a
                                    // step never goes past it.
                                    if (intValue2 == last) {
                                        break;
                                    }
                                    intValue2 += step;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        } else if ((step > 0 && intValue2 <= last) || (step < 0 && last <= intValue2)) {
                            while (true) {
                                Iterator it3 = collection.iterator();
                                Object candidate2;
                                String candidateText2;
                                do {
                                    if (!it3.hasNext()) {
                                        candidate2 = null;
                                        break;
                                    }
                                    candidate2 = it3.next();
                                    candidateText2 = (String) candidate2;
                                } while (!StringSearch.regionMatches(candidateText2, 0, charSequence, intValue2, candidateText2.length(), false));
                                String match2 = (String) candidate2;
                                if (match2 != null) {
                                    found = new ValuePair(Integer.valueOf(intValue2), match2);
                                    break search;
                                }
                                if (intValue2 == last) {
                                    break;
                                }
                                intValue2 += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                if (found != null) {
                    // The matched string is replaced by its length, so a match of ";" at 1 becomes
                    // the pair (1, 1); no match returns null.
                    result = new ValuePair(found.first, Integer.valueOf(((String) found.second).length()));
                }
                return result;
            case 8:
                char[] cArr = (char[]) target;
                CharSequence charSequence2 = (CharSequence) obj;
                int intValue3 = ((Integer) obj2).intValue();
                charSequence2.getClass();
                // Finds the first position at or after the start that holds any char from the
                // target array; the length part of the result is always 1.
                int anyIndex = StringSearch.indexOfAny(charSequence2, cArr, intValue3, false);
                if (anyIndex >= 0) {
                    result = new ValuePair(Integer.valueOf(anyIndex), 1);
                }
                return result;
            case 9:
                HeaderHolder headerHolder = (HeaderHolder) target;
                String name = (String) obj;
                List values = (List) obj2;
                name.getClass();
                values.getClass();
                // The values go into the holder's headers map under this name.
                headerHolder.headers.addAll(name, values);
                return unit;
            case 10:
                UpdateInfo updateInfo = (UpdateInfo) target;
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The update message resource is formatted with the update's version first and
                    // its name second.
                    TextWidgets.text(AudioSettings.formatStringResource(R.string.update_message, new Object[]{updateInfo.version, updateInfo.name}, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                }
                return unit;
            default:
                HeaderTarget headerTarget = (HeaderTarget) target;
                String headerName = (String) obj;
                List headerValues = (List) obj2;
                headerName.getClass();
                headerValues.getClass();
                // Content-Length and Content-Type are dropped entirely and never copied to the
                // target.
                if ("Content-Length".equals(headerName) || "Content-Type".equals(headerName)) {
                    return unit;
                }
                // Names in SEPARATE_VALUE_HEADERS get one addHeader call per value rather than a
                // joined value.
                if (HeaderRules.SEPARATE_VALUE_HEADERS.contains(headerName)) {
                    Iterator it4 = headerValues.iterator();
                    while (it4.hasNext()) {
                        headerTarget.addHeader(headerName, (String) it4.next());
                    }
                    return unit;
                }
                String separator;
                // Cookie values are joined with "; " and all other headers with ",", so values [a,
                // b] under a name outside that set become one header "a,b".
                if ("Cookie".equals(headerName)) {
                    separator = "; ";
                } else {
                    separator = ",";
                }
                headerTarget.addHeader(headerName, ListHelpers.joinToString(headerValues, separator, null, null, null, 62));
                return unit;
        }
    }
}
