/*
 * Dagger members injector for PlatformListActivity: it holds one provider per injected dependency
 * and, in injectMembers, pulls a value from each and stores it into the activity. The presenter
 * and preference handler are declared on the base activity, so they go through
 * BaseActivity_MembersInjector, while the adapter is this activity's own field.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.platforms.adapter.PlatformsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformListActivity_MembersInjector implements MembersInjector<PlatformListActivity> {
  private final Provider<PlatformListPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<PlatformsAdapter> adapterProvider;

  public PlatformListActivity_MembersInjector(
      Provider<PlatformListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<PlatformsAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PlatformListActivity> create(
      Provider<PlatformListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<PlatformsAdapter> adapterProvider) {
    return new PlatformListActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, adapterProvider);
  }

  // Each call asks every provider for a value afresh; whether that yields a new object or a shared
  // one depends on how the provider is bound.
  @Override
  public void injectMembers(PlatformListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Assigns the field directly, which works only while adapter stays non-private and this class
  // stays in the activity's package.
  public static void injectAdapter(PlatformListActivity instance, PlatformsAdapter adapter) {
    instance.adapter = adapter;
  }
}
