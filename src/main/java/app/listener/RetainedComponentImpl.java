/*
 * Activity-retained Hilt component. It keeps the app component, holds one memoized retained
 * lifecycle, and hands out activity component builders that link back to this component.
 */
package app.listener;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RetainedComponentImpl extends RetainedComponentBase {
    
 /**
  * Points at this same object. It is passed to every activity component builder as its parent.
  */
 public final RetainedComponentImpl selfRef = this;
    
 public final AppComponent appComponent;
    
 /**
  * Set once in the constructor. DoubleCheck makes every get() return the same
  * RetainedLifecycleImpl, created on the first call.
  */
 public Provider<ActivityRetainedLifecycle> lifecycleProvider;
   
 public RetainedComponentImpl(AppComponent appComponent) {
        
  this.appComponent = appComponent;
  
  Provider<ActivityRetainedLifecycle> provider = new LifecycleInstanceProvider<>();
  
  // Wrap the provider so that it creates a single instance
  this.lifecycleProvider = DoubleCheck.provider(provider);    
  
 }

 @Override
   
 public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        
  return lifecycleProvider.get();    
  
 }
   
 @Override
   
 public ActivityComponentBuilderImpl activityComponentBuilder() {
        
  // Returns a new builder on every call. All of them share appComponent and this component.
  return new ActivityComponentBuilderImpl(appComponent, selfRef);    
  
 }
    
 /**
  * Creates a new instance on every call. Single-instance behaviour comes only from the wrapper.
  */
 public static final class LifecycleInstanceProvider<T> implements Provider<T> {
        
  @Override
        
  public final T get() {
            
   return (T)new RetainedLifecycleImpl();        
   
  }    
  
 }

}
