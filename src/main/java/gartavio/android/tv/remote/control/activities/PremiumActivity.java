package gartavio.android.tv.remote.control.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import gartavio.android.tv.remote.control.R;
import gartavio.android.tv.remote.control.utils.AppPreferences;

/**
 * Offers the premium purchase; once Play billing reports it, premium is saved and the screen
 * closes.
 */
public class PremiumActivity extends Activity implements BillingProcessor.IBillingHandler
{
    public static final String PREMIUM_PRODUCT_ID = "gartavio.android.tv.remote.control.premium";

    private BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // Created here and released in onDestroy. This activity is the handler for every billing
        // callback.
        billingProcessor = new BillingProcessor(this, null, this);
        billingProcessor.initialize();
        findViewById(R.id.btn_buy).setOnClickListener(v -> billingProcessor.purchase(this, PREMIUM_PRODUCT_ID));
    }

    @Override
    protected void onDestroy()
    {
        billingProcessor.release();
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details)
    {
        // Other product ids are ignored. "isPremium" is the key AdsManager.isPremium reads.
        if (PREMIUM_PRODUCT_ID.equals(productId))
        {
            AppPreferences.getInstance(this).saveData("isPremium", true);
            finish();
        }
    }

    @Override
    public void onPurchaseHistoryRestored()
    {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error)
    {
        // Every billing error shows the same message. The screen stays open, so the buy button can
        // be pressed again.
        Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingInitialized()
    {
    }
}
