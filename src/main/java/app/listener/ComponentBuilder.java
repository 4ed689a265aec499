package app.listener;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Holds the app component that created it through createBuilder.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    
 public final AppComponent component;
    
 public ComponentBuilder(AppComponent singletonCImpl) {
        
  this.component = singletonCImpl;    
  
 }

 @Override
 public ActivityComponentFactory build() {
  return new ActivityComponentFactory(component);
 }

}
