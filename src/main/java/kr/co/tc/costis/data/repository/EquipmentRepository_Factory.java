/*
 * Builds EquipmentRepository from a SessionManager and an EquipmentApiService. get() fetches both,
 * session first, and passes them to newInstance, which calls the constructor directly and returns
 * a new repository on each call.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.EquipmentApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class EquipmentRepository_Factory implements Factory<EquipmentRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<EquipmentApiService> equipmentApiServiceProvider;

  public EquipmentRepository_Factory(Provider<SessionManager> sessionProvider,
      Provider<EquipmentApiService> equipmentApiServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.equipmentApiServiceProvider = equipmentApiServiceProvider;
  }

  @Override
  public EquipmentRepository get() {
    return newInstance(sessionProvider.get(), equipmentApiServiceProvider.get());
  }

  public static EquipmentRepository_Factory create(Provider<SessionManager> sessionProvider,
      Provider<EquipmentApiService> equipmentApiServiceProvider) {
    return new EquipmentRepository_Factory(sessionProvider, equipmentApiServiceProvider);
  }

  public static EquipmentRepository newInstance(SessionManager session,
      EquipmentApiService equipmentApiService) {
    // No null check is applied here, unlike the module-backed factories. The constructor receives
    // whatever the providers returned.
    return new EquipmentRepository(session, equipmentApiService);
  }
}
