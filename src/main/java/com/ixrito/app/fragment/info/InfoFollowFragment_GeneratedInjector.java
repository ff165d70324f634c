/*
 * Declares one void method that takes an InfoFollowFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.info;

public interface InfoFollowFragment_GeneratedInjector {
  void injectInfoFollowFragment(InfoFollowFragment infoFollowFragment);
}
