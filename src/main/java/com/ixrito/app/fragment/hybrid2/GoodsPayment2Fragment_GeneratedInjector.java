/*
 * Declares one void method that takes a GoodsPayment2Fragment for an implementing injector to
 * fill.
 */
package com.ixrito.app.fragment.hybrid2;

public interface GoodsPayment2Fragment_GeneratedInjector {
  void injectGoodsPayment2Fragment(GoodsPayment2Fragment goodsPayment2Fragment);
}
