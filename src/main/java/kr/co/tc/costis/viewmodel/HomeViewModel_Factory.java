/*
 * Creates HomeViewModel objects for Dagger. Each get() call pulls a SessionManager from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package kr.co.tc.costis.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.store.SessionManager;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SessionManager> sessionProvider;

  public HomeViewModel_Factory(Provider<SessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(sessionProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SessionManager> sessionProvider) {
    return new HomeViewModel_Factory(sessionProvider);
  }

  /**
   * Static, so a caller that already holds a SessionManager can build the view model without a
   * factory.
   */
  public static HomeViewModel newInstance(SessionManager session) {
    return new HomeViewModel(session);
  }
}
