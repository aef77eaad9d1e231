/*
 * Immutable result holder pairing a status code with an optional payload and message. Equality and
 * hashing cover all three fields, and toString shows the status by name rather than as a number.
 */
package appdata;

import common.StatusUtils;
import kotlin.jvm.internal.Intrinsics;
import mapping.StatusMapper;

public final class DataState {
    public final int status;
    public final Object data;
    public final String message;

    public DataState(int status, Object data, String message) {
        StatusUtils.checkStatus(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataState)) {
            return false;
        }
        DataState dataState = (DataState) obj;
        if (this.status != dataState.status) {
            return false;
        }
        // areEqual treats two nulls as equal, so states without data or message still compare
        // equal.
        if (!Intrinsics.areEqual(this.data, dataState.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, dataState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (hash(status) * 31 + hash(data)) * 31 + hash(message), with a null data or
        // message counting as 0.
        int statusHash = StatusMapper.hashOf(this.status) * 31;
        Object data = this.data;
        int dataHash = (statusHash + (data == null ? 0 : data.hashCode())) * 31;
        String message = this.message;
        return dataHash + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataState(status=");
        int status = this.status;
        sb.append(StatusUtils.statusName(status));
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", message=");
        return StatusUtils.appendTail(sb, this.message, ")");
    }

}
