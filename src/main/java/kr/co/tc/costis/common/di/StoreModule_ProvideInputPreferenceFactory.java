/*
 * Supplies InputPreference by passing a Context from contextProvider to StoreModule's
 * provideInputPreference and rejecting a null result. get() asks the provider every time and
 * caches nothing, so repeated calls return whatever the module returns on each call rather than
 * one stored value.
 */
package kr.co.tc.costis.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.store.InputPreference;

public final class StoreModule_ProvideInputPreferenceFactory implements Factory<InputPreference> {
  private final Provider<Context> contextProvider;

  public StoreModule_ProvideInputPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InputPreference get() {
    return provideInputPreference(contextProvider.get());
  }

  public static StoreModule_ProvideInputPreferenceFactory create(Provider<Context> contextProvider) {
    return new StoreModule_ProvideInputPreferenceFactory(contextProvider);
  }

  public static InputPreference provideInputPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideInputPreference(context));
  }
}
