/*
 * Declares a single method that takes one MainActivity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
