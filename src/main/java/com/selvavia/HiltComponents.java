/*
 * Defines the component tree Dagger builds the application's object graph from, plus one module
 * per child component that links it to its parent. SingletonComponent is the root and has two
 * children, ActivityRetainedComponent and ServiceComponent. ActivityRetainedComponent is the
 * parent of ActivityComponent and ViewModelComponent, ActivityComponent is the parent of
 * FragmentComponent and ViewComponent, and FragmentComponent is the parent of
 * ViewWithFragmentComponent. Each link comes from a module that names the child in its
 * subcomponents attribute and sits in the parent's modules list. A child sees every binding of its
 * ancestors but none of its siblings'. Each such module also binds the child's Builder to the Hilt
 * builder interface that an entry point on the parent hands out.
 */
package com.selvavia;

import com.selvavia.core.di.AppModule;
import com.selvavia.core.di.DebuggableModule;
import com.selvavia.core.di.SingletonEntryPoint;
import com.selvavia.shell.certification.PersonalCertificationFragmentInjector;
import com.selvavia.shell.certification.PersonalCertificationModule;
import com.selvavia.shell.custompage.CustomPageFragmentInjector;
import com.selvavia.shell.custompage.CustomPageViewModelModule;
import com.selvavia.shell.dialog.GameReservationDialogFragmentInjector;
import com.selvavia.shell.flashplay.FlashPlayProtectionFragmentInjector;
import com.selvavia.shell.gamecenter.downloadcenter.fragment.DownloadCenterFragmentInjector;
import com.selvavia.shell.gamecenter.downloadcenter.fragment.DownloadFragmentInjector;
import com.selvavia.shell.gamecenter.downloadcenter.fragment.UpdateFragmentInjector;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModelModule;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadViewModelModule;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.IgnoreUpdateGamesViewModelModule;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.UpdateViewModelModule;
import com.selvavia.shell.gamecenter.fragment.CloudPlayGameFragmentInjector;
import com.selvavia.shell.gamecenter.fragment.GameCenterWrapperFragmentInjector;
import com.selvavia.shell.gamecenter.fragment.IgnoredUpdateGamesFragmentInjector;
import com.selvavia.shell.gamecenter.fragment.LoadingFragmentInjector;
import com.selvavia.shell.gamecenter.fragment.MyAppointedFragmentInjector;
import com.selvavia.shell.gamecenter.fragment.OwnedGameListFragmentInjector;
import com.selvavia.shell.gamecenter.fragment.VaSpaceFragmentInjector;
import com.selvavia.shell.gamecenter.viewmodel.CloudPlayGameViewModelModule;
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModelModule;
import com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModelModule;
import com.selvavia.shell.gamecenter.viewmodel.OwnedGamesListViewModelModule;
import com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModelModule;
import com.selvavia.shell.gamedetail.GamePermissionDialogFragmentInjector;
import com.selvavia.shell.gamedetail.di.GameDetailModule;
import com.selvavia.shell.gamedetail.fragment.GameCommentDetailFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GameCommentFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GameDetailArticleFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GameDetailCommentFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GameDetailDescriptionFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GameDetailFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GameGiftPackFragmentInjector;
import com.selvavia.shell.gamedetail.fragment.GiftPackFeedbackFragmentInjector;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GamePermissionViewModelHiltModule;
import com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModelHiltModule;
import com.selvavia.shell.gamelibrary.GameLibraryPageFragmentComponent;
import com.selvavia.shell.gamelibrary.GameLibraryPageViewModelHiltModule;
import com.selvavia.shell.home.HomeWrapperFragmentComponent;
import com.selvavia.shell.home.HomeWrapperViewModelHiltModule;
import com.selvavia.shell.home.article.fragment.ArticleDetailFragmentInjector;
import com.selvavia.shell.home.article.fragment.ArticleFragmentInjector;
import com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModelModule;
import com.selvavia.shell.home.article.viewmodel.ArticleViewModelModule;
import com.selvavia.shell.home.classify.GameClassifyListFragmentInjector;
import com.selvavia.shell.home.classify.TabGameClassifyFragmentInjector;
import com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModelModule;
import com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModelModule;
import com.selvavia.shell.home.gamelist.GameListFragmentInjector;
import com.selvavia.shell.home.gamelist.GameListViewModelModule;
import com.selvavia.shell.home.gamelist.HotGameListFragmentInjector;
import com.selvavia.shell.home.gamelist.HotGameListViewModelModule;
import com.selvavia.shell.home.gamelist.NewGameListFragmentInjector;
import com.selvavia.shell.home.gamelist.NewGameListViewModelModule;
import com.selvavia.shell.home.me.MeFragmentInjector;
import com.selvavia.shell.home.me.MeViewModelBindingModule;
import com.selvavia.shell.homepage.HomeContentFragmentInjector;
import com.selvavia.shell.homepage.HomePageContentViewModelModule;
import com.selvavia.shell.homepage.HomePageFragmentInjector;
import com.selvavia.shell.homepage.HomePageViewModelModule;
import com.selvavia.shell.login.di.DeleteAccountModule;
import com.selvavia.shell.login.di.LoginModule;
import com.selvavia.shell.login.fragment.AccountSecurityFragmentSubcomponent;
import com.selvavia.shell.login.fragment.BindMobileFragmentSubcomponent;
import com.selvavia.shell.login.fragment.DeleteAccountAuthenticationFragmentSubcomponent;
import com.selvavia.shell.login.fragment.DeleteAccountFeedbackFragmentSubcomponent;
import com.selvavia.shell.login.fragment.EditMobileFragmentSubcomponent;
import com.selvavia.shell.login.fragment.InputNicknameFragmentSubcomponent;
import com.selvavia.shell.login.fragment.LoginFragmentSubcomponent;
import com.selvavia.shell.login.fragment.SendSMSCodeFragmentSubcomponent;
import com.selvavia.shell.login.fragment.UploadAvatarFragmentSubcomponent;
import com.selvavia.shell.login.fragment.UserFragmentSubcomponent;
import com.selvavia.shell.login.viewmodel.AccountSecurityViewModelModule;
import com.selvavia.shell.login.viewmodel.BindMobileViewModelModule;
import com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModelModule;
import com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModelModule;
import com.selvavia.shell.login.viewmodel.EditMobileViewModelModule;
import com.selvavia.shell.login.viewmodel.InputNicknameViewModelModule;
import com.selvavia.shell.login.viewmodel.LoginViewModelModule;
import com.selvavia.shell.login.viewmodel.SendSMSCodeViewModelModule;
import com.selvavia.shell.login.viewmodel.UploadAvatarViewModelModule;
import com.selvavia.shell.login.viewmodel.UserViewModelModule;
import com.selvavia.shell.main.CommonActivityComponent;
import com.selvavia.shell.main.CommonViewModelModule;
import com.selvavia.shell.main.HomeActivityComponent;
import com.selvavia.shell.main.HomeActivityViewModelModule;
import com.selvavia.shell.main.ImageViewerActivityComponent;
import com.selvavia.shell.main.SplashActivityComponent;
import com.selvavia.shell.recommend.RecommendPageFragmentComponent;
import com.selvavia.shell.recommend.RecommendPageViewModelModule;
import com.selvavia.shell.search.fragment.SearchDefaultFragmentComponent;
import com.selvavia.shell.search.fragment.SearchResultFragmentComponent;
import com.selvavia.shell.search.viewmodel.SearchDefaultViewModelModule;
import com.selvavia.shell.search.viewmodel.SearchResultViewModelModule;
import com.selvavia.shell.settings.AboutFragmentComponent;
import com.selvavia.shell.settings.AboutViewModelModule;
import com.selvavia.shell.settings.reservation.di.WechatReminderModule;
import com.selvavia.shell.settings.reservation.fragment.ReservationFragmentInjector;
import com.selvavia.shell.settings.reservation.fragment.ReservationSettingFragmentInjector;
import com.selvavia.shell.settings.reservation.viewmodel.ReservationViewModelModule;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Components of the application and the modules that register their builders.
public final class HiltComponents {

    /**
     * Only a holder for the nested types, so it is never instantiated.
     */
    private HiltComponents() {
    }

    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public static abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Paired with dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder in ViewWithFragmentComponentModule; changing what this extends
         * breaks that pairing.
         */
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }

    @dagger.Subcomponent(modules = ViewWithFragmentComponentModule.class)
    @dagger.hilt.android.scopes.FragmentScoped
    public static abstract class FragmentComponent implements PersonalCertificationFragmentInjector, CustomPageFragmentInjector, GameReservationDialogFragmentInjector, FlashPlayProtectionFragmentInjector, DownloadCenterFragmentInjector, DownloadFragmentInjector, UpdateFragmentInjector, CloudPlayGameFragmentInjector, GameCenterWrapperFragmentInjector, IgnoredUpdateGamesFragmentInjector, LoadingFragmentInjector, MyAppointedFragmentInjector, OwnedGameListFragmentInjector, VaSpaceFragmentInjector, GamePermissionDialogFragmentInjector, GameCommentDetailFragmentInjector, GameCommentFragmentInjector, GameDetailArticleFragmentInjector, GameDetailCommentFragmentInjector, GameDetailDescriptionFragmentInjector, GameDetailFragmentInjector, GameGiftPackFragmentInjector, GiftPackFeedbackFragmentInjector, GameLibraryPageFragmentComponent, HomeWrapperFragmentComponent, ArticleDetailFragmentInjector, ArticleFragmentInjector, GameClassifyListFragmentInjector, TabGameClassifyFragmentInjector, GameListFragmentInjector, HotGameListFragmentInjector, NewGameListFragmentInjector, MeFragmentInjector, HomeContentFragmentInjector, HomePageFragmentInjector, AccountSecurityFragmentSubcomponent, BindMobileFragmentSubcomponent, DeleteAccountAuthenticationFragmentSubcomponent, DeleteAccountFeedbackFragmentSubcomponent, EditMobileFragmentSubcomponent, InputNicknameFragmentSubcomponent, LoginFragmentSubcomponent, SendSMSCodeFragmentSubcomponent, UploadAvatarFragmentSubcomponent, UserFragmentSubcomponent, RecommendPageFragmentComponent, SearchDefaultFragmentComponent, SearchResultFragmentComponent, AboutFragmentComponent, ReservationFragmentInjector, ReservationSettingFragmentInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Paired with dagger.hilt.android.internal.builders.FragmentComponentBuilder in FragmentComponentModule.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public static abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Paired with dagger.hilt.android.internal.builders.ViewComponentBuilder in ViewComponentModule.
         */
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    @dagger.Subcomponent(modules = {AboutViewModelModule.BindingModule.class, AccountSecurityViewModelModule.AccountSecurityViewModelBinding.class, ArticleDetailViewModelModule.ArticleDetailViewModelBinds.class, ArticleViewModelModule.ArticleViewModelBinds.class, BindMobileViewModelModule.BindMobileViewModelBinding.class, CloudPlayGameViewModelModule.CloudPlayGameViewModelBinds.class, CommonViewModelModule.CommonViewModelBindingModule.class, CustomPageViewModelModule.CustomPageBindingModule.class, DeleteAccountAuthenticationViewModelModule.DeleteAccountAuthenticationViewModelBinding.class, DeleteAccountFeedbackViewModelModule.DeleteAccountFeedbackViewModelBinding.class, DownloadCenterWrapperViewModelModule.DownloadCenterWrapperViewModelBinds.class, DownloadViewModelModule.DownloadViewModelBinds.class, EditMobileViewModelModule.EditMobileViewModelBinding.class, GameCenterWrapperViewModelModule.GameCenterWrapperViewModelBinds.class, GameClassifyListViewModelModule.GameClassifyListViewModelBinds.class, GameCommentDetailViewModelHiltModule.GameCommentDetailViewModelBinding.class, GameCommentViewModelHiltModule.GameCommentViewModelBinding.class, GameDetailArticleViewModelHiltModule.GameDetailArticleViewModelBinding.class, GameDetailCommentViewModelHiltModule.GameDetailCommentViewModelBinding.class, GameDetailViewModelHiltModule.GameDetailViewModelBindingModule.class, GameGiftPackViewModelHiltModule.GameGiftPackViewModelBindingModule.class, GameLibraryPageViewModelHiltModule.GameLibraryPageViewModelBindingModule.class, GameListViewModelModule.GameListViewModelBinds.class, GamePermissionViewModelHiltModule.GamePermissionViewModelBindingModule.class, GiftPackFeedbackViewModelHiltModule.GiftPackFeedbackViewModelBinding.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeActivityViewModelModule.HomeActivityViewModelBindingModule.class, HomePageContentViewModelModule.ViewModelBinding.class, HomePageViewModelModule.ViewModelBinding.class, HomeWrapperViewModelHiltModule.HomeWrapperViewModelBindingModule.class, HotGameListViewModelModule.HotGameListViewModelBinds.class, IgnoreUpdateGamesViewModelModule.IgnoreUpdateGamesViewModelBinds.class, InputNicknameViewModelModule.InputNicknameViewModelBinding.class, LoginViewModelModule.LoginViewModelBinding.class, MeViewModelBindingModule.ViewModelBinding.class, MyAppointedViewModelModule.MyAppointedViewModelBinds.class, NewGameListViewModelModule.NewGameListViewModelBinds.class, OwnedGamesListViewModelModule.OwnedGamesListViewModelBinds.class, PersonalCertificationModule.PersonalCertificationBindingModule.class, RecommendPageViewModelModule.BindingModule.class, SearchDefaultViewModelModule.BindingModule.class, SearchResultViewModelModule.BindingModule.class, SendSMSCodeViewModelModule.SendSMSCodeViewModelBinding.class, TabGameClassifyViewModelModule.TabGameClassifyViewModelBinds.class, UpdateViewModelModule.UpdateViewModelBinds.class, UploadAvatarViewModelModule.UploadAvatarViewModelBinding.class, UserViewModelModule.UserViewModelBinding.class, VaSpaceViewModelModule.VaSpaceViewModelBinds.class, ReservationViewModelModule.BindsModule.class})
    @dagger.hilt.android.scopes.ViewModelScoped
    public static abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Paired with dagger.hilt.android.internal.builders.ViewModelComponentBuilder in ViewModelComponentModule.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }
    }

    @dagger.Subcomponent(modules = {FragmentComponentModule.class, ViewComponentModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @dagger.hilt.android.scopes.ActivityScoped
    public static abstract class ActivityComponent implements CommonActivityComponent, HomeActivityComponent, ImageViewerActivityComponent, SplashActivityComponent, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Paired with dagger.hilt.android.internal.builders.ActivityComponentBuilder in ActivityComponentModule.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }

    /**
     * Child of SingletonComponent through ActivityRetainedComponentModule, and parent of
     * ActivityComponent and ViewModelComponent through the two component modules in its list.
     * ActivityComponentBuilderEntryPoint depends on the binding in ActivityComponentModule.
     * Bindings from modules placed here, such as DeleteAccountModule, GameDetailModule,
     * LoginModule and WechatReminderModule, are visible to activities, fragments, views and view
     * models alike. The key modules pair one to one with the binding modules listed on
     * ViewModelComponent. The lifecycle module and the ActivityRetainedLifecycleEntryPoint expose
     * this component's retained lifecycle to ActivityRetainedComponentManager.
     */
    @dagger.Subcomponent(modules = {AboutViewModelModule.KeyModule.class, AccountSecurityViewModelModule.AccountSecurityViewModelKey.class, ActivityComponentModule.class, ViewModelComponentModule.class, ArticleDetailViewModelModule.ArticleDetailViewModelKeys.class, ArticleViewModelModule.ArticleViewModelKeys.class, BindMobileViewModelModule.BindMobileViewModelKey.class, CloudPlayGameViewModelModule.CloudPlayGameViewModelKey.class, CommonViewModelModule.CommonViewModelKeyModule.class, CustomPageViewModelModule.CustomPageKeyModule.class, DeleteAccountAuthenticationViewModelModule.DeleteAccountAuthenticationViewModelKey.class, DeleteAccountFeedbackViewModelModule.DeleteAccountFeedbackViewModelKey.class, DeleteAccountModule.class, DownloadCenterWrapperViewModelModule.DownloadCenterWrapperViewModelKeyHolder.class, DownloadViewModelModule.DownloadViewModelKeyHolder.class, EditMobileViewModelModule.EditMobileViewModelKey.class, GameCenterWrapperViewModelModule.GameCenterWrapperViewModelKey.class, GameClassifyListViewModelModule.GameClassifyListViewModelKeys.class, GameCommentDetailViewModelHiltModule.GameCommentDetailViewModelKeyModule.class, GameCommentViewModelHiltModule.GameCommentViewModelKeyModule.class, GameDetailArticleViewModelHiltModule.GameDetailArticleViewModelKeyModule.class, GameDetailCommentViewModelHiltModule.GameDetailCommentViewModelKeyModule.class, GameDetailModule.class, GameDetailViewModelHiltModule.GameDetailViewModelKeyModule.class, GameGiftPackViewModelHiltModule.GameGiftPackViewModelKeyModule.class, GameLibraryPageViewModelHiltModule.GameLibraryPageViewModelKeyModule.class, GameListViewModelModule.GameListViewModelKeys.class, GamePermissionViewModelHiltModule.GamePermissionViewModelKeyModule.class, GiftPackFeedbackViewModelHiltModule.GiftPackFeedbackViewModelKeyModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeActivityViewModelModule.HomeActivityViewModelKeyModule.class, HomePageContentViewModelModule.HomePageContentViewModelKeyProvider.class, HomePageViewModelModule.HomePageViewModelKeyProvider.class, HomeWrapperViewModelHiltModule.HomeWrapperViewModelKeyModule.class, HotGameListViewModelModule.HotGameListViewModelKeys.class, IgnoreUpdateGamesViewModelModule.IgnoreUpdateGamesViewModelKeyHolder.class, InputNicknameViewModelModule.InputNicknameViewModelKey.class, LoginModule.class, LoginViewModelModule.LoginViewModelKey.class, MeViewModelBindingModule.MeViewModelKeyProvider.class, MyAppointedViewModelModule.MyAppointedViewModelKey.class, NewGameListViewModelModule.NewGameListViewModelKeys.class, OwnedGamesListViewModelModule.OwnedGamesListViewModelKey.class, PersonalCertificationModule.PersonalCertificationKeyModule.class, RecommendPageViewModelModule.KeyModule.class, SearchDefaultViewModelModule.KeyModule.class, SearchResultViewModelModule.KeyModule.class, SendSMSCodeViewModelModule.SendSMSCodeViewModelKey.class, TabGameClassifyViewModelModule.TabGameClassifyViewModelKeys.class, UpdateViewModelModule.UpdateViewModelKeyHolder.class, UploadAvatarViewModelModule.UploadAvatarViewModelKey.class, UserViewModelModule.UserViewModelKey.class, VaSpaceViewModelModule.VaSpaceViewModelKey.class, WechatReminderModule.class, ReservationViewModelModule.KeyModule.class})
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public static abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Paired with dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder in ActivityRetainedComponentModule.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public static abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Paired with dagger.hilt.android.internal.builders.ServiceComponentBuilder in ServiceComponentModule.
         */
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    /**
     * Root of the tree: bindings from AppModule and DebuggableModule are visible in every
     * component below. It implements AppInjector, the type Hilt_App.onCreate() casts the
     * application component to. dagger.hilt.android.internal.modules.ApplicationContextModule is listed here and is also constructed in Hilt_App
     * from the application instance.
     */
    @dagger.Component(modules = {AppModule.class, ActivityRetainedComponentModule.class, ServiceComponentModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class, DebuggableModule.class})
    @javax.inject.Singleton
    public static abstract class SingletonComponent implements AppInjector, SingletonEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    }

    @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewWithFragmentComponentModule {
        /**
         * An abstract alias that creates no object. A request for the library builder type
         * receives ViewWithFragmentComponent.Builder, which is what satisfies
         * ViewWithFragmentComponentBuilderEntryPoint on FragmentComponent.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(ViewWithFragmentComponent.Builder builder);
    }

    /**
     * Installed in ActivityComponent, so each activity component instance can build its own
     * FragmentComponent children.
     */
    @dagger.Module(subcomponents = FragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface FragmentComponentModule {
        /**
         * Backs FragmentComponentBuilderEntryPoint on ActivityComponent by re-typing the Builder
         * that Dagger already supplies through the subcomponents attribute.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder(FragmentComponent.Builder builder);
    }

    /**
     * Installed in ActivityComponent beside FragmentComponentModule, which is what makes
     * ViewComponent and FragmentComponent siblings.
     */
    @dagger.Module(subcomponents = ViewComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewComponentModule {
        /**
         * Backs ViewComponentBuilderEntryPoint on ActivityComponent; removing it, or the module
         * from that component's list, breaks the build.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder(ViewComponent.Builder builder);
    }

    /**
     * Installed in ActivityRetainedComponent rather than ActivityComponent, so a view model's
     * component hangs off the retained component and not off a single activity instance.
     */
    @dagger.Module(subcomponents = ViewModelComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewModelComponentModule {
        /**
         * Lets Hilt's view model factory obtain a ViewModelComponent builder under the library
         * type it knows.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder(ViewModelComponent.Builder builder);
    }

    /**
     * Installed in ActivityRetainedComponent, so every ActivityComponent built from it shares that
     * retained parent's bindings and cached scoped instances.
     */
    @dagger.Module(subcomponents = ActivityComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface ActivityComponentModule {
        /**
         * Backs ActivityComponentBuilderEntryPoint on ActivityRetainedComponent.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder(ActivityComponent.Builder builder);
    }

    /**
     * Installed in SingletonComponent, which makes ActivityRetainedComponent a direct child of the
     * root.
     */
    @dagger.Module(subcomponents = ActivityRetainedComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface ActivityRetainedComponentModule {
        /**
         * Backs the ActivityRetainedComponentBuilderEntryPoint that SingletonComponent implements.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder activityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);
    }

    /**
     * Installed in SingletonComponent beside ActivityRetainedComponentModule, so services and
     * activities branch separately from the root.
     */
    @dagger.Module(subcomponents = ServiceComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    interface ServiceComponentModule {
        /**
         * Backs ServiceComponentBuilderEntryPoint on SingletonComponent; without this binding, or
         * this module in the root's list, that entry point has nothing to return.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder(ServiceComponent.Builder builder);
    }
}
