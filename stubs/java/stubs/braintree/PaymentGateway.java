/*
 * Stand-in for the payment provider's client API (the Braintree gateway that the provider's Android
 * SDK calls), which can't be had: the calls of a PayPal vault flow, answered on the ticketing
 * stand-in's port under /merchants/{merchant}/client_api, where the client token that the ticketing
 * stand-in hands out points. It gives the merchant's configuration (PayPal on), sets up a billing
 * agreement whose approval page takes the buyer's PayPal e-mail address, and turns an approved
 * agreement, as the app's return URL brings it back, into a one-time nonce for that account, which
 * the ticketing stand-in then vaults. No money moves here.
 */
package stubs.braintree;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentGateway {

    private static final Pattern CALL = Pattern.compile("/merchants/([^/]+)/client_api(/.*)");

    /** Billing agreements by token: the buyer's e-mail address once approved, else "". */
    private static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();
    /** The client's return URL of each billing agreement, where the approval page sends the browser. */
    private static final Map<String, String> RETURN_URLS = new LinkedHashMap<>();
    /** One-time nonces by value: the PayPal account's e-mail address. */
    private static final Map<String, String> NONCES = new LinkedHashMap<>();

    private PaymentGateway() {
    }

    public static synchronized void reset() {
        AGREEMENTS.clear();
        RETURN_URLS.clear();
        NONCES.clear();
    }

    /** The PayPal account of a nonce, which can be used once; null for an unknown or used one. */
    public static synchronized String redeem(String nonce) {
        return NONCES.remove(nonce);
    }

    public static void serve(HttpExchange exchange) throws IOException {
        Matcher call = CALL.matcher(exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }
        int status = 200;
        JsonObject answer;
        synchronized (PaymentGateway.class) {
            if (!call.matches()) {
                status = 404;
                answer = error("No such call");
            } else {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/merchants/"
                        + call.group(1) + "/client_api";
                String what = exchange.getRequestMethod() + " " + call.group(2);
                if (what.equals("GET /v1/configuration")) {
                    answer = configuration(call.group(1), base);
                } else if (what.equals("POST /v1/paypal_hermes/setup_billing_agreement")) {
                    answer = setUpAgreement(base, body);
                } else if (what.equals("POST /v1/paypal_approval")) {
                    answer = approve(query, body);
                } else if (what.equals("POST /v1/payment_methods/paypal_accounts")) {
                    answer = tokenize(body);
                } else {
                    answer = error("No such call: " + what);
                }
                if (answer.has("error")) {
                    status = 422;
                } else if (answer.has("redirect")) {
                    status = 302;
                    exchange.getResponseHeaders().set("Location", answer.get("redirect").getAsString());
                }
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject configuration(String merchant, String base) {
        JsonObject paypal = new JsonObject();
        paypal.addProperty("displayName", "Transit");
        paypal.addProperty("clientId", merchant);
        paypal.addProperty("environment", "offline");
        paypal.addProperty("currencyIsoCode", "USD");
        paypal.addProperty("touchDisabled", true);
        JsonObject configuration = new JsonObject();
        configuration.addProperty("clientApiUrl", base);
        configuration.addProperty("environment", "development");
        configuration.addProperty("merchantId", merchant);
        configuration.addProperty("paypalEnabled", true);
        configuration.add("paypal", paypal);
        return configuration;
    }

    /** A billing agreement to approve on the approval page; the answer names that page. */
    private static JsonObject setUpAgreement(String base, JsonObject body) {
        if (!body.has("return_url") || !body.has("authorization_fingerprint")) {
            return error("A billing agreement needs the client's return URL and authorisation");
        }
        String token = "BA-" + UUID.randomUUID().toString().substring(0, 13).toUpperCase();
        AGREEMENTS.put(token, "");
        RETURN_URLS.put(token, body.get("return_url").getAsString());
        JsonObject setup = new JsonObject();
        setup.addProperty("tokenId", token);
        setup.addProperty("approvalUrl", base + "/v1/paypal_approval?ba_token=" + token);
        JsonObject answer = new JsonObject();
        answer.add("agreementSetup", setup);
        return answer;
    }

    /**
     * The approval page's form: the buyer signs in with their PayPal e-mail address and agrees; the
     * page then sends the browser back to the client's return URL with the agreement's token.
     */
    private static JsonObject approve(String query, JsonObject body) {
        String token = parameter(query, "ba_token");
        String email = body.has("email") ? body.get("email").getAsString().trim() : "";
        if (!AGREEMENTS.containsKey(token) || !email.contains("@")) {
            return error("Sign in to PayPal to approve the agreement");
        }
        AGREEMENTS.put(token, email);
        JsonObject answer = new JsonObject();
        answer.addProperty("redirect", RETURN_URLS.get(token) + "?token=" + token + "&ba_token=" + token);
        return answer;
    }

    /** The approved agreement that the return URL carries back, as a nonce for its account. */
    private static JsonObject tokenize(JsonObject body) {
        JsonObject account = body.has("paypalAccount") ? body.getAsJsonObject("paypalAccount") : new JsonObject();
        JsonObject response = account.has("response") ? account.getAsJsonObject("response") : new JsonObject();
        String returned = response.has("webURL") ? response.get("webURL").getAsString() : "";
        String token = parameter(returned.contains("?") ? returned.substring(returned.indexOf('?') + 1) : "", "ba_token");
        String email = token == null ? null : AGREEMENTS.get(token);
        if (email == null || email.isEmpty()) {
            return error("The billing agreement was not approved");
        }
        AGREEMENTS.remove(token);
        String nonce = UUID.randomUUID().toString();
        NONCES.put(nonce, email);
        JsonObject payer = new JsonObject();
        payer.addProperty("email", email);
        JsonObject details = new JsonObject();
        details.addProperty("email", email);
        details.add("payerInfo", payer);
        JsonObject nonceJson = new JsonObject();
        nonceJson.addProperty("type", "PayPalAccount");
        nonceJson.addProperty("nonce", nonce);
        nonceJson.addProperty("description", "PayPal");
        nonceJson.add("details", details);
        JsonObject answer = new JsonObject();
        answer.add("paypalAccounts", new JsonArray());
        answer.getAsJsonArray("paypalAccounts").add(nonceJson);
        return answer;
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}
