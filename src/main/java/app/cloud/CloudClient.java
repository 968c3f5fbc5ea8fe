/*
 * Sends one request model to the cloud host and turns the reply into a result model. The
 * constructor reads the host, gzip, version, name and hash settings from the shared config store
 * once, so later config changes do not reach an existing client. execute serializes the request
 * with Gson, may gzip and Base64-encode it, and puts it in a query parameter of the host URL. It
 * posts that URL with fixed form headers and parses the reply body back with the same Gson
 * instance. The callers in this package hold the client's monitor around execute.
 */
package app.cloud;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.config.ConfigStore;
import app.http.HttpRequest;
import app.io.IoUtils;
import app.util2.CryptoUtils;

import de.talnolor.cloud.model.CloudRequest;
import de.talnolor.cloud.model.CloudResult;
import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.zip.GZIPOutputStream;

public class CloudClient {

    /**
     * Sent as the platform field by the login, logout, read and write requests; it depends only on
     * the device maker, so it is the same for every client.
     */
    public static final String userAgent = "android " + Build.MANUFACTURER;
    public final String host;
    public final boolean gzipEnabled;
    /**
     * Raw config value; it is also sent as the gzip query parameter, and only the value 1 turns
     * compression on.
     */
    public final int gzipState;
    public final int interfaceVersion;
    public final String applicationName;
    /**
     * Mixed into the per-key auth hash that the read and write tasks compute.
     */
    public final String hash;
    public final String deviceId;
    /**
     * Built once here and passed unchanged to every post this client makes.
     */
    public Hashtable<String, String> headers = null;
    public Gson gson;
    public Context context;

    public CloudClient(Context context, String deviceId) {
        this.context = context;
        ConfigStore config = ConfigStore.getInstance();
        host = config.getOrDefault("URL_CLOUD_HOST", null);
        gzipState = config.getInt("URL_CLOUD_GZIP_STATE", 0);
        interfaceVersion = config.getInt("URL_CLOUD_INTERFACE_VERSION", 0);
        applicationName = config.getOrDefault("URL_CLOUD_APPLICATION_NAME", null);
        gzipEnabled = gzipState == 1;
        hash = config.getOrDefault("URL_CLOUD_HASH", null);
        this.deviceId = deviceId;
        headers = new Hashtable<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        // Only fields marked with Gson's Expose annotation are written or read, and HTML escaping
        // is off, so characters such as < and = stay literal in the JSON.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().disableHtmlEscaping().create();
    }

    /**
     * Returns null when serialization yields an empty string, when any step throws, or when the
     * reply cannot be parsed; callers treat null as a failed request.
     */
    public final CloudResult execute(CloudRequest request) {
        String requestJson = gson.toJson(request);
        if (!TextUtils.isEmpty(requestJson)) {
            try {
                // Compression applies only when config enables it and the request allows it; the
                // same two checks later decide the gzip parameter and whether the response is
                // decompressed, so upload and download stay in step.
                if (gzipEnabled && request.isZipable()) { // gzip
                    OutputStream gzip = null;
                    try {
                        byte[] bArrayJson = requestJson.getBytes(StandardCharsets.UTF_8);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        gzip = new GZIPOutputStream(bos);
                        gzip.write(bArrayJson);
                        gzip.flush();
                        gzip.close();
                        // The stream is closed first so the gzip trailer is written; reading the
                        // buffer earlier would give a truncated archive.
                        byte[] zipData = bos.toByteArray();
                        // Base64 lets the compressed bytes travel as a text query parameter.
                        requestJson = CryptoUtils.encodeBase64(zipData);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    } finally {
                        IoUtils.closeQuietly(gzip);
                    }
                }
                Uri uri = Uri.parse(host);
                Uri.Builder ub = uri.buildUpon();
                // The whole JSON, or its compressed form, travels in this parameter; Uri.Builder
                // percent-encodes it.
                ub.appendQueryParameter("cloudInterface", requestJson);
                if (gzipEnabled && request.isZipable())
                    ub.appendQueryParameter("gzip", String.valueOf(gzipState));
                // The renderer parameter is added whenever the key exists in the config, even if
                // its value is empty.
                if (ConfigStore.instance.properties.values.containsKey("URL_CLOUD_RESPONSE_RENDERER"))
                    ub.appendQueryParameter("responseRenderer", ConfigStore.instance.getOrDefault("URL_CLOUD_RESPONSE_RENDERER", ""));
                CloudResult result;
                byte[] responseBytes = new HttpRequest(context).post(ub.build().toString(), headers);
                if (gzipEnabled && request.isZipable()) // gzip
                    responseBytes = HciUtils.decompressGzip(responseBytes);
                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(new ByteArrayInputStream(responseBytes), "UTF-8");
                    // A parse failure yields a null result rather than an exception.
                    result = gson.fromJson(reader, CloudResult.class);
                } catch (Exception e) {
                    result = null;
                } finally {
                    IoUtils.closeQuietly(reader);
                }
                return result;
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }
}
