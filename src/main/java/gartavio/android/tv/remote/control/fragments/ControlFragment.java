/*
 * Presents a TV remote panel whose digit, media, back and home buttons and swipe pad each turn a
 * tap or gesture into one key code sent through AndroidTVManager, usually followed by an ad-count
 * step in checkForAds. A mouse toggle swaps the digit grid for the swipe pad. A voice toggle,
 * gated on premium and the microphone permission, opens an AudioRecord at 8000 Hz mono 16-bit,
 * posts a voice config to the main thread and starts a worker that reads chunks and hands each to
 * the main thread to send, one chunk in flight at a time through a semaphore. Voice mode ends on
 * the toggle, in onStop, on a local "ANDROID_STOP_VOICE" broadcast, when the recorder fails to
 * initialize, or on a read error; each of these paths clears isVoiceMode and calls stopVoiceMode.
 */
package gartavio.android.tv.remote.control.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.Semaphore;

import gartavio.android.tv.remote.control.R;
import gartavio.android.tv.remote.control.activities.InputActivity;
import gartavio.android.tv.remote.control.activities.PremiumActivity;
import gartavio.android.tv.remote.control.manager.AndroidTVManager;
import gartavio.android.tv.remote.control.manager.StreamingManager;
import gartavio.android.tv.remote.control.utils.AdsManager;
import gartavio.android.tv.remote.control.utils.AppPreferences;
import gartavio.android.tv.remote.control.utils.OnSwipeTouchListener;

public class ControlFragment extends Fragment
{

    /**
     * Request code for the RECORD_AUDIO prompt; onRequestPermissionsResult only acts when the
     * result carries this code.
     */
    private final static int REQUEST_PERMISSION = 200;

    private ImageButton btn_mouse;
    private ImageButton btn_voice;
    private ImageButton btn_keyboard;
    private ImageButton btn0;
    private ImageButton btn1;
    private ImageButton btn2;
    private ImageButton btn3;
    private ImageButton btn4;
    private ImageButton btn5;
    private ImageButton btn6;
    private ImageButton btn7;
    private ImageButton btn8;
    private ImageButton btn9;
    private ImageButton btn_back;
    private ImageButton btn_home;
    private ImageButton btn_forward;
    private ImageButton btn_backward;
    private ImageButton btn_play;
    private ImageButton btn_pause;
    private View view_swipe;


    /**
     * Flipped by onMouseClick; true while the swipe pad, back and home are shown and the digits
     * are hidden.
     */
    private boolean isSwipeMode = false;
    /**
     * True from a successful toggle until stopVoiceMode; every write happens on the main thread,
     * either directly or through runOnUiThread.
     */
    private boolean isVoiceMode = false;

    /**
     * Main-thread handler; the voice config and every audio chunk go through it, so all voice
     * calls on AndroidTVManager run on the main thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read chunk size, twice the platform minimum for 8000 Hz mono 16-bit; the recorder itself is
     * given double this, so four times the minimum.
     */
    private int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
    /**
     * Shared by the main thread and the reader thread; whichever side stops the recorder also
     * releases it and sets this to null.
     */
    private AudioRecord audioRecord;
    /**
     * The current reader; stopVoiceMode interrupts it and clears the reference, and the reader
     * clears it itself when a read fails.
     */
    private Thread recordThread;


    /**
     * Takes no arguments, so no state is carried in the fragment's argument bundle.
     */
    public static ControlFragment newInstance()
    {
        return new ControlFragment();
    }

    /**
     * Inflates the panel, binds every view field and attaches all listeners; the other methods
     * touch these fields, so they assume this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_control, container, false);

        btn_mouse = view.findViewById(R.id.btn_mouse);
        btn_voice = view.findViewById(R.id.btn_voice);
        btn_keyboard = view.findViewById(R.id.btn_keyboard);

        btn1 = view.findViewById(R.id.btn_1);
        btn2 = view.findViewById(R.id.btn_2);
        btn3 = view.findViewById(R.id.btn_3);
        btn4 = view.findViewById(R.id.btn_4);
        btn5 = view.findViewById(R.id.btn_5);
        btn6 = view.findViewById(R.id.btn_6);
        btn7 = view.findViewById(R.id.btn_7);
        btn8 = view.findViewById(R.id.btn_8);
        btn9 = view.findViewById(R.id.btn_9);
        btn0 = view.findViewById(R.id.btn_0);

        btn_back = view.findViewById(R.id.btn_back);
        btn_home = view.findViewById(R.id.btn_home);
        btn_forward = view.findViewById(R.id.btn_forward);
        btn_backward = view.findViewById(R.id.btn_rewind);
        btn_play = view.findViewById(R.id.btn_play);
        btn_pause = view.findViewById(R.id.btn_pause);

        view_swipe = view.findViewById(R.id.view_swipe);

        // Each digit listener gives haptic feedback, sends one key press and counts the press
        // toward an ad; the ten differ only in the key code.
        btn1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_1);
                checkForAds();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_2);
                checkForAds();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_3);
                checkForAds();
            }
        });

        btn4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_4);
                checkForAds();
            }
        });

        btn5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_5);
                checkForAds();
            }
        });

        btn6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_6);
                checkForAds();
            }
        });

        btn7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_7);
                checkForAds();
            }
        });

        btn8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_8);
                checkForAds();
            }
        });

        btn9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_9);
                checkForAds();
            }
        });

        btn0.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_0);
                checkForAds();
            }
        });

        // The rewind button sends MEDIA_PREVIOUS and the forward button sends MEDIA_NEXT, not seek
        // keys.
        btn_backward.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                checkForAds();
            }
        });

        btn_forward.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_NEXT);
                checkForAds();
            }
        });

        btn_play.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PLAY);
                checkForAds();
            }
        });

        btn_pause.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                checkForAds();
            }
        });

        // Switching layouts sends nothing to the TV and does not count toward an ad.
        btn_mouse.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                onMouseClick(btn_mouse);
            }
        });
        // Non-premium users are sent to PremiumActivity. A premium user without the microphone
        // permission gets the prompt and the click returns before toggling; the toggle then
        // happens in onRequestPermissionsResult once the permission is granted.
        btn_voice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (AdsManager.getInstance().isPremium(getActivity()))
                {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
                        return;
                    }

                    isVoiceMode = !isVoiceMode;
                    if (isVoiceMode)
                        startVoiceMode();
                    else
                        stopVoiceMode();
                }
                else
                    startActivity(new Intent(getActivity(), PremiumActivity.class));

            }
        });

        // Opens text input for premium users only; others are sent to PremiumActivity, and neither
        // path counts toward an ad.
        btn_keyboard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (AdsManager.getInstance().isPremium(getActivity()))
                    startActivity(new Intent(getActivity(), InputActivity.class));
                else
                    startActivity(new Intent(getActivity(), PremiumActivity.class));
            }
        });


        // Back and home are hidden (GONE) whenever the fragment leaves swipe mode, so in practice
        // they are pressed only in swipe mode.
        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_BACK);
                checkForAds();
            }
        });

        btn_home.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_HOME);
                checkForAds();
            }
        });

        // A tap maps to DPAD_CENTER and each swipe to the matching DPAD direction; every callback
        // first checks that the pad is visible, so gestures act only in swipe mode.
        view_swipe.setOnTouchListener(new OnSwipeTouchListener(getContext())
        {

            @Override
            public void onSingleTap()
            {
                if(view_swipe.getVisibility() == View.VISIBLE)
                {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_CENTER);
                    checkForAds();
                }
            }

            @Override
            public void onSwipeTop()
            {
                if(view_swipe.getVisibility() == View.VISIBLE)
                {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_UP);
                    checkForAds();
                }
            }

            @Override
            public void onSwipeBottom()
            {
                if(view_swipe.getVisibility() == View.VISIBLE)
                {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_DOWN);
                    checkForAds();
                }
            }

            @Override
            public void onSwipeLeft()
            {
                if(view_swipe.getVisibility() == View.VISIBLE)
                {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_LEFT);
                    checkForAds();
                }
            }

            @Override
            public void onSwipeRight()
            {
                if(view_swipe.getVisibility() == View.VISIBLE)
                {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                    checkForAds();
                }
            }

        });

        return view;
    }

    /**
     * Paired with the unregister in onStop, so the stop-voice broadcast is heard only while the
     * fragment is started.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(androidVoiceStop, new IntentFilter("ANDROID_STOP_VOICE"));
    }

    /**
     * Entering swipe mode makes the digits INVISIBLE, which keeps their layout space, and shows
     * the pad, back and home; leaving makes back, home and the pad GONE. The parameter shadows the
     * field of the same name, and the caller passes that same button.
     */
    private void onMouseClick(ImageButton btn_mouse)
    {
        isSwipeMode = !isSwipeMode;
        if (isSwipeMode)
        {
            btn0.setVisibility(View.INVISIBLE);
            btn1.setVisibility(View.INVISIBLE);
            btn2.setVisibility(View.INVISIBLE);
            btn3.setVisibility(View.INVISIBLE);
            btn4.setVisibility(View.INVISIBLE);
            btn5.setVisibility(View.INVISIBLE);
            btn6.setVisibility(View.INVISIBLE);
            btn7.setVisibility(View.INVISIBLE);
            btn8.setVisibility(View.INVISIBLE);
            btn9.setVisibility(View.INVISIBLE);
            view_swipe.setVisibility(View.VISIBLE);
            btn_back.setVisibility(View.VISIBLE);
            btn_home.setVisibility(View.VISIBLE);
            btn_mouse.setImageResource(R.drawable.btn_mouse_active);
        }
        else
        {
            btn0.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
            btn7.setVisibility(View.VISIBLE);
            btn8.setVisibility(View.VISIBLE);
            btn9.setVisibility(View.VISIBLE);
            btn_back.setVisibility(View.GONE);
            btn_home.setVisibility(View.GONE);
            view_swipe.setVisibility(View.GONE);
            btn_mouse.setImageResource(R.drawable.btn_mouse);
        }
    }

    /**
     * Any local broadcast with the stop-voice action ends voice mode. It is skipped when the
     * fragment is detached or its activity is finishing, and it hops to the UI thread because
     * stopVoiceMode changes a view.
     */
    BroadcastReceiver androidVoiceStop = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (getActivity() == null || getActivity().isFinishing())
                return;

            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    isVoiceMode = false;
                    stopVoiceMode();
                }
            });
        }
    };

    /**
     * Only the first grant result is checked; a denial or another request code does nothing.
     * Because the click returned before toggling, isVoiceMode is normally false here, so a grant
     * starts voice mode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            isVoiceMode = !isVoiceMode;
            if (isVoiceMode)
                startVoiceMode();
            else
                stopVoiceMode();
        }
    }

    /**
     * Voice mode is ended before the receiver is removed, so recording does not continue while the
     * fragment is stopped.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if (isVoiceMode)
        {
            isVoiceMode = false;
            stopVoiceMode();
        }
        try
        {
            // The receiver is registered in onStart and removed in onStop; a failed removal is
            // swallowed.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(androidVoiceStop);
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * The icon change and the startVoice call happen before the recorder is opened; an exception
     * thrown after them is swallowed, so those two steps are not undone on that path.
     */
    public void startVoiceMode()
    {
        btn_voice.setImageResource(R.drawable.btn_voice_active);
        AndroidTVManager.getInstance(getActivity()).startVoice();
        try
        {
            // With a minimum of 640 bytes, for example, bufferSize is 1280 and the recorder's
            // internal buffer is 2560 bytes.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            // An uninitialized recorder failed to start; it is released and voice mode ends.
            if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
            {
                audioRecord.release();
                audioRecord = null;
                isVoiceMode = false;
                stopVoiceMode();
                return;
            }
            // The config is posted before the reader starts, and chunks go through the same
            // handler, so the config reaches the TV before the first chunk does.
            audioRecord.startRecording();
            handler.post(new VoiceConfig());
            recordThread = new Thread(new RecordThread());
            recordThread.start();
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * The null checks mean a repeated call only resets the icon and calls stopVoice again. It runs
     * on the main thread and releases the recorder before interrupting the reader.
     */
    public void stopVoiceMode()
    {
        btn_voice.setImageResource(R.drawable.btn_voice);
        AndroidTVManager.getInstance(getActivity()).stopVoice();
        try
        {
            if (audioRecord != null)
            {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            if (recordThread != null)
            {
                recordThread.interrupt();
                recordThread = null;
            }
        }
        catch (Exception ignored)
        {
        }

    }

    /**
     * Posted once per start; the first two values match the recorder's sample rate and bit depth.
     */
    class VoiceConfig implements Runnable
    {
        public void run()
        {
            // The rate and bit depth here must change together with the AudioRecord settings in
            // startVoiceMode.
            AndroidTVManager.getInstance(getActivity()).voiceConfig(8000, 16, 2);
        }
    }

    /**
     * Runs on its own thread and loops until it is interrupted or a read fails.
     */
    class RecordThread implements Runnable
    {
        public void run()
        {
            // One buffer is reused for every chunk. This holds only because the semaphore stops
            // the next read from starting until HandleBytes has sent the previous contents.
            byte[] bytes = new byte[bufferSize];
            // The next chunk is read only after the previous one has been sent
            Semaphore mutex = new Semaphore(1);
            while (true)
            {
                try
                {
                    // The first pass gets the single permit at once. Later passes block until
                    // HandleBytes releases it, and an interrupt while blocked ends the loop
                    // through the InterruptedException branch.
                    mutex.acquire();
                    // If the recorder is already null, the permit is taken and not given back, so
                    // the next acquire blocks until the thread is interrupted.
                    if (audioRecord != null)
                    {
                        // A negative return is an error code. Any non-negative return posts the
                        // whole buffer, whatever count was actually read.
                        if (audioRecord.read(bytes, 0, bufferSize) < 0)
                        {
                            audioRecord.stop();
                            audioRecord.release();
                            audioRecord = null;
                            // The reader clears both shared fields itself, so the stopVoiceMode it
                            // posts skips stopping the recorder and skips interrupting this
                            // thread.
                            recordThread = null;
                            getActivity().runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    isVoiceMode = false;
                                    stopVoiceMode();
                                }
                            });
                            return;
                        }
                        // The permit stays taken until the main thread has sent these bytes, so at
                        // most one chunk is queued at a time.
                        handler.post(new HandleBytes(bytes, mutex));
                    }
                }
                catch (InterruptedException stopped)
                {
                    // stopVoiceMode interrupts the thread once voice mode has ended; the loop ends.
                    return;
                }
                catch (Exception ignored)
                {
                    // Any other exception in the loop resets voice mode on the UI thread; that
                    // reset interrupts the thread, which then ends at its next acquire.
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isVoiceMode = false;
                            stopVoiceMode();
                        }
                    });
                }
            }

        }

        /**
         * Holds the reader's shared buffer itself, not a copy, which is why sending must finish
         * before the permit is released.
         */
        class HandleBytes implements Runnable
        {
            final byte[] bytes;
            final Semaphore mutex;

            HandleBytes(byte[] bytes, Semaphore mutex)
            {
                this.bytes = bytes;
                this.mutex = mutex;
            }

            public void run()
            {
                AndroidTVManager.getInstance(getActivity()).sendVoice(bytes);
                // Releasing after the send lets the reader overwrite the buffer with the next
                // chunk.
                mutex.release();
            }
        }
    }

    /**
     * Counts only for non-premium users while a device is connected, increasing a counter held on
     * AdsManager. Ads show when the counter equals the interval exactly; with the default of 5,
     * the fifth counted press shows them.
     */
    public void checkForAds()
    {
        if(!AdsManager.getInstance().isPremium(getActivity()) && StreamingManager.getInstance(getActivity()).isDeviceConnected() )
        {
            AppPreferences prefs = AppPreferences.getInstance(getContext());
            // Read on every counted press, so a changed interval takes effect on the next press.
            int clicksAdsInterval = prefs.getInt("clicksAdsInterval", 5);
            AdsManager.getInstance().buttonClicksCount++;
            if(AdsManager.getInstance().buttonClicksCount == clicksAdsInterval)
                AdsManager.getInstance().showAds();
        }
    }
}
