/*
 * Supplies ProductReportViewModel instances to Dagger. Providers for a report repository, a file
 * repository and a sound player are stored on construction and resolved only when get() runs. The
 * three results go to newInstance, which calls the view model constructor, so the factory can be
 * built before those dependencies are available.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.FileRepository;
import kr.co.tc.costis.data.repository.ReportRepository;

public final class ProductReportViewModel_Factory implements Factory<ProductReportViewModel> {
  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public ProductReportViewModel_Factory(Provider<ReportRepository> reportRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public ProductReportViewModel get() {
    // The order is report repository, file repository, sound player, matching newInstance and the
    // constructor.
    return newInstance(reportRepositoryProvider.get(), fileRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static ProductReportViewModel_Factory create(
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new ProductReportViewModel_Factory(reportRepositoryProvider, fileRepositoryProvider, soundPlayerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies and need no providers.
   */
  public static ProductReportViewModel newInstance(ReportRepository reportRepository,
      FileRepository fileRepository, SoundPlayer soundPlayer) {
    return new ProductReportViewModel(reportRepository, fileRepository, soundPlayer);
  }
}
