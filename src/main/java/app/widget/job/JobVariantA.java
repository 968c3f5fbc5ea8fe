/*
 * A subclass of WidgetProvider that adds nothing, so all of its behavior is inherited.
 */
package app.widget.job;

import app.deeplink.WidgetProvider;

public class JobVariantA extends WidgetProvider {
}
