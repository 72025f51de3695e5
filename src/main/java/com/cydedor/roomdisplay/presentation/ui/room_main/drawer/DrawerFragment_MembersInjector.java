/*
 * Fills the injected fields of a DrawerFragment: first the presenter and preference handler
 * declared on BaseFragment, then the reservations adapter declared on the fragment itself. Each
 * injectMembers call pulls one value from every provider. This has to happen before setupView
 * runs, because setupView attaches reservationsAdapter to the list.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter.ReservationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<DrawerPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<ReservationsAdapter> reservationsAdapterProvider;

  public DrawerFragment_MembersInjector(Provider<DrawerPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<ReservationsAdapter> reservationsAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.reservationsAdapterProvider = reservationsAdapterProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<DrawerPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<ReservationsAdapter> reservationsAdapterProvider) {
    return new DrawerFragment_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, reservationsAdapterProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // Base-class fields are written through BaseFragment_MembersInjector, so this class never
    // touches them directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectReservationsAdapter(instance, reservationsAdapterProvider.get());
  }

  /**
   * Writes the field directly, which requires reservationsAdapter in DrawerFragment to be visible
   * to this package; a second call replaces the adapter.
   */
  public static void injectReservationsAdapter(DrawerFragment instance,
      ReservationsAdapter reservationsAdapter) {
    instance.reservationsAdapter = reservationsAdapter;
  }
}
