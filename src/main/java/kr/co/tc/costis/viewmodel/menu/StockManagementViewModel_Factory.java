/*
 * Supplies StockManagementViewModel instances to Dagger: create wraps four providers in a factory,
 * and each get call pulls one value from every provider and passes them to newInstance, which
 * calls the constructor with the arguments in a fixed order.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.FileRepository;
import kr.co.tc.costis.data.repository.StockRepository;
import kr.co.tc.costis.data.store.SessionManager;

public final class StockManagementViewModel_Factory implements Factory<StockManagementViewModel> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public StockManagementViewModel_Factory(Provider<SessionManager> sessionProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<SoundPlayer> soundPlayerProvider) {
    // Only the providers are stored, so no dependency is resolved here; lookups happen at every
    // get call instead.
    this.sessionProvider = sessionProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public StockManagementViewModel get() {
    // Providers are asked in session, stock, file, sound order; whether a value is new or shared
    // with other objects depends on how each provider is scoped.
    return newInstance(sessionProvider.get(), stockRepositoryProvider.get(), fileRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static StockManagementViewModel_Factory create(Provider<SessionManager> sessionProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<SoundPlayer> soundPlayerProvider) {
    return new StockManagementViewModel_Factory(sessionProvider, stockRepositoryProvider, fileRepositoryProvider, soundPlayerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the ViewModel without providers;
   * the argument order must match the constructor.
   */
  public static StockManagementViewModel newInstance(SessionManager session,
      StockRepository stockRepository, FileRepository fileRepository, SoundPlayer soundPlayer) {
    return new StockManagementViewModel(session, stockRepository, fileRepository, soundPlayer);
  }
}
