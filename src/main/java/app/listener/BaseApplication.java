/*
 * Application base that owns the component manager, whose supplier builds a new AppComponent when
 * asked. Its onCreate runs application injection once, before the framework's own onCreate.
 */
package app.listener;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
   
 public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
  @Override
  public Object get() {
   return new AppComponent();
  }
 });    
 public boolean injected = false;
   
 @Override
  
 public void onCreate() {
    // The flag limits injection to one run, even if onCreate is reached again on the same
    // instance.
    if (!this.injected) {
      this.injected = true;
      // The generated component implements the application injector; if it does not, the cast
      // throws.
      ApplicationInjector injector = (ApplicationInjector) generatedComponent();
      injector.injectApplication();
    }
   
   super.onCreate();
   
 }
   
 @Override
  
 public final Object generatedComponent() {
   
 return componentManager.generatedComponent();  
 }
}
