/*
 * Shows one pass barcode as a 300 by 300 image, choosing Aztec or QR from the organization
 * configuration and an encrypted or IATA encoding from the type passed in. newInstance stores the
 * payload and its type in the fragment arguments, and onCreate reads them back. onCreateView finds
 * the image view, and onViewCreated draws the code into it. While resumed, the fragment is
 * registered on the shared event bus, so a mini-QR click event redraws an encrypted code.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import co.tallato.sdk.Api.ApiUtility;

import com.squareup.otto.Subscribe;

import java.util.GregorianCalendar;

import timber.log.Timber;

public class V3QrFragment extends Fragment {

    /**
     * Bundle keys under which newInstance saves the payload and its type; onCreate must read the
     * same keys.
     */
    private static final String ARG_QR_STRING = "qrString";
    private static final String ARG_TYPE_OF_CODE = "typeOfCode";
    /**
     * Values of typeOfCode: 0 takes the encrypted rendering path, and any other value takes the
     * IATA path in reGenerateQr.
     */
    private static final int IATA_PAYLOAD = 1;
    private static final int ENCRYPTED_PAYLOAD = 0;
    private String qrPass;
    private int typeOfCode;
    private ImageView qrHolder;
    private Bitmap mQrCodeBitmap;
    public static String TAG = "V3QrFragment";

    int mQrWidth;
    int mQrHeight;

    public V3QrFragment() {
    }

    /**
     * The payload is kept in the arguments bundle rather than only in fields, so the system can
     * rebuild the fragment with the same payload after recreation.
     */
    public static V3QrFragment newInstance(String qr, int typeOfCode) {
        V3QrFragment fragment = new V3QrFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QR_STRING, qr);
        args.putInt(ARG_TYPE_OF_CODE, typeOfCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, qrPass stays null and typeOfCode stays 0, which counts as an
        // encrypted payload.
        if (getArguments() != null) {
            qrPass = getArguments().getString(ARG_QR_STRING);
            typeOfCode = getArguments().getInt(ARG_TYPE_OF_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_v3_qr2, container, false);
        // qrHolder must be set here before onViewCreated calls reGenerateQr, which draws straight
        // into it.
        qrHolder = (ImageView) view.findViewById(R.id.qrHolder);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reGenerateQr();

        view.announceForAccessibility(getResources().getString(R.string.v3_displaying_qr_code_voonly));

    }

    /**
     * Renders the payload again at a fixed 300 by 300 size. The current date string is passed only
     * to the encrypted Aztec builder, so each call on that path can give a different image.
     */
    private void reGenerateQr() {

        String currentDate = ApiUtility.getSFromCalendar(new GregorianCalendar());

        if(typeOfCode == ENCRYPTED_PAYLOAD) {

            if (isAztec()) {
                qrHolder.setImageBitmap(QrBitmapFactory.createAztec(qrPass, 300, 300, currentDate));
            } else {
                qrHolder.setImageBitmap(QrBitmapFactory.createQr(qrPass, 300, 300, true));
            }

        } else {
            if (isAztec()) {
                qrHolder.setImageBitmap(QrBitmapFactory.createIataAztec(qrPass, 300, 300));
            } else {
                qrHolder.setImageBitmap(QrBitmapFactory.createIataQr(qrPass, 300, 300));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits mini-QR click events to the
        // fragment that is in the foreground.
        V3ViewImpl.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        V3ViewImpl.getEventBus().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void miniQrClicked(MiniQrClickEvent event){
        // IATA codes are left as they are; only encrypted codes are rebuilt.
        if(typeOfCode == ENCRYPTED_PAYLOAD) {
            Timber.tag(TAG).d("Updating QR with new time stamp");
            reGenerateQr();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mQrCodeBitmap != null) {
            mQrCodeBitmap.recycle();
            mQrCodeBitmap = null;
        }
    }

    /**
     * Any exception while walking the configuration chain, such as a missing link, falls back to
     * QR. The type name is compared ignoring case.
     */
    public boolean isAztec() {
        try {
            String barCodeValidation = TallatoSDK.SDKUtility.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().get_2dBarcodeType();
            return "AZTEC".equalsIgnoreCase(barCodeValidation);
        } catch (Exception ex) {

            return false;
        }
    }
}
