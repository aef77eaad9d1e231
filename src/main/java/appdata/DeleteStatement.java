package appdata;

import c1.z_2;

/**
 * Kind 0 deletes the appList rows whose packages equals the bound value. Any other kind empties
 * NotificationList.
 */
public final class DeleteStatement extends h.d_2 {
    public final int kind;

    public DeleteStatement(z_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String n() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM appList WHERE packages=?";
            default:
                return "DELETE FROM NotificationList";
        }
    }

}
