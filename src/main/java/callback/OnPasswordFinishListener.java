/*
 * Callback for a finished password entry, which gets the whole password as one string.
 */
package callback;

/**
 * Receives the password once all its digits are typed.
 */
public interface OnPasswordFinishListener {
    void onFinish(String password);
}
