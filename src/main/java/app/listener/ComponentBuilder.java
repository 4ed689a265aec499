package app.listener;

/**
 * Holds the app component that created it through createBuilder.
 */
public final class ComponentBuilder {
    
 public final AppComponent component;
    
 public ComponentBuilder(AppComponent singletonCImpl) {
        
  this.component = singletonCImpl;    
  
 }

}
