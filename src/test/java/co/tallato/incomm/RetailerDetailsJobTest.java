/*
 * Both tests open RetailerDetailsActivity from the intent that storeDetails builds from a
 * Gson-parsed store, a barcode detail and an amount. The first lays the window out at a fixed size
 * and counts the visible action buttons. It then checks the address and number text and decodes
 * the drawn barcode with ZXing. The second checks the window's brightness while shown and after
 * pause.
 */
package co.tallato.incomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.domain.model.incomm.Incomm;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.incomm.retailer_details.RetailerDetailsActivity;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Paying cash at a store: the chosen store's details show the order's account number as a barcode
 * that the store's scanner reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerDetailsJobTest {

    /** A ticket order's details at the Corner Market store. */
    private static Intent storeDetails(Application app) {
        // The JSON fills only the store and merchant ids, the merchant name and the formatted
        // address, which the first test expects on screen.
        Incomm store = new Gson().fromJson("{\"id\":\"st-1\",\"merchant\":{\"id\":\"m-1\",\"name\":\"Corner Market\"},"
                + "\"address\":{\"formatted_address\":\"1 Harbor Drive\"}}", Incomm.class);
        // 84012345678 is the number that the first test expects both as text and inside the drawn
        // barcode; 450 goes in as an int amount.
        return new Intent(app, RetailerDetailsActivity.class)
                .putExtra("INCOMM_STORE", store)
                .putExtra("INCOMM_BARCODE_DETAIL", new IncommBarcodeDetail("84012345678", "", "Harbor Transit"))
                .putExtra("ORDER_INCOMM_AMOUNT", 450);
    }

    @Test
    public void theStoreDetailsDrawTheOrdersBarcode() throws Exception {
        Application app = TestRider.backend();
        Intent intent = storeDetails(app);
        RetailerDetailsActivity activity = Robolectric.buildActivity(RetailerDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1080 by 1920 pixels gives the views real
        // sizes before their state is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        // A ticket order's details show one way on, never to the payment methods.
        int shown = 0;
        // Counting over all three buttons requires exactly one visible without fixing which of the
        // first two it is.
        for (int id : new int[]{R.id.goToTicketButton, R.id.goToManageScreenButton, R.id.goToPaymentButton}) {
            shown += activity.findViewById(id).isShown() ? 1 : 0;
        }
        assertEquals(1, shown);
        assertFalse(activity.findViewById(R.id.goToPaymentButton).isShown());
        assertEquals("1 Harbor Drive", ((TextView) activity.findViewById(R.id.retailerDetailAddressTextView)).getText().toString());
        // The test waits for a drawable, since the barcode image is not yet set when setup
        // returns.
        assertTrue(TestRider.waitFor(() -> ((ImageView) activity.findViewById(R.id.barcodeImageView)).getDrawable() != null));
        assertEquals("84012345678", ((TextView) activity.findViewById(R.id.barcodeNumberTextView)).getText().toString());
        Bitmap barcode = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.barcodeImageView)).getDrawable()).getBitmap();
        // getPixels copies the bitmap row by row, with the width as stride, into one ARGB int per
        // pixel, which is the layout RGBLuminanceSource takes.
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        // HybridBinarizer turns luminance into black and white; Code128Reader must then read back
        // the same digits, so the image truly encodes the number.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
        assertEquals("84012345678", new Code128Reader().decode(scanned).getText());
    }

    @Test
    public void leavingTheStoreDetailsPutsTheSystemBrightnessBack() throws Exception {
        Application app = TestRider.backend();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        Intent intent = storeDetails(app);
        ActivityController<RetailerDetailsActivity> controller = Robolectric.buildActivity(RetailerDetailsActivity.class, intent).setup();
        // While the screen is shown, its window brightness is 1, the top of the 0 to 1 range,
        // despite the lower system setting.
        assertEquals(1f, controller.get().getWindow().getAttributes().screenBrightness, 0f);

        // The setting holds 51 of 255; the window takes its brightness from 0 to 1.
        controller.pause();
        // 51 / 255 = 0.2; the 0.001 tolerance covers float rounding in that division.
        assertEquals(0.2f, controller.get().getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
