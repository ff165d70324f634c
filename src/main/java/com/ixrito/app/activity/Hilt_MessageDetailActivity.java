/*
 * Adds Hilt member injection and Hilt-aware view model creation to MessageDetailActivity, on top
 * of AbstractActivity. The constructor registers a context-available listener, so inject() runs
 * when ComponentActivity.onCreate dispatches that event, which is before any code a subclass
 * writes after super.onCreate. inject() gets the activity component through componentManager(),
 * which creates one manager lazily and returns that same manager to every later caller.
 */
package com.ixrito.app.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hand-kept stand-in for Hilt's generated base of MessageDetailActivity (Hilt 2.48 shape, no Hilt Gradle plugin).
 */
public abstract class Hilt_MessageDetailActivity extends AbstractActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call; volatile so the unlocked null check sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MessageDetailActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any later inject() on this instance does
      // nothing.
      injected = true;
      ((MessageDetailActivity_GeneratedInjector) this.generatedComponent()).injectMessageDetailActivity(UnsafeCasts.<MessageDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models Hilt knows are built from the activity
    // component; all others fall through to the wrapped default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
