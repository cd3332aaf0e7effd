/*
 * Builds ReportRepository from a SessionManager and an InspectionReportApiService; the service
 * type is the inspection-report API, not a type named after the repository. get() resolves both
 * providers on each call and passes them to newInstance, which calls the constructor directly.
 */
package kr.co.tc.costis.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.InspectionReportApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<InspectionReportApiService> inspectionReportApiServiceProvider;

  public ReportRepository_Factory(Provider<SessionManager> sessionProvider,
      Provider<InspectionReportApiService> inspectionReportApiServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.inspectionReportApiServiceProvider = inspectionReportApiServiceProvider;
  }

  @Override
  public ReportRepository get() {
    return newInstance(sessionProvider.get(), inspectionReportApiServiceProvider.get());
  }

  public static ReportRepository_Factory create(Provider<SessionManager> sessionProvider,
      Provider<InspectionReportApiService> inspectionReportApiServiceProvider) {
    return new ReportRepository_Factory(sessionProvider, inspectionReportApiServiceProvider);
  }

  public static ReportRepository newInstance(SessionManager session,
      InspectionReportApiService inspectionReportApiService) {
    // Each call returns a distinct repository, and no instance is kept here.
    return new ReportRepository(session, inspectionReportApiService);
  }
}
