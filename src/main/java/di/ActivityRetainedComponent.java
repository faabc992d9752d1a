package di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives an activity's configuration changes.
 */
public abstract class ActivityRetainedComponent
        implements dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
