package app.permission;

/**
 * The presenters here call requester.retryRequest(true) when their dialog closes, which continues
 * the request.
 */
public interface RationalePresenter {

    /**
     * @param map map prepared by checker
     * @return true if this presenter will show a rationale dialog for one or more permissions in
     * this map
     */
    boolean shouldShowRationale(PermissionCheckResultMap map);

    /**
     * @param map map prepared by a PermissionChecker
     * @param requester class that requested the permission check
     */
    void showRationale(PermissionCheckResultMap map, PermissionRequester requester);

}
