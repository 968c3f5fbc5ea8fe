/*
 * Narrows the shared journey row to one line ending in an ellipsis, and looks up message icons
 * under its own type name key.
 */
package app.journeyinfo;

import android.content.Context;
import android.text.TextUtils;

public class HomeNearbyJourneyInfo extends JourneyInfo {

	public HomeNearbyJourneyInfo(Context context) {
		super(context);
	}

	@Override
	public int getMaxLines() {
		return 1;
	}

	@Override
	public TextUtils.TruncateAt getEllipsize() {
		return TextUtils.TruncateAt.END;
	}

	@Override
	public String getTypeName() {
		return "HomeNearbyDeparturesJourneyInfo";
	}
}
