package app.listener;

/**
 * Single-method callback; each implementer decides what performAction runs.
 */
public interface ActionCallback {
    void performAction();
}
