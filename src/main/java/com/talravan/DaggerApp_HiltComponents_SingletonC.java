/*
 * Builds the app's object graph for Hilt: a root component keeps one shared instance of each
 * network service, data source and repository, and child components for retained activity state,
 * activities, fragments and ViewModels reach those instances through references to their parents.
 * Every component creates objects through a SwitchingProvider that maps an integer id to one
 * constructor call. Root bindings are wrapped in DoubleCheck, so the first get() builds an object
 * and later calls return it. ViewModel bindings build a new object on each get(). Each builder
 * needs its seed object before build().
 */
package com.talravan;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talravan.data.account.AccountDataSource;
import com.talravan.data.account.AccountDataViewModelFactory;
import com.talravan.data.account.AccountRepository;
import com.talravan.data.account.geo.GeoAddressDataViewModel;
import com.talravan.data.account.geo.GeoAddressDataViewModel_HiltModules;
import com.talravan.data.account.geo.GeoAddressDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.account.geo.GeoAddressDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.account.geo.GeoResultDataSource;
import com.talravan.data.account.geo.GeoResultRepository;
import com.talravan.data.boost.BoostDataSource;
import com.talravan.data.boost.BoostDataViewModel;
import com.talravan.data.boost.BoostDataViewModel_HiltModules;
import com.talravan.data.boost.BoostDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.boost.BoostDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.boost.BoostRepository;
import com.talravan.data.config.ApplicationSyncDataSource;
import com.talravan.data.config.ApplicationSyncRepository;
import com.talravan.data.config.faq.FaqDao;
import com.talravan.data.config.picture.PictureConfigDao;
import com.talravan.data.credentials.CredentialsDataSource;
import com.talravan.data.credentials.CredentialsDataViewModel;
import com.talravan.data.credentials.CredentialsDataViewModel_HiltModules;
import com.talravan.data.credentials.CredentialsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.credentials.CredentialsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.credentials.CredentialsRepository;
import com.talravan.data.device.DeviceDataSource;
import com.talravan.data.device.DeviceRepository;
import com.talravan.data.download.DownloadRepository;
import com.talravan.data.home.HomeDataViewModel;
import com.talravan.data.home.HomeDataViewModel_HiltModules;
import com.talravan.data.home.HomeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.home.HomeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.legalTerms.LegalTermsDataSource;
import com.talravan.data.legalTerms.LegalTermsRepository;
import com.talravan.data.legalTerms.LegalTermsViewModel;
import com.talravan.data.legalTerms.LegalTermsViewModel_HiltModules;
import com.talravan.data.legalTerms.LegalTermsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.legalTerms.LegalTermsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.news.NewsDataSource;
import com.talravan.data.news.NewsDataViewModel;
import com.talravan.data.news.NewsDataViewModel_HiltModules;
import com.talravan.data.news.NewsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.news.NewsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.news.NewsRepository;
import com.talravan.data.ninja.NinjaDataSource;
import com.talravan.data.ninja.NinjaRepository;
import com.talravan.data.notification.NotificationDataSource;
import com.talravan.data.notification.NotificationDataViewModel;
import com.talravan.data.notification.NotificationDataViewModel_HiltModules;
import com.talravan.data.notification.NotificationDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.notification.NotificationDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.notification.NotificationRepository;
import com.talravan.data.notification.emailSettings.EmailSettingsDataSource;
import com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel;
import com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel_HiltModules;
import com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.notification.emailSettings.EmailSettingsRepository;
import com.talravan.data.notification.pushSettings.PushSettingsDataSource;
import com.talravan.data.notification.pushSettings.PushSettingsRepository;
import com.talravan.data.picture.PictureEditDataSource;
import com.talravan.data.picture.PictureEditDataViewModel;
import com.talravan.data.picture.PictureEditDataViewModel_HiltModules;
import com.talravan.data.picture.PictureEditDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.picture.PictureEditDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.picture.PictureEditRepository;
import com.talravan.data.registration.RegistrationDataSource;
import com.talravan.data.registration.RegistrationDataViewModel;
import com.talravan.data.registration.RegistrationDataViewModel_HiltModules;
import com.talravan.data.registration.RegistrationDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.registration.RegistrationDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.registration.RegistrationRepository;
import com.talravan.data.reminder.ReminderRepository;
import com.talravan.data.report.ReportReasonDataSource;
import com.talravan.data.report.ReportReasonDataViewModel;
import com.talravan.data.report.ReportReasonDataViewModel_HiltModules;
import com.talravan.data.report.ReportReasonDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.report.ReportReasonDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.report.ReportReasonRepository;
import com.talravan.data.room.ConfigDatabase;
import com.talravan.data.room.ConfigDatabaseModule_ProvideConfigDatabaseFactory;
import com.talravan.data.room.ConfigDatabaseModule_ProvideFaqDaoFactory;
import com.talravan.data.room.ConfigDatabaseModule_ProvidePictureConfigDaoFactory;
import com.talravan.data.search.SearchSettingsDataSource;
import com.talravan.data.search.SearchSettingsDataViewModel;
import com.talravan.data.search.SearchSettingsDataViewModel_HiltModules;
import com.talravan.data.search.SearchSettingsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.search.SearchSettingsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.search.SearchSettingsRepository;
import com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel;
import com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel_HiltModules;
import com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.search.magicSearch.MagicSearchGeneratorRepository;
import com.talravan.data.search.magicSearch.example.MagicSearchExampleDataSource;
import com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository;
import com.talravan.data.shop.inapp.promo.InappPromoDataSource;
import com.talravan.data.shop.inapp.promo.InappPromoRepository;
import com.talravan.data.shop.voucherCode.VoucherCodeDataSource;
import com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel;
import com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel_HiltModules;
import com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.shop.voucherCode.VoucherCodeRepository;
import com.talravan.data.survey.SurveyDataSource;
import com.talravan.data.survey.SurveyDataViewModel;
import com.talravan.data.survey.SurveyDataViewModel_HiltModules;
import com.talravan.data.survey.SurveyDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.survey.SurveyDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.survey.SurveyRepository;
import com.talravan.data.swipe.SwipeDataViewModel;
import com.talravan.data.swipe.SwipeDataViewModel_HiltModules;
import com.talravan.data.swipe.SwipeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.swipe.SwipeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.thread.ThreadDataSource;
import com.talravan.data.thread.ThreadDataViewModel;
import com.talravan.data.thread.ThreadDataViewModel_HiltModules;
import com.talravan.data.thread.ThreadDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.thread.ThreadDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.thread.ThreadRepository;
import com.talravan.data.thread.list.ThreadListDataViewModel;
import com.talravan.data.thread.list.ThreadListDataViewModel_HiltModules;
import com.talravan.data.thread.list.ThreadListDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.thread.list.ThreadListDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.thread.list.ThreadListItemDataViewModel;
import com.talravan.data.thread.list.ThreadListItemDataViewModel_HiltModules;
import com.talravan.data.thread.list.ThreadListItemDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.thread.list.ThreadListItemDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.thread.list.ThreadListRepository;
import com.talravan.data.thread.messages.ThreadMessageDataViewModel;
import com.talravan.data.thread.messages.ThreadMessageDataViewModel_HiltModules;
import com.talravan.data.thread.messages.ThreadMessageDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.thread.messages.ThreadMessageDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.tracking.BiEventDataSource;
import com.talravan.data.upload.UploadDataSource;
import com.talravan.data.upload.UploadDataViewModel;
import com.talravan.data.upload.UploadDataViewModel_HiltModules;
import com.talravan.data.upload.UploadDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.upload.UploadDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.upload.UploadRepository;
import com.talravan.data.user.MagicModeProfileDataViewModel;
import com.talravan.data.user.MagicModeProfileDataViewModel_HiltModules;
import com.talravan.data.user.MagicModeProfileDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.user.MagicModeProfileDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.user.UserDataSource;
import com.talravan.data.user.UserDataViewModel;
import com.talravan.data.user.UserDataViewModel_HiltModules;
import com.talravan.data.user.UserDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.data.user.UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.data.user.UserRepository;
import com.talravan.data.user.rating.RatingDataSource;
import com.talravan.data.user.rating.RatingRepository;
import com.talravan.data.user.userlist.UserListDataSource;
import com.talravan.data.user.userlist.UserListRepository;
import com.talravan.di.NetworkModule_ProvideTalravanServiceFactory;
import com.talravan.di.NetworkModule_ProvideApiServiceFactory;
import com.talravan.di.NetworkModule_ProvideApiServiceWithCacheFactory;
import com.talravan.di.NetworkModule_ProvideOkHttpClientFactory;
import com.talravan.network.apiCallback.BaseSuspendCallback;
import com.talravan.network.services.TalravanService;
import com.talravan.network.services.ApiService;
import com.talravan.network.services.ApiServiceWithCache;
import com.talravan.network.worker.ApiWorker;
import com.talravan.ui.GlobalScreenViewModel;
import com.talravan.ui.GlobalScreenViewModel_HiltModules;
import com.talravan.ui.GlobalScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.GlobalScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.LoggedViewModel;
import com.talravan.ui.LoggedViewModel_HiltModules;
import com.talravan.ui.LoggedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.LoggedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.account.AccountConfirmScreenViewModel;
import com.talravan.ui.account.AccountConfirmScreenViewModel_HiltModules;
import com.talravan.ui.account.AccountConfirmScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.account.AccountConfirmScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.account.AccountScreenViewModel;
import com.talravan.ui.account.AccountScreenViewModel_HiltModules;
import com.talravan.ui.account.AccountScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.account.AccountScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.account.geo.GeoAddressScreenViewModel;
import com.talravan.ui.account.geo.GeoAddressScreenViewModel_HiltModules;
import com.talravan.ui.account.geo.GeoAddressScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.account.geo.GeoAddressScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.base.BaseActivity;
import com.talravan.ui.base.BaseFragment;
import com.talravan.ui.base.bsd.BaseBSD;
import com.talravan.ui.home.HomeScreenViewModel;
import com.talravan.ui.home.HomeScreenViewModel_HiltModules;
import com.talravan.ui.home.HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.home.HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.home.ReminderViewModel;
import com.talravan.ui.home.ReminderViewModel_HiltModules;
import com.talravan.ui.home.ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.home.ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.launch.CredentialsScreenViewModel;
import com.talravan.ui.launch.CredentialsScreenViewModel_HiltModules;
import com.talravan.ui.launch.CredentialsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.launch.CredentialsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.news.NewsListViewModel;
import com.talravan.ui.news.NewsListViewModel_HiltModules;
import com.talravan.ui.news.NewsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.news.NewsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.news.NewsScreenViewModel;
import com.talravan.ui.news.NewsScreenViewModel_HiltModules;
import com.talravan.ui.news.NewsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.news.NewsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.onboarding.OnboardingScreenViewModel;
import com.talravan.ui.onboarding.OnboardingScreenViewModel_HiltModules;
import com.talravan.ui.onboarding.OnboardingScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.onboarding.OnboardingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.onboarding.OnboardingSoughtGendersEditScreenViewModel;
import com.talravan.ui.onboarding.OnboardingSoughtGendersEditScreenViewModel_HiltModules;
import com.talravan.ui.onboarding.OnboardingSoughtGendersEditScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.onboarding.OnboardingSoughtGendersEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.picture.PictureEditScreenViewModel;
import com.talravan.ui.picture.PictureEditScreenViewModel_HiltModules;
import com.talravan.ui.picture.PictureEditScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.picture.PictureEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.picture.selection.PictureSelectionScreenViewModel;
import com.talravan.ui.picture.selection.PictureSelectionScreenViewModel_HiltModules;
import com.talravan.ui.picture.selection.PictureSelectionScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.picture.selection.PictureSelectionScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel_HiltModules;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.profile.MyProfileScreenViewModel;
import com.talravan.ui.profile.MyProfileScreenViewModel_HiltModules;
import com.talravan.ui.profile.MyProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.profile.MyProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.profile.ProfileScreenViewModel;
import com.talravan.ui.profile.ProfileScreenViewModel_HiltModules;
import com.talravan.ui.profile.ProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.profile.ProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.registration.RegistrationScreenViewModel;
import com.talravan.ui.registration.RegistrationScreenViewModel_HiltModules;
import com.talravan.ui.registration.RegistrationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.registration.RegistrationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.reward.magicmode.MagicModeBSD;
import com.talravan.ui.reward.magicmode.MagicModeScreenViewModel;
import com.talravan.ui.reward.magicmode.MagicModeScreenViewModel_HiltModules;
import com.talravan.ui.reward.magicmode.MagicModeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.reward.magicmode.MagicModeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.search.SearchSettingsScreenViewModel;
import com.talravan.ui.search.SearchSettingsScreenViewModel_HiltModules;
import com.talravan.ui.search.SearchSettingsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.search.SearchSettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel;
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel_HiltModules;
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.search.magicSearch.example.MagicSearchExampleScreenViewModel;
import com.talravan.ui.search.magicSearch.example.MagicSearchExampleScreenViewModel_HiltModules;
import com.talravan.ui.search.magicSearch.example.MagicSearchExampleScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.search.magicSearch.example.MagicSearchExampleScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.shop.inappPromo.InappPromoViewModel;
import com.talravan.ui.shop.inappPromo.InappPromoViewModel_HiltModules;
import com.talravan.ui.shop.inappPromo.InappPromoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.shop.inappPromo.InappPromoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.shop.voucherCode.VoucherCodeScreenViewModel;
import com.talravan.ui.shop.voucherCode.VoucherCodeScreenViewModel_HiltModules;
import com.talravan.ui.shop.voucherCode.VoucherCodeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.shop.voucherCode.VoucherCodeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.survey.SurveyScreenViewModel;
import com.talravan.ui.survey.SurveyScreenViewModel_HiltModules;
import com.talravan.ui.survey.SurveyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.survey.SurveyScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.swipe.SwipeScreenViewModel;
import com.talravan.ui.swipe.SwipeScreenViewModel_HiltModules;
import com.talravan.ui.swipe.SwipeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.swipe.SwipeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.thread.ThreadScreenViewModel;
import com.talravan.ui.thread.ThreadScreenViewModel_HiltModules;
import com.talravan.ui.thread.ThreadScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.thread.ThreadScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.thread.list.ThreadListItemScreenViewModel;
import com.talravan.ui.thread.list.ThreadListItemScreenViewModel_HiltModules;
import com.talravan.ui.thread.list.ThreadListItemScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.thread.list.ThreadListItemScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.thread.list.ThreadListScreenViewModel;
import com.talravan.ui.thread.list.ThreadListScreenViewModel_HiltModules;
import com.talravan.ui.thread.list.ThreadListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.thread.list.ThreadListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.thread.message.ThreadMessageScreenViewModel;
import com.talravan.ui.thread.message.ThreadMessageScreenViewModel_HiltModules;
import com.talravan.ui.thread.message.ThreadMessageScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.thread.message.ThreadMessageScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.user.UserScreenViewModel;
import com.talravan.ui.user.UserScreenViewModel_HiltModules;
import com.talravan.ui.user.UserScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.user.UserScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.user.rating.RatingScreenViewModel;
import com.talravan.ui.user.rating.RatingScreenViewModel_HiltModules;
import com.talravan.ui.user.rating.RatingScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.user.rating.RatingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.user.rating.UserRatingBSD;
import com.talravan.ui.user.userlist.UserListViewModel;
import com.talravan.ui.user.userlist.UserListViewModel_HiltModules;
import com.talravan.ui.user.userlist.UserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.user.userlist.UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.talravan.ui.waitingList.WaitingListScreenViewModel;
import com.talravan.ui.waitingList.WaitingListScreenViewModel_HiltModules;
import com.talravan.ui.waitingList.WaitingListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.talravan.ui.waitingList.WaitingListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Holds the root component, the four child component kinds and their builders as nested classes. A
 * caller starts with builder(), passes an ApplicationContextModule and calls build(). Each child
 * builder is then obtained from its parent component, which hands it the parent instances it needs
 * to reach shared bindings. The chain runs root, retained activity, activity, fragment. ViewModel
 * components are built from the activity level but hold the root and retained activity instances.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Each call returns a fresh Builder, and each build() from it creates a separate SingletonCImpl.
   * Two built roots share no instances, because every DoubleCheck cache lives inside its own root.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single input the root component needs. The field stays null until
   * applicationContextModule(...) is called, and build() checks for that.
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // checkNotNull throws a NullPointerException right here when passed null. A missing module
      // therefore fails at setup, not later when a Context is first requested by the database or a
      // ViewModel binding.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule if
      // the setter was never called. Only after that check is the root created. Its constructor
      // only assigns providers, so no dependency has been built yet at this point.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the retained activity component. SingletonCImpl.retainedComponentBuilder() creates
   * it with the root already set, so the caller only supplies the SavedStateHandleHolder before
   * build().
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected immediately. The holder is later passed into ActivityRetainedCImpl's
      // constructor, which hands it to initialize().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Calling build() without first setting the holder throws IllegalStateException. The new
      // component keeps a reference to this same root, so its descendants reach the root's cached
      // singletons.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for one activity component. ActivityRetainedCImpl.activityComponentBuilder() fixes
   * both parent references in the constructor, and the caller supplies only the Activity.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity is rejected here with a NullPointerException, before build() is attempted.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Requires the activity to have been set, then creates an ActivityCImpl that shares its
      // builder's root and retained component. Activities built from one retained component
      // therefore see the same retained lifecycle.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component. ActivityCImpl.fragmentComponentBuilder() creates it with all
   * three ancestors set, and the caller provides the Fragment.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once, so the error points at the caller and not at build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Fails with IllegalStateException if fragment(...) was skipped. Otherwise the fragment
      // component is tied to the given activity component, which lets it delegate ViewModel
      // factory lookup to that activity.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a ViewModel component. ActivityCImpl creates a new one each time
   * getHiltInternalFactoryFactory() runs and hands it to the Hilt factory. Both setters below must
   * be called before build() succeeds.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected. The handle set here becomes ViewModelCImpl.savedStateHandle,
      // and only the two ViewModels whose constructors take a handle read it.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Also required. ViewModelCImpl receives it as a constructor argument and passes it on to
      // its three initialize methods.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both inputs are checked in this order, so when neither was set the exception names
      // SavedStateHandle first. A builder with either input missing never produces a component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-ViewModel component. It owns one provider per Hilt ViewModel class, 57 in all, and exposes
   * them to the Hilt factory through getHiltViewModelMap(). Its providers do not cache. Each
   * ViewModel's dependencies, apart from the SavedStateHandle and the application Context, are the
   * root component's shared instances.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Stored because SwitchingProvider reads it at get() time for cases 29 and 41. The other
     * ViewModels do not take it.
     */
    public final SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Always equal to this. It lets the initialize methods pass the component to each
     * SwitchingProvider under the same name the provider stores it by.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 57 provider fields below is assigned once by initialize, initialize2 or
     * initialize3 and is only read afterwards. A field left unassigned would hold null. Guava's
     * ImmutableMap rejects null values, so getHiltViewModelMap() would then throw while building
     * its map.
     */
    public Provider<AccountConfirmScreenViewModel> accountConfirmScreenViewModelProvider;

    public Provider<AccountScreenViewModel> accountScreenViewModelProvider;

    public Provider<BoostDataViewModel> boostDataViewModelProvider;

    public Provider<CredentialsDataViewModel> credentialsDataViewModelProvider;

    public Provider<CredentialsScreenViewModel> credentialsScreenViewModelProvider;

    public Provider<EmailSettingsDataViewModel> emailSettingsDataViewModelProvider;

    public Provider<GeoAddressDataViewModel> geoAddressDataViewModelProvider;

    public Provider<GeoAddressScreenViewModel> geoAddressScreenViewModelProvider;

    public Provider<GlobalScreenViewModel> globalScreenViewModelProvider;

    public Provider<HomeDataViewModel> homeDataViewModelProvider;

    public Provider<HomeScreenViewModel> homeScreenViewModelProvider;

    public Provider<InappPromoViewModel> inappPromoViewModelProvider;

    public Provider<LegalTermsViewModel> legalTermsViewModelProvider;

    public Provider<LoggedViewModel> loggedViewModelProvider;

    public Provider<MagicModeProfileDataViewModel> magicModeProfileDataViewModelProvider;

    public Provider<MagicModeProfileScreenViewModel> magicModeProfileScreenViewModelProvider;

    public Provider<MagicModeScreenViewModel> magicModeScreenViewModelProvider;

    public Provider<MagicSearchExampleScreenViewModel> magicSearchExampleScreenViewModelProvider;

    public Provider<MagicSearchGeneratorDataViewModel> magicSearchGeneratorDataViewModelProvider;

    public Provider<MagicSearchGeneratorScreenViewModel> magicSearchGeneratorScreenViewModelProvider;

    public Provider<MyProfileScreenViewModel> myProfileScreenViewModelProvider;

    public Provider<NewsDataViewModel> newsDataViewModelProvider;

    public Provider<NewsListViewModel> newsListViewModelProvider;

    public Provider<NewsScreenViewModel> newsScreenViewModelProvider;

    public Provider<NotificationDataViewModel> notificationDataViewModelProvider;

    public Provider<OnboardingScreenViewModel> onboardingScreenViewModelProvider;

    public Provider<OnboardingSoughtGendersEditScreenViewModel> onboardingSoughtGendersEditScreenViewModelProvider;

    public Provider<PictureEditDataViewModel> pictureEditDataViewModelProvider;

    public Provider<PictureEditScreenViewModel> pictureEditScreenViewModelProvider;

    public Provider<PictureSelectionScreenViewModel> pictureSelectionScreenViewModelProvider;

    public Provider<ProfileScreenViewModel> profileScreenViewModelProvider;

    public Provider<RatingScreenViewModel> ratingScreenViewModelProvider;

    public Provider<RegistrationDataViewModel> registrationDataViewModelProvider;

    public Provider<RegistrationScreenViewModel> registrationScreenViewModelProvider;

    public Provider<ReminderViewModel> reminderViewModelProvider;

    public Provider<ReportReasonDataViewModel> reportReasonDataViewModelProvider;

    public Provider<SearchSettingsDataViewModel> searchSettingsDataViewModelProvider;

    public Provider<SearchSettingsScreenViewModel> searchSettingsScreenViewModelProvider;

    public Provider<SurveyDataViewModel> surveyDataViewModelProvider;

    public Provider<SurveyScreenViewModel> surveyScreenViewModelProvider;

    public Provider<SwipeDataViewModel> swipeDataViewModelProvider;

    public Provider<SwipeScreenViewModel> swipeScreenViewModelProvider;

    public Provider<ThreadDataViewModel> threadDataViewModelProvider;

    public Provider<ThreadListDataViewModel> threadListDataViewModelProvider;

    public Provider<ThreadListItemDataViewModel> threadListItemDataViewModelProvider;

    public Provider<ThreadListItemScreenViewModel> threadListItemScreenViewModelProvider;

    public Provider<ThreadListScreenViewModel> threadListScreenViewModelProvider;

    public Provider<ThreadMessageDataViewModel> threadMessageDataViewModelProvider;

    public Provider<ThreadMessageScreenViewModel> threadMessageScreenViewModelProvider;

    public Provider<ThreadScreenViewModel> threadScreenViewModelProvider;

    public Provider<UploadDataViewModel> uploadDataViewModelProvider;

    public Provider<UserDataViewModel> userDataViewModelProvider;

    public Provider<UserListViewModel> userListViewModelProvider;

    public Provider<UserScreenViewModel> userScreenViewModelProvider;

    public Provider<VoucherCodeDataViewModel> voucherCodeDataViewModelProvider;

    public Provider<VoucherCodeScreenViewModel> voucherCodeScreenViewModelProvider;

    public Provider<WaitingListScreenViewModel> waitingListScreenViewModelProvider;

    /**
     * The parent references are assigned before the initialize calls because each
     * SwitchingProvider constructor copies them. Assigning them after initialize would leave every
     * provider holding null. The three calls then fill ids 0 to 24, 25 to 49 and 50 to 56. No
     * provider is invoked here, so constructing this component builds no ViewModel.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id given to each SwitchingProvider selects the matching case in
      // SwitchingProvider.get(); here 0 builds AccountConfirmScreenViewModel. The unchecked cast
      // there is not checked at runtime. An id paired with the wrong field would return a
      // different class under this field's type, and the error would only surface where the object
      // is used.
      this.accountConfirmScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.boostDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.credentialsDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.credentialsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.emailSettingsDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.geoAddressDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.geoAddressScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.globalScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.inappPromoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.legalTermsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.loggedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.magicModeProfileDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.magicModeProfileScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.magicModeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.magicSearchExampleScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.magicSearchGeneratorDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.magicSearchGeneratorScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myProfileScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.newsDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.newsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.newsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.notificationDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Continues the sequence at id 25. Across the three methods the ids form one run from 0 to 56
     * with no gap or repeat, which keeps the default branch of SwitchingProvider.get() unreachable
     * for these fields.
     */
    @SuppressWarnings("unchecked")
    public final void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.onboardingScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.onboardingSoughtGendersEditScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.pictureEditDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.pictureEditScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.pictureSelectionScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.profileScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.ratingScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.registrationDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.registrationScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.reminderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.reportReasonDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.searchSettingsDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.searchSettingsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.surveyDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.surveyScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.swipeDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.swipeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.threadDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.threadListDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.threadListItemDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.threadListItemScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.threadListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.threadMessageDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.threadMessageScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.threadScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Assigns the last seven ids, 50 to 56, ending with WaitingListScreenViewModel. Adding a
     * ViewModel takes a new field, a new id here, a matching case in SwitchingProvider.get(), and
     * new entries in both getHiltViewModelMap() and ActivityCImpl.getViewModelKeys().
     */
    @SuppressWarnings("unchecked")
    public final void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.uploadDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.userDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.userListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.userScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.voucherCodeDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.voucherCodeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.waitingListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
    }

    /**
     * Returns the class-to-provider map Hilt's ViewModel factory uses to create a requested
     * ViewModel. A new map is built on every call, but its values are this component's provider
     * fields, so lookups reach the same SwitchingProvider objects. Those providers do not cache,
     * so each get() through the map yields a new ViewModel.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // LazyClassKeyMap is given string keys, the lazyClassKeyName of each class, and answers
      // lookups by Class through those names. The raw Provider cast lets each typed provider be
      // stored as a provider of ViewModel. The expected size 57 matches the 57 put calls.
      // ImmutableMap's builder throws on a repeated key at build(), so a class listed twice fails
      // here.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(57).put(AccountConfirmScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountConfirmScreenViewModelProvider)).put(AccountScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountScreenViewModelProvider)).put(BoostDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) boostDataViewModelProvider)).put(CredentialsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) credentialsDataViewModelProvider)).put(CredentialsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) credentialsScreenViewModelProvider)).put(EmailSettingsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) emailSettingsDataViewModelProvider)).put(GeoAddressDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) geoAddressDataViewModelProvider)).put(GeoAddressScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) geoAddressScreenViewModelProvider)).put(GlobalScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) globalScreenViewModelProvider)).put(HomeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeDataViewModelProvider)).put(HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeScreenViewModelProvider)).put(InappPromoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) inappPromoViewModelProvider)).put(LegalTermsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) legalTermsViewModelProvider)).put(LoggedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loggedViewModelProvider)).put(MagicModeProfileDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magicModeProfileDataViewModelProvider)).put(MagicModeProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magicModeProfileScreenViewModelProvider)).put(MagicModeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magicModeScreenViewModelProvider)).put(MagicSearchExampleScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magicSearchExampleScreenViewModelProvider)).put(MagicSearchGeneratorDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magicSearchGeneratorDataViewModelProvider)).put(MagicSearchGeneratorScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magicSearchGeneratorScreenViewModelProvider)).put(MyProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myProfileScreenViewModelProvider)).put(NewsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsDataViewModelProvider)).put(NewsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsListViewModelProvider)).put(NewsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newsScreenViewModelProvider)).put(NotificationDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationDataViewModelProvider)).put(OnboardingScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onboardingScreenViewModelProvider)).put(OnboardingSoughtGendersEditScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onboardingSoughtGendersEditScreenViewModelProvider)).put(PictureEditDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pictureEditDataViewModelProvider)).put(PictureEditScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pictureEditScreenViewModelProvider)).put(PictureSelectionScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pictureSelectionScreenViewModelProvider)).put(ProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileScreenViewModelProvider)).put(RatingScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ratingScreenViewModelProvider)).put(RegistrationDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registrationDataViewModelProvider)).put(RegistrationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registrationScreenViewModelProvider)).put(ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reminderViewModelProvider)).put(ReportReasonDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reportReasonDataViewModelProvider)).put(SearchSettingsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchSettingsDataViewModelProvider)).put(SearchSettingsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchSettingsScreenViewModelProvider)).put(SurveyDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) surveyDataViewModelProvider)).put(SurveyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) surveyScreenViewModelProvider)).put(SwipeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) swipeDataViewModelProvider)).put(SwipeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) swipeScreenViewModelProvider)).put(ThreadDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadDataViewModelProvider)).put(ThreadListDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadListDataViewModelProvider)).put(ThreadListItemDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadListItemDataViewModelProvider)).put(ThreadListItemScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadListItemScreenViewModelProvider)).put(ThreadListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadListScreenViewModelProvider)).put(ThreadMessageDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadMessageDataViewModelProvider)).put(ThreadMessageScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadMessageScreenViewModelProvider)).put(ThreadScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) threadScreenViewModelProvider)).put(UploadDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) uploadDataViewModelProvider)).put(UserDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userDataViewModelProvider)).put(UserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userListViewModelProvider)).put(UserScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userScreenViewModelProvider)).put(VoucherCodeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) voucherCodeDataViewModelProvider)).put(VoucherCodeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) voucherCodeScreenViewModelProvider)).put(WaitingListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) waitingListScreenViewModelProvider)).build());
    }

    /**
     * No assisted ViewModel factories are registered, so this map is empty and every ViewModel
     * comes from getHiltViewModelMap().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Creates ViewModels by id. Each instance holds the three component references it was built
     * with and reads the root's provider fields only when get() runs. Those fields therefore need
     * only be assigned before the first ViewModel is requested, not before this object is made.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 56, one per provider field of ViewModelCImpl.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case constructs its ViewModel with new, so repeated get() calls with the same id
        // return distinct objects. Their constructor arguments are the root's shared, cached
        // instances. The cast to T is correct only because each id is paired with the field of the
        // matching type.
        switch (id) {
          case 0: // com.talravan.ui.account.AccountConfirmScreenViewModel 
          // AccountConfirmScreenViewModel and AccountScreenViewModel both receive the root's
          // single AccountDataViewModelFactory, which takes six repositories (root case 16). Any
          // state held in that factory is visible to both.
          return (T) new AccountConfirmScreenViewModel(singletonCImpl.accountDataViewModelFactoryProvider.get());

          case 1: // com.talravan.ui.account.AccountScreenViewModel 
          return (T) new AccountScreenViewModel(singletonCImpl.accountDataViewModelFactoryProvider.get());

          case 2: // com.talravan.data.boost.BoostDataViewModel 
          return (T) new BoostDataViewModel(singletonCImpl.boostRepositoryProvider.get());

          case 3: // com.talravan.data.credentials.CredentialsDataViewModel 
          // Arguments follow the constructor's parameter order: the sync repository first, then
          // credentials. Case 4 passes the same two plus the account factory, and all three are
          // the root's cached instances.
          return (T) new CredentialsDataViewModel(singletonCImpl.applicationSyncRepositoryProvider.get(), singletonCImpl.credentialsRepositoryProvider.get());

          case 4: // com.talravan.ui.launch.CredentialsScreenViewModel 
          return (T) new CredentialsScreenViewModel(singletonCImpl.applicationSyncRepositoryProvider.get(), singletonCImpl.credentialsRepositoryProvider.get(), singletonCImpl.accountDataViewModelFactoryProvider.get());

          case 5: // com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel 
          // The email settings repository passed here is the same cached instance that root case
          // 16 hands to AccountDataViewModelFactory, so both routes reach one object.
          return (T) new EmailSettingsDataViewModel(singletonCImpl.emailSettingsRepositoryProvider.get());

          case 6: // com.talravan.data.account.geo.GeoAddressDataViewModel 
          // GeoAddressDataViewModel and GeoAddressScreenViewModel in case 7 share one cached
          // GeoResultRepository.
          return (T) new GeoAddressDataViewModel(singletonCImpl.geoResultRepositoryProvider.get());

          case 7: // com.talravan.ui.account.geo.GeoAddressScreenViewModel 
          return (T) new GeoAddressScreenViewModel(singletonCImpl.geoResultRepositoryProvider.get());

          case 8: // com.talravan.ui.GlobalScreenViewModel 
          // GlobalScreenViewModel gets the sync repository that the credentials ViewModels also
          // use, and that every ApiWorker built by the worker factory in root case 0 receives.
          return (T) new GlobalScreenViewModel(singletonCImpl.applicationSyncRepositoryProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 9: // com.talravan.data.home.HomeDataViewModel 
          // Cases 9 and 10 pass the same seven root instances in the same order, so
          // HomeDataViewModel and HomeScreenViewModel work against identical repositories.
          // Changing either constructor's parameter order requires changing its case to match.
          return (T) new HomeDataViewModel(singletonCImpl.accountDataViewModelFactoryProvider.get(), singletonCImpl.userListRepositoryProvider.get(), singletonCImpl.searchSettingsRepositoryProvider.get(), singletonCImpl.reminderRepositoryProvider.get(), singletonCImpl.legalTermsRepositoryProvider.get(), singletonCImpl.magicSearchExampleRepositoryProvider.get(), singletonCImpl.boostRepositoryProvider.get());

          case 10: // com.talravan.ui.home.HomeScreenViewModel 
          return (T) new HomeScreenViewModel(singletonCImpl.accountDataViewModelFactoryProvider.get(), singletonCImpl.userListRepositoryProvider.get(), singletonCImpl.searchSettingsRepositoryProvider.get(), singletonCImpl.reminderRepositoryProvider.get(), singletonCImpl.legalTermsRepositoryProvider.get(), singletonCImpl.magicSearchExampleRepositoryProvider.get(), singletonCImpl.boostRepositoryProvider.get());

          case 11: // com.talravan.ui.shop.inappPromo.InappPromoViewModel 
          // InappPromoViewModel and LoggedViewModel in case 13 receive the same cached promo
          // repository. LoggedViewModel also shares the notification repository with case 24.
          return (T) new InappPromoViewModel(singletonCImpl.inappPromoRepositoryProvider.get());

          case 12: // com.talravan.data.legalTerms.LegalTermsViewModel 
          return (T) new LegalTermsViewModel(singletonCImpl.legalTermsRepositoryProvider.get());

          case 13: // com.talravan.ui.LoggedViewModel 
          return (T) new LoggedViewModel(singletonCImpl.inappPromoRepositoryProvider.get(), singletonCImpl.notificationRepositoryProvider.get());

          case 14: // com.talravan.data.user.MagicModeProfileDataViewModel 
          // Case 14 passes user, rating, survey and user list repositories. Case 15 passes user,
          // survey, user list and rating. The two constructors order their parameters differently,
          // and each case must follow its own constructor.
          return (T) new MagicModeProfileDataViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get(), singletonCImpl.surveyRepositoryProvider.get(), singletonCImpl.userListRepositoryProvider.get());

          case 15: // com.talravan.ui.profile.MagicModeProfileScreenViewModel 
          return (T) new MagicModeProfileScreenViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.surveyRepositoryProvider.get(), singletonCImpl.userListRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get());

          case 16: // com.talravan.ui.reward.magicmode.MagicModeScreenViewModel 
          // MagicModeScreenViewModel is the only ViewModel given the ninja repository.
          return (T) new MagicModeScreenViewModel(singletonCImpl.ninjaRepositoryProvider.get());

          case 17: // com.talravan.ui.search.magicSearch.example.MagicSearchExampleScreenViewModel 
          return (T) new MagicSearchExampleScreenViewModel(singletonCImpl.magicSearchExampleRepositoryProvider.get());

          case 18: // com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel 
          // Cases 18 and 19 share one MagicSearchGeneratorRepository, which root case 47 builds
          // with no arguments.
          return (T) new MagicSearchGeneratorDataViewModel(singletonCImpl.magicSearchGeneratorRepositoryProvider.get());

          case 19: // com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel 
          return (T) new MagicSearchGeneratorScreenViewModel(singletonCImpl.magicSearchGeneratorRepositoryProvider.get());

          case 20: // com.talravan.ui.profile.MyProfileScreenViewModel 
          return (T) new MyProfileScreenViewModel(singletonCImpl.accountDataViewModelFactoryProvider.get());

          case 21: // com.talravan.data.news.NewsDataViewModel 
          // NewsDataViewModel, NewsScreenViewModel (case 23), the two thread list item ViewModels
          // (44, 45) and WaitingListScreenViewModel (56) take no dependencies. They are still
          // listed so Hilt's factory can create them by class.
          return (T) new NewsDataViewModel();

          case 22: // com.talravan.ui.news.NewsListViewModel 
          // The reminder repository here is the cached one also given to the home ViewModels (9,
          // 10) and ReminderViewModel (34).
          return (T) new NewsListViewModel(singletonCImpl.newsRepositoryProvider.get(), singletonCImpl.reminderRepositoryProvider.get());

          case 23: // com.talravan.ui.news.NewsScreenViewModel 
          return (T) new NewsScreenViewModel();

          case 24: // com.talravan.data.notification.NotificationDataViewModel 
          // NotificationDataViewModel and LoggedViewModel (case 13) share the one notification
          // repository.
          return (T) new NotificationDataViewModel(singletonCImpl.notificationRepositoryProvider.get());

          case 25: // com.talravan.ui.onboarding.OnboardingScreenViewModel 
          return (T) new OnboardingScreenViewModel(singletonCImpl.accountDataViewModelFactoryProvider.get());

          case 26: // com.talravan.ui.onboarding.OnboardingSoughtGendersEditScreenViewModel 
          return (T) new OnboardingSoughtGendersEditScreenViewModel(singletonCImpl.searchSettingsRepositoryProvider.get());

          case 27: // com.talravan.data.picture.PictureEditDataViewModel 
          // Cases 27 and 28 take the application Context from the root's ApplicationContextModule,
          // along with the shared account factory and the picture edit and upload repositories.
          // The Context is fetched on every get() and is not held in a provider field.
          return (T) new PictureEditDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountDataViewModelFactoryProvider.get(), singletonCImpl.pictureEditRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get());

          case 28: // com.talravan.ui.picture.PictureEditScreenViewModel 
          return (T) new PictureEditScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountDataViewModelFactoryProvider.get(), singletonCImpl.pictureEditRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get());

          case 29: // com.talravan.ui.picture.selection.PictureSelectionScreenViewModel 
          // PictureSelectionScreenViewModel and SwipeScreenViewModel (case 41) are the only
          // ViewModels given the SavedStateHandle. It is read from the component at get() time, so
          // each receives the handle that its own ViewModelCBuilder was given.
          return (T) new PictureSelectionScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 30: // com.talravan.ui.profile.ProfileScreenViewModel 
          // ProfileScreenViewModel takes user, rating and survey repositories in that order, the
          // same instances the magic mode profile ViewModels get.
          return (T) new ProfileScreenViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get(), singletonCImpl.surveyRepositoryProvider.get());

          case 31: // com.talravan.ui.user.rating.RatingScreenViewModel 
          return (T) new RatingScreenViewModel(singletonCImpl.ratingRepositoryProvider.get());

          case 32: // com.talravan.data.registration.RegistrationDataViewModel 
          // Cases 32 and 33 pass the same five arguments in the same order: Context, registration
          // repository, account factory, picture edit repository, upload repository.
          return (T) new RegistrationDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.registrationRepositoryProvider.get(), singletonCImpl.accountDataViewModelFactoryProvider.get(), singletonCImpl.pictureEditRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get());

          case 33: // com.talravan.ui.registration.RegistrationScreenViewModel 
          return (T) new RegistrationScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.registrationRepositoryProvider.get(), singletonCImpl.accountDataViewModelFactoryProvider.get(), singletonCImpl.pictureEditRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get());

          case 34: // com.talravan.ui.home.ReminderViewModel 
          return (T) new ReminderViewModel(singletonCImpl.reminderRepositoryProvider.get());

          case 35: // com.talravan.data.report.ReportReasonDataViewModel 
          // The report reason repository is one cached instance, shared by this ViewModel, both
          // swipe ViewModels (40, 41) and ThreadScreenViewModel (49).
          return (T) new ReportReasonDataViewModel(singletonCImpl.reportReasonRepositoryProvider.get());

          case 36: // com.talravan.data.search.SearchSettingsDataViewModel 
          return (T) new SearchSettingsDataViewModel(singletonCImpl.searchSettingsRepositoryProvider.get());

          case 37: // com.talravan.ui.search.SearchSettingsScreenViewModel 
          return (T) new SearchSettingsScreenViewModel(singletonCImpl.searchSettingsRepositoryProvider.get());

          case 38: // com.talravan.data.survey.SurveyDataViewModel 
          return (T) new SurveyDataViewModel(singletonCImpl.surveyRepositoryProvider.get());

          case 39: // com.talravan.ui.survey.SurveyScreenViewModel 
          return (T) new SurveyScreenViewModel(singletonCImpl.surveyRepositoryProvider.get());

          case 40: // com.talravan.data.swipe.SwipeDataViewModel 
          return (T) new SwipeDataViewModel(singletonCImpl.userListRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get(), singletonCImpl.reportReasonRepositoryProvider.get());

          case 41: // com.talravan.ui.swipe.SwipeScreenViewModel 
          // Takes the same four repositories as SwipeDataViewModel in case 40, in the same order,
          // plus the SavedStateHandle as the last argument.
          return (T) new SwipeScreenViewModel(singletonCImpl.userListRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get(), singletonCImpl.reportReasonRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 42: // com.talravan.data.thread.ThreadDataViewModel 
          // ThreadDataViewModel takes Context and the thread, upload and user repositories.
          // ThreadScreenViewModel in case 49 takes those four in the same order, plus the download
          // and report reason repositories.
          return (T) new ThreadDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.threadRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 43: // com.talravan.data.thread.list.ThreadListDataViewModel 
          // ThreadListDataViewModel and ThreadListScreenViewModel (case 46) both take the thread
          // list repository and then the user repository.
          return (T) new ThreadListDataViewModel(singletonCImpl.threadListRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 44: // com.talravan.data.thread.list.ThreadListItemDataViewModel 
          return (T) new ThreadListItemDataViewModel();

          case 45: // com.talravan.ui.thread.list.ThreadListItemScreenViewModel 
          return (T) new ThreadListItemScreenViewModel();

          case 46: // com.talravan.ui.thread.list.ThreadListScreenViewModel 
          return (T) new ThreadListScreenViewModel(singletonCImpl.threadListRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 47: // com.talravan.data.thread.messages.ThreadMessageDataViewModel 
          // Both message ViewModels share the root's one DownloadRepository, which root case 59
          // builds with no arguments.
          return (T) new ThreadMessageDataViewModel(singletonCImpl.downloadRepositoryProvider.get());

          case 48: // com.talravan.ui.thread.message.ThreadMessageScreenViewModel 
          return (T) new ThreadMessageScreenViewModel(singletonCImpl.downloadRepositoryProvider.get());

          case 49: // com.talravan.ui.thread.ThreadScreenViewModel 
          return (T) new ThreadScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.threadRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.downloadRepositoryProvider.get(), singletonCImpl.reportReasonRepositoryProvider.get());

          case 50: // com.talravan.data.upload.UploadDataViewModel 
          // The upload repository given here is the same instance that the picture edit,
          // registration and thread ViewModels receive.
          return (T) new UploadDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.uploadRepositoryProvider.get());

          case 51: // com.talravan.data.user.UserDataViewModel 
          return (T) new UserDataViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get());

          case 52: // com.talravan.ui.user.userlist.UserListViewModel 
          // UserListViewModel's repository is the same instance used by the home, swipe and magic
          // mode profile ViewModels, so any list state kept in that repository is shared among
          // them.
          return (T) new UserListViewModel(singletonCImpl.userListRepositoryProvider.get());

          case 53: // com.talravan.ui.user.UserScreenViewModel 
          return (T) new UserScreenViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get());

          case 54: // com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel 
          // Cases 54 and 55 share one cached voucher code repository.
          return (T) new VoucherCodeDataViewModel(singletonCImpl.voucherCodeRepositoryProvider.get());

          case 55: // com.talravan.ui.shop.voucherCode.VoucherCodeScreenViewModel 
          return (T) new VoucherCodeScreenViewModel(singletonCImpl.voucherCodeRepositoryProvider.get());

          case 56: // com.talravan.ui.waitingList.WaitingListScreenViewModel 
          return (T) new WaitingListScreenViewModel();

          // Reached only if a provider was created with an id outside 0 to 56; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component scoped to an activity's retained state. It caches one ActivityRetainedLifecycle and
   * creates a new activity component builder per request. It hands that builder this component, so
   * activities built from it share that lifecycle.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      // Must be set before initialize runs, because the SwitchingProvider built there copies this
      // reference.
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle after the first get(), so getActivityRetainedLifecycle()
      // returns one object for the life of this component. The SwitchingProvider alone would build
      // a new one each time.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this component and the root. That builder still
      // needs an Activity before build().
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 of the retained SwitchingProvider;
      // later calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatcher for this component's single binding; only id 0 is valid.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to Hilt's lifecycle module to create the retained lifecycle. No value from
          // this component is passed in.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 ends here with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It adds no bindings of its own. It builds the ViewModel factory inputs
   * and the fragment builders, and its field references let those reach the root and retained
   * components.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body sets nothing on the BaseActivity, so members injection for that type has no effect
     * here.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a fresh key map and a fresh ViewModelCBuilder, then hands both to Hilt's
      // internal factory. The builder holds this activity's root and retained component, so every
      // ViewModel it yields resolves dependencies against those same instances.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the same 57 ViewModel classes as ViewModelCImpl.getHiltViewModelMap(). Each is mapped
     * to the Boolean its KeyModule.provide() returns, under the lazyClassKeyName of its KeyModule
     * key class.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // A class present here but missing from the provider map, or the reverse, makes the two
      // lookups disagree about that ViewModel. The expected size 57 mirrors the put calls, and a
      // repeated key makes build() throw.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(57).put(AccountConfirmScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountConfirmScreenViewModel_HiltModules.KeyModule.provide()).put(AccountScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountScreenViewModel_HiltModules.KeyModule.provide()).put(BoostDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BoostDataViewModel_HiltModules.KeyModule.provide()).put(CredentialsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CredentialsDataViewModel_HiltModules.KeyModule.provide()).put(CredentialsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CredentialsScreenViewModel_HiltModules.KeyModule.provide()).put(EmailSettingsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EmailSettingsDataViewModel_HiltModules.KeyModule.provide()).put(GeoAddressDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GeoAddressDataViewModel_HiltModules.KeyModule.provide()).put(GeoAddressScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GeoAddressScreenViewModel_HiltModules.KeyModule.provide()).put(GlobalScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlobalScreenViewModel_HiltModules.KeyModule.provide()).put(HomeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeDataViewModel_HiltModules.KeyModule.provide()).put(HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeScreenViewModel_HiltModules.KeyModule.provide()).put(InappPromoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InappPromoViewModel_HiltModules.KeyModule.provide()).put(LegalTermsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LegalTermsViewModel_HiltModules.KeyModule.provide()).put(LoggedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoggedViewModel_HiltModules.KeyModule.provide()).put(MagicModeProfileDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagicModeProfileDataViewModel_HiltModules.KeyModule.provide()).put(MagicModeProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagicModeProfileScreenViewModel_HiltModules.KeyModule.provide()).put(MagicModeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagicModeScreenViewModel_HiltModules.KeyModule.provide()).put(MagicSearchExampleScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagicSearchExampleScreenViewModel_HiltModules.KeyModule.provide()).put(MagicSearchGeneratorDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagicSearchGeneratorDataViewModel_HiltModules.KeyModule.provide()).put(MagicSearchGeneratorScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagicSearchGeneratorScreenViewModel_HiltModules.KeyModule.provide()).put(MyProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyProfileScreenViewModel_HiltModules.KeyModule.provide()).put(NewsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsDataViewModel_HiltModules.KeyModule.provide()).put(NewsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsListViewModel_HiltModules.KeyModule.provide()).put(NewsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsScreenViewModel_HiltModules.KeyModule.provide()).put(NotificationDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationDataViewModel_HiltModules.KeyModule.provide()).put(OnboardingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingScreenViewModel_HiltModules.KeyModule.provide()).put(OnboardingSoughtGendersEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingSoughtGendersEditScreenViewModel_HiltModules.KeyModule.provide()).put(PictureEditDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PictureEditDataViewModel_HiltModules.KeyModule.provide()).put(PictureEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PictureEditScreenViewModel_HiltModules.KeyModule.provide()).put(PictureSelectionScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PictureSelectionScreenViewModel_HiltModules.KeyModule.provide()).put(ProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileScreenViewModel_HiltModules.KeyModule.provide()).put(RatingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RatingScreenViewModel_HiltModules.KeyModule.provide()).put(RegistrationDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegistrationDataViewModel_HiltModules.KeyModule.provide()).put(RegistrationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegistrationScreenViewModel_HiltModules.KeyModule.provide()).put(ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReminderViewModel_HiltModules.KeyModule.provide()).put(ReportReasonDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportReasonDataViewModel_HiltModules.KeyModule.provide()).put(SearchSettingsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchSettingsDataViewModel_HiltModules.KeyModule.provide()).put(SearchSettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchSettingsScreenViewModel_HiltModules.KeyModule.provide()).put(SurveyDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SurveyDataViewModel_HiltModules.KeyModule.provide()).put(SurveyScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SurveyScreenViewModel_HiltModules.KeyModule.provide()).put(SwipeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SwipeDataViewModel_HiltModules.KeyModule.provide()).put(SwipeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SwipeScreenViewModel_HiltModules.KeyModule.provide()).put(ThreadDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadDataViewModel_HiltModules.KeyModule.provide()).put(ThreadListDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadListDataViewModel_HiltModules.KeyModule.provide()).put(ThreadListItemDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadListItemDataViewModel_HiltModules.KeyModule.provide()).put(ThreadListItemScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadListItemScreenViewModel_HiltModules.KeyModule.provide()).put(ThreadListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadListScreenViewModel_HiltModules.KeyModule.provide()).put(ThreadMessageDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadMessageDataViewModel_HiltModules.KeyModule.provide()).put(ThreadMessageScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadMessageScreenViewModel_HiltModules.KeyModule.provide()).put(ThreadScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadScreenViewModel_HiltModules.KeyModule.provide()).put(UploadDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UploadDataViewModel_HiltModules.KeyModule.provide()).put(UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserDataViewModel_HiltModules.KeyModule.provide()).put(UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserListViewModel_HiltModules.KeyModule.provide()).put(UserScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserScreenViewModel_HiltModules.KeyModule.provide()).put(VoucherCodeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoucherCodeDataViewModel_HiltModules.KeyModule.provide()).put(VoucherCodeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoucherCodeScreenViewModel_HiltModules.KeyModule.provide()).put(WaitingListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WaitingListScreenViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new FragmentCBuilder tied to this activity component. Fragments built
      // from it share this activity's ViewModel key set.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Per-fragment component. Like the activity component it adds no bindings, and its ViewModel
   * factory lookup goes through the owning activity component.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating gives a fragment the same class key set as its activity, and a
      // ViewModelCBuilder over the same root and retained components. A new factory object is
      // still built on each call, as in ActivityCImpl.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * This method and the three after it set nothing on the BaseBSD, BaseFragment, MagicModeBSD or
     * UserRatingBSD instance passed in. They only satisfy the component's declared
     * members-injection methods.
     */
    @Override
    public void injectBaseBSD(BaseBSD baseBSD) {
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
    }

    @Override
    public void injectMagicModeBSD(MagicModeBSD magicModeBSD) {
    }

    @Override
    public void injectUserRatingBSD(UserRatingBSD userRatingBSD) {
    }
  }

  /**
   * Root component, one per build() call. It owns a cached provider for each service, data source
   * and repository, and builds the DAOs and the worker factory on demand. It also injects the App
   * instance and exposes five shared objects as accessors. Child components read its provider
   * fields directly.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Kept because the application Context is fetched from it whenever a binding needs one: the
     * config database and the ViewModels that take a Context.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Always this; passed to every SwitchingProvider and to the retained component builder.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field below is assigned once in initialize, initialize2 or initialize3. All
     * but the worker factory provider are wrapped in DoubleCheck, so each holds at most one
     * instance per root once first requested.
     */
    public Provider<ApplicationSyncRepository> applicationSyncRepositoryProvider;

    public Provider<ApplicationSyncDataSource> applicationSyncDataSourceProvider;

    public Provider<OkHttpClient> provideOkHttpClientProvider;

    public Provider<ApiService> provideApiServiceProvider;

    public Provider<ConfigDatabase> provideConfigDatabaseProvider;

    /**
     * Typed as a provider of Object because its SwitchingProvider returns an anonymous
     * WorkerAssistedFactory. mapOfStringAndProviderOfWorkerAssistedFactoryOf() casts it back to
     * the worker factory provider type.
     */
    public Provider<Object> apiWorker_AssistedFactoryProvider;

    public Provider<BiEventDataSource> biEventDataSourceProvider;

    public Provider<TalravanService> provideTalravanServiceProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<UserDataSource> userDataSourceProvider;

    public Provider<ThreadRepository> threadRepositoryProvider;

    public Provider<ThreadDataSource> threadDataSourceProvider;

    public Provider<RatingRepository> ratingRepositoryProvider;

    public Provider<RatingDataSource> ratingDataSourceProvider;

    public Provider<SurveyRepository> surveyRepositoryProvider;

    public Provider<SurveyDataSource> surveyDataSourceProvider;

    public Provider<AccountDataViewModelFactory> accountDataViewModelFactoryProvider;

    public Provider<CredentialsRepository> credentialsRepositoryProvider;

    public Provider<CredentialsDataSource> credentialsDataSourceProvider;

    public Provider<AccountRepository> accountRepositoryProvider;

    public Provider<AccountDataSource> accountDataSourceProvider;

    public Provider<PushSettingsRepository> pushSettingsRepositoryProvider;

    public Provider<PushSettingsDataSource> pushSettingsDataSourceProvider;

    public Provider<EmailSettingsRepository> emailSettingsRepositoryProvider;

    public Provider<EmailSettingsDataSource> emailSettingsDataSourceProvider;

    public Provider<BoostRepository> boostRepositoryProvider;

    public Provider<BoostDataSource> boostDataSourceProvider;

    public Provider<GeoResultRepository> geoResultRepositoryProvider;

    public Provider<GeoResultDataSource> geoResultDataSourceProvider;

    public Provider<DeviceRepository> deviceRepositoryProvider;

    public Provider<DeviceDataSource> deviceDataSourceProvider;

    public Provider<UserListRepository> userListRepositoryProvider;

    public Provider<UserListDataSource> userListDataSourceProvider;

    public Provider<SearchSettingsRepository> searchSettingsRepositoryProvider;

    public Provider<SearchSettingsDataSource> searchSettingsDataSourceProvider;

    public Provider<ReminderRepository> reminderRepositoryProvider;

    public Provider<LegalTermsRepository> legalTermsRepositoryProvider;

    public Provider<LegalTermsDataSource> legalTermsDataSourceProvider;

    public Provider<ApiServiceWithCache> provideApiServiceWithCacheProvider;

    public Provider<MagicSearchExampleRepository> magicSearchExampleRepositoryProvider;

    public Provider<MagicSearchExampleDataSource> magicSearchExampleDataSourceProvider;

    public Provider<InappPromoRepository> inappPromoRepositoryProvider;

    public Provider<InappPromoDataSource> inappPromoDataSourceProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<NotificationDataSource> notificationDataSourceProvider;

    public Provider<NinjaRepository> ninjaRepositoryProvider;

    public Provider<NinjaDataSource> ninjaDataSourceProvider;

    public Provider<MagicSearchGeneratorRepository> magicSearchGeneratorRepositoryProvider;

    public Provider<NewsRepository> newsRepositoryProvider;

    public Provider<NewsDataSource> newsDataSourceProvider;

    public Provider<PictureEditRepository> pictureEditRepositoryProvider;

    public Provider<PictureEditDataSource> pictureEditDataSourceProvider;

    public Provider<UploadRepository> uploadRepositoryProvider;

    public Provider<UploadDataSource> uploadDataSourceProvider;

    public Provider<RegistrationRepository> registrationRepositoryProvider;

    public Provider<RegistrationDataSource> registrationDataSourceProvider;

    public Provider<ReportReasonRepository> reportReasonRepositoryProvider;

    public Provider<ReportReasonDataSource> reportReasonDataSourceProvider;

    public Provider<ThreadListRepository> threadListRepositoryProvider;

    public Provider<DownloadRepository> downloadRepositoryProvider;

    public Provider<VoucherCodeRepository> voucherCodeRepositoryProvider;

    public Provider<VoucherCodeDataSource> voucherCodeDataSourceProvider;

    /**
     * Stores the module before the initialize calls, and those methods only create providers.
     * Constructing the root therefore builds no network client, database or repository; each is
     * made on its first get().
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);


    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Clients and data sources are assigned ahead of the objects that use them, but ids do not
      // follow that order: the id picks the case in SwitchingProvider.get(), and ids 0 to 61 are
      // each used once. Because a SwitchingProvider reads sibling fields only inside get(), any
      // assignment order works, as long as all are done before the first get().
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 3));
      this.applicationSyncDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationSyncDataSource>(singletonCImpl, 2));
      this.provideConfigDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ConfigDatabase>(singletonCImpl, 5));
      this.applicationSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationSyncRepository>(singletonCImpl, 1));
      // SingleCheck caches the worker factory after the first get() without locking. Concurrent
      // first requests may each build one before a single value is kept. The factory keeps no
      // state beyond its reference back to the root.
      this.apiWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 0));
      this.provideTalravanServiceProvider = DoubleCheck.provider(new SwitchingProvider<TalravanService>(singletonCImpl, 7));
      this.biEventDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BiEventDataSource>(singletonCImpl, 6));
      this.userDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserDataSource>(singletonCImpl, 9));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 8));
      this.threadDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ThreadDataSource>(singletonCImpl, 11));
      this.threadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThreadRepository>(singletonCImpl, 10));
      this.ratingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RatingDataSource>(singletonCImpl, 13));
      this.ratingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RatingRepository>(singletonCImpl, 12));
      this.surveyDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SurveyDataSource>(singletonCImpl, 15));
      this.surveyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SurveyRepository>(singletonCImpl, 14));
      this.credentialsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CredentialsDataSource>(singletonCImpl, 18));
      this.credentialsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CredentialsRepository>(singletonCImpl, 17));
      this.accountDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AccountDataSource>(singletonCImpl, 20));
      this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 19));
      this.pushSettingsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PushSettingsDataSource>(singletonCImpl, 22));
      this.pushSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PushSettingsRepository>(singletonCImpl, 21));
      this.emailSettingsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EmailSettingsDataSource>(singletonCImpl, 24));
      this.emailSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EmailSettingsRepository>(singletonCImpl, 23));
      // AccountDataViewModelFactory is assigned after the six repositories it takes in case 16. At
      // get() time each of those repositories is resolved through its own cached provider.
      this.accountDataViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountDataViewModelFactory>(singletonCImpl, 16));
    }

    @SuppressWarnings("unchecked")
    public final void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Continues with the boost, geo, device, user list, search settings, reminder, legal terms,
      // magic search, promo, notification, ninja and news bindings, each data source ahead of its
      // repository.
      this.boostDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BoostDataSource>(singletonCImpl, 26));
      this.boostRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BoostRepository>(singletonCImpl, 25));
      this.geoResultDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GeoResultDataSource>(singletonCImpl, 28));
      this.geoResultRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeoResultRepository>(singletonCImpl, 27));
      this.deviceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceDataSource>(singletonCImpl, 30));
      this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRepository>(singletonCImpl, 29));
      this.userListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserListDataSource>(singletonCImpl, 32));
      this.userListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserListRepository>(singletonCImpl, 31));
      this.searchSettingsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SearchSettingsDataSource>(singletonCImpl, 34));
      this.searchSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchSettingsRepository>(singletonCImpl, 33));
      this.reminderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReminderRepository>(singletonCImpl, 35));
      this.provideApiServiceWithCacheProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceWithCache>(singletonCImpl, 38));
      this.legalTermsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LegalTermsDataSource>(singletonCImpl, 37));
      this.legalTermsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LegalTermsRepository>(singletonCImpl, 36));
      this.magicSearchExampleDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MagicSearchExampleDataSource>(singletonCImpl, 40));
      this.magicSearchExampleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MagicSearchExampleRepository>(singletonCImpl, 39));
      this.inappPromoDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<InappPromoDataSource>(singletonCImpl, 42));
      this.inappPromoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InappPromoRepository>(singletonCImpl, 41));
      this.notificationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationDataSource>(singletonCImpl, 44));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonCImpl, 43));
      this.ninjaDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NinjaDataSource>(singletonCImpl, 46));
      this.ninjaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NinjaRepository>(singletonCImpl, 45));
      this.magicSearchGeneratorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MagicSearchGeneratorRepository>(singletonCImpl, 47));
      this.newsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NewsDataSource>(singletonCImpl, 49));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonCImpl, 48));
    }

    @SuppressWarnings("unchecked")
    public final void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      // Last batch: picture edit, upload, registration, report reason, thread list, download and
      // voucher code bindings. After this method every root provider field is non-null.
      this.pictureEditDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PictureEditDataSource>(singletonCImpl, 51));
      this.pictureEditRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PictureEditRepository>(singletonCImpl, 50));
      this.uploadDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UploadDataSource>(singletonCImpl, 53));
      this.uploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UploadRepository>(singletonCImpl, 52));
      this.registrationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationDataSource>(singletonCImpl, 55));
      this.registrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationRepository>(singletonCImpl, 54));
      this.reportReasonDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ReportReasonDataSource>(singletonCImpl, 57));
      this.reportReasonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReportReasonRepository>(singletonCImpl, 56));
      // ThreadListRepository has no data source field of its own. Case 58 hands it the same cached
      // ThreadDataSource that ThreadRepository uses, so both repositories work through one
      // instance.
      this.threadListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThreadListRepository>(singletonCImpl, 58));
      this.downloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DownloadRepository>(singletonCImpl, 59));
      this.voucherCodeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<VoucherCodeDataSource>(singletonCImpl, 61));
      this.voucherCodeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoucherCodeRepository>(singletonCImpl, 60));
    }

    @Override
    public void injectApp(App app) {
      // Delegates to injectApp2, which sets the worker factory and the picture config DAO on the
      // App. The returned instance is dropped here.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no binding contributes a value to this multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this root. Components built from it share the
      // root's cached singletons, but each keeps its own retained lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * These five accessors return the cached instances, building each on the first call. Callers
     * outside the component graph get the same objects that ViewModels receive.
     */
    @Override
    public BiEventDataSource biEventDataSource() {
      return biEventDataSourceProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return userRepositoryProvider.get();
    }

    @Override
    public ThreadRepository threadRepository() {
      return threadRepositoryProvider.get();
    }

    @Override
    public RatingRepository ratingRepository() {
      return ratingRepositoryProvider.get();
    }

    @Override
    public SurveyRepository surveyRepository() {
      return surveyRepositoryProvider.get();
    }

    /**
     * Not cached: each call asks the DAO factory again, using the one cached ConfigDatabase, so
     * whether repeated calls return the same DAO depends on that factory. The first call creates
     * the database.
     */
    public PictureConfigDao pictureConfigDao() {
      return ConfigDatabaseModule_ProvidePictureConfigDaoFactory.providePictureConfigDao(provideConfigDatabaseProvider.get());
    }

    /**
     * Same pattern as pictureConfigDao(). ApplicationSyncRepository (case 1) calls it, so the
     * first sync repository request also creates the config database if nothing has done so yet.
     */
    public FaqDao faqDao() {
      return ConfigDatabaseModule_ProvideFaqDaoFactory.provideFaqDao(provideConfigDatabaseProvider.get());
    }

    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // A one-entry map keyed by the worker's fully qualified class name. The worker factory finds
      // a worker's assisted factory by that name, so the string must match ApiWorker's actual name
      // after any rename or move. No other worker class has an entry.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.talravan.network.worker.ApiWorker", (Provider) apiWorker_AssistedFactoryProvider);
    }

    public HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory from that map on each call; within this class only
      // injectApp2 calls it.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    public final App injectApp2(App instance) {
      // The worker factory is set before the DAO. Neither step uses the other's result, and both
      // draw on the cached root providers.
      App_MembersInjector.injectHiltWorkerFactory(instance, hiltWorkerFactory());
      // Fetching the DAO here creates the config database at this point, unless an earlier request
      // already did.
      App_MembersInjector.injectPictureConfigDao(instance, pictureConfigDao());
      return instance;
    }

    public BaseSuspendCallback baseSuspendCallback() {
      // Not scoped: every data source receives its own BaseSuspendCallback, each wrapping the
      // single cached ApiService.
      return new BaseSuspendCallback(provideApiServiceProvider.get());
    }

    /**
     * Root dispatcher for ids 0 to 61, each building one root binding. Its get() is reached only
     * through the DoubleCheck or SingleCheck wrappers set in the initialize methods, so each case
     * normally runs once per root.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.talravan.network.worker.ApiWorker 
          // Returns a factory, not a worker. Each create() call builds a new ApiWorker from the
          // caller's Context and WorkerParameters plus the root's shared
          // ApplicationSyncRepository.
          return (T) new WorkerAssistedFactory<ApiWorker>() {
            @Override
            public ApiWorker create(Context appContext, WorkerParameters workerParams) {
              return new ApiWorker(appContext, workerParams, singletonCImpl.applicationSyncRepositoryProvider.get());
            }
          };

          case 1: // com.talravan.data.config.ApplicationSyncRepository 
          // Needs the cached sync data source and a FaqDao. faqDao() is called afresh here, so
          // this is where the sync repository first pulls in the config database.
          return (T) new ApplicationSyncRepository(singletonCImpl.applicationSyncDataSourceProvider.get(), singletonCImpl.faqDao());

          case 2: // com.talravan.data.config.ApplicationSyncDataSource 
          // The usual data source shape: the cached ApiService plus a fresh BaseSuspendCallback
          // from baseSuspendCallback(). Most data sources in the cases below follow it.
          return (T) new ApplicationSyncDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 3: // com.talravan.network.services.ApiService 
          // ApiService, TalravanService (case 7) and ApiServiceWithCache (case 38) are all built on
          // the one OkHttpClient from case 4. Changing the client therefore affects all three
          // services.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideOkHttpClientProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // The client takes no arguments from the graph. DoubleCheck in initialize keeps the
          // result as the single client per root.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 5: // com.talravan.data.room.ConfigDatabase 
          // The database is built with the application Context from ApplicationContextModule. Both
          // DAO methods, and through them the sync and picture edit repositories, depend on this
          // single cached instance.
          return (T) ConfigDatabaseModule_ProvideConfigDatabaseFactory.provideConfigDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.talravan.data.tracking.BiEventDataSource 
          // Makes its calls through TalravanService, yet its callback wraps ApiService, because
          // baseSuspendCallback() always takes that service.
          return (T) new BiEventDataSource(singletonCImpl.provideTalravanServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 7: // com.talravan.network.services.TalravanService 
          return (T) NetworkModule_ProvideTalravanServiceFactory.provideTalravanService(singletonCImpl.provideOkHttpClientProvider.get());

          case 8: // com.talravan.data.user.UserRepository 
          // Repositories like this one take only their cached data source. Both are
          // DoubleCheck-scoped, so every ViewModel and the userRepository() accessor see one
          // UserRepository over one UserDataSource.
          return (T) new UserRepository(singletonCImpl.userDataSourceProvider.get());

          case 9: // com.talravan.data.user.UserDataSource 
          return (T) new UserDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 10: // com.talravan.data.thread.ThreadRepository 
          return (T) new ThreadRepository(singletonCImpl.threadDataSourceProvider.get());

          case 11: // com.talravan.data.thread.ThreadDataSource 
          return (T) new ThreadDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 12: // com.talravan.data.user.rating.RatingRepository 
          return (T) new RatingRepository(singletonCImpl.ratingDataSourceProvider.get());

          case 13: // com.talravan.data.user.rating.RatingDataSource 
          return (T) new RatingDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 14: // com.talravan.data.survey.SurveyRepository 
          return (T) new SurveyRepository(singletonCImpl.surveyDataSourceProvider.get());

          case 15: // com.talravan.data.survey.SurveyDataSource 
          return (T) new SurveyDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 16: // com.talravan.data.account.AccountDataViewModelFactory 
          // Gathers six cached repositories in a fixed parameter order: credentials, account,
          // user, rating, push settings, email settings. The first get() can build up to twelve
          // repository and data source objects, plus the ApiService and OkHttpClient if they do
          // not exist yet.
          return (T) new AccountDataViewModelFactory(singletonCImpl.credentialsRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.ratingRepositoryProvider.get(), singletonCImpl.pushSettingsRepositoryProvider.get(), singletonCImpl.emailSettingsRepositoryProvider.get());

          case 17: // com.talravan.data.credentials.CredentialsRepository 
          return (T) new CredentialsRepository(singletonCImpl.credentialsDataSourceProvider.get());

          case 18: // com.talravan.data.credentials.CredentialsDataSource 
          return (T) new CredentialsDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 19: // com.talravan.data.account.AccountRepository 
          return (T) new AccountRepository(singletonCImpl.accountDataSourceProvider.get());

          case 20: // com.talravan.data.account.AccountDataSource 
          return (T) new AccountDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 21: // com.talravan.data.notification.pushSettings.PushSettingsRepository 
          return (T) new PushSettingsRepository(singletonCImpl.pushSettingsDataSourceProvider.get());

          case 22: // com.talravan.data.notification.pushSettings.PushSettingsDataSource 
          return (T) new PushSettingsDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 23: // com.talravan.data.notification.emailSettings.EmailSettingsRepository 
          return (T) new EmailSettingsRepository(singletonCImpl.emailSettingsDataSourceProvider.get());

          case 24: // com.talravan.data.notification.emailSettings.EmailSettingsDataSource 
          return (T) new EmailSettingsDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 25: // com.talravan.data.boost.BoostRepository 
          return (T) new BoostRepository(singletonCImpl.boostDataSourceProvider.get());

          case 26: // com.talravan.data.boost.BoostDataSource 
          return (T) new BoostDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 27: // com.talravan.data.account.geo.GeoResultRepository 
          return (T) new GeoResultRepository(singletonCImpl.geoResultDataSourceProvider.get());

          case 28: // com.talravan.data.account.geo.GeoResultDataSource 
          return (T) new GeoResultDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 29: // com.talravan.data.device.DeviceRepository 
          return (T) new DeviceRepository(singletonCImpl.deviceDataSourceProvider.get());

          case 30: // com.talravan.data.device.DeviceDataSource 
          return (T) new DeviceDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 31: // com.talravan.data.user.userlist.UserListRepository 
          return (T) new UserListRepository(singletonCImpl.userListDataSourceProvider.get());

          case 32: // com.talravan.data.user.userlist.UserListDataSource 
          return (T) new UserListDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 33: // com.talravan.data.search.SearchSettingsRepository 
          return (T) new SearchSettingsRepository(singletonCImpl.searchSettingsDataSourceProvider.get());

          case 34: // com.talravan.data.search.SearchSettingsDataSource 
          return (T) new SearchSettingsDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 35: // com.talravan.data.reminder.ReminderRepository 
          // ReminderRepository, MagicSearchGeneratorRepository (case 47) and DownloadRepository
          // (case 59) have no constructor arguments but are still cached. Any state they hold is
          // shared by every ViewModel that receives them.
          return (T) new ReminderRepository();

          case 36: // com.talravan.data.legalTerms.LegalTermsRepository 
          return (T) new LegalTermsRepository(singletonCImpl.legalTermsDataSourceProvider.get());

          case 37: // com.talravan.data.legalTerms.LegalTermsDataSource 
          // The only data source given two services: ApiService and ApiServiceWithCache from case
          // 38, plus the usual callback over ApiService.
          return (T) new LegalTermsDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideApiServiceWithCacheProvider.get(), singletonCImpl.baseSuspendCallback());

          case 38: // com.talravan.network.services.ApiServiceWithCache 
          return (T) NetworkModule_ProvideApiServiceWithCacheFactory.provideApiServiceWithCache(singletonCImpl.provideOkHttpClientProvider.get());

          case 39: // com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository 
          return (T) new MagicSearchExampleRepository(singletonCImpl.magicSearchExampleDataSourceProvider.get());

          case 40: // com.talravan.data.search.magicSearch.example.MagicSearchExampleDataSource 
          return (T) new MagicSearchExampleDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 41: // com.talravan.data.shop.inapp.promo.InappPromoRepository 
          return (T) new InappPromoRepository(singletonCImpl.inappPromoDataSourceProvider.get());

          case 42: // com.talravan.data.shop.inapp.promo.InappPromoDataSource 
          return (T) new InappPromoDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 43: // com.talravan.data.notification.NotificationRepository 
          return (T) new NotificationRepository(singletonCImpl.notificationDataSourceProvider.get());

          case 44: // com.talravan.data.notification.NotificationDataSource 
          return (T) new NotificationDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 45: // com.talravan.data.ninja.NinjaRepository 
          return (T) new NinjaRepository(singletonCImpl.ninjaDataSourceProvider.get());

          case 46: // com.talravan.data.ninja.NinjaDataSource 
          return (T) new NinjaDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 47: // com.talravan.data.search.magicSearch.MagicSearchGeneratorRepository 
          return (T) new MagicSearchGeneratorRepository();

          case 48: // com.talravan.data.news.NewsRepository 
          return (T) new NewsRepository(singletonCImpl.newsDataSourceProvider.get());

          case 49: // com.talravan.data.news.NewsDataSource 
          return (T) new NewsDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 50: // com.talravan.data.picture.PictureEditRepository 
          // Besides its data source, the picture edit repository takes a PictureConfigDao from
          // pictureConfigDao(). That call is separate from the one in injectApp2, but both use the
          // one database.
          return (T) new PictureEditRepository(singletonCImpl.pictureEditDataSourceProvider.get(), singletonCImpl.pictureConfigDao());

          case 51: // com.talravan.data.picture.PictureEditDataSource 
          return (T) new PictureEditDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 52: // com.talravan.data.upload.UploadRepository 
          return (T) new UploadRepository(singletonCImpl.uploadDataSourceProvider.get());

          case 53: // com.talravan.data.upload.UploadDataSource 
          return (T) new UploadDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 54: // com.talravan.data.registration.RegistrationRepository 
          return (T) new RegistrationRepository(singletonCImpl.registrationDataSourceProvider.get());

          case 55: // com.talravan.data.registration.RegistrationDataSource 
          return (T) new RegistrationDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 56: // com.talravan.data.report.ReportReasonRepository 
          return (T) new ReportReasonRepository(singletonCImpl.reportReasonDataSourceProvider.get());

          case 57: // com.talravan.data.report.ReportReasonDataSource 
          return (T) new ReportReasonDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          case 58: // com.talravan.data.thread.list.ThreadListRepository 
          return (T) new ThreadListRepository(singletonCImpl.threadDataSourceProvider.get());

          case 59: // com.talravan.data.download.DownloadRepository 
          return (T) new DownloadRepository();

          case 60: // com.talravan.data.shop.voucherCode.VoucherCodeRepository 
          return (T) new VoucherCodeRepository(singletonCImpl.voucherCodeDataSourceProvider.get());

          case 61: // com.talravan.data.shop.voucherCode.VoucherCodeDataSource 
          return (T) new VoucherCodeDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.baseSuspendCallback());

          // Reached only for an id outside 0 to 61; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
