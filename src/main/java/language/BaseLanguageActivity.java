/*
 * Supplies Hilt's component wiring: an ActivityComponentManager created lazily and shared through
 * generatedComponent, and an injection run once from the context-available callback.
 */
package language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import app.component.ActivityComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt base of ChangeLanguageActivity: as soon as the activity has a context (before onCreate),
 * its activity component is built through the app component and injects its fields.
 */
public abstract class BaseLanguageActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile plus the lock gives double-checked locking, so the manager is created at most once
     * even when several threads ask for it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseLanguageActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so injection happens before onCreate, which can then use
        // the injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Checked again inside the lock, because another thread may have created the manager
            // while this one waited.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag turns repeated calls into no-ops, so fields are injected once per activity
        // instance. The cast means only ChangeLanguageActivity can use this base.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject((ChangeLanguageActivity) this);
        }
    }
}
