package common;

import appdata.DataState;

public final class DataStates {
    private DataStates() {
    }

    public static DataState success(Object data) {
        return new DataState(1, data, "");
    }
}
