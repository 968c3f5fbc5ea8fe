package app.hci.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import app.config.AppConfig;
import app.config.ConfigException;
import app.http.HttpRequest;
import app.screen.config.MergedConfig;

import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationInput;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_LocMatch;
import de.talnolor.hci.model.HCIServiceResult_LocMatch;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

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
        new AppConfig(context, new MergedConfig(context));
        HciServer.start(context);
    }

    @Test
    public void locationMatchIsSentAndItsAnswerParsed() {
        HCIServiceRequest_LocMatch req = new HCIServiceRequest_LocMatch();
        req.input = new HCILocationInput();
        req.input.loc = new HCILocation();
        req.input.loc.name = "market?";
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setMeth(HCIServiceMethod.LOC_MATCH);
        frame.setReq(req);
        HCIRequest request = new HCIRequest();
        request.setLang("en");
        request.setSvcReqL(Collections.singletonList(frame));

        HCIResult result = new HciTransport(context).send(new HttpRequest(context), request, null);

        HCIServiceResult_LocMatch match = (HCIServiceResult_LocMatch) result.getSvcResL().get(0).getRes();
        assertEquals("Market Street", match.getMatch().getLocL().get(0).name);
    }

    @Test
    public void anAnswerThatIsNoJsonReportsThePageTitle() {
        byte[] page = "<html><head><title>Service Unavailable</title></head></html>".getBytes(StandardCharsets.UTF_8);
        try {
            new HciTransport(context).parseResult(page);
            fail();
        } catch (ConfigException e) {
            assertEquals(2908, e.getCode());
            assertEquals("Service Unavailable", e.getMessage());
        }
    }
}
