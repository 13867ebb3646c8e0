package gartavio.android.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;

import java.util.Arrays;

import gartavio.android.tv.remote.control.activities.InputActivity;
import gartavio.android.tv.remote.control.activities.PremiumActivity;
import gartavio.android.tv.remote.control.utils.AdsManager;

public class PremiumTest extends RemoteTestBase
{
    @Test
    public void nonPremiumUserIsSentToPremiumAndAnUnpaidBuyChangesNothing()
    {
        MainActivity main = startMain();

        click(main, R.id.btn_keyboard);
        PremiumActivity premium = follow(main, PremiumActivity.class).get();
        click(premium, R.id.btn_buy);

        assertFalse(AdsManager.getInstance().isPremium(main));
        assertFalse(premium.isFinishing());
        click(main, R.id.btn_voice);
        follow(main, PremiumActivity.class);
    }

    @Test
    public void aReportedPurchaseMakesTheUserPremiumAndOpensTheKeyboard()
    {
        MainActivity main = startMain();
        click(main, R.id.btn_voice);
        PremiumActivity premium = follow(main, PremiumActivity.class).get();

        BillingProcessor.reportPurchase("another.product");
        assertFalse(AdsManager.getInstance().isPremium(main));
        BillingProcessor.reportPurchase(PremiumActivity.PREMIUM_PRODUCT_ID);

        assertTrue(AdsManager.getInstance().isPremium(main));
        assertTrue(premium.isFinishing());
        click(main, R.id.btn_keyboard);
        follow(main, InputActivity.class);
    }

    @Test
    public void typedTextReachesTheTvAsKeyPresses() throws Exception
    {
        MainActivity main = startMain();
        buyPremium(main);
        click(main, R.id.btn_keyboard);
        InputActivity input = follow(main, InputActivity.class).get();

        EditText text = input.findViewById(R.id.edit_input);
        text.setText("ok");
        text.getText().delete(1, 2);

        received(3);
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_K, KeyEvent.KEYCODE_DEL), tv.keys());
    }
}
