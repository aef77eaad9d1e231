package appdata;

import c1.z_2;

/**
 * The app's Room database; Room's builder loads its LocalDatabase_Impl.
 */
public abstract class LocalDatabase extends z_2 {
}
