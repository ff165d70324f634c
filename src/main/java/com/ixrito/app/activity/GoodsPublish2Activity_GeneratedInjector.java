/*
 * Declares a single method that takes one GoodsPublish2Activity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface GoodsPublish2Activity_GeneratedInjector {
  void injectGoodsPublish2Activity(GoodsPublish2Activity goodsPublish2Activity);
}
