/*
 * Two Dagger modules expose EquipmentViewModel to Hilt. BindsModule binds the concrete view model
 * as a ViewModel in the class-keyed Hilt view model map. KeyModule contributes a true value under
 * the same class key to the key set, where only the key's presence matters.
 */
package kr.co.tc.costis.viewmodel.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class EquipmentViewModel_HiltModules {
  private EquipmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(EquipmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(EquipmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
