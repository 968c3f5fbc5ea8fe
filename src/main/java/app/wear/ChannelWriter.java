/*
 * Sends a prepared byte payload to the watch over a channel's output stream, closing the stream
 * afterwards. It is created by ChannelReader with the response bytes and handed to
 * `WearableClient.openOutputStream`, which calls `onResult` with the opened stream.
 */
package app.wear;

import app.util2.AppUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Class responsible for writing the data from the phone to the watch through the Channel API
 */
public class ChannelWriter implements WearableClient.ResultCallback {

    /**
     * Used here only to reach the channel's node ID and path for debug messages.
     */
    public final ChannelReader host;
    /**
     * Written in full as the reply; may be empty, which still produces a write and close.
     */
    public final byte[] bytes;

    public ChannelWriter(ChannelReader host, byte[] bytes) {
        this.host = host;
        this.bytes = bytes;
    }

    @Override
    public void onResult(Object result) {
        OutputStream outputStream = (OutputStream) result;
        try {
            // Written in a single call with no framing, so the receiver sees the end of the reply
            // as the stream closing.
            outputStream.write(this.bytes);
        } catch (IOException error) {
            if(AppUtils.isDebugBuild()){
                String builder = "writeDataToChannel: onResult: ioexception \n" +
                        " Could not send message from smartwatch to given node.\n" +
                        "Node ID: " + this.host.channel.getNodeId() +
                        "\nPath: " + this.host.channel.getPath() +
                        "\nError message: " + error.getMessage() +
                        "\nError cause: " + error.getCause();
            }
        } finally {
            // Closing in finally ensures the stream is released even when the write failed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException error) {
                    if(AppUtils.isDebugBuild()){
                        String builder =  "writeDataToChannel: onResult: ioexception \n" +
                                " Could not close Output Stream from smartwatch to given node.\n" +
                                "Node ID: " + this.host.channel.getNodeId() +
                                "\nPath: " + this.host.channel.getPath() +
                                "\nError message: " + error.getMessage() +
                                "\nError cause: " + error.getCause();
                    }
                }
            }
        }
    }

    /**
     * If the output stream cannot be opened, nothing is sent.
     */
    @Override
    public void onError(int error) {
        // noop
    }
}
