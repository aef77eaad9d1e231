/*
 * Shared base for five activities that gives each a lazily built Hilt ActivityComponentManager and
 * copies a LocalRepository out of the generated component into the activity. activityIndex is
 * fixed in the constructor and picks the subclass this instance must be: 0 ChildActivity, 1
 * NotificationReadActivity, 2 ParentActivity, 3 SelectAppsActivity, any other TitleReadActivity.
 * generatedComponent goes through getComponentManager, which creates the single manager under
 * double-checked locking. injectMembers casts that component to reach the application-level
 * repository provider and does its work only on its first call per instance.
 */
package app.listeners;

import com.dorvetec.notification.care.parental.monitor.activity.ChildActivity;
import com.dorvetec.notification.care.parental.monitor.activity.NotificationReadActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.dorvetec.notification.care.parental.monitor.activity.SelectAppsActivity;
import com.dorvetec.notification.care.parental.monitor.activity.TitleReadActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceComponentImpl;
import app.di2.BaseActivity;
import app.di2.ContextAvailableListener;
import appdata.LocalRepository;

public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager {


    /**
     * Selects the subclass-specific branch in every switch below; it must match the concrete
     * class, or the casts in injectMembers throw ClassCastException.
     */
    public final int activityIndex;

    public InjectedActivity(int activityIndex) {
        this.activityIndex = activityIndex;
        // Registers a ContextAvailableListener whose code is one more than activityIndex for 1 to
        // 4; index 2, for example, passes 3. Any other index, 0 included, passes 1.
        switch (activityIndex) {
            default:
                this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                break;
            case 1:
                this.addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                break;
            case 2:
                this.addOnContextAvailableListener(new ContextAvailableListener(this, 3));
                break;
            case 3:
                this.addOnContextAvailableListener(new ContextAvailableListener(this, 4));
                break;
            case 4:
                this.addOnContextAvailableListener(new ContextAvailableListener(this, 5));
                break;

        }

    }


    /**
     * Guards the one-time creation of componentManager; being final, every thread locks the same
     * object.
     */
    public final Object componentLock=new Object();
    /**
     * Volatile so a manager published inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * The unlocked check skips the lock once the manager exists. The second check inside the lock
     * stops two threads that both saw null from building two managers.
     */
    private ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    /**
     * Builds a new manager bound to this activity on every call, the same in each branch, so
     * callers go through getComponentManager to keep one shared instance.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (activityIndex) {


          case 0: {
                return new ActivityComponentManager(this);
            }
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);

        }
    }

    // Generated component for ActivityComponentManager.
    @Override
    public final Object generatedComponent() {
        // Every branch asks the one lazily created manager, so repeated calls reach the same
        // manager.
        switch (activityIndex) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
           case 3:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();

        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Case 0 uses lazyComponentManager and the other cases repeat the same double-checked
        // creation inline, so all indexes share componentManager and componentLock.
        switch (activityIndex) {

       case 0:
                return lazyComponentManager();
            case 1:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 2:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 3:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;

            default:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;

        }
    }
    /**
     * Set at the start of each branch, so later calls skip the lookup even if the first one threw
     * midway.
     */
    public boolean injected = false;


    /**
     * Each branch casts the generated component to the activity's component type, then to
     * ServiceComponentImpl, to reach applicationComponent.localRepositoryProvider for a
     * LocalRepository.
     */
    public final void injectMembers() {
        switch (activityIndex) {
            case 0:
                if (!injected) {
                    injected=true;
                    ChildActivityComponent childComponent = (ChildActivityComponent) generatedComponent();
                    ChildActivity childActivity = (ChildActivity) this;
                    LocalRepository childRepository = ((ServiceComponentImpl) childComponent).applicationComponent.localRepositoryProvider.get();
                }

                break;

            case 1:
                if (!injected) {
                    injected=true;
                    NotificationReadComponent notificationComponent = (NotificationReadComponent) generatedComponent();

                    // The provider's result goes into the activity's own localRepository field;
                    // branches 2, 3 and default do the same for their activity class.
                    LocalRepository notificationRepository = ((ServiceComponentImpl) notificationComponent).applicationComponent.localRepositoryProvider.get();
                    ((NotificationReadActivity) this).localRepository = notificationRepository;



                }

                break;
             case 2:
                 if (!injected) {
                    injected=true;
                     ParentComponent parentComponent = (ParentComponent) generatedComponent();
                     LocalRepository parentRepository = ((ServiceComponentImpl) parentComponent).applicationComponent.localRepositoryProvider.get();
                     ((ParentActivity) this).localRepository = parentRepository;


                }
                break;
            case 3:
                if (!injected) {
                    injected=true;
                    SelectAppsComponent selectAppsComponent = (SelectAppsComponent) generatedComponent();

                    LocalRepository selectAppsRepository = ((ServiceComponentImpl) selectAppsComponent).applicationComponent.localRepositoryProvider.get();
                    ((SelectAppsActivity) this).localRepository = selectAppsRepository;

                }

                break;

            // Any index outside 0 to 3 lands here, so the instance must be a TitleReadActivity.
            default:
                if (!injected) {
                    injected=true;
                    TitleReadComponent titleReadComponent = (TitleReadComponent) generatedComponent();

                    LocalRepository titleReadRepository = ((ServiceComponentImpl) titleReadComponent).applicationComponent.localRepositoryProvider.get();
                    ((TitleReadActivity) this).localRepository = titleReadRepository;

                }

                break;
        }





    }
}
