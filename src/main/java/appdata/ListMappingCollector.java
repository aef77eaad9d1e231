/*
 * Flow collector that hands each emitted list on to a delegate collector as a new list built with
 * toList, so the delegate does not hold the caller's list object. It follows the coroutine return
 * convention: when the delegate suspends, the suspension marker is passed back so the caller
 * suspends too; otherwise Unit is returned.
 */
package appdata;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Every kind takes the same path: a copy of the list goes to the delegate.
 */
public final class ListMappingCollector implements FlowCollector {
    public final int kind;
    public final FlowCollector delegate;

    public ListMappingCollector(FlowCollector delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Returns Unit if the delegate's emit completed at once, or COROUTINE_SUSPENDED if it
     * suspended, leaving the resume to the continuation.
     */
    public final Object collectList(List list, Continuation continuation) {
        Object emitted;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                emitted = this.delegate.emit(CollectionsKt.toList(list), continuation);
                if (emitted != suspended) {
                    return unit;
                }
                break;
            case 1:
                emitted = this.delegate.emit(CollectionsKt.toList(list), continuation);
                if (emitted != suspended) {
                    return unit;
                }
                break;
            default:
                emitted = this.delegate.emit(CollectionsKt.toList(list), continuation);
                if (emitted != suspended) {
                    return unit;
                }
                break;
        }
        return emitted;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The emitted value must be a List, or the cast throws ClassCastException.
                return collectList((List) value, continuation);
            case 1:
                return collectList((List) value, continuation);
            default:
                return collectList((List) value, continuation);
        }
    }

}
