/*
 * Declares a single method that takes one EditMyInfoActivity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface EditMyInfoActivity_GeneratedInjector {
  void injectEditMyInfoActivity(EditMyInfoActivity editMyInfoActivity);
}
