package autoscroll;

/**
 * The speed curve of an auto-scroll, from 0 to 1: half of it ramps up over RAMP_UP ms from
 * startTime; after stop() the rest ramps down over rampDuration ms from stopTime (-1: not
 * stopping). velocity is in pixels per ms; lastTime is the last frame's time.
 */
public final class ScrollRamp {
    static final int RAMP_UP = 500, RAMP_DOWN = 500;

    public long startTime = Long.MIN_VALUE, stopTime = -1L, lastTime;
    public float stopValue, velocity;
    public int rampDuration;

    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * Math.min(1f, (time - startTime) / (float) RAMP_UP);
        }
        return (1 - stopValue) + stopValue * Math.min(1f, (time - stopTime) / (float) rampDuration);
    }

    public void stop(long time) {
        rampDuration = (int) Math.max(0, Math.min(time - startTime, RAMP_DOWN));
        stopValue = valueAt(time);
        stopTime = time;
    }
}
