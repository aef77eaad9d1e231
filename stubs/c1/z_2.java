package c1;

import androidx.room.RoomDatabase;

/**
 * Stand-in for a shrunk name of Room's database base class: it is androidx.room.RoomDatabase.
 */
public abstract class z_2 extends RoomDatabase {
}
