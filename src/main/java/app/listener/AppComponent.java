/*
 * Builds the app-level component, which keeps one lazily created AppExecutors behind a provider
 * and passes itself to each new RetainedComponentBuilder.
 */
package app.listener;

import dagger.internal.DoubleCheck;
import executors.AppExecutors;
import javax.inject.Provider;

public final class AppComponent extends AppComponentBase {
    
 public final AppComponent selfRef = this;
    
 public Provider<AppExecutors> executorsProvider;
    
 public AppComponent() {
  
  Provider<AppExecutors> provider = new ExecutorsInstanceProvider<>();
  
  // Wrap the provider so that it creates a single instance
  this.executorsProvider = DoubleCheck.provider(provider);    
 }

 @Override
   
 public void injectApplication() {
  // Nothing to inject
 }
   
 @Override
   
 public RetainedComponentBuilder retainedComponentBuilder() {
        
  return new RetainedComponentBuilder(selfRef);    
  
 }
    
 /**
  * Returns a fresh AppExecutors on every get(), cast unchecked to T; the constructor wraps this
  * provider in DoubleCheck, and only that wrapper shares a single instance.
  */
 public static final class ExecutorsInstanceProvider<T> implements Provider<T> {
        
  @Override
        
  public final T get() {
            
   return (T)new AppExecutors();       
  }    
 
 }
}
