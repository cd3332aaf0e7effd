/*
 * Creates EquipmentViewModel instances for Dagger from four providers: the common, equipment and
 * file repositories and a sound player. Construction only stores the providers. Each get()
 * resolves all four and passes them to newInstance, which calls the view model constructor.
 * create() and the constructor are interchangeable ways to obtain the factory.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.CommonRepository;
import kr.co.tc.costis.data.repository.EquipmentRepository;
import kr.co.tc.costis.data.repository.FileRepository;

public final class EquipmentViewModel_Factory implements Factory<EquipmentViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public EquipmentViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public EquipmentViewModel get() {
    // Resolution order is common, equipment, file, then sound player, and newInstance and the
    // EquipmentViewModel constructor must use the same order. Because the parameter types differ,
    // a mismatch fails to compile.
    return newInstance(commonRepositoryProvider.get(), equipmentRepositoryProvider.get(), fileRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static EquipmentViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new EquipmentViewModel_Factory(commonRepositoryProvider, equipmentRepositoryProvider, fileRepositoryProvider, soundPlayerProvider);
  }

  /**
   * Static entry point that skips providers, for callers that already hold all four dependencies.
   */
  public static EquipmentViewModel newInstance(CommonRepository commonRepository,
      EquipmentRepository equipmentRepository, FileRepository fileRepository,
      SoundPlayer soundPlayer) {
    return new EquipmentViewModel(commonRepository, equipmentRepository, fileRepository, soundPlayer);
  }
}
