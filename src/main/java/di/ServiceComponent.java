package di;

import com.m3.webinar.feature.notification.M3WebinarMessagingServiceEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The push service's component.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent, M3WebinarMessagingServiceEntryPoint {
}
