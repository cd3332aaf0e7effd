/*
 * Builds CarRepository from a SessionManager and a CarGateApiService. get() resolves
 * sessionProvider and carGateApiServiceProvider on each call and hands them to newInstance, which
 * calls the constructor directly. Nothing is cached, so two get() calls give two repositories.
 * Whether they share one SessionManager depends on what sessionProvider returns.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.CarGateApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class CarRepository_Factory implements Factory<CarRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<CarGateApiService> carGateApiServiceProvider;

  public CarRepository_Factory(Provider<SessionManager> sessionProvider,
      Provider<CarGateApiService> carGateApiServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.carGateApiServiceProvider = carGateApiServiceProvider;
  }

  @Override
  public CarRepository get() {
    return newInstance(sessionProvider.get(), carGateApiServiceProvider.get());
  }

  public static CarRepository_Factory create(Provider<SessionManager> sessionProvider,
      Provider<CarGateApiService> carGateApiServiceProvider) {
    return new CarRepository_Factory(sessionProvider, carGateApiServiceProvider);
  }

  public static CarRepository newInstance(SessionManager session,
      CarGateApiService carGateApiService) {
    return new CarRepository(session, carGateApiService);
  }
}
