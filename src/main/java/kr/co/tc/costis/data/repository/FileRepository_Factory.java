/*
 * Builds FileRepository from three inputs: an Android Context, a SessionManager and a
 * FileApiService. Only the providers are stored at construction. get() resolves all three in that
 * order on every call and passes them to newInstance, which calls the FileRepository constructor
 * directly. No module method or null check sits in this path.
 */
package kr.co.tc.costis.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.FileApiService;
import kr.co.tc.costis.data.store.SessionManager;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FileApiService> fileApiServiceProvider;

  public FileRepository_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FileApiService> fileApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.fileApiServiceProvider = fileApiServiceProvider;
  }

  @Override
  public FileRepository get() {
    // Each call yields a new FileRepository, and nothing here keeps an earlier one.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), fileApiServiceProvider.get());
  }

  public static FileRepository_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FileApiService> fileApiServiceProvider) {
    return new FileRepository_Factory(contextProvider, sessionManagerProvider, fileApiServiceProvider);
  }

  public static FileRepository newInstance(Context context, SessionManager sessionManager,
      FileApiService fileApiService) {
    return new FileRepository(context, sessionManager, fileApiService);
  }
}
