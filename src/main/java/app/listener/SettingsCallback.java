package app.listener;

import z8.f;

/**
 * Dismissed listener of the privacy options form; the form error is not used by this callback.
 */
public final class SettingsCallback implements z8.b_2.a {
    
 @Override
    
 public final void a(f error) {
 }

}
