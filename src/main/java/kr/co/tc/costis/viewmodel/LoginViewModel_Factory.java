/*
 * Supplies LoginViewModel instances to Dagger. create() or the constructor stores providers for
 * the auth and common repositories. get() resolves both and forwards them to newInstance, which
 * invokes the view model constructor.
 */
package kr.co.tc.costis.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.repository.AuthRepository;
import kr.co.tc.costis.data.repository.CommonRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each get() asks both providers again, so the view model receives whatever instances their
    // bindings yield at that moment.
    return newInstance(authRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, commonRepositoryProvider);
  }

  /**
   * The parameter order mirrors the LoginViewModel constructor, so keep the two aligned.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      CommonRepository commonRepository) {
    return new LoginViewModel(authRepository, commonRepository);
  }
}
