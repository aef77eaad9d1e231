package events;

import core.Registration;
import database.Snapshot;

/**
 * A snapshot to deliver to a registration.
 */
public final class DataEvent {
    public final Registration registration;
    public final Snapshot snapshot;

    public DataEvent(Registration registration, Snapshot snapshot) {
        this.registration = registration;
        this.snapshot = snapshot;
    }
}
