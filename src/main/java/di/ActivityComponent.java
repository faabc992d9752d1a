package di;

import com.m3.webinar.feature.about.view.AboutActivityEntryPoint;
import com.m3.webinar.feature.action_history.view.ActionHistoryActivityEntryPoint;
import com.m3.webinar.feature.contact.view.ContactActivityEntryPoint;
import com.m3.webinar.feature.contents.view.ContentsActivity;
import com.m3.webinar.feature.contents.view.ContentsActivityInjector;
import com.m3.webinar.feature.force_update.view.ForceUpdateActivity;
import com.m3.webinar.feature.force_update.view.ForceUpdateActivityInjector;
import com.m3.webinar.feature.html_content.view.HTMLContentActivity;
import com.m3.webinar.feature.html_content.view.HTMLContentActivityInjector;
import com.m3.webinar.feature.login.view.LoginActivity;
import com.m3.webinar.feature.login.view.LoginActivityInjector;
import com.m3.webinar.feature.remind_mail_setting.view.RemindMailSettingActivityEntryPoint;
import com.m3.webinar.feature.setting.view.SettingActivityEntryPoint;
import com.m3.webinar.feature.sound_list.view.SoundListActivityEntryPoint;
import com.m3.webinar.feature.telvanor_detail.view.TelvanorDetailActivityEntryPoint;
import com.m3.webinar.feature.trailer_autoplay_setting.view.TrailerAutoplaySettingActivityEntryPoint;
import com.m3.webinar.feature.web.view.WebActivityEntryPoint;
import com.m3.webinar.ui.view.MainActivityEntryPoint;
import com.m3.webinar.ui.view.OneLinkLaunchActivityEntryPoint;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

/**
 * An activity's component: injects each screen and hands out the view-model factory and the
 * fragment components. The screens' glue reaches it through the entry points it implements.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        AboutActivityEntryPoint, ActionHistoryActivityEntryPoint, ContactActivityEntryPoint,
        ContentsActivityInjector, ForceUpdateActivityInjector, HTMLContentActivityInjector, LoginActivityInjector,
        MainActivityEntryPoint, OneLinkLaunchActivityEntryPoint, RemindMailSettingActivityEntryPoint,
        SettingActivityEntryPoint, SoundListActivityEntryPoint, TelvanorDetailActivityEntryPoint,
        TrailerAutoplaySettingActivityEntryPoint, WebActivityEntryPoint {





    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

    public abstract Map<Class<?>, Boolean> getViewModelFlags();

    public abstract ViewModelComponentBuilder viewModelComponentBuilder();





    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactories();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return getViewModelFlags();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return viewModelComponentBuilder();
    }
}
