/*
 * Supplies UserPreference from a Context. get() pulls the Context on each call and passes it
 * through the static provideUserPreference to StoreModule's method of the same name. A null result
 * from the module becomes a NullPointerException instead of being injected.
 */
package kr.co.tc.costis.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.store.UserPreference;

public final class StoreModule_ProvideUserPreferenceFactory implements Factory<UserPreference> {
  private final Provider<Context> contextProvider;

  public StoreModule_ProvideUserPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreference get() {
    // Nothing is stored between calls, so every get() reaches the module again.
    return provideUserPreference(contextProvider.get());
  }

  public static StoreModule_ProvideUserPreferenceFactory create(Provider<Context> contextProvider) {
    return new StoreModule_ProvideUserPreferenceFactory(contextProvider);
  }

  public static UserPreference provideUserPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideUserPreference(context));
  }
}
