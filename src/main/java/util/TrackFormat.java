package util;

/**
 * The format of a track, as a TrackInfo holds it.
 */
public class TrackFormat {
}
