/*
 * Declares one void method that takes a MemberMomItemFragment for an implementing injector to
 * fill.
 */
package com.ixrito.app.fragment.mom;

public interface MemberMomItemFragment_GeneratedInjector {
  void injectMemberMomItemFragment(MemberMomItemFragment memberMomItemFragment);
}
