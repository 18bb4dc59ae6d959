package app.dialog;

import callbacks.ItemActionCallback;

/**
 * The report of a pick in a channel list: the channel and its position.
 */
public interface SelectionCallback extends ItemActionCallback {
}
