package kr.co.tc.costis.viewmodel.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds only the nested modules. The private constructor prevents instantiation.
 */
public final class CarGateViewModel_HiltModules {
  private CarGateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules must use the same class key so the ViewModel map and the key map stay in step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CarGateViewModel.class)
    public abstract ViewModel binds(CarGateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CarGateViewModel.class)
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }
}
