/*
 * Declares a single method that takes one GoodsHybrid2Activity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface GoodsHybrid2Activity_GeneratedInjector {
  void injectGoodsHybrid2Activity(GoodsHybrid2Activity goodsHybrid2Activity);
}
