/*
 * Click handler that resolves a link action for one product group through the flyout's host
 * navigation, sets the flyout's location on the resulting link, then opens it with the same
 * context, navigation and host.
 */
package app.map.flyout;

import android.view.View;

import app.data.ContentLink;
import app.data.ProductGroup2;
import app.hci.request.AppSupport;

public class RouteClickListener implements View.OnClickListener {
  public final LocationFlyout flyout;
  public final ProductGroup2 target;

  public RouteClickListener(LocationFlyout flyout, ProductGroup2 target) {
    this.flyout = flyout;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    ContentLink deeplink = AppSupport.resolveLinkAction(flyout.context,
        flyout.getHost().getNavigation(), target, null);
    // Set before openLink, so the link that gets opened carries this flyout's location.
    deeplink.location = flyout.getLocation();
    AppSupport.openLink(flyout.context, deeplink,
        flyout.getHost().getNavigation(), flyout.getHost(), null);
  }
}
