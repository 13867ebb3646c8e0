package gartavio.android.tv.remote.control.manager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gartavio.android.tv.remote.control.utils.AppPreferences;

/**
 * The link to the TV: one TCP connection to the address held in AppPreferences under
 * {@link #PREF_TV_ADDRESS} ("host" or "host:port"). Every message is written off the main thread,
 * in the order it was asked for; with no address or no TV it is dropped. Messages are framed as
 * byte {@link #VERSION}, a type byte, the payload length as a big-endian 16-bit number, then the
 * payload.
 */
public class AndroidTVManager
{
    public static final String PREF_TV_ADDRESS = "tvAddress";
    /**
     * Used when the saved address has no ":port" part.
     */
    private static final int DEFAULT_PORT = 6466;

    static final int VERSION = 1;
    /** Payload: the key code as a big-endian 32-bit number. */
    static final int TYPE_KEY_PRESS = 2;
    /**
     * START and STOP carry an empty payload, so their length field is 0.
     */
    static final int TYPE_VOICE_START = 11;
    /** Payload: the three arguments of voiceConfig as big-endian 32-bit numbers. */
    static final int TYPE_VOICE_CONFIG = 12;
    static final int TYPE_VOICE_STOP = 13;
    /** Payload: the recorded 16-bit PCM chunk. */
    static final int TYPE_VOICE_DATA = 14;

    /**
     * Bounds how long a missing TV holds the sender thread, and with it every message queued
     * behind the attempt.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 2000;

    private static AndroidTVManager instance;

    private final Context context;
    /**
     * One thread keeps messages in the order asked and runs openLink one attempt at a time. As a
     * daemon, it does not keep the process alive.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tv-link");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Written on the sender thread and read from any thread through isConnected().
     */
    private volatile Socket socket;
    private volatile boolean voiceOn = false;

    private AndroidTVManager(Context context)
    {
        // The singleton outlives every screen, so only the application context is kept.
        this.context = context.getApplicationContext();
    }

    public static synchronized AndroidTVManager getInstance(Context context)
    {
        if (instance == null)
            instance = new AndroidTVManager(context);
        return instance;
    }

    /** Opens the link in the background if it is not open yet. */
    public void connect()
    {
        sender.execute(this::openLink);
    }

    public boolean isConnected()
    {
        Socket link = socket;
        return link != null && link.isConnected() && !link.isClosed();
    }

    public void sendKeyPress(int keyCode)
    {
        // For example, key code 66 gives the packet 01 02 00 04 00 00 00 42.
        send(TYPE_KEY_PRESS, ByteBuffer.allocate(4).putInt(keyCode).array());
    }

    public void startVoice()
    {
        // Set before START is queued, so sendVoice calls made right after it are not dropped.
        voiceOn = true;
        send(TYPE_VOICE_START, new byte[0]);
    }

    public void stopVoice()
    {
        // Cleared at once, so chunks offered after this point are dropped instead of queued behind
        // STOP.
        voiceOn = false;
        send(TYPE_VOICE_STOP, new byte[0]);
    }

    public void voiceConfig(int sampleRate, int bitsPerSample, int bytesPerSample)
    {
        send(TYPE_VOICE_CONFIG, ByteBuffer.allocate(12).putInt(sampleRate).putInt(bitsPerSample).putInt(bytesPerSample).array());
    }

    /**
     * Voice data goes out only between startVoice and stopVoice. The chunk is copied at once, since
     * the caller refills the same array for the next one.
     */
    public void sendVoice(byte[] data)
    {
        if (!voiceOn)
            return;
        send(TYPE_VOICE_DATA, data.clone());
    }

    private void send(int type, byte[] payload)
    {
        // The header is 4 bytes. The 16-bit length field fits payloads of up to 65535 bytes.
        ByteBuffer packet = ByteBuffer.allocate(4 + payload.length);
        // The packet is built on the caller's thread; the task only writes it.
        packet.put((byte) VERSION).put((byte) type).putShort((short) payload.length).put(payload);
        sender.execute(() -> {
            // Each message reconnects if the link is down. With no address or no TV, the message
            // is dropped and not retried.
            Socket link = openLink();
            if (link == null)
                return;
            try
            {
                OutputStream out = link.getOutputStream();
                out.write(packet.array());
                out.flush();
            }
            catch (IOException e)
            {
                // A failed write drops the link; the next message opens a new one. This message is
                // not resent.
                dropLink(link);
            }
        });
    }

    /** Runs on the sender thread; returns the open link, or null when there is no TV to reach. */
    private Socket openLink()
    {
        if (isConnected())
            return socket;
        String address = AppPreferences.getInstance(context).getString(PREF_TV_ADDRESS);
        if (address == null || address.isEmpty())
            return null;
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? DEFAULT_PORT : Integer.parseInt(address.substring(colon + 1));
        Socket link = new Socket();
        try
        {
            link.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MILLIS);
            // Disables Nagle's algorithm so each small key packet leaves at once.
            link.setTcpNoDelay(true);
        }
        catch (IOException e)
        {
            closeQuietly(link);
            return null;
        }
        // Published before the watcher starts, so the watcher's dropLink finds the same link in
        // socket.
        socket = link;
        Thread watcher = new Thread(() -> watch(link), "tv-link-watch");
        watcher.setDaemon(true);
        watcher.start();
        return link;
    }

    /** The TV sends nothing back; the read ends only when the link drops. */
    private void watch(Socket link)
    {
        try
        {
            InputStream in = link.getInputStream();
            // read() blocks; it returns -1 when the TV closes the link and throws when the socket
            // is closed here.
            while (in.read() >= 0)
            {
                // Nothing from the TV is used.
            }
        }
        catch (IOException ignored)
        {
        }
        dropLink(link);
    }

    private void dropLink(Socket link)
    {
        // The check and clear happen under one lock. Only the first of the watcher and a failed
        // write clears the field, and an old link's watcher never clears a newer link.
        synchronized (this)
        {
            if (socket != link)
                return;
            socket = null;
        }
        closeQuietly(link);
        // ControlFragment ends voice mode on this broadcast.
        if (voiceOn)
        {
            voiceOn = false;
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ANDROID_STOP_VOICE"));
        }
    }

    private static void closeQuietly(Socket link)
    {
        try
        {
            link.close();
        }
        catch (IOException ignored)
        {
        }
    }
}
