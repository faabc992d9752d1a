/*
 * Builds the app's object graph as a tree of dependency-injection components: an application
 * component made through Builder, with service, activity-retained, activity, fragment and
 * ViewModel components below it, each made by a builder that checks its input and passes down its
 * parents. App-wide objects come from id-numbered switching providers wrapped in Dagger's
 * DoubleCheck, so each is built on its first get() and fetches its dependencies from sibling
 * provider fields at that moment. Store getters keep nothing and hand the shared StoreContainer to
 * a StoreProvider on every call. Screens receive navigators, clocks and singletons by injection,
 * and ViewModel providers build a new instance per call.
 */
package di;

import app.appupdate.AppUpdateStore;
import app.campaign.model.CampaignActionCreator;
import app.campaign.model.CampaignRepository;
import app.campaign.model.CampaignStore;
import app.cookie.PersistentCookieManager;
import app.container.StoreContainer;
import app.core.EventDispatcher;
import app.mainui.MainViewModel;
import app.mainui.MainViewModelBinding;
import app.mainui.MainViewModelFlagKey;
import app.mainui.MainViewModelKey;
import app.network.ConnectionStateRepository;
import app.network.NetworkStore;
import app.network2.HttpClientFactory;
import app.notification.NotificationActionCreator;
import app.notification.NotificationRepository;
import app.notification.NotificationStore;
import app.notification.settings.SettingActionCreator;
import app.notification.settings.SettingRepository;
import app.notification.settings.SettingStore;
import app.notification2.ActionPointRepositoryImpl;
import app.notification2.AnnouncementRepositoryImpl;
import app.notification2.AuthRepositoryImpl;
import app.notification2.ContactRepositoryImpl;
import app.notification2.ContentRepositoryImpl;
import app.notification2.CustomizeAreaRepositoryImpl;
import app.notification2.HtmlContentRepositoryImpl;
import app.notification2.LastTimeStore;
import app.notification2.NetworkConnectivityMonitor;
import app.notification2.NotificationRepositoryImpl;
import app.notification2.PreferenceTimeRepositoryImpl;
import app.notification2.SettingRepositoryImpl;
import app.notification2.TvRepositoryImpl;
import app.notification2.UserRepositoryImpl;
import app.preference.storage.PreferenceStorage;
import app.error.ErrorMessages;
import app.security.RsaEncryptor;
import app.security.TokyoClock;
import app.transition.ScreenTransitionStore;
import app.transition.TransitionActionCreator;
import app.tv.TvActionCreator;
import app.tv.TvRepository;
import app.tv.TvStore;
import app.user.UserRepository;
import app.user.UserStore;
import app.telvanor.TelvanorStore;
import app.webinar.navigation_menu.NavigationMenuBottomSheetFragment;
import app.webinar.navigation_menu.NavigationMenuBottomSheetFragmentMembers;
import com.apollographql.apollo.ApolloClient;
import announcement.AnnouncementActionCreator;
import announcement.AnnouncementRepository;
import announcement.AnnouncementStore;
import appsflyer.AppsFlyerTracker;
import auth.AuthActionCreator;
import auth.AuthRepository;
import auth.AuthStore;
import actionpoint.ActionPointActionCreator;
import actionpoint.ActionPointRepository;
import actionpoint.ActionPointStore;
import contact.ContactActionCreator;
import contact.ContactRepository;
import contact.ContactStore;
import deeplink.DeepLinkParser;
import deeplink.UrlSchemeActionCreator;
import domain.content.ContentActionCreator;
import domain.content.ContentSource;
import domain.content.ContentStore;
import utils.DownloadRequester;
import htmlcontent.ActionCreator;
import htmlcontent.ContentRepository;
import notifications.NotificationChannelSync;
import pickup.PickupStore;
import app.onepoint.OnePointStore;
import review.ReviewActionCreator;
import review.ReviewRepository;
import review.ReviewStore;
import network.AuthInterceptor;
import network.RestService;
import analytics.EventTracker;
import webinar.customizearea.CustomizeAreaActionCreator;
import webinar.customizearea.CustomizeAreaListener;
import webinar.customizearea.CustomizeAreaRepository;
import webinar.customizearea.CustomizeAreaStore;
import webinar.logger.CustomizeAreaLoggerImpl;
import webinar.logger.EopLoggerImpl;
import web.cookie.CookieManagerBase;
import kotlinx.coroutines.CoroutineScope;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.AndroidModule;
import modules.StorageModule;
import modules.NetworkModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import modules.CookieManagerProvider;
import modules.DownloadManagerProvider;
import modules.PreferenceStorageProvider;
import modules.DaimonRestApiProvider;
import modules.ApolloClientProvider;
import modules.OkHttpClientProvider;
import modules.RemoteConfigProvider;
import modules.RestServiceProvider;
import modules.ActivityModule;
import modules.ServiceModule;
import modules.AboutProvider;
import modules.ActionHistoryProvider;
import modules.CampaignProvider;
import modules.ContactProvider;
import modules.ContentsProvider;
import modules.ForceUpdateProvider;
import modules.HomeProvider;
import modules.LoginProvider;
import modules.M3tvProvider;
import modules.NavigationMenuProvider;
import modules.RemindMailSettingProvider;
import modules.SettingProvider;
import modules.SplashProvider;
import modules.UnreservedProvider;
import modules.VodProvider;
import modules.WebProvider;
import modules.WebconDetailProvider;
import modules.NotificationHelperProvider;
import modules.CoroutineScopeProvider;
import modules.CoroutineContextProvider;
import modules.DispatcherProvider;
import stores.StoreAccessors;
import stores.ReviewStoreProvider;
import stores.ScreenTransitionStoreProvider;
import stores.SettingStoreProvider;
import stores.TvStoreProvider;
import stores.UserStoreProvider;
import stores.TelvanorStoreProvider;
import stores.OnePointStoreProvider;
import stores.PickupStoreProvider;
import stores.ActionPointStoreProvider;
import stores.AnnouncementStoreProvider;
import stores.AppUpdateStoreProvider;
import stores.AuthStoreProvider;
import stores.CampaignStoreProvider;
import stores.ContactStoreProvider;
import stores.ContentStoreProvider;
import stores.CustomizeAreaStoreProvider;
import stores.HtmlContentStoreProvider;
import stores.NetworkStoreProvider;
import stores.NotificationStoreProvider;
import feature.about.viewmodel.AboutViewModel;
import feature.about.viewmodel.AboutViewModelBinding;
import feature.about.viewmodel.AboutViewModelFlagKey;
import feature.about.viewmodel.AboutViewModelKey;
import actionhistory.viewmodel.ActionHistoryViewModel;
import actionhistory.viewmodel.ActionHistoryViewModelBinding;
import actionhistory.viewmodel.ActionHistoryViewModelFlagKey;
import actionhistory.viewmodel.ActionHistoryViewModelKey;
import campaign.viewmodel.CampaignViewModel;
import campaign.viewmodel.CampaignViewModelBinding;
import campaign.viewmodel.CampaignViewModelFlagKey;
import campaign.viewmodel.CampaignViewModelKey;
import feature.campaign_list.viewmodel.CampaignListViewModel;
import feature.campaign_list.viewmodel.CampaignListViewModelBinding;
import feature.campaign_list.viewmodel.CampaignListViewModelFlagKey;
import feature.campaign_list.viewmodel.CampaignListViewModelKey;
import com.m3.webinar.feature.forceupdate.viewmodel.ForceUpdateViewModel;
import eop.EopFactory;
import feature.forceupdate.viewmodel.ForceUpdateViewModelBinding;
import feature.forceupdate.viewmodel.ForceUpdateViewModelFlagKey;
import feature.forceupdate.viewmodel.ForceUpdateViewModelKey;
import app.contact.ContactViewModel;
import app.contact.ContactViewModelBinding;
import app.contact.ContactViewModelFlagKey;
import app.contact.ContactViewModelKey;
import contents.viewmodel.ContentsViewModel;
import contents.viewmodel.ContentsViewModelBinding;
import contents.viewmodel.ContentsViewModelFlagKey;
import contents.viewmodel.ContentsViewModelKey;
import htmlcontent2.HtmlContentViewModel;
import htmlcontent2.HtmlContentViewModelBinding;
import htmlcontent2.HtmlContentViewModelFlagKey;
import htmlcontent2.HtmlContentViewModelKey;
import webinar.home.viewmodel.HomeViewModel;
import webinar.home.viewmodel.HomeViewModelBinding;
import webinar.home.viewmodel.HomeViewModelFlagKey;
import webinar.home.viewmodel.HomeViewModelKey;
import feature.login.viewmodel.LoginViewModel;
import feature.login.viewmodel.LoginViewModelBinding;
import feature.login.viewmodel.LoginViewModelFlagKey;
import feature.login.viewmodel.LoginViewModelKey;
import tv.viewmodel.TvViewModel;
import tv.viewmodel.TvViewModelBinding;
import tv.viewmodel.TvViewModelFlagKey;
import tv.viewmodel.TvViewModelKey;
import feature.navigationmenu.viewmodel.NavigationMenuViewModel;
import feature.navigationmenu.viewmodel.NavigationMenuViewModelBinding;
import feature.navigationmenu.viewmodel.NavigationMenuViewModelFlagKey;
import feature.navigationmenu.viewmodel.NavigationMenuViewModelKey;
import feature.remind_mail_setting.viewmodel.RemindMailSettingViewModel;
import feature.remind_mail_setting.viewmodel.RemindMailSettingViewModelBinding;
import feature.remind_mail_setting.viewmodel.RemindMailSettingViewModelFlagKey;
import feature.remind_mail_setting.viewmodel.RemindMailSettingViewModelKey;
import com.m3.webinar.feature.setting.viewmodel.SettingViewModel;
import feature.setting.viewmodel.SettingViewModelBinding;
import feature.setting.viewmodel.SettingViewModelFlagKey;
import feature.setting.viewmodel.SettingViewModelKey;
import com.m3.webinar.feature.soundlist.viewmodel.SoundListViewModel;
import feature.sound_list.viewmodel.SoundListViewModelBinding;
import feature.sound_list.viewmodel.SoundListViewModelFlagKey;
import feature.sound_list.viewmodel.SoundListViewModelKey;
import feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModel;
import feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModelBinding;
import feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModelFlagKey;
import feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModelKey;
import feature.unreserved.viewmodel.UnreservedViewModel;
import feature.unreserved.viewmodel.UnreservedViewModelBinding;
import feature.unreserved.viewmodel.UnreservedViewModelFlagKey;
import feature.unreserved.viewmodel.UnreservedViewModelKey;
import vod.VodViewModel;
import vod.VodViewModelBinding;
import vod.VodViewModelFlagKey;
import vod.VodViewModelKey;
import feature.web.viewmodel.WebViewModel;
import feature.web.viewmodel.WebViewModelBinding;
import feature.web.viewmodel.WebViewModelFlagKey;
import feature.web.viewmodel.WebViewModelKey;
import com.m3.webinar.feature.splash.viewmodel.SplashViewModel;
import com.m3.webinar.feature.splash.viewmodel.SplashViewModelBinding;
import com.m3.webinar.feature.splash.viewmodel.SplashViewModelFlagKey;
import com.m3.webinar.feature.splash.viewmodel.SplashViewModelKey;
import app.webinar.detail.TelvanorDetailViewModel;
import app.webinar.detail.TelvanorDetailViewModelBinding;
import app.webinar.detail.TelvanorDetailViewModelFlagKey;
import app.webinar.detail.TelvanorDetailViewModelKey;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import com.m3.webinar.App;
import com.m3.webinar.feature.about.view.AboutActivity;
import com.m3.webinar.feature.about.view.AboutActivityFieldInjector;
import com.m3.webinar.feature.action_history.view.ActionHistoryActivity;
import com.m3.webinar.feature.action_history.view.ActionHistoryActivityMembers;
import com.m3.webinar.feature.campaign.view.CampaignFragment;
import com.m3.webinar.feature.campaign.view.CampaignFragmentMembers;
import com.m3.webinar.feature.contact.view.ContactActivity;
import com.m3.webinar.feature.contact.view.ContactActivityFieldInjector;
import com.m3.webinar.feature.contents.view.ContentsActivity;
import com.m3.webinar.feature.contents.view.ContentsActivityMembers;
import com.m3.webinar.feature.force_update.view.ForceUpdateActivity;
import com.m3.webinar.feature.force_update.view.ForceUpdateActivityMembers;
import com.m3.webinar.feature.home.view.HomeFragment;
import com.m3.webinar.feature.home.view.HomeFragmentMembers;
import com.m3.webinar.feature.html_content.view.HTMLContentActivity;
import com.m3.webinar.feature.login.view.LoginActivity;
import com.m3.webinar.feature.login.view.LoginActivityMembers;
import com.m3.webinar.feature.m3tv.view.M3tvFragment;
import com.m3.webinar.feature.m3tv.view.M3tvFragmentMembers;
import com.m3.webinar.feature.notification.M3WebinarMessagingService;
import com.m3.webinar.feature.notification.MessagingServiceFieldInjector;
import com.m3.webinar.feature.remind_mail_setting.view.RemindMailSettingActivity;
import com.m3.webinar.feature.remind_mail_setting.view.RemindMailSettingActivityFieldInjector;
import com.m3.webinar.feature.setting.view.SettingActivity;
import com.m3.webinar.feature.setting.view.SettingActivityFieldInjector;
import com.m3.webinar.feature.sound_list.view.SoundListActivity;
import com.m3.webinar.feature.splash.view.SplashFragment;
import com.m3.webinar.feature.splash.view.SplashFragmentFieldInjector;
import com.m3.webinar.feature.trailer_autoplay_setting.view.TrailerAutoplaySettingActivity;
import com.m3.webinar.feature.unreserved.view.UnreservedFragment;
import com.m3.webinar.feature.unreserved.view.UnreservedFragmentFieldInjector;
import com.m3.webinar.feature.vod.view.VodFragment;
import com.m3.webinar.feature.vod.view.VodFragmentFieldInjector;
import com.m3.webinar.feature.web.view.WebActivity;
import com.m3.webinar.feature.web.view.WebActivityFieldInjector;
import com.m3.webinar.feature.telvanor_detail.view.TelvanorDetailActivity;
import com.m3.webinar.feature.telvanor_detail.view.TelvanorDetailActivityFieldInjector;
import com.m3.webinar.infra.web_api.RemoteConfigClient;
import com.m3.webinar.infra.web_api.rest.DaimonRestApiClient;
import com.m3.webinar.ui.view.MainActivity;
import com.m3.webinar.ui.view.OneLinkLaunchActivity;
import java.util.Map;
import java.util.Set;
import okhttp3.OkHttpClient;

/**
 * Exposes only builder() and private nested classes, so outside code reaches the graph by building
 * an AppComponent and then asking each parent component for the next builder, for example
 * activityRetainedComponentBuilder() followed by activityComponentBuilder(). Each nested component
 * keeps references to its parents rather than copies of their providers, so a singleton reached
 * through any child, such as the cookie manager given to WebActivity, is the same object the
 * application component hands to App.
 */
public final class AppComponents {

    /**
     * Each call returns a separate Builder with no modules set, and setAppModule must be called on
     * it before build(), or build() throws. Two builders yield two independent application
     * components, each with its own DoubleCheck caches and so its own EventDispatcher,
     * OkHttpClient and other singletons; no static field in this file holds any of them.
     */
    public static AppComponents.Builder builder() {
        return new AppComponents.Builder();
    }

    /**
     * Gathers the modules for one AppComponentImpl. Only the ApplicationContextModule can be
     * supplied from outside; AndroidModule, StoreAccessors, StorageModule and NetworkModule have
     * no setter, so build() fills each with a new default instance the first time it runs, and
     * every switch case that needs one of them reads that instance.
     */
    public static final class Builder {
        private ApplicationContextModule appModule;

        private AndroidModule androidModule;

        private StoreAccessors storeAccessors;

        private StorageModule storageModule;

        private NetworkModule networkModule;

        /**
         * Preconditions.checkNotNull throws a NullPointerException on null, so a missing context
         * module is reported at this call instead of later, inside a provider that needs the
         * Context. A second call replaces the first module; only the module present when build()
         * runs reaches the component.
         */
        public AppComponents.Builder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        // Modules created here are kept, so later builds reuse the same instances.
        public AppComponent build() {
            // Throws when setAppModule was never called. This is the only check on the context
            // module, and it matters because the cases for the preference storage, the
            // connectivity monitor and the tracker at id 11, the AuthInterceptor, the
            // DownloadManager lookup and the ViewModel helpers all take their Context or
            // Application from appModule.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (androidModule == null) {
                this.androidModule = new AndroidModule();
            }
            if (storeAccessors == null) {
                this.storeAccessors = new StoreAccessors();
            }
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Constructing the component creates provider objects only; no repository, client or
            // Store exists until something calls get(). Calling build() twice on one Builder
            // returns two components that share the same module instances but keep separate
            // DoubleCheck caches, so each would build its own OkHttpClient and StoreContainer.
            return new AppComponents.AppComponentImpl(
                    appModule,
                    androidModule,
                    storeAccessors,
                    storageModule,
                    networkModule);
        }

        /**
         * Private, so AppComponents.builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Made by ActivityRetainedComponentImpl.activityComponentBuilder() for each activity. It
     * carries both parents so the activity component can hand out app-wide singletons and later
     * pass the same retained component to the fragment and ViewModel builders it creates.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private Activity activity;

        private final AppComponents.AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public AppComponents.ActivityComponentBuilder activity(Activity activity) {
            // Null is refused here with a NullPointerException; build() separately checks that
            // this setter was called at all, so both a null argument and a skipped call fail
            // before any component exists.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // A new ActivityModule is made for each build(), so one activity and every fragment
            // under it share a module instance that no other activity sees, and the navigators for
            // that activity and its fragments are all drawn from it. The activity passes the check
            // above, but ActivityComponentImpl does not keep a reference to it.
            return new AppComponents.ActivityComponentImpl(
                    appComponentImpl,
                    activityRetainedComponentImpl,
                    new ActivityModule(),
                    activity);
        }

        private ActivityComponentBuilder(
                AppComponents.AppComponentImpl appComponentImpl,
                AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * Made by AppComponentImpl.serviceComponentBuilder(). It has no retained or activity parent,
     * so a service component can use app-level singletons and its own ServiceModule, and nothing
     * owned by an activity.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private Service service;

        private final AppComponents.AppComponentImpl appComponentImpl;

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            // A new ServiceModule per build() means the notification navigator the service
            // receives is drawn from a module owned by that one service component. The service
            // passes the requirement check but is not kept by ServiceComponentImpl.
            return new AppComponents.ServiceComponentImpl(
                    appComponentImpl,
                    new ServiceModule(),
                    service);
        }

        @Override
        public AppComponents.ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilder(AppComponents.AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Made by ActivityComponentImpl.fragmentComponentBuilder(), which passes itself as a parent.
     * Because of that, every fragment component reads the parent activity's ActivityModule instead
     * of creating a module of its own, and a fragment's navigator comes from the same module as
     * its activity's.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;

        private final AppComponents.AppComponentImpl appComponentImpl;

        private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final AppComponents.ActivityComponentImpl activityComponentImpl;

        @Override
        public FragmentComponent build() {
            // fragment must be set before build().
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The fragment is passed along, but FragmentComponentImpl does not keep it; the
            // requirement above only makes sure fragment(...) was called before build(), and
            // checkNotNull in the setter has already refused null.
            return new AppComponents.FragmentComponentImpl(
                    appComponentImpl,
                    activityRetainedComponentImpl,
                    activityComponentImpl,
                    fragment);
        }

        @Override
        public AppComponents.FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilder(
                AppComponents.AppComponentImpl appComponentImpl,
                AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                AppComponents.ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Both owner and viewModelLifecycle must be set. Each build() yields an independent ViewModel
     * component with its own providers.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private SavedStateHandle owner;

        private ViewModelLifecycle viewModelLifecycle;

        private final AppComponents.AppComponentImpl appComponentImpl;

        private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ViewModelComponent build() {
            // The two requirements are checked in this order, so when neither input was set the
            // exception names SavedStateHandle, and a missing lifecycle is reported only once the
            // handle is present.
            Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each call yields a component with fresh ViewModel providers, while the app and
            // retained components passed in are shared, so every ViewModel built under any of
            // these components reaches the same StoreContainer, action creators and trackers.
            return new AppComponents.ViewModelComponentImpl(
                    appComponentImpl,
                    activityRetainedComponentImpl,
                    owner,
                    viewModelLifecycle);
        }

        @Override
        public AppComponents.ViewModelComponentBuilder savedStateHandle(SavedStateHandle owner) {
            this.owner = Preconditions.checkNotNull(owner);
            return this;
        }

        @Override
        public AppComponents.ViewModelComponentBuilder viewModelLifecycle(
                ViewModelLifecycle handle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(handle);
            return this;
        }

        private ViewModelComponentBuilder(
                AppComponents.AppComponentImpl appComponentImpl,
                AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * One retained component per build(). savedStateHandleHolder must be set first.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;

        private final AppComponents.AppComponentImpl appComponentImpl;

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // A new retained component per call; the ActivityRetainedLifecycle inside it is cached
            // by DoubleCheck, so the lifecycle is per retained component, not app-wide, and a
            // second build() yields a second lifecycle.
            return new AppComponents.ActivityRetainedComponentImpl(
                    appComponentImpl,
                    savedStateHandleHolder);
        }

        @Override
        public AppComponents.ActivityRetainedComponentBuilder savedStateHandleHolder(
                SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilder(AppComponents.AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * The application-level component. It holds the five modules and a provider field per
     * app-scoped binding, and child components reach singletons by reading these fields through
     * their appComponentImpl reference. Every provider field read outside the constructor is a
     * DoubleCheck wrapper; the bare Impl providers are read only by those wrappers. Store getters
     * and the create and get helper methods, in contrast, return the result of a fresh call each
     * time.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * Handed to every AppSwitchingProvider and child builder so they can read the provider
         * fields. Field initializers run before the constructor body, so this reference is already
         * set when the initialize methods pass it to each new provider.
         */
        private final AppComponents.AppComponentImpl appComponentImpl = this;

        private final NetworkModule networkModule;

        private final AndroidModule androidModule;

        private final ApplicationContextModule appModule;

        private final StorageModule storageModule;

        /**
         * storeAccessors holds a StoreAccessors. Every Store getter passes it to its StoreProvider
         * together with the store container.
         */
        private final StoreAccessors storeAccessors;

        /**
         * Provider fields are not final because the initialize methods assign them after the
         * constructor has started. If a get() ran before all three methods returned, a case
         * reading a field that was still null would throw a NullPointerException; a new binding
         * must likewise be assigned in one of those methods before any case reads it.
         */
        private Provider<AnnouncementActionCreator> announcementActionCreatorProvider;

        private Provider<AnnouncementRepository> announcementRepositoryProvider;

        private Provider<AnnouncementRepositoryImpl> announcementRepositoryImplProvider;

        private Provider<ActionPointRepository> actionPointRepositoryProvider;

        /**
         * Impl and interface providers come in pairs. This Impl field is a bare
         * AppSwitchingProvider that builds a new ActionPointRepositoryImpl on every get(); the
         * interface field on the line above wraps it in DoubleCheck. Only the interface field is
         * read, by ids 22 and 29, so both action creators share one repository; reading this field
         * directly would create a second, unshared object.
         */
        private Provider<ActionPointRepositoryImpl> actionPointRepositoryImplProvider;

        private Provider<ActionPointActionCreator> actionPointActionCreatorProvider;

        /**
         * RestService, id 18, sits between OkHttpClient and DaimonRestApiClient, id 17.
         * DaimonRestApiClient is its only reader, through DaimonRestApiProvider, and
         * AuthRepositoryImpl at id 16 is in turn the only reader of that client.
         */
        private Provider<RestService> restServiceProvider;

        private Provider<DaimonRestApiClient> daimonRestApiClientProvider;

        private Provider<AuthRepository> authRepositoryProvider;

        private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

        private Provider<AuthActionCreator> authActionCreatorProvider;

        private Provider<RemoteConfigClient> remoteConfigClientProvider;

        /**
         * Holds the cached StoreContainer that every Store getter passes to its StoreProvider. App
         * injection reaches it through getUserStore(), and so does any ViewModel that takes a
         * Store, which is every view-model id except 0, 5, 19 and 20.
         */
        private Provider<StoreContainer> storeContainerProvider;

        private Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

        private Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<CookieManagerBase> cookieManagerBaseProvider;

        private Provider<PersistentCookieManager> persistentCookieManagerProvider;

        /**
         * Id 1. Read by the cookie manager and by each preference-backed repository or logger, at
         * ids 0, 16, 19, 20, 21, 24, 28 and 32, all of which receive the one cached
         * PreferenceStorage object.
         */
        private Provider<PreferenceStorage> preferenceStorageProvider;

        private Provider<CampaignActionCreator> campaignActionCreatorProvider;

        /**
         * Typed as CampaignRepository but backed by PreferenceTimeRepositoryImpl at id 24, which
         * is built from PreferenceStorage alone, so this binding never reaches a remote client.
         * CampaignActionCreator at id 22 is its only reader.
         */
        private Provider<CampaignRepository> campaignRepositoryProvider;

        private Provider<PreferenceTimeRepositoryImpl> preferenceTimeRepositoryImplProvider;

        private Provider<CustomizeAreaActionCreator> customizeAreaActionCreatorProvider;

        private Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider;

        private Provider<CustomizeAreaRepositoryImpl> customizeAreaRepositoryImplProvider;

        private Provider<NotificationActionCreator> notificationActionCreatorProvider;

        private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

        private Provider<NotificationRepository> notificationRepositoryProvider;

        private Provider<SettingActionCreator> settingActionCreatorProvider;

        private Provider<SettingRepository> settingRepositoryProvider;

        private Provider<SettingRepositoryImpl> settingRepositoryImplProvider;

        private Provider<ReviewActionCreator> reviewActionCreatorProvider;

        private Provider<ReviewRepository> reviewRepositoryProvider;

        /**
         * Id 32. Its object is reached only as ReviewRepository through reviewRepositoryProvider,
         * which ReviewActionCreator at id 31 reads; LastTimeStore takes nothing but
         * PreferenceStorage.
         */
        private Provider<LastTimeStore> lastTimeStoreProvider;

        private Provider<CustomizeAreaLoggerImpl> customizeAreaLoggerImplProvider;

        /**
         * Wraps CustomizeAreaLoggerImpl, id 33, as CustomizeAreaListener. View-model ids 1 and 2
         * are its readers, so the logger and its own HttpClientFactory are built when the first of
         * those two ViewModels is.
         */
        private Provider<CustomizeAreaListener> customizeAreaListenerProvider;

        private Provider<ContactActionCreator> contactActionCreatorProvider;

        private Provider<ContactRepository> contactRepositoryProvider;

        private Provider<ContactRepositoryImpl> contactRepositoryImplProvider;

        private Provider<ContentActionCreator> contentActionCreatorProvider;

        private Provider<UrlSchemeActionCreator> urlSchemeActionCreatorProvider;

        private Provider<TransitionActionCreator> transitionActionCreatorProvider;

        /**
         * The htmlcontent ActionCreator, id 38, fed by contentRepositoryProvider on the next line;
         * HtmlContentViewModel, view-model id 6, is its only reader.
         */
        private Provider<ActionCreator> actionCreatorProvider;

        /**
         * Typed as htmlcontent.ContentRepository and backed by HtmlContentRepositoryImpl, id 39.
         * It is a different binding from contentRepositoryImplProvider below, which backs
         * ContentSource, so changing one leaves the other untouched.
         */
        private Provider<ContentRepository> contentRepositoryProvider;

        private Provider<HtmlContentRepositoryImpl> htmlContentRepositoryImplProvider;

        private Provider<TvActionCreator> tvActionCreatorProvider;

        private Provider<TvRepository> tvRepositoryProvider;

        private Provider<TvRepositoryImpl> tvRepositoryImplProvider;

        private Provider<UserRepositoryImpl> userRepositoryImplProvider;

        private Provider<UserRepository> userRepositoryProvider;

        private Provider<EopLoggerImpl> eopLoggerImplProvider;

        /**
         * EventTracker is EopLoggerImpl, id 21. AuthActionCreator and 17 of the 22 ViewModels take
         * it, so whichever of them is built first also creates the logger together with
         * PreferenceStorage, an HttpClientFactory over the OkHttpClient and a TokyoClock.
         */
        private Provider<EventTracker> eventTrackerProvider;

        private Provider<EventDispatcher> eventDispatcherProvider;

        /**
         * One OkHttpClient per component, shared by ApolloClient at id 8, RestService at id 18 and
         * each HttpClientFactory returned by getHttpClientFactory(), so the GraphQL, REST and
         * logger paths all send through the same client object.
         */
        private Provider<OkHttpClient> okHttpClientProvider;

        private Provider<ApolloClient> apolloClientProvider;

        private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

        private Provider<ContentSource> contentSourceProvider;

        /**
         * DeepLinkParser, id 10, has no dependencies; UrlSchemeActionCreator and view-model ids 1
         * and 2 share the one cached parser.
         */
        private Provider<DeepLinkParser> deepLinkParserProvider;

        private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

        AppComponentImpl(
                ApplicationContextModule appModuleParam,
                AndroidModule androidModuleParam,
                StoreAccessors storeAccessorsParam,
                StorageModule storageModuleParam,
                NetworkModule networkModuleParam) {

            // Module fields are set first; switch cases read them through appComponentImpl only
            // when an object is first requested, never during construction.
            this.storageModule = storageModuleParam;
            this.appModule = appModuleParam;
            this.androidModule = androidModuleParam;
            this.storeAccessors = storeAccessorsParam;
            this.networkModule = networkModuleParam;

            // The three initialize methods only create providers, so their split has no effect on
            // build order: a provider may refer to a field that a later method assigns. What must
            // hold is that nothing calls get() until all three have returned.
            initializeServices(
                    appModuleParam,
                    androidModuleParam,
                    storeAccessorsParam,
                    storageModuleParam,
                    networkModuleParam);
            initializeRepositories(
                    appModuleParam,
                    androidModuleParam,
                    storeAccessorsParam,
                    storageModuleParam,
                    networkModuleParam);
            initializeUseCases(
                    appModuleParam,
                    androidModuleParam,
                    storeAccessorsParam,
                    storageModuleParam,
                    networkModuleParam);
        }

        private void initializeServices(
                ApplicationContextModule appModuleParam,
                AndroidModule androidModuleParam,
                StoreAccessors storeAccessorsParam,
                StorageModule storageModuleParam,
                NetworkModule networkModuleParam) {

            // Assigned first, but order here carries no meaning. App injection asks for the cookie
            // manager before anything else, and building it at id 0 is what first reaches this
            // storage on that path.
            this.preferenceStorageProvider =
                    DoubleCheck.provider(
                            new AppSwitchingProvider<PreferenceStorage>(appComponentImpl, 1));

            // This raw provider builds a new PersistentCookieManager on each get(). Only
            // cookieManagerBaseProvider refers to it, so every consumer goes through that wrapper:
            // App, OkHttpClient (id 9), AuthActionCreator (id 15), WebActivity and
            // TelvanorDetailActivity. Any new consumer should read cookieManagerBaseProvider too,
            // not this field.
            this.persistentCookieManagerProvider =
                    new AppSwitchingProvider<PersistentCookieManager>(appComponentImpl, 0);
            // The raw cast lets a Provider of PersistentCookieManager stand in for a Provider of
            // CookieManagerBase, since Java generics are invariant; the same cast pattern is used
            // for every Impl-to-interface pair below. DoubleCheck keeps the first manager built
            // and returns it to every later caller, synchronizing the first call so two threads
            // asking at once still get one instance.
            this.cookieManagerBaseProvider =
                    DoubleCheck.provider((Provider) this.persistentCookieManagerProvider);

            // This is the only EventDispatcher provider. StoreContainer and every
            // action creator (ids 2, 6, 12, 15, 22, 26, 27, 29, 30, 31, 34, 36, 37, 38, 40) take
            // their dispatcher from here.
            this.eventDispatcherProvider =
                    DoubleCheck.provider(
                            new AppSwitchingProvider<EventDispatcher>(appComponentImpl, 3));

            // This is the only CoroutineScope provider. Action creators,
            // StoreContainer, both loggers, ContentsViewModel, MainViewModel and App
            // all read it.
            this.coroutineScopeProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<CoroutineScope>(appComponentImpl, 4));

            // NetworkConnectivityMonitor is only reachable as ConnectionStateRepository, and
            // StoreContainer (id 2) is its sole reader.
            this.networkConnectivityMonitorProvider =
                    new AppSwitchingProvider<NetworkConnectivityMonitor>(appComponentImpl, 5);
            // Same raw-cast pairing; the wrapper keeps one NetworkConnectivityMonitor, built from
            // the application Context alone.
            this.connectionStateRepositoryProvider =
                    DoubleCheck.provider((Provider) this.networkConnectivityMonitorProvider);

            // Every Store getter below calls get() on this provider. The first Store request
            // therefore runs ids 2, 3, 4 and 5: StoreContainer, EventDispatcher,
            // CoroutineScope and NetworkConnectivityMonitor. None of those four depends on
            // StoreContainer, so the chain has no cycle.
            this.storeContainerProvider =
                    DoubleCheck.provider(
                            new AppSwitchingProvider<StoreContainer>(
                                    appComponentImpl, 2));

            // Building this client, id 9, pulls the cookie manager at ids 0 and 1 and a new
            // AuthInterceptor. So the first network object requested, whether ApolloClient,
            // RestService or a logger's HttpClientFactory, also brings cookie and preference
            // storage into being.
            this.okHttpClientProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<OkHttpClient>(appComponentImpl, 9));

            // Id 8. Every createRemoteClient() call wraps this one ApolloClient, so the nine
            // GraphQL-backed repositories share it and, through it, the OkHttpClient passed to
            // ApolloClientProvider.
            this.apolloClientProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<ApolloClient>(appComponentImpl, 8));

            this.contentRepositoryImplProvider =
                    new AppSwitchingProvider<ContentRepositoryImpl>(appComponentImpl, 7);
            // ContentSource is ContentRepositoryImpl, id 7; UrlSchemeActionCreator at id 6 and
            // ContentActionCreator at id 36 read it and share one instance.
            this.contentSourceProvider = DoubleCheck.provider((Provider) this.contentRepositoryImplProvider);

            this.deepLinkParserProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<DeepLinkParser>(appComponentImpl, 10));

            // Id 6. App receives it as a Lazy, while view-model ids 1, 2 and 10 call get()
            // directly, which also builds ContentSource and DeepLinkParser if they are not yet
            // cached.
            this.urlSchemeActionCreatorProvider =
                    DoubleCheck.provider(
                            new AppSwitchingProvider<UrlSchemeActionCreator>(appComponentImpl, 6));

            this.appsFlyerTrackerProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<AppsFlyerTracker>(appComponentImpl, 11));

            this.announcementRepositoryImplProvider =
                    new AppSwitchingProvider<AnnouncementRepositoryImpl>(appComponentImpl, 13);
            // AnnouncementRepositoryImpl, id 13, is built on RemoteConfigClient, id 14, not on
            // createRemoteClient(), so the announcement path reads neither okHttpClientProvider
            // nor apolloClientProvider from this graph.
            this.announcementRepositoryProvider =
                    DoubleCheck.provider((Provider) this.announcementRepositoryImplProvider);

            this.announcementActionCreatorProvider =
                    DoubleCheck.provider(
                            new AppSwitchingProvider<AnnouncementActionCreator>(
                                    appComponentImpl, 12));

            this.remoteConfigClientProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<RemoteConfigClient>(appComponentImpl, 14));

            this.authRepositoryImplProvider =
                    new AppSwitchingProvider<AuthRepositoryImpl>(appComponentImpl, 16);
            // Id 16 needs PreferenceStorage and DaimonRestApiClient at id 17, which needs
            // RestService at id 18, which needs OkHttpClient at id 9: the REST path and the
            // GraphQL path share one HTTP client and one cookie manager.
            this.authRepositoryProvider = DoubleCheck.provider((Provider) this.authRepositoryImplProvider);

            this.restServiceProvider = DoubleCheck.provider(new AppSwitchingProvider<RestService>(appComponentImpl, 18));

            // Assigned after restServiceProvider although it depends on it; as with every field
            // here, only the state at get() time matters.
            this.daimonRestApiClientProvider = DoubleCheck.provider(new AppSwitchingProvider<DaimonRestApiClient>(appComponentImpl, 17));

            this.notificationRepositoryImplProvider = new AppSwitchingProvider<NotificationRepositoryImpl>(appComponentImpl, 19);
            // Id 19. AuthActionCreator, NotificationActionCreator, SettingActionCreator, the
            // messaging service component and ContentsViewModel all read this wrapper and share
            // one NotificationRepositoryImpl.
            this.notificationRepositoryProvider = DoubleCheck.provider((Provider) this.notificationRepositoryImplProvider);
        }

        /**
         * Continues where initializeServices stopped, adding the user, logger, auth, campaign,
         * setting, review, customize-area and contact bindings; like it, this method only stores
         * providers and calls no get().
         */
        private void initializeRepositories(
                ApplicationContextModule appModuleParam,
                AndroidModule androidModuleParam,
                StoreAccessors storeAccessorsParam,
                StorageModule storageModuleParam,
                NetworkModule networkModuleParam) {

            this.userRepositoryImplProvider = new AppSwitchingProvider<UserRepositoryImpl>(appComponentImpl, 20);
            // Id 20. AuthActionCreator at id 15 and ContentActionCreator at id 36 are its readers.
            this.userRepositoryProvider = DoubleCheck.provider((Provider) this.userRepositoryImplProvider);

            this.eopLoggerImplProvider = new AppSwitchingProvider<EopLoggerImpl>(appComponentImpl, 21);
            this.eventTrackerProvider = DoubleCheck.provider((Provider) this.eopLoggerImplProvider);

            // Id 15. A first get() builds, in argument order: EventDispatcher, CoroutineScope,
            // AuthRepository (16, then 1, then 17, 18, 9 and 0), NotificationRepository (19, then
            // 8), UserRepository (20) and EventTracker (21), then reuses the cookie manager cached
            // on the way and makes a new RsaEncryptor. Ids already cached are returned without
            // rebuilding, so after App injection ids 0, 1, 3 and 4 are skipped.
            this.authActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<AuthActionCreator>(appComponentImpl, 15));

            this.actionPointRepositoryImplProvider = new AppSwitchingProvider<ActionPointRepositoryImpl>(appComponentImpl, 23);
            this.actionPointRepositoryProvider = DoubleCheck.provider((Provider) this.actionPointRepositoryImplProvider);

            this.preferenceTimeRepositoryImplProvider = new AppSwitchingProvider<PreferenceTimeRepositoryImpl>(appComponentImpl, 24);
            // Same raw-cast pairing as the cookie manager: PreferenceTimeRepositoryImpl stands in
            // for CampaignRepository.
            this.campaignRepositoryProvider = DoubleCheck.provider((Provider) this.preferenceTimeRepositoryImplProvider);

            this.customizeAreaRepositoryImplProvider = new AppSwitchingProvider<CustomizeAreaRepositoryImpl>(appComponentImpl, 25);
            this.customizeAreaRepositoryProvider = DoubleCheck.provider((Provider) this.customizeAreaRepositoryImplProvider);

            // Id 22. On first use it builds ActionPointRepositoryImpl at id 23,
            // PreferenceTimeRepositoryImpl at id 24 and CustomizeAreaRepositoryImpl at id 25, in
            // that order; ids 23 and 25 each get their own GraphqlApiClient over the shared
            // ApolloClient.
            this.campaignActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<CampaignActionCreator>(appComponentImpl, 22));

            this.notificationActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<NotificationActionCreator>(appComponentImpl, 26));

            this.settingRepositoryImplProvider = new AppSwitchingProvider<SettingRepositoryImpl>(appComponentImpl, 28);
            // Id 28. SettingActionCreator at id 27 is its only reader.
            this.settingRepositoryProvider = DoubleCheck.provider((Provider) this.settingRepositoryImplProvider);

            // Id 27. It takes both the notification and the setting repositories, so building it
            // also builds NotificationRepositoryImpl if no other reader has yet.
            this.settingActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<SettingActionCreator>(appComponentImpl, 27));

            // Id 29. It shares the ActionPointRepository built for CampaignActionCreator,
            // whichever of the two is created first.
            this.actionPointActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<ActionPointActionCreator>(appComponentImpl, 29));

            // Id 30 takes only the dispatcher and the scope; it reads no repository, so creating
            // it never reaches the network stack.
            this.customizeAreaActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<CustomizeAreaActionCreator>(appComponentImpl, 30));

            this.lastTimeStoreProvider = new AppSwitchingProvider<LastTimeStore>(appComponentImpl, 32);
            this.reviewRepositoryProvider = DoubleCheck.provider((Provider) this.lastTimeStoreProvider);

            // Id 31. Its repository is LastTimeStore at id 32, so ReviewActionCreator depends on
            // PreferenceStorage but on no remote client.
            this.reviewActionCreatorProvider = DoubleCheck.provider(new AppSwitchingProvider<ReviewActionCreator>(appComponentImpl, 31));

            this.customizeAreaLoggerImplProvider = new AppSwitchingProvider<CustomizeAreaLoggerImpl>(appComponentImpl, 33);
            this.customizeAreaListenerProvider = DoubleCheck.provider((Provider) this.customizeAreaLoggerImplProvider);

            this.contactRepositoryImplProvider = new AppSwitchingProvider<ContactRepositoryImpl>(appComponentImpl, 35);
            // Id 35, read only by ContactActionCreator at id 34.
            this.contactRepositoryProvider = DoubleCheck.provider((Provider) this.contactRepositoryImplProvider);
        }

        /**
         * Finishes the graph with the contact, content, transition, html-content and TV bindings;
         * like the other two initialize methods it creates providers only and calls no get().
         */
        private void initializeUseCases(
                ApplicationContextModule appModuleParam,
                AndroidModule androidModuleParam,
                StoreAccessors storeAccessorsParam,
                StorageModule storageModuleParam,
                NetworkModule networkModuleParam) {

            // Id 34. Reading contactRepositoryProvider builds ContactRepositoryImpl at id 35 with
            // its own GraphqlApiClient, and ContactViewModel, view-model id 3, is the only reader
            // of this creator.
            this.contactActionCreatorProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<ContactActionCreator>(appComponentImpl, 34));

            // Id 36. It reads ContentSource and UserRepository, so it pulls in the GraphQL client
            // and cookie manager but not the REST path at ids 16 to 18.
            this.contentActionCreatorProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<ContentActionCreator>(appComponentImpl, 36));

            // Id 37 takes only the dispatcher and the scope.
            this.transitionActionCreatorProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<TransitionActionCreator>(appComponentImpl, 37));

            this.htmlContentRepositoryImplProvider =
                    new AppSwitchingProvider<HtmlContentRepositoryImpl>(appComponentImpl, 39);
            // Raw-cast pairing again: HtmlContentRepositoryImpl at id 39 stands in for
            // htmlcontent.ContentRepository. Assigning it before actionCreatorProvider is not
            // required, since id 38 reads it only on get().
            this.contentRepositoryProvider = DoubleCheck.provider((Provider) this.htmlContentRepositoryImplProvider);

            this.actionCreatorProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<ActionCreator>(appComponentImpl, 38));

            this.tvRepositoryImplProvider =
                    new AppSwitchingProvider<TvRepositoryImpl>(appComponentImpl, 41);
            this.tvRepositoryProvider =
                    DoubleCheck.provider((Provider) this.tvRepositoryImplProvider);

            // Id 40 reads TvRepository at id 41, which wraps its own GraphqlApiClient.
            this.tvActionCreatorProvider =
                    DoubleCheck.provider(new AppSwitchingProvider<TvActionCreator>(appComponentImpl, 40));
        }

        @Override
        public void inject(App app) {
            // All work happens in injectApp; this component keeps no reference to the App
            // instance.
            injectApp(app);
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder per call; every service component built from it reads this component's
            // singletons, such as the shared NotificationRepository.
            return new ServiceComponentBuilder(appComponentImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
            // A new builder per call; each retained component it builds gets its own
            // ActivityRetainedLifecycle while sharing every app-level singleton.
            return new ActivityRetainedComponentBuilder(appComponentImpl);
        }

        @Override
        public Set<Boolean> getBooleanSet() {
            // Returns the empty set from Collections, which is immutable; this component
            // contributes no Boolean values.
            return Collections.emptySet();
        }

        /**
         * The direct get() calls create their objects during injection: the cookie manager (with
         * PreferenceStorage), the UserStore (and with it StoreContainer),
         * AppsFlyerTracker and CoroutineScope. The five action creators are passed through
         * Providers.lazy, so they and their repositories, HTTP clients and REST stack are built
         * only when App first uses them.
         */
        private App injectApp(App instance) {
            // Runs first, so the cookie manager, and through id 0 the PreferenceStorage, exist
            // before any other App field is set.
            AppInjector.injectCookieManager(instance, cookieManagerBaseProvider.get());
            // getUserStore() calls storeContainerProvider.get(), so App injection also builds
            // StoreContainer together with EventDispatcher, CoroutineScope and
            // NetworkConnectivityMonitor, in that order.
            AppInjector.injectUserStore(instance, getUserStore());
            // DoubleCheck.lazy over a provider that already caches: nothing is built until App
            // calls get() on the Lazy, and that call returns the same object the provider hands to
            // everyone else.
            AppInjector.injectUrlSchemeActionCreator(instance, DoubleCheck.lazy(urlSchemeActionCreatorProvider));
            // Built eagerly; it needs only the application Context, so this step reaches no
            // network binding.
            AppInjector.injectAppsFlyer(instance, appsFlyerTrackerProvider.get());
            // The same scope StoreContainer received three lines up, because
            // coroutineScopeProvider caches its first result.
            AppInjector.injectCoroutineScope(instance, coroutineScopeProvider.get());
            AppInjector.injectAnnouncementActionCreator(
                    instance, DoubleCheck.lazy(announcementActionCreatorProvider));
            // Deferring this keeps the REST and GraphQL stacks out of App injection; the chain
            // traced at id 15 runs on App's first use of the Lazy, or earlier if a ViewModel that
            // needs AuthActionCreator is built first.
            AppInjector.injectAuthActionCreator(instance, DoubleCheck.lazy(authActionCreatorProvider));
            AppInjector.injectCampaignActionCreator(instance, DoubleCheck.lazy(campaignActionCreatorProvider));
            AppInjector
                    .injectNotificationActionCreator(instance, DoubleCheck.lazy(notificationActionCreatorProvider));
            AppInjector.injectSettingActionCreator(instance, DoubleCheck.lazy(settingActionCreatorProvider));
            return instance;
        }

        /**
         * Each Store getter calls its StoreProvider.provide on every invocation and stores nothing
         * in a field. Whether two callers get the same Store depends on that provider, not on this
         * component. Every getter also reads
         * storeContainerProvider, so each call runs the container chain the first
         * time.
         */
        AnnouncementStore getAnnouncementStore() {
            // Read by view-model ids 4, 7 and 8; each call goes back to AnnouncementStoreProvider.
            return AnnouncementStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        ActionPointStore getActionPointStore() {
            // Read by view-model ids 1 and 2.
            return ActionPointStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        /**
         * A new interceptor per call; id 9 is the only caller and runs once per component, so in
         * practice one interceptor exists alongside the one OkHttpClient.
         */
        AuthInterceptor createAuthInterceptor() {
            return new AuthInterceptor(
                    ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.this.appModule));
        }

        app.graphql2.GraphqlApiClient createRemoteClient() {
            // A new GraphqlApiClient per call around the one cached ApolloClient; nine repository
            // cases, ids 7, 19, 20, 23, 25, 28, 35, 39 and 41, each hold their own wrapper.
            return new app.graphql2.GraphqlApiClient(this.apolloClientProvider.get());
        }

        HttpClientFactory getHttpClientFactory() {
            // A new factory per call over the shared OkHttpClient; the two loggers, ids 21 and 33,
            // are its callers.
            return new HttpClientFactory(okHttpClientProvider.get());
        }

        AuthStore getAuthStore() {
            // Read by view-model ids 3, 4, 8, 15 and 21; each call gets whatever AuthStoreProvider
            // returns for the shared container.
            return AuthStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        AppUpdateStore getAppUpdateStore() {
            // Read only by ContentsViewModel, view-model id 4.
            return AppUpdateStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        CampaignStore getCampaignStore() {
            // Read by view-model ids 2, 4 and 7.
            return CampaignStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        ContactStore getContactStore() {
            // Read only by ContactViewModel, view-model id 3.
            return ContactStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        ContentStore getContentStore() {
            // Read only by ContentsViewModel, view-model id 4.
            return ContentStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        CustomizeAreaStore getCustomizeAreaStore() {
            // Read by view-model ids 1, 2 and 4.
            return CustomizeAreaStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        OnePointStore getOnePointStore() {
            // Read by view-model ids 4 and 18.
            return OnePointStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        /**
         * The DownloadManager is resolved on every call. createDownloadRequester is its only caller.
         */
        DownloadManager getDownloadManager() {
            // Both inputs are taken per call, androidModule and the application Context from
            // appModule; whether the same DownloadManager comes back each time depends on
            // DownloadManagerProvider.
            return DownloadManagerProvider.provide(this.androidModule,
                    ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
        }

        ReviewStore getReviewStore() {
            // Read by view-model ids 1, 2 and 4.
            return ReviewStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        ScreenTransitionStore getScreenTransitionStore() {
            // Read by view-model ids 4 and 7.
            return ScreenTransitionStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        SettingStore getSettingStore() {
            // Read by view-model ids 12, 13, 14, 16 and 17, so all setting screens go through this
            // one provider call with the shared container.
            return SettingStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        htmlcontent.ContentStore getHtmlContentStore() {
            // Written with its package because ContentStore already names the imported
            // domain.content type; HtmlContentViewModel, view-model id 6, is the only reader.
            return HtmlContentStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        PickupStore getPickupStore() {
            // Read only by TvViewModel, view-model id 9.
            return PickupStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        TvStore getTvStore() {
            // Read by view-model ids 4 and 9.
            return TvStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        UserStore getUserStore() {
            // Called by App injection and by view-model ids 4, 10 and 11.
            return UserStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        TelvanorStore getTelvanorStore() {
            // Read by view-model ids 4, 7, 17 and 18.
            return TelvanorStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        NetworkStore getNetworkStore() {
            // Read only by UnreservedViewModel, view-model id 17.
            return NetworkStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        NotificationStore getNotificationStore() {
            // Read by view-model ids 4 and 7.
            return NotificationStoreProvider
                    .provide(this.storeAccessors, this.storeContainerProvider.get());
        }

        /**
         * One class serves every app binding: the id given at construction selects a switch case,
         * so each field's id must equal its case number, and ids 0 to 41 are all in use. Used bare
         * it builds a new object on every get(); caching comes only from the DoubleCheck wrapper
         * placed around it. A new binding needs an unused id, a case and a field assignment; a
         * missing case fails with AssertionError at first use.
         */
        private static final class AppSwitchingProvider<T> implements Provider<T> {
            private final AppComponents.AppComponentImpl appComponentImpl;

            private final int id;

            AppSwitchingProvider(AppComponents.AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dependencies are read through appComponentImpl at call time, so a case may refer
                // to a field assigned in any initialize method. Java evaluates arguments left to
                // right, which fixes the build order of missing singletons within a case: for id
                // 22 on a cold start that is EventDispatcher, CoroutineScope, then ids 23, 24 and
                // 25.
                switch (id) {
                    case 0: // app.cookie.PersistentCookieManager
                        // Reached only through cookieManagerBaseProvider, so this runs once per
                        // component; PreferenceStorage is fetched before CookieManagerProvider is
                        // asked for its cookie manager.
                        return (T) new PersistentCookieManager(
                                this.appComponentImpl.preferenceStorageProvider.get(),
                                CookieManagerProvider.provide(this.appComponentImpl.androidModule));

                    case 1: // app.preference.storage.PreferenceStorage
                        // Combines storageModule with the application Context; every later reader
                        // gets this result through the DoubleCheck wrapper.
                        return (T) PreferenceStorageProvider.provide(
                                this.appComponentImpl.storageModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.appModule));

                    case 2: // app.container.StoreContainer
                        // All three dependencies are independent of this container, so building
                        // it never re-enters this provider.
                        return (T) new StoreContainer(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.connectionStateRepositoryProvider.get());

                    case 3: // app.core.EventDispatcher
                        // No constructor arguments, so building it cannot trigger any other
                        // binding.
                        return (T) new EventDispatcher();

                    case 4: // kotlinx.coroutines.CoroutineScope
                        // The coroutine context is requested from CoroutineContextProvider on this
                        // call only; the wrapper caches the scope, so the context is fetched once
                        // per component.
                        return (T) CoroutineScopeProvider
                                .provide(CoroutineContextProvider.provide());

                    case 5: // app.notification2.NetworkConnectivityMonitor
                        // Needs only the application Context, which keeps the StoreContainer chain
                        // free of network and preference bindings.
                        return (T) new NetworkConnectivityMonitor(
                                ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.appModule));

                    case 6: // deeplink.UrlSchemeActionCreator
                        // ContentSource at id 7 pulls ApolloClient and OkHttpClient, so forcing
                        // the URL scheme creator also brings up the GraphQL stack and the cookie
                        // manager.
                        return (T) new UrlSchemeActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.contentSourceProvider.get(),
                                this.appComponentImpl.deepLinkParserProvider.get());

                    case 7: // app.notification2.ContentRepositoryImpl
                        // DispatcherProvider.provide() is called afresh in every repository case;
                        // whether those dispatchers are the same objects depends on
                        // DispatcherProvider.
                        return (T) new ContentRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    case 8: // com.apollographql.apollo.ApolloClient
                        // The OkHttpClient is obtained before ApolloClientProvider runs, so any
                        // failure while building the HTTP client also surfaces from this case.
                        return (T) ApolloClientProvider.provide(
                                this.appComponentImpl.networkModule,
                                this.appComponentImpl.okHttpClientProvider.get());

                    case 9: // okhttp3.OkHttpClient
                        // The cookie manager passed here is the same cached instance given to App,
                        // AuthActionCreator, WebActivity and TelvanorDetailActivity.
                        return (T) OkHttpClientProvider.provide(
                                this.appComponentImpl.networkModule,
                                this.appComponentImpl.cookieManagerBaseProvider.get(),
                                this.appComponentImpl.createAuthInterceptor());

                    case 10: // deeplink.DeepLinkParser
                        return (T) new DeepLinkParser();

                    case 11: // appsflyer.AppsFlyerTracker
                        // Needs only the application Context, so creating it during App injection
                        // reaches no network binding.
                        return (T) new AppsFlyerTracker(
                                ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.appModule));

                    case 12: // announcement.AnnouncementActionCreator
                        // Reading announcementRepositoryProvider builds ids 13 and 14 when they
                        // are not yet cached.
                        return (T) new AnnouncementActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.announcementRepositoryProvider.get());

                    case 13: // app.notification2.AnnouncementRepositoryImpl
                        return (T) new AnnouncementRepositoryImpl(
                                this.appComponentImpl.remoteConfigClientProvider.get());

                    case 14: // com.m3.webinar.infra.web_api.RemoteConfigClient
                        // Receives networkModule and nothing from this graph.
                        return (T) RemoteConfigProvider.provide(
                                this.appComponentImpl.networkModule);

                    case 15: // auth.AuthActionCreator
                        // The RsaEncryptor is created inline rather than through a provider, so it
                        // belongs to this single action creator.
                        return (T) new AuthActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.authRepositoryProvider.get(),
                                this.appComponentImpl.notificationRepositoryProvider.get(),
                                this.appComponentImpl.userRepositoryProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                this.appComponentImpl.cookieManagerBaseProvider.get(),
                                new RsaEncryptor());

                    case 16: // app.notification2.AuthRepositoryImpl
                        // PreferenceStorage is requested before DaimonRestApiClient, so on a cold
                        // start it is built here first and the cookie manager built later on the
                        // REST chain finds it cached.
                        return (T) new AuthRepositoryImpl(
                                this.appComponentImpl.preferenceStorageProvider.get(),
                                this.appComponentImpl.daimonRestApiClientProvider.get(),
                                DispatcherProvider.provide());

                    case 17: // com.m3.webinar.infra.web_api.rest.DaimonRestApiClient
                        // RestService is built first and then handed, with networkModule, to
                        // DaimonRestApiProvider.
                        return (T) DaimonRestApiProvider.provide(
                                this.appComponentImpl.networkModule,
                                this.appComponentImpl.restServiceProvider.get());

                    case 18: // network.RestService
                        // Shares the OkHttpClient with ApolloClient and the loggers.
                        return (T) RestServiceProvider.provide(
                                this.appComponentImpl.networkModule,
                                this.appComponentImpl.okHttpClientProvider.get());

                    case 19: // app.notification2.NotificationRepositoryImpl
                        // Remote client first, then PreferenceStorage; the argument order must
                        // follow the constructor.
                        return (T) new NotificationRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                this.appComponentImpl.preferenceStorageProvider.get(),
                                DispatcherProvider.provide());

                    case 20: // app.notification2.UserRepositoryImpl
                        // Same three dependencies as id 19 but in a different order,
                        // PreferenceStorage before the remote client.
                        return (T) new UserRepositoryImpl(
                                this.appComponentImpl.preferenceStorageProvider.get(),
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    case 21: // webinar.logger.EopLoggerImpl
                        // The logger gets a new TokyoClock and its own HttpClientFactory, while
                        // the scope and storage are the shared instances.
                        return (T) new EopLoggerImpl(
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.preferenceStorageProvider.get(),
                                this.appComponentImpl.getHttpClientFactory(),
                                new TokyoClock());

                    case 22: // app.campaign.model.CampaignActionCreator
                        return (T) new CampaignActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.actionPointRepositoryProvider.get(),
                                this.appComponentImpl.campaignRepositoryProvider.get(),
                                this.appComponentImpl.customizeAreaRepositoryProvider.get());

                    case 23: // app.notification2.ActionPointRepositoryImpl
                        // Cached by actionPointRepositoryProvider, so ids 22 and 29 receive the
                        // same object.
                        return (T) new ActionPointRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    case 24: // app.notification2.PreferenceTimeRepositoryImpl
                        // Needs only PreferenceStorage.
                        return (T) new PreferenceTimeRepositoryImpl(
                                this.appComponentImpl.preferenceStorageProvider.get());

                    case 25: // app.notification2.CustomizeAreaRepositoryImpl
                        // Cached by customizeAreaRepositoryProvider; id 22 is its only reader.
                        return (T) new CustomizeAreaRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    case 26: // app.notification.NotificationActionCreator
                        // Shares NotificationRepositoryImpl with ids 15 and 27.
                        return (T) new NotificationActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.notificationRepositoryProvider.get());

                    case 27: // app.notification.settings.SettingActionCreator
                        // Argument order is notification repository before setting repository, as
                        // the constructor expects.
                        return (T) new SettingActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.notificationRepositoryProvider.get(),
                                this.appComponentImpl.settingRepositoryProvider.get());

                    case 28: // app.notification2.SettingRepositoryImpl
                        // Remote client, then storage, then dispatcher; cached by
                        // settingRepositoryProvider.
                        return (T) new SettingRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                this.appComponentImpl.preferenceStorageProvider.get(),
                                DispatcherProvider.provide());

                    case 29: // actionpoint.ActionPointActionCreator
                        return (T) new ActionPointActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.actionPointRepositoryProvider.get());

                    case 30: // webinar.customizearea.CustomizeAreaActionCreator
                        return (T) new CustomizeAreaActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get());

                    case 31: // review.ReviewActionCreator
                        // Reading reviewRepositoryProvider builds LastTimeStore at id 32 on first
                        // use.
                        return (T) new ReviewActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.reviewRepositoryProvider.get());

                    case 32: // app.notification2.LastTimeStore
                        return (T) new LastTimeStore(
                                this.appComponentImpl.preferenceStorageProvider.get());

                    case 33: // webinar.logger.CustomizeAreaLoggerImpl
                        // Its HttpClientFactory is a separate object from the one given to id 21,
                        // over the same OkHttpClient.
                        return (T) new CustomizeAreaLoggerImpl(
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.getHttpClientFactory());

                    case 34: // contact.ContactActionCreator
                        // Builds ContactRepositoryImpl at id 35 on first use.
                        return (T) new ContactActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.contactRepositoryProvider.get());

                    case 35: // app.notification2.ContactRepositoryImpl
                        return (T) new ContactRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    case 36: // domain.content.ContentActionCreator
                        // ContentSource here is the same instance UrlSchemeActionCreator holds.
                        return (T) new ContentActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.contentSourceProvider.get(),
                                this.appComponentImpl.userRepositoryProvider.get());

                    case 37: // app.transition.TransitionActionCreator
                        return (T) new TransitionActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get());

                    case 38: // htmlcontent.ActionCreator
                        // contentRepositoryProvider here is the html-content repository at id 39,
                        // not ContentSource.
                        return (T) new ActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.contentRepositoryProvider.get());

                    case 39: // app.notification2.HtmlContentRepositoryImpl
                        return (T) new HtmlContentRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    case 40: // app.tv.TvActionCreator
                        // Reads tvRepositoryProvider, building id 41 on first use.
                        return (T) new TvActionCreator(
                                this.appComponentImpl.eventDispatcherProvider.get(),
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.tvRepositoryProvider.get());

                    case 41: // app.notification2.TvRepositoryImpl
                        return (T) new TvRepositoryImpl(
                                this.appComponentImpl.createRemoteClient(),
                                DispatcherProvider.provide());

                    default:
                        // Raised only for an id without a case, and only on the first get(), not
                        // when the provider is created.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-service component: it keeps its parent and a ServiceModule and injects the messaging
     * service with a shared repository and a new navigator.
     */
    private static final class ServiceComponentImpl extends ServiceComponent {
        private final AppComponents.ServiceComponentImpl serviceComponentImpl = this;

        private final AppComponents.AppComponentImpl appComponentImpl;

        private final ServiceModule serviceModule;

        ServiceComponentImpl(
                AppComponents.AppComponentImpl appComponentImpl,
                ServiceModule serviceModuleParam,
                Service serviceParam) {
            this.appComponentImpl = appComponentImpl;
            this.serviceModule = serviceModuleParam;
        }

        private M3WebinarMessagingService injectM3WebinarMessagingService(
                M3WebinarMessagingService instance) {
            // The same NotificationRepositoryImpl that the action creators and ContentsViewModel
            // use, reached through the parent's cached wrapper.
            MessagingServiceFieldInjector.injectNotificationRepository(
                    instance, this.appComponentImpl.notificationRepositoryProvider.get());
            // A new navigator from NotificationHelperProvider on every injection; nothing caches
            // it.
            MessagingServiceFieldInjector.injectNotificationNavigator(
                    instance, NotificationHelperProvider.provide(this.serviceModule));
            return instance;
        }

        @Override
        public void inject(M3WebinarMessagingService service) {
            injectM3WebinarMessagingService(service);
        }
    }

    /**
     * Sits between the application and activity components; it owns the cached
     * ActivityRetainedLifecycle and is shared as parent by the activity and ViewModel components
     * built under it.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        private final AppComponents.AppComponentImpl appComponentImpl;

        private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl =
                this;

        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        ActivityRetainedComponentImpl(
                AppComponents.AppComponentImpl appComponentImpl,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.appComponentImpl = appComponentImpl;

            initializeActivityRetained(savedStateHandleHolderParam);
        }

        private void initializeActivityRetained(SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck keeps one lifecycle per retained component, so every call to
            // getActivityRetainedLifecycle() on this component returns the same object.
            this.provideActivityRetainedLifecycleProvider =
                    DoubleCheck.provider(
                            new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(
                                    appComponentImpl , activityRetainedComponentImpl, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call, with this component as the retained parent for the activity
            // component and, through it, its fragments and ViewModels.
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Same id-switch pattern as AppSwitchingProvider, with a single binding at id 0.
         */
        private static final class ActivityRetainedSwitchingProvider<T>
                implements Provider<T> {
            private final AppComponents.AppComponentImpl appComponentImpl;

            private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            ActivityRetainedSwitchingProvider(
                    AppComponents.AppComponentImpl appComponentImpl,
                    AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // dagger.hilt.android.ActivityRetainedLifecycle
                        // The lifecycle comes from Hilt's static factory method; the DoubleCheck
                        // wrapper means it is called once per retained component.
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-activity component: places navigators, clocks, the shared cookie manager and download
     * requesters into activities, and hands out fragment and ViewModel builders that keep this
     * component's parents.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        private final AppComponents.AppComponentImpl appComponentImpl;

        private final AppComponents.ActivityComponentImpl activityComponentImpl = this;

        private final ActivityModule activityModule;

        private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        ActivityComponentImpl(
                AppComponents.AppComponentImpl appComponentImpl,
                AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityModule activityModuleParam,
                Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityModule = activityModuleParam;
        }

        @Override
        public void inject(RemindMailSettingActivity remindMailSettingActivity) {
            injectRemindMailSettingActivity(remindMailSettingActivity);
        }

        private RemindMailSettingActivity injectRemindMailSettingActivity(
                RemindMailSettingActivity instance) {
            // A new object from RemindMailSettingProvider per injection, drawn from this
            // activity's own ActivityModule.
            RemindMailSettingActivityFieldInjector.injectField(instance,
                    RemindMailSettingProvider
                            .provide(this.activityModule));
            return instance;
        }

        @Override
        public void inject(ContactActivity contactActivity) {
            injectContactActivity(contactActivity);
        }

        private ContactActivity injectContactActivity(ContactActivity instance) {
            // ContactProvider is called on every injection; this component keeps no copy.
            ContactActivityFieldInjector
                    .injectField(instance, ContactProvider.provide(this.activityModule));
            return instance;
        }

        @Override
        public void inject(WebActivity webActivity) {
            injectWebActivity(webActivity);
        }

        private WebActivity injectWebActivity(WebActivity instance) {
            // WebActivity gets three fields: a navigator from the activity module, the app-wide
            // cookie manager and a new DownloadRequester.
            WebActivityFieldInjector
                    .injectNavigator(instance, WebProvider.provide(this.activityModule));
            WebActivityFieldInjector.injectCookieManager(
                    instance, this.appComponentImpl.cookieManagerBaseProvider.get());
            // createDownloadRequester asks for the DownloadManager and for a cookie manager from
            // CookieManagerProvider each time; that call is separate from the one made inside id
            // 0.
            WebActivityFieldInjector
                    .injectContentDownloader(instance, this.createDownloadRequester());
            return instance;
        }

        @Override
        public void inject(SettingActivity settingActivity) {
            injectSettingActivity(settingActivity);
        }

        private SettingActivity injectSettingActivity(SettingActivity instance) {
            SettingActivityFieldInjector
                    .injectField(instance, SettingProvider.provide(this.activityModule));
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
            // Each call makes a new flag map and a new ViewModelComponentBuilder; the returned
            // factory keeps that builder, which creates ViewModel components under this activity's
            // retained parent.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory
                    .newInstance(getViewModelFlags(), new ViewModelComponentBuilder(
                            appComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelFlags() {
            // Keys are the strings in each FlagKey.type and values come from each
            // Binding.enabled(); LazyClassKeyMap looks up a Class through those string keys. The
            // capacity 22 matches the 22 entries put here, which are the same ViewModels keyed in
            // getViewModelProviders.
            return LazyClassKeyMap
                    .<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(22)
                            .put(AboutViewModelFlagKey.type, AboutViewModelBinding.enabled())
                            .put(ActionHistoryViewModelFlagKey.type,
                                    ActionHistoryViewModelBinding.enabled())
                            .put(CampaignViewModelFlagKey.type, CampaignViewModelBinding.enabled())
                            .put(ContactViewModelFlagKey.type, ContactViewModelBinding.enabled())
                            .put(ContentsViewModelFlagKey.type, ContentsViewModelBinding.enabled())
                            .put(ForceUpdateViewModelFlagKey.type,
                                    ForceUpdateViewModelBinding.enabled())
                            .put(HtmlContentViewModelFlagKey.type,
                                    HtmlContentViewModelBinding.enabled())
                            .put(HomeViewModelFlagKey.type, HomeViewModelBinding.enabled())
                            .put(LoginViewModelFlagKey.type, LoginViewModelBinding.enabled())
                            .put(TvViewModelFlagKey.type, TvViewModelBinding.enabled())
                            .put(MainViewModelFlagKey.type, MainViewModelBinding.enabled())
                            .put(NavigationMenuViewModelFlagKey.type,
                                    NavigationMenuViewModelBinding.enabled())
                            .put(RemindMailSettingViewModelFlagKey.type,
                                    RemindMailSettingViewModelBinding.enabled())
                            .put(SettingViewModelFlagKey.type, SettingViewModelBinding.enabled())
                            .put(SoundListViewModelFlagKey.type,
                                    SoundListViewModelBinding.enabled())
                            .put(CampaignListViewModelFlagKey.type,
                                    CampaignListViewModelBinding.enabled())
                            .put(TrailerAutoplayViewModelFlagKey.type,
                                    TrailerAutoplayViewModelBinding.enabled())
                            .put(UnreservedViewModelFlagKey.type,
                                    UnreservedViewModelBinding.enabled())
                            .put(VodViewModelFlagKey.type, VodViewModelBinding.enabled())
                            .put(WebViewModelFlagKey.type, WebViewModelBinding.enabled())
                            .put(SplashViewModelFlagKey.type, SplashViewModelBinding.enabled())
                            .put(TelvanorDetailViewModelFlagKey.type,
                                    TelvanorDetailViewModelBinding.enabled()).build());
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // The navigator is the only field; LoginProvider reads this activity's module.
            LoginActivityMembers
                    .injectNavigator(instance, LoginProvider.provide(this.activityModule));
            return instance;
        }

        @Override
        public void inject(AboutActivity aboutActivity) {
            injectAboutActivity(aboutActivity);
        }

        private AboutActivity injectAboutActivity(AboutActivity instance) {
            AboutActivityFieldInjector
                    .injectField(instance, AboutProvider.provide(this.activityModule));
            return instance;
        }

        /**
         * The body is empty: nothing from this graph is placed into SoundListActivity, and the
         * method exists because ActivityComponent declares it.
         */
        @Override
        public void inject(SoundListActivity injectedSoundListActivity) {
        }

        /**
         * Empty as well; HTMLContentActivity receives no fields here.
         */
        @Override
        public void inject(HTMLContentActivity injectedHTMLContentActivity) {
        }

        /**
         * Empty; MainActivity receives no fields from this component.
         */
        @Override
        public void inject(MainActivity injectedMainActivity) {
        }

        /**
         * Empty; TrailerAutoplaySettingActivity receives no fields here.
         */
        @Override
        public void inject(TrailerAutoplaySettingActivity injectedTrailerAutoplaySettingActivity) {
        }

        @Override
        public void inject(ActionHistoryActivity actionHistoryActivity) {
            injectActionHistoryActivity(actionHistoryActivity);
        }

        private ActionHistoryActivity injectActionHistoryActivity(ActionHistoryActivity instance) {
            ActionHistoryActivityMembers
                    .injectNavigator(instance, ActionHistoryProvider.provide(this.activityModule));
            // Each injection creates its own TokyoClock, as does every clock injection and
            // ViewModel case in this file; no clock is cached.
            ActionHistoryActivityMembers
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public void inject(ContentsActivity contentsActivity) {
            injectContentsActivity(contentsActivity);
        }

        private ContentsActivity injectContentsActivity(ContentsActivity instance) {
            ContentsActivityMembers
                    .injectNavigator(instance, ContentsProvider.provide(this.activityModule));
            ContentsActivityMembers
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public void inject(ForceUpdateActivity forceUpdateActivity) {
            injectForceUpdateActivity(forceUpdateActivity);
        }

        private ForceUpdateActivity injectForceUpdateActivity(ForceUpdateActivity instance) {
            ForceUpdateActivityMembers
                    .injectNavigator(instance, ForceUpdateProvider.provide(this.activityModule));
            return instance;
        }

        /**
         * Empty body; OneLinkLaunchActivity receives no fields.
         */
        @Override
        public void inject(
                OneLinkLaunchActivity injectedOneLinkLaunchActivity) {
        }

        @Override
        public void inject(TelvanorDetailActivity telvanorDetailActivity) {
            injectTelvanorDetailActivity(telvanorDetailActivity);
        }

        private TelvanorDetailActivity injectTelvanorDetailActivity(TelvanorDetailActivity instance) {
            // Same cookie manager and download wiring as WebActivity, plus a clock; the navigator
            // comes from WebconDetailProvider.
            TelvanorDetailActivityFieldInjector
                    .injectNavigator(instance, WebconDetailProvider.provide(this.activityModule));
            TelvanorDetailActivityFieldInjector.injectCookieManager(
                    instance, this.appComponentImpl.cookieManagerBaseProvider.get());
            TelvanorDetailActivityFieldInjector
                    .injectContentDownloader(instance, this.createDownloadRequester());
            TelvanorDetailActivityFieldInjector
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder() {
            // Returns the builder alone, with the same two parents that getViewModelFactories
            // passes.
            return new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // A new builder per call; the fragment components it builds keep a reference to this
            // component for the module and the ViewModel factories.
            return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl,
                    activityComponentImpl);
        }

        DownloadRequester createDownloadRequester() {
            // New per call: a DownloadManager resolved through getDownloadManager() and a cookie
            // manager from CookieManagerProvider, used by WebActivity and TelvanorDetailActivity.
            return new DownloadRequester(this.appComponentImpl.getDownloadManager(),
                    CookieManagerProvider.provide(this.appComponentImpl.androidModule));
        }
    }

    /**
     * Per-fragment component: it has no module of its own and injects navigators from the parent
     * activity's ActivityModule, plus a new clock for most fragments.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final AppComponents.AppComponentImpl appComponentImpl;

        private final AppComponents.ActivityComponentImpl activityComponentImpl;

        private final AppComponents.FragmentComponentImpl fragmentComponentImpl = this;

        private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        FragmentComponentImpl(
                AppComponents.AppComponentImpl appComponentImpl,
                AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                AppComponents.ActivityComponentImpl activityComponentImpl, Fragment fragmentManagerParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public void inject(CampaignFragment campaignFragment) {
            injectCampaignFragment(campaignFragment);
        }

        private CampaignFragment injectCampaignFragment(CampaignFragment instance) {
            // CampaignProvider gets the parent activity's ActivityModule, read directly through
            // activityComponentImpl.
            CampaignFragmentMembers
                    .injectNavigator(instance, CampaignProvider
                            .provide(this.activityComponentImpl.activityModule));
            CampaignFragmentMembers
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        private HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragmentMembers
                    .injectNavigator(instance, HomeProvider
                            .provide(this.activityComponentImpl.activityModule));
            HomeFragmentMembers
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public void inject(VodFragment vodFragment) {
            injectVodFragment(vodFragment);
        }

        private VodFragment injectVodFragment(VodFragment instance) {
            // VodFragment gets a single field and no clock.
            VodFragmentFieldInjector.injectField(instance, VodProvider
                    .provide(this.activityComponentImpl.activityModule));
            return instance;
        }

        @Override
        public void inject(M3tvFragment m3tvFragment) {
            injectM3tvFragment(m3tvFragment);
        }

        private M3tvFragment injectM3tvFragment(M3tvFragment instance) {
            M3tvFragmentMembers.injectNavigator(instance, M3tvProvider
                    .provide(this.activityComponentImpl.activityModule));
            M3tvFragmentMembers.injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public void inject(
                NavigationMenuBottomSheetFragment navigationMenuBottomSheetFragment) {
            injectBottomSheet(navigationMenuBottomSheetFragment);
        }

        private NavigationMenuBottomSheetFragment injectBottomSheet(NavigationMenuBottomSheetFragment instance) {
            NavigationMenuBottomSheetFragmentMembers
                    .injectNavigator(instance, NavigationMenuProvider
                            .provide(this.activityComponentImpl.activityModule));
            NavigationMenuBottomSheetFragmentMembers
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public void inject(SplashFragment splashFragment) {
            injectSplashFragment(splashFragment);
        }

        private SplashFragment injectSplashFragment(SplashFragment instance) {
            // SplashFragment gets one field from SplashProvider and no clock.
            SplashFragmentFieldInjector
                    .injectField(instance, SplashProvider
                            .provide(this.activityComponentImpl.activityModule));
            return instance;
        }

        @Override
        public void inject(UnreservedFragment unreservedFragment) {
            injectUnreservedFragment(unreservedFragment);
        }

        private UnreservedFragment injectUnreservedFragment(UnreservedFragment instance) {
            UnreservedFragmentFieldInjector
                    .injectNavigator(
                            instance, UnreservedProvider
                                    .provide(this.activityComponentImpl
                                            .activityModule));
            UnreservedFragmentFieldInjector
                    .injectClock(instance, new TokyoClock());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
            // Delegates to the activity, so a fragment's ViewModels get the same flag map contents
            // and the same retained parent as the activity's; each call still makes a new builder.
            return activityComponentImpl.getViewModelFactories();
        }

    }

    /**
     * Per-ViewModel component: it holds one unscoped provider per ViewModel class and creates
     * ErrorMessages and NotificationChannelSync objects on request.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private final AppComponents.AppComponentImpl appComponentImpl;

        private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final AppComponents.ViewModelComponentImpl viewModelComponentImpl = this;

        private Provider<AboutViewModel> aboutViewModelProvider;

        private Provider<ActionHistoryViewModel> actionHistoryViewModelProvider;

        private Provider<CampaignViewModel> campaignViewModelProvider;

        private Provider<ContactViewModel> contactViewModelProvider;

        private Provider<ContentsViewModel> contentsViewModelProvider;

        private Provider<ForceUpdateViewModel> forceUpdateViewModelProvider;

        private Provider<HtmlContentViewModel> htmlContentViewModelProvider;

        private Provider<HomeViewModel> homeViewModelProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<TvViewModel> tvViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<NavigationMenuViewModel> navigationMenuViewModelProvider;

        private Provider<RemindMailSettingViewModel> remindMailSettingViewModelProvider;

        private Provider<SettingViewModel> settingViewModelProvider;

        private Provider<SoundListViewModel> soundListViewModelProvider;

        private Provider<CampaignListViewModel> campaignListViewModelProvider;

        private Provider<TrailerAutoplayViewModel> trailerAutoplayViewModelProvider;

        private Provider<UnreservedViewModel> unreservedViewModelProvider;

        private Provider<VodViewModel> vodViewModelProvider;

        private Provider<WebViewModel> webViewModelProvider;

        private Provider<SplashViewModel> splashViewModelProvider;

        private Provider<TelvanorDetailViewModel> telvanorDetailViewModelProvider;

        ViewModelComponentImpl(
                AppComponents.AppComponentImpl appComponentImpl,
                AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle owner,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

            // Providers are created here, and the map in getViewModelProviders is built from them
            // on request.
            initializeViewModels(owner, viewModelLifecycleParam);
        }

        private void initializeViewModels(final SavedStateHandle owner,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // No ViewModel provider is wrapped in DoubleCheck, so every get() constructs a new
            // ViewModel and repeats all its Store getter calls.
            this.aboutViewModelProvider =
                    new ViewModelSwitchingProvider<AboutViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 0);
            this.actionHistoryViewModelProvider =
                    new ViewModelSwitchingProvider<ActionHistoryViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 1);
            this.campaignViewModelProvider =
                    new ViewModelSwitchingProvider<CampaignViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 2);
            this.contactViewModelProvider =
                    new ViewModelSwitchingProvider<ContactViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 3);
            this.contentsViewModelProvider =
                    new ViewModelSwitchingProvider<ContentsViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 4);
            this.forceUpdateViewModelProvider =
                    new ViewModelSwitchingProvider<ForceUpdateViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 5);
            this.htmlContentViewModelProvider =
                    new ViewModelSwitchingProvider<HtmlContentViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 6);
            this.homeViewModelProvider =
                    new ViewModelSwitchingProvider<HomeViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 7);
            this.loginViewModelProvider =
                    new ViewModelSwitchingProvider<LoginViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 8);
            this.tvViewModelProvider =
                    new ViewModelSwitchingProvider<TvViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 9);
            this.mainViewModelProvider =
                    new ViewModelSwitchingProvider<MainViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 10);
            this.navigationMenuViewModelProvider =
                    new ViewModelSwitchingProvider<NavigationMenuViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 11);
            this.remindMailSettingViewModelProvider =
                    new ViewModelSwitchingProvider<RemindMailSettingViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 12);
            this.settingViewModelProvider =
                    new ViewModelSwitchingProvider<SettingViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 13);
            this.soundListViewModelProvider =
                    new ViewModelSwitchingProvider<SoundListViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 14);
            this.campaignListViewModelProvider =
                    new ViewModelSwitchingProvider<CampaignListViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 15);
            this.trailerAutoplayViewModelProvider =
                    new ViewModelSwitchingProvider<TrailerAutoplayViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 16);
            this.unreservedViewModelProvider =
                    new ViewModelSwitchingProvider<UnreservedViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 17);
            this.vodViewModelProvider =
                    new ViewModelSwitchingProvider<VodViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 18);
            this.webViewModelProvider =
                    new ViewModelSwitchingProvider<WebViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 19);
            // Ids 20 and 21 are out of field order: SplashViewModel is 21 and
            // TelvanorDetailViewModel is 20, matching the switch cases, so the number, not the
            // position, ties a field to its constructor.
            this.splashViewModelProvider =
                    new ViewModelSwitchingProvider<SplashViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 21);
            this.telvanorDetailViewModelProvider =
                    new ViewModelSwitchingProvider<TelvanorDetailViewModel>(
                            appComponentImpl, activityRetainedComponentImpl,
                            viewModelComponentImpl, 20);
        }

        // Each provider is stored under the ViewModel base type, hence the raw casts.
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getViewModelProviders() {
            // A new map on each call; it holds this component's provider fields, so its providers
            // create ViewModels that use this component's helper methods.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(
                    MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(22)
                            .put(AboutViewModelKey.type, (Provider) this.aboutViewModelProvider)
                            .put(ActionHistoryViewModelKey.type,
                                    (Provider) this.actionHistoryViewModelProvider)
                            .put(CampaignViewModelKey.type, (Provider) this.campaignViewModelProvider)
                            .put(ContactViewModelKey.type, (Provider) this.contactViewModelProvider)
                            .put(ContentsViewModelKey.type, (Provider) this.contentsViewModelProvider)
                            .put(ForceUpdateViewModelKey.type, (Provider) this.forceUpdateViewModelProvider)
                            .put(HtmlContentViewModelKey.type, (Provider) this.htmlContentViewModelProvider)
                            .put(HomeViewModelKey.type, (Provider) this.homeViewModelProvider)
                            .put(LoginViewModelKey.type, (Provider) this.loginViewModelProvider)
                            .put(TvViewModelKey.type, (Provider) this.tvViewModelProvider)
                            .put(MainViewModelKey.type, (Provider) this.mainViewModelProvider)
                            .put(NavigationMenuViewModelKey.type, (Provider) this.navigationMenuViewModelProvider)
                            .put(RemindMailSettingViewModelKey.type,
                                    (Provider) this.remindMailSettingViewModelProvider)
                            .put(SettingViewModelKey.type, (Provider) this.settingViewModelProvider)
                            .put(SoundListViewModelKey.type, (Provider) this.soundListViewModelProvider)
                            .put(CampaignListViewModelKey.type, (Provider) this.campaignListViewModelProvider)
                            .put(TrailerAutoplayViewModelKey.type,
                                    (Provider) this.trailerAutoplayViewModelProvider)
                            .put(UnreservedViewModelKey.type, (Provider) this.unreservedViewModelProvider)
                            .put(VodViewModelKey.type, (Provider) this.vodViewModelProvider)
                            .put(WebViewModelKey.type, (Provider) this.webViewModelProvider)
                            .put(SplashViewModelKey.type, (Provider) this.splashViewModelProvider)
                            .put(TelvanorDetailViewModelKey.type, (Provider) this.telvanorDetailViewModelProvider)
                            .build());
        }

        @Override
        public Map<Class<?>, Object> getViewModelObjects() {
            // No ViewModel objects are supplied ready-made; all come from the providers.
            return Collections.<Class<?>, Object>emptyMap();
        }

        ErrorMessages createErrorMessages() {
            // A new ErrorMessages per call over the application Context; view-model ids 1, 3, 4,
            // 12 and 14 each receive their own.
            return new ErrorMessages(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
        }

        NotificationChannelSync createViewModelStore() {
            // A new NotificationChannelSync per call over the application Context;
            // ContentsViewModel, id 4, is the only receiver, as its last argument.
            return new NotificationChannelSync(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
        }

        /**
         * Same id-switch pattern as AppSwitchingProvider but unscoped; it reaches app singletons
         * through appComponentImpl and per-component helpers through viewModelComponentImpl.
         */
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final AppComponents.AppComponentImpl appComponentImpl;

            private final AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final AppComponents.ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            ViewModelSwitchingProvider(
                    AppComponents.AppComponentImpl appComponentImpl,
                    AppComponents.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    AppComponents.ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Ids 0 to 21 are all in use; each case reads Stores, action creators and trackers
                // from the app component at the moment the ViewModel is built.
                switch (id) {
                    case 0: // feature.about.viewmodel.AboutViewModel
                        // Needs only EventTracker, so building it creates the logger if no one
                        // else has.
                        return (T) new AboutViewModel(
                                this.appComponentImpl.eventTrackerProvider.get());

                    case 1: // actionhistory.viewmodel.ActionHistoryViewModel
                        // Three Store getters mean three storeContainerProvider.get() calls; only
                        // the first can build the container, and the rest return it from the
                        // cache.
                        return (T) new ActionHistoryViewModel(
                                this.appComponentImpl.getActionPointStore(),
                                this.appComponentImpl.getCustomizeAreaStore(),
                                this.appComponentImpl.getReviewStore(),
                                this.appComponentImpl.actionPointActionCreatorProvider.get(),
                                this.appComponentImpl.customizeAreaActionCreatorProvider.get(),
                                this.appComponentImpl.reviewActionCreatorProvider.get(),
                                this.appComponentImpl.urlSchemeActionCreatorProvider.get(),
                                this.appComponentImpl.customizeAreaListenerProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                new TokyoClock(),
                                this.viewModelComponentImpl.createErrorMessages(),
                                this.appComponentImpl.deepLinkParserProvider.get());

                    case 2: // campaign.viewmodel.CampaignViewModel
                        // Forcing CampaignActionCreator here builds ids 23, 24 and 25 if they are
                        // not yet cached.
                        return (T) new CampaignViewModel(
                                this.appComponentImpl.getActionPointStore(),
                                this.appComponentImpl.getCampaignStore(),
                                this.appComponentImpl.getCustomizeAreaStore(),
                                this.appComponentImpl.getReviewStore(),
                                this.appComponentImpl.campaignActionCreatorProvider.get(),
                                this.appComponentImpl.customizeAreaActionCreatorProvider.get(),
                                this.appComponentImpl.reviewActionCreatorProvider.get(),
                                this.appComponentImpl.urlSchemeActionCreatorProvider.get(),
                                this.appComponentImpl.customizeAreaListenerProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                this.appComponentImpl.deepLinkParserProvider.get(),
                                new TokyoClock());

                    case 3: // app.contact.ContactViewModel
                        // Forcing AuthActionCreator and ContactActionCreator here runs the id 15
                        // chain and builds ids 34 and 35 when they are missing.
                        return (T) new ContactViewModel(
                                this.appComponentImpl.getAuthStore(),
                                this.appComponentImpl.getContactStore(),
                                this.appComponentImpl.authActionCreatorProvider.get(),
                                this.appComponentImpl.contactActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                this.viewModelComponentImpl.createErrorMessages());

                    case 4: // contents.viewmodel.ContentsViewModel
                        // This constructor takes 25 arguments, and 13 of them come from Store
                        // getters, so building one ContentsViewModel calls
                        // storeContainerProvider.get() 13 times. The argument order is
                        // fixed by the constructor. Most arguments have distinct types, so a swap
                        // between two Stores fails to compile rather than passing the wrong one.
                        return (T) new ContentsViewModel(
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.getAnnouncementStore(),
                                this.appComponentImpl.getAppUpdateStore(),
                                this.appComponentImpl.getAuthStore(),
                                this.appComponentImpl.getCampaignStore(),
                                this.appComponentImpl.getContentStore(),
                                this.appComponentImpl.getCustomizeAreaStore(),
                                this.appComponentImpl.getNotificationStore(),
                                this.appComponentImpl.getOnePointStore(),
                                this.appComponentImpl.getReviewStore(),
                                this.appComponentImpl.getScreenTransitionStore(),
                                this.appComponentImpl.getTvStore(),
                                this.appComponentImpl.getUserStore(),
                                this.appComponentImpl.getTelvanorStore(),
                                this.appComponentImpl.authActionCreatorProvider.get(),
                                this.appComponentImpl.campaignActionCreatorProvider.get(),
                                this.appComponentImpl.contentActionCreatorProvider.get(),
                                this.appComponentImpl.notificationActionCreatorProvider.get(),
                                this.appComponentImpl.reviewActionCreatorProvider.get(),
                                this.appComponentImpl.transitionActionCreatorProvider.get(),
                                this.appComponentImpl.notificationRepositoryProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                new TokyoClock(),
                                this.viewModelComponentImpl.createErrorMessages(),
                                this.viewModelComponentImpl.createViewModelStore());

                    case 5: // feature.forceupdate.viewmodel.ForceUpdateViewModel
                        // A new EopFactory per ViewModel, as in ids 13 and 14; only EventTracker
                        // comes from the app graph.
                        return (T) new ForceUpdateViewModel(
                                this.appComponentImpl.eventTrackerProvider.get(), new EopFactory());

                    case 6: // htmlcontent2.HtmlContentViewModel
                        // Both arguments come from the html-content side: ActionCreator at id 38
                        // and the htmlcontent ContentStore.
                        return (T) new HtmlContentViewModel(
                                this.appComponentImpl.actionCreatorProvider.get(),
                                this.appComponentImpl.getHtmlContentStore());

                    case 7: // webinar.home.viewmodel.HomeViewModel
                        // Five Store getters and three action creators; none of these action
                        // creators reaches the REST path at ids 16 to 18.
                        return (T) new HomeViewModel(
                                this.appComponentImpl.getAnnouncementStore(),
                                this.appComponentImpl.getCampaignStore(),
                                this.appComponentImpl.getNotificationStore(),
                                this.appComponentImpl.getScreenTransitionStore(),
                                this.appComponentImpl.getTelvanorStore(),
                                this.appComponentImpl.contentActionCreatorProvider.get(),
                                this.appComponentImpl.notificationActionCreatorProvider.get(),
                                this.appComponentImpl.transitionActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                new TokyoClock());

                    case 8: // feature.login.viewmodel.LoginViewModel
                        // Forcing AuthActionCreator here runs the chain traced at id 15 unless App
                        // or another ViewModel already caused it.
                        return (T) new LoginViewModel(
                                this.appComponentImpl.getAnnouncementStore(),
                                this.appComponentImpl.getAuthStore(),
                                this.appComponentImpl.authActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get());

                    case 9: // tv.viewmodel.TvViewModel
                        // The only case that passes the Application itself rather than a Context.
                        return (T) new TvViewModel(
                                this.appComponentImpl.getPickupStore(),
                                this.appComponentImpl.getTvStore(),
                                this.appComponentImpl.contentActionCreatorProvider.get(),
                                this.appComponentImpl.tvActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory
                                        .provideApplication(this.appComponentImpl.appModule));

                    case 10: // app.mainui.MainViewModel
                        // The scope and the tracker from id 11 are the same cached objects App
                        // received at injection.
                        return (T) new MainViewModel(
                                this.appComponentImpl.coroutineScopeProvider.get(),
                                this.appComponentImpl.getUserStore(),
                                this.appComponentImpl.urlSchemeActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                this.appComponentImpl.appsFlyerTrackerProvider.get());

                    case 11: // feature.navigationmenu.viewmodel.NavigationMenuViewModel
                        // A Store plus AuthActionCreator and EventTracker; the auth chain is
                        // forced here too.
                        return (T) new NavigationMenuViewModel(
                                this.appComponentImpl.getUserStore(),
                                this.appComponentImpl.authActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get());

                    case 12: // feature.remind_mail_setting.viewmodel.RemindMailSettingViewModel
                        // The one setting-side ViewModel that takes ErrorMessages but no
                        // EventTracker.
                        return (T) new RemindMailSettingViewModel(
                                this.appComponentImpl.getSettingStore(),
                                this.appComponentImpl.settingActionCreatorProvider.get(),
                                this.viewModelComponentImpl.createErrorMessages());

                    case 13: // feature.setting.viewmodel.SettingViewModel
                        // Same Store and action creator as ids 12, 14 and 16, so all four setting
                        // screens share one SettingActionCreator.
                        return (T) new SettingViewModel(
                                this.appComponentImpl.getSettingStore(),
                                this.appComponentImpl.settingActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(), new EopFactory());

                    case 14: // feature.sound_list.viewmodel.SoundListViewModel
                        return (T) new SoundListViewModel(
                                this.appComponentImpl.getSettingStore(),
                                this.appComponentImpl.settingActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                new EopFactory(),
                                this.viewModelComponentImpl.createErrorMessages());

                    case 15: // feature.campaign_list.viewmodel.CampaignListViewModel
                        // Needs only AuthStore, so building it touches the StoreContainer chain
                        // but no action creator or repository.
                        return (T) new CampaignListViewModel(
                                this.appComponentImpl.getAuthStore());

                    case 16: // feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModel
                        return (T) new TrailerAutoplayViewModel(
                                this.appComponentImpl.getSettingStore(),
                                this.appComponentImpl.settingActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get());

                    case 17: // feature.unreserved.viewmodel.UnreservedViewModel
                        // The only reader of NetworkStore; its getter runs first, so the container
                        // is built there if needed.
                        return (T) new UnreservedViewModel(
                                this.appComponentImpl.getNetworkStore(),
                                this.appComponentImpl.getSettingStore(),
                                this.appComponentImpl.getTelvanorStore(),
                                this.appComponentImpl.contentActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                new TokyoClock());

                    case 18: // vod.VodViewModel
                        // OnePointStore and TelvanorStore come from separate getter calls on the
                        // same container.
                        return (T) new VodViewModel(
                                this.appComponentImpl.getOnePointStore(),
                                this.appComponentImpl.getTelvanorStore(),
                                this.appComponentImpl.contentActionCreatorProvider.get(),
                                this.appComponentImpl.eventTrackerProvider.get(),
                                new TokyoClock());

                    case 19: // feature.web.viewmodel.WebViewModel
                        // No arguments, so it reaches nothing in the app graph.
                        return (T) new WebViewModel();

                    case 20: // app.webinar.detail.TelvanorDetailViewModel
                        return (T) new TelvanorDetailViewModel(
                                this.appComponentImpl.eventTrackerProvider.get());

                    case 21: // com.m3.webinar.feature.splash.viewmodel.SplashViewModel
                        // Needs AuthStore and AuthActionCreator, so the auth chain from id 15 runs
                        // here if it has not already.
                        return (T) new SplashViewModel(
                                this.appComponentImpl.getAuthStore(),
                                this.appComponentImpl.authActionCreatorProvider.get());

                    default:
                        // Raised only for an id without a case, on get().
                        throw new AssertionError(id);
                }
            }
        }
    }

}
