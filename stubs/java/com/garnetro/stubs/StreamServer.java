package com.garnetro.stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the internet radio stations and TV channels the app plays (Icecast/SHOUTcast
 * audio streams with ICY titles, HLS channels), which can't be reached here. Serves on 127.0.0.1:
 * <ul>
 *   <li>{@code /radio}: an endless 16-bit PCM WAV tone; a client that sends {@code Icy-MetaData: 1}
 *   gets {@code icy-metaint} and, every second, {@code StreamTitle='<title>';} with the title
 *   it was given;</li>
 *   <li>{@code /tv/index.m3u8}: an HLS playlist of the given number of 2-second fragmented-MP4
 *   segments ({@code init.mp4}, {@code 0.m4s}, ...) carrying PCM audio, which the player decodes
 *   without a platform codec;</li>
 *   <li>anything else: 404.</li>
 * </ul>
 * {@link #setRefusing} answers every request with 503 and {@link #dropStreams} resets the open
 * connections, as a failing station would.
 */
public final class StreamServer implements Closeable {
    private static final int RATE = 8000; // Hz, mono
    private static final int BYTES_PER_SECOND = RATE * 2;
    private static final int SEGMENT_SECONDS = 2;
    private static final int CHUNKS_PER_SECOND = 10; // fMP4 samples per second of audio

    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final int segments;
    private final String title;
    private volatile boolean refusing;

    public StreamServer(String title, int segments) throws IOException {
        this.title = title;
        this.segments = segments;
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    open.add(socket);
                    new Thread(() -> serve(socket), "stream-client").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stream-server");
        accept.setDaemon(true);
        accept.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    /** Resets every open connection, so the client reads an error rather than an end. */
    public void dropStreams() {
        for (Socket socket : open) {
            try {
                socket.setSoLinger(true, 0);
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        dropStreams();
    }

    /** A finite WAV file of a tone, {@code seconds} long. */
    public static byte[] wav(int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(wavHeader(seconds * BYTES_PER_SECOND));
        out.writeBytes(tone(0, seconds * RATE, ByteOrder.LITTLE_ENDIAN));
        return out.toByteArray();
    }

    private void serve(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            boolean icy = false;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                icy |= line.toLowerCase().replace(" ", "").equals("icy-metadata:1");
            }
            OutputStream out = socket.getOutputStream();
            String path = request.length > 1 ? request[1] : "";
            if (refusing) {
                respond(out, "503 Service Unavailable", "text/plain", new byte[0]);
            } else if (path.equals("/radio")) {
                streamRadio(out, icy);
            } else if (path.equals("/tv/index.m3u8")) {
                respond(out, "200 OK", "application/vnd.apple.mpegurl", playlist().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/tv/init.mp4")) {
                respond(out, "200 OK", "video/mp4", initSegment());
            } else if (path.matches("/tv/\\d+\\.m4s") && segment(path) < segments) {
                respond(out, "200 OK", "video/iso.segment", mediaSegment(segment(path)));
            } else {
                respond(out, "404 Not Found", "text/plain", new byte[0]);
            }
        } catch (IOException dropped) {
            // the client went away or the stream was dropped
        } finally {
            open.remove(socket);
        }
    }

    private static int segment(String path) {
        return Integer.parseInt(path.substring("/tv/".length(), path.length() - ".m4s".length()));
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Header, then tone for ever; with ICY, a metadata block after every second of bytes. */
    private void streamRadio(OutputStream out, boolean icy) throws IOException {
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/wav\r\n" + (icy ? "icy-metaint: " + BYTES_PER_SECOND + "\r\n" : "")
            + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        second.writeBytes(wavHeader(-1)); // unknown length: the largest size a WAV header holds
        for (long frame = 0; ; frame += RATE) {
            second.writeBytes(tone(frame, RATE, ByteOrder.LITTLE_ENDIAN));
            byte[] bytes = second.toByteArray();
            out.write(bytes, 0, BYTES_PER_SECOND);
            if (icy) out.write(icyBlock());
            second.reset();
            second.write(bytes, BYTES_PER_SECOND, bytes.length - BYTES_PER_SECOND);
        }
    }

    private byte[] icyBlock() {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (text.length + 15) / 16;
        byte[] block = new byte[1 + blocks * 16];
        block[0] = (byte) blocks;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    private static byte[] wavHeader(int dataBytes) {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put(ascii("RIFF")).putInt(dataBytes == -1 ? -1 : 36 + dataBytes).put(ascii("WAVEfmt "))
            .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(BYTES_PER_SECOND)
            .putShort((short) 2).putShort((short) 16).put(ascii("data")).putInt(dataBytes).array();
    }

    /** {@code frames} of a 440 Hz tone from frame {@code first}, 16-bit mono. */
    private static byte[] tone(long first, int frames, ByteOrder order) {
        ByteBuffer pcm = ByteBuffer.allocate(frames * 2).order(order);
        for (long i = first; i < first + frames; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * 440 * i / RATE) * 8000));
        }
        return pcm.array();
    }

    private String playlist() {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
            + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-MAP:URI=\"init.mp4\"\n");
        for (int i = 0; i < segments; i++) m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(i).append(".m4s\n");
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    // ISO base media boxes: one audio track of 16-bit little-endian PCM ('sowt'), timescale RATE.

    private static final byte[] MATRIX = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);

    private static byte[] initSegment() {
        byte[] sowt = box("sowt", new byte[6], shorts(1), ints(0, 0), shorts(1, 16, 0, 0), ints(RATE << 16));
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), sowt), box("stts", ints(0, 0)), box("stsc", ints(0, 0)),
            box("stsz", ints(0, 0, 0)), box("stco", ints(0, 0)));
        byte[] minf = box("minf", box("smhd", ints(0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, RATE, 0), shorts(0x55c4, 0)),
            box("hdlr", ints(0, 0), ascii("soun"), ints(0, 0, 0), new byte[1]), minf);
        byte[] trak = box("trak", box("tkhd", ints(3, 0, 0, 1, 0, 0, 0, 0), shorts(0, 0, 0x100, 0), MATRIX, ints(0, 0)), mdia);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, 0, 0x10000), shorts(0x100, 0), ints(0, 0), MATRIX, new byte[24], ints(2));
        byte[] moov = box("moov", mvhd, trak, box("mvex", box("trex", ints(0, 1, 1, 0, 0, 0))));
        return concat(box("ftyp", ascii("iso6"), ints(0), ascii("iso6mp41")), moov);
    }

    private static byte[] mediaSegment(int index) {
        int chunkFrames = RATE / CHUNKS_PER_SECOND;
        int chunks = SEGMENT_SECONDS * CHUNKS_PER_SECOND;
        long firstFrame = (long) index * SEGMENT_SECONDS * RATE;
        byte[] mdat = box("mdat", tone(firstFrame, chunks * chunkFrames, ByteOrder.LITTLE_ENDIAN));
        int moofSize = moof(index, firstFrame, chunks, chunkFrames, 0).length;
        return concat(moof(index, firstFrame, chunks, chunkFrames, moofSize + 8), mdat);
    }

    /** Fragment header: every sample is one chunk of frames; data starts {@code dataOffset} from the moof. */
    private static byte[] moof(int index, long firstFrame, int chunks, int chunkFrames, int dataOffset) {
        byte[] tfdt = box("tfdt", ints(0x01000000), ByteBuffer.allocate(8).putLong(firstFrame).array());
        byte[] traf = box("traf", box("tfhd", ints(0x020018, 1, chunkFrames, chunkFrames * 2)), tfdt,
            box("trun", ints(1, chunks, dataOffset)));
        return box("moof", box("mfhd", ints(0, index + 1)), traf);
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) buffer.putInt(value);
        return buffer.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
        for (int value : values) buffer.putShort((short) value);
        return buffer.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
