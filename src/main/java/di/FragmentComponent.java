package di;

import app.webinar.navigation_menu.NavigationMenuBottomSheetFragmentEntryPoint;
import com.m3.webinar.feature.campaign.view.CampaignFragmentEntryPoint;
import com.m3.webinar.feature.home.view.HomeFragment;
import com.m3.webinar.feature.home.view.HomeFragmentInjector;
import com.m3.webinar.feature.m3tv.view.M3tvFragment;
import com.m3.webinar.feature.m3tv.view.M3tvFragmentInjector;
import com.m3.webinar.feature.splash.view.SplashFragmentEntryPoint;
import com.m3.webinar.feature.unreserved.view.UnreservedFragmentEntryPoint;
import com.m3.webinar.feature.vod.view.VodFragmentEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's component: injects each fragment screen and hands out its activity's view-model
 * factory.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, CampaignFragmentEntryPoint,
        HomeFragmentInjector, M3tvFragmentInjector, NavigationMenuBottomSheetFragmentEntryPoint,
        SplashFragmentEntryPoint, UnreservedFragmentEntryPoint, VodFragmentEntryPoint {



    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();



    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactories();
    }
}
