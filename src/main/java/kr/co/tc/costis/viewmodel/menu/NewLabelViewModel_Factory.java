/*
 * Builds NewLabelViewModel instances for Dagger from providers of a barcode repository, a stock
 * repository and a sound player. The constructor and create() only store the providers. get()
 * resolves all three at call time and forwards them to newInstance, which is the only place here
 * that invokes the view model constructor.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.BarcodeRepository;
import kr.co.tc.costis.data.repository.StockRepository;

public final class NewLabelViewModel_Factory implements Factory<NewLabelViewModel> {
  private final Provider<BarcodeRepository> barcodeRepositoryProvider;

  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public NewLabelViewModel_Factory(Provider<BarcodeRepository> barcodeRepositoryProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.barcodeRepositoryProvider = barcodeRepositoryProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public NewLabelViewModel get() {
    // The providers are resolved afresh on every call, so each NewLabelViewModel gets whatever its
    // bindings yield at that moment. The argument order matches newInstance.
    return newInstance(barcodeRepositoryProvider.get(), stockRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static NewLabelViewModel_Factory create(
      Provider<BarcodeRepository> barcodeRepositoryProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new NewLabelViewModel_Factory(barcodeRepositoryProvider, stockRepositoryProvider, soundPlayerProvider);
  }

  /**
   * Can be used without providers when the three dependencies are already in hand.
   */
  public static NewLabelViewModel newInstance(BarcodeRepository barcodeRepository,
      StockRepository stockRepository, SoundPlayer soundPlayer) {
    return new NewLabelViewModel(barcodeRepository, stockRepository, soundPlayer);
  }
}
