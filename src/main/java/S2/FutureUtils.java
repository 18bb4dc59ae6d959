package S2;

import java.util.ArrayList;

/**
 * A list of media route features, as a route discovery preference takes it.
 */
public class FutureUtils extends ArrayList<String> {
}
