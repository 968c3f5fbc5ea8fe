package co.tallato.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.use_tickets.UseTicketsActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Deep links: a dynamic link that opens the app leads to its screen, the credit link to the
 * tickets and any other link to buying tickets, with the link handed on. The manifest's Firebase
 * provider sets up the Firebase app that the dynamic links read.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkJobTest {

    /** Android starts the manifest's providers with the app; Robolectric leaves that to the test. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "co.tallato.firebaseinitprovider");
    }

    /** The intent of the link screen as the dynamic-links service sends it: the link's data in it. */
    private static Intent linkIntent(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DeeplinkActivity.class).setData(Uri.parse("https://transit.page.link/x"));
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://transit.page.link/x", link, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }

    /** Opens the link screen as the dynamic-links service does. */
    private static Intent open(String link) {
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, linkIntent(link)).setup().get();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theCreditLinkOpensTheTicketsAndOtherLinksTheShop() {
        Intent credit = open("https://transit.example/applink/credit");
        Intent other = open("https://transit.example/applink/buy?product=day");

        assertEquals(UseTicketsActivity.class.getName(), credit.getComponent().getClassName());
        assertEquals("https://transit.example/applink/credit", credit.getStringExtra("deepLinkUrl"));
        assertEquals(BuyTicketsActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://transit.example/applink/buy?product=day", other.getStringExtra("deepLinkUrl"));
    }

    @Test
    public void aLinkSentToTheOpenLinkScreenIsTheOneRouted() {
        ActivityController<DeeplinkActivity> screen =
                Robolectric.buildActivity(DeeplinkActivity.class, linkIntent("https://transit.example/applink/credit")).setup();
        ShadowLooper.idleMainLooper();
        shadowOf(screen.get()).getNextStartedActivity();

        screen.newIntent(linkIntent("https://transit.example/applink/buy?product=day"));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();

        assertEquals(BuyTicketsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://transit.example/applink/buy?product=day", next.getStringExtra("deepLinkUrl"));
    }
}
