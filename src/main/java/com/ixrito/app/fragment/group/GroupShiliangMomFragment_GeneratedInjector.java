/*
 * Declares one void method that takes a GroupShiliangMomFragment for an implementing injector to
 * fill.
 */
package com.ixrito.app.fragment.group;

public interface GroupShiliangMomFragment_GeneratedInjector {
  void injectGroupShiliangMomFragment(GroupShiliangMomFragment groupShiliangMomFragment);
}
