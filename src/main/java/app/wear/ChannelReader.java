/*
 * Answers a request sent by the watch over a channel. Once an input stream is opened, `onResult`
 * reads one text line, posts it through `HttpRequest`, and opens the output stream of the same
 * channel. The response bytes then go to a `ChannelWriter`, which sends them back. The channel and
 * client are kept so that the reply goes out on the channel the request came in on.
 */
package app.wear;

import android.content.Context;
import android.util.Log;

import app.config.ConfigException;
import app.http.HttpRequest;
import app.util2.AppUtils;

import com.google.android.gms.wearable.ChannelClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ChannelReader implements WearableClient.ResultCallback {

    /**
     * Passed to HttpRequest, which performs the post.
     */
    public final Context context;
    public final WearableClient wearable;
    /**
     * Used both for the reply stream and for node ID and path in debug log messages.
     */
    public final ChannelClient.Channel channel;

    public ChannelReader(Context context, WearableClient client, ChannelClient.Channel channel) {
        this.context = context;
        this.wearable = client;
        this.channel = channel;
    }

    @Override
    public void onResult(Object result) {
        // Expects the InputStream delivered by `WearableClient.openInputStream`.
        InputStream inputStream = (InputStream) result;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Only the first line is read; anything after the first line break is ignored.
            String message = bufferedReader.readLine();
            try {
                // The response body becomes the reply payload as is.
                byte[] bytes = new HttpRequest(this.context).post(message, null);
                wearable.openOutputStream(channel, new ChannelWriter(this, bytes));
            } catch (ConfigException error) {
                error.printStackTrace();
                // On a configuration error the watch still gets a reply, but with zero bytes, so
                // it is not left waiting on an unanswered channel.
                wearable.openOutputStream(channel, new ChannelWriter(this, new byte[0]));
            }
        } catch (IOException error) {
            // On a read failure no reply is written at all; the failure is only logged, and only
            // in debug builds.
            if(AppUtils.isDebugBuild()){
                Log.w("TEMP", "Could not read message from smartwatch to given node.\n" +
                        "Node ID: " + this.channel.getNodeId() +
                        "\nPath: " + this.channel.getPath() +
                        "\nError message: " + error.getMessage() +
                        "\nError cause: " + error.getCause());
            }
        } finally {
            try {
                // Both streams are closed whether reading succeeded or not.
                if (inputStream != null) inputStream.close();
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException error) {
                if(AppUtils.isDebugBuild()){
                    String builder =  "onChannelOpened: onResult: Could not close buffered reader.\n" +
                            "Node ID: " + this.channel.getNodeId() +
                            "\nPath: " + this.channel.getPath() +
                            "\nError message: " + error.getMessage() +
                            "\nError cause: " + error.getCause();
                }
            }
        }
    }

    /**
     * A failure to open the input stream ends the exchange silently with no reply.
     */
    @Override
    public void onError(int error) {
        // noop
    }
}
