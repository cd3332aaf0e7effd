/*
 * Builds StockCheckViewModel instances for Dagger. Providers for a sound player and a stock
 * repository are stored, resolved in get(), and passed to newInstance, which calls the view model
 * constructor.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.StockRepository;

public final class StockCheckViewModel_Factory implements Factory<StockCheckViewModel> {
  private final Provider<SoundPlayer> soundPlayerProvider;

  private final Provider<StockRepository> stockRepositoryProvider;

  public StockCheckViewModel_Factory(Provider<SoundPlayer> soundPlayerProvider,
      Provider<StockRepository> stockRepositoryProvider) {
    this.soundPlayerProvider = soundPlayerProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
  }

  @Override
  public StockCheckViewModel get() {
    // Here the sound player comes before the stock repository, unlike the sibling factories. This
    // order follows the StockCheckViewModel constructor.
    return newInstance(soundPlayerProvider.get(), stockRepositoryProvider.get());
  }

  public static StockCheckViewModel_Factory create(Provider<SoundPlayer> soundPlayerProvider,
      Provider<StockRepository> stockRepositoryProvider) {
    return new StockCheckViewModel_Factory(soundPlayerProvider, stockRepositoryProvider);
  }

  /**
   * The parameter order must stay aligned with the constructor.
   */
  public static StockCheckViewModel newInstance(SoundPlayer soundPlayer,
      StockRepository stockRepository) {
    return new StockCheckViewModel(soundPlayer, stockRepository);
  }
}
