/*
 * Builds the application's dependency graph as a tree of components. At the top, one AppComponent
 * creates its long-lived objects on first request and then caches them: the database, three DAOs,
 * Gson, ApiService, two OkHttp clients, the download use case and the download, classify and
 * search repositories. Below it, retained components, activity, fragment and view components,
 * view-model components and service components each keep references back up the tree and read
 * those caches instead of copying them. View models are reached by string key through
 * getViewModelKeys() and getHiltViewModelMap(), both 48 long; each map entry is a
 * SwitchingProvider whose integer id selects a factory method that builds a new view model. The
 * activity, fragment, view, view-model and service builders each need their Android object set
 * before build().
 */
package com.selvavia;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.selvavia.core.database.AppDatabase;
import com.selvavia.core.database.dao.DbSettingDao;
import com.selvavia.core.di.AppDatabaseProvider;
import com.selvavia.core.di.AppModule;
import com.selvavia.core.di.ApiServiceProvider;
import com.selvavia.core.di.DbSettingDaoProvider;
import com.selvavia.core.di.DebugOkHttpClientProvider;
import com.selvavia.core.di.DebuggableModule;
import com.selvavia.core.di.DownloadCenterUseCaseProvider;
import com.selvavia.core.di.DownloadDaoProvider;
import com.selvavia.core.di.DownloadRepositoryProvider;
import com.selvavia.core.di.GameClassifyRepositoryProvider;
import com.selvavia.core.di.GameExtInfoDaoProvider;
import com.selvavia.core.di.GsonProvider;
import com.selvavia.core.di.SearchRepositoryProvider;
import com.selvavia.core.di.SpecificTimeOutOkHttpClientProvider;
import com.selvavia.core.di.TencentSdkProvider;
import com.selvavia.core.download.DownloadDao;
import com.selvavia.core.download.GameExtInfoDao;
import com.selvavia.core.download.data.DownloadRepository;
import com.selvavia.core.game.GameListRepository;
import com.selvavia.shell.ApiService;
import com.selvavia.shell.certification.PersonalCertificationFragment;
import com.selvavia.shell.certification.PersonalCertificationViewModel;
import com.selvavia.shell.certification.PersonalCertificationKeyProvider;
import com.selvavia.shell.custompage.CustomPageFragment;
import com.selvavia.shell.custompage.CustomPageKeyProvider;
import com.selvavia.shell.custompage.CustomPageViewModel;
import com.selvavia.shell.dialog.GameReservationDialogFragment;
import com.selvavia.shell.flashplay.FlashPlayProtectionFragment;
import com.selvavia.shell.gamecenter.GameCenterRepository;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterRepository;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.gamecenter.downloadcenter.fragment.DownloadCenterFragment;
import com.selvavia.shell.gamecenter.downloadcenter.fragment.DownloadFragment;
import com.selvavia.shell.gamecenter.downloadcenter.fragment.UpdateFragment;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModelKeyProvider;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadViewModel;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadViewModelKeyProvider;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.IgnoreUpdateGamesViewModel;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.IgnoreUpdateGamesViewModelKeyProvider;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.UpdateViewModel;
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.UpdateViewModelKeyProvider;
import com.selvavia.shell.gamecenter.fragment.CloudPlayGameFragment;
import com.selvavia.shell.gamecenter.fragment.GameCenterWrapperFragment;
import com.selvavia.shell.gamecenter.fragment.IgnoredUpdateGamesFragment;
import com.selvavia.shell.gamecenter.fragment.LoadingFragment;
import com.selvavia.shell.gamecenter.fragment.MyAppointedFragment;
import com.selvavia.shell.gamecenter.fragment.OwnedGameListFragment;
import com.selvavia.shell.gamecenter.fragment.VaSpaceFragment;
import com.selvavia.shell.gamecenter.viewmodel.CloudPlayGameViewModel;
import com.selvavia.shell.gamecenter.viewmodel.CloudPlayGameViewModelKeyFactory;
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel;
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModelKeyFactory;
import com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModel;
import com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModelKeyFactory;
import com.selvavia.shell.gamecenter.viewmodel.OwnedGamesListViewModel;
import com.selvavia.shell.gamecenter.viewmodel.OwnedGamesListViewModelKeyFactory;
import com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModel;
import com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModelKeyFactory;
import com.selvavia.shell.gamedetail.GameDetailRepository;
import com.selvavia.shell.gamedetail.GamePermissionDialogFragment;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao;
import com.selvavia.shell.gamedetail.di.GameCommentDraftDaoProvider;
import com.selvavia.shell.gamedetail.di.GameDetailModule;
import com.selvavia.shell.gamedetail.di.GameDetailRepositoryProvider;
import com.selvavia.shell.gamedetail.fragment.GameCommentDetailFragment;
import com.selvavia.shell.gamedetail.fragment.GameCommentFragment;
import com.selvavia.shell.gamedetail.fragment.GameDetailArticleFragment;
import com.selvavia.shell.gamedetail.fragment.GameDetailCommentFragment;
import com.selvavia.shell.gamedetail.fragment.GameDetailDescriptionFragment;
import com.selvavia.shell.gamedetail.fragment.GameDetailFragment;
import com.selvavia.shell.gamedetail.fragment.GameGiftPackFragment;
import com.selvavia.shell.gamedetail.fragment.GiftPackFeedbackFragment;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModelTagProvider;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModelTagProvider;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModelTagProvider;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GamePermissionViewModel;
import com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel;
import com.selvavia.shell.gamedetail.viewmodel.ViewModelTagProvider;
import com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModelTagProvider;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModelTagProvider;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModelKeyFactory;
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModelKeyFactory;
import com.selvavia.shell.gamelibrary.GameLibraryPageFragment;
import com.selvavia.shell.gamelibrary.GameLibraryPageViewModel;
import com.selvavia.shell.gamelibrary.GameLibraryPageViewModelKeyFactory;
import com.selvavia.shell.home.HomeWrapperFragment;
import com.selvavia.shell.home.HomeWrapperViewModel;
import com.selvavia.shell.home.HomeWrapperViewModelKeyFactory;
import com.selvavia.shell.home.article.ArticleRepository;
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment;
import com.selvavia.shell.home.article.fragment.ArticleFragment;
import com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel;
import com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModelKeyProvider;
import com.selvavia.shell.home.article.viewmodel.ArticleViewModel;
import com.selvavia.shell.home.article.viewmodel.ArticleViewModelKeyProvider;
import com.selvavia.shell.home.classify.GameClassifyListFragment;
import com.selvavia.shell.home.classify.GameClassifyRepository;
import com.selvavia.shell.home.classify.TabGameClassifyFragment;
import com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel;
import com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModelKeyProvider;
import com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel;
import com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModelKeyProvider;
import com.selvavia.shell.home.gamelist.GameListFragment;
import com.selvavia.shell.home.gamelist.GameListViewModel;
import com.selvavia.shell.home.gamelist.GameListViewModelKeyProvider;
import com.selvavia.shell.home.gamelist.HotGameListFragment;
import com.selvavia.shell.home.gamelist.HotGameListViewModel;
import com.selvavia.shell.home.gamelist.HotGameListViewModelKeyProvider;
import com.selvavia.shell.home.gamelist.NewGameListFragment;
import com.selvavia.shell.home.gamelist.NewGameListViewModel;
import com.selvavia.shell.home.gamelist.NewGameListViewModelKeyProvider;
import com.selvavia.shell.home.me.MeFragment;
import com.selvavia.shell.home.me.MeViewModel;
import com.selvavia.shell.home.me.MeViewModelKey_Factory;
import com.selvavia.shell.homepage.HomeContentFragment;
import com.selvavia.shell.homepage.HomePageContentViewModel;
import com.selvavia.shell.homepage.HomePageContentViewModelKey_Factory;
import com.selvavia.shell.homepage.HomePageFragment;
import com.selvavia.shell.homepage.HomePageViewModel;
import com.selvavia.shell.homepage.HomePageViewModelKey_Factory;
import com.selvavia.shell.login.datasource.AvatarRemoteDataSource;
import com.selvavia.shell.login.datasource.MobileRemoteDataSource;
import com.selvavia.shell.login.datasource.QQRemoteDataSource;
import com.selvavia.shell.login.datasource.RegisterRemoteDataSource;
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource;
import com.selvavia.shell.login.datasource.UserRemoteDataSource;
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource;
import com.selvavia.shell.login.di.AccountSecurityRepositoryFactory;
import com.selvavia.shell.login.di.AvatarRemoteDataSourceFactory;
import com.selvavia.shell.login.di.BindMobileRepositoryFactory;
import com.selvavia.shell.login.di.DeleteAccountModule;
import com.selvavia.shell.login.di.DeleteAccountRepositoryFactory;
import com.selvavia.shell.login.di.EditMobileRepositoryFactory;
import com.selvavia.shell.login.di.InputNicknameRepositoryFactory;
import com.selvavia.shell.login.di.MobileRemoteDataSourceFactory;
import com.selvavia.shell.login.di.QQRemoteDataSourceFactory;
import com.selvavia.shell.login.di.RegisterRemoteDataSourceFactory;
import com.selvavia.shell.login.di.SMSCodeRemoteDataSourceFactory;
import com.selvavia.shell.login.di.SendSMSCodeRepositoryFactory;
import com.selvavia.shell.login.di.UploadAvatarRepositoryFactory;
import com.selvavia.shell.login.di.UserRemoteDataSourceFactory;
import com.selvavia.shell.login.di.UserRepositoryFactory;
import com.selvavia.shell.login.di.WeChatRemoteDataSourceFactory;
import com.selvavia.shell.login.fragment.AccountSecurityFragment;
import com.selvavia.shell.login.fragment.BindMobileFragment;
import com.selvavia.shell.login.fragment.DeleteAccountAuthenticationFragment;
import com.selvavia.shell.login.fragment.DeleteAccountFeedbackFragment;
import com.selvavia.shell.login.fragment.EditMobileFragment;
import com.selvavia.shell.login.fragment.InputNicknameFragment;
import com.selvavia.shell.login.fragment.LoginFragment;
import com.selvavia.shell.login.fragment.SendSMSCodeFragment;
import com.selvavia.shell.login.fragment.UploadAvatarFragment;
import com.selvavia.shell.login.fragment.UserFragment;
import com.selvavia.shell.login.fragment.AccountSecurityFragment_MembersInjector;
import com.selvavia.shell.login.fragment.SendSMSCodeFragment_MembersInjector;
import com.selvavia.shell.login.repository.AccountSecurityRepository;
import com.selvavia.shell.login.repository.BindMobileRepository;
import com.selvavia.shell.login.repository.DeleteAccountRepository;
import com.selvavia.shell.login.repository.EditMobileRepository;
import com.selvavia.shell.login.repository.InputNicknameRepository;
import com.selvavia.shell.login.repository.SendSMSCodeRepository;
import com.selvavia.shell.login.repository.UploadAvatarRepository;
import com.selvavia.shell.login.repository.UserRepository;
import com.selvavia.shell.login.viewmodel.AccountSecurityViewModel;
import com.selvavia.shell.login.viewmodel.AccountSecurityViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.BindMobileViewModel;
import com.selvavia.shell.login.viewmodel.BindMobileViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel;
import com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel;
import com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.EditMobileViewModel;
import com.selvavia.shell.login.viewmodel.EditMobileViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.InputNicknameViewModel;
import com.selvavia.shell.login.viewmodel.InputNicknameViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.LoginViewModel;
import com.selvavia.shell.login.viewmodel.LoginViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel;
import com.selvavia.shell.login.viewmodel.SendSMSCodeViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.UploadAvatarViewModel;
import com.selvavia.shell.login.viewmodel.UploadAvatarViewModelKeyProvider;
import com.selvavia.shell.login.viewmodel.UserViewModel;
import com.selvavia.shell.login.viewmodel.UserViewModelKeyProvider;
import com.selvavia.shell.main.CommonActivity;
import com.selvavia.shell.main.CommonViewModel;
import com.selvavia.shell.main.HomeActivity;
import com.selvavia.shell.main.HomeActivityViewModel;
import com.selvavia.shell.main.HomeRepository;
import com.selvavia.shell.main.ImageViewerActivity;
import com.selvavia.shell.main.SplashActivity;
import com.selvavia.shell.main.CommonViewModelKey_Factory;
import com.selvavia.shell.main.HomeActivityViewModelKey_Factory;
import com.selvavia.shell.recommend.RecommendPageFragment;
import com.selvavia.shell.recommend.RecommendPageViewModel;
import com.selvavia.shell.recommend.RecommendPageViewModelKeyFactory;
import com.selvavia.shell.search.fragment.SearchDefaultFragment;
import com.selvavia.shell.search.fragment.SearchResultFragment;
import com.selvavia.shell.search.repository.SearchRepository;
import com.selvavia.shell.search.viewmodel.SearchDefaultViewModel;
import com.selvavia.shell.search.viewmodel.SearchDefaultViewModelKeyFactory;
import com.selvavia.shell.search.viewmodel.SearchResultViewModel;
import com.selvavia.shell.search.viewmodel.SearchResultViewModelKeyFactory;
import com.selvavia.shell.settings.AboutFragment;
import com.selvavia.shell.settings.AboutViewModel;
import com.selvavia.shell.settings.AboutViewModelKeyFactory;
import com.selvavia.shell.settings.reservation.datasource.WechatReminderRemoteDataSource;
import com.selvavia.shell.settings.reservation.di.WechatReminderModule;
import com.selvavia.shell.settings.reservation.di.WechatReminderRemoteDataSourceFactory;
import com.selvavia.shell.settings.reservation.di.WechatReminderRepositoryFactory;
import com.selvavia.shell.settings.reservation.fragment.MobileReminderFragment;
import com.selvavia.shell.settings.reservation.fragment.WechatReminderFragment;
import com.selvavia.shell.settings.reservation.repository.WechatReminderRepository;
import com.selvavia.shell.settings.reservation.viewmodel.WechatReminderViewModel;
import com.selvavia.shell.settings.reservation.viewmodel.WechatReminderViewModelKeyFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Application-wide component. Each cached dependency lives in a volatile field that starts as its
 * own MemoizedSentinel instance. The first call to its getter swaps that for the real object. Everything without
 * such a field is built anew on every call. The nested component classes all keep a reference back
 * to this instance, so every activity, fragment, view, view model and service component built from
 * it reads the same cached objects.
 */
@dagger.internal.DaggerGenerated
public final class AppComponent extends HiltComponents.SingletonComponent {
  /**
   * Read by okHttpClient(), specificTimeOutOkHttpClick(), the activity component and several view
   * model factories through dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication. It is set once in the constructor and never
   * reassigned.
   */
  private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

  /**
   * Passed to both OkHttp client providers. It is never null once the constructor runs, because
   * build() substitutes a new DebuggableModule when the builder's setter was never called.
   */
  private final DebuggableModule debuggableModule;

  /**
   * Handed to the retained and service component builders, so every child component reaches this
   * exact instance and its cached fields, not a copy.
   */
  private final AppComponent self = this;

  /**
   * volatile is what lets the double-checked reads in the getters work: a thread that reads a
   * non-MemoizedSentinel value here also sees that object fully constructed. Each field gets a distinct MemoizedSentinel
   * instance, so each getter locks its own object. Building one dependency while holding another's
   * lock, as getDownloadDao does with appDatabase, therefore takes a second, separate lock.
   */
  private volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Cached DAO. Its provider receives getAppDatabase(), so it is built over the same database
   * object as gameExtInfoDao, dbSettingDao and every GameCommentDraftDao made in the retained
   * components.
   */
  private volatile Object downloadDao = new MemoizedSentinel();

  /**
   * Filled by getGameExtInfoDao(). injectApp is the one caller shown, so it stays a
   * MemoizedSentinel until inject(App) runs.
   */
  private volatile Object gameExtInfoDao = new MemoizedSentinel();

  /**
   * Filled by getDbSettingDao(). Like the other two DAO fields, its first creation may also create
   * the shared AppDatabase.
   */
  private volatile Object dbSettingDao = new MemoizedSentinel();

  /**
   * Read only through getGson(). That getter's one caller is apiService(), so Gson is created at
   * the moment the API service is first built and not before.
   */
  private volatile Object gson = new MemoizedSentinel();

  /**
   * Filled by the public apiService(). Most remote data sources, repositories and many view models
   * in the nested components read it through appComponent.apiService(), so they all share one API
   * service object.
   */
  private volatile Object apiService = new MemoizedSentinel();

  /**
   * Built from debuggableModule and the application, and used by apiService() when the API service
   * is first created.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  /**
   * Filled only by specificTimeOutOkHttpClick(). Because it has its own cache slot and its own
   * provider, the two OkHttpClient getters never hand back each other's object.
   */
  private volatile Object specificTimeOutOkHttpClient = new MemoizedSentinel();

  /**
   * Its provider takes no arguments. One object is shared by getDownloadCenterRepository(), the
   * cached use case and view models that ask for it directly, such as HomePageViewModel and
   * IgnoreUpdateGamesViewModel.
   */
  private volatile Object downloadRepository = new MemoizedSentinel();

  /**
   * Cached once. The DownloadCenterRepository created for it is passed only during that first
   * build; later calls to getDownloadCenterRepository() elsewhere return different, new
   * repositories.
   */
  private volatile Object downloadCenterUseCase = new MemoizedSentinel();

  /**
   * Cached repository built over the shared ApiService. GameClassifyListViewModel and
   * TabGameClassifyViewModel both receive this same object.
   */
  private volatile Object gameClassifyRepository = new MemoizedSentinel();

  /**
   * Cached repository over the shared ApiService. GameLibraryPageViewModel,
   * HomePageContentViewModel and SearchDefaultViewModel all receive this one object.
   */
  private volatile Object searchRepository = new MemoizedSentinel();

  /**
   * Reached only through AppComponentBuilder.build(). By then applicationModule has passed
   * checkBuilderRequirement and debuggableModule is non-null. No dependency is created here, so
   * every cached field still holds its MemoizedSentinel until its getter first runs.
   */
  private AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationModuleParam,
      DebuggableModule debuggableModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.debuggableModule = debuggableModuleParam;

  }

  /**
   * Entry point for creating the component. Set applicationContextModule(...) (required) and
   * optionally debuggableModule(...), then call build(). Each call returns a new, empty builder.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Lazily created singleton; the sentinel object marks "not yet created" and serves as the lock.
  private AppDatabase getAppDatabase() {
    // The volatile field is read once into local, so after creation this fast path returns without
    // taking any lock.
    Object local = appDatabase;
    // A MemoizedSentinel here means the database is not built yet. Any other object is the cached
    // database and is returned at once.
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself, not the component. Creating the database therefore
      // does not block threads that are creating other cached objects under their own sentinels.
      synchronized (local) {
        // Re-read under the lock: a thread that waited here while another thread built the
        // database now sees the stored object and skips a second creation.
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          // The provider takes no arguments, so creating the database depends on nothing else in
          // this component and takes no further locks.
          local = AppDatabaseProvider.provideAppDatabase();
          // Assigned while still holding the lock, so no other thread can get past the inner check
          // before the field stops holding the MemoizedSentinel instance.
          appDatabase = dagger.internal.DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    // The unchecked cast is sound only because nothing but this getter writes the field, and it
    // stores only the provider's AppDatabase.
    return (AppDatabase) local;
  }

  /**
   * Builds the DAO from getAppDatabase(), which may itself create the database under its own lock
   * while this lock is held. On a cold start, the first DAO request therefore also triggers
   * database creation.
   */
  private DownloadDao getDownloadDao() {
    Object local = downloadDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = downloadDao;
        if (local instanceof MemoizedSentinel) {
          // reentrantCheck returns local while the field still holds its sentinel, and throws if
          // building local already stored a different object in the field.
          local = DownloadDaoProvider.provideDownloadDao(getAppDatabase());
          downloadDao = dagger.internal.DoubleCheck.reentrantCheck(downloadDao, local);
        }
      }
    }
    return (DownloadDao) local;
  }

  /**
   * Same double-checked pattern as getDownloadDao(), with its own sentinel lock. The DAO comes
   * from the one shared AppDatabase, so creating it never builds a second database.
   */
  private GameExtInfoDao getGameExtInfoDao() {
    Object local = gameExtInfoDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gameExtInfoDao;
        if (local instanceof MemoizedSentinel) {
          // If getDownloadDao() already created the database, getAppDatabase() takes its lock-free
          // path here.
          local = GameExtInfoDaoProvider.provideGameExtInfoDao(getAppDatabase());
          gameExtInfoDao = dagger.internal.DoubleCheck.reentrantCheck(gameExtInfoDao, local);
        }
      }
    }
    return (GameExtInfoDao) local;
  }

  /**
   * Same pattern again for the settings DAO. Together, the three DAO getters and
   * GameCommentDraftDaoProvider all read one AppDatabase.
   */
  private DbSettingDao getDbSettingDao() {
    Object local = dbSettingDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dbSettingDao;
        if (local instanceof MemoizedSentinel) {
          local = DbSettingDaoProvider.provideDbSettingDao(getAppDatabase());
          dbSettingDao = dagger.internal.DoubleCheck.reentrantCheck(dbSettingDao, local);
        }
      }
    }
    return (DbSettingDao) local;
  }

  /**
   * Cached Gson with its own sentinel lock. Its first request comes from inside apiService(),
   * while the apiService lock is held.
   */
  private Gson getGson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          // The provider takes no inputs from this component.
          local = GsonProvider.provideGson();
          gson = dagger.internal.DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  /**
   * Cached repository with no dependencies on other fields, so its creation never takes a second
   * lock.
   */
  private DownloadRepository getDownloadRepository() {
    Object local = downloadRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = downloadRepository;
        if (local instanceof MemoizedSentinel) {
          local = DownloadRepositoryProvider.provideDownloadRepository();
          downloadRepository = dagger.internal.DoubleCheck.reentrantCheck(downloadRepository, local);
        }
      }
    }
    return (DownloadRepository) local;
  }

  /**
   * Not cached: each call allocates a new DownloadCenterRepository. Both inputs are cached
   * objects, so every instance wraps the same DownloadDao and DownloadRepository. The callers
   * shown are the first getDownloadCenterUseCase() call and ignoreUpdateGamesViewModel().
   */
  private DownloadCenterRepository getDownloadCenterRepository() {
      return new DownloadCenterRepository(getDownloadDao(), getDownloadRepository());
  }

  /**
   * Cached use case shared by many view models. Its first creation can cascade into creating the
   * DownloadRepository, the DownloadDao and the AppDatabase, each under its own lock.
   */
  private DownloadCenterUseCase getDownloadCenterUseCase() {
    Object local = downloadCenterUseCase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = downloadCenterUseCase;
        if (local instanceof MemoizedSentinel) {
          // Trace: getDownloadRepository() runs first and caches the repository.
          // getDownloadCenterRepository() then calls getDownloadRepository() again, which takes
          // the fast path and returns that same object, so both arguments refer to one repository.
          local = DownloadCenterUseCaseProvider.provideDownloadCenterUseCase(getDownloadRepository(), getDownloadCenterRepository());
          downloadCenterUseCase = dagger.internal.DoubleCheck.reentrantCheck(downloadCenterUseCase, local);
        }
      }
    }
    return (DownloadCenterUseCase) local;
  }

  /**
   * Cached classify repository, created under its own sentinel lock.
   */
  private GameClassifyRepository getGameClassifyRepository() {
    Object local = gameClassifyRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gameClassifyRepository;
        if (local instanceof MemoizedSentinel) {
          // Creating this repository may first create ApiService, which may in turn create the
          // OkHttp client and Gson, all while this field's lock is held.
          local = GameClassifyRepositoryProvider.provideGameClassifyRepository(apiService());
          gameClassifyRepository = dagger.internal.DoubleCheck.reentrantCheck(gameClassifyRepository, local);
        }
      }
    }
    return (GameClassifyRepository) local;
  }

  /**
   * Cached search repository, built the same way as the classify repository and over the same
   * ApiService.
   */
  private SearchRepository getSearchRepository() {
    Object local = searchRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = searchRepository;
        if (local instanceof MemoizedSentinel) {
          // The first call on a cold component can build the whole network chain: ApiService, then
          // OkHttpClient, then Gson.
          local = SearchRepositoryProvider.provideSearchRepository(apiService());
          searchRepository = dagger.internal.DoubleCheck.reentrantCheck(searchRepository, local);
        }
      }
    }
    return (SearchRepository) local;
  }

  /**
   * Each call returns a new builder bound to this component. Every retained component it builds
   * shares the application-level caches but gets its own modules.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(self);
  }

  /**
   * Each call returns a new builder bound to this component, so every service component reads the
   * same cached objects.
   */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(self);
  }

  /**
   * Delegates to injectApp. Calling it twice sets the same cached DAOs again rather than new ones.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets three DAO members in this order. The first, getDownloadDao(), creates the AppDatabase if
   * nothing has yet, so the other two reuse it.
   */
  private App injectApp(App instance) {
    AppMembersInjector.injectDownloadDao(instance, getDownloadDao());
    AppMembersInjector.injectGameExtInfoDao(instance, getGameExtInfoDao());
    AppMembersInjector.injectDbSettingDao(instance, getDbSettingDao());
    // Returns the same instance it was given. inject(App) discards this return value.
    return instance;
  }

  /**
   * Public and cached. The first call builds okHttpClient() and then getGson() and passes both to
   * the provider; later calls return the stored object without locking.
   */
  @Override
  public ApiService apiService() {
    Object local = apiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiService;
        if (local instanceof MemoizedSentinel) {
          // Both arguments are resolved while this field's lock is held, so okHttpClient() and
          // getGson() each take their own lock nested inside this one.
          local = ApiServiceProvider.provideApiService(okHttpClient(), getGson());
          apiService = dagger.internal.DoubleCheck.reentrantCheck(apiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  /**
   * Public and cached. It is the client handed to ApiServiceProvider, distinct from the one
   * returned by specificTimeOutOkHttpClick().
   */
  @Override
  public OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          // The application comes from applicationModule through
          // ApplicationContextModule_ProvideApplicationFactory. debuggableModule is whichever
          // module build() supplied, or its default.
          local = DebugOkHttpClientProvider.provideDebugOkHttpClient(debuggableModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          okHttpClient = dagger.internal.DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Same inputs as okHttpClient(), but a different provider and cache field, so it yields a second
   * client distinct from the one ApiService uses. No other method in this class calls it.
   */
  @Override
  public OkHttpClient specificTimeOutOkHttpClick() {
    Object local = specificTimeOutOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = specificTimeOutOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Takes the same debuggableModule and application as the other client, so any setting
          // the module carries reaches both clients alike.
          local = SpecificTimeOutOkHttpClientProvider.provideSpecificTimeOutOkHttpClient(debuggableModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
          specificTimeOutOkHttpClient = dagger.internal.DoubleCheck.reentrantCheck(specificTimeOutOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Setters return this so calls can be chained. applicationModule has no default and is passed to
   * checkBuilderRequirement in build(); debuggableModule is optional.
   */
  public static final class AppComponentBuilder {
    /**
     * Stays null until applicationContextModule(...) is called. In that case build() fails in
     * checkBuilderRequirement, and no component is created.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

    /**
     * Optional. Null here makes build() create a default DebuggableModule and store it in this
     * field.
     */
    private DebuggableModule debuggableModule;

    /**
     * Private, so AppComponent.builder() is the only way to get a builder.
     */
    private AppComponentBuilder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public AppComponentBuilder appModule(AppModule appModule) {
      // Only the null check has any effect: a null argument makes checkNotNull throw, and a
      // non-null one leaves the builder unchanged.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule) {
      // Stores whatever checkNotNull returns for the argument; build() reads it afterwards.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponentBuilder debuggableModule(DebuggableModule debuggableModule) {
      // A later call replaces an earlier module. A null argument throws, and the earlier value
      // stays.
      this.debuggableModule = Preconditions.checkNotNull(debuggableModule);
      return this;
    }

    /**
     * Each call creates a new AppComponent with empty caches, so two build() calls yield two
     * components that share no cached objects.
     */
    public HiltComponents.SingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if (debuggableModule == null) {
        // The default is written back to the builder field. A second build() on the same builder
        // therefore passes this same module instance, not another new one.
        this.debuggableModule = new DebuggableModule();
      }
      // Passes the module objects themselves. The component keeps references to them, and they are
      // read each time an OkHttp client is first created.
      return new AppComponent(applicationModule, debuggableModule);
    }
  }

  /**
   * Has no setters: build() needs nothing from the caller, so it can be called at once.
   */
  private static final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedComponent.Builder {
    private final AppComponent appComponent;

    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      // Creates new DeleteAccountModule, GameDetailModule and WechatReminderModule objects for
      // each retained component, so no module instance is shared between two retained components.
      return new ActivityRetainedComponentImpl(appComponent, new DeleteAccountModule(), new GameDetailModule(), new WechatReminderModule());
    }

    /**
     * Private constructor, reached only through AppComponent.retainedComponentBuilder().
     */
    private ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Holds three per-instance modules and the application component. Its repository getters are not
   * cached, so each call builds fresh data sources and repositories. The ApiService and
   * AppDatabase they use still come from AppComponent's caches.
   */
  private static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
    /**
     * Created in ActivityRetainedComponentBuilder.build(). It is passed to both reminder
     * factories, for the data source and for the repository.
     */
    private final WechatReminderModule wechatReminderModule;

    /**
     * Read by getDeleteAccountRepository(). Both delete-account view models therefore work through
     * repositories made from this one module.
     */
    private final DeleteAccountModule deleteAccountModule;

    /**
     * Passed to the draft DAO provider and the game detail repository provider. All eight
     * game-detail view models reach it through getGameDetailRepository().
     */
    private final GameDetailModule gameDetailModule;

    /**
     * Source of apiService() and getAppDatabase() for every repository and data source built in
     * this component.
     */
    private final AppComponent appComponent;

    /**
     * Passed to ActivityComponentBuilder, so every activity component built here reaches this
     * retained component's repository getters.
     */
    private final ActivityRetainedComponentImpl self = this;

    /**
     * A separate MemoizedSentinel instance per retained component, so each one locks on its own object when
     * creating its manager.
     */
    private volatile Object activityRetainedManager = new MemoizedSentinel();

    /**
     * Only ActivityRetainedComponentBuilder.build() calls this. Nothing is created eagerly: the
     * manager field keeps its sentinel until getActivityRetainedLifecycle() runs.
     */
    private ActivityRetainedComponentImpl(AppComponent appComponent,
        DeleteAccountModule deleteAccountModuleParam, GameDetailModule gameDetailModuleParam,
        WechatReminderModule wechatReminderModuleParam) {
      this.appComponent = appComponent;
      this.deleteAccountModule = deleteAccountModuleParam;
      this.gameDetailModule = gameDetailModuleParam;
      this.wechatReminderModule = wechatReminderModuleParam;

    }

    /**
     * Builds a new avatar data source on each call, and the new repository receives that one
     * source.
     */
    private UploadAvatarRepository getUploadAvatarRepository() {
      return UploadAvatarRepositoryFactory.proxyProvideUploadAvatarRepository(getAvatarRemoteDataSource());
    }

    /**
     * New data source per call. It reads the cached ApiService, so every instance talks through
     * the same client.
     */
    private UserRemoteDataSource getUserRemoteDataSource() {
      return UserRemoteDataSourceFactory.proxyProvideUserRemoteDataSource(appComponent.apiService());
    }

    /**
     * Two new data sources per call, one from getUserRemoteDataSource() and one from
     * getAvatarRemoteDataSource(). Both read the same cached ApiService.
     */
    private UserRepository getUserRepository() {
      return UserRepositoryFactory.proxyProvideUserRepository(getUserRemoteDataSource(), getAvatarRemoteDataSource());
    }

    /**
     * New data source per call. The account security and SMS code repositories each call this
     * separately, so they never share one data source.
     */
    private WeChatRemoteDataSource getWeChatRemoteDataSource() {
      return WeChatRemoteDataSourceFactory.proxyProvideWeChatRemoteDataSource(appComponent.apiService());
    }

    /**
     * wechatReminderModule is the module created with this retained component, while apiService()
     * is the application-wide cache.
     */
    private WechatReminderRemoteDataSource getWechatReminderRemoteDataSource() {
      return WechatReminderRemoteDataSourceFactory.provideWechatReminderRemoteDataSource(wechatReminderModule, appComponent.apiService());
    }

    /**
     * Builds a fresh remote data source through getWechatReminderRemoteDataSource() and hands it,
     * together with the module, to the repository factory.
     */
    private WechatReminderRepository getWechatReminderRepository() {
      return WechatReminderRepositoryFactory.provideWechatReminderRepository(wechatReminderModule, getWechatReminderRemoteDataSource());
    }

    /**
     * Each call creates two fresh remote data sources and passes both to the factory. No earlier
     * data source is reused.
     */
    private AccountSecurityRepository getAccountSecurityRepository() {
      return AccountSecurityRepositoryFactory.proxyProvideAccountSecurityRepository(getWeChatRemoteDataSource(), getQQRemoteDataSource());
    }

    /**
     * New data source per call. Both getUploadAvatarRepository() and getUserRepository() call it,
     * and each gets its own.
     */
    private AvatarRemoteDataSource getAvatarRemoteDataSource() {
      return AvatarRemoteDataSourceFactory.proxyProvideAvatarRemoteDataSource(appComponent.apiService());
    }

    /**
     * Chain per call: a new SMS code data source, then a new bind-mobile repository around it.
     */
    private BindMobileRepository getBindMobileRepository() {
      return BindMobileRepositoryFactory.proxyProvideBindMobileRepository(getSmsCodeRemoteDataSource());
    }

    /**
     * Uses this retained component's DeleteAccountModule. Each of the two delete-account view
     * models that calls this receives its own repository.
     */
    private DeleteAccountRepository getDeleteAccountRepository() {
      return DeleteAccountRepositoryFactory.proxyProvideDeleteAccountRepository(deleteAccountModule, appComponent.apiService());
    }

    /**
     * Chain per call: a new mobile data source, then a new edit-mobile repository around it.
     */
    private EditMobileRepository getEditMobileRepository() {
      return EditMobileRepositoryFactory.proxyProvideEditMobileRepository(getMobileRemoteDataSource());
    }

    /**
     * The DAO object is new on each call, but it is built from the application-wide AppDatabase,
     * the same database object behind the DAOs cached in AppComponent.
     */
    private GameCommentDraftDao getGameCommentDraftDao() {
      return GameCommentDraftDaoProvider.provideInstance(gameDetailModule, appComponent.getAppDatabase());
    }

    /**
     * Eight view model factory methods below call this. Each view model gets its own repository
     * and its own draft DAO, all backed by the one ApiService and AppDatabase.
     */
    private GameDetailRepository getGameDetailRepository() {
      return GameDetailRepositoryProvider.provideInstance(gameDetailModule, appComponent.apiService(), getGameCommentDraftDao());
    }

    /**
     * Chain per call: a new register data source over the cached ApiService, then a new nickname
     * repository around it.
     */
    private InputNicknameRepository getInputNicknameRepository() {
      return InputNicknameRepositoryFactory.proxyProvideInputNicknameRepository(getRegisterRemoteDataSource());
    }

    private Object getActivityRetainedManager() {
      // Same double-checked pattern as the application getters, scoped to this retained component.
      // The manager is created once and returned by every later call to getActivityRetainedLifecycle().
      Object local = activityRetainedManager;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedManager;
          if (local instanceof MemoizedSentinel) {
            // The new manager is what getActivityRetainedLifecycle() later casts to
            // ActivityRetainedLifecycle.
            local = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            activityRetainedManager = dagger.internal.DoubleCheck.reentrantCheck(activityRetainedManager, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * New data source per call, used only by getEditMobileRepository().
     */
    private MobileRemoteDataSource getMobileRemoteDataSource() {
      return MobileRemoteDataSourceFactory.proxyProvideMobileRemoteDataSource(appComponent.apiService());
    }

    /**
     * New data source per call. It is requested by both the account security repository and the
     * SMS code repository.
     */
    private QQRemoteDataSource getQQRemoteDataSource() {
      return QQRemoteDataSourceFactory.proxyProvideQQRemoteDataSource(appComponent.apiService());
    }

    /**
     * New data source per call, used only by getInputNicknameRepository().
     */
    private RegisterRemoteDataSource getRegisterRemoteDataSource() {
      return RegisterRemoteDataSourceFactory.proxyProvideRegisterRemoteDataSource(appComponent.apiService());
    }

    /**
     * New data source per call. Both the bind-mobile repository and the SMS code repository
     * request one.
     */
    private SMSCodeRemoteDataSource getSmsCodeRemoteDataSource() {
      return SMSCodeRemoteDataSourceFactory.proxyProvideLoginRemoteDataSource(appComponent.apiService());
    }

    /**
     * Three new data sources per call, each reading the cached ApiService, passed to the factory
     * in this order: SMS code first.
     */
    private SendSMSCodeRepository getSendSmsCodeRepository() {
      return SendSMSCodeRepositoryFactory.proxyProvideSendSMSCodeRepository(getSmsCodeRemoteDataSource(), getWeChatRemoteDataSource(), getQQRemoteDataSource());
    }

    /**
     * A new builder each call, bound to both this retained component and the application
     * component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * The first call creates the manager; later calls return the same object, cast to dagger.hilt.android.ActivityRetainedLifecycle.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) getActivityRetainedManager();
    }

    /**
     * Call activity(Activity) before build(). Each build() yields a new ActivityComponentImpl sharing the
     * given application and retained components.
     */
    private static final class ActivityComponentBuilder implements HiltComponents.ActivityComponent.Builder {
      /**
       * Parent references copied into each ActivityComponentImpl that build() creates.
       */
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private ActivityComponentBuilder(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      /**
       * Null until activity(...) runs. build() passes it to checkBuilderRequirement, which rejects
       * null.
       */
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity arg0) {
        // A null argument makes checkNotNull throw before the assignment, so the earlier value, if
        // any, is kept.
        this.activity = Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public HiltComponents.ActivityComponent build() {
        // The stored activity is passed to checkBuilderRequirement before the component is created; it is still null
        // if the setter was never called.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        // Each build() call creates a new component. Calling it twice yields two activity
        // components over the same retained component.
        return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
      }
    }

    /**
     * Links one activity to its retained and application components. It holds no cache of its own,
     * so every dependency it hands out comes from one of those two.
     */
    private static final class ActivityComponentImpl extends HiltComponents.ActivityComponent {
      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final AppComponent appComponent;

      private final ActivityComponentImpl self = this;

      private ActivityComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      /**
       * The four activity inject methods are empty, so calling any of them leaves the activity's
       * fields unchanged.
       */
      @Override
      public void inject(SplashActivity activity) {
      }

      @Override
      public void inject(CommonActivity activity) {
      }

      @Override
      public void inject(ImageViewerActivity activity) {
      }

      @Override
      public void inject(HomeActivity activity) {
      }

      /**
       * Built anew on each call from the application value, the key set from getViewModelKeys(), and a new
       * ViewModelComponentBuilder tied to this activity's retained component.
       * FragmentComponentImpl.getHiltInternalFactoryFactory() forwards here, so fragments get the same result as their
       * activity.
       */
      @Override
      public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new 48-key set through getViewModelKeys() and a new
        // ViewModelComponentBuilder, so two calls return factories that share no builder.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponent));
      }

      /**
       * Six keys passed directly plus a 42-element array, 48 in all, the same count as the entries
       * in ViewModelComponentImpl.getHiltViewModelMap(). Because the result is a Set, two providers returning the
       * same string would collapse into one entry and the count would fall below 48.
       */
      @Override
      public Set<String> getViewModelKeys() {
        // The six leading keys fill ImmutableSet.of's fixed parameters, and the array fills its
        // varargs. Insertion order is kept. Each string is computed by its provider at call time,
        // and each provider here corresponds by name to one entry of getHiltViewModelMap().
        return ImmutableSet.<String>of(AboutViewModelKeyFactory.provideKey(), AccountSecurityViewModelKeyProvider.getKey(),
            ArticleDetailViewModelKeyProvider.provideKey(), ArticleViewModelKeyProvider.provideKey(),
            BindMobileViewModelKeyProvider.getKey(), CloudPlayGameViewModelKeyFactory.provideKey(),
            new String[]{CommonViewModelKey_Factory.provideKey(), CustomPageKeyProvider.provideKey(),
            DeleteAccountAuthenticationViewModelKeyProvider.getKey(), DeleteAccountFeedbackViewModelKeyProvider.getKey(),
            DownloadCenterWrapperViewModelKeyProvider.provideViewModelKey(), DownloadViewModelKeyProvider.provideViewModelKey(),
            EditMobileViewModelKeyProvider.getKey(), GameCenterWrapperViewModelKeyFactory.provideKey(),
            GameClassifyListViewModelKeyProvider.provideKey(), GameCommentDetailViewModelTagProvider.provideTag(),
            GameCommentViewModelTagProvider.provideTag(), GameDetailArticleViewModelTagProvider.provideTag(),
            GameDetailCommentViewModelTagProvider.provideTag(), GameDetailViewModelKeyFactory.provideKey(),
            GameGiftPackViewModelKeyFactory.provideKey(), GameLibraryPageViewModelKeyFactory.provideKey(),
            GameListViewModelKeyProvider.provideKey(), ViewModelTagProvider.provideTag(),
            GiftPackFeedbackViewModelTagProvider.provideTag(), HomeActivityViewModelKey_Factory.provideKey(),
            HomePageContentViewModelKey_Factory.newInstance(), HomePageViewModelKey_Factory.newInstance(),
            HomeWrapperViewModelKeyFactory.provideKey(), HotGameListViewModelKeyProvider.provideKey(),
            IgnoreUpdateGamesViewModelKeyProvider.provideViewModelKey(), InputNicknameViewModelKeyProvider.getKey(),
            LoginViewModelKeyProvider.getKey(), MeViewModelKey_Factory.newInstance(),
            MyAppointedViewModelKeyFactory.provideKey(), NewGameListViewModelKeyProvider.provideKey(),
            OwnedGamesListViewModelKeyFactory.provideKey(), PersonalCertificationKeyProvider.provideKey(),
            RecommendPageViewModelKeyFactory.provideKey(), SearchDefaultViewModelKeyFactory.provideKey(),
            SearchResultViewModelKeyFactory.provideKey(), SendSMSCodeViewModelKeyProvider.getKey(),
            TabGameClassifyViewModelKeyProvider.provideKey(), UpdateViewModelKeyProvider.provideViewModelKey(),
            UploadAvatarViewModelKeyProvider.getKey(), UserViewModelKeyProvider.getKey(),
            VaSpaceViewModelKeyFactory.provideKey(), WechatReminderViewModelKeyFactory.provideKey()});
      }

      /**
       * Returns a new builder on every call, of the same type getHiltInternalFactoryFactory() passes along.
       */
      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // The builder reaches the same retained component as this activity. A view model component
        // built from it therefore gets this retained component's repositories.
        return new ActivityRetainedComponentImpl.ViewModelComponentBuilder(appComponent, activityRetainedComponent);
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        // A new builder each call. It carries this activity component as the parent of the view
        // component.
        return new ViewComponentBuilder(appComponent, activityRetainedComponent, self);
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder each call. Fragments built from it forward their view model factory
        // requests back to this activity component.
        return new FragmentComponentBuilder(appComponent, activityRetainedComponent, self);
      }

      /**
       * Call view(View) before build(). Each build() returns a new ViewComponentImpl.
       */
      private static final class ViewComponentBuilder implements HiltComponents.ViewComponent.Builder {
        /**
         * Parent references handed unchanged to ViewComponentImpl.
         */
        private final AppComponent appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        /**
         * Null until view(...) is called. build() checks it through checkBuilderRequirement.
         */
        private View view;

        private ViewComponentBuilder(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;
        }

        @Override
        public ViewComponentBuilder view(View arg0) {
          // Non-null check first, then store, so a null argument throws and leaves any earlier
          // view in place.
          this.view = Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public HiltComponents.ViewComponent build() {
          // The stored view is passed to checkBuilderRequirement before the component is created; it is still null if
          // the setter was never called.
          Preconditions.checkBuilderRequirement(this.view, View.class);
          // A new component each build(). The view argument is passed to the constructor.
          return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
        }
      }

      /**
       * Call fragment(Fragment) before build(). Each build() returns a new FragmentComponentImpl under
       * this activity.
       */
      private static final class FragmentComponentBuilder implements HiltComponents.FragmentComponent.Builder {
        /**
         * Parent references handed unchanged to each FragmentComponentImpl.
         */
        private final AppComponent appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        /**
         * Null until fragment(...) runs. build() refuses to proceed with null.
         */
        private Fragment fragment;

        private FragmentComponentBuilder(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment arg0) {
          // Throws on null before assigning, so the builder keeps its previous fragment.
          this.fragment = Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public HiltComponents.FragmentComponent build() {
          // The stored fragment is passed to checkBuilderRequirement before the component is created; it is still null
          // if the setter was never called.
          Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
          // Each build() creates a separate fragment component under the same activity component.
          return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
      }

      /**
       * Keeps the three parent references and exposes no bindings or inject methods of its own.
       */
      private static final class ViewComponentImpl extends HiltComponents.ViewComponent {
        private final AppComponent appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final ViewComponentImpl self = this;

        private ViewComponentImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
            View viewParam) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;


        }
      }

      /**
       * Per-fragment component. Most inject methods are empty: only the account security and SMS
       * code fragments receive a member, and view model factories come from the owning activity
       * component.
       */
      private static final class FragmentComponentImpl extends HiltComponents.FragmentComponent {
        private final AppComponent appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl self = this;

        private FragmentComponentImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent, Fragment fragmentParam) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;


        }

        /**
         * Empty body: this fragment receives no members from the component, so the call has no
         * effect. The same holds for every other empty inject method in this class.
         */
        @Override
        public void inject(DownloadCenterFragment downloadcenterfragment) {
        }

        @Override
        public void inject(MobileReminderFragment mobilereminderfragment) {
        }

        @Override
        public void injectDeleteAccountAuthenticationFragment(DeleteAccountAuthenticationFragment deleteaccountauthenticationfragment) {
        }

        @Override
        public void inject(PersonalCertificationFragment personalcertificationfragment) {
        }

        @Override
        public void injectUploadAvatarFragment(UploadAvatarFragment uploadavatarfragment) {
        }

        @Override
        public void inject(MeFragment mefragment) {
        }

        @Override
        public void inject(AboutFragment aboutfragment) {
        }

        @Override
        public void inject(ArticleFragment articlefragment) {
        }

        @Override
        public void inject(WechatReminderFragment wechatreminderfragment) {
        }

        @Override
        public void inject(HomeContentFragment homecontentfragment) {
        }

        /**
         * Asks the SDK provider on the next line for a value on every injection. Nothing here
         * caches it, so whether two fragments share one object depends on the provider.
         */
        private AccountSecurityFragment injectAccountSecurityFragment2(AccountSecurityFragment instance) {
          AccountSecurityFragment_MembersInjector.injectTencent(instance, TencentSdkProvider.provideTencentSdk());
          return instance;
        }

        /**
         * Delegates to the helper, which returns the instance. That return value is discarded
         * here.
         */
        @Override
        public void injectAccountSecurityFragment(AccountSecurityFragment accountsecurityfragment) {
          injectAccountSecurityFragment2(accountsecurityfragment);
        }

        @Override
        public void inject(GameDetailDescriptionFragment gamedetaildescriptionfragment) {
        }

        @Override
        public void inject(ArticleDetailFragment articledetailfragment) {
        }

        @Override
        public void inject(UpdateFragment updatefragment) {
        }

        @Override
        public void inject(CustomPageFragment custompagefragment) {
        }

        @Override
        public void injectIgnoredUpdateGamesFragment(IgnoredUpdateGamesFragment ignoredupdategamesfragment) {
        }

        @Override
        public void inject(NewGameListFragment newgamelistfragment) {
        }

        @Override
        public void inject(GameDetailArticleFragment gamedetailarticlefragment) {
        }

        @Override
        public void inject(HotGameListFragment hotgamelistfragment) {
        }

        @Override
        public void injectInputNicknameFragment(InputNicknameFragment inputnicknamefragment) {
        }

        @Override
        public void injectLoginFragment(LoginFragment loginfragment) {
        }

        @Override
        public void inject(GameReservationDialogFragment gamereservationdialogfragment) {
        }

        @Override
        public void inject(GiftPackFeedbackFragment giftpackfeedbackfragment) {
        }

        @Override
        public void injectMyAppointedFragment(MyAppointedFragment myappointedfragment) {
        }

        @Override
        public void inject(SearchDefaultFragment searchdefaultfragment) {
        }

        @Override
        public void inject(GameListFragment gamelistfragment) {
        }

        @Override
        public void inject(FlashPlayProtectionFragment flashplayprotectionfragment) {
        }

        /**
         * Same Tencent injection as injectAccountSecurityFragment2, and likewise called once per
         * injected instance.
         */
        private SendSMSCodeFragment injectSendSmsCodeFragment(SendSMSCodeFragment instance) {
          // Same provider as in injectAccountSecurityFragment2, but written through this
          // fragment's own members injector.
          SendSMSCodeFragment_MembersInjector.injectTencent(instance, TencentSdkProvider.provideTencentSdk());
          return instance;
        }

        @Override
        public void injectSendSMSCodeFragment(SendSMSCodeFragment sendsmscodefragment) {
          // Delegates to the private helper; the returned instance is ignored.
          injectSendSmsCodeFragment(sendsmscodefragment);
        }

        @Override
        public void inject(GameDetailCommentFragment gamedetailcommentfragment) {
        }

        @Override
        public void injectUserFragment(UserFragment userfragment) {
        }

        @Override
        public void inject(GameDetailFragment gamedetailfragment) {
        }

        @Override
        public void inject(GameClassifyListFragment gameclassifylistfragment) {
        }

        @Override
        public void injectHomeWrapperFragment(HomeWrapperFragment homewrapperfragment) {
        }

        @Override
        public void inject(SearchResultFragment searchresultfragment) {
        }

        @Override
        public void injectGameCenterWrapperFragment(GameCenterWrapperFragment gamecenterwrapperfragment) {
        }

        @Override
        public void injectEditMobileFragment(EditMobileFragment editmobilefragment) {
        }

        @Override
        public void inject(HomePageFragment homepagefragment) {
        }

        @Override
        public void injectBindMobileFragment(BindMobileFragment bindmobilefragment) {
        }

        @Override
        public void inject(GameGiftPackFragment gamegiftpackfragment) {
        }

        @Override
        public void inject(DownloadFragment downloadfragment) {
        }

        /**
         * Forwards to the activity component. A fragment's factory thus uses the same key set as
         * its activity and gets a new ViewModelComponentBuilder on each call.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectGameLibraryPageFragment(GameLibraryPageFragment gamelibrarypagefragment) {
        }

        @Override
        public void inject(GameCommentDetailFragment gamecommentdetailfragment) {
        }

        @Override
        public void injectVaSpaceFragment(VaSpaceFragment vaspacefragment) {
        }

        @Override
        public void inject(GameCommentFragment gamecommentfragment) {
        }

        @Override
        public void inject(RecommendPageFragment recommendpagefragment) {
        }

        @Override
        public void injectCloudPlayGameFragment(CloudPlayGameFragment cloudplaygamefragment) {
        }

        @Override
        public void inject(TabGameClassifyFragment tabgameclassifyfragment) {
        }

        @Override
        public void injectOwnedGameListFragment(OwnedGameListFragment ownedgamelistfragment) {
        }

        @Override
        public void inject(GamePermissionDialogFragment gamepermissiondialogfragment) {
        }

        @Override
        public void injectDeleteAccountFeedbackFragment(DeleteAccountFeedbackFragment deleteaccountfeedbackfragment) {
        }

        /**
         * Passes this fragment component along with its three ancestors, so the built view
         * component sits below all four levels.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentComponentBuilder(appComponent, activityRetainedComponent, activityComponent, self);
        }

        @Override
        public void injectLoadingFragment(LoadingFragment loadingfragment) {
        }

        /**
         * Call view(View) before build(). The component built carries all four levels: application,
         * retained, activity and fragment.
         */
        private static final class ViewWithFragmentComponentBuilder implements HiltComponents.ViewWithFragmentComponent.Builder {
          /**
           * Parent references copied into each ViewWithFragmentComponentImpl.
           */
          private final AppComponent appComponent;

          private final ActivityRetainedComponentImpl activityRetainedComponent;

          private final ActivityComponentImpl activityComponent;

          private final FragmentComponentImpl fragmentComponent;

          /**
           * Null until view(...) runs. build() rejects a missing view.
           */
          private View view;

          private ViewWithFragmentComponentBuilder(AppComponent appComponent,
              ActivityRetainedComponentImpl activityRetainedComponent,
              ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
          }

          @Override
          public ViewWithFragmentComponentBuilder view(View arg0) {
            // The null check runs before the assignment, so a null argument leaves the stored view
            // unchanged.
            this.view = Preconditions.checkNotNull(arg0);
            return this;
          }

          @Override
          public HiltComponents.ViewWithFragmentComponent build() {
            // The stored view is passed to checkBuilderRequirement before the component is created; it is still null
            // if the setter was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            // Each build() gives a new component. The view is passed along with the four parents.
            return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
          }
        }

        /**
         * Keeps references to all four ancestor levels and defines no bindings of its own.
         */
        private static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentComponent {
          private final AppComponent appComponent;

          private final ActivityRetainedComponentImpl activityRetainedComponent;

          private final ActivityComponentImpl activityComponent;

          private final FragmentComponentImpl fragmentComponent;

          private final ViewWithFragmentComponentImpl self = this;

          private ViewWithFragmentComponentImpl(AppComponent appComponent,
              ActivityRetainedComponentImpl activityRetainedComponent,
              ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent,
              View viewParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;


          }
        }
      }
    }

    /**
     * Carries the SavedStateHandle given to savedStateHandle(...). Every activity and fragment path builds a
     * fresh one of these.
     */
    private static final class ViewModelComponentBuilder implements HiltComponents.ViewModelComponent.Builder {
      /**
       * Ties every view model component built here to one retained component, so their
       * repositories come from its getters.
       */
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      /**
       * Null until savedStateHandle(...) is called. build() rejects null through
       * checkBuilderRequirement.
       */
      private SavedStateHandle savedStateHandle;

      private ViewModelComponentBuilder(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle arg0) {
        // A null handle throws before assignment. A second call replaces the first handle.
        this.savedStateHandle = Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public HiltComponents.ViewModelComponent build() {
        // The stored handle is passed to checkBuilderRequirement before the component is created; it is still null if
        // the setter was never called.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        // Each build() creates a new ViewModelComponentImpl with all 48 provider fields null.
        return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle);
      }
    }

    /**
     * Caches providers, not view models: each provider field starts null and is filled by its
     * getter, and every get() on a provider builds a new view model.
     */
    private static final class ViewModelComponentImpl extends HiltComponents.ViewModelComponent {
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      /**
       * Passed to every SwitchingProvider, so its get() can call the private factory methods of
       * this exact component.
       */
      private final ViewModelComponentImpl viewModelComponentImpl = this;

      /**
       * The provider fields are volatile but filled without a lock. If two threads race on a first
       * call, each may create its own SwitchingProvider and the later write stays; both carry the
       * same id and component references.
       */
      private volatile javax.inject.Provider<AboutViewModel> aboutViewModelProvider;

      private volatile javax.inject.Provider<AccountSecurityViewModel> accountSecurityViewModelProvider;

      private volatile javax.inject.Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

      private volatile javax.inject.Provider<ArticleViewModel> articleViewModelProvider;

      private volatile javax.inject.Provider<BindMobileViewModel> bindMobileViewModelProvider;

      private volatile javax.inject.Provider<CloudPlayGameViewModel> cloudPlayGameViewModelProvider;

      private volatile javax.inject.Provider<CommonViewModel> commonViewModelProvider;

      private volatile javax.inject.Provider<CustomPageViewModel> customPageViewModelProvider;

      private volatile javax.inject.Provider<DeleteAccountAuthenticationViewModel> deleteAccountAuthenticationViewModelProvider;

      private volatile javax.inject.Provider<DeleteAccountFeedbackViewModel> deleteAccountFeedbackViewModelProvider;

      private volatile javax.inject.Provider<DownloadCenterWrapperViewModel> downloadCenterWrapperViewModelProvider;

      private volatile javax.inject.Provider<DownloadViewModel> downloadViewModelProvider;

      private volatile javax.inject.Provider<EditMobileViewModel> editMobileViewModelProvider;

      private volatile javax.inject.Provider<GameCenterWrapperViewModel> gameCenterWrapperViewModelProvider;

      private volatile javax.inject.Provider<GameClassifyListViewModel> gameClassifyListViewModelProvider;

      private volatile javax.inject.Provider<GameCommentDetailViewModel> gameCommentDetailViewModelProvider;

      private volatile javax.inject.Provider<GameCommentViewModel> gameCommentViewModelProvider;

      private volatile javax.inject.Provider<GameDetailArticleViewModel> gameDetailArticleViewModelProvider;

      private volatile javax.inject.Provider<GameDetailCommentViewModel> gameDetailCommentViewModelProvider;

      private volatile javax.inject.Provider<GameDetailViewModel> gameDetailViewModelProvider;

      private volatile javax.inject.Provider<GameGiftPackViewModel> gameGiftPackViewModelProvider;

      private volatile javax.inject.Provider<GameLibraryPageViewModel> gameLibraryPageViewModelProvider;

      private volatile javax.inject.Provider<GameListViewModel> gameListViewModelProvider;

      private volatile javax.inject.Provider<GamePermissionViewModel> gamePermissionViewModelProvider;

      private volatile javax.inject.Provider<GiftPackFeedbackViewModel> giftPackFeedbackViewModelProvider;

      private volatile javax.inject.Provider<HomeActivityViewModel> homeActivityViewModelProvider;

      private volatile javax.inject.Provider<HomePageContentViewModel> homePageContentViewModelProvider;

      private volatile javax.inject.Provider<HomePageViewModel> homePageViewModelProvider;

      private volatile javax.inject.Provider<HomeWrapperViewModel> homeWrapperViewModelProvider;

      private volatile javax.inject.Provider<HotGameListViewModel> hotGameListViewModelProvider;

      private volatile javax.inject.Provider<IgnoreUpdateGamesViewModel> ignoreUpdateGamesViewModelProvider;

      private volatile javax.inject.Provider<InputNicknameViewModel> inputNicknameViewModelProvider;

      private volatile javax.inject.Provider<LoginViewModel> loginViewModelProvider;

      private volatile javax.inject.Provider<MeViewModel> meViewModelProvider;

      private volatile javax.inject.Provider<MyAppointedViewModel> myAppointedViewModelProvider;

      private volatile javax.inject.Provider<NewGameListViewModel> newGameListViewModelProvider;

      private volatile javax.inject.Provider<OwnedGamesListViewModel> ownedGamesListViewModelProvider;

      private volatile javax.inject.Provider<PersonalCertificationViewModel> personalCertificationViewModelProvider;

      private volatile javax.inject.Provider<RecommendPageViewModel> recommendPageViewModelProvider;

      private volatile javax.inject.Provider<SearchDefaultViewModel> searchDefaultViewModelProvider;

      private volatile javax.inject.Provider<SearchResultViewModel> searchResultViewModelProvider;

      private volatile javax.inject.Provider<SendSMSCodeViewModel> sendSmsCodeViewModelProvider;

      private volatile javax.inject.Provider<TabGameClassifyViewModel> tabGameClassifyViewModelProvider;

      private volatile javax.inject.Provider<UpdateViewModel> updateViewModelProvider;

      private volatile javax.inject.Provider<UploadAvatarViewModel> uploadAvatarViewModelProvider;

      private volatile javax.inject.Provider<UserViewModel> userViewModelProvider;

      private volatile javax.inject.Provider<VaSpaceViewModel> vaSpaceViewModelProvider;

      private volatile javax.inject.Provider<WechatReminderViewModel> wechatReminderViewModelProvider;

      /**
       * The handle argument is accepted here, and no provider is created until a getter or
       * getHiltViewModelMap() runs.
       */
      private ViewModelComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;


      }

      /**
       * Builds a new map on each call and runs all 48 provider getters, so after the first call
       * every provider field is filled. No view model is built until a provider's get() runs.
       */
      @Override
      public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // builderWithExpectedSize(48) presizes for the 48 puts. Guava's
        // ImmutableMap.Builder.build() throws on duplicate keys, so the 48 class-name strings must
        // all differ. The raw casts widen each Provider<X> to Provider<ViewModel> without a check.
        return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(48)
            .put("com.selvavia.shell.settings.AboutViewModel", (javax.inject.Provider) getAboutViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.AccountSecurityViewModel", (javax.inject.Provider) getAccountSecurityViewModelProvider())
            .put("com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel", (javax.inject.Provider) getArticleDetailViewModelProvider())
            .put("com.selvavia.shell.home.article.viewmodel.ArticleViewModel", (javax.inject.Provider) getArticleViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.BindMobileViewModel", (javax.inject.Provider) getBindMobileViewModelProvider())
            .put("com.selvavia.shell.gamecenter.viewmodel.CloudPlayGameViewModel", (javax.inject.Provider) getCloudPlayGameViewModelProvider())
            .put("com.selvavia.shell.main.CommonViewModel", (javax.inject.Provider) getCommonViewModelProvider())
            .put("com.selvavia.shell.custompage.CustomPageViewModel", (javax.inject.Provider) getCustomPageViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel", (javax.inject.Provider) getDeleteAccountAuthenticationViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel", (javax.inject.Provider) getDeleteAccountFeedbackViewModelProvider())
            .put("com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel", (javax.inject.Provider) getDownloadCenterWrapperViewModelProvider())
            .put("com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadViewModel", (javax.inject.Provider) getDownloadViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.EditMobileViewModel", (javax.inject.Provider) getEditMobileViewModelProvider())
            .put("com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel", (javax.inject.Provider) getGameCenterWrapperViewModelProvider())
            .put("com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel", (javax.inject.Provider) getGameClassifyListViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel", (javax.inject.Provider) getGameCommentDetailViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel", (javax.inject.Provider) getGameCommentViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel", (javax.inject.Provider) getGameDetailArticleViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel", (javax.inject.Provider) getGameDetailCommentViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel", (javax.inject.Provider) getGameDetailViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel", (javax.inject.Provider) getGameGiftPackViewModelProvider())
            .put("com.selvavia.shell.gamelibrary.GameLibraryPageViewModel", (javax.inject.Provider) getGameLibraryPageViewModelProvider())
            .put("com.selvavia.shell.home.gamelist.GameListViewModel", (javax.inject.Provider) getGameListViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GamePermissionViewModel", (javax.inject.Provider) getGamePermissionViewModelProvider())
            .put("com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel", (javax.inject.Provider) getGiftPackFeedbackViewModelProvider())
            .put("com.selvavia.shell.main.HomeActivityViewModel", (javax.inject.Provider) getHomeActivityViewModelProvider())
            .put("com.selvavia.shell.homepage.HomePageContentViewModel", (javax.inject.Provider) getHomePageContentViewModelProvider())
            .put("com.selvavia.shell.homepage.HomePageViewModel", (javax.inject.Provider) getHomePageViewModelProvider())
            .put("com.selvavia.shell.home.HomeWrapperViewModel", (javax.inject.Provider) getHomeWrapperViewModelProvider())
            .put("com.selvavia.shell.home.gamelist.HotGameListViewModel", (javax.inject.Provider) getHotGameListViewModelProvider())
            .put("com.selvavia.shell.gamecenter.downloadcenter.viewmodel.IgnoreUpdateGamesViewModel", (javax.inject.Provider) getIgnoreUpdateGamesViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.InputNicknameViewModel", (javax.inject.Provider) getInputNicknameViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.LoginViewModel", (javax.inject.Provider) getLoginViewModelProvider())
            .put("com.selvavia.shell.home.me.MeViewModel", (javax.inject.Provider) getMeViewModelProvider())
            .put("com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModel", (javax.inject.Provider) getMyAppointedViewModelProvider())
            .put("com.selvavia.shell.home.gamelist.NewGameListViewModel", (javax.inject.Provider) getNewGameListViewModelProvider())
            .put("com.selvavia.shell.gamecenter.viewmodel.OwnedGamesListViewModel", (javax.inject.Provider) getOwnedGamesListViewModelProvider())
            .put("com.selvavia.shell.certification.PersonalCertificationViewModel", (javax.inject.Provider) getPersonalCertificationViewModelProvider())
            .put("com.selvavia.shell.recommend.RecommendPageViewModel", (javax.inject.Provider) getRecommendPageViewModelProvider())
            .put("com.selvavia.shell.search.viewmodel.SearchDefaultViewModel", (javax.inject.Provider) getSearchDefaultViewModelProvider())
            .put("com.selvavia.shell.search.viewmodel.SearchResultViewModel", (javax.inject.Provider) getSearchResultViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel", (javax.inject.Provider) getSendSmsCodeViewModelProvider())
            .put("com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel", (javax.inject.Provider) getTabGameClassifyViewModelProvider())
            .put("com.selvavia.shell.gamecenter.downloadcenter.viewmodel.UpdateViewModel", (javax.inject.Provider) getUpdateViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.UploadAvatarViewModel", (javax.inject.Provider) getUploadAvatarViewModelProvider())
            .put("com.selvavia.shell.login.viewmodel.UserViewModel", (javax.inject.Provider) getUserViewModelProvider())
            .put("com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModel", (javax.inject.Provider) getVaSpaceViewModelProvider())
            .put("com.selvavia.shell.settings.reservation.viewmodel.WechatReminderViewModel", (javax.inject.Provider) getWechatReminderViewModelProvider())
            .build();
      }

      /**
       * Pattern shared by all 48 getters: the first call stores a new SwitchingProvider with id 0,
       * and later calls return that same provider. Calling get() on it runs case 0,
       * aboutViewModel(), which creates a new AboutViewModel each time.
       */
      private javax.inject.Provider<AboutViewModel> getAboutViewModelProvider() {
        javax.inject.Provider<AboutViewModel> provider = aboutViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 0);
          aboutViewModelProvider = provider;
        }
        return (javax.inject.Provider<AboutViewModel>) provider;
      }

      /**
       * Id 1: get() calls accountSecurityViewModel(), which asks the retained component for a new
       * AccountSecurityRepository.
       */
      private javax.inject.Provider<AccountSecurityViewModel> getAccountSecurityViewModelProvider() {
        javax.inject.Provider<AccountSecurityViewModel> provider = accountSecurityViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 1);
          accountSecurityViewModelProvider = provider;
        }
        return (javax.inject.Provider<AccountSecurityViewModel>) provider;
      }

      /**
       * Id 2: each get() builds a new ArticleRepository and a new ArticleDetailViewModel around
       * it.
       */
      private javax.inject.Provider<ArticleDetailViewModel> getArticleDetailViewModelProvider() {
        javax.inject.Provider<ArticleDetailViewModel> provider = articleDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 2);
          articleDetailViewModelProvider = provider;
        }
        return (javax.inject.Provider<ArticleDetailViewModel>) provider;
      }

      /**
       * Id 3: same repository type as id 2, but each get() builds its own instance.
       */
      private javax.inject.Provider<ArticleViewModel> getArticleViewModelProvider() {
        javax.inject.Provider<ArticleViewModel> provider = articleViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 3);
          articleViewModelProvider = provider;
        }
        return (javax.inject.Provider<ArticleViewModel>) provider;
      }

      /**
       * Id 4: get() reaches getBindMobileRepository() in the retained component.
       */
      private javax.inject.Provider<BindMobileViewModel> getBindMobileViewModelProvider() {
        javax.inject.Provider<BindMobileViewModel> provider = bindMobileViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 4);
          bindMobileViewModelProvider = provider;
        }
        return (javax.inject.Provider<BindMobileViewModel>) provider;
      }

      /**
       * Id 5: the switch constructs CloudPlayGameViewModel directly with no arguments.
       */
      private javax.inject.Provider<CloudPlayGameViewModel> getCloudPlayGameViewModelProvider() {
        javax.inject.Provider<CloudPlayGameViewModel> provider = cloudPlayGameViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 5);
          cloudPlayGameViewModelProvider = provider;
        }
        return (javax.inject.Provider<CloudPlayGameViewModel>) provider;
      }

      /**
       * Id 6: get() builds a CommonViewModel over the cached DownloadCenterUseCase.
       */
      private javax.inject.Provider<CommonViewModel> getCommonViewModelProvider() {
        javax.inject.Provider<CommonViewModel> provider = commonViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 6);
          commonViewModelProvider = provider;
        }
        return (javax.inject.Provider<CommonViewModel>) provider;
      }

      /**
       * Id 7: the custom page view model gets both the cached ApiService and the cached use case.
       */
      private javax.inject.Provider<CustomPageViewModel> getCustomPageViewModelProvider() {
        javax.inject.Provider<CustomPageViewModel> provider = customPageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 7);
          customPageViewModelProvider = provider;
        }
        return (javax.inject.Provider<CustomPageViewModel>) provider;
      }

      /**
       * Id 8: shares its repository getter with id 9, but each get() creates a separate
       * repository.
       */
      private javax.inject.Provider<DeleteAccountAuthenticationViewModel> getDeleteAccountAuthenticationViewModelProvider(
          ) {
        javax.inject.Provider<DeleteAccountAuthenticationViewModel> provider = deleteAccountAuthenticationViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 8);
          deleteAccountAuthenticationViewModelProvider = provider;
        }
        return (javax.inject.Provider<DeleteAccountAuthenticationViewModel>) provider;
      }

      /**
       * Id 9: uses getDeleteAccountRepository(), so it relies on the same retained
       * DeleteAccountModule as id 8.
       */
      private javax.inject.Provider<DeleteAccountFeedbackViewModel> getDeleteAccountFeedbackViewModelProvider(
          ) {
        javax.inject.Provider<DeleteAccountFeedbackViewModel> provider = deleteAccountFeedbackViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 9);
          deleteAccountFeedbackViewModelProvider = provider;
        }
        return (javax.inject.Provider<DeleteAccountFeedbackViewModel>) provider;
      }

      /**
       * Id 10: new wrapper view model over the one cached DownloadCenterUseCase.
       */
      private javax.inject.Provider<DownloadCenterWrapperViewModel> getDownloadCenterWrapperViewModelProvider(
          ) {
        javax.inject.Provider<DownloadCenterWrapperViewModel> provider = downloadCenterWrapperViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 10);
          downloadCenterWrapperViewModelProvider = provider;
        }
        return (javax.inject.Provider<DownloadCenterWrapperViewModel>) provider;
      }

      /**
       * Id 11: same use case object as ids 6, 10, 13 and 43.
       */
      private javax.inject.Provider<DownloadViewModel> getDownloadViewModelProvider() {
        javax.inject.Provider<DownloadViewModel> provider = downloadViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 11);
          downloadViewModelProvider = provider;
        }
        return (javax.inject.Provider<DownloadViewModel>) provider;
      }

      /**
       * Id 12: get() builds a new mobile data source and edit repository for each view model.
       */
      private javax.inject.Provider<EditMobileViewModel> getEditMobileViewModelProvider() {
        javax.inject.Provider<EditMobileViewModel> provider = editMobileViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 12);
          editMobileViewModelProvider = provider;
        }
        return (javax.inject.Provider<EditMobileViewModel>) provider;
      }

      /**
       * Id 13: game center wrapper, again over the cached use case.
       */
      private javax.inject.Provider<GameCenterWrapperViewModel> getGameCenterWrapperViewModelProvider() {
        javax.inject.Provider<GameCenterWrapperViewModel> provider = gameCenterWrapperViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 13);
          gameCenterWrapperViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameCenterWrapperViewModel>) provider;
      }

      /**
       * Id 14: receives the cached GameClassifyRepository, which may trigger ApiService creation
       * on its first call.
       */
      private javax.inject.Provider<GameClassifyListViewModel> getGameClassifyListViewModelProvider() {
        javax.inject.Provider<GameClassifyListViewModel> provider = gameClassifyListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 14);
          gameClassifyListViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameClassifyListViewModel>) provider;
      }

      /**
       * Id 15: also receives the application object, besides a new game detail repository.
       */
      private javax.inject.Provider<GameCommentDetailViewModel> getGameCommentDetailViewModelProvider() {
        javax.inject.Provider<GameCommentDetailViewModel> provider = gameCommentDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 15);
          gameCommentDetailViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameCommentDetailViewModel>) provider;
      }

      /**
       * Id 16: one of the eight ids whose factory calls getGameDetailRepository().
       */
      private javax.inject.Provider<GameCommentViewModel> getGameCommentViewModelProvider() {
        javax.inject.Provider<GameCommentViewModel> provider = gameCommentViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 16);
          gameCommentViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameCommentViewModel>) provider;
      }

      /**
       * Id 17: new game detail repository per view model.
       */
      private javax.inject.Provider<GameDetailArticleViewModel> getGameDetailArticleViewModelProvider(
          ) {
        javax.inject.Provider<GameDetailArticleViewModel> provider = gameDetailArticleViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 17);
          gameDetailArticleViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameDetailArticleViewModel>) provider;
      }

      /**
       * Id 18: new game detail repository per view model.
       */
      private javax.inject.Provider<GameDetailCommentViewModel> getGameDetailCommentViewModelProvider() {
        javax.inject.Provider<GameDetailCommentViewModel> provider = gameDetailCommentViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 18);
          gameDetailCommentViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameDetailCommentViewModel>) provider;
      }

      /**
       * Id 19: combines a new game detail repository with the cached DownloadCenterUseCase.
       */
      private javax.inject.Provider<GameDetailViewModel> getGameDetailViewModelProvider() {
        javax.inject.Provider<GameDetailViewModel> provider = gameDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 19);
          gameDetailViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameDetailViewModel>) provider;
      }

      /**
       * Id 20: gift pack view model over a new game detail repository.
       */
      private javax.inject.Provider<GameGiftPackViewModel> getGameGiftPackViewModelProvider() {
        javax.inject.Provider<GameGiftPackViewModel> provider = gameGiftPackViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 20);
          gameGiftPackViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameGiftPackViewModel>) provider;
      }

      /**
       * Id 21: takes three application-level objects: ApiService, the search repository and the
       * download use case.
       */
      private javax.inject.Provider<GameLibraryPageViewModel> getGameLibraryPageViewModelProvider() {
        javax.inject.Provider<GameLibraryPageViewModel> provider = gameLibraryPageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 21);
          gameLibraryPageViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameLibraryPageViewModel>) provider;
      }

      /**
       * Id 22: each get() builds a new GameListRepository as well.
       */
      private javax.inject.Provider<GameListViewModel> getGameListViewModelProvider() {
        javax.inject.Provider<GameListViewModel> provider = gameListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 22);
          gameListViewModelProvider = provider;
        }
        return (javax.inject.Provider<GameListViewModel>) provider;
      }

      /**
       * Id 23: application object plus a new game detail repository.
       */
      private javax.inject.Provider<GamePermissionViewModel> getGamePermissionViewModelProvider() {
        javax.inject.Provider<GamePermissionViewModel> provider = gamePermissionViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 23);
          gamePermissionViewModelProvider = provider;
        }
        return (javax.inject.Provider<GamePermissionViewModel>) provider;
      }

      /**
       * Id 24: last of the eight game-detail ids.
       */
      private javax.inject.Provider<GiftPackFeedbackViewModel> getGiftPackFeedbackViewModelProvider() {
        javax.inject.Provider<GiftPackFeedbackViewModel> provider = giftPackFeedbackViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 24);
          giftPackFeedbackViewModelProvider = provider;
        }
        return (javax.inject.Provider<GiftPackFeedbackViewModel>) provider;
      }

      /**
       * Id 25: each get() builds a new HomeRepository and passes the cached use case.
       */
      private javax.inject.Provider<HomeActivityViewModel> getHomeActivityViewModelProvider() {
        javax.inject.Provider<HomeActivityViewModel> provider = homeActivityViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 25);
          homeActivityViewModelProvider = provider;
        }
        return (javax.inject.Provider<HomeActivityViewModel>) provider;
      }

      /**
       * Id 26: search repository and download use case, both cached.
       */
      private javax.inject.Provider<HomePageContentViewModel> getHomePageContentViewModelProvider() {
        javax.inject.Provider<HomePageContentViewModel> provider = homePageContentViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 26);
          homePageContentViewModelProvider = provider;
        }
        return (javax.inject.Provider<HomePageContentViewModel>) provider;
      }

      /**
       * Id 27: ApiService and the cached DownloadRepository.
       */
      private javax.inject.Provider<HomePageViewModel> getHomePageViewModelProvider() {
        javax.inject.Provider<HomePageViewModel> provider = homePageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 27);
          homePageViewModelProvider = provider;
        }
        return (javax.inject.Provider<HomePageViewModel>) provider;
      }

      /**
       * Id 28: the home wrapper receives only the application object.
       */
      private javax.inject.Provider<HomeWrapperViewModel> getHomeWrapperViewModelProvider() {
        javax.inject.Provider<HomeWrapperViewModel> provider = homeWrapperViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 28);
          homeWrapperViewModelProvider = provider;
        }
        return (javax.inject.Provider<HomeWrapperViewModel>) provider;
      }

      /**
       * Id 29: application object and ApiService.
       */
      private javax.inject.Provider<HotGameListViewModel> getHotGameListViewModelProvider() {
        javax.inject.Provider<HotGameListViewModel> provider = hotGameListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 29);
          hotGameListViewModelProvider = provider;
        }
        return (javax.inject.Provider<HotGameListViewModel>) provider;
      }

      /**
       * Id 30: a new DownloadCenterRepository plus the cached DownloadRepository.
       */
      private javax.inject.Provider<IgnoreUpdateGamesViewModel> getIgnoreUpdateGamesViewModelProvider() {
        javax.inject.Provider<IgnoreUpdateGamesViewModel> provider = ignoreUpdateGamesViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 30);
          ignoreUpdateGamesViewModelProvider = provider;
        }
        return (javax.inject.Provider<IgnoreUpdateGamesViewModel>) provider;
      }

      /**
       * Id 31: new register data source and nickname repository per view model.
       */
      private javax.inject.Provider<InputNicknameViewModel> getInputNicknameViewModelProvider() {
        javax.inject.Provider<InputNicknameViewModel> provider = inputNicknameViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 31);
          inputNicknameViewModelProvider = provider;
        }
        return (javax.inject.Provider<InputNicknameViewModel>) provider;
      }

      /**
       * Id 32: constructed inline with no arguments in the switch.
       */
      private javax.inject.Provider<LoginViewModel> getLoginViewModelProvider() {
        javax.inject.Provider<LoginViewModel> provider = loginViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 32);
          loginViewModelProvider = provider;
        }
        return (javax.inject.Provider<LoginViewModel>) provider;
      }

      /**
       * Id 33: constructed inline with no arguments.
       */
      private javax.inject.Provider<MeViewModel> getMeViewModelProvider() {
        javax.inject.Provider<MeViewModel> provider = meViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 33);
          meViewModelProvider = provider;
        }
        return (javax.inject.Provider<MeViewModel>) provider;
      }

      /**
       * Id 34: a new GameCenterRepository per view model.
       */
      private javax.inject.Provider<MyAppointedViewModel> getMyAppointedViewModelProvider() {
        javax.inject.Provider<MyAppointedViewModel> provider = myAppointedViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 34);
          myAppointedViewModelProvider = provider;
        }
        return (javax.inject.Provider<MyAppointedViewModel>) provider;
      }

      /**
       * Id 35: application object and ApiService, like ids 29 and 40.
       */
      private javax.inject.Provider<NewGameListViewModel> getNewGameListViewModelProvider() {
        javax.inject.Provider<NewGameListViewModel> provider = newGameListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 35);
          newGameListViewModelProvider = provider;
        }
        return (javax.inject.Provider<NewGameListViewModel>) provider;
      }

      /**
       * Id 36: constructed inline with no arguments.
       */
      private javax.inject.Provider<OwnedGamesListViewModel> getOwnedGamesListViewModelProvider() {
        javax.inject.Provider<OwnedGamesListViewModel> provider = ownedGamesListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 36);
          ownedGamesListViewModelProvider = provider;
        }
        return (javax.inject.Provider<OwnedGamesListViewModel>) provider;
      }

      /**
       * Id 37: receives only the application object.
       */
      private javax.inject.Provider<PersonalCertificationViewModel> getPersonalCertificationViewModelProvider(
          ) {
        javax.inject.Provider<PersonalCertificationViewModel> provider = personalCertificationViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 37);
          personalCertificationViewModelProvider = provider;
        }
        return (javax.inject.Provider<PersonalCertificationViewModel>) provider;
      }

      /**
       * Id 38: ApiService and the download use case.
       */
      private javax.inject.Provider<RecommendPageViewModel> getRecommendPageViewModelProvider() {
        javax.inject.Provider<RecommendPageViewModel> provider = recommendPageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 38);
          recommendPageViewModelProvider = provider;
        }
        return (javax.inject.Provider<RecommendPageViewModel>) provider;
      }

      /**
       * Id 39: the cached search repository only.
       */
      private javax.inject.Provider<SearchDefaultViewModel> getSearchDefaultViewModelProvider() {
        javax.inject.Provider<SearchDefaultViewModel> provider = searchDefaultViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 39);
          searchDefaultViewModelProvider = provider;
        }
        return (javax.inject.Provider<SearchDefaultViewModel>) provider;
      }

      /**
       * Id 40: application object and ApiService.
       */
      private javax.inject.Provider<SearchResultViewModel> getSearchResultViewModelProvider() {
        javax.inject.Provider<SearchResultViewModel> provider = searchResultViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 40);
          searchResultViewModelProvider = provider;
        }
        return (javax.inject.Provider<SearchResultViewModel>) provider;
      }

      /**
       * Id 41: each get() builds three data sources and one SMS code repository.
       */
      private javax.inject.Provider<SendSMSCodeViewModel> getSendSmsCodeViewModelProvider() {
        javax.inject.Provider<SendSMSCodeViewModel> provider = sendSmsCodeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 41);
          sendSmsCodeViewModelProvider = provider;
        }
        return (javax.inject.Provider<SendSMSCodeViewModel>) provider;
      }

      /**
       * Id 42: cached classify repository and cached download use case.
       */
      private javax.inject.Provider<TabGameClassifyViewModel> getTabGameClassifyViewModelProvider() {
        javax.inject.Provider<TabGameClassifyViewModel> provider = tabGameClassifyViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 42);
          tabGameClassifyViewModelProvider = provider;
        }
        return (javax.inject.Provider<TabGameClassifyViewModel>) provider;
      }

      /**
       * Id 43: the cached use case only.
       */
      private javax.inject.Provider<UpdateViewModel> getUpdateViewModelProvider() {
        javax.inject.Provider<UpdateViewModel> provider = updateViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 43);
          updateViewModelProvider = provider;
        }
        return (javax.inject.Provider<UpdateViewModel>) provider;
      }

      /**
       * Id 44: a new avatar data source and repository per view model.
       */
      private javax.inject.Provider<UploadAvatarViewModel> getUploadAvatarViewModelProvider() {
        javax.inject.Provider<UploadAvatarViewModel> provider = uploadAvatarViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 44);
          uploadAvatarViewModelProvider = provider;
        }
        return (javax.inject.Provider<UploadAvatarViewModel>) provider;
      }

      /**
       * Id 45: two new data sources and a user repository per view model.
       */
      private javax.inject.Provider<UserViewModel> getUserViewModelProvider() {
        javax.inject.Provider<UserViewModel> provider = userViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 45);
          userViewModelProvider = provider;
        }
        return (javax.inject.Provider<UserViewModel>) provider;
      }

      /**
       * Id 46: constructed inline with no arguments.
       */
      private javax.inject.Provider<VaSpaceViewModel> getVaSpaceViewModelProvider() {
        javax.inject.Provider<VaSpaceViewModel> provider = vaSpaceViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 46);
          vaSpaceViewModelProvider = provider;
        }
        return (javax.inject.Provider<VaSpaceViewModel>) provider;
      }

      /**
       * Id 47, the highest id. Any higher value would fall through to the switch's default branch.
       */
      private javax.inject.Provider<WechatReminderViewModel> getWechatReminderViewModelProvider() {
        javax.inject.Provider<WechatReminderViewModel> provider = wechatReminderViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 47);
          wechatReminderViewModelProvider = provider;
        }
        return (javax.inject.Provider<WechatReminderViewModel>) provider;
      }

      /**
       * The application comes from applicationModule and the ApiService from the cache. Each call
       * yields a new view model, but always with the same ApiService.
       */
      private AboutViewModel aboutViewModel() {
        return new AboutViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), appComponent.apiService());
      }

      private AccountSecurityViewModel accountSecurityViewModel() {
        // The repository comes from the retained component this view model component was built
        // under, and is new on every call.
        return new AccountSecurityViewModel(activityRetainedComponent.getAccountSecurityRepository());
      }

      /**
       * Not cached: articleDetailViewModel() and articleViewModel() each get their own repository
       * over the shared ApiService.
       */
      private ArticleRepository articleRepository() {
        return new ArticleRepository(appComponent.apiService());
      }

      private ArticleDetailViewModel articleDetailViewModel() {
        return new ArticleDetailViewModel(articleRepository());
      }

      private ArticleViewModel articleViewModel() {
        return new ArticleViewModel(articleRepository());
      }

      /**
       * A new bind-mobile repository per call, which in turn wraps a new SMS code data source.
       */
      private BindMobileViewModel bindMobileViewModel() {
        return new BindMobileViewModel(activityRetainedComponent.getBindMobileRepository());
      }

      /**
       * Like many methods below, this shares the one cached DownloadCenterUseCase. Creating the
       * first such view model may build the use case, its repositories, the DAO and the database.
       */
      private CommonViewModel commonViewModel() {
        return new CommonViewModel(appComponent.getDownloadCenterUseCase());
      }

      private CustomPageViewModel customPageViewModel() {
        // ApiService is resolved before the use case. On a cold component, the network objects are
        // therefore created first.
        return new CustomPageViewModel(appComponent.apiService(), appComponent.getDownloadCenterUseCase());
      }

      private DeleteAccountAuthenticationViewModel deleteAccountAuthenticationViewModel() {
        // Fresh repository built with this retained component's DeleteAccountModule.
        return new DeleteAccountAuthenticationViewModel(activityRetainedComponent.getDeleteAccountRepository());
      }

      private DeleteAccountFeedbackViewModel deleteAccountFeedbackViewModel() {
        return new DeleteAccountFeedbackViewModel(activityRetainedComponent.getDeleteAccountRepository());
      }

      private DownloadCenterWrapperViewModel downloadCenterWrapperViewModel() {
        return new DownloadCenterWrapperViewModel(appComponent.getDownloadCenterUseCase());
      }

      private DownloadViewModel downloadViewModel() {
        return new DownloadViewModel(appComponent.getDownloadCenterUseCase());
      }

      private EditMobileViewModel editMobileViewModel() {
        // Each call produces a new edit-mobile repository over a new data source.
        return new EditMobileViewModel(activityRetainedComponent.getEditMobileRepository());
      }

      /**
       * Not cached and used only by myAppointedViewModel(), which gets a new one per call.
       */
      private GameCenterRepository gameCenterRepository() {
        return new GameCenterRepository(appComponent.apiService());
      }

      private GameCenterWrapperViewModel gameCenterWrapperViewModel() {
        return new GameCenterWrapperViewModel(appComponent.getDownloadCenterUseCase());
      }

      private GameClassifyListViewModel gameClassifyListViewModel() {
        return new GameClassifyListViewModel(appComponent.getGameClassifyRepository());
      }

      private GameCommentDetailViewModel gameCommentDetailViewModel() {
        // Argument order: the retained repository first, then the application object.
        return new GameCommentDetailViewModel(activityRetainedComponent.getGameDetailRepository(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
      }

      private GameCommentViewModel gameCommentViewModel() {
        return new GameCommentViewModel(activityRetainedComponent.getGameDetailRepository());
      }

      private GameDetailArticleViewModel gameDetailArticleViewModel() {
        return new GameDetailArticleViewModel(activityRetainedComponent.getGameDetailRepository());
      }

      private GameDetailCommentViewModel gameDetailCommentViewModel() {
        return new GameDetailCommentViewModel(activityRetainedComponent.getGameDetailRepository());
      }

      private GameDetailViewModel gameDetailViewModel() {
        // The game detail repository is new per call, while the use case is shared
        // application-wide.
        return new GameDetailViewModel(activityRetainedComponent.getGameDetailRepository(), appComponent.getDownloadCenterUseCase());
      }

      private GameGiftPackViewModel gameGiftPackViewModel() {
        return new GameGiftPackViewModel(activityRetainedComponent.getGameDetailRepository());
      }

      private GameLibraryPageViewModel gameLibraryPageViewModel() {
        // ApiService, then the search repository (which itself reads ApiService, now from the
        // cache), then the use case.
        return new GameLibraryPageViewModel(appComponent.apiService(), appComponent.getSearchRepository(), appComponent.getDownloadCenterUseCase());
      }

      /**
       * Not cached: each gameListViewModel() call builds its own repository over the shared
       * ApiService.
       */
      private GameListRepository gameListRepository() {
        return new GameListRepository(appComponent.apiService());
      }

      private GameListViewModel gameListViewModel() {
        return new GameListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), gameListRepository());
      }

      private GamePermissionViewModel gamePermissionViewModel() {
        return new GamePermissionViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), activityRetainedComponent.getGameDetailRepository());
      }

      private GiftPackFeedbackViewModel giftPackFeedbackViewModel() {
        return new GiftPackFeedbackViewModel(activityRetainedComponent.getGameDetailRepository());
      }

      /**
       * New repository per call, used only by homeActivityViewModel().
       */
      private HomeRepository homeRepository() {
        return new HomeRepository(appComponent.apiService());
      }

      private HomeActivityViewModel homeActivityViewModel() {
        return new HomeActivityViewModel(homeRepository(), appComponent.getDownloadCenterUseCase());
      }

      private HomePageContentViewModel homePageContentViewModel() {
        return new HomePageContentViewModel(appComponent.getSearchRepository(), appComponent.getDownloadCenterUseCase());
      }

      private HomePageViewModel homePageViewModel() {
        // Gets the DownloadRepository directly rather than through the use case. It is the same
        // cached object the use case was built with.
        return new HomePageViewModel(appComponent.apiService(), appComponent.getDownloadRepository());
      }

      private HomeWrapperViewModel homeWrapperViewModel() {
        return new HomeWrapperViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
      }

      private HotGameListViewModel hotGameListViewModel() {
        return new HotGameListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), appComponent.apiService());
      }

      private IgnoreUpdateGamesViewModel ignoreUpdateGamesViewModel() {
        // The new DownloadCenterRepository itself wraps the cached DownloadRepository and
        // DownloadDao, so both arguments end up holding the same DownloadRepository object.
        return new IgnoreUpdateGamesViewModel(appComponent.getDownloadCenterRepository(), appComponent.getDownloadRepository());
      }

      private InputNicknameViewModel inputNicknameViewModel() {
        // A new register data source and nickname repository per call, both from the retained
        // component.
        return new InputNicknameViewModel(activityRetainedComponent.getInputNicknameRepository());
      }

      private MyAppointedViewModel myAppointedViewModel() {
        return new MyAppointedViewModel(gameCenterRepository());
      }

      private NewGameListViewModel newGameListViewModel() {
        return new NewGameListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), appComponent.apiService());
      }

      private PersonalCertificationViewModel personalCertificationViewModel() {
        return new PersonalCertificationViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
      }

      private RecommendPageViewModel recommendPageViewModel() {
        return new RecommendPageViewModel(appComponent.apiService(), appComponent.getDownloadCenterUseCase());
      }

      private SearchDefaultViewModel searchDefaultViewModel() {
        // Only the cached search repository. Two of these view models therefore share one
        // repository object.
        return new SearchDefaultViewModel(appComponent.getSearchRepository());
      }

      private SearchResultViewModel searchResultViewModel() {
        return new SearchResultViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), appComponent.apiService());
      }

      private SendSMSCodeViewModel sendSmsCodeViewModel() {
        // Each call triggers three new data sources in the retained component before the
        // repository is made.
        return new SendSMSCodeViewModel(activityRetainedComponent.getSendSmsCodeRepository());
      }

      private TabGameClassifyViewModel tabGameClassifyViewModel() {
        // Two cached application objects; nothing new is built except the view model.
        return new TabGameClassifyViewModel(appComponent.getGameClassifyRepository(), appComponent.getDownloadCenterUseCase());
      }

      private UpdateViewModel updateViewModel() {
        return new UpdateViewModel(appComponent.getDownloadCenterUseCase());
      }

      private UploadAvatarViewModel uploadAvatarViewModel() {
        return new UploadAvatarViewModel(activityRetainedComponent.getUploadAvatarRepository());
      }

      private UserViewModel userViewModel() {
        // The user repository is new per call and holds two new data sources.
        return new UserViewModel(activityRetainedComponent.getUserRepository());
      }

      private WechatReminderViewModel wechatReminderViewModel() {
        // The reminder repository uses this retained component's WechatReminderModule.
        return new WechatReminderViewModel(activityRetainedComponent.getWechatReminderRepository());
      }

      /**
       * One class serves all 48 view model providers: id picks the case in get(). A provider
       * instance is bound to one ViewModelComponentImpl, so its view models draw on that
       * component's retained component.
       */
      private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        private final AppComponent appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelComponentImpl viewModelComponent;

        /**
         * Ranges from 0 to 47 and follows the order of puts in getHiltViewModelMap(); any other
         * value reaches the default branch.
         */
        private final int id;

        SwitchingProvider(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ViewModelComponentImpl viewModelComponent, int id) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.viewModelComponent = viewModelComponent;
          this.id = id;
        }

        // Each id matches the index used by the corresponding provider getter above.
        @Override
        public T get() {
          // Trace for id 19: the getter stores a provider with id 19, and get() runs
          // viewModelComponent.gameDetailViewModel(), which builds a new repository, reads the
          // cached use case and returns a new GameDetailViewModel.
          switch (id) {
            case 0:
              return (T) viewModelComponent.aboutViewModel();
            case 1:
              return (T) viewModelComponent.accountSecurityViewModel();
            case 2:
              return (T) viewModelComponent.articleDetailViewModel();
            case 3:
              return (T) viewModelComponent.articleViewModel();
            case 4:
              return (T) viewModelComponent.bindMobileViewModel();
            case 5:
              // Cases 5, 32, 33, 36 and 46 call a no-argument constructor inline rather than a
              // factory method of the component.
              return (T) new CloudPlayGameViewModel();
            case 6:
              return (T) viewModelComponent.commonViewModel();
            case 7:
              return (T) viewModelComponent.customPageViewModel();
            case 8:
              return (T) viewModelComponent.deleteAccountAuthenticationViewModel();
            case 9:
              return (T) viewModelComponent.deleteAccountFeedbackViewModel();
            case 10:
              return (T) viewModelComponent.downloadCenterWrapperViewModel();
            case 11:
              return (T) viewModelComponent.downloadViewModel();
            case 12:
              return (T) viewModelComponent.editMobileViewModel();
            case 13:
              return (T) viewModelComponent.gameCenterWrapperViewModel();
            case 14:
              return (T) viewModelComponent.gameClassifyListViewModel();
            case 15:
              return (T) viewModelComponent.gameCommentDetailViewModel();
            case 16:
              return (T) viewModelComponent.gameCommentViewModel();
            case 17:
              return (T) viewModelComponent.gameDetailArticleViewModel();
            case 18:
              return (T) viewModelComponent.gameDetailCommentViewModel();
            case 19:
              return (T) viewModelComponent.gameDetailViewModel();
            case 20:
              return (T) viewModelComponent.gameGiftPackViewModel();
            case 21:
              return (T) viewModelComponent.gameLibraryPageViewModel();
            case 22:
              return (T) viewModelComponent.gameListViewModel();
            case 23:
              return (T) viewModelComponent.gamePermissionViewModel();
            case 24:
              return (T) viewModelComponent.giftPackFeedbackViewModel();
            case 25:
              return (T) viewModelComponent.homeActivityViewModel();
            case 26:
              return (T) viewModelComponent.homePageContentViewModel();
            case 27:
              return (T) viewModelComponent.homePageViewModel();
            case 28:
              return (T) viewModelComponent.homeWrapperViewModel();
            case 29:
              return (T) viewModelComponent.hotGameListViewModel();
            case 30:
              return (T) viewModelComponent.ignoreUpdateGamesViewModel();
            case 31:
              return (T) viewModelComponent.inputNicknameViewModel();
            case 32:
              return (T) new LoginViewModel();
            case 33:
              return (T) new MeViewModel();
            case 34:
              return (T) viewModelComponent.myAppointedViewModel();
            case 35:
              return (T) viewModelComponent.newGameListViewModel();
            case 36:
              return (T) new OwnedGamesListViewModel();
            case 37:
              return (T) viewModelComponent.personalCertificationViewModel();
            case 38:
              return (T) viewModelComponent.recommendPageViewModel();
            case 39:
              return (T) viewModelComponent.searchDefaultViewModel();
            case 40:
              return (T) viewModelComponent.searchResultViewModel();
            case 41:
              return (T) viewModelComponent.sendSmsCodeViewModel();
            case 42:
              return (T) viewModelComponent.tabGameClassifyViewModel();
            case 43:
              return (T) viewModelComponent.updateViewModel();
            case 44:
              return (T) viewModelComponent.uploadAvatarViewModel();
            case 45:
              return (T) viewModelComponent.userViewModel();
            case 46:
              return (T) new VaSpaceViewModel();
            case 47:
              return (T) viewModelComponent.wechatReminderViewModel();
            default:
              // Reached only if a provider was built with an id outside 0 to 47; the
              // AssertionError carries that id.
              throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Call service(Service) before build(). Each build() returns a new ServiceComponentImpl sharing this
   * AppComponent.
   */
  private static final class ServiceComponentBuilder implements HiltComponents.ServiceComponent.Builder {
    /**
     * The only parent a service component has; it reads the application caches through this
     * reference.
     */
    private final AppComponent appComponent;

    /**
     * Null until service(...) runs. build() rejects null through checkBuilderRequirement.
     */
    private Service service;

    private ServiceComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service arg0) {
      // A null argument throws before assignment, so the stored service is unchanged.
      this.service = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ServiceComponent build() {
      // The stored service is passed to checkBuilderRequirement before the component is created; it is still null if
      // the setter was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build() yields a separate component over the same AppComponent.
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Keeps only the application component reference. It defines no bindings or inject methods of
   * its own.
   */
  private static final class ServiceComponentImpl extends HiltComponents.ServiceComponent {
    private final AppComponent appComponent;

    private final ServiceComponentImpl self = this;

    /**
     * The service argument is passed in by ServiceComponentBuilder.build(), and only appComponent
     * is assigned.
     */
    private ServiceComponentImpl(AppComponent appComponent, Service serviceParam) {
      this.appComponent = appComponent;


    }
  }
}
