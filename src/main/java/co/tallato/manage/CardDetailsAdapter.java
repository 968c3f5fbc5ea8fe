package co.tallato.manage;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;

/** The card detail rows of a fare medium, themed by the configuration and reported to analytics. */
public class CardDetailsAdapter {

    @Inject
    ConfHelper confHelper;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
}
