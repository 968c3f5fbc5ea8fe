package app.calrotro;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import app.config.AppConfig;
import app.data.ConnectionPart;
import app.data.TrainPart;

import java.net.URLEncoder;

public class HeightUrlViewModel extends ViewModel {
    public final ConnectionPart connection;

    public HeightUrlViewModel(ConnectionPart connection) {
        this.connection = connection;
    }

    /**
     * Builds the height profile URL from the configured template, or returns null
     * if there is no GIS context or it cannot be encoded.
     */
    @Nullable
    public String buildHeightUrl() {
        // The cast requires the connection to be a TrainPart; any other ConnectionPart
        // throws ClassCastException here.
        final String gisContext = ((TrainPart) connection).getGisContext();
        if (TextUtils.isEmpty(gisContext)) {
            return null;
        }

        final String encoded;
        try {
            // Encoded so the context can sit inside a URL. The catch returns null.
            encoded = URLEncoder.encode(gisContext, "UTF-8");
        } catch(Exception ex) {
            return null;
        }

        // Every occurrence of the placeholder in the configured template is replaced.
        return AppConfig.instance.getString("BIKE_PROFILE_HEIGHT_URL", "")
                .replace("{{GIS-Context}}", encoded);
    }
}
