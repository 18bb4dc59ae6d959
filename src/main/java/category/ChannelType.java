/*
 * An enum of channel types with a single constant, LIVE.
 */
package category;

public enum ChannelType {
    LIVE
}
