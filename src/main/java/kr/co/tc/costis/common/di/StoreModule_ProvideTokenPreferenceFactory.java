/*
 * Supplies TokenPreference by handing the Context from contextProvider to StoreModule's
 * provideTokenPreference. The static provideTokenPreference is the single path that both get() and
 * direct callers use, and it throws NullPointerException if the module returns null.
 */
package kr.co.tc.costis.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.store.TokenPreference;

public final class StoreModule_ProvideTokenPreferenceFactory implements Factory<TokenPreference> {
  private final Provider<Context> contextProvider;

  public StoreModule_ProvideTokenPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenPreference get() {
    // The Context is resolved anew on each call, and no earlier result is kept.
    return provideTokenPreference(contextProvider.get());
  }

  public static StoreModule_ProvideTokenPreferenceFactory create(Provider<Context> contextProvider) {
    return new StoreModule_ProvideTokenPreferenceFactory(contextProvider);
  }

  public static TokenPreference provideTokenPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideTokenPreference(context));
  }
}
