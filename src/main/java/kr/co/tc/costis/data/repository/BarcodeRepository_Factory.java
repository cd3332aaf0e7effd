/*
 * Builds BarcodeRepository from a SessionManager and a BarcodeApiService. The session comes first
 * here, the reverse of the auth factory, and get() and newInstance keep that order to match the
 * BarcodeRepository constructor. Each get() resolves both providers and returns a new repository.
 * No module method sits between the providers and the constructor.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.BarcodeApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class BarcodeRepository_Factory implements Factory<BarcodeRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BarcodeApiService> barcodeApiServiceProvider;

  public BarcodeRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<BarcodeApiService> barcodeApiServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.barcodeApiServiceProvider = barcodeApiServiceProvider;
  }

  @Override
  public BarcodeRepository get() {
    return newInstance(sessionManagerProvider.get(), barcodeApiServiceProvider.get());
  }

  public static BarcodeRepository_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<BarcodeApiService> barcodeApiServiceProvider) {
    return new BarcodeRepository_Factory(sessionManagerProvider, barcodeApiServiceProvider);
  }

  public static BarcodeRepository newInstance(SessionManager sessionManager,
      BarcodeApiService barcodeApiService) {
    return new BarcodeRepository(sessionManager, barcodeApiService);
  }
}
