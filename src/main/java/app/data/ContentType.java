/*
 * Kinds of content a link can lead to: none, several URL kinds, HTML, an app context or a tariff
 * source.
 */
package app.data;

public enum ContentType {
    WITHOUT_CONTENT,
    URL_EXT,
    URL_APP,
    URL_INT,
    URL_INT_EMBEDDED,
    URL_UNIVERSAL,
    HTML,
    APP_CTX,
    TARIFF_WITH_LIB,
    TARIFF_WITH_EOS_MOBILE_SHOP,
    TARIFF_WITH_HANSE_COM_LIB,
    TARIFF_WITH_WEB,
    TARIFF_WITH_TALLATO;
}
