/*
 * Builds CommonRepository from a SessionManager and a CommonApiService taken from their providers.
 * The constructor stores the providers without calling them, so the session and the API service
 * are resolved only at get(). newInstance is the static path to the constructor and lets callers
 * build the repository from ready objects without providers.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.CommonApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<CommonApiService> commonApiServiceProvider;

  public CommonRepository_Factory(Provider<SessionManager> sessionProvider,
      Provider<CommonApiService> commonApiServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.commonApiServiceProvider = commonApiServiceProvider;
  }

  @Override
  public CommonRepository get() {
    return newInstance(sessionProvider.get(), commonApiServiceProvider.get());
  }

  public static CommonRepository_Factory create(Provider<SessionManager> sessionProvider,
      Provider<CommonApiService> commonApiServiceProvider) {
    return new CommonRepository_Factory(sessionProvider, commonApiServiceProvider);
  }

  public static CommonRepository newInstance(SessionManager session,
      CommonApiService commonApiService) {
    return new CommonRepository(session, commonApiService);
  }
}
