/*
 * Builds ProductionPlanRepository from a SessionManager and a ProductionPlanApiService. The
 * factory holds only the two providers, so get() resolves them anew on each call and hands them to
 * newInstance. newInstance runs the constructor and returns a new repository.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.ProductionPlanApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class ProductionPlanRepository_Factory implements Factory<ProductionPlanRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<ProductionPlanApiService> productionPlanApiServiceProvider;

  public ProductionPlanRepository_Factory(Provider<SessionManager> sessionProvider,
      Provider<ProductionPlanApiService> productionPlanApiServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.productionPlanApiServiceProvider = productionPlanApiServiceProvider;
  }

  @Override
  public ProductionPlanRepository get() {
    return newInstance(sessionProvider.get(), productionPlanApiServiceProvider.get());
  }

  public static ProductionPlanRepository_Factory create(Provider<SessionManager> sessionProvider,
      Provider<ProductionPlanApiService> productionPlanApiServiceProvider) {
    return new ProductionPlanRepository_Factory(sessionProvider, productionPlanApiServiceProvider);
  }

  public static ProductionPlanRepository newInstance(SessionManager session,
      ProductionPlanApiService productionPlanApiService) {
    // The arguments go in as given, and nothing here checks them for null before construction.
    return new ProductionPlanRepository(session, productionPlanApiService);
  }
}
