/*
 * Builds StockRepository from a SessionManager and four API services: inbound, inventory, shipping
 * and ship schedule. The factory stores the five providers and resolves them only in get(), in the
 * same fixed order as the constructor's parameters. It then passes them to newInstance, which
 * calls the constructor directly. Every get() builds a new repository, and no module method or
 * null check sits between the providers and the constructor.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.InboundApiService;
import kr.co.tc.costis.data.api.InventoryApiService;
import kr.co.tc.costis.data.api.ShipScheduleApiService;
import kr.co.tc.costis.data.api.ShippingApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class StockRepository_Factory implements Factory<StockRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InboundApiService> inboundApiServiceProvider;

  private final Provider<InventoryApiService> inventoryApiServiceProvider;

  private final Provider<ShippingApiService> shippingApiServiceProvider;

  private final Provider<ShipScheduleApiService> shipScheduleApiServiceProvider;

  public StockRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<InboundApiService> inboundApiServiceProvider,
      Provider<InventoryApiService> inventoryApiServiceProvider,
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<ShipScheduleApiService> shipScheduleApiServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.inboundApiServiceProvider = inboundApiServiceProvider;
    this.inventoryApiServiceProvider = inventoryApiServiceProvider;
    this.shippingApiServiceProvider = shippingApiServiceProvider;
    this.shipScheduleApiServiceProvider = shipScheduleApiServiceProvider;
  }

  @Override
  public StockRepository get() {
    // The five values are fetched left to right, so the session is resolved before any API
    // service. An exception from any provider stops the call before the repository is built.
    return newInstance(sessionManagerProvider.get(), inboundApiServiceProvider.get(), inventoryApiServiceProvider.get(), shippingApiServiceProvider.get(), shipScheduleApiServiceProvider.get());
  }

  public static StockRepository_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<InboundApiService> inboundApiServiceProvider,
      Provider<InventoryApiService> inventoryApiServiceProvider,
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<ShipScheduleApiService> shipScheduleApiServiceProvider) {
    return new StockRepository_Factory(sessionManagerProvider, inboundApiServiceProvider, inventoryApiServiceProvider, shippingApiServiceProvider, shipScheduleApiServiceProvider);
  }

  public static StockRepository newInstance(SessionManager sessionManager,
      InboundApiService inboundApiService, InventoryApiService inventoryApiService,
      ShippingApiService shippingApiService, ShipScheduleApiService shipScheduleApiService) {
    // All five argument types are distinct, including ShippingApiService and
    // ShipScheduleApiService, so a reordered call here would not compile.
    return new StockRepository(sessionManager, inboundApiService, inventoryApiService, shippingApiService, shipScheduleApiService);
  }
}
