/*
 * Single-method callback that passes a boolean state to its implementer.
 */
package app.generate;

public interface OnStateChangedListener {
    public void onStateChanged(boolean state);
}
