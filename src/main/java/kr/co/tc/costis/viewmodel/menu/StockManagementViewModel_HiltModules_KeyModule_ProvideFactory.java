/*
 * Exposes KeyModule's boolean as a Dagger Factory; get and the static provide both call
 * KeyModule.provide, and create returns one shared instance.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

public final class StockManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StockManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StockManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built the first time create reads INSTANCE, and JVM class
   * initialization ensures that happens only once.
   */
  private static final class InstanceHolder {
    private static final StockManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StockManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
