/*
 * Declares one void method that takes an InfoPersonalFragment for an implementing injector to
 * fill.
 */
package com.ixrito.app.fragment.info;

public interface InfoPersonalFragment_GeneratedInjector {
  void injectInfoPersonalFragment(InfoPersonalFragment infoPersonalFragment);
}
