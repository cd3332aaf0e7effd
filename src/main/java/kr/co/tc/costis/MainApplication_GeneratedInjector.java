/*
 * Declares the single call through which MainApplication's fields are injected.
 */
package kr.co.tc.costis;

/**
 * SingletonC implements this, so Hilt_MainApplication can inject the application through it.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
