package co.tallato.sdk.Api;

/**
 * Told how a {@link JsonRestRequest} ended: a response without errors, or one that carries them.
 */
public interface JsonRestRequestListener {

    void onSuccessfulResponse(JsonResponse response);

    void onErroneousResponse(JsonResponse response);
}
