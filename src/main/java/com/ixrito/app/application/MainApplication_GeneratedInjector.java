/*
 * Declares a single method that takes one MainApplication, for implementers to inject into.
 */
package com.ixrito.app.application;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
