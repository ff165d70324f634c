/*
 * Declares one void method that takes a GoodsRank2ItemFragment for an implementing injector to
 * fill.
 */
package com.ixrito.app.fragment.hybrid2;

public interface GoodsRank2ItemFragment_GeneratedInjector {
  void injectGoodsRank2ItemFragment(GoodsRank2ItemFragment goodsRank2ItemFragment);
}
