/*
 * Declares a single method that takes one MessageDetailActivity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface MessageDetailActivity_GeneratedInjector {
  void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity);
}
