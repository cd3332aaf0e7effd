/*
 * Supplies SessionManager by combining three stores: a TokenPreference, a UserPreference and an
 * InputPreference, each taken from its own provider. get() resolves all three in that fixed order
 * and hands them through the static provideSessionManager to StoreModule's method, which throws if
 * the module returns null. The constructor and create() only store the providers, so no preference
 * store is built until get() runs.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.store.InputPreference;
import kr.co.tc.costis.data.store.SessionManager;
import kr.co.tc.costis.data.store.TokenPreference;
import kr.co.tc.costis.data.store.UserPreference;

public final class StoreModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<InputPreference> inputPreferenceProvider;

  public StoreModule_ProvideSessionManagerFactory(
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<InputPreference> inputPreferenceProvider) {
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.inputPreferenceProvider = inputPreferenceProvider;
  }

  @Override
  public SessionManager get() {
    // The provider order here must follow the parameter order of provideSessionManager. The three
    // argument types differ, so a swap would fail to compile rather than pass the wrong store.
    return provideSessionManager(tokenPreferenceProvider.get(), userPreferenceProvider.get(), inputPreferenceProvider.get());
  }

  public static StoreModule_ProvideSessionManagerFactory create(
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<InputPreference> inputPreferenceProvider) {
    return new StoreModule_ProvideSessionManagerFactory(tokenPreferenceProvider, userPreferenceProvider, inputPreferenceProvider);
  }

  public static SessionManager provideSessionManager(TokenPreference tokenPreference,
      UserPreference userPreference, InputPreference inputPreference) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideSessionManager(tokenPreference, userPreference, inputPreference));
  }
}
