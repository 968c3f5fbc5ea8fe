package app.core.data.listener;

/**
 * Hears a request's data, error, end and cancel: app.request.RequestListener2 under the name that
 * this package's callers use.
 */
public interface RequestListener2 extends app.request.RequestListener2 {
}
