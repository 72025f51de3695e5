/*
 * Fills a TimelineFragment's injected fields from three providers. The presenter and the
 * preference handler are set through the base fragment's injector, and the adapter is written
 * straight into the fragment's timelineAdapter field. Every injectMembers call takes a value from
 * each provider. Whether the fragment gets a shared instance or a new one therefore depends on how
 * each provider is scoped.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.TimelineAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<TimelinePresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<TimelineAdapter> timelineAdapterProvider;

  public TimelineFragment_MembersInjector(Provider<TimelinePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<TimelineAdapter> timelineAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.timelineAdapterProvider = timelineAdapterProvider;
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<TimelinePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<TimelineAdapter> timelineAdapterProvider) {
    return new TimelineFragment_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, timelineAdapterProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // Base class fields are set before the subclass field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectTimelineAdapter(instance, timelineAdapterProvider.get());
  }

  /**
   * Writes the field directly, so timelineAdapter must stay visible to this package.
   */
  public static void injectTimelineAdapter(TimelineFragment instance,
      TimelineAdapter timelineAdapter) {
    instance.timelineAdapter = timelineAdapter;
  }
}
