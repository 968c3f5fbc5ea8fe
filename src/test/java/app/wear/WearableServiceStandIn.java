package app.wear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.zzag;
import com.google.android.gms.wearable.internal.zzdd;
import com.google.android.gms.wearable.internal.zzdg;
import com.google.android.gms.wearable.internal.zzdk;
import com.google.android.gms.wearable.internal.zzeq;
import com.google.android.gms.wearable.internal.zzfw;
import com.google.android.gms.wearable.internal.zzge;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the host side of Google Play services' wearable data layer, which the
 * served play-services-wearable 17.1.0 client binds to on a device (Robolectric has no Play
 * services, so every call of the client fails there). install() lists Play services and the Play
 * Store in the device's package manager, signed as the client checks them, and answers the
 * client's binding (action com.google.android.gms.wearable.BIND) with this service. The served
 * client (Wearable, DataClient, CapabilityClient, PutDataMapRequest) and the app's WearableClient
 * then run unchanged. It keeps the data items that the app puts, under their path on this phone's
 * node (putDataItem), deletes them by path or by path prefix (deleteDataItems), and answers a
 * capability query with the watches (nodes) that offer the capability (getCapability); it talks
 * to no watch. Other calls of the client are not answered.
 */
public final class WearableServiceStandIn extends Binder {

    static final String SERVICE = "com.google.android.gms.wearable.internal.IWearableService";
    static final String CALLBACKS = "com.google.android.gms.wearable.internal.IWearableCallbacks";
    /** The client's calls, by their transaction code. */
    static final int PUT_DATA_ITEM = 6;
    static final int DELETE_DATA_ITEMS = 41;
    static final int GET_CAPABILITY = 42;
    /** DataClient.FILTER_PREFIX: the delete reaches every item under the path. */
    static final int FILTER_PREFIX = 1;

    /** This phone's node, the host of the data items' URIs. */
    public static final String LOCAL_NODE = "phone";

    /** The data items: their data (a DataMap's bytes) by path. */
    private final Map<String, byte[]> items = new LinkedHashMap<>();
    /** The watches in reach: each node's id, name and capabilities. */
    private final List<String[]> watches = new ArrayList<>();

    private WearableServiceStandIn() {
        attachInterface(null, SERVICE);
    }

    /** Puts Play services on the device and makes this stand-in its wearable service. */
    public static WearableServiceStandIn install(Application app) throws Exception {
        WearableServiceStandIn service = new WearableServiceStandIn();
        byte[] certificate = playServicesCertificate();
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = 230_000_000;
            info.signatures = new Signature[] {new Signature(certificate)};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            info.applicationInfo.enabled = true;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Intent bind = new Intent("com.google.android.gms.wearable.BIND").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.google.android.gms", "WearableService"), new Broker(service).asBinder());
        return service;
    }

    /**
     * The certificate that the client accepts for Play services: the first of the release
     * certificates that play-services-basement lists (GoogleSignatureVerifier compares the
     * installed package's signature with them).
     */
    private static byte[] playServicesCertificate() throws Exception {
        Field release = Class.forName("com.google.android.gms.common.zzn").getDeclaredField("zzc");
        release.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        return (byte[]) bytes.invoke(release.get(null));
    }

    /** A watch in reach that offers the capabilities. */
    public synchronized void connectWatch(String id, String name, String... capabilities) {
        String[] watch = new String[capabilities.length + 2];
        watch[0] = id;
        watch[1] = name;
        System.arraycopy(capabilities, 0, watch, 2, capabilities.length);
        watches.add(watch);
    }

    /** The data of the item at the path, or null. */
    public synchronized DataMap item(String path) {
        byte[] data = items.get(path);
        return data == null ? null : DataMap.fromByteArray(data);
    }

    /** The paths of the data items, in the order they were first put. */
    public synchronized List<String> paths() {
        return new ArrayList<>(items.keySet());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != PUT_DATA_ITEM && code != DELETE_DATA_ITEMS && code != GET_CAPABILITY) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        zzeq callbacks = (zzeq) data.readStrongBinder().queryLocalInterface(CALLBACKS);
        try {
            if (code == PUT_DATA_ITEM) {
                PutDataRequest request = data.readInt() != 0 ? PutDataRequest.CREATOR.createFromParcel(data) : null;
                callbacks.zzg(new zzge(0, put(request)));
            } else if (code == DELETE_DATA_ITEMS) {
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                callbacks.zzj(new zzdg(0, delete(uri, data.readInt() == FILTER_PREFIX)));
            } else {
                String capability = data.readString();
                callbacks.zzz(new zzdk(0, new zzag(capability, nodes(capability))));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    /** Keeps the request's data under its path; the answer is the item on this phone's node. */
    private synchronized zzdd put(PutDataRequest request) throws ReflectiveOperationException {
        String path = request.getUri().getPath();
        items.put(path, request.getData());
        Uri uri = new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(LOCAL_NODE).path(path).build();
        Constructor<zzdd> item = zzdd.class.getDeclaredConstructor(Uri.class, Bundle.class, byte[].class);
        item.setAccessible(true);
        return item.newInstance(uri, new Bundle(), request.getData());
    }

    /**
     * Deletes the item at the URI's path, or with the prefix filter every item under it; a URI
     * that names another node's host deletes nothing here. Answers how many were deleted.
     */
    private synchronized int delete(Uri uri, boolean prefix) {
        if (uri == null || (uri.getHost() != null && !uri.getHost().equals(LOCAL_NODE) && !uri.getHost().equals("*"))) {
            return 0;
        }
        String path = uri.getPath();
        int before = items.size();
        items.keySet().removeIf(p -> prefix ? p.startsWith(path) : p.equals(path));
        return before - items.size();
    }

    private synchronized List<zzfw> nodes(String capability) {
        List<zzfw> nodes = new ArrayList<>();
        for (String[] watch : watches) {
            for (int i = 2; i < watch.length; i++) {
                if (watch[i].equals(capability)) {
                    nodes.add(new zzfw(watch[0], watch[1], 1, true));
                }
            }
        }
        return nodes;
    }

    /**
     * The service broker that the client reaches through its binding: it hands over the wearable
     * service at once.
     */
    static final class Broker extends Binder implements IGmsServiceBroker {
        final IBinder service;

        Broker(WearableServiceStandIn service) {
            this.service = service;
            attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker");
        }

        @Override
        public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
            callbacks.onPostInitComplete(0, service, null);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
