/*
 * Performs a connection reconstruction for a ConnectionAlertHandler off the receiver thread. It
 * hands the result to the handler's onConnectionReconstructed, passing null if anything throws.
 */
package app.notification.alert2;

import android.content.Context;

import app.hci.HciUtils;
import app.data.Connection;
import app.http.HttpRequest;

public class ReconstructTask implements Runnable
{
    public final ConnectionAlertHandler owner;

    public ReconstructTask(ConnectionAlertHandler handler)
    {
        this.owner = handler;
    }

    @Override
    public void run()
    {
        try
        {
            Context context = owner.context;
            HttpRequest request = new HttpRequest(context);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // Starts from the handler's stored connection, which show only starts this task for
            // when it is non-null.
            Connection connection = HciUtils.reconstructConnectionFromKey(owner.context, owner.connection, null, null,
                    request, owner.new EmptyCallback());
            owner.onConnectionReconstructed(connection);
        }
        catch (Exception e)
        {
            owner.onConnectionReconstructed(null);
        }
    }
}
