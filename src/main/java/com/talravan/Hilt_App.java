package com.talravan;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of App: it owns the application component and injects App's fields before App.onCreate runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject, so the fields are injected at most once, even if it is called again
   * after onCreate.
   */
  public boolean injected = false;

  /**
   * The component is built on the first generatedComponent() call, once, with the application as
   * its context.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself is the context of the whole component.
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes first, so App.onCreate already sees its injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // Once the flag is set, later calls do nothing.
    if (!injected) {
      // The flag is set before injecting, so a call made again during injection returns without
      // injecting twice.
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
