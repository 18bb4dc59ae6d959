package callbacks;

/**
 * Receives a list's report: for rows, the row's item and its position.
 */
public interface ItemActionCallback {
    Object invoke(Object first, Object second);
}
