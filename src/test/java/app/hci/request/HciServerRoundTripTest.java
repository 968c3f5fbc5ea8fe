/*
 * Sends HCI requests to the server address in the merged properties file and reads the answers
 * back. Both directions use a Gson built like the transport's. config reads that address once for
 * the class. send starts the stub HciServer, wraps one method frame in an HCIRequest with language
 * "en", POSTs its JSON and parses the body into an HCIResult. The tests cover a trip search's legs
 * and change count and the trips a search leaves out. They also cover a location match, its
 * NO_MATCH error without result, and which fields the Gson writes.
 */
package app.hci.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.hci.model.HCIConSection;
import de.talnolor.hci.model.HCIConnection;
import de.talnolor.hci.model.HCIEcoAircraftFleet;
import de.talnolor.hci.model.HCIEcoParams;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationInput;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_LocMatch;
import de.talnolor.hci.model.HCIServiceRequest_TripSearch;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_LocMatch;
import de.talnolor.hci.model.HCIServiceResult_TripSearch;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.hci.HciServer;

/**
 * HCI requests of the planner's model, written and read by the Gson set-up of HciTransport, sent to
 * the HCI server that the planner's config names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HciServerRoundTripTest {

    /**
     * Set once in config before any test runs; send opens every connection to it.
     */
    private static String url;

    @BeforeClass
    public static void config() throws Exception {
        Properties config = new Properties();
        // A relative path, resolved against the working directory, which must be the module root
        // for the file to be found.
        try (InputStream in = new java.io.FileInputStream("src/main/res/raw/haf_config_merge.properties")) {
            config.load(in);
        }
        url = config.getProperty("URL_HCI_SERVER");
    }

    /** The Gson that HciTransport.createGsonBuilder makes, without an extension. */
    private static Gson hciGson() {
        GsonBuilder b = new GsonBuilder();
        // Registered for the type hierarchy, so subclasses of the result frame also go through
        // this deserializer; the casts of getRes to each method's result type rely on what it
        // builds.
        b.registerTypeHierarchyAdapter(HCIServiceResultFrame.class, new ServiceResultFrameDeserializer());
        b.registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer());
        // Gson escapes characters such as < and > as unicode sequences by default; this writes
        // them as they are.
        b.disableHtmlEscaping();
        // As the last test shows, a field set to false is still written, while a field needing an
        // extension is left out.
        b.excludeDefaultValues();
        return b.create();
    }

    private static HCIResult send(HCIServiceMethod meth, HCIServiceRequest req) throws Exception {
        // Called before every request, so each test's first send finds the server running.
        HciServer.start(RuntimeEnvironment.getApplication());
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setMeth(meth);
        frame.setReq(req);
        HCIRequest request = new HCIRequest();
        request.setLang("en");
        request.setSvcReqL(Collections.singletonList(frame));
        Gson gson = hciGson();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Needed for getOutputStream to send a request body on this connection.
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // HttpURLConnection throws an IOException here for an error status, so a failing answer
        // fails the test instead of being parsed.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        // Parsed with the same Gson, so the frame deserializer picks the result type.
        return gson.fromJson(body.toString("UTF-8"), HCIResult.class);
    }

    private static HCILocation stop(String extId, String name) {
        HCILocation loc = new HCILocation();
        loc.extId = extId;
        loc.name = name;
        return loc;
    }

    @Test
    public void tripSearchFindsTheEarliestArrivalWithAsManyChangesAsTheTripNeeds() throws Exception {
        HCIServiceRequest_TripSearch req = new HCIServiceRequest_TripSearch();
        // The departure is given by its external id only and the arrival by its name only, so the
        // server must resolve both kinds of location.
        req.depLocL.add(stop("8000007", null));
        req.arrLocL.add(stop(null, "University"));
        // Date as yyyyMMdd and time as HHmmss, the same form the sections' times come back in,
        // such as 081000.
        req.outDate = "20261216";
        req.outTime = "080000";

        HCIResult result = send(HCIServiceMethod.TRIP_SEARCH, req);

        // The request carries a single frame, so its answer is the first result frame.
        HCIServiceResultFrame frame = result.getSvcResL().get(0);
        assertEquals(HCIServiceError.OK, frame.getErr());
        HCIServiceResult_TripSearch trips = (HCIServiceResult_TripSearch) frame.getRes();
        assertFalse(trips.getOutConL().isEmpty());
        HCIConnection first = trips.getOutConL().get(0);
        // Bus 8 from Beach Road at 08:10 to the Airport (08:20), Trolley Green at 08:28 to Harbour
        // Square (08:35), Trolley Blue at 08:45 (its 08:30 trip leaves before the change) to University
        assertEquals(Integer.valueOf(2), first.getChg());
        StringBuilder legs = new StringBuilder();
        for (HCIConSection sec : first.getSecL()) {
            // A section's dep.locX and arr.locX are indexes into the result's common location
            // list, where the stop names are.
            legs.append(trips.getCommon().getLocL().get(sec.dep.locX).name).append(' ').append(sec.dep.dTimeS)
                    .append(" - ").append(trips.getCommon().getLocL().get(sec.arr.locX).name).append(' ')
                    .append(sec.arr.aTimeS).append("; ");
        }
        assertEquals("Beach Road 081000 - Airport 082000; Airport 082800 - Harbour Square 083500; "
                + "Harbour Square 084500 - University 090700; ", legs.toString());
    }

    @Test
    public void tripSearchListsNoTripThatAnotherBeats() throws Exception {
        // Airport -> Park Avenue: not Bus 8 away to Old Town and Trolley Green back through the Airport
        assertEquals("122800-125500/1 124800-131000/1 130800-134000/1 ", trips("8000008", "8000006", "121200"));
        // Old Town -> Harbour Square: not Bus 8 at 12:10 onto the Trolley Green that leaves Old Town at 12:20
        assertEquals("120000-121500/0 122000-123500/0 124000-125500/0 ", trips("8000004", "8000001", "120000"));
    }

    /** The trips that a search from stop to stop lists: departure-arrival/changes, each. */
    private static String trips(String from, String to, String time) throws Exception {
        HCIServiceRequest_TripSearch req = new HCIServiceRequest_TripSearch();
        req.depLocL.add(stop(from, null));
        req.arrLocL.add(stop(to, null));
        req.outDate = "20261216";
        req.outTime = time;
        HCIServiceResult_TripSearch trips = (HCIServiceResult_TripSearch) send(HCIServiceMethod.TRIP_SEARCH, req).getSvcResL().get(0).getRes();
        StringBuilder listed = new StringBuilder();
        for (HCIConnection con : trips.getOutConL()) {
            // Takes the first section's departure and the last section's arrival, so the span
            // covers the whole trip.
            listed.append(con.getSecL().get(0).dep.dTimeS).append('-')
                    .append(con.getSecL().get(con.getSecL().size() - 1).arr.aTimeS).append('/').append(con.getChg()).append(' ');
        }
        return listed.toString();
    }

    @Test
    public void locMatchReadsTheResultOfItsMethod() throws Exception {
        HCIServiceRequest_LocMatch req = new HCIServiceRequest_LocMatch();
        req.input = new HCILocationInput();
        // The single location that the input "square?" matches is expected to be Harbour Square.
        req.input.loc = stop(null, "square?");

        HCIResult result = send(HCIServiceMethod.LOC_MATCH, req);

        HCIServiceResult_LocMatch match = (HCIServiceResult_LocMatch) result.getSvcResL().get(0).getRes();
        assertEquals(1, match.getMatch().getLocL().size());
        assertEquals("Harbour Square", match.getMatch().getLocL().get(0).name);
    }

    @Test
    public void unknownLocationIsAnErrorWithoutResult() throws Exception {
        HCIServiceRequest_LocMatch req = new HCIServiceRequest_LocMatch();
        req.input = new HCILocationInput();
        req.input.loc = stop(null, "Nowhere");

        HCIServiceResultFrame frame = send(HCIServiceMethod.LOC_MATCH, req).getSvcResL().get(0);

        assertEquals(HCIServiceError.NO_MATCH, frame.getErr());
        // A frame with an error carries no result object, so getRes is null rather than an empty
        // match.
        assertNull(frame.getRes());
    }

    @Test
    public void defaultValuesAreLeftOutAndExtensionFieldsNeedTheirExtension() {
        HCIEcoParams params = new HCIEcoParams();
        params.car = false;
        params.airFleet = HCIEcoAircraftFleet.MODERN;

        String plain = hciGson().toJson(params);
        // A plain GsonBuilder with only excludeDefaultValues and the extension "NSB.1", to compare
        // against the transport's set-up.
        String withExtension = new GsonBuilder().excludeDefaultValues().setExtension("NSB.1").create().toJson(params);

        // Without the extension airFleet is dropped although it is set, while car=false is still
        // written.
        assertEquals("{\"car\":false}", plain);
        // With the extension, airFleet is written as "modern", and it comes before car.
        assertEquals("{\"airFleet\":\"modern\",\"car\":false}", withExtension);
    }
}
