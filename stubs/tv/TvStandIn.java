// Stand-in for the TV: a small TCP server on this machine that accepts the app's link and records
// each message it receives. Run it alone with `java -cp target/classes tv.TvStandIn [port]`.
package tv;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages are framed as the app writes them: byte {@link #VERSION}, a type byte, the payload
 * length as a big-endian 16-bit number, then the payload. The type codes match the ones at the
 * top of AndroidTVManager.
 */
public class TvStandIn implements Closeable {
    public static final int DEFAULT_PORT = 6466;
    public static final int VERSION = 1;
    /** Payload: the key code as a big-endian 32-bit number. */
    public static final int TYPE_KEY_PRESS = 2;
    public static final int TYPE_VOICE_START = 11;
    /** Payload: three big-endian 32-bit numbers, as voiceConfig(int, int, int) takes them. */
    public static final int TYPE_VOICE_CONFIG = 12;
    public static final int TYPE_VOICE_STOP = 13;
    /** Payload: 16-bit PCM samples. */
    public static final int TYPE_VOICE_DATA = 14;

    public static final class Message {
        public final int type;
        public final byte[] payload;

        Message(int type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }

        @Override
        public String toString() {
            ByteBuffer numbers = ByteBuffer.wrap(payload);
            switch (type) {
                case TYPE_KEY_PRESS:
                    return "KEY_PRESS " + numbers.getInt();
                case TYPE_VOICE_START:
                    return "VOICE_START";
                case TYPE_VOICE_CONFIG:
                    return "VOICE_CONFIG " + numbers.getInt() + " " + numbers.getInt() + " " + numbers.getInt();
                case TYPE_VOICE_STOP:
                    return "VOICE_STOP";
                case TYPE_VOICE_DATA:
                    return "VOICE_DATA " + payload.length + " bytes";
                default:
                    return "UNKNOWN " + type;
            }
        }
    }

    private final ServerSocket server;
    private final PrintStream log;
    private final List<Message> received = new ArrayList<>();
    private final List<Socket> links = new ArrayList<>();

    /** Listens on 127.0.0.1 at port (0 takes a free one); each message is printed to log if given. */
    public TvStandIn(int port, PrintStream log) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.log = log;
        start(this::accept);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public synchronized List<Message> received() {
        return new ArrayList<>(received);
    }

    public synchronized List<Integer> keys() {
        List<Integer> keys = new ArrayList<>();
        for (Message message : received) {
            if (message.type == TYPE_KEY_PRESS) {
                keys.add(ByteBuffer.wrap(message.payload).getInt());
            }
        }
        return keys;
    }

    /** Waits until at least count messages have arrived or timeoutMillis has passed. */
    public synchronized List<Message> awaitMessages(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (received.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(received);
    }

    /** Stops listening and drops every link, as a TV that is switched off. */
    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket link : links) {
                link.close();
            }
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket link = server.accept();
                synchronized (this) {
                    links.add(link);
                }
                start(() -> read(link));
            }
        } catch (IOException closed) {
            // The server was closed.
        }
    }

    private void read(Socket link) {
        try (DataInputStream in = new DataInputStream(link.getInputStream())) {
            while (true) {
                int version = in.readUnsignedByte();
                int type = in.readUnsignedByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                if (version != VERSION) {
                    continue;
                }
                Message message = new Message(type, payload);
                if (log != null) {
                    log.println("TV received " + message);
                }
                synchronized (this) {
                    received.add(message);
                    notifyAll();
                }
            }
        } catch (IOException dropped) {
            // The app closed the link, or close() dropped it.
        }
    }

    private static void start(Runnable work) {
        Thread thread = new Thread(work, "tv-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        TvStandIn tv = new TvStandIn(port, System.out);
        System.out.println("TV stand-in listening on 127.0.0.1:" + tv.getPort());
        Thread.currentThread().join();
    }
}
