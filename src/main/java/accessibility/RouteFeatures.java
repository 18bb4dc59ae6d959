package accessibility;

import java.util.ArrayList;

/**
 * A list of media route features, as a route discovery preference takes it.
 */
public class RouteFeatures extends ArrayList<String> {
}
