/*
 * Shows one user photo: newInstance stores a UserPhoto in the fragment arguments, onCreate reads
 * it back, and onViewCreated fills the layout from it. The status picks the background colour and
 * is also shown as text. The Base64 image data is decoded into the ImageView, and the name comes
 * from the SDK's stored user when there is one.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.tallato.sdk.model.common.User;

public class V3_PhotoFragment extends Fragment {

    private final String TAG = getClass().getSimpleName();

    private RelativeLayout container;
    private ImageView photo;
    private TextView status, name;
    private static final String ARG_PHOTO = "PHOTO";
    private UserPhoto userPhoto;

    /**
     * The photo travels as a Parcelable argument so it is restored with the fragment; setUpViews
     * reads it without a null check, so the fragment should be built here.
     */
    public static V3_PhotoFragment newInstance(UserPhoto photo){
        V3_PhotoFragment photoFragment = new V3_PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PHOTO, photo);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userPhoto = getArguments().getParcelable(ARG_PHOTO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_v3__photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.announceForAccessibility(getResources().getString(R.string.v3_display_photo_voonly));
        setUpViews(view);
    }

    private void setUpViews(View view){
        container = view.findViewById(R.id.container);
        photo = view.findViewById(R.id.photo);
        status = view.findViewById(R.id.status);
        name = view.findViewById(R.id.name);

        // PENDING and REJECTED get their own colours; any other status gets the white colour.
        switch (userPhoto.getStatus()){
            case "PENDING":
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_red));
                break;
            default:
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_white));
                break;
        }

        // A failed decode yields null, which leaves the ImageView without a bitmap.
        photo.setImageBitmap(StringToBitMap(userPhoto.getData()));
        status.setText(userPhoto.getStatus());

        // The name view keeps its laid-out text when no user info is stored.
        User user = TallatoSDK.SDKUtility.getUserInfo();
        if (user != null)
            name.setText(user.getFullName());
    }

    /**
     * Base64.decode throws on malformed input and BitmapFactory returns null for bytes it cannot
     * read; both cases end in null here.
     */
    private Bitmap StringToBitMap(String encodedImage) {
        try {
            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
