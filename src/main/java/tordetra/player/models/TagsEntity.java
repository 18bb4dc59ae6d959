package tordetra.player.models;

import java.io.Serializable;

/**
 * The tags of a video stream (VideoEntity's "tags").
 */
public class TagsEntity implements Serializable {
}
