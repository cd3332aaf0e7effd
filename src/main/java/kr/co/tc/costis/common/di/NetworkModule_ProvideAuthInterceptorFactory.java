/*
 * Lets Dagger get the AuthInterceptor on demand: each get() call takes a SessionManager from the
 * provider and hands it to the module method.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.common.auth.AuthInterceptor;
import kr.co.tc.costis.data.store.SessionManager;

/**
 * Supplies the AuthInterceptor that NetworkModule.provideAuthInterceptor builds from the session.
 */
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  /**
   * A Provider rather than a SessionManager instance, so the session manager is only fetched when
   * get() runs.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(sessionManagerProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(sessionManagerProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(SessionManager sessionManager) {
    // Throws if the module returns null, so OkHttpClient construction never receives a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(sessionManager));
  }
}
