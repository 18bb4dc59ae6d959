/*
 * Tests TaskAdapter's static decodeBitmap and the instance methods whose outcome depends on the
 * mode passed to the constructor: dispatch, resolve, apply and shutdownExecutor. Inputs are built
 * in memory: a minimal PNG for decoding, a silent WAV file for readying a Playback, and an
 * EventSink that already holds one accepted event for dispatch.
 */
package app.image.tasks;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import decode.DecodeException;
import events.Event;
import events.EventSink;
import holders.Holder;
import playback.Playback;
import tuples.Pair;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.core5.http.HttpHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric really decode the PNG, so the bitmap has the encoded
 * width and height.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskAdapterTest {

    @Test
    public void decodesImagesAndReportsBothLengthsOfBadData() throws Exception {
        Bitmap bitmap = TaskAdapter.decodeBitmap(png(3, 2).length, png(3, 2));
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());

        byte[] junk = "no image at all".getBytes();
        try {
            // The claimed input length of 5 differs from the 15 bytes of the string, and the
            // message must report both; the cause must be a ParserException.
            TaskAdapter.decodeBitmap(5, junk);
            fail();
        } catch (DecodeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("data.length = 15, input length = 5"));
            assertTrue(e.getCause() instanceof ParserException);
        }
    }

    @Test
    public void dispatchHandsTheEventOnByMode() {
        // Each string shows the events delivered before the slash and then at flush: mode 8 passes
        // b at once and a at flush, 9 queues b behind a, 10 delivers both at once, 11 delivers a
        // and drops b, and 12 delivers neither.
        assertEquals("b/a", dispatch(8));
        assertEquals("/ab", dispatch(9));
        assertEquals("ab/", dispatch(10));
        assertEquals("a/", dispatch(11));
        assertEquals("/", dispatch(12));
    }

    @Test
    public void resolveApplyAndShutdownByMode() throws Exception {
        HttpHost host = new HttpHost("media.example");
        // Mode 1 resolves the host to the default connection config, and mode 0 resolves it to
        // null.
        assertSame(ConnectionConfig.DEFAULT, new TaskAdapter(1).resolve(host));
        assertNull(new TaskAdapter(0).resolve(host));

        // Mode 0 wraps a Holder's value in an already completed future; modes 13 and 2 return the
        // first and the second element of a Pair.
        ListenableFuture<?> done = (ListenableFuture<?>) new TaskAdapter(0).apply(new Holder("v"));
        assertTrue(done.isDone());
        assertEquals("v", done.get());
        Pair pair = new Pair("first", "second");
        assertEquals("first", new TaskAdapter(13).apply(pair));
        assertEquals("second", new TaskAdapter(2).apply(pair));

        ExecutorService executor = Executors.newSingleThreadExecutor();
        new TaskAdapter(3).shutdownExecutor(executor);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void applyReadiesAPlaybackAndMapsItsSourceInfo() throws Exception {
        File wav = File.createTempFile("tone", ".wav");
        wav.deleteOnExit();
        Files.write(wav.toPath(), wav(800));
        Playback playback = new Playback(RuntimeEnvironment.getApplication(), MediaItem.fromUri(Uri.fromFile(wav)));

        // sourceInfo is set by the time apply returns, while the track types arrive through the
        // future: the WAV has only an audio track.
        ListenableFuture<?> types = (ListenableFuture<?>) new TaskAdapter(5).apply(playback);
        assertNotNull(playback.sourceInfo);
        assertEquals(ImmutableList.of(C.TRACK_TYPE_AUDIO), types.get(10, TimeUnit.SECONDS));
    }

    // Accepts event a into a fresh sink, dispatches event b, then flushes: what arrived before and after.
    private static String dispatch(int mode) {
        Event a = new Event();
        Event b = new Event();
        StringBuilder log = new StringBuilder();
        EventSink sink = new EventSink(e -> log.append(e == a ? "a" : "b"));
        sink.accept(a);
        new TaskAdapter(mode).dispatch(sink, b);
        log.append('/');
        sink.flush();
        return log.toString();
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG signature, then IHDR with width, height, bit depth 8 and color type 2 (RGB); the
        // last three header bytes are left 0.
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            // Each scanline is one filter byte plus 3 bytes per pixel, so a 3 × 2 image gives 20
            // zero bytes, deflated in the zlib format that IDAT needs.
            deflater.write(new byte[height * (1 + 3 * width)]);
        }
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Writes one chunk: length, type, data and a CRC-32 over the type and data bytes.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        DataOutputStream stream = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        stream.writeInt(data.length);
        stream.writeBytes(type);
        stream.write(data);
        stream.writeInt((int) crc.getValue());
    }

    // A mono 16-bit PCM WAV file of silence.
    private static byte[] wav(int samples) {
        // 44-byte header: RIFF size 36 + data, a 16-byte fmt chunk for PCM, 1 channel, 8000 Hz,
        // 16000 bytes per second (8000 × 2), 2-byte frames of 16 bits, then the data size; 800
        // samples give 1600 zero bytes, which is 0.1 s.
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16);
        b.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(2 * samples);
        return b.array();
    }
}
