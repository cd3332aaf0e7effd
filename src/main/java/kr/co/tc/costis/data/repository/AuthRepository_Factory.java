/*
 * Builds AuthRepository from an AuthApiService and a SessionManager taken from two providers.
 * get() resolves both and passes them to newInstance, which calls the repository constructor
 * directly, with no module method and no null check in this path. The factory stores only
 * providers, so each get() creates a separate repository.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.AuthApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthRepository_Factory(Provider<AuthApiService> authApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(authApiServiceProvider.get(), sessionManagerProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApiService> authApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthRepository_Factory(authApiServiceProvider, sessionManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both objects and have no providers.
   */
  public static AuthRepository newInstance(AuthApiService authApiService,
      SessionManager sessionManager) {
    return new AuthRepository(authApiService, sessionManager);
  }
}
