/*
 * Callback with no arguments, which the address selector calls after its last level.
 */
package app.area;

/**
 * Told when a selector panel is done and its dialog should close.
 */
public interface DismissListener {
    void onDismiss();
}
