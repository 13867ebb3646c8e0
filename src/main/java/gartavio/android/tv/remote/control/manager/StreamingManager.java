package gartavio.android.tv.remote.control.manager;

import android.content.Context;

/**
 * Tells whether the TV is connected, as the ads count presses only then.
 */
public class StreamingManager
{
    private static StreamingManager instance;

    private final Context context;

    private StreamingManager(Context context)
    {
        // The singleton outlives every screen, so only the application context is kept.
        this.context = context.getApplicationContext();
    }

    public static synchronized StreamingManager getInstance(Context context)
    {
        if (instance == null)
            instance = new StreamingManager(context);
        return instance;
    }

    /** True while the link to the TV is open. */
    public boolean isDeviceConnected()
    {
        // Only reads state and never opens a link. It stays false until a connect() or a send has
        // succeeded.
        return AndroidTVManager.getInstance(context).isConnected();
    }
}
