/*
 * Declares one no-argument method for injecting the application.
 */
package app.listener;

/**
 * Injects the application's dependencies; the app component implements it.
 */
public interface ApplicationInjector {
    void injectApplication();
}
