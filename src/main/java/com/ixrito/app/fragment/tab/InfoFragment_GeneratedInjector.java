/*
 * Declares one void method that takes an InfoFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.tab;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
