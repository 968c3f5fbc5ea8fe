/*
 * Sends one prepared HCI request synchronously through HciTransport and turns the user-details
 * answer into a list of channel entries. The response is checked and logged by the config's parser
 * before its first service result is inspected. A wrong result type raises RequestException with
 * code -2, and a non-OK subscription status is raised through HciUtils.checkSubscrStatus.
 * SneakyThrows lets checked exceptions from send or the parser escape run unchanged.
 */
package app.http;

import android.content.Context;

import app.config.RequestException;
import app.hci.HciUtils;
import app.request2.HciConfig;
import app.hci.request.HciTransport;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResult_SubscrUserDetails;
import de.talnolor.hci.model.HCISubscrChannel;
import de.talnolor.hci.model.HCISubscrResultCode;
import de.talnolor.hci.model.HCISubscrResultStatus;
import de.talnolor.hci.model.HCISubscrUserDetails;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Requests subscription user details and returns the available channels, each converted by
 * HciUtils.toAboData.
 */
public final class FetchChannelsTask implements ServerTask {
  public final HciConfig client;
  public final HciTransport service;
  public final Context context;
  public final HCIRequest request;

  public FetchChannelsTask(HciConfig cfg, HciTransport transport, Context ctx, HCIRequest req) {
    this.client = cfg;
    this.service = transport;
    this.context = ctx;
    this.request = req;
  }

  @Override
  @SneakyThrows
  public Object run() {
    HciConfig.Parser hciClient = client.parser;
    // A new HttpRequest built from the context is the target of every call, and the third send
    // argument is always null.
    HttpRequest target = new HttpRequest(context);
    HCIResult hciResponse = service.send(target, request, null);
    hciClient.validateResult(hciResponse);
    hciClient.logResult(hciResponse);
    ArrayList arrayList = new ArrayList();
    // Only the first entry of the service result list is read; an empty list makes get(0) throw
    // before any type check.
    HCIServiceResult hciResult = hciResponse.getSvcResL().get(0).getRes();
    if (!(hciResult instanceof HCIServiceResult_SubscrUserDetails)) {
      throw new RequestException(-2, "Invalid result");
    }
    HCIServiceResult_SubscrUserDetails subscrUserDetails = (HCIServiceResult_SubscrUserDetails) hciResult;
    HCISubscrResultStatus result = subscrUserDetails.getResult();
    if (result.getResultCode() != HCISubscrResultCode.OK) {
      // checkSubscrStatus throws for a non-OK status, so throw null is not reached.
      HciUtils.checkSubscrStatus(result);
      throw null;
    }
    HCISubscrUserDetails details = subscrUserDetails.getDetails();
    // Missing details and a missing channel list both yield an empty list rather than null.
    List<HCISubscrChannel> availableChannels = details != null ? details.getAvailableChannels() : null;
    if (availableChannels != null) {
      for (HCISubscrChannel to : availableChannels) {
        arrayList.add(HciUtils.toAboData(to));
      }
    }
    return arrayList;
  }

  @Override
  public void cancel() {
  }

}
