/*
 * Abstract base that joins the app's ActivityComponent with Hilt's GeneratedComponent marker and
 * adds no members.
 */
package app.listener;

import app.component.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent {

}
