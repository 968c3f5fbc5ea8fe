/*
 * Adapts an HCI external-content record to the ProductGroup2 interface by copying its main and
 * alternative content sources, texts, icon index and provider fields into public fields. The
 * getters return those fields unchanged. The static factory builds an instance only when the
 * record and its main content are present. The HCI constructor tolerates a null record and then
 * leaves every field at its default. The second constructor copies any ProductGroup2, and copy()
 * uses it: the copy shares the content object but gets its own alternative-content list.
 */
package app.journey;

import app.data.ProductGroup2;
import app.data.ContentSource;

import de.talnolor.hci.model.HCIContent;
import de.talnolor.hci.model.HCIExternalContent;

import java.util.ArrayList;
import java.util.List;

public class ExternalContent implements ProductGroup2 {

    public ContentSource content;
    public List<ContentSource> contentAlt;
    public int iconIndex;
    public String text;
    public String textShort;
    public String provider;
    public String providerName;

    public ExternalContent(HCIExternalContent externalContent) {
        if (externalContent != null) {
            if (externalContent.getContent() != null) {
                // Main content is set only when the record has it; otherwise content stays null
                // and getContent2 returns null.
                this.content = new ContentInfo(externalContent.getContent().getType(),
                        externalContent.getContent().getContent());
            }

            this.text = externalContent.getText();
            this.textShort = externalContent.getTextS();

            if (externalContent.getIconX() != null) {
                // When the record gives no icon index, iconIndex keeps its default of 0.
                this.iconIndex = externalContent.getIconX();
            }

            List<ContentSource> contentAlt = new ArrayList<>();
            for (HCIContent i : externalContent.getContentAlt()) {
                contentAlt.add(new ContentInfo(i.getType(), i.getContent()));
            }
            this.contentAlt = contentAlt;

            this.provider = externalContent.getProvider();
            this.providerName = externalContent.getProviderName();
        }
    }

    /**
     * Erzeugt eine Instanz von ExternalContent, wenn dieser nicht null ist
     *
     * @param externalContent hci external content
     * @return external content
     */
    public static ExternalContent create(HCIExternalContent externalContent) {
        if (externalContent != null) {
            if (externalContent.getContent() != null) {
                return new ExternalContent(externalContent);
            }
        }

        return null;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public ContentSource getContent2() {
        return this.content;
    }

    @Override
    public ProductGroup2 copy() {
        return new ExternalContent(this);
    }

    @Override
    public String getTextShort() {
        return this.textShort;
    }

    @Override
    public String getProviderName() {
        return this.providerName;
    }

    @Override
    public String getProviderCode() {
        return this.provider;
    }

    @Override
    public List<ContentSource> getContentAlt() {
        return this.contentAlt;
    }

    @Override
    public int getIconIndex() {
        return this.iconIndex;
    }

    public ExternalContent(ProductGroup2 other) {
        this.content = other.getContent2();
        // A null source list becomes an empty list, and a non-null one is copied, so adding to the
        // copy's list leaves the source's list untouched.
        this.contentAlt = other.getContentAlt() != null
                ? new ArrayList<>(other.getContentAlt())
                : new ArrayList<>();
        this.iconIndex = other.getIconIndex();
        this.text = other.getText();
        this.textShort = other.getTextShort();
        this.provider = other.getProviderCode();
        this.providerName = other.getProviderName();
    }
}
