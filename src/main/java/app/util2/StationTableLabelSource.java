/*
 * Builds a station table label from option definitions in a raw resource. The enabled flag is read
 * from the app configuration only once, at construction. getLabel reloads the definition and
 * builds a fresh description on every call.
 */
package app.util2;

import android.content.Context;

import app.config.AppConfig;
import app.search.online.WellaLinRequest;

import de.talnolor.android.R;
import de.talnolor.data.request.options.ui.OptionUiGroup;

import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

public class StationTableLabelSource implements Labeled {

	public Context context;
	public WellaLinRequest tableTarget;
    public boolean enabled;

	public StationTableLabelSource(Context context, WellaLinRequest tableTarget) {
		this.context = context;
		this.tableTarget = tableTarget;
        enabled = AppConfig.getInstance2().showsProductDescription(tableTarget);
	}

	@Override
	public String getLabel() {
		OptionUiGroup definition = OptionUiHelper.loadDefinition(context, R.raw.haf_gui_station_table_options);
		return DescriptionFactory.create(context, definition, tableTarget, enabled).getLabel();
	}
}
