/*
 * Sends requests through the planner's HciTransport and HttpRequest, set up as the app sets them
 * up, to the stub HciServer. The set-up builds the configuration from MergedConfig, installs a
 * LogStore as the file exporter and starts the server. OneFieldSearchRequestBuilder then builds
 * requests from AppSupport's auth, options and client info. The tests check that a location match
 * is parsed, and that a non-JSON page becomes a ConfigException. They also check that a session
 * survives a failed post and that UrlBuilder handles an address without a path.
 */
package app.hci.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import app.config.AppConfig;
import app.config.ConfigException;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.logs.FileExporter;
import app.logs.LogStore;
import app.request2.OneFieldSearchRequestBuilder;
import app.screen.config.MergedConfig;
import app.util.AppUtils;

import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationInput;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_LocMatch;
import de.talnolor.hci.model.HCIServiceResult_LocMatch;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.hci.HciServer;

/**
 * The planner's HCI transport as the app sets it up: the configuration from haf_config_merge, the
 * server address through AppSupport and UrlBuilder, the request posted by HttpRequest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HciTransportTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // what TalnolorApplication sets up before the first request: the config and the log store
        new AppConfig(context, new MergedConfig(context));
        FileExporter.instance = new LogStore();
        // Started last, after the configuration its address comes from.
        HciServer.start(context);
    }

    @Test
    public void locationMatchIsSentAndItsAnswerParsed() {
        HCIServiceRequest_LocMatch req = new HCIServiceRequest_LocMatch();
        req.input = new HCILocationInput();
        req.input.loc = new HCILocation();
        req.input.loc.name = "market?";
        // The HCI version, language "en" and the AppSupport parts fill the request's frame around
        // the LOC_MATCH service request.
        HCIRequest request = new OneFieldSearchRequestBuilder(AppUtils.getHciVersion(), "en", AppSupport.createAuthConfig(),
                AppSupport.createConfigOptions(), AppSupport.createClientInfo(context)).createServiceRequest(req, HCIServiceMethod.LOC_MATCH);

        // Posts the request through a fresh HttpRequest session; the third argument is passed as
        // null.
        HCIResult result = new HciTransport(context).send(new HttpRequest(context), request, null);

        HCIServiceResult_LocMatch match = (HCIServiceResult_LocMatch) result.getSvcResL().get(0).getRes();
        // The input "market?" is expected to match Market Street first.
        assertEquals("Market Street", match.getMatch().getLocL().get(0).name);
    }

    @Test
    public void anAnswerThatIsNoJsonReportsThePageTitle() {
        byte[] page = "<html><head><title>Service Unavailable</title></head></html>".getBytes(StandardCharsets.UTF_8);
        try {
            // parseResult takes the raw answer bytes; an HTML page must not parse as a result.
            new HciTransport(context).parseResult(page);
            fail();
        } catch (ConfigException e) {
            // The code 2908 marks an answer that is no JSON; the message is the text of the page's
            // title element.
            assertEquals(2908, e.getCode());
            assertEquals("Service Unavailable", e.getMessage());
        }
    }

    @Test
    public void aSessionWhoseRequestFailedSendsTheNextOne() {
        HttpRequest session = new HttpRequest(context);
        try {
            // a body that is no JSON: the server answers 400
            session.post(AppSupport.getServerConfig().build() + "?x", null);
            fail();
        } catch (ConfigException e) {
            assertEquals(400, e.getCode());
        }
        HCIServiceRequest_LocMatch req = new HCIServiceRequest_LocMatch();
        req.input = new HCILocationInput();
        req.input.loc = new HCILocation();
        req.input.loc.name = "market?";
        HCIRequest request = new OneFieldSearchRequestBuilder(AppUtils.getHciVersion(), "en", AppSupport.createAuthConfig(),
                AppSupport.createConfigOptions(), AppSupport.createClientInfo(context)).createServiceRequest(req, HCIServiceMethod.LOC_MATCH);

        // The same session that just failed must still send a request and return its answer.
        HCIResult result = new HciTransport(context).send(session, request, null);

        HCIServiceResult_LocMatch match = (HCIServiceResult_LocMatch) result.getSvcResL().get(0).getRes();
        assertEquals("Market Street", match.getMatch().getLocL().get(0).name);
    }

    @Test
    public void aServerAddressWithoutPathGivesTheHostsUrl() {
        // Host and port with an empty path; the scheme is set on the field afterwards.
        UrlBuilder builder = new UrlBuilder("localhost:8931", "");
        builder.scheme = "http";
        // The built URL has no trailing slash after the port.
        assertEquals("http://localhost:8931", builder.build());
    }
}
