/*
 * Builds GlobalUIViewModel instances for Dagger. The constructor stores two providers. Each get()
 * call resolves a SessionManager and an application Context from them and hands both to
 * newInstance, which calls the view model constructor.
 */
package kr.co.tc.costis.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.store.SessionManager;

public final class GlobalUIViewModel_Factory implements Factory<GlobalUIViewModel> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<Context> appContextProvider;

  public GlobalUIViewModel_Factory(Provider<SessionManager> sessionProvider,
      Provider<Context> appContextProvider) {
    this.sessionProvider = sessionProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GlobalUIViewModel get() {
    // The providers are resolved here rather than in the constructor, so both values are fetched
    // at creation time. The argument order must match newInstance.
    return newInstance(sessionProvider.get(), appContextProvider.get());
  }

  public static GlobalUIViewModel_Factory create(Provider<SessionManager> sessionProvider,
      Provider<Context> appContextProvider) {
    return new GlobalUIViewModel_Factory(sessionProvider, appContextProvider);
  }

  public static GlobalUIViewModel newInstance(SessionManager session, Context appContext) {
    return new GlobalUIViewModel(session, appContext);
  }
}
