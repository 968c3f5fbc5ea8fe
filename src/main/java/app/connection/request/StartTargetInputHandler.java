/*
 * Checks a journey request before location resolving starts and again before resolving ends.
 * start() rejects a request that lacks a start or a target, unless a journey or extra data can
 * stand in for them. When extra data is present, it fills a missing start or target from a
 * connection built from that data. finish() walks the start, the via points and the target in
 * order, and fails the resolve when two neighbouring points share an original name. Otherwise it
 * passes control to LocationResolver.
 */
package app.connection.request;

import android.app.Activity;
import android.content.Context;

import app.binding.PageFragment;
import app.config.NavigationController;
import app.data.Connection;
import app.http.HttpRequest;
import app.permission.PermissionRequestHost;
import app.request.LocationResolver;
import app.request.RequestListener2;
import app.request.RequestResult;
import app.request.ResolveStatus;

import app.hci.HciUtils;

public class StartTargetInputHandler extends LocationResolver {
    public StartTargetInputHandler(Activity activity, NavigationController navigationController, PermissionRequestHost permissionRequestHost, JourneyRequest journeyRequest, ResolveCallback resolveCallback, PageFragment pageFragment, String reconstructionErrorText) {
        super(activity, navigationController, permissionRequestHost, journeyRequest, resolveCallback, pageFragment, reconstructionErrorText);
    }

    @Override
    public void finish() {
        boolean equivalent;
        String previousName = "";
        // The start name only enters the comparison when no journey is set and the start has an
        // original name. Both branches leave equivalent false, so only the via and target checks
        // below can set it.
        if (this.request.journey != null || this.request.startLocation == null || this.request.startLocation.getOriginalName() == null) {
            equivalent = false;
        } else {
            previousName = this.request.startLocation.getOriginalName();
            equivalent = false;
        }
        // Null via entries are skipped and do not reset previousName. A via without an original
        // name is compared but does not replace previousName. Example: start A, via [null, B],
        // target B. A is compared with B and gives no match, previousName becomes B, and the
        // target then matches B. The result is INPUT_EQUIVALENT.
        int i = 0;
        while (true) {
            if (i >= ((JourneyRequest) this.request).via.length) {
                break;
            } else if (((JourneyRequest) this.request).via[i] != null) {
                if (previousName.equals(((JourneyRequest) this.request).via[i].getOriginalName())) {
                    equivalent = true;
                }
                if (((JourneyRequest) this.request).via[i].getOriginalName() != null) {
                    previousName = ((JourneyRequest) this.request).via[i].getOriginalName();
                }
            }
            i++;
        }
        // The target is compared only with the last non-null name collected above, not with every
        // earlier point.
        if (((JourneyRequest) this.request).target != null && previousName.equals(((JourneyRequest) this.request).target.getOriginalName())) {
            equivalent = true;
        }
        // Only a sequence without repeated neighbouring names reaches the normal finish; an
        // equivalent one ends in onResolveFailed.
        if (!equivalent) {
            super.finish();
        } else {
            this.callback.onResolveFailed(this.request, ResolveStatus.INPUT_EQUIVALENT, null);
        }
    }

    @Override
    public void start() {
        // A start counts as given when startLocation or journey is set, and a target counts as
        // given when target or extraData is set. When both are absent, the combined status wins
        // over the two single ones below.
        if (this.request.startLocation == null && this.request.journey == null && ((JourneyRequest) this.request).target == null && ((JourneyRequest) this.request).extraData == null) {
            this.callback.onResolveFailed(this.request, ResolveStatus.INPUT_INCOMPLETE_START_TARGET, null);
        } else if (this.request.startLocation == null && this.request.journey == null) {
            this.callback.onResolveFailed(this.request, ResolveStatus.INPUT_INCOMPLETE_START, null);
        } else if (((JourneyRequest) this.request).target == null && ((JourneyRequest) this.request).extraData == null) {
            this.callback.onResolveFailed(this.request, ResolveStatus.INPUT_INCOMPLETE_TARGET, null);
        } else {
            // Extra data is used only to fill what is still missing. An existing start or target
            // is never overwritten.
            if ((this.request.startLocation == null || ((JourneyRequest) this.request).target == null) && ((JourneyRequest) this.request).extraData != null) {
                Context applicationContext = this.activity.getApplicationContext();
                JourneyRequest journeyRequest = (JourneyRequest) this.request;
                Context applicationContext2 = this.activity.getApplicationContext();
                final HttpRequest httpRequest = new HttpRequest(applicationContext2);
                // A cancel or an error from this request is reported as a failed resolve (CANCELED
                // or INPUT_INCOMPLETE). Completion and data callbacks are ignored.
                RequestListener2 listener = new RequestListener2() {
                    @Override
                    public void onCancel() {
                        StartTargetInputHandler.this.callback.onResolveFailed(StartTargetInputHandler.this.request, ResolveStatus.CANCELED, null);
                    }

                    @Override
                    public void onError2(RequestResult requestResult) {
                        StartTargetInputHandler.this.callback.onResolveFailed(StartTargetInputHandler.this.request, ResolveStatus.INPUT_INCOMPLETE, null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onData(byte[] data) {
                    }
                };
                // Start and target are filled only when buildRequest returns a connection: the
                // start from its departure location and the target from its arrival location.
                Connection connection = HciUtils.buildRequest(applicationContext, journeyRequest, httpRequest, listener);
                if (connection != null) {
                    if (this.request.startLocation == null) {
                        this.request.startLocation = connection.getDeparture().getLocation();
                    }
                    if (((JourneyRequest) this.request).target == null) {
                        ((JourneyRequest) this.request).target = connection.getArrival().getLocation();
                    }
                }
            }
            // Reached both when a connection was built and when it was not.
            super.start();
        }
    }
}
