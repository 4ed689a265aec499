package app.listener;

import pc.ActivityRetainedLifecycle;
import rc.RetainedLifecycleImpl;
import uc.DoubleCheck;
import vc.Provider;

public final class ActivityComponentFactory extends AbstractHiltComponent {
    
 public final ActivityComponentFactory selfRef = this;
    
 public final AppComponent component;
    
 public Provider<ActivityRetainedLifecycle> lifecycleProvider;
   
 public ActivityComponentFactory(AppComponent singletonCImpl) {
        
  this.component = singletonCImpl;
  
  Provider provider = new LifecycleInstanceProvider<>();
  
  Object uninitialized = DoubleCheck.UNINITIALIZED;
  
  // Wrap the provider so that it creates a single instance
  this.lifecycleProvider = !(provider instanceof DoubleCheck) ? new DoubleCheck<>(provider) : provider;    
  
 }

 @Override
   
 public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        
  return lifecycleProvider.get();    
  
 }
   
 @Override
   
 public ActivityRef createScanComponent() {
        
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
