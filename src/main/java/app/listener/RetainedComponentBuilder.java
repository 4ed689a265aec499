/*
 * Hilt activity-retained component builder. Each build call creates a new RetainedComponentImpl
 * that shares the same app component.
 */
package app.listener;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Holds the app component that created it through retainedComponentBuilder.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    
 public final AppComponent appComponent;
    
 public RetainedComponentBuilder(AppComponent appComponent) {
        
  this.appComponent = appComponent;    
  
 }

 @Override
 public RetainedComponentImpl build() {
  // Nothing is cached, so two calls return two separate components.
  return new RetainedComponentImpl(appComponent);
 }

}
