/*
 * Sends one prepared subscription search through HciTransport and returns the ids of the
 * subscriptions found, as strings. After the parser validates and logs the response, the first
 * service result must be a subscription search, or RequestException with code -2 is thrown. On an
 * OK status the ids of five subscription kinds are appended in a fixed order: connection,
 * interval, RSS, journey, statistics. Unlike FetchChannelsTask, the HttpRequest target comes from
 * the caller rather than being built here.
 */
package app.http;

import app.config.RequestException;
import app.hci.HciUtils;
import app.request2.HciConfig;
import app.hci.request.HciTransport;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResult_SubscrSearch;
import de.talnolor.hci.model.HCISubscrResultCode;
import de.talnolor.hci.model.HCISubscrResultCon;
import de.talnolor.hci.model.HCISubscrResultIntvl;
import de.talnolor.hci.model.HCISubscrResultJourney;
import de.talnolor.hci.model.HCISubscrResultRSS;
import de.talnolor.hci.model.HCISubscrResultStatistics;
import de.talnolor.hci.model.HCISubscrResultStatus;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public final class SearchSubscriptionsTask implements ServerTask {
  public final HciConfig client;
  public final HciTransport service;
  public final HttpRequest filter;
  public final HCIRequest request;

  public SearchSubscriptionsTask(HciConfig cfg, HciTransport transport, HttpRequest subscriptionFilter, HCIRequest req) {
    this.client = cfg;
    this.service = transport;
    this.filter = subscriptionFilter;
    this.request = req;
  }

  @Override
  @SneakyThrows
  public Object run() {
    HciConfig.Parser hciClient = client.parser;
    // The filter field is the HttpRequest target handed to send; the third argument is null.
    HCIResult hciResponse = service.send(filter, request, null);
    hciClient.validateResult(hciResponse);
    hciClient.logResult(hciResponse);
    ArrayList arrayList = new ArrayList();
    // Only the first service result is read; later results in the list are ignored.
    HCIServiceResult hciResult = hciResponse.getSvcResL().get(0).getRes();
    if (!(hciResult instanceof HCIServiceResult_SubscrSearch)) {
      throw new RequestException(-2, "Invalid result");
    }
    HCIServiceResult_SubscrSearch search = (HCIServiceResult_SubscrSearch) hciResult;
    HCISubscrResultStatus status = search.getResult();
    // The five lists are iterated without null checks, so on OK each must be present, even if
    // empty.
    if (status.getResultCode() == HCISubscrResultCode.OK) {
      List<HCISubscrResultCon> conList = search.getConSubscrL();
      ArrayList conIds = new ArrayList();
      for (HCISubscrResultCon next : conList) {
        // Concatenating with the empty string turns each id into text, for example id 42 becomes
        // "42".
        conIds.add("" + next.getSubscrId());
      }
      // Each kind is collected in its own list before being appended, so ids stay grouped by kind
      // in the result and duplicates across kinds are kept.
      arrayList.addAll(conIds);
      List<HCISubscrResultIntvl> intvlList = search.getIntvlSubscrL();
      ArrayList intvlIds = new ArrayList();
      for (HCISubscrResultIntvl intvl : intvlList) {
        intvlIds.add("" + intvl.getSubscrId());
      }
      arrayList.addAll(intvlIds);
      List<HCISubscrResultRSS> rssList = search.getRssSubscrL();
      ArrayList rssIds = new ArrayList();
      for (HCISubscrResultRSS rss : rssList) {
        rssIds.add("" + rss.getSubscrId());
      }
      arrayList.addAll(rssIds);
      List<HCISubscrResultJourney> journeyList = search.getJnySubscrL();
      ArrayList journeyIds = new ArrayList();
      for (HCISubscrResultJourney journey : journeyList) {
        journeyIds.add("" + journey.getSubscrId());
      }
      arrayList.addAll(journeyIds);
      List<HCISubscrResultStatistics> statList = search.getStatSubscrL();
      ArrayList statIds = new ArrayList();
      for (HCISubscrResultStatistics statistics : statList) {
        statIds.add("" + statistics.getSubscrId());
      }
      arrayList.addAll(statIds);
      return arrayList;
    }
    // Any code other than OK ends here: checkSubscrStatus throws, so throw null is not reached.
    HciUtils.checkSubscrStatus(status);
    throw null;
  }

  @Override
  public void cancel() {
  }
}
