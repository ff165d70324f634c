/*
 * Declares one void method that takes a GoodsPointItemFragment for an implementing injector to
 * fill.
 */
package com.ixrito.app.fragment.point;

public interface GoodsPointItemFragment_GeneratedInjector {
  void injectGoodsPointItemFragment(GoodsPointItemFragment goodsPointItemFragment);
}
