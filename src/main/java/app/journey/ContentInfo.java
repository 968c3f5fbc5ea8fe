/*
 * Adapts a content type and text from the service model to the app's content source, translating
 * the type once in the constructor.
 */
package app.journey;

import app.data.ContentSource;
import app.data.ContentType;

import de.talnolor.hci.model.HCIContentType;

public class ContentInfo implements ContentSource {
    public ContentType type;
    public String text;

    @Override
    public ContentType getType() {
        return this.type;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public ContentInfo(HCIContentType type, String text) {
        // Mapped by the position of the constant in HCIContentType
        switch (type.ordinal()) {
            case 0:
                this.type = ContentType.APP_CTX;
                break;
            case 1:
                this.type = ContentType.HTML;
                break;
            case 2:
                this.type = ContentType.TARIFF_WITH_LIB;
                break;
            case 3:
                this.type = ContentType.WITHOUT_CONTENT;
                break;
            case 4:
                this.type = ContentType.URL_APP;
                break;
            case 5:
                this.type = ContentType.URL_EXT;
                break;
            case 6:
                this.type = ContentType.URL_INT;
                break;
            case 7:
                this.type = ContentType.URL_UNIVERSAL;
                break;
            case 8:
                this.type = ContentType.TARIFF_WITH_WEB;
                break;
            // Any position of 9 or higher falls back to WITHOUT_CONTENT, the same value that
            // position 3 gets.
            default:
                this.type = ContentType.WITHOUT_CONTENT;
                break;
        }
        this.text = text;
    }
}
