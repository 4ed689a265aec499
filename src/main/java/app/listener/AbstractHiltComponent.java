package app.listener;

import app.injection.Injectable;
import app.host.ActivityHost;

/**
 * Combines host and injection interfaces and declares no members of its own.
 */
public abstract class AbstractHiltComponent implements ActivityHost,
        dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.android.internal.managers.c_2.c_3, Injectable {

}
