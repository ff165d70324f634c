/*
 * Declares one void method that takes a GoodsPaymentFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.hybrid;

public interface GoodsPaymentFragment_GeneratedInjector {
  void injectGoodsPaymentFragment(GoodsPaymentFragment goodsPaymentFragment);
}
