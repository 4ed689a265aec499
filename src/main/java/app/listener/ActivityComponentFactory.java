package app.listener;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponentFactory extends AbstractHiltComponent {
    
 public final ActivityComponentFactory selfRef = this;
    
 public final AppComponent component;
    
 public Provider<ActivityRetainedLifecycle> lifecycleProvider;
   
 public ActivityComponentFactory(AppComponent singletonCImpl) {
        
  this.component = singletonCImpl;
  
  Provider<ActivityRetainedLifecycle> provider = new LifecycleInstanceProvider<>();
  
  // Wrap the provider so that it creates a single instance
  this.lifecycleProvider = DoubleCheck.provider(provider);    
  
 }

 @Override
   
 public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        
  return lifecycleProvider.get();    
  
 }
   
 @Override
   
 public ActivityRef activityComponentBuilder() {
        
  ActivityComponentFactory componentFactory = this.selfRef;
        
  AppComponent appComponent = component;
        
  return new ActivityRef(appComponent, componentFactory);    
  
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
