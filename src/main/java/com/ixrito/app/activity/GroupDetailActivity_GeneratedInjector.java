/*
 * Declares a single method that takes one GroupDetailActivity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface GroupDetailActivity_GeneratedInjector {
  void injectGroupDetailActivity(GroupDetailActivity groupDetailActivity);
}
