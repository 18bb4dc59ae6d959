package functions;

import callbacks.ItemActionCallback;

/**
 * A callback of two values, as lists hand it on to report their rows.
 */
public interface BiCallback extends ItemActionCallback {
}
