/*
 * Declares one void method that takes a ToSendGoodsFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.mygoods;

public interface ToSendGoodsFragment_GeneratedInjector {
  void injectToSendGoodsFragment(ToSendGoodsFragment toSendGoodsFragment);
}
