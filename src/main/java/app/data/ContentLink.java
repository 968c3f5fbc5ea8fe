package app.data;

import app.connection.request.JourneyRequest;
import app.tariff.TariffOverviewBuilder.TariffOption;
import app.tariff.TariffOverviewBuilder.TariffProduct;

import de.talnolor.data.Location;

/**
 * Class which contains a link to content of a given type.
 */
public class ContentLink {
    // The text for the link
    public String text;
    /**
     * WITHOUT_CONTENT in the no-argument constructor.
     */
    public ContentType type;
    // The URL of the content
    public String url;
    public TariffOption content;
    public Connection link;
    public Location location;
    public JourneyRequest extra;
    public TariffProduct info;
    /**
     * Next link in a chain; null when there is none.
     */
    public ContentLink next = null;

    public ContentLink() {
        super();
        text = "";
        type = ContentType.WITHOUT_CONTENT;
        url = null;

    }

    public void setContent(TariffOption c) {
        content = c;
    }

    /**
     * Sets only text, type and url; the other fields keep their defaults.
     */
    public ContentLink(String text, ContentType type, String url) {
        this.text = text;
        this.type = type;
        this.url = url;
    }
}
