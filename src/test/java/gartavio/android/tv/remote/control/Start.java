package gartavio.android.tv.remote.control;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import tv.TvStandIn;

/**
 * The program's start here (the README's start command): MainActivity run in Robolectric with the
 * TV stand-in listening on 127.0.0.1, a few presses as a user would make them, then the screen's
 * views and what the TV received. Left out of the test run.
 */
public class Start extends RemoteTestBase
{
    @Test
    public void start() throws Exception
    {
        MainActivity activity = startMain();
        System.out.println("TV stand-in on 127.0.0.1:" + tv.getPort() + "; MainActivity shows:");
        print(activity.findViewById(R.id.container), "  ");

        click(activity, R.id.btn_1, R.id.btn_5, R.id.btn_play, R.id.btn_mouse, R.id.btn_home, R.id.btn_mouse);
        tv.awaitMessages(4, 5000);
        System.out.println("Pressed 1, 5, play, swipe pad, home, swipe pad. The TV received:");
        for (TvStandIn.Message message : tv.received())
            System.out.println("  " + message);
    }

    private static void print(View view, String indent)
    {
        String id = "";
        if (view.getId() != View.NO_ID)
        {
            try
            {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            }
            catch (Resources.NotFoundException ignored)
            {
            }
        }
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + visibility);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
