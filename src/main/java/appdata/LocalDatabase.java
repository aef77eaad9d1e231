package appdata;

import androidx.room.RoomDatabase;

/**
 * The app's Room database; Room's builder loads its LocalDatabase_Impl.
 */
public abstract class LocalDatabase extends RoomDatabase {
}
