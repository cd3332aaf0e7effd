/*
 * Registers GlobalUIViewModel with Hilt's view-model support through two Dagger modules:
 * BindsModule puts it into the ViewModel map, and KeyModule puts its class into the
 * HiltViewModelMap.KeySet map.
 */
package kr.co.tc.costis.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Holds only the nested modules. The private constructor prevents instantiation.
 */
public final class GlobalUIViewModel_HiltModules {
  private GlobalUIViewModel_HiltModules() {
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
    @ClassKey(GlobalUIViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GlobalUIViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger calls it without ever constructing KeyModule.
     */
    @Provides
    @IntoMap
    @ClassKey(GlobalUIViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }
}
