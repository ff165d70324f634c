/*
 * Declares one void method that takes a GroupMomFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.group;

public interface GroupMomFragment_GeneratedInjector {
  void injectGroupMomFragment(GroupMomFragment groupMomFragment);
}
