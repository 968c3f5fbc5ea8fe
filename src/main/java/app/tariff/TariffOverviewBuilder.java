/*
 * Turns tariff data from a journey result into display models. buildOverview groups offers by
 * subscription category into TariffGroup and TariffOption objects and works out the display flags
 * for the whole overview. buildGroups instead groups routes by location into TariffGroupData and
 * TariffProduct objects, each carrying its own nested TariffOverview built from the connection's
 * tariff. Both use buildOption, which turns one offer into a TariffOption whose link type depends
 * on the interface version from getHciVersion and the configured ticketing backend. The model
 * classes implement LocationList or MessageContainer, so the adapters can read their message lists
 * and nested items the same way.
 */
package app.tariff;

import android.content.Context;

import app.config.NavigationController;
import app.config.AppConfig;
import app.data.AboCategory;
import app.data.Connection;
import app.data.ContentLink;
import app.data.ContentType;
import app.data.ExtendedLocation;
import app.data.LocationList;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.data.Offer;
import app.data.PriceInfo;
import app.data.ProductGroup2;
import app.data.ProductList;
import app.data.RouteDetails;
import app.data.TariffInfo;
import app.hci.request.AppSupport;
import app.core.util.AppUtils;
import app.util.TicketAction;

import de.talnolor.android.R;
import de.talnolor.data.TariffProductData;
import de.talnolor.ticketing.TicketEosConnector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TariffOverviewBuilder
{

    /**
     * Walks every category, list and offer of tariffInfo. A category becomes a TariffGroup only if
     * at least one of its offers was kept. With onlyWebItems set, unavailable offers are dropped;
     * otherwise they are kept but still set hasMissingBackendProductData. A null tariffInfo gives
     * no groups, an empty message list, null header and footer, and leaves the no-tariff flag
     * true.
     */
    public TariffOverview buildOverview(Context context, NavigationController requestContext, TariffInfo tariffInfo, boolean onlyWebItems, String tariffInfoPath)
    {
        List<TariffGroup> groups = new ArrayList<>();
        List<MessageInfo> messages = new ArrayList<>();

        // Stays true only when no offer at all was seen. Each kept offer clears it, and so does an
        // unavailable offer skipped under onlyWebItems. Example: a single unavailable offer with
        // onlyWebItems set gives no groups, yet noTariffs becomes false.
        boolean noTariffs = true;
        boolean hasAvailableTariffs = false;
        boolean hasMissingBackendProductData = false;
        if (tariffInfo != null)
        {
            for (AboCategory category : tariffInfo.getAboCategories())
            {
                List<TariffOption> options = new ArrayList<>();
                for (ProductList list : category.getEntries())
                {
                    for (Offer offer : list.getOffers())
                    {
                        if (!offer.isAvailable())
                        {
                            hasMissingBackendProductData = true;
                            if (onlyWebItems)
                            {
                                noTariffs = false;
                                // skip unavailable offers
                                continue;
                            }
                        } else
                        {
                            hasAvailableTariffs = true;
                        }

                        TariffOption option = buildOption(context, requestContext, tariffInfo, offer, tariffInfoPath);
                        // Every option built from this list shares the list's message list.
                        option.messages = list.getMessages();

                        ProductGroup2 productGroup = list.getProductGroup();
                        // Only product groups that have content get an extra-info link, and that
                        // link points back to the option through its content field.
                        if (productGroup != null && productGroup.getContent2() != null)
                        {
                            option.extraInfo = AppSupport.resolveLinkAction(context, requestContext, productGroup, tariffInfo);
                            option.extraInfo.content = option;
                        }

                        options.add(option);
                        noTariffs = false;
                    }
                }

                String name = category.getName();
                String description = category.getDescription();

                if (!options.isEmpty())
                {
                    groups.add(new TariffGroup(name, description, options, category.getIconName(), category.getItems()));
                }
            }
        }

        ContentLink header = null;
        ContentLink footer = null;
        if (tariffInfo != null)
        {
            header = buildTariffInfo(context, tariffInfo.getExternalContent(), requestContext, tariffInfo, tariffInfoPath);
            footer = buildTariffInfo(context, tariffInfo.getOverview(), requestContext, tariffInfo, tariffInfoPath);
            // Replaces the empty list created above with the tariff info's own messages.
            messages = tariffInfo.getMessages();
        }

        // only show the note if there are no tariffs and notes are enabled
        boolean showNoTariffsNoteSetting = noTariffs && AppConfig.INSTANCE.getBoolean("DETAILS_TARIFF_NOTE_NO_TARIFF", false);

        // Parses the reported interface version as a decimal number, so the value must be numeric.
        // The old backend case means a version below 1.24 together with a ticketing system setting
        // of 4.
        boolean oldTicketingBackend = Double.parseDouble(app.core.common.AppUtils.getHciVersion()) < 1.24 && AppConfig.INSTANCE.getInt("TICKETING_SYSTEM", 0) == 4;
        // On the old backend, the quick action depends on having at least one group; otherwise it
        // depends on an unavailable offer having been seen. In both cases the config switch, true
        // by default, can turn it off.
        boolean showQuickActionSetting = (oldTicketingBackend ? !groups.isEmpty() : hasMissingBackendProductData) && AppConfig.INSTANCE.getBoolean("DETAILS_TARIFF_QUICK_ACTION_SHOW", true);

        // From version 1.24 on, the quick action also needs a second switch that defaults to
        // false. Example: at version 1.25 with an unavailable offer and default settings,
        // showQuickActionSetting is true but this is false, so the final flag is false. Below 1.24
        // this part is always true.
        boolean showQuickActionSetting1_24 = Double.parseDouble(app.core.common.AppUtils.getHciVersion()) < 1.24 || AppConfig.INSTANCE.getBoolean("DETAILS_TARIFF_QUICK_ACTION_SHOW_FROM_HCI_1_24", false);

        // hasAvailableTariffs and hasMissingBackendProductData are passed as the third and fifth
        // constructor arguments, hasExternalTariffs and hasTariffs.
        return new TariffOverview(groups, messages, hasAvailableTariffs, showQuickActionSetting && showQuickActionSetting1_24, hasMissingBackendProductData, showNoTariffsNoteSetting, header, footer);
    }

    /**
     * Returns null for a null product group. Otherwise it resolves the group's link and attaches a
     * TariffOption with no name, type, price, label or buy text. That option carries only the
     * link, the product data for the link's URL and, for TARIFF_WITH_WEB links only, the tariff
     * info path. tariffInfo must be non-null whenever productGroup is.
     */
    public final ContentLink buildTariffInfo(Context context, ProductGroup2 productGroup, NavigationController requestContext, TariffInfo tariffInfo, String tariffInfoPath)
    {
        ContentLink link = null;
        if (productGroup != null)
        {
            link = AppSupport.resolveLinkAction(context, requestContext, productGroup, tariffInfo);

            TariffProductData productData = tariffInfo.getProductData(link.url);
            String backendUrl = link.type.equals(ContentType.TARIFF_WITH_WEB) ? tariffInfoPath : null;
            link.content = new TariffOption(null, null, null, null, null, link, productData, backendUrl);
        }

        return link;
    }

    /**
     * Builds one TariffGroupData per extended location, with a copy of its messages and one
     * TariffProduct per route. Each route's categories become TariffGroups as in buildOverview,
     * but without availability checks or a web path. They are wrapped in a TariffOverview with all
     * flags false and no footer. connection must be non-null whenever tariffInfo is, since its
     * sections and tariff are read for every route. A null tariffInfo gives an empty list.
     */
    public List<TariffGroupData> buildGroups(Context context, NavigationController requestContext, TariffInfo tariffInfo, Connection connection)
    {
        List<TariffGroupData> groupDataList = new ArrayList<>();

        if (tariffInfo != null)
        {
            // for each location
            for (ExtendedLocation location : tariffInfo.getExtendedLocations())
            {
                // add a new group representing it
                TariffGroupData groupData = new TariffGroupData();
                groupData.name = location.getName();
                List<MessageInfo> messages = new ArrayList<>();
                // Copies messages through the indexed accessors into a new list owned by the
                // group.
                for (int c = 0; c < location.getMessageCount(); ++c)
                {
                    MessageInfo message = location.getMessage(c);
                    messages.add(message);
                }
                groupData.messages = messages;

                List<TariffProduct> products = new ArrayList<>();

                // for each route in this location
                for (RouteDetails route : location.getRoutes())
                {
                    List<MessageInfo> rdMessages = new ArrayList<>();
                    for (int c = 0; c < route.getMessageCount(); ++c)
                    {
                        MessageInfo message = route.getMessage(c);
                        rdMessages.add(message);
                    }

                    TariffProduct product = new TariffProduct(context, route.getId(), route.getDescription(), route.getPlatform(), route.getPrice(), route.getIconResource(), rdMessages);

                    // Section references are indexes into the connection's sections; -1 or an
                    // index past the last section means there is no stop. Example: with three
                    // sections, references 0 and 2 are valid and 3 is not.
                    boolean hasDepartureStop = route.getFromSecRef() > -1 && route.getFromSecRef() < connection.getSectionCount();
                    boolean hasArrivalStop = route.getToSecRef() > -1 && route.getToSecRef() < connection.getSectionCount();

                    // Stop names are filled in only when both ends are valid; otherwise both stay
                    // null.
                    if (hasDepartureStop && hasArrivalStop)
                    {
                        String departureName = connection.getSection(route.getFromSecRef()).getDepartureStop().getLocation().getName().toString();
                        String arrivalName = connection.getSection(route.getToSecRef()).getArrivalStop().getLocation().getName().toString();
                        product.departureStop = departureName;
                        product.arrivalStop = arrivalName;
                    }

                    // Passes null instead of tariff info when resolving the route's external
                    // content.
                    product.externalInfo = AppSupport.resolveLinkAction(context, requestContext, route.getExternalContent(), null);
                    product.categories = route.getCategories();

                    // The nested options look up product data in the connection's own tariff, not
                    // in the tariffInfo argument.
                    TariffInfo infoObject = connection.getTariff();
                    Collection<AboCategory> aboCategories = product.categories;
                    List<TariffGroup> groups = new ArrayList<>();
                    for (AboCategory category : aboCategories)
                    {
                        List<TariffOption> options = new ArrayList<>();
                        for (ProductList list : category.getEntries())
                        {
                            for (Offer offer : list.getOffers())
                            {
                                TariffOption option = buildOption(context, requestContext, infoObject, offer, null);
                                option.messages = list.getMessages();

                                ProductGroup2 productGroup = list.getProductGroup();
                                if (productGroup != null && productGroup.getContent2() != null)
                                {
                                    option.extraInfo = AppSupport.resolveLinkAction(context, requestContext, productGroup, infoObject);
                                    option.extraInfo.content = option;
                                }

                                options.add(option);
                            }
                        }

                        String name = category.getName();
                        String description = category.getDescription();

                        if (!options.isEmpty())
                        {
                            groups.add(new TariffGroup(name, description, options, category.getIconName(), category.getItems()));
                        }
                    }

                    // A header link is built only when the connection's tariff has external
                    // content.
                    ContentLink headerInfo = infoObject.getExternalContent() != null ? AppSupport.resolveLinkAction(context, requestContext, infoObject.getExternalContent(), null) : null;
                    product.subOverview = new TariffOverview(groups, infoObject.getMessages(), false, false, false, false, headerInfo, null);
                    products.add(product);
                }
                groupData.products = products;
                groupDataList.add(groupData);
            }
        }

        return groupDataList;
    }


    /**
     * Converts one offer into a TariffOption. A null buy text falls back to the localized buy
     * string. From interface version 1.21 on, the offer's external content decides the link; below
     * that, the offer URL and the configured ticketing backend decide it.
     */
    public final TariffOption buildOption(Context context, NavigationController requestContext, TariffInfo tariffInfo, Offer offer, String tariffInfoPath)
    {
        String name = offer.getName();
        String description = offer.getDescription();
        String price = AppUtils.formatPriceValue(context, offer.getPrice());
        String label = offer.getLabel();
        String buyText = offer.getBuyText();
        if (buyText == null)
        {
            buyText = context.getString(R.string.haf_ticket_buy);
        }

        if (Double.parseDouble(app.core.common.AppUtils.getHciVersion()) >= 1.21)
        {
            // tariffInfo must be non-null on this path, since product data is looked up through
            // it.
            ContentLink link = AppSupport.resolveLinkAction(context, requestContext, offer.getExternalContent(), tariffInfo);

            // Only TARIFF_WITH_WEB links keep the tariff info path as the backend URL.
            String backendUrl = link.type.equals(ContentType.TARIFF_WITH_WEB) ? tariffInfoPath : null;
            TariffProductData productData = tariffInfo.getProductData(link.url);
            TariffOption tariffOption = new TariffOption(name, description, price, label, buyText, link, productData, backendUrl);

            // When the offer has no parameters, extras keeps its empty default map.
            if (offer.getParameters() != null)
            {
                tariffOption.extras = offer.getParameters();
            }

            return tariffOption;
        }

        String url = offer.getUrl();
        // Product data is looked up by the raw URL before the URL is checked, so it can be present
        // or null in every branch below.
        TariffProductData productData = tariffInfo.getProductData(url);
        if (url != null && !url.isEmpty())
        {
            ContentLink link = new ContentLink();
            // There are three backend cases. LIB uses the URL with the TARIFF_WITH_TALLATO type,
            // but only if a TicketAction connector can be created. EOS switches to the mobile shop
            // without a URL when a connector and product data exist and the product is either not
            // a flat fare or currently available. Any other backend opens the URL externally. When
            // a LIB or EOS condition fails, the link stays a blank ContentLink.
            if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.LIB))
            {
                TicketAction ticketAction = AppUtils.createTicketingConnector(TicketAction.class);
                if (ticketAction != null)
                {
                    // URLs from LIB backend are supposed to be handled by TallaTo
                    link.url = url;
                    link.type = ContentType.TARIFF_WITH_TALLATO;
                }
            } else if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS))
            {
                TicketEosConnector ticketEosConnector = AppUtils.createTicketingConnector(TicketEosConnector.class);
                if (ticketEosConnector != null && productData != null)
                {
                    if (!productData.isFlatFare() || ticketEosConnector.isTicketAvailable(context, productData))
                    {
                        link.url = null;
                        link.type = ContentType.TARIFF_WITH_EOS_MOBILE_SHOP;
                    }
                }
            } else
            {
                link.url = url;
                link.type = ContentType.URL_EXT;
            }

            return new TariffOption(name, description, price, label, buyText,
                    link, productData, tariffInfoPath);
        } else if (productData != null && AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS))
        {
            ContentLink link = new ContentLink();

            TicketEosConnector ticketEosConnector = AppUtils.createTicketingConnector(TicketEosConnector.class);
            // disable flat fares that are unbookable
            if (ticketEosConnector != null && (!productData.isFlatFare() || ticketEosConnector.isTicketAvailable(context, productData)))
            {
                link.url = null;
                link.type = ContentType.TARIFF_WITH_EOS_MOBILE_SHOP;
            }

            return new TariffOption(name, description, price, label, buyText,
                    link, productData, null);
        } else
        {
            // With neither a URL nor EOS product data, the option gets a blank link and no product
            // data.
            return new TariffOption(name, description, price, label, buyText, new ContentLink());
        }
    }


    /**
     * Holds the result of buildOverview, or the nested overview built in buildGroups. getItems
     * exposes the groups so that message readers can descend into them.
     */
    public static class TariffOverview implements LocationList
    {

        public final List<MessageInfo> messages;
        public final List<TariffGroup> groups;
        /**
         * buildOverview sets this from hasAvailableTariffs, meaning some offer was available.
         */
        public final boolean hasExternalTariffs;
        public final boolean showQuickAction;
        /**
         * buildOverview sets this from hasMissingBackendProductData, meaning some offer was
         * unavailable.
         */
        public final boolean hasTariffs;
        public final boolean showNoTariffNote;
        public final ContentLink headerInfo;
        public final ContentLink footerInfo;

        public TariffOverview(List<TariffGroup> groups, List<MessageInfo> messages, boolean hasExternalTariffs, boolean showQuickAction, boolean hasTariffs, boolean showNoTariffNote, ContentLink headerInfo, ContentLink footerInfo)
        {
            this.groups = groups;
            this.hasExternalTariffs = hasExternalTariffs;
            this.showQuickAction = showQuickAction;
            this.hasTariffs = hasTariffs;
            this.showNoTariffNote = showNoTariffNote;

            this.headerInfo = headerInfo;
            this.footerInfo = footerInfo;

            this.messages = messages;
        }

        public List<TariffGroup> getGroups()
        {
            return groups;
        }

        @Override
        public MessageInfo getMessage(int i)
        {
            return messages.get(i);
        }

        @Override
        public int getMessageCount()
        {
            return messages.size();
        }

        @Override
        public List<? extends MessageContainer> getItems()
        {
            return groups;
        }

    }

    public static class TariffGroup implements LocationList
    {

        public final String name;
        public final String description;
        public final List<TariffOption> options;
        public final String iconName;
        /**
         * Both builders pass category.getItems() here, and getMessage and getMessageCount read
         * from it.
         */
        public final List<MessageInfo> messages;

        public TariffGroup(String name, String description, List<TariffOption> options, String iconName, List<MessageInfo> messages)
        {
            this.name = name;
            this.description = description;
            this.options = options;
            this.iconName = iconName;
            this.messages = messages;
        }

        @Override
        public MessageInfo getMessage(int i)
        {
            return messages.get(i);
        }

        @Override
        public int getMessageCount()
        {
            return messages.size();
        }

        @Override
        public List<? extends MessageContainer> getItems()
        {
            return options;
        }
    }

    /**
     * One offer as shown in the overview. In its constructor, the link registers this option as
     * its content, so the link can lead back to the option.
     */
    public static class TariffOption implements MessageContainer
    {

        public final String name;
        public final String tariffType;
        public final String price;
        public final String label;
        public final String buyText;
        public final ContentLink tariffInfo;
        public final TariffProductData productData;
        public final String url;
        public ContentLink extraInfo;
        /**
         * These two fields stay mutable: buildOption may replace extras, and both builders replace
         * messages with the product list's messages.
         */
        public Map<String, List<String>> extras = new HashMap<>();
        public List<MessageInfo> messages = new ArrayList<>();

        public TariffOption(String name, String tariffType, String price, String label, String buyText, ContentLink tariffInfo)
        {
            // Leaves product data and URL null.
            this(name, tariffType, price, label, buyText, tariffInfo, null, null);
        }

        public TariffOption(String name, String tariffType, String price, String label, String buyText, ContentLink tariffInfo, TariffProductData productData, String url)
        {
            this.name = name;
            this.tariffType = tariffType;
            this.price = price;
            this.label = label;
            this.buyText = buyText;
            this.tariffInfo = tariffInfo;
            // tariffInfo must be non-null here, because this call makes the link point back at
            // this option.
            this.tariffInfo.setContent(this);
            this.productData = productData;
            this.url = url;
        }

        public boolean isWebTariff()
        {
            return AppSupport.isExternalLinkType(tariffInfo.type);
        }


        @Override
        public MessageInfo getMessage(int i)
        {
            return messages.get(i);
        }

        @Override
        public int getMessageCount()
        {
            return messages.size();
        }
    }

    /**
     * One route's tariff product, filled in by buildGroups. externalInfo and categories decide
     * what a click on it does in TariffOverviewAdapter.
     */
    public static class TariffProduct implements LocationList
    {

        public String tariffId;
        public String description;
        public String validity;
        public String priceText;
        public String priceValue;
        public String priceCurrency;
        public String productCode;
        public String departureStop;
        public String arrivalStop;
        public ContentLink externalInfo;
        public Collection<AboCategory> categories;

        public TariffOverview subOverview;

        public final List<MessageInfo> messages;

        /**
         * Starts with empty price text and an empty message list; every other field stays null
         * until set.
         */
        public TariffProduct()
        {
            priceText = "";
            messages = new ArrayList<>();
        }

        public TariffProduct(Context context, String tariffId, String description, String validity, PriceInfo priceInfo, String productCode, List<MessageInfo> messages)
        {
            this.tariffId = tariffId;
            this.description = description;
            this.validity = validity;
            // Price text is formatted from priceInfo. Label and currency become null when
            // priceInfo is null.
            priceText = AppUtils.formatPriceValue(context, priceInfo);
            priceValue = priceInfo != null ? priceInfo.getLabel() : null;
            priceCurrency = priceInfo != null ? priceInfo.getCurrency() : null;
            this.productCode = productCode;
            this.messages = messages;
        }


        @Override
        public MessageInfo getMessage(int i)
        {
            return messages.get(i);
        }

        @Override
        public int getMessageCount()
        {
            return messages.size();
        }

        /**
         * Returns a new list on each call, holding only subOverview, or an empty list when none
         * was built.
         */
        @Override
        public List<? extends MessageContainer> getItems()
        {
            ArrayList<TariffOverview> list = new ArrayList<>();

            if (subOverview != null)
            {
                list.add(subOverview);
            }

            return list;
        }
    }

    /**
     * products stays null until buildGroups sets it. Until then getItems and getProducts return
     * null, which TariffGroupPagerAdapter turns into an empty list.
     */
    public static class TariffGroupData implements LocationList
    {

        public String name;
        public List<TariffProduct> products;
        public List<MessageInfo> messages;

        public TariffGroupData()
        {
            this.messages = new ArrayList<>();
        }

        public List<TariffProduct> getProducts()
        {
            return products;
        }

        @Override
        public MessageInfo getMessage(int i)
        {
            return messages.get(i);
        }

        @Override
        public int getMessageCount()
        {
            return messages.size();
        }

        @Override
        public List<? extends MessageContainer> getItems()
        {
            return products;
        }
    }
}
