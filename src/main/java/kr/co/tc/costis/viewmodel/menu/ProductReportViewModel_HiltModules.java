package kr.co.tc.costis.viewmodel.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Serves only as a container for the two modules, and its private constructor blocks
 * instantiation.
 */
public final class ProductReportViewModel_HiltModules {
  private ProductReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the ViewModel into a map keyed by ProductReportViewModel's class, and KeyModule must
     * use the same key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductReportViewModel.class)
    public abstract ViewModel binds(ProductReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductReportViewModel.class)
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }
}
