/*
 * Declares one void method that takes a GoodsRank2Fragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.hybrid2;

public interface GoodsRank2Fragment_GeneratedInjector {
  void injectGoodsRank2Fragment(GoodsRank2Fragment goodsRank2Fragment);
}
