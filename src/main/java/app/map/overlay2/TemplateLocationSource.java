/*
 * Fetches locations for a map area: it fills a URL template with the search's bounding box and
 * result limit, sends a GET request, and converts the parsed result into locations. Missing
 * corners, an empty template, request or parse errors and conversion errors all yield an empty
 * list rather than an exception.
 */
package app.map.overlay2;

import android.content.Context;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.search.resolve.task.SearchInput;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.hci.request.HciTransport;
import app.route.convert.HciLocationConverter;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIResult;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TemplateLocationSource implements LocationSource {

    public String urlTemplate;

    public TemplateLocationSource(String urlTemplate) {
        this.urlTemplate =urlTemplate;
    }

    @Override
    public List<Location> loadLocations(final Context context, SearchInput searchInput) {
        if (searchInput.startPoint==null || searchInput.endPoint==null  || TextUtils.isEmpty(urlTemplate)  ) {
            return new LinkedList<>();
        }
        // Coordinates go in as E6 integers; for example, longitude 13.4 becomes 13400000.
        // startPoint supplies the min corner, endPoint the max corner, and maxResults fills $(z).
        String replace = urlTemplate.replace("$(z)", "" + searchInput.maxResults)
                .replace("$(bbox_minx)", "" + searchInput.startPoint.getLongitudeE6())
                .replace("$(bbox_miny)", "" + searchInput.startPoint.getLatitudeE6())
                .replace("$(bbox_maxx)", "" + searchInput.endPoint.getLongitudeE6())
                .replace("$(bbox_maxy)", "" + searchInput.endPoint.getLatitudeE6());
        String url = UrlBuilder.resolveUrl(context, replace);
        HCIResult result = null;
        // If the resolved URL contains a layer placeholder, it is filled with the keywords joined
        // by "+". For example, bus and tram give bus+tram, and a null keyword list gives an empty
        // value.
        boolean mustReplaceLayer = HciUtils.containsPlaceholder(url, "layer");
        if (mustReplaceLayer) {
            StringBuilder layerValue = new StringBuilder();
            Iterator<String> iterator = searchInput.keywordList != null ? searchInput.keywordList.iterator() : null;
            String delim = "";
            while (iterator != null && iterator.hasNext()) {
                layerValue.append(delim).append(iterator.next());
                delim = "+";
            }
            url = HciUtils.replacePlaceholders(url, "layer", layerValue.toString());
        }
        try {
            HciTransport transport = new HciTransport(context);
            HttpRequest httpRequest = new HttpRequest(context);
            byte[] resultResponse;
            synchronized (httpRequest) {
                resultResponse = httpRequest.execute(url, transport.getHeaders(), null, TalnolorDataTypes.HttpMethod.GET);
            }
            result = transport.parseResult(resultResponse);
        } catch (Exception e) {
            result = null;
        }

        if (result != null) {
            try {
                HciLocationConverter converter = new HciLocationConverter();
                return converter.convert(result, true);
            } catch (Exception e) {
                return new LinkedList<>();
            }
        } else {
            return new LinkedList<>();
        }

    }

}
