/*
 * Declares the Koin definitions that make up the app's dependency container, grouped into modules,
 * each exposed as a field so they can be loaded together. Each get() fills one constructor
 * argument by its declared type from whatever modules are loaded, so every type a constructor asks
 * for must be bound somewhere, or creation fails at runtime when that definition is first
 * requested. A single definition gives one shared instance per container, made on first request. A
 * viewModel definition gives an instance kept by the requesting screen's ViewModel store. Two
 * modules are empty and add nothing when loaded.
 */
package app.di

import about.AboutViewModel
import app.electrodes.ElectrodeViewModel
import app.gender.GenderViewModel
import app.guidance.beltsize.SizeViewModel
import app.help.HelpViewModel
import app.ixveLia.IxveLiaViewModel
import app.legal.PrivacyViewModel
import ecgunreadable.ActionsViewModel
import remarks.RemarkViewModel
import shareecg.ShareECGViewModel
import symptoms.SymptomsViewModel
import testing.TestViewModel
import android.os.Handler
import android.os.Looper
import app.base.BaseFragViewModel
import app.bluetooth.BluetoothService
import app.changepass.ChangePassViewModel
import app.deeplink.DeepLinkViewModel
import app.disclaimer.DisclaimerViewModel
import app.dorrabex.DorraBexViewModel
import app.facade.CommandProcessFacade
import app.facade.EcgFacade
import app.facade.ElectrodeInfoFormatter
import app.facade.LoginFacade
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import app.forgotpassword.ResetPasswordViewModel
import app.guidance.getready.ProfileRepository
import app.home.tasks.DeepLinkProfileViewModel
import app.initialization.BluetoothSdkHolder
import app.initialization.CalbeLioInitializationAppService
import app.initialization.EcgAppService
import app.initialization.QualityCheckAppService
import app.initialization.RestCommandsAppService
import app.network2.BackendApiImpl
import app.network2.CalbeLioApi
import app.profile.ProfileViewModel
import app.session.AppSession
import app.splash.SplashViewModel
import app.storage.AppPreferences
import app.storage.SharedPrefsAppStorage
import app.syveren.SyveRenViewModel
import app.ui.paging.PagedListViewModel
import app.ui.profiles.ProfilesListViewModel
import bluetooth.BluetoothSdkWrapper
import bluetooth.EcgTransport
import bluetooth.ui.ChannelHolderViewModel
import com.calbelio.nativelib.CalbeLioNative
import com.welremex.calbelio.ui.models.InternetConnectionManager
import ecg.viewmodel.EcgPreviewViewModel
import guidance.GuidanceViewModel
import ixranix.ProfileCheckViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pairing.PairingViewModel
import performing.ecg.PerformingEcgViewModel
import scan.viewmodel.DeviceScanViewModel
import settings.SettingsViewModel

/**
 * The app's Koin modules, started by App. The REST SDK keeps its own container (see
 * app.network2.KoinSetup); here CalbeLioApi is bound to the real BackendApiImpl. The mocks
 * (RestSdkManagerMock, BluetoothSdkWrapperMock) stay unbound.
 */
object KoinModuleList {

    /**
     * The app keeps no local database.
     */
    @JvmField
    val databaseModule: Module = module { }

    /**
     * Dispatchers are taken from kotlinx.coroutines directly.
     */
    @JvmField
    val dispatcherModule: Module = module { }

    /**
     * The app services between the facades and the device / backend.
     */
    @JvmField
    val useCaseModule: Module = module {
        // The number of get() calls must match the constructor's parameters, and each is resolved
        // by type, not by position in these modules.
        single { RestCommandsAppService(get()) }
        single { CalbeLioInitializationAppService(get(), get(), get()) }
        single { EcgAppService(get()) }
        // androidContext() returns the context registered when the container was started; Koin
        // throws if none was registered.
        single { QualityCheckAppService(androidContext(), get(), get(), get()) }
        single { BluetoothSdkHolder(get()) }
    }

    /**
     * The in-memory session shared by every facade.
     */
    @JvmField
    val repositoryModule: Module = module {
        // As a single, the session lives as long as the container, and every class that asks for
        // AppSession sees the same state.
        single { AppSession() }
    }

    @JvmField
    val sharedPrefsModule: Module = module {
        // Bound only under the AppPreferences interface, so constructors must ask for
        // AppPreferences; asking for SharedPrefsAppStorage by its own type would not resolve.
        single<AppPreferences> { SharedPrefsAppStorage(androidContext()) }
    }

    /**
     * The backend API and the connectivity watcher.
     */
    @JvmField
    val networkModule: Module = module {
        // Likewise bound only under CalbeLioApi, so a constructor asking for BackendApiImpl
        // directly would fail to resolve.
        single<CalbeLioApi> { BackendApiImpl(androidContext()) }
        single { InternetConnectionManager(androidContext(), get()) }
    }

    /**
     * The device side: the Bluetooth transport and the noise algorithm.
     */
    @JvmField
    val apiServiceModule: Module = module {
        // The BluetoothService is built inline rather than taken from the container, so it exists
        // only inside this transport. Its Handler is tied to the main looper, so anything posted
        // through it runs on the main thread.
        single<EcgTransport> {
            BluetoothSdkWrapper(BluetoothService(androidContext(), Handler(Looper.getMainLooper())))
        }
        single { CalbeLioNative() }
    }

    @JvmField
    val viewModelsModule: Module = module {
        // Each viewModel entry is created once per requesting ViewModel store, which then keeps it
        // across configuration changes; two screens get two separate instances.
        viewModel { BaseFragViewModel() }
        viewModel { SplashViewModel(get(), get()) }
        // Two different classes share the name LoginViewModel, so both are written with their full
        // package to tell them apart.
        viewModel { app.login2.LoginViewModel(get(), get()) }
        viewModel { app.customerservice.LoginViewModel(get()) }
        viewModel { ResetPasswordViewModel(get(), get()) }
        viewModel { ChangePassViewModel(get(), get()) }
        viewModel { DisclaimerViewModel(get(), get()) }
        viewModel { DeepLinkViewModel(get(), get(), get(), get(), get()) }
        viewModel { DeepLinkProfileViewModel(get(), get(), get(), get()) }
        viewModel { ProfileViewModel(get(), get(), get(), get()) }
        viewModel { ProfilesListViewModel(get(), get()) }
        viewModel { ProfileCheckViewModel(get()) }
        // Although named a repository, it is declared with viewModel, so each requesting screen
        // gets its own instance rather than a shared single.
        viewModel { ProfileRepository(get(), get()) }
        viewModel { DorraBexViewModel(get(), get(), get()) }
        viewModel { SyveRenViewModel(get(), get()) }
        viewModel { EcgPreviewViewModel(get(), get()) }
        viewModel { PerformingEcgViewModel(get(), get(), get(), get(), get()) }
        viewModel { PairingViewModel(get(), get()) }
        viewModel { DeviceScanViewModel(get()) }
        viewModel { GuidanceViewModel(get()) }
        viewModel { SettingsViewModel(get(), get(), get()) }
        viewModel { ChannelHolderViewModel() }
        viewModel { PagedListViewModel() }
        // Its one argument is the ElectrodeInfoFormatter single from facadesModule, so every About
        // screen reads the same formatter.
        viewModel { AboutViewModel(get()) }
        viewModel { ElectrodeViewModel() }
        viewModel { GenderViewModel() }
        viewModel { SizeViewModel(get(), get()) }
        viewModel { HelpViewModel() }
        viewModel { IxveLiaViewModel(get()) }
        viewModel { PrivacyViewModel() }
        viewModel { ActionsViewModel() }
        viewModel { RemarkViewModel(get(), get()) }
        viewModel { ShareECGViewModel(get()) }
        viewModel { SymptomsViewModel() }
        viewModel { TestViewModel() }
    }

    /**
     * One instance of each facade, so the screens share their state.
     */
    @JvmField
    val facadesModule: Module = module {
        // Facade arguments resolve by type from the other modules, so those modules must be loaded
        // into the same container as this one.
        single { LoginFacade(get(), get(), get()) }
        single { ProfileFacade(get(), get()) }
        single { ElectrodeInfoFormatter(get(), get()) }
        single { ReconnectPolicy(get(), get(), get()) }
        // Six dependencies are resolved by type; if the constructor changes, the get() count here
        // must change to match.
        single { CommandProcessFacade(get(), get(), get(), get(), get(), get()) }
        single { EcgFacade(get(), get(), get(), get(), get()) }
    }
}
