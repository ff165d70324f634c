/*
 * Declares a single method that takes one GoodsDetails2Activity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface GoodsDetails2Activity_GeneratedInjector {
  void injectGoodsDetails2Activity(GoodsDetails2Activity goodsDetails2Activity);
}
