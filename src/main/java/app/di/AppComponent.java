package app.di;

import android.content.Context;

import androidx.room.Room;

import appdata.LocalDao;
import appdata.LocalDatabase;
import appdata.LocalRepository;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * The application component, written as Hilt would generate it: one LocalRepository over one
 * database for the app.
 */
public final class AppComponent implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    private final Context context;
    private LocalRepository localRepository;
    public final Provider<LocalRepository> localRepositoryProvider = this::localRepository;

    public AppComponent(Context context) {
        this.context = context;
    }

    private synchronized LocalRepository localRepository() {
        if (localRepository == null) {
            localRepository = new LocalRepository(new LocalDao(
                    Room.databaseBuilder(context, LocalDatabase.class, "phone_pair_monitor.db").build()));
        }
        return localRepository;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponent.Builder(this);
    }
}
