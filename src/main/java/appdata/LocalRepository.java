/*
 * Wraps a LocalDao, rejecting a null one at construction.
 */
package appdata;

import kotlin.jvm.internal.Intrinsics;

public final class LocalRepository {
    public final LocalDao dao;

    public LocalRepository(LocalDao localDao) {
        Intrinsics.checkNotNullParameter(localDao, "localDao");
        this.dao = localDao;
    }

}
