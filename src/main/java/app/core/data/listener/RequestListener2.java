package app.core.data.listener;

/**
 * Hears a request's data, error, end and cancel (app.request.RequestListener2) and a detail
 * request's result (app.listener2.RequestListener2: RequestTask reports through onRequest and
 * cancel), under the name that this package's callers use.
 */
public interface RequestListener2 extends app.request.RequestListener2, app.listener2.RequestListener2 {
}
