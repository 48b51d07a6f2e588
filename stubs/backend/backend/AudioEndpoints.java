/*
 * Part of the stand-in for the app's backend: the file host's audio files (the URLs a reading day's or
 * a school day's "audio" names, https://files.example/audio/<name>.mp3 and the like).
 *   GET /audio/{name}  -> audio/mpeg, the file's bytes; 404 for a file the host does not hold
 * The host holds one file for each audio URL of the stand-in's data (stubs/backend/data/readings and
 * guides). No recording is fetched or kept in the tree: each file is generated, a valid MPEG-2.5
 * Layer III stream (8 kHz mono, 8 kbit/s) of silent frames, ten seconds long (about 10 KB). Tests take a
 * file away with remove().
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class AudioEndpoints {
    private static final Path DATA = Paths.get("stubs", "backend", "data");
    private static final Pattern AUDIO_URL = Pattern.compile("\"url\"\\s*:\\s*\"https?://[^/\"]+/audio/([^/\"]+\\.mp3)\"");
    /** Frame header: MPEG-2.5, Layer III, no CRC; 8 kbit/s, 8000 Hz, no padding; mono. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xE3, (byte) 0x18, (byte) 0xC0};
    /** 72 * bitrate / sample rate bytes a frame; each frame carries 576 samples (72 ms). */
    private static final int FRAME_BYTES = 72;
    private static final int SECONDS = 10;

    private final Map<String, byte[]> files = new TreeMap<>();

    AudioEndpoints() {
        try (Stream<Path> paths = Files.walk(DATA.resolve("readings"))) {
            paths.forEach(this::addNamedIn);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (Stream<Path> paths = Files.walk(DATA.resolve("guides"))) {
            paths.forEach(this::addNamedIn);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void addNamedIn(Path file) {
        if (!Files.isRegularFile(file) || !file.toString().endsWith(".json")) {
            return;
        }
        try {
            Matcher m = AUDIO_URL.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            while (m.find()) {
                files.put(m.group(1), silence(SECONDS));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Silent frames: after the header, side information and main data are all zero (no bits, no sound). */
    static byte[] silence(int seconds) {
        int frames = seconds * 8000 / 576 + 1;
        byte[] stream = new byte[frames * FRAME_BYTES];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(FRAME_HEADER, 0, stream, i * FRAME_BYTES, FRAME_HEADER.length);
        }
        return stream;
    }

    void register(Router router) {
        router.add("GET", "/audio/{name}", this::file);
    }

    /** The names of the files the host holds. */
    public synchronized java.util.Set<String> names() {
        return new java.util.TreeSet<>(files.keySet());
    }

    /** Takes a file away: requests for it get a 404. */
    public synchronized void remove(String name) {
        files.remove(name);
    }

    private synchronized Reply file(Router.Call call) {
        byte[] bytes = files.get(call.param("name"));
        if (bytes == null) {
            throw new HttpError(404, "NOT-FOUND", "no audio file " + call.param("name"));
        }
        return Reply.bytes("audio/mpeg", bytes);
    }
}
