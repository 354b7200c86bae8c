/*
 * Gives the graph its ViewModelProvider.Factory and the class-keyed view model entries. Dagger
 * also offers the entries as a map of providers, which ViewModelFactory receives. A view model is
 * only available through the factory once it has an entry here.
 */
package app.core.calendar.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.Binds;
import b.app.calendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;

import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;

/**
 * The viewModelFactory and the view models it can build (each bound into the map by its class).
 */
@Module
public abstract class ViewModelModule {

    /**
     * Any screen injecting ViewModelProvider.Factory receives the singleton ViewModelFactory.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * Declares the map, so the graph still builds when it has no entries.
     */
    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();

    // --- holidays
    @Binds
    @IntoMap
    @ClassKey(PhotoViewPagerViewModel.class)
    abstract ViewModel photoViewPagerViewModel(PhotoViewPagerViewModel viewModel);

    // --- start
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(app.calendar.sync.SyncPresenter.class)
    abstract ViewModel bindSyncPresenter(app.calendar.sync.SyncPresenter presenter);

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(app.ui.home.UpdateViewModel.class)
    abstract ViewModel bindUpdateViewModel(app.ui.home.UpdateViewModel viewModel);

    // --- notif: the push-message dialog
    @Binds
    @IntoMap
    @ClassKey(com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel.class)
    abstract ViewModel bindNotificationViewModel(com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel viewModel);

}
