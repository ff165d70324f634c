/*
 * Declares one void method that takes a GroupDetailsFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.group;

public interface GroupDetailsFragment_GeneratedInjector {
  void injectGroupDetailsFragment(GroupDetailsFragment groupDetailsFragment);
}
