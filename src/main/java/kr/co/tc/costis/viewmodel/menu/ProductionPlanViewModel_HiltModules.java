/*
 * Provides the Hilt registration for ProductionPlanViewModel with two modules. BindsModule binds
 * the view model into the class-keyed Hilt view model map. KeyModule adds the class key to the key
 * set, using true as a value that only marks the key.
 */
package kr.co.tc.costis.viewmodel.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class ProductionPlanViewModel_HiltModules {
  private ProductionPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProductionPlanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductionPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ProductionPlanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
