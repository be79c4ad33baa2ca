/*
 * Handles list-valued fields of an object addressed by offset n. makeImmutable swaps the stored
 * list for a read-only form, and mergeLists appends one object's list onto another's. Lists are
 * read with d3_2.k(o, n) and replaced with d3_2.x(o, n, list), and lazy, unboxed and plain lists
 * each take their own path.
 */
package analytics;

import com.google.android.gms.internal.measurement.d3_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends ListFieldHandler {
    /**
     * Runtime class of a Collections.unmodifiableList wrapper, used to detect lists that are
     * already read-only wrappers.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListFieldMerger(final MergerInitToken token) {
        super(null);
    }

    @Override
    public final void makeImmutable(final Object o, final long n) {
        final List list = (List)d3_2.k(o, n);
        List unmodifiableList;
        if (list instanceof LazyValueList) {
            unmodifiableList = ((LazyValueList)list).toUnmodifiableList();
        }
        else {
            // Already wrapped by Collections.unmodifiableList, so nothing is stored back.
            if (ListFieldMerger.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            // Unboxed modifiable lists are frozen in place instead of wrapped; one that is already
            // frozen is left as is.
            if (list instanceof UnboxedList && list instanceof ModifiableList) {
                final ModifiableList modifiableList = (ModifiableList)list;
                if (modifiableList.isModifiable()) {
                    modifiableList.freeze();
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        d3_2.x(o, n, unmodifiableList);
    }
    
    @Override
    public final void mergeLists(final Object o, final Object o2, final long n) {
        final List list = (List)d3_2.k(o2, n);
        final int size = list.size();
        List list2 = (List)d3_2.k(o, n);
        List list4;
        List list3;
        // Empty target: a fresh list sized for the source is stored, keeping the target's kind
        // (lazy, unboxed copy or ArrayList).
        if (list2.isEmpty()) {
            if (list2 instanceof LazyValueList) {
                list2 = new LazyValueArrayList(size);
            }
            else if (list2 instanceof UnboxedList && list2 instanceof ModifiableList) {
                list2 = ((ModifiableList)list2).copyWithCapacity(size);
            }
            else {
                list2 = new ArrayList<Object>(size);
            }
            d3_2.x(o, n, list2);
            list3 = list2;
        }
        else {
            // Read-only targets cannot take addAll, so their contents are copied into a new
            // mutable list sized for both.
            if (ListFieldMerger.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
                list4 = new ArrayList<Object>(list2.size() + size);
                list4.addAll(list2);
                d3_2.x(o, n, list4);
                list3 = list4;
            }
            else if (list2 instanceof ReadOnlyValueList) {
                list4 = new LazyValueArrayList(list2.size() + size);
                list4.addAll(list4.size(), (ReadOnlyValueList)list2);
                d3_2.x(o, n, list4);
                list3 = list4;
            }
            else {
                list3 = list2;
                if (list2 instanceof UnboxedList) {
                    if (list2 instanceof ModifiableList) {
                        final ModifiableList modifiableList = (ModifiableList)list2;
                        // A frozen unboxed list is replaced by a modifiable copy; other lists are
                        // appended to in place.
                        if (!modifiableList.isModifiable()) {
                            list3 = modifiableList.copyWithCapacity(list2.size() + size);
                            d3_2.x(o, n, list3);
                        }
                    }
                }
            }
        }
        // If both sides are non-empty, the source is appended. The field then holds list3, or the
        // source list itself when list3 is empty. For example, with an empty target and a source
        // of 3, list3 is the new empty list, so the field ends up pointing at the source's list
        // object.
        final int size2 = list3.size();
        final int size3 = list.size();
        if (size2 > 0 && size3 > 0) {
            list3.addAll(list);
        }
        d3_2.x(o, n, size2 > 0 ? list3 : list);
    }
}
