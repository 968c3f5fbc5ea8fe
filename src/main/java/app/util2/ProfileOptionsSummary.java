/*
 * Builds a label that summarises the connection request's options. With no profile repository, no
 * selected profile or profileDisabled set, it describes the options from the raw option
 * definition. It does the same when the selected profile's parameters differ from the request.
 * Only when they match does it name the active profile.
 */
package app.util2;

import android.content.Context;

import app.config.AppSettings;
import app.hci.request.ProfileStorage;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.request.profile.ProfileManager;
import app.request.profile.RequestProfile;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.request.options.ui.OptionUiGroup;

public class ProfileOptionsSummary implements Labeled {

    public Context context;
    public JourneyRequest connection;
    public ProfileManager profile;
    public boolean profileDisabled;
    public boolean valid;

    public ProfileOptionsSummary(Context context, JourneyRequest connection) {
        this.context = context;
        this.connection = connection;
        if (MainConfig.getInstance().isConnOptionsProfilesEnabled()) {
            // Stays null when profiles are off in the config, which forces the option description.
            this.profile = ProfileStorage.getRepository();
        }
        // Passed to DescriptionFactory with every description built here.
        this.valid = AppSettings.showsProductDescription();
    }

    @Override
    public String getLabel() {
        RequestProfile profile;

        if ((this.profile == null) || (this.profile.getSelectedProfile() == null) || profileDisabled) {
            OptionUiGroup rootGroup = OptionUiHelper.loadDefinition(context, R.raw.haf_gui_connection_options);
            return DescriptionFactory.create(context, rootGroup, connection, valid).getText();          // Vorverbindungsoptionsstring bilden
        }

        profile = (this.profile == null) ? null : this.profile.getSelectedProfile();
        if (profile == null) {
            return "";
        }
        // The profile label needs the request to be a RequestParams whose parameter string equals
        // the profile's, with 335 passed to both sides alike.
        if (!(connection instanceof RequestParams && profile.requestParams.toParamString(335).equals(connection.toParamString(335)))) {
            OptionUiGroup rootGroup = OptionUiHelper.loadDefinition(context, R.raw.haf_gui_connection_options);
            return DescriptionFactory.create(context, rootGroup, connection, valid).getText();  // Vorverbindungsoptionsstring bilden
        }

        String name = profile.name;
        // An empty profile name is replaced by the no-name string.
        return context.getString(R.string.haf_option_active_profile_format, name.isEmpty() ? context.getString(R.string.haf_option_active_profile_noname) : name);

    }

}
