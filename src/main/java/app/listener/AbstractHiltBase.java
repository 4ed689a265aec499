package app.listener;

import app.injection.Injectable;

/**
 * Combines the action callback with injection interfaces and declares no members of its own.
 */
public abstract class AbstractHiltBase implements ActionCallback, dagger.hilt.android.internal.managers.c_2.a, Injectable {

}
