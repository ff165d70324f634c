/*
 * Declares one void method that takes a GroupFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.tab;

public interface GroupFragment_GeneratedInjector {
  void injectGroupFragment(GroupFragment groupFragment);
}
