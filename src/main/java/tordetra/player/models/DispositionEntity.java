package tordetra.player.models;

import java.io.Serializable;

/**
 * The disposition of a video stream (VideoEntity's "disposition").
 */
public class DispositionEntity implements Serializable {
}
