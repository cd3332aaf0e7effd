/*
 * Exposes KeyModule's true marker for GlobalUIViewModel as a Dagger Factory; get() and the static
 * provide() both forward to GlobalUIViewModel_HiltModules.KeyModule.provide(), so each call
 * returns true.
 */
package kr.co.tc.costis.viewmodel;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class GlobalUIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory.
    return provide();
  }

  public static GlobalUIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the value can be had without a factory instance; nothing is cached, and each call
   * forwards again.
   */
  public static boolean provide() {
    return GlobalUIViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create() call, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final GlobalUIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalUIViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
