/*
 * Declares the single call through which MainActivity's fields are injected.
 */
package kr.co.tc.costis;

/**
 * ActivityC implements this, so Hilt_MainActivity can inject the activity through it.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
