/*
 * Bundles several callback interfaces into one class whose constructor-set mode picks the branch
 * taken by dispatch, resolve and apply, so one instance acts as one fixed callback.
 * shutdownExecutor and release ignore mode. The static decodeBitmap turns raw image bytes into a
 * Bitmap and reports every failure as DecodeException.
 */
package app.image.tasks;

import util.FutureUtils;
import util.FutureChains;
import tuples.Pair;
import playback.Playback;
import lifecycle.Disposer;
import transform.Transformer;
import events.Dispatcher;
import events.EventSink;
import events.Event;
import resources.Releasable;
import decode.DecodeException;
import holders.Holder;

import android.graphics.Bitmap;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.base.Function;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import org.apache.hc.client5.http.impl.async.H2AsyncClientBuilder;
import org.apache.hc.client5.http.impl.async.MinimalH2AsyncClient;
import org.apache.hc.core5.function.Resolver;
import org.apache.hc.core5.http.HttpHost;

public final class TaskAdapter implements Disposer, Resolver, Transformer, Dispatcher, Releasable {
    // Selects which branch each callback of this shared adapter takes.
    public final int mode;

    public TaskAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Decodes the first inputLength bytes of data; parse failures become DecodeException with both
     * lengths in the message to expose a length mismatch, while other I/O errors are wrapped
     * unchanged.
     */
    public static Bitmap decodeBitmap(int inputLength, byte[] data) throws DecodeException {
        try {
            return BitmapUtil.decode(data, inputLength, null, C.LENGTH_UNSET);
        } catch (ParserException e) {
            throw new DecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + inputLength + ")", e);
        } catch (IOException e) {
            throw new DecodeException(e);
        }
    }

    @Override // lifecycle.Disposer
    public final void shutdownExecutor(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override // events.Dispatcher
    public final void dispatch(EventSink eventSink, Event event) {
        // Modes 8 to 11 each call one sink method; every other mode, such as 0 or 13, falls
        // through to reset.
        switch (this.mode) {
            case 8:
                eventSink.handle(event);
                return;
            case 9:
                eventSink.accept(event);
                return;
            case 10:
                eventSink.forward(event);
                return;
            case 11:
                eventSink.flush();
                return;
            default:
                eventSink.reset();
                return;
        }
    }

    @Override // resources.Releasable
    public void release() {
        // Nothing to release.
    }

    @Override // org.apache.hc.core5.function.Resolver
    public Object resolve(Object target) {
        // The target must be an HttpHost; only mode 1 uses the builder path, and any other mode
        // uses MinimalH2AsyncClient.
        int selectedMode = this.mode;
        HttpHost httpHost = (HttpHost) target;
        switch (selectedMode) {
            case 1:
                return H2AsyncClientBuilder.d(httpHost);
            default:
                return MinimalH2AsyncClient.b(httpHost);
        }
    }

    @Override // transform.Transformer
    public Object apply(Object input) {
        // Mode 0 unwraps a Holder into an already completed future, mode 13 takes a Pair's first
        // element, and any other unlisted mode takes its second.
        switch (this.mode) {
            case 0:
                return FutureUtils.immediateFuture(((Holder) input).value);
            case 5:
                Playback playback = (Playback) input;
                // Runs before sourceInfo is read, and the track groups are then mapped to their
                // track types.
                playback.ensureReady();
                return FutureUtils.nonCancellable(FutureChains.transform((Function<TrackGroupArray, Object>) TrackGroupArray::getTrackTypes, playback.sourceInfo.trackGroups));
            case 13:
                return ((Pair) input).first;
            default:
                return ((Pair) input).second;
        }
    }
}
