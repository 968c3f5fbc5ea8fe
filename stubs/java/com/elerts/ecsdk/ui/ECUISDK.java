package com.elerts.ecsdk.ui;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the elerts reporting SDK (com.elerts.ecsdk, an outside service that is not served): a
 * plain replacement that lets the app's elerts module run. It keeps in memory what the module hands
 * it (the rider, the organizations the rider is registered with, the device token and the rider's
 * reports, which its message list shows) and sends nothing anywhere.
 */
public class ECUISDK {

    /** The screen that lists the rider's messages; an app may name its own. */
    public static Class<?> MessageListClass = ECMessageListActivity.class;

    private static Context baseContext;
    private static String userEmail;
    private static String deviceToken;
    private static final List<Organization> organizations = new ArrayList<>();
    private static final List<String> messages = new ArrayList<>();

    /** An organization that takes the rider's reports. */
    public static class Organization {
        public final String id;
        public final String name;

        Organization(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public ECUISDK(Application application) {
        baseContext = application;
    }

    public static Context getBaseContext(Context context) {
        if (context != null) {
            baseContext = context.getApplicationContext();
        }
        return baseContext;
    }

    /** Registers the rider, or updates the registered rider's details. */
    public static synchronized void registerUser(String email, String firstName, String lastName, String phone,
            String uuid) {
        userEmail = email;
    }

    /** Registers the rider with an organization; registering twice keeps one entry. */
    public static synchronized void joinOrganization(String id, String name) {
        if (userEmail == null) {
            throw new IllegalStateException("No rider is registered");
        }
        for (Organization organization : organizations) {
            if (organization.id.equals(id)) {
                return;
            }
        }
        organizations.add(new Organization(id, name));
    }

    public static synchronized List<Organization> getOrganizations() {
        return new ArrayList<>(organizations);
    }

    public static synchronized void setDeviceToken(String token) {
        deviceToken = token;
    }

    /** The rider's messages, newest last. */
    public static synchronized List<String> fetchMessages() {
        return new ArrayList<>(messages);
    }

    public static synchronized void clearMessages() {
        messages.clear();
    }

    /** Sends a report to an organization the rider is registered with. */
    public static synchronized void sendReport(String organizationId, String text) {
        Organization to = null;
        for (Organization organization : organizations) {
            if (organization.id.equals(organizationId)) {
                to = organization;
            }
        }
        if (to == null) {
            throw new IllegalStateException("Not registered with this organization");
        }
        messages.add(to.name + ": " + text);
    }
}
