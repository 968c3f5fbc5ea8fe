/*
 * Builds a full-screen pass display from a Passes object. The constructor fills the header,
 * grouped pass labels and footer date from the first pass, then stacks three animated SurfaceViews
 * (header arrow, body image stream, footer band) under the inflated layout's text. Tapping the
 * thumbnail swaps the animated body for a timestamped Aztec symbol built from the passes'
 * encrypted payloads. A Timer regenerates that symbol through a main-thread Handler until it is
 * closed or the window is hidden. The symbol size comes from the first onLayout pass, so
 * generation depends on layout having run first.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.tallato.sdk.Api.ApiUtility;

import com.google.zxing.WriterException;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import timber.log.Timber;

/**
 * One onClick handles all five clickable views by comparing view ids, so the same ids must stay
 * distinct for the open and close branches to work.
 */
class V3Screen extends RelativeLayout implements View.OnClickListener {
    private final static String TAG = "V3Screen";

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the view; Timer callbacks rely on it to reach the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Stays null unless the first pass has neither origin_zone nor grouping_id; otherwise holds
     * the non-empty encrypted payloads joined by "|". A null or empty value hides the thumbnail
     * and its label.
     */
    private String qrText;
    private View mView;
    /**
     * Lets onLayout measure the holder and set the footer margins once, even though later layout
     * passes call it again.
     */
    private boolean mFirstOnLayoutCall = true;
    /**
     * Replaced on every successful generation; if an encoder returns no matrix the previous bitmap
     * is kept and shown again.
     */
    private Bitmap qrCodeBitmap;
    /**
     * Runs on the main thread via mHandler, because the Timer thread must not touch the ImageView;
     * it rebuilds the symbol with a fresh timestamp and pushes it into the holder.
     */
    private final Runnable qrRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            generateQrImage();
            ImageView imageView = findViewById(mImageViewQrHolderId);
            imageView.setImageBitmap(qrCodeBitmap);
        }
    };
    /**
     * Non-null marks that a refresh schedule was created; checkQrTimer starts a new one only when
     * this is null.
     */
    private Timer mQrTimestampRefreshTimer;

    /**
     * 15 * 10 * 1000 = 150,000 ms, so the symbol is rebuilt every 150 seconds, and the first
     * rebuild also waits one full interval.
     */
    private final static int QR_TIMESTAMP_REFRESH_INTERVAL = 15 * 10 * 1000;
    /**
     * These ids, like the locals in the constructor, are looked up by name at runtime with
     * getIdentifier, which yields 0 when a name is absent, so renaming a layout resource breaks
     * the findViewById calls below.
     */
    private final int mOutputFooterTopTextId;
    private final int mOutputFooterBottomTextId;
    private final int mImageViewV3QrThumbnailId;
    private final int mLabelTapToLoadQrId;
    private final int mImageViewQrCloseXId;
    private final int mLabelCloseId;
    private final int mImageViewQrHolderId;
    private final int mV3BodyLayoutId;
    private final int mV3RootLayoutId;
    private final int mV3QRLayoutId;
    private final int mV3FooterLayoutId;
    /**
     * Set from the holder's laid-out size on the first onLayout; both generators scale to these,
     * and createScaledBitmap rejects a zero size, so no generation may run before layout.
     */
    int mQrWidth;
    int mQrHeight;
    /**
     * True while the symbol panel is open; onWindowVisibilityChanged uses it through checkQrTimer
     * to resume refreshing when the window comes back.
     */
    private boolean mQrDisplayed = false;
    private static boolean enableFooterExpirationDate = false;

    // positions in the V3 colors list
    private static final int COLOR_POS_MIDDLE_TAP = 0;
    private static final int COLOR_POS_BOTTOM_TAP = 1;
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;
    private static final int COLOR_POS_TOP_BACKGROUND = 5;

    /**
     * Expects at least one pass, and a weighted pass event with at least one V3 entry and one
     * animation direction, since each is read with get(0).
     */
    public V3Screen(Context context, Passes passes) {
        super(context);

        // Only this first pass decides the header, the footer date source and whether a barcode
        // payload is built; the others add labels and payloads.
        Pass pass = passes.getPasses().get(0);
        int whiteTextColorId = getResources().getIdentifier("v3_white_text", "color", context.getPackageName());
        mImageViewQrCloseXId = getResources().getIdentifier("imageview_qr_close_x", "id", context.getPackageName());
        mImageViewQrHolderId = getResources().getIdentifier("imageview_qr_holder", "id", context.getPackageName());
        mImageViewV3QrThumbnailId = getResources().getIdentifier("imageview_v3_qr_thumbnail", "id", context.getPackageName());
        mLabelCloseId = getResources().getIdentifier("label_close", "id", context.getPackageName());
        mLabelTapToLoadQrId = getResources().getIdentifier("label_tap_to_load_qr", "id", context.getPackageName());
        int layoutPassLabels = getResources().getIdentifier("layout_pass_labels", "id", context.getPackageName());
        mOutputFooterBottomTextId = getResources().getIdentifier("output_footer_bottom_text", "id", context.getPackageName());
        mOutputFooterTopTextId = getResources().getIdentifier("output_footer_top_text", "id", context.getPackageName());
        int outputHeaderCenterTextId = getResources().getIdentifier("output_header_center_text", "id", context.getPackageName());
        int outputHeaderLeftTextId = getResources().getIdentifier("output_header_left_text", "id", context.getPackageName());
        int outputHeaderRightTextId = getResources().getIdentifier("output_header_right_text", "id", context.getPackageName());
        mV3BodyLayoutId = getResources().getIdentifier("v3_body_layout", "id", context.getPackageName());
        mV3FooterLayoutId = getResources().getIdentifier("v3_footer_layout", "id", context.getPackageName());
        int v3HeaderLayoutId = getResources().getIdentifier("v3_header_layout", "id", context.getPackageName());
        mV3QRLayoutId = getResources().getIdentifier("v3_qr_layout", "id", context.getPackageName());
        mV3RootLayoutId = getResources().getIdentifier("v3_root_layout", "id", context.getPackageName());
        int v3ScreenLayoutId = getResources().getIdentifier("v3_screen", "layout", context.getPackageName());
        int v3CapitalMetroStringId = getResources().getIdentifier("v3_capital_metro", "string", context.getPackageName());
        int v3FooterNictdStringId = getResources().getIdentifier("v3_footer_nictd_south_shore", "string", context.getPackageName());
        int footerExpirationDateStringId = getResources().getIdentifier("v3_footer_ticket_expiration_date", "string", context.getPackageName());

        // Inflating with this as root attaches the layout's children to this RelativeLayout and
        // returns this, so mView and this find the same views.
        mView = LayoutInflater.from(context).inflate(v3ScreenLayoutId, this);

        // set typefaces of text views
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");
        // One Typeface instance loaded from the bundled asset is shared by every header, footer
        // and label text view.
        TextView tvHeaderLeft = mView.findViewById(outputHeaderLeftTextId);
        TextView tvHeaderRight = mView.findViewById(outputHeaderRightTextId);
        TextView tvHeaderCenter = mView.findViewById(outputHeaderCenterTextId);
        TextView tvFooterTop = mView.findViewById(mOutputFooterTopTextId);
        TextView tvFooterBottom = mView.findViewById(mOutputFooterBottomTextId);
        TextView tvQrInstructions = mView.findViewById(mLabelTapToLoadQrId);

        tvHeaderLeft.setTypeface(tf);
        tvHeaderRight.setTypeface(tf);
        tvHeaderCenter.setTypeface(tf);
        tvFooterTop.setTypeface(tf);
        tvFooterBottom.setTypeface(tf);
        tvQrInstructions.setTypeface(tf);

        // set header text to the origin/destination zone or code pass attributes, if they are present
        String origin_zone = pass.getAttribute("origin_zone");
        String destination_zone = pass.getAttribute("destination_zone");
        String origin_code = pass.getAttribute("origin_code");
        String destination_code = pass.getAttribute("destination_code");
        // A complete zone pair wins over a complete code pair; a pair with either value null is
        // skipped, and the organization-specific center text is used only when neither pair is
        // complete.
        if (origin_zone != null && destination_zone != null) {
            tvHeaderLeft.setText(origin_zone);
            tvHeaderRight.setText(destination_zone);
        } else if (origin_code != null && destination_code != null) {
            tvHeaderLeft.setText(origin_code);
            tvHeaderRight.setText(destination_code);
        }
        // ...otherwise set an organization specific header text
        else if (TallatoSDK.SDKUtility.getOrganization().equals("Capital_Metro")) {
            tvHeaderCenter.setText(getResources().getString(v3CapitalMetroStringId));
        } else if (TallatoSDK.SDKUtility.getOrganization().equals("TTC")) {
            TextView tvHeaderCenterTTC = mView.findViewById(outputHeaderCenterTextId);
            tvHeaderCenterTTC.setText("TTC");
            // The size is in dip units, unlike the sp sizes used in the branch below, so it
            // ignores the user's font scale.
            tvHeaderCenterTTC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
            tvHeaderCenterTTC.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
            // Underscores become spaces and the name splits at the first space, so "AB_CD_EF"
            // gives line1 "AB" and line2 " CD EF" with its leading space kept; the name must
            // contain at least one underscore or space.
            String event_name = pass.getPassEvents().get(0).getEvent().getShortName();
            event_name = event_name.replace("_", " ");
            String line1 = event_name.substring(0, event_name.indexOf(" "));
            String line2 = event_name.substring(event_name.indexOf(" "));

            TextView tvHeaderLeftUPX = mView.findViewById(outputHeaderLeftTextId);
            TextView tvHeaderRightUPX = mView.findViewById(outputHeaderRightTextId);

            tvHeaderLeftUPX.setText(line1);
            tvHeaderLeftUPX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
            tvHeaderRightUPX.setText(line2);
            tvHeaderRightUPX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        }
        // Labels are upper-cased with Locale.US before counting, so "Adult", "adult" and "Child"
        // become ADULT 2 and CHILD 1 regardless of device locale.
        HashMap<String, Integer> passCounts = new HashMap<>();
        int numPasses = passes.getPasses().size();

        String[] labels = new String[numPasses];
        for (int i = 0; i < numPasses; i++)
            labels[i] = (passes.getPasses().get(i)).getLabelName().toUpperCase(Locale.US);

        for (String label : labels)
            if (passCounts.containsKey(label))
                passCounts.put(label, passCounts.get(label) + 1);
            else passCounts.put(label, 1);

        ArrayList<String> passesList = new ArrayList<>();
        // The reverse-ordered TreeSet sorts distinct labels descending, so the example above
        // produces "1 CHILD" then "2 ADULT".
        TreeSet<String> tSet = new TreeSet<>(Collections.reverseOrder());
        tSet.addAll(passCounts.keySet());
        for (String label : tSet)
            passesList.add(passCounts.get(label) + " " + label);

        // One 35 dip white TextView per distinct label is appended to the labels layout in that
        // sorted order.
        LinearLayout labelsView = mView.findViewById(layoutPassLabels);
        for (String s : passesList) {
            TextView tv = new TextView(context);
            tv.setTypeface(tf);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            tv.setTextColor(getResources().getColor(whiteTextColorId));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setText(s);
            labelsView.addView(tv);
        }

        // Passes without an origin code that have an expiration show the expiration (Capital Metro) or the first use,
        // all others show the earliest pass use end
        Calendar passEndTime;
        if ((pass.getAttribute("origin_code") == null) && (pass.getExpiration() != null)) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Capital_Metro"))
                passEndTime = pass.getExpiration();
            else passEndTime = pass.getFirstUse();
        } else {
            passEndTime = passes.getEarliestPassUseEnd();
        }
        // Falling back to the current time means the footer always shows a date, even when the
        // chosen source is null.
        if (passEndTime == null)
            passEndTime = new GregorianCalendar();

        // The default pattern prints month and day without padding, a 12-hour hour and the AM/PM
        // marker attached without a space, using the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mma");
        if (TallatoSDK.SDKUtility.getOrganization().equals("TTC")) {
            sdf = new SimpleDateFormat("MMMM dd, yyyy");
            ((TextView) mView.findViewById(mOutputFooterTopTextId)).setText(sdf.format(passEndTime.getTime()));
        } else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
            // This branch prints year-month-day, then " at ", then a 12-hour time with a space
            // before the marker.
            SimpleDateFormat dSDF = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
            SimpleDateFormat tSDF = new SimpleDateFormat("h:mm a", Locale.getDefault());

            String date = dSDF.format(passEndTime.getTime());
            String time = tSDF.format(passEndTime.getTime());
            String output = date + " at " + time;
            ((TextView) mView.findViewById(mOutputFooterTopTextId)).setText(output);
        } else {
            String fullOutput = sdf.format(passEndTime.getTime());
            ((TextView) mView.findViewById(mOutputFooterTopTextId)).setText(fullOutput);
        }

        // The bottom footer is always made visible here with fixed text, which is why onLayout
        // normally takes its VISIBLE branch and spaces both footer lines.
        TextView tvBottom = mView.findViewById(mOutputFooterBottomTextId);
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setText(getResources().getString(R.string.v3_expirationtext));

        // if we are tracking by zones don't show a QR Code
        if (pass.getAttribute("origin_zone") == null && pass.getAttribute("grouping_id") == null) {
            // Null or empty payloads are skipped and "|" is only inserted after the first kept
            // one, so payloads "A", "" and "B" give "A|B".
            qrText = "";
            for (Pass p : passes.getPasses()) {
                if (p.getEncryptedPayload() != null && p.getEncryptedPayload().length() > 0)
                    qrText = qrText + (qrText.length() == 0 ? "" : "|") + p.getEncryptedPayload();
            }
        }

        // The null test comes before equals so a qrText left null by the zone check cannot throw;
        // when hidden, the thumbnail and label give the user no way to open the symbol.
        if ((TallatoSDK.SDKUtility.getOrganization().equals("TTC")) || (qrText == null) || qrText.equals("")) {
            View v3BarcodeThumbnail = mView.findViewById(mImageViewV3QrThumbnailId);
            v3BarcodeThumbnail.setVisibility(GONE);
            View label = mView.findViewById(mLabelTapToLoadQrId);
            label.setVisibility(GONE);
        }
        // The animated body image is the first cached base64 image for the first V3 of the
        // weighted pass event, read from the pass cache database.
        V3 v3 = passes.getWeightedPassEvent().getEvent().getV3().get(0);
        String base64AnimationImage = PassCacheDatabaseManager.getInstance(context).getBase64AnimationImage(v3, 0);
        // Starting from an empty array means a missing cache entry reaches decodeByteArray with
        // zero length; malformed base64 makes Base64.decode throw IllegalArgumentException out of
        // the constructor.
        byte[] byteImage = new byte[0];
        if (base64AnimationImage != null)
            byteImage = Base64.decode(base64AnimationImage, Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(byteImage, 0, byteImage.length);
        final Bitmap bitmap = decoded != null ? decoded : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        // top surface view
        V3HeaderSurfaceView headerSurfaceView = new V3HeaderSurfaceView(context);
        // Index 5 sets the lighter fill and index 2 the darker arrow; one organization ignores the
        // list and uses fixed colors. The strings are only parsed by Color.parseColor at draw
        // time, so a bad value fails while drawing, not here.
        if (v3.getColors().size() > COLOR_POS_TOP_BACKGROUND) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                headerSurfaceView.setLighterColor("#A09958");
            } else {
                headerSurfaceView.setLighterColor(v3.getColors().get(COLOR_POS_TOP_BACKGROUND));
            }
        }
        if (v3.getColors().size() > COLOR_POS_TOP_MOVING_ARROW) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                headerSurfaceView.setDarkerColor("#555025");
            } else {
                headerSurfaceView.setDarkerColor(v3.getColors().get(COLOR_POS_TOP_MOVING_ARROW));
            }
        }
        // Inserted at child index 0 so the surface comes first in child order, beneath the text
        // and images the inflated layout already holds.
        RelativeLayout v3HeaderLayout = mView.findViewById(v3HeaderLayoutId);
        v3HeaderLayout.addView(headerSurfaceView, 0);

        // middle surface view
        V3BodySurfaceView bodySurfaceView = new V3BodySurfaceView(context, v3.getAnimationDirections().get(0), bitmap);
        if (v3.getColors().size() > COLOR_POS_MIDDLE_TAP) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                bodySurfaceView.setOnTouchColor("#833921");
            } else {
                bodySurfaceView.setOnTouchColor(v3.getColors().get(COLOR_POS_MIDDLE_TAP));
            }
        }
        if (v3.getColors().size() > COLOR_POS_MIDDLE_INITIAL) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                bodySurfaceView.setBackgroundColor("#CF7F00");
            } else {
                bodySurfaceView.setBackgroundColor(v3.getColors().get(COLOR_POS_MIDDLE_INITIAL));
            }
        }
        RelativeLayout v3BodyLayout = mView.findViewById(mV3BodyLayoutId);
        v3BodyLayout.addView(bodySurfaceView, 0);

        // bottom surface view
        V3FooterSurfaceView footerSurfaceView = new V3FooterSurfaceView(context);
        if (v3.getColors().size() > COLOR_POS_BOTTOM_TAP) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                footerSurfaceView.setOnTouchColor("#555025");
            } else {
                footerSurfaceView.setOnTouchColor(v3.getColors().get(COLOR_POS_BOTTOM_TAP));
            }
        }
        // The footer's idle color from index 4 has no organization override, unlike the other five
        // color slots.
        if (v3.getColors().size() > COLOR_POS_BOTTOM_INITIAL)
            footerSurfaceView.setBackgroundColor(v3.getColors().get(COLOR_POS_BOTTOM_INITIAL));
        RelativeLayout v3FooterLayout = mView.findViewById(mV3FooterLayoutId);
        v3FooterLayout.addView(footerSurfaceView, 0);

        mView.findViewById(mImageViewV3QrThumbnailId).setOnClickListener(this);
        mView.findViewById(mImageViewQrCloseXId).setOnClickListener(this);
        mView.findViewById(mLabelTapToLoadQrId).setOnClickListener(this);
        mView.findViewById(mLabelCloseId).setOnClickListener(this);
        mView.findViewById(mImageViewQrHolderId).setOnClickListener(this);
    }

    // sizes are only known once laid out; the first call measures the QR holder and positions the footer texts
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        Timber.tag("DEBUG").d("onLayout() called");

        if (mFirstOnLayoutCall) {
            // grab the dimensions of the qr imageview holder to be used by generateQrImage()
            ImageView imageView = findViewById(mImageViewQrHolderId);
            // The QR layout is hidden only after these reads, so the holder still has its laid-out
            // size here.
            mQrWidth = imageView.getWidth();
            mQrHeight = imageView.getHeight();
            mFirstOnLayoutCall = false;
            findViewById(mV3QRLayoutId).setVisibility(View.GONE);
            findViewById(mV3BodyLayoutId).setVisibility(View.VISIBLE);
            RelativeLayout v3FooterLayout = findViewById(mV3FooterLayoutId);
            int v3FooterLayoutHeight = v3FooterLayout.getHeight();
            TextView tvFooterTop = findViewById(mOutputFooterTopTextId);
            TextView tvFooterBottom = findViewById(mOutputFooterBottomTextId);
            if (tvFooterBottom.getVisibility() == View.VISIBLE) {
                // The margin puts the text's midpoint at a quarter of the footer height: footer
                // 200 and text 40 tall give 50 - 20 = 30 px; the bottom text gets the same as a
                // bottom margin, centring it at three quarters.
                int space = (((v3FooterLayoutHeight / 4)) - tvFooterTop.getHeight() / 2);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvFooterTop.getLayoutParams();
                lp.setMargins(0, space, 0, 0);
                tvFooterTop.setLayoutParams(lp);

                space = (((v3FooterLayoutHeight / 4)) - tvFooterBottom.getHeight() / 2);
                lp = (RelativeLayout.LayoutParams) tvFooterBottom.getLayoutParams();
                lp.setMargins(0, 0, 0, space);
                tvFooterBottom.setLayoutParams(lp);
            } else if (tvFooterBottom.getVisibility() == View.GONE) {
                // With only one footer line, its top edge, not its midpoint, is placed a quarter
                // of the way down.
                int space = (((v3FooterLayoutHeight / 4)));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvFooterTop.getLayoutParams();
                lp.setMargins(0, space, 0, 0);
                tvFooterTop.setLayoutParams(lp);
            }
            // The relayout is requested 100 ms later, after the flag has been cleared, so the new
            // margins and visibility changes are laid out without being measured again.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(mV3RootLayoutId).requestLayout();
                }
            }, 100);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding cancels the timer, clears the field and drops any refresh already posted, so no
        // rebuild runs while off screen; mQrDisplayed is left as is, so becoming visible again
        // resumes refreshing.
        if (visibility == View.VISIBLE) {
            checkQrTimer();
        } else if (mQrTimestampRefreshTimer != null) {
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer = null;
            mHandler.removeCallbacks(qrRefreshRunnable);
        }
    }

    /**
     * Does nothing unless the symbol is open and no timer exists; it rebuilds at once so the shown
     * timestamp is current, then schedules the periodic rebuild.
     */
    public void checkQrTimer() {
        if (mQrDisplayed) {
            if (mQrTimestampRefreshTimer == null) {
                generateQrImage();
                ImageView imageHolder = findViewById(mImageViewQrHolderId);
                imageHolder.setImageBitmap(qrCodeBitmap);
                mQrTimestampRefreshTimer = new Timer();
                mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
            }
        }
    }

    /**
     * Runs on the Timer's own background thread, so it only posts the main-thread runnable instead
     * of touching views.
     */
    private class qrRefreshTask extends TimerTask {
        @Override
        public void run() {
            mHandler.post(qrRefreshRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        // Opening builds the symbol before swapping panels so the holder never shows an empty or
        // outdated image, then starts a new timer and marks the panel open.
        if ((v.getId() == mImageViewV3QrThumbnailId) || (v.getId() == mLabelTapToLoadQrId)) {
            generateQrImage();
            findViewById(mV3BodyLayoutId).setVisibility(View.GONE);
            ImageView imageView = findViewById(mImageViewQrHolderId);
            imageView.setImageBitmap(qrCodeBitmap);
            findViewById(mV3QRLayoutId).setVisibility(View.VISIBLE);
            mQrTimestampRefreshTimer = new Timer();
            mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
            mQrDisplayed = true;
        } else if ((v.getId() == mImageViewQrCloseXId) || (v.getId() == mLabelCloseId) || (v.getId() == mImageViewQrHolderId)) {
            findViewById(mV3QRLayoutId).setVisibility(View.GONE);
            findViewById(mV3BodyLayoutId).setVisibility(View.VISIBLE);
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer.purge();
            mQrDisplayed = false;
        }
    }

    /**
     * The only generator called here is the Aztec one, so every refresh path produces an Aztec
     * symbol.
     */
    private void generateQrImage() {
        generateTimestampedAztec();
    }

    private void generateIATA() {
        QRCode qrcode = new QRCode();
        GregorianCalendar gc = new GregorianCalendar();
        String timestamp = ApiUtility.getSFromCalendar(gc);

        try {
            qrcode = Encoder.encode(qrText + "|" + timestamp, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ByteMatrix m = qrcode.getMatrix();
        if (m != null) {
            int qrWidth = m.getWidth();
            int qrHeight = m.getHeight();
            int qrBitmap[] = new int[qrWidth * qrHeight];
            for (int y = 0; y < qrHeight; y++) {
                int offset = y * qrWidth;

                for (int x = 0; x < qrWidth; x++) {
                    qrBitmap[offset + x] = m.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bmp = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            bmp.setPixels(qrBitmap, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            qrCodeBitmap = Bitmap.createScaledBitmap(bmp, mQrWidth, mQrHeight, false);
        }
    }

    /**
     * The payload is qrText plus "|" and a string built from the current time by
     * ApiUtility.getSFromCalendar; getBytes uses the platform default charset, so the time part
     * changes the symbol on every call.
     */
    private void generateTimestampedAztec() {
        Timber.tag(TAG).d("generateTimestampedAztec()");
        GregorianCalendar gc = new GregorianCalendar();
        String timestamp = ApiUtility.getSFromCalendar(gc);
        AztecCode aztec = com.google.zxing.aztec.encoder.Encoder.encode((qrText + "|" + timestamp).getBytes());
        BitMatrix matrix = aztec.getMatrix();

        if (matrix != null) {

            // Each module becomes one black or white pixel, then the bitmap is scaled without
            // filtering to exactly mQrWidth by mQrHeight, keeping hard module edges; a 23 by 23
            // matrix fills 529 ints, and a non-square holder stretches the modules.
            int qrWidth = matrix.getWidth();
            int qrHeight = matrix.getHeight();
            int qrBitmap[] = new int[qrWidth * qrHeight];
            // BitMatrix.get takes (column, row), and the pixel index is row * width + column.
            for (int y = 0; y < qrHeight; y++) {
                int offset = y * qrWidth;
                for (int x = 0; x < qrWidth; x++) {
                    qrBitmap[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bmp = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            bmp.setPixels(qrBitmap, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            qrCodeBitmap = Bitmap.createScaledBitmap(bmp, mQrWidth, mQrHeight, false);
        }
    }

    public boolean isEnableFooterExpirationDate() {
        return enableFooterExpirationDate;
    }

    public void setEnableFooterExpirationDate(boolean enableFooterExpirationDate) {
        V3Screen.enableFooterExpirationDate = enableFooterExpirationDate;
    }

    /**
     * Draws three copies of one scaled bitmap drifting in a fixed direction, redrawn every 40 ms
     * on the main thread, with a tap toggling between two fill colors.
     */
    private class V3BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private static final String TAG = "V3BodySurfaceView";

        /**
         * The codes run clockwise from up: 1 up, 2 up-right, 3 right, 4 down-right, 5 down, 6
         * down-left, 7 left, 8 up-left.
         */
        private static final int DIRECTION_UP = 1;
        private static final int DIRECTION_DOWN = 5;
        private static final int DIRECTION_LEFT = 7;
        private static final int DIRECTION_RIGHT = 3;
        private static final int DIRECTION_UP_RIGHT = 2;
        private static final int DIRECTION_UP_LEFT = 8;
        private static final int DIRECTION_DOWN_RIGHT = 4;
        private static final int DIRECTION_DOWN_LEFT = 6;

        private final SurfaceHolder holder;
        private final Handler mHandler = new Handler();
        /**
         * Cleared in surfaceDestroyed; animateImages checks it on every tick and stops
         * rescheduling once it is false.
         */
        private boolean running = true;
        private boolean firstRun = true;
        private boolean tapped = false;

        private final Paint color = new Paint();
        private String background = "#404040";
        private String tappedColor = "#FF0000";
        private Bitmap bm;
        /**
         * Filled only in surfaceCreated; draw and move read all three entries, so they must not
         * run before the surface exists.
         */
        private final Image[] images = new Image[3]; // Initialize 3 images
        private int direction = DIRECTION_UP;

        public V3BodySurfaceView(Context context, int direction, Bitmap bm) {
            super(context);
            this.direction = direction;
            this.bm = bm;
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3BodySurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3BodySurfaceView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            holder = getHolder();
            holder.addCallback(this);
        }

        private int canvasWidth;
        private int canvasHeight;

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Assume screen won't change while app is active so we can store image x and y here
            Canvas c = holder.lockCanvas();
            // These sizes drive both the image layout here and the speeds and wrap limits in
            // Image.move.
            canvasWidth = c.getWidth();
            canvasHeight = c.getHeight();
            // bm must not be null. BitmapFactory.decodeByteArray returns null for empty or
            // undecodable bytes, so V3Screen passes a blank bitmap when no animation image is
            // cached.
            float secondaryRatio = (float) bm.getWidth() / bm.getHeight();
            float height = canvasHeight / 3;
            float width = height * secondaryRatio;

            if (width > canvasWidth / 3) {
                width = canvasWidth / 3;
                height = width / secondaryRatio;
            }

            Bitmap scaledBM = Bitmap.createScaledBitmap(bm, (int) width, (int) height, false);
            // These placements are kept for any direction without a case below, such as 2 and 6;
            // the cases overwrite them.
            images[0] = new Image(scaledBM, canvasWidth / 2, canvasHeight / 2);
            images[1] = new Image(images[0].bm, canvasWidth / 6.f, canvasHeight * 5 / 6.f);
            images[2] = new Image(images[0].bm, canvasWidth * 5 / 6.f, canvasHeight / 6.f);

            // In each case the three images sit half a canvas width apart along the axis of
            // motion: with width 1080 the offsets are -180, 360 and 900, the first starting partly
            // off screen.
            switch (direction) {
                case DIRECTION_UP:
                    images[0].x = canvasWidth / 3.f;
                    images[0].y = 0 - canvasWidth / 6.f;
                    images[1].x = canvasWidth / 3.f;
                    images[1].y = canvasWidth / 3.f;
                    images[2].x = canvasWidth / 3.f;
                    images[2].y = canvasWidth * 5 / 6.f;
                    break;
                case DIRECTION_RIGHT:
                    images[0].x = 0 - canvasWidth / 6.f;
                    images[0].y = canvasHeight / 3.f;
                    images[1].x = canvasWidth / 3.f;
                    images[1].y = canvasHeight / 3.f;
                    images[2].x = canvasWidth * 5 / 6.f;
                    images[2].y = canvasHeight / 3.f;
                    break;
                case DIRECTION_UP_LEFT:
                    images[0].x = canvasWidth / 3.f;
                    images[0].y = canvasWidth / 3.f;
                    images[1].x = 0 - canvasWidth / 6.f;
                    images[1].y = 0 - canvasWidth / 6.f;
                    images[2].x = canvasWidth * 5 / 6.f;
                    images[2].y = canvasWidth * 5 / 6.f;
                    break;
                case DIRECTION_LEFT:
                    images[0].x = 0 - canvasWidth / 6.f;
                    images[0].y = canvasHeight / 3.f;
                    images[1].x = canvasWidth / 3.f;
                    images[1].y = canvasHeight / 3.f;
                    images[2].x = canvasWidth * 5 / 6.f;
                    images[2].y = canvasHeight / 3.f;
                    break;
                case DIRECTION_DOWN_RIGHT:
                    images[0].x = canvasWidth / 3.f;
                    images[0].y = canvasWidth / 3.f;
                    images[1].x = 0 - canvasWidth / 6.f;
                    images[1].y = 0 - canvasWidth / 6.f;
                    images[2].x = canvasWidth * 5 / 6.f;
                    images[2].y = canvasWidth * 5 / 6.f;
                    break;
                case DIRECTION_DOWN:
                    images[0].x = canvasWidth / 3.f;
                    images[0].y = 0 - canvasWidth / 6.f;
                    images[1].x = canvasWidth / 3.f;
                    images[1].y = canvasWidth / 3.f;
                    images[2].x = canvasWidth / 3.f;
                    images[2].y = canvasWidth * 5 / 6.f;
                    break;
            }

            // The first frame is drawn on the canvas locked above; running is set again so a
            // recreated surface resumes, and the loop starts after 100 ms.
            draw(c);
            running = true;
            holder.unlockCanvasAndPost(c);
            mHandler.postDelayed(animateImages, 100);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // A tick already posted still runs once, sees the flag and exits without locking the
            // canvas.
            running = false;
        }

        @Override
        public void draw(Canvas c) {
            // Color.parseColor throws IllegalArgumentException for unrecognised strings, so any
            // color passed to the setters must be in a parseable form.
            if (tapped)
                c.drawColor(Color.parseColor(tappedColor));
            else
                c.drawColor(Color.parseColor(background));

            color.setColor(Color.parseColor("#40FFFFFF")); // extreme transparency for a background parallel visual
            c.drawRect(0, 0, canvasWidth, canvasHeight / 2.f, color); // draw it to the canvas

            color.setColor(Color.WHITE);
            for (Image image : images) {
                c.drawBitmap(image.bm, image.x, image.y, color);
            }
        }

        protected void setBitmap(Bitmap bm) {
            this.bm = bm;
        }

        void setOnTouchColor(String color) {
            this.tappedColor = color;
        }

        void setBackgroundColor(String color) {
            this.background = color;
        }

        protected void setDirection(int d) {
            this.direction = d;
        }

        /**
         * Moves every image, then draws only if lockCanvas returned a canvas, which it does not
         * while the surface is unavailable; it reschedules itself every 40 ms either way while
         * running.
         */
        final private Runnable animateImages = new Runnable() {
            @Override
            public void run() {
                if (running) {
                    for (Image image : images) {
                        image.move();
                    }
                    Canvas c = getHolder().lockCanvas();
                    if (c != null) {
                        draw(c);
                        getHolder().unlockCanvasAndPost(c);
                    }
                    mHandler.postDelayed(animateImages, 40);
                }
            }
        };

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Each ACTION_DOWN flips the color and redraws at once; returning false for the down
            // event tells Android not to send the rest of that gesture here, so one touch toggles
            // once.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                tapped = !tapped;
                Canvas c = getHolder().lockCanvas();
                if (c != null) {
                    draw(c);
                    getHolder().unlockCanvasAndPost(c);
                }
                return false;
            }
            return true;
        }

        /**
         * All three images share the same scaled bitmap; only their positions differ and change.
         */
        class Image {
            final Bitmap bm;
            float x;
            float y;

            public Image(Bitmap bm, float x, float y) {
                this.bm = bm;
                this.x = x;
                this.y = y;
            }

            /**
             * Speed is pixels per 40 ms tick: straight moves use (width / 3) / 25 rounded, 14 px
             * for width 1080; diagonal moves use the length of a 4/3-width square's diagonal over
             * 75, 27 px for width 1080, added to both x and y. An image leaving one edge jumps
             * beyond the opposite edge.
             */
            public void move() {
                int speed = 0;
                switch (direction) {
                    case DIRECTION_UP:// up
                        speed = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        this.y -= speed;
                        if (this.y < (0 - canvasHeight / 3.f)) {
                            this.y = canvasHeight + canvasHeight * 1 / 6.f;
                        }
                        break;
                    case DIRECTION_RIGHT: // right
                        speed = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        this.x += speed;
                        if (this.x > canvasWidth) {
                            this.x = 0 - canvasWidth * 1 / 2.f;
                        }
                        break;
                    case DIRECTION_UP_RIGHT: // up/right;
                        speed = (int) ((float) Math.sqrt(canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3) + canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3)) / 3.0f / 25.0f + 0.5f);
                        this.x += speed;
                        this.y -= speed;
                        if (this.x > canvasWidth) {
                            this.x = 0 - canvasWidth / 2.f;
                            this.y = canvasWidth * 7 / 6.f;
                        }
                        break;
                    case DIRECTION_LEFT: // left
                        speed = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        this.x -= speed;
                        if (this.x < 0 - canvasWidth / 3.f) {
                            this.x = canvasWidth + canvasWidth * 1 / 6.f;
                        }
                        break;
                    case DIRECTION_UP_LEFT: // up/left
                        speed = (int) ((float) Math.sqrt(canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3) + canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3)) / 3.0f / 25.0f + 0.5f);
                        this.x -= speed;
                        this.y -= speed;
                        if (this.x < 0 - canvasWidth / 3.f) {
                            this.x = canvasWidth * 7 / 6.f;
                            this.y = canvasWidth * 7 / 6.f;
                        }
                        break;
                    case DIRECTION_DOWN_LEFT: // down/left
                        speed = (int) ((float) Math.sqrt(canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3) + canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3)) / 3.0f / 25.0f + 0.5f);
                        this.x -= speed;
                        this.y += speed;
                        if (this.x < 0 - canvasWidth / 3.f) {
                            this.x = canvasWidth * 7 / 6.f;
                            this.y = 0 - canvasWidth / 2.f;
                        }
                        break;
                    case DIRECTION_DOWN_RIGHT: // down/right
                        speed = (int) ((float) Math.sqrt(canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3) + canvasWidth * 4.f / 3 * (canvasWidth * 4.f / 3)) / 3.0f / 25.0f + 0.5f);
                        this.x += speed;
                        this.y += speed;
                        if (this.x > canvasWidth) {
                            this.x = 0 - canvasWidth * 1 / 2.f;
                            this.y = 0 - canvasWidth * 1 / 2.f;
                        }
                        break;
                    case DIRECTION_DOWN:
                        speed = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        this.y += speed;
                        if (this.y > canvasHeight) {
                            this.y = 0 - canvasHeight * 1 / 2.f;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A static band: it paints once when the surface is created and again only on each tap, with
     * no animation loop.
     */
    private class V3FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private static final String TAG = "V3FooterSurfaceView";

        private int canvasWidth;
        private int canvasHeight;

        private final SurfaceHolder holder;
        private Handler mHandler = new Handler();

        private String background = "#77777A";
        private String tappedColor = "#FF0000";
        private final Paint color = new Paint();
        private boolean tapped = false;

        public V3FooterSurfaceView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3FooterSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3FooterSurfaceView(Context context) {
            super(context);
            holder = getHolder();
            holder.addCallback(this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Canvas c = holder.lockCanvas();
            canvasWidth = c.getWidth();
            canvasHeight = c.getHeight();
            draw(c);
            holder.unlockCanvasAndPost(c);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void draw(Canvas c) {
            // The view's own drawing runs first, and the fill and half-height overlay are painted
            // over it.
            super.draw(c);
            if (tapped)
                c.drawColor(Color.parseColor(tappedColor));
            else
                c.drawColor(Color.parseColor(background));

            color.setColor(Color.parseColor("#40FFFFFF")); // extreme transparency for a background parallel visual
            c.drawRect(0, 0, canvasWidth, canvasHeight / 2.f, color); // draw it to the canvas
        }

        void setOnTouchColor(String color) {
            this.tappedColor = color;
        }

        void setBackgroundColor(String color) {
            this.background = color;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Like the body view, ACTION_DOWN toggles the color and returning false stops the rest
            // of the gesture from arriving here.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                tapped = !tapped;
                Canvas c = getHolder().lockCanvas();
                if (c != null) {
                    draw(c);
                    getHolder().unlockCanvasAndPost(c);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Slides a darker arrow with a pointed head rightward across a lighter fill every 20 ms,
     * pausing for one second each time its tip reaches the middle of the screen.
     */
    private class V3HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private static final String TAG = "TopSurfaceView";
        /**
         * arrow_X1 is the trailing edge and arrow_X2 the leading edge of the arrow's body; the
         * head extends 0.0192875 of the canvas width past arrow_X2, about 20.8 px for width 1080.
         */
        private float arrow_X1;
        private float arrow_X2;
        private int canvasWidth;
        private int canvasHeight;

        private final SurfaceHolder holder;
        private final Handler mHandler = new Handler();
        private boolean running = true;
        private final int speed = 10;

        private boolean paused = false;

        private final Paint color = new Paint();

        private String darkerColor = "#003A62";
        private String lighterColor = "#00ADEF";

        public V3HeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3HeaderSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3HeaderSurfaceView(Context context) {
            super(context);
            holder = getHolder();
            holder.addCallback(this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            Canvas c = holder.lockCanvas();
            canvasWidth = c.getWidth();
            canvasHeight = c.getHeight();
            // For width 1080 the body starts at -560.8 to 540, so the tip already sits at
            // mid-screen and the first tick triggers the pause.
            arrow_X1 = 0 - (canvasWidth * 0.0192875f + canvasWidth / 2.f);
            arrow_X2 = canvasWidth / 2.f;
            draw(c);
            holder.unlockCanvasAndPost(c);
            running = true;
            mHandler.postDelayed(moveArrow, 100);
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int p2, int p3, int p4) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            running = false;
        }

        void setLighterColor(String color) {
            this.lighterColor = color;
        }

        void setDarkerColor(String color) {
            this.darkerColor = color;
        }

        /**
         * Each tick advances both edges 10 px before checking the pause, so during the one-second
         * wait the arrow has already moved but is not redrawn.
         */
        private final Runnable moveArrow = new Runnable() {
            @Override
            public void run() {
                if (running) {
                    arrow_X1 += speed;
                    arrow_X2 += speed;

                    // Pause on the visible screen for 1 second
                    if ((arrow_X2 + canvasWidth * 0.0192875f >= canvasWidth / 2.f) && (!paused)) {
                        mHandler.postDelayed(this, 1000);
                        paused = true;
                        return;
                    }
                    if ((arrow_X2 + canvasWidth * 0.0192875f <= canvasWidth / 2.f) && (paused)) {
                        paused = false;
                    }
                    Canvas c = getHolder().lockCanvas();
                    if (c != null) {
                        // The reset runs only once the trailing edge has left the right side,
                        // putting the leading edge back at 0 and the body one width plus one head
                        // length long.
                        if (arrow_X1 > canvasWidth) {
                            arrow_X1 = 0 -(canvasWidth + canvasWidth * 0.0192875f);
                            arrow_X2 = 0;
                        }
                        draw(c);
                        getHolder().unlockCanvasAndPost(c);
                    }
                    mHandler.postDelayed(this, 20);
                }
            }
        };

        @Override
        public void draw(Canvas c) {
            // fill the background with the lighter color
            c.drawColor(Color.parseColor(lighterColor));

            // draw the rect part of the darker arrow
            color.setColor(Color.parseColor(darkerColor));
            // The body fills the full height between the two edges; the heads are added on top of
            // it below.
            c.drawRect(arrow_X1, 0.f, arrow_X2, canvasHeight, color);

            // -- draw the arrow head at the leading edge
            float vertices1[] = {
                    arrow_X2, canvasHeight / 2.f + canvasHeight * 0.1025f,
                    arrow_X2, canvasHeight / 2.f - canvasHeight * 0.1025f,
                    arrow_X2 + canvasWidth * 0.0192875f, canvasHeight / 2.f
            };

            // Every vertex gets the same color so each triangle is solid; vertexCount 6 counts
            // float values, i.e. three x,y points per triangle.
            int colors1[] = new int[6];

            for (int ii = 0; ii < 6; ii += 1) {
                colors1[ii] = Color.parseColor(darkerColor);
            }
            // The leading triangle's base spans 0.1025 of the height either side of the centre
            // line, so height 200 gives a base from 79.5 to 120.5 with its tip at y 100.
            c.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, 6, vertices1, 0, null, 0, colors1, 0, null, 0, 0, new Paint());

            // -- draw the arrow head at the trailing edge in the lighter color
            float vertices2[] = {
                    arrow_X1, canvasHeight / 2.f + canvasHeight * 0.1025f,
                    arrow_X1, canvasHeight / 2.f - canvasHeight * 0.1025f,
                    arrow_X1 + canvasWidth * 0.0192875f, canvasHeight / 2.f
            };
            for (int ii = 0; ii < 6; ii += 1) {
                colors1[ii] = Color.parseColor(lighterColor);
            }
            // The same triangle drawn at the trailing edge in the background color cuts a notch
            // into the body's tail, so both ends of the arrow are shaped.
            c.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, 6, vertices2, 0, null, 0, colors1, 0, null, 0, 0, new Paint());

            // The half-height overlay is painted last, so it lies over both the background and the
            // arrow.
            color.setColor(Color.parseColor("#40FFFFFF")); // extreme transparency for a background parallel visual
            c.drawRect(0, 0, canvasWidth, canvasHeight / 2.f, color); // draw it to the canvas
        }
    }
}
