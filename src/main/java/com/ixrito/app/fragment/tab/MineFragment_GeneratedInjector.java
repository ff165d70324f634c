/*
 * Declares one void method that takes a MineFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.tab;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
