package n5;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for a shrunk collections helper: t() is Kotlin's toList, a copy of the list.
 */
public final class d_2 {
    private d_2() {
    }

    public static List t(List list) {
        return CollectionsKt.toList(list);
    }
}
