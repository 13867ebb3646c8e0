/*
 * Drives voice mode as a premium user would and watches both the screen and what the TV receives.
 * Each test starts voice through startVoice and waits for the opening VOICE_START, VOICE_CONFIG
 * and VOICE_DATA messages. It then ends voice another way: a second press, leaving and returning
 * to the screen, or the TV closing the link. The voice button's image shows which mode the screen
 * is in.
 */
package gartavio.android.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;

import gartavio.android.tv.remote.control.fragments.ControlFragment;
import tv.TvStandIn;

public class VoiceTest extends RemoteTestBase
{
    /** Starts a premium user's remote and grants the microphone when voice first asks for it. */
    private MainActivity startVoice()
    {
        MainActivity activity = startMain();
        buyPremium(activity);
        click(activity, R.id.btn_voice);
        // Robolectric records the permission request instead of showing a dialog, so the test
        // answers it: the grant comes first so a check made while handling the result passes, then
        // the result is delivered as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    /** Lets the record thread hand over chunks until the TV has received count messages. */
    private List<TvStandIn.Message> streamUntil(int count)
    {
        idleUntil(() -> tv.received().size() >= count);
        return tv.received();
    }

    private String lastMessage()
    {
        List<TvStandIn.Message> messages = tv.received();
        // Throws if the TV has received nothing; it is only called after messages have arrived.
        return messages.get(messages.size() - 1).toString();
    }

    private static int voiceImage(MainActivity activity)
    {
        // The shadow reports the drawable resource the image was created from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageButton) activity.findViewById(R.id.btn_voice)).getDrawable()).getCreatedFromResId();
    }

    private static Thread recordThread(MainActivity activity) throws Exception
    {
        // Reads ControlFragment's private field by name, so renaming that field makes this throw
        // NoSuchFieldException.
        Field thread = ControlFragment.class.getDeclaredField("recordThread");
        thread.setAccessible(true);
        return (Thread) thread.get(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void voiceStreamsToTheTvUntilPressedAgain() throws Exception
    {
        MainActivity activity = startVoice();

        List<TvStandIn.Message> messages = streamUntil(3);
        assertEquals("VOICE_START", messages.get(0).toString());
        assertEquals("VOICE_CONFIG 8000 16 2", messages.get(1).toString());
        assertEquals("VOICE_DATA 8000 bytes", messages.get(2).toString());
        assertEquals(R.drawable.btn_voice_active, voiceImage(activity));
        // Taken while voice runs, so the test still holds the streaming thread after the next
        // press ends voice.
        Thread recording = recordThread(activity);

        click(activity, R.id.btn_voice);
        assertEquals(R.drawable.btn_voice, voiceImage(activity));
        idleUntil(() -> lastMessage().equals("VOICE_STOP"));
        assertEquals("VOICE_STOP", lastMessage());
        recording.join(5000);
        assertFalse("the record thread ends", recording.isAlive());
    }

    @Test
    public void leavingTheScreenEndsVoiceAndTheStopBroadcastStillWorksOnReturn() throws Exception
    {
        MainActivity activity = startVoice();
        streamUntil(3);

        main.pause().stop();
        // The record thread may still post a reset as it ends; a user takes longer to come back.
        sleep(100);
        idle();
        assertEquals(R.drawable.btn_voice, voiceImage(activity));
        assertTrue(tv.received().stream().anyMatch(message -> message.toString().equals("VOICE_STOP")));

        main.start().resume();
        // The microphone was already granted to the application, so this press starts voice with
        // no new permission request.
        click(activity, R.id.btn_voice);
        assertEquals(R.drawable.btn_voice_active, voiceImage(activity));
        // The stop broadcast goes through the app-local LocalBroadcastManager; idling delivers it,
        // and the reset image shows the receiver still answers after the return.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ANDROID_STOP_VOICE"));
        idle();
        assertEquals(R.drawable.btn_voice, voiceImage(activity));
    }

    @Test
    public void aDroppedLinkEndsVoiceMode() throws Exception
    {
        MainActivity activity = startVoice();
        streamUntil(3);

        // Closing the TV end drops the link mid-stream; idling lets the app react until the image
        // returns to the idle one.
        tv.close();
        idleUntil(() -> voiceImage(activity) == R.drawable.btn_voice);
        assertEquals(R.drawable.btn_voice, voiceImage(activity));
    }
}
