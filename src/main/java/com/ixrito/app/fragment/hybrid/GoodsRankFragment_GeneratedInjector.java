/*
 * Declares one void method that takes a GoodsRankFragment for an implementing injector to fill.
 */
package com.ixrito.app.fragment.hybrid;

public interface GoodsRankFragment_GeneratedInjector {
  void injectGoodsRankFragment(GoodsRankFragment goodsRankFragment);
}
