/*
 * Stand-in for the ticketing backend (the accounts service and the ticketing API that
 * RestClientImpl, CoroutineAccountApi, CoroutineOvertureApi and OvertureRestApi call), which can't
 * be had: a small HTTP server on the loopback interface. It keeps accounts, fare media, passes,
 * products, carts and orders in memory and answers each call from what the request carries, in the
 * backend's envelope {"errors": [...], "server_time": ..., "data": {...}}. The app's config
 * (assets/conf.json, domain.overture_url and domain.accounts_url) names its address; start() binds
 * the port given there. Payments answer unpaid: only a test's own call to acceptPayments(true)
 * lets an order be paid. The accounts service's web sign-in page (oauth2/authorize) is a plain
 * HTML form on the same port, and the schedules' GTFS feed (GtfsFeed) is under /gtfs/.
 */
package stubs.ticketing;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * serve matches the path, with its outer slashes removed, against ROUTES in registration order,
 * takes the first route whose method and pattern match, checks the bearer token where sign-in is
 * needed, and runs the handler under the class lock that every public method also holds. A Failure
 * becomes an error with its code and any other RuntimeException one with BAD_REQUEST, leaving data
 * an empty object; only the sign-in check answers HTTP 401. Routes and the catalogue are built at
 * the first start, so products take the organisation uuid only if start(Context) ran first.
 * Per-rider maps are keyed by the lower-cased e-mail that TOKENS gives for the token.
 */
public final class TicketingServer {

    /** Error codes the app knows: 100 bad request, 101 not signed in, 105 not found, 120 unpaid. */
    static final int BAD_REQUEST = 100;
    static final int UNAUTHORISED = 101;
    static final int NOT_FOUND = 105;
    static final int PAYMENT_DECLINED = 120;

    /** Fare medium states as the app shows them. */
    static final int STATE_ACTIVE = 1;
    static final int STATE_BLOCKED = 2;

    private static HttpServer server;
    private static int port;
    private static boolean paymentsAccepted;
    /** The organisation that runs the service, as the app's config names it. */
    private static String organizationName = "";
    /** Its uuid in the app's config: the organization of each product on sale. */
    private static String organizationUuid = "";

    private static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    private static final Map<String, String> PASSWORDS = new LinkedHashMap<>();
    private static final Map<String, String> TOKENS = new LinkedHashMap<>();
    /** The phone model of each session (token), as sign-in and the installation update name it. */
    private static final Map<String, String> DEVICE_MODELS = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> FARE_MEDIA = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> TRANSACTIONS = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> PASSES = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> ORDERS = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> NOTIFICATIONS = new LinkedHashMap<>();
    private static final Map<String, JsonArray> ANSWERS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> PHOTOS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> AUTOLOADS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> VOUCHERS = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> CARDS = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> WALLETS = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> PAYPAL_ACCOUNTS = new LinkedHashMap<>();
    /** Payment types the organisation takes beside cards ("walletpay", "paypal"...): none unless a test offers them. */
    private static final List<String> OTHER_PAYMENT_TYPES = new ArrayList<>();
    private static final Map<String, List<JsonObject>> SUBSCRIPTIONS = new LinkedHashMap<>();
    private static final List<JsonObject> SUPPORT_MAILS = new ArrayList<>();
    private static final Map<String, JsonArray> NOTIFICATION_SETTINGS = new LinkedHashMap<>();
    private static final List<JsonObject> PRODUCTS = new ArrayList<>();
    /** U-Pass institutions: id, name and the e-mail domain of their students and staff. */
    private static final String[][] INSTITUTIONS = {
            {"inst-1", "State University", "state.edu"}, {"inst-2", "City College", "citycollege.edu"}};
    private static final String[] QUESTIONS = {
            "What was the name of your first school?", "In which city were you born?",
            "What is the name of your first pet?", "What was your first car?"};

    private interface Handler {
        JsonElement handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    static final class Request {
        final JsonObject body;
        final Map<String, String> query;
        final Matcher path;
        final String user;
        /** The session's token: one app installation on one phone. */
        final String token;

        Request(JsonObject body, Map<String, String> query, Matcher path, String token) {
            this.body = body;
            this.query = query;
            this.path = path;
            this.token = token;
            this.user = token == null ? null : TOKENS.get(token);
        }

        /** The app installation that sent the call, as sign-in told the app. */
        String installation() {
            return UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString();
        }

        String text(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        int number(String name, int fallback) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? fallback : value.getAsInt();
        }
    }

    /** An answer with an error in the backend's list. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    private TicketingServer() {
    }

    /**
     * Starts the server on the port of the config's overture_url, unless it runs already. Returns
     * the port.
     */
    public static synchronized int start(Context context) throws IOException {
        if (server != null) {
            return port;
        }
        JsonObject conf;
        try (InputStream in = context.getAssets().open("conf.json")) {
            conf = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        URI uri = URI.create(conf.getAsJsonObject("domain").get("overture_url").getAsString());
        organizationName = conf.getAsJsonObject("organization").get("display_name").getAsString();
        organizationUuid = conf.getAsJsonObject("organization").get("uuid").getAsString();
        return start(uri.getPort());
    }

    /** Starts the server on the given loopback port (0: any free one). Returns the port. */
    public static synchronized int start(int wantedPort) throws IOException {
        if (server != null) {
            return port;
        }
        if (ROUTES.isEmpty()) {
            routes();
            catalogue();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        server.createContext("/", TicketingServer::serve);
        server.createContext("/oauth2/authorize", TicketingServer::signInPage);
        // The payment provider's client API, where the PayPal client token points.
        server.createContext("/merchants/", stubs.braintree.PaymentGateway::serve);
        // The schedules' GTFS feed (assets/schedules_en.json's gtfs_url).
        server.createContext("/gtfs/", exchange -> GtfsFeed.serve(exchange, organizationName));
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets every account, card, pass and order, and declines payments again. */
    public static synchronized void reset() {
        for (Map<?, ?> map : new Map<?, ?>[]{USERS, PASSWORDS, TOKENS, DEVICE_MODELS, FARE_MEDIA, TRANSACTIONS,
                PASSES, ORDERS, NOTIFICATIONS, ANSWERS, PHOTOS, AUTOLOADS, VOUCHERS, CARDS, SUBSCRIPTIONS, NOTIFICATION_SETTINGS, WALLETS, PAYPAL_ACCOUNTS}) {
            map.clear();
        }
        SUPPORT_MAILS.clear();
        OTHER_PAYMENT_TYPES.clear();
        stubs.braintree.PaymentGateway.reset();
        paymentsAccepted = false;
    }

    /** Only a test may let payments through; the stand-in declines them otherwise. */
    public static synchronized void acceptPayments(boolean accepted) {
        paymentsAccepted = accepted;
    }

    /** Lets the organisation take these payment types beside cards, e.g. "WalletPay". */
    public static synchronized void offerPaymentTypes(String... types) {
        OTHER_PAYMENT_TYPES.addAll(java.util.Arrays.asList(types));
    }

    /** Adds a voucher code that a rider may redeem for the product with that uuid. */
    public static synchronized void addVoucher(String code, String productUuid) {
        JsonObject voucher = new JsonObject();
        voucher.addProperty("product_uuid", productUuid);
        VOUCHERS.put(code, voucher);
    }

    /** Adds a notice for the rider after the ones the rider has, starting at the given time. */
    public static synchronized void addNotification(String email, String title, long startMillis) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", UUID.randomUUID().toString());
        notice.addProperty("type", "INFO");
        notice.addProperty("title", title);
        notice.addProperty("body", title);
        notice.addProperty("time_created", now());
        notice.addProperty("start_date", format(startMillis));
        notice.addProperty("read", false);
        NOTIFICATIONS.get(email).add(notice);
    }

    /** The products on sale. */
    public static synchronized List<JsonObject> products() {
        return new ArrayList<>(PRODUCTS);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonElement data = new JsonObject();
        int status = 200;
        try {
            URI uri = exchange.getRequestURI();
            String path = "/" + uri.getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Route route = null;
            Matcher matcher = null;
            for (Route candidate : ROUTES) {
                Matcher m = candidate.path.matcher(path);
                if (candidate.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    route = candidate;
                    matcher = m;
                    break;
                }
            }
            if (route == null) {
                throw new Failure(NOT_FOUND, "No such call: " + exchange.getRequestMethod() + " " + path);
            }
            String token = tokenOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (route.signedIn && (token == null || !TOKENS.containsKey(token))) {
                status = 401;
                throw new Failure(UNAUTHORISED, "Sign in first");
            }
            synchronized (TicketingServer.class) {
                data = route.handler.handle(new Request(body(exchange), query(uri), matcher, token));
            }
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            errors.add(error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", BAD_REQUEST);
            error.addProperty("message", String.valueOf(e.getMessage()));
            errors.add(error);
        }
        envelope.add("errors", errors);
        envelope.addProperty("server_time", now());
        envelope.add("data", data);
        byte[] bytes = new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The accounts service's web sign-in page (oauth2/authorize, response_type=token): a form of the
     * rider's e-mail address and password. A rider's own sends the browser on to the client's
     * redirect_uri with a new session's token in the fragment; a wrong one shows the form again
     * with the refusal.
     */
    private static void signInPage(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI());
        String message = "";
        int status = 200;
        if (query.get("redirect_uri") == null || !"token".equals(query.get("response_type"))) {
            status = 400;
            message = "The sign-in link needs a redirect_uri and response_type=token";
        } else if ("POST".equals(exchange.getRequestMethod())) {
            // The form's fields come URL-encoded, as a query does.
            Map<String, String> form = query(URI.create("/?" + new String(
                    exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject body = new JsonObject();
            body.addProperty("username", form.get("email"));
            body.addProperty("password", form.getOrDefault("password", ""));
            try {
                JsonObject session;
                synchronized (TicketingServer.class) {
                    session = (JsonObject) signIn(new Request(body, new LinkedHashMap<>(), null, null));
                }
                exchange.getResponseHeaders().set("Location", query.get("redirect_uri") + "#access_token="
                        + session.get("oauth_token").getAsString() + "&token_type=bearer");
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            } catch (Failure failure) {
                message = failure.getMessage();
            }
        }
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1>" + (message.isEmpty() ? "" : "<p>" + message + "</p>")
                + "<form method=\"post\"><label>E-mail address <input type=\"email\" name=\"email\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private static void routes() {
        // accounts
        route("POST", "/users", false, TicketingServer::signUp);
        route("POST", "/users/login", false, TicketingServer::signIn);
        route("GET", "/users/self", true, r -> userData(r.user));
        // The app's installation on the rider's device (the session that sign-in opened), updated at each sign-in.
        route("PUT", "/device_app_installations/self", true, r -> {
            if (r.text("device_model") != null) {
                DEVICE_MODELS.put(r.token, r.text("device_model"));
            }
            JsonObject installation = new JsonObject();
            installation.addProperty("uuid", r.installation());
            JsonObject data = new JsonObject();
            data.add("device_app_installation", installation);
            return data;
        });
        route("PUT", "/users", true, TicketingServer::updateUser);
        route("PUT", "/users/change_password", true, TicketingServer::changePassword);
        route("POST", "/users/reset_password_request", false, r -> {
            if (!USERS.containsKey(lower(r.text("email")))) {
                throw new Failure(NOT_FOUND, "No account for this e-mail address");
            }
            return new JsonObject();
        });
        route("POST", "/users/resend_account_verification", true, r -> new JsonObject());
        route("POST", "/users/deactivate", true, TicketingServer::deactivate);
        route("PUT", "/users/update_phone_pin", true, r -> {
            String pin = r.text("new_pin");
            if (pin == null || !pin.matches("\\d{4,8}")) {
                throw new Failure(BAD_REQUEST, "A PIN has 4 to 8 digits");
            }
            if (!pin.equals(r.text("confirm_new_pin"))) {
                throw new Failure(70011, "The PINs do not match");
            }
            USERS.get(r.user).addProperty("pin", pin);
            return success(true);
        });
        route("GET", "/security_questions", false, r -> securityQuestions(null));
        route("GET", "/users/security_questions", true, r -> securityQuestions(ANSWERS.getOrDefault(r.user, new JsonArray())));
        route("PUT", "/users/security_questions", true, TicketingServer::answerSecurityQuestions);
        route("GET", "/user_photos", true, r -> photo(PHOTOS.get(r.user)));
        route("POST", "/user_photos", true, TicketingServer::setPhoto);
        // fare media
        route("GET", "/faremedia", true, r -> list("fare_mediums", seenFrom(r, media(r.user))));
        route("GET", "/faremedia/virtualcards", true, r -> list("fare_mediums", seenFrom(r, virtualCards(r.user))));
        route("GET", "/faremedia/farecategories", false, r -> fareCategories());
        route("GET", "/faremedia/([^/]+)/fares", true, r -> fares(r.user, medium(r.user, r.path.group(1))));
        route("POST", "/faremedia/add_faremedia_card", true, TicketingServer::linkCard);
        route("POST", "/faremedia/category_faremedia", true, TicketingServer::createVirtualCard);
        route("PUT", "/faremedia/update_state", true, TicketingServer::updateState);
        route("PUT", "/faremedia/balance_transfer", true, TicketingServer::transferBalance);
        route("POST", "/faremedia/([^/]+)/transfer", true, TicketingServer::transferVirtualCard);
        route("GET", "/institution_accounts", true, TicketingServer::institutions);
        route("PUT", "/institution_accounts/([^/]+)/validate", true, TicketingServer::validateUPass);
        route("GET", "/faremedia/([^/]+)/fare_cappingpots", true, r -> cappingPots(r.user, medium(r.user, r.path.group(1))));
        route("DELETE", "/faremedia/delete_physical_card/([^/]+)", true, r -> {
            media(r.user).remove(medium(r.user, r.path.group(1)));
            return new JsonObject();
        });
        route("GET", "/orders/transactions", true, r -> list("transactions",
                TRANSACTIONS.getOrDefault(medium(r.user, r.query.get("faremedia_id")).get("uuid").getAsString(),
                        new ArrayList<>())));
        // passes
        for (String path : new String[]{"/passes", "/v3.0/passes", "/v4.0/passes"}) {
            route("GET", path, true, r -> {
                // The pass list carries the images of the pass screens' animations by uuid: none here.
                JsonObject data = list("passes", passes(r.user));
                data.add("v3_animation_images", new JsonObject());
                return data;
            });
        }
        // Passes that no fare medium carries yet, and attaching them to one of the rider's cards.
        route("GET", "/legacy_passes", true, r -> {
            List<JsonObject> unattached = new ArrayList<>();
            for (JsonObject pass : passes(r.user)) {
                if (!pass.has("faremedium_uuid")) {
                    unattached.add(pass);
                }
            }
            return list("passes", unattached);
        });
        route("POST", "/faremedia/attach_pass", true, TicketingServer::attachPasses);
        // Several passes used at once, named in the body's pass_uuids; before the route of one pass.
        route("POST", "/passes/multi/uses", true, TicketingServer::usePasses);
        route("POST", "/passes/([^/]+)/uses", true, TicketingServer::usePass);
        route("GET", "/v4.0/customer/farecappings", true, r -> fareCappings(r.user));
        route("PUT", "/passes/([^/]+)/locations/([^/]+)", true, TicketingServer::movePass);
        // products, carts and orders
        route("POST", "/product/search", false, TicketingServer::search);
        route("POST", "/v3.0/product/search", false, TicketingServer::search);
        route("POST", "/v2.0/carts", false, r -> cart(r.body.getAsJsonArray("items")));
        route("POST", "/orders", true, TicketingServer::createOrder);
        route("POST", "/v3.0/orders", true, TicketingServer::createOrder);
        route("PUT", "/v3.0/orders/([^/]+)", true, TicketingServer::pay);
        route("GET", "/orders", true, r -> list("orders", orders(r.user)));
        route("GET", "/v4.0/orders", true, TicketingServer::orderPage);
        route("POST", "/v4.0/orders/([^/]+)/receipt_emails", true, r -> {
            order(r.user, r.path.group(1));
            return success(true);
        });
        route("PUT", "/v3.0/voucher_orders", true, TicketingServer::redeemVoucher);
        route("POST", "/offer_code", true, TicketingServer::redeemVoucher);
        // notifications, autoload, subscriptions, payment methods
        route("GET", "/notifications", false, r -> list("notifications",
                r.user == null ? new ArrayList<>() : NOTIFICATIONS.get(r.user)));
        route("GET", "/orders/autoloads", true, r -> autoload(r.query.get("faremedia_id")));
        route("POST", "/orders/autoloads", true, TicketingServer::saveAutoload);
        route("PUT", "/orders/autoloads", true, TicketingServer::saveAutoload);
        route("DELETE", "/orders/autoloads", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_autoload_deleted", AUTOLOADS.remove(r.query.get("faremedia_id")) != null);
            return data;
        });
        route("GET", "/subscriptions", true, r -> list("subscribed_pass_list", subscriptions(r.user, r.query.get("faremedia_id"))));
        route("PUT", "/subscriptions/([^/]+)", true, TicketingServer::cancelSubscription);
        route("POST", "/third_party/velocia/users/sign_in", true, TicketingServer::rewardsSignIn);
        route("POST", "/v4.0/customer_support_emails", false, TicketingServer::supportMail);
        route("GET", "/notification_settings", true, r -> notificationSettings(r.user));
        route("PUT", "/notification_permissions", true, TicketingServer::updateNotificationPermissions);
        route("GET", "/v2.0/payment_methods", true, r -> list("cards", cards(r.user)));
        route("GET", "/payment_methods", true, r -> paymentMethods(r.user));
        route("GET", "/accepted_payment_methods", false, r -> acceptedPaymentMethods());
        route("POST", "/wallet", true, TicketingServer::createWallet);
        route("GET", "/wallet/merchant/load_config", true, r -> loadConfig());
        route("GET", "/wallet_autoload", true, r -> {
            JsonObject autoload = AUTOLOADS.get(wallet(r.user, r.query.get("wallet_uuid")).get("uuid").getAsString());
            return autoload != null ? autoload : new JsonObject();
        });
        route("POST", "/wallet_autoload", true, TicketingServer::saveWalletAutoload);
        route("GET", "/v4.0/incomm_stores", true, TicketingServer::incommStores);
        route("GET", "/v4.0/incomm_barcode/([^/]+)", true, TicketingServer::incommBarcode);
        route("GET", "/paypal_client_token", true, TicketingServer::payPalClientToken);
        route("POST", "/paypal_accounts", true, TicketingServer::vaultPayPalAccount);
        route("PUT", "/wallet_autoload", true, TicketingServer::saveWalletAutoload);
        route("DELETE", "/wallet_autoload", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_autoload_deleted",
                    AUTOLOADS.remove(wallet(r.user, r.query.get("wallet_uuid")).get("uuid").getAsString()) != null);
            return data;
        });
        route("DELETE", "/cards/([^/]+)", true, r -> {
            if (!cards(r.user).removeIf(card -> card.get("uuid").getAsString().equals(r.path.group(1)))) {
                throw new Failure(NOT_FOUND, "No such card: " + r.path.group(1));
            }
            return success(true);
        });
        route("POST", "/cards", true, r -> {
            JsonObject data = new JsonObject();
            data.add("card", saveCard(r.user, r.body));
            return data;
        });
        route("POST", "/v2.0/payment_methods", true, r -> {
            JsonElement card = r.body.get("card");
            if (card == null || !card.isJsonObject()) {
                throw new Failure(BAD_REQUEST, "No payment method");
            }
            saveCard(r.user, card.getAsJsonObject());
            JsonObject data = new JsonObject();
            data.add("payment_methods", list("cards", cards(r.user)));
            return data;
        });
    }

    private static void route(String method, String path, boolean signedIn, Handler handler) {
        ROUTES.add(new Route(method, path.replace(".", "\\."), signedIn, handler));
    }

    private static void catalogue() {
        product("Single ride", 250, "SINGLE_RIDE", 90);
        product("Day pass", 600, "DAY_PASS", 24 * 60);
        product("Monthly pass", 7200, "MONTHLY_PASS", 30 * 24 * 60);
        // a personal pass: used with the rider's account photo, under review or accepted
        PRODUCTS.get(2).addProperty("requires_user_photo", true);
    }

    private static void product(String name, int price, String type, int minutes) {
        JsonObject product = new JsonObject();
        product.addProperty("uuid", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
        product.addProperty("name", name);
        product.addProperty("display_name", name);
        product.addProperty("sale_price", price);
        product.addProperty("list_price", price);
        product.addProperty("product_type", type);
        product.addProperty("duration_minutes", minutes);
        // The store, cart and checkout tell a product's organization by its legacy uuid, which
        // the config's child organizations name.
        JsonObject organization = new JsonObject();
        organization.addProperty("uuid", organizationUuid);
        organization.addProperty("legacy_uuid", organizationUuid);
        product.add("organization", organization);
        PRODUCTS.add(product);
    }

    // accounts

    private static JsonElement signUp(Request r) {
        String email = lower(r.text("email"));
        String password = r.text("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(BAD_REQUEST, "Enter a valid e-mail address");
        }
        if (password == null || password.length() < 8) {
            throw new Failure(BAD_REQUEST, "A password has at least 8 characters");
        }
        if (USERS.containsKey(email)) {
            throw new Failure(BAD_REQUEST, "An account with this e-mail address exists");
        }
        // Security questions answered on the sign-up screen come with the new account.
        if (r.body.has("security_questions")) {
            storeAnswers(email, r.body.getAsJsonArray("security_questions"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("uuid", UUID.randomUUID().toString());
        user.addProperty("username", email);
        user.addProperty("email", email);
        user.addProperty("first_name", r.text("first_name"));
        user.addProperty("last_name", r.text("last_name"));
        user.addProperty("full_name", (nullToEmpty(r.text("first_name")) + " " + nullToEmpty(r.text("last_name"))).trim());
        user.addProperty("mobile", r.text("mobile"));
        user.addProperty("time_created", now());
        user.addProperty("email_confirmed", false);
        user.addProperty("total_logins", 0);
        USERS.put(email, user);
        PASSWORDS.put(email, password);
        FARE_MEDIA.put(email, new ArrayList<>());
        PASSES.put(email, new ArrayList<>());
        ORDERS.put(email, new ArrayList<>());
        List<JsonObject> notifications = new ArrayList<>();
        JsonObject welcome = new JsonObject();
        welcome.addProperty("id", UUID.randomUUID().toString());
        welcome.addProperty("type", "ACCOUNT");
        welcome.addProperty("title", "Welcome, " + user.get("full_name").getAsString());
        welcome.addProperty("body", "Your account " + email + " is ready.");
        welcome.addProperty("time_created", now());
        welcome.addProperty("start_date", now());
        welcome.addProperty("read", false);
        notifications.add(welcome);
        NOTIFICATIONS.put(email, notifications);
        return new JsonObject();
    }

    private static JsonElement signIn(Request r) {
        String email = lower(r.text("username") != null ? r.text("username") : r.text("email"));
        if (email == null || !r.body.has("password") || !r.text("password").equals(PASSWORDS.get(email))) {
            throw new Failure(UNAUTHORISED, "The e-mail address or password is wrong");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, email);
        DEVICE_MODELS.put(token, r.text("device_model") != null ? r.text("device_model") : "Android phone");
        JsonObject user = USERS.get(email);
        user.addProperty("total_logins", user.get("total_logins").getAsInt() + 1);
        user.addProperty("last_login_time", now());
        JsonObject data = userData(email);
        data.addProperty("oauth_token", token);
        JsonObject installation = new JsonObject();
        installation.addProperty("uuid", UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString());
        data.add("device_app_installation", installation);
        return data;
    }

    private static JsonObject userData(String email) {
        JsonObject data = new JsonObject();
        data.add("user", USERS.get(email).deepCopy());
        return data;
    }

    private static JsonElement updateUser(Request r) {
        JsonObject user = USERS.get(r.user);
        for (String field : new String[]{"first_name", "last_name", "mobile"}) {
            if (r.body.has(field)) {
                user.add(field, r.body.get(field));
            }
        }
        user.addProperty("full_name", (text(user, "first_name") + " " + text(user, "last_name")).trim());
        return userData(r.user);
    }

    private static JsonElement changePassword(Request r) {
        String current = r.text("current_password") != null ? r.text("current_password") : r.text("old_password");
        String next = r.text("new_password");
        if (!PASSWORDS.get(r.user).equals(current)) {
            throw new Failure(BAD_REQUEST, "The current password is wrong");
        }
        if (next == null || next.length() < 8) {
            throw new Failure(BAD_REQUEST, "A password has at least 8 characters");
        }
        PASSWORDS.put(r.user, next);
        return success(true);
    }

    private static JsonElement deactivate(Request r) {
        String email = r.user;
        for (Map<String, ?> map : new Map[]{USERS, PASSWORDS, FARE_MEDIA, PASSES, ORDERS, NOTIFICATIONS,
                ANSWERS, PHOTOS}) {
            map.remove(email);
        }
        TOKENS.values().removeIf(email::equals);
        return success(true);
    }

    private static JsonElement securityQuestions(JsonArray answered) {
        JsonArray questions = new JsonArray();
        if (answered != null) {
            for (JsonElement element : answered) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                question.remove("answer");
                questions.add(question);
            }
        } else {
            for (int i = 0; i < QUESTIONS.length; i++) {
                JsonObject question = new JsonObject();
                question.addProperty("id", i + 1);
                question.addProperty("question", QUESTIONS[i]);
                questions.add(question);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("display_limit", 2);
        data.add("security_questions", questions);
        return data;
    }

    private static JsonElement answerSecurityQuestions(Request r) {
        return securityQuestions(storeAnswers(r.user, r.body.getAsJsonArray("security_questions")));
    }

    private static JsonArray storeAnswers(String user, JsonArray given) {
        if (given == null || given.size() < 2) {
            throw new Failure(BAD_REQUEST, "Answer two questions");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement element : given) {
            JsonObject answer = element.getAsJsonObject();
            int id = answer.get("id").getAsInt();
            if (id < 1 || id > QUESTIONS.length || text(answer, "answer").trim().isEmpty()) {
                throw new Failure(BAD_REQUEST, "Each question needs an answer");
            }
            JsonObject question = new JsonObject();
            question.addProperty("id", id);
            question.addProperty("question", QUESTIONS[id - 1]);
            question.addProperty("answer", text(answer, "answer").trim().toLowerCase(Locale.ROOT));
            stored.add(question);
        }
        ANSWERS.put(user, stored);
        return stored;
    }

    private static JsonElement photo(JsonObject photo) {
        JsonObject data = new JsonObject();
        if (photo == null) {
            // a rider who has uploaded none: the photo's status alone
            photo = new JsonObject();
            photo.addProperty("status", "MISSING");
        }
        data.add("user_photo", photo);
        return data;
    }

    private static JsonElement setPhoto(Request r) {
        String image = r.text("data");
        if (image == null || image.isEmpty()) {
            throw new Failure(BAD_REQUEST, "No photo");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("uuid", UUID.randomUUID().toString());
        photo.addProperty("data", image);
        photo.addProperty("status", "PENDING");
        photo.addProperty("time_created", now());
        PHOTOS.put(r.user, photo);
        return photo(photo);
    }

    // payment cards

    private static List<JsonObject> cards(String user) {
        return CARDS.computeIfAbsent(user, k -> new ArrayList<>());
    }

    // wallets: stored value that the rider creates and loads; its balance grows only by paid load orders

    private static List<JsonObject> wallets(String user) {
        return WALLETS.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static JsonObject paymentMethods(String user) {
        JsonObject data = list("cards", cards(user));
        JsonObject stored = list("wallets", wallets(user));
        int total = 0;
        for (JsonObject wallet : wallets(user)) {
            total += wallet.get("available_amount").getAsInt();
        }
        stored.addProperty("consolidated_amount", total);
        stored.addProperty("currency_code", "USD");
        data.add("stored_wallets", stored);
        data.add("braintree_paypal_payment_methods", new Gson().toJsonTree(PAYPAL_ACCOUNTS.getOrDefault(user, new ArrayList<>())));
        if (OTHER_PAYMENT_TYPES.stream().anyMatch("incomm"::equalsIgnoreCase)) {
            // Cash at a store carries no details of its own.
            data.add("incomm", new JsonObject());
        }
        return data;
    }

    private static JsonObject acceptedPaymentMethods() {
        JsonObject accepted = new JsonObject();
        accepted.add("accepted_credit_card", new Gson().toJsonTree(new String[]{"Visa", "MasterCard"}));
        accepted.add("other_payment_types", new Gson().toJsonTree(OTHER_PAYMENT_TYPES));
        JsonObject data = new JsonObject();
        data.add("accepted_payment_methods", accepted);
        return data;
    }

    private static JsonElement createWallet(Request r) {
        if (!OTHER_PAYMENT_TYPES.stream().anyMatch("walletpay"::equalsIgnoreCase)) {
            throw new Failure(BAD_REQUEST, "Wallets are not offered");
        }
        if (!wallets(r.user).isEmpty()) {
            throw new Failure(BAD_REQUEST, "The rider has a wallet already");
        }
        String name = r.text("wallet_nick_name") != null ? r.text("wallet_nick_name") : r.text("nick_name");
        if (name == null || name.trim().isEmpty()) {
            throw new Failure(BAD_REQUEST, "A wallet needs a name");
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("uuid", UUID.randomUUID().toString());
        wallet.addProperty("nick_name", name.trim());
        wallet.addProperty("wallet_nick_name", name.trim());
        wallet.addProperty("wallet_type", "STORED_VALUE");
        wallet.addProperty("available_amount", 0);
        wallet.addProperty("is_load_money_allowed", true);
        wallets(r.user).add(wallet);
        return wallet;
    }

    /** Keeps the PayPal account whose one-time nonce the payment provider gave the app. */
    private static JsonElement vaultPayPalAccount(Request r) {
        String email = stubs.braintree.PaymentGateway.redeem(r.text("braintree_payment_method_nonce"));
        if (email == null) {
            throw new Failure(BAD_REQUEST, "Unknown or used PayPal nonce");
        }
        JsonObject account = new JsonObject();
        account.addProperty("uuid", UUID.randomUUID().toString());
        account.addProperty("token", UUID.randomUUID().toString());
        account.addProperty("email", email);
        PAYPAL_ACCOUNTS.computeIfAbsent(r.user, k -> new ArrayList<>()).add(account);
        JsonObject data = new JsonObject();
        data.add("braintree_paypal_payment_method", account);
        return data;
    }

    private static JsonObject wallet(String user, String uuid) {
        for (JsonObject wallet : wallets(user)) {
            if (wallet.get("uuid").getAsString().equals(uuid)) {
                return wallet;
            }
        }
        throw new Failure(NOT_FOUND, "No such wallet: " + uuid);
    }

    /** Sets (or changes) the amount loaded into the wallet, by the rider's card, when its balance falls below the threshold. */
    private static JsonElement saveWalletAutoload(Request r) {
        String walletUuid = wallet(r.user, r.text("wallet_uuid")).get("uuid").getAsString();
        int value = r.number("autoload_value", 0);
        int threshold = r.number("autoload_threshold_value", 0);
        if (value <= 0 || threshold < 0) {
            throw new Failure(BAD_REQUEST, "Choose an amount to load");
        }
        JsonArray payments = r.body.getAsJsonArray("payments");
        if (payments == null || payments.size() == 0) {
            throw new Failure(BAD_REQUEST, "Choose a payment method");
        }
        JsonObject autoload = new JsonObject();
        autoload.addProperty("uuid", UUID.randomUUID().toString());
        autoload.addProperty("wallet_uuid", walletUuid);
        autoload.addProperty("autoload_value", value);
        autoload.addProperty("autoload_threshold_value", threshold);
        autoload.addProperty("amount", value);
        autoload.addProperty("threshold_amount", threshold);
        autoload.add("card_uuid", payments.get(0).getAsJsonObject().get("card_uuid"));
        autoload.add("payment_method_uuid", payments.get(0).getAsJsonObject().get("card_uuid"));
        autoload.add("payments", payments);
        AUTOLOADS.put(walletUuid, autoload);
        return autoload;
    }

    // cash payment: made-up stores that take an unpaid order's payment at the till

    private static final String[][] STORES = {
            // id, merchant, address, city, zip, latitude, longitude
            {"store-1", "Corner Market", "12 Harbour Road", "Port Ellen", "90210", "34.0901", "-118.4065"},
            {"store-2", "Night Pharmacy", "3 Mill Lane", "Port Ellen", "90210", "34.0950", "-118.4000"},
            {"store-3", "Station Kiosk", "1 Platform Way", "Lakeside", "73301", "30.2672", "-97.7431"}};

    /** Where a searched zip code or town lies, for the stores' distance from it: zip, town, latitude, longitude. */
    private static final String[][] PLACES = {
            {"90210", "port ellen", "34.1030", "-118.4105"},
            {"73301", "lakeside", "30.2500", "-97.7500"}};

    /**
     * The stores near a place (lat/lon), within radius miles, or named by an address (zip code or
     * city); each with its distance from the place or from where the address's zip code or city lies.
     */
    private static JsonElement incommStores(Request r) {
        JsonObject order = order(r.user, r.query.get("order_uuid"));
        if (!"UNPAID".equals(text(order, "status"))) {
            throw new Failure(BAD_REQUEST, "This order is paid already");
        }
        double radius = r.query.containsKey("radius") ? Double.parseDouble(r.query.get("radius")) : 10;
        String address = r.query.get("address") != null ? r.query.get("address").toLowerCase(Locale.ROOT) : null;
        JsonArray stores = new JsonArray();
        for (String[] s : STORES) {
            Double distance = null;
            if (address == null) {
                distance = miles(Double.parseDouble(r.query.get("lat")), Double.parseDouble(r.query.get("lon")),
                        Double.parseDouble(s[5]), Double.parseDouble(s[6]));
                if (distance > radius) {
                    continue;
                }
            } else if (!address.contains(s[4]) && !address.contains(s[3].toLowerCase(Locale.ROOT))) {
                continue;
            } else {
                for (String[] p : PLACES) {
                    if (address.contains(p[0]) || address.contains(p[1])) {
                        distance = miles(Double.parseDouble(p[2]), Double.parseDouble(p[3]),
                                Double.parseDouble(s[5]), Double.parseDouble(s[6]));
                    }
                }
            }
            JsonObject merchant = new JsonObject();
            merchant.addProperty("id", s[1].toLowerCase(Locale.ROOT).replace(' ', '-'));
            merchant.addProperty("name", s[1]);
            JsonObject place = new JsonObject();
            place.addProperty("address1", s[2]);
            place.addProperty("city", s[3]);
            place.addProperty("zip_code", s[4]);
            place.addProperty("formatted_address", s[2] + ", " + s[3] + " " + s[4]);
            JsonObject coordinates = new JsonObject();
            coordinates.addProperty("latitude", Double.parseDouble(s[5]));
            coordinates.addProperty("longitude", Double.parseDouble(s[6]));
            JsonObject store = new JsonObject();
            store.addProperty("id", s[0]);
            store.add("merchant", merchant);
            store.addProperty("distance", distance);
            store.add("address", place);
            store.add("coordinates", coordinates);
            stores.add(store);
        }
        JsonObject data = new JsonObject();
        data.add("stores", stores);
        return data;
    }

    /**
     * The number that a store's till scans to take the cash for the rider's unpaid order: the
     * order's own, so the same order always shows the same barcode.
     */
    private static JsonElement incommBarcode(Request r) {
        JsonObject order = order(r.user, r.path.group(1));
        if (!"UNPAID".equals(text(order, "status"))) {
            throw new Failure(BAD_REQUEST, "This order is paid already");
        }
        long digits = UUID.fromString(order.get("uuid").getAsString()).getLeastSignificantBits() & 0xFFFFFFFFFFL;
        JsonObject data = new JsonObject();
        data.addProperty("account_number", String.format(Locale.ROOT, "84%013d", digits));
        data.addProperty("icon_url", "");
        data.addProperty("org_name", organizationName);
        return data;
    }

    /**
     * A client token for the payment provider's PayPal checkout, in its format (base64 of JSON):
     * the rider's authorisation and where the provider's configuration is. PayPal must be offered.
     */
    private static JsonElement payPalClientToken(Request r) {
        if (OTHER_PAYMENT_TYPES.stream().noneMatch("paypal"::equalsIgnoreCase)) {
            throw new Failure(BAD_REQUEST, "PayPal is not offered");
        }
        JsonObject token = new JsonObject();
        token.addProperty("version", 2);
        token.addProperty("authorizationFingerprint", UUID.nameUUIDFromBytes(
                ("paypal/" + r.token).getBytes(StandardCharsets.UTF_8)).toString());
        token.addProperty("configUrl", "http://" + server.getAddress().getHostString() + ":" + port
                + "/merchants/" + UUID.nameUUIDFromBytes(organizationName.getBytes(StandardCharsets.UTF_8))
                + "/client_api/v1/configuration");
        token.addProperty("environment", "development");
        JsonObject data = new JsonObject();
        data.addProperty("braintree_client_token",
                java.util.Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8)));
        return data;
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The merchant's limits for loading a wallet, in cents. */
    private static JsonObject loadConfig() {
        JsonObject load = new JsonObject();
        load.addProperty("min_wallet_load_value", 500);
        load.addProperty("max_wallet_load_value", 10000);
        load.add("load_values", new Gson().toJsonTree(new int[]{500, 1000, 2000}));
        JsonObject data = new JsonObject();
        data.add("load_config", load);
        JsonObject autoload = new JsonObject();
        autoload.addProperty("min_wallet_autoload_value", 500);
        autoload.addProperty("max_wallet_autoload_value", 10000);
        autoload.add("autoload_values", new Gson().toJsonTree(new int[]{1000, 2000}));
        data.add("autoload_config", autoload);
        JsonObject threshold = new JsonObject();
        threshold.addProperty("min_autoload_threshold_value", 0);
        threshold.addProperty("max_autoload_threshold_value", 5000);
        threshold.add("autoload_threshold_values", new Gson().toJsonTree(new int[]{500, 1000}));
        data.add("autoload_threshold_config", threshold);
        data.addProperty("min_wallet_balance", 0);
        data.addProperty("max_wallet_balance", 20000);
        return data;
    }

    /** Keeps the card that the rider's form sent (the SDK's PostCard), without its number or CVV. */
    private static JsonObject saveCard(String user, JsonObject posted) {
        String number = text(posted, "card_number").replaceAll("\\D", "");
        String month = text(posted, "expiration_month");
        String year = text(posted, "expiration_year");
        if (number.length() < 12 || month.isEmpty() || year.isEmpty()) {
            throw new Failure(BAD_REQUEST, "The card number or expiration date is missing");
        }
        String[] types = {"American Express", "Visa", "Mastercard"};
        int type = "345".indexOf(number.charAt(0));
        JsonObject card = new JsonObject();
        card.addProperty("uuid", UUID.randomUUID().toString());
        card.addProperty("nickname", text(posted, "nickname"));
        card.addProperty("type_id", type + 1);
        card.addProperty("type_name", type < 0 ? "Card" : types[type]);
        card.addProperty("last_four", number.substring(number.length() - 4));
        card.addProperty("expiration_date", month + "/" + year);
        card.addProperty("cvv_required", true);
        card.addProperty("is_accepted", true);
        cards(user).add(card);
        return card;
    }

    // fare media

    private static List<JsonObject> media(String user) {
        return FARE_MEDIA.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** The fare medium type of a virtual card, as the app's card screens tell it apart. */
    private static final int TYPE_VIRTUAL = 220;

    /** The cards as the asking phone sees them: a virtual card is active on its own phone only. */
    private static List<JsonObject> seenFrom(Request r, List<JsonObject> media) {
        for (JsonObject medium : media) {
            if (medium.has("device_app_installation_uuid")) {
                medium.addProperty("is_active_faremedium",
                        r.installation().equals(text(medium, "device_app_installation_uuid")));
            }
        }
        return media;
    }

    private static List<JsonObject> virtualCards(String user) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject medium : media(user)) {
            if (medium.get("type").getAsInt() == TYPE_VIRTUAL) {
                cards.add(medium);
            }
        }
        return cards;
    }

    private static JsonObject medium(String user, String id) {
        for (JsonObject medium : media(user)) {
            if (medium.get("uuid").getAsString().equals(id) || medium.get("faremedia_id").getAsString().equals(id)) {
                return medium;
            }
        }
        throw new Failure(NOT_FOUND, "No such fare medium: " + id);
    }

    private static JsonObject newMedium(String user, String cardNumber, String nickname, int type, String category) {
        JsonObject medium = new JsonObject();
        medium.addProperty("uuid", UUID.randomUUID().toString());
        medium.addProperty("faremedia_id", cardNumber);
        medium.addProperty("printed_card_number", cardNumber);
        medium.addProperty("name", type == TYPE_VIRTUAL ? "Virtual card" : "Transit card");
        medium.addProperty("nickname", nickname);
        medium.addProperty("category", category);
        medium.addProperty("type", type);
        medium.addProperty("state", STATE_ACTIVE);
        medium.addProperty("stored_value", 0);
        medium.addProperty("is_active_faremedium", true);
        medium.addProperty("barcode_payload", cardNumber);
        media(user).add(medium);
        return medium;
    }

    private static JsonElement linkCard(Request r) {
        String number = r.text("card_number") != null ? r.text("card_number") : r.text("faremedia_id");
        if (number == null || !number.matches("\\d{8,19}")) {
            throw new Failure(BAD_REQUEST, "A card number has 8 to 19 digits");
        }
        for (List<JsonObject> list : FARE_MEDIA.values()) {
            for (JsonObject medium : list) {
                if (medium.get("faremedia_id").getAsString().equals(number)) {
                    throw new Failure(BAD_REQUEST, "This card is linked to an account already");
                }
            }
        }
        JsonObject medium = newMedium(r.user, number, r.text("card_nickname"), 1, r.text("category"));
        // A physical card arrives with the value it carries; here a function of its number.
        medium.addProperty("stored_value", number.chars().map(c -> c - '0').sum() * 100);
        JsonObject card = new JsonObject();
        card.addProperty("Id", medium.get("uuid").getAsString());
        card.addProperty("PrintedNumber", number);
        card.addProperty("CustomerAccountId", USERS.get(r.user).get("uuid").getAsString());
        return card;
    }

    private static JsonElement createVirtualCard(Request r) {
        String number = String.valueOf(4_000_000_000L + (media(r.user).size() + 1) * 7919L + USERS.size());
        // The SDK's VirtualCard sends faremedia_nickname and the fare category as faremedia_id.
        String nickname = r.text("nickname") != null ? r.text("nickname") : r.text("faremedia_nickname");
        String category = r.text("category") != null ? r.text("category")
                : r.text("farecategory_id") != null ? r.text("farecategory_id") : r.text("faremedia_id");
        JsonObject card = newMedium(r.user, number, nickname, TYPE_VIRTUAL, category);
        // A virtual card lives on the phone that made it.
        card.addProperty("device_app_installation_uuid", r.installation());
        card.addProperty("remaining_transfer_count", TRANSFERS_PER_PERIOD);
        card.addProperty("transfers_reset_time", System.currentTimeMillis() + TRANSFER_PERIOD_DAYS * 86_400_000L);
        card.addProperty("reset_transfer_in_days", TRANSFER_PERIOD_DAYS);
        return list("fare_mediums", media(r.user));
    }

    /** The institutions that the rider's e-mail address belongs to, one page of ten. */
    private static JsonElement institutions(Request r) {
        JsonArray page = new JsonArray();
        String index = r.query.get("page_index");
        if (index == null || Integer.parseInt(index) == 0) {
            for (String[] institution : INSTITUTIONS) {
                if (r.user.endsWith("@" + institution[2])) {
                    JsonObject item = new JsonObject();
                    item.addProperty("institution_id", institution[0]);
                    item.addProperty("name", institution[1]);
                    page.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("institutions", page);
        return data;
    }

    /** Validates the rider's U-Pass with the institution and ties it to the rider's card. */
    private static JsonElement validateUPass(Request r) {
        for (String[] institution : INSTITUTIONS) {
            if (institution[0].equals(r.path.group(1))) {
                if (!r.user.endsWith("@" + institution[2])) {
                    throw new Failure(BAD_REQUEST, "You are not eligible for a U-Pass of " + institution[1]);
                }
                medium(r.user, r.text("faremedia_uuid")).addProperty("institution_account_id", institution[0]);
                JsonObject data = new JsonObject();
                data.addProperty("message", "Your card carries your U-Pass of " + institution[1]);
                return data;
            }
        }
        throw new Failure(NOT_FOUND, "No such institution");
    }

    /** How often a virtual card may move to another phone within a period of so many days. */
    private static final int TRANSFERS_PER_PERIOD = 3;
    private static final int TRANSFER_PERIOD_DAYS = 30;

    /** Moves a virtual card to the phone that asks, while the period's transfers last. */
    private static JsonElement transferVirtualCard(Request r) {
        JsonObject card = medium(r.user, r.path.group(1));
        if (card.get("type").getAsInt() != TYPE_VIRTUAL) {
            throw new Failure(BAD_REQUEST, "Only a virtual card moves between phones");
        }
        if (r.installation().equals(text(card, "device_app_installation_uuid"))) {
            throw new Failure(BAD_REQUEST, "This card is on this phone already");
        }
        long now = System.currentTimeMillis();
        if (now >= card.get("transfers_reset_time").getAsLong()) {
            card.addProperty("remaining_transfer_count", TRANSFERS_PER_PERIOD);
            card.addProperty("transfers_reset_time", now + TRANSFER_PERIOD_DAYS * 86_400_000L);
        }
        int left = card.get("remaining_transfer_count").getAsInt();
        if (left <= 0) {
            throw new Failure(BAD_REQUEST, "This card can't move again until its transfers reset");
        }
        card.addProperty("remaining_transfer_count", left - 1);
        card.addProperty("reset_transfer_in_days",
                (int) Math.ceil((card.get("transfers_reset_time").getAsLong() - now) / 86_400_000.0));
        card.addProperty("transfer_time", format(now));
        card.addProperty("device_app_installation_uuid", r.installation());
        return success(true);
    }

    private static JsonElement updateState(Request r) {
        String id = r.text("faremedia_id") != null ? r.text("faremedia_id") : r.text("uuid");
        int state = r.number("state", -1);
        if (state != STATE_ACTIVE && state != STATE_BLOCKED) {
            throw new Failure(BAD_REQUEST, "Unknown state " + state);
        }
        medium(r.user, id).addProperty("state", state);
        return success(true);
    }

    private static JsonElement transferBalance(Request r) {
        JsonObject from = medium(r.user, r.text("from_uuid"));
        JsonObject to = medium(r.user, r.text("to_uuid"));
        int amount = r.number("amount", from.get("stored_value").getAsInt());
        if (from == to || amount <= 0 || amount > from.get("stored_value").getAsInt()) {
            throw new Failure(BAD_REQUEST, "The balance can't be moved");
        }
        if (from.get("state").getAsInt() == STATE_BLOCKED && to.get("state").getAsInt() == STATE_BLOCKED) {
            throw new Failure(BAD_REQUEST, "Both cards are blocked");
        }
        from.addProperty("stored_value", from.get("stored_value").getAsInt() - amount);
        to.addProperty("stored_value", to.get("stored_value").getAsInt() + amount);
        transaction(from, "To card " + text(to, "printed_card_number"), -amount);
        transaction(to, "From card " + text(from, "printed_card_number"), amount);
        return new JsonObject();
    }

    /** A card's history entry, under the names that the app's Transaction reads; made in the app. */
    private static void transaction(JsonObject medium, String description, int amount) {
        JsonObject entry = new JsonObject();
        entry.addProperty("transaction_id", UUID.randomUUID().toString());
        entry.addProperty("transaction_type", "Balance transfer");
        entry.addProperty("description", description);
        entry.addProperty("location", "Mobile app");
        entry.addProperty("amount", amount);
        entry.addProperty("balance", medium.get("stored_value").getAsInt());
        entry.addProperty("time", now());
        TRANSACTIONS.computeIfAbsent(medium.get("uuid").getAsString(), k -> new ArrayList<>()).add(0, entry);
    }

    /** The card's value and the passes attached to it, as its fares. */
    private static JsonElement fares(String user, JsonObject medium) {
        JsonArray fares = new JsonArray();
        for (JsonObject pass : passes(user)) {
            if (medium.get("uuid").getAsString().equals(text(pass, "faremedium_uuid"))) {
                JsonObject fare = new JsonObject();
                fare.addProperty("uuid", pass.get("uuid").getAsString());
                fare.addProperty("name", pass.get("product_label_name").getAsString());
                fare.addProperty("short_description", pass.get("label_name").getAsString());
                fare.addProperty("org_id", "");
                fare.addProperty("is_active", "USING".equals(text(pass, "status")));
                fare.addProperty("expiration", text(pass, "expiration"));
                fare.addProperty("uses_count", pass.get("uses_count").getAsInt());
                fare.addProperty("allowed_uses", pass.get("allowed_uses").getAsInt());
                fares.add(fare);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("stored_value", medium.get("stored_value").getAsString());
        data.add("fares", fares);
        return data;
    }

    private static JsonElement attachPasses(Request r) {
        JsonObject medium = medium(r.user, r.text("faremedium_id"));
        JsonArray chosen = r.body.getAsJsonArray("passes");
        if (chosen == null || chosen.size() == 0) {
            throw new Failure(BAD_REQUEST, "Choose a pass to attach");
        }
        for (JsonElement uuid : chosen) {
            if (pass(r.user, uuid.getAsString()).has("faremedium_uuid")) {
                throw new Failure(BAD_REQUEST, "This pass is on a card already");
            }
        }
        for (JsonElement uuid : chosen) {
            pass(r.user, uuid.getAsString()).addProperty("faremedium_uuid", medium.get("uuid").getAsString());
        }
        return success(true);
    }

    private static JsonElement fareCategories() {
        JsonArray categories = new JsonArray();
        String[][] all = {{"1", "Adult"}, {"2", "Youth"}, {"3", "Senior"}};
        for (String[] category : all) {
            JsonObject c = new JsonObject();
            c.addProperty("farecategory_id", category[0]);
            c.addProperty("farecategory_name", category[1]);
            c.addProperty("is_default", category[0].equals("1"));
            categories.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("fare_categories", categories);
        return data;
    }

    // passes

    private static List<JsonObject> passes(String user) {
        return PASSES.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static JsonObject pass(String user, String uuid) {
        for (JsonObject pass : passes(user)) {
            if (pass.get("uuid").getAsString().equals(uuid)) {
                return pass;
            }
        }
        throw new Failure(NOT_FOUND, "No such pass: " + uuid);
    }

    private static JsonElement usePass(Request r) {
        JsonObject data = new JsonObject();
        data.add("pass", use(usable(pass(r.user, r.path.group(1)))));
        return data;
    }

    /**
     * Uses each listed pass as the route of one pass does, once every one of them is found and
     * usable; the answer is the pass set that the SDK reads (pass.pass_set_passes).
     */
    private static JsonElement usePasses(Request r) {
        JsonArray uuids = r.body.getAsJsonArray("pass_uuids");
        if (uuids == null || uuids.size() == 0) {
            throw new Failure(BAD_REQUEST, "Choose a pass to use");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement uuid : uuids) {
            chosen.add(usable(pass(r.user, uuid.getAsString())));
        }
        JsonArray used = new JsonArray();
        for (JsonObject pass : chosen) {
            used.add(use(pass));
        }
        JsonObject set = new JsonObject();
        set.add("pass_set_passes", used);
        JsonObject data = new JsonObject();
        data.add("pass", set);
        return data;
    }

    private static JsonObject usable(JsonObject pass) {
        if (pass.has("expiration") && parse(pass.get("expiration").getAsString()) < System.currentTimeMillis()) {
            throw new Failure(BAD_REQUEST, "This pass has expired");
        }
        return pass;
    }

    /** A use of the pass: the first starts its window for the product's minutes. */
    private static JsonObject use(JsonObject pass) {
        long nowMillis = System.currentTimeMillis();
        if (!"USING".equals(text(pass, "status"))) {
            int minutes = pass.get("duration_minutes").getAsInt();
            pass.addProperty("status", "USING");
            pass.addProperty("first_use", format(nowMillis));
            pass.addProperty("expiration", format(nowMillis + minutes * 60_000L));
            // The ride's window on the pass's service is open until the pass expires.
            for (JsonElement passEvent : pass.getAsJsonArray("pass_events")) {
                passEvent.getAsJsonObject().addProperty("duration_expiration", format(nowMillis + minutes * 60_000L));
                passEvent.getAsJsonObject().addProperty("time_modified", format(nowMillis));
            }
        }
        pass.addProperty("time_modified", format(nowMillis));
        pass.addProperty("uses_count", pass.get("uses_count").getAsInt() + 1);
        return pass;
    }

    /**
     * Stores a pass on the phone that asks ("device": locked to that installation) or in the
     * account ("cloud": unlocked). A pass locked to another phone can't be moved from this one.
     */
    private static JsonElement movePass(Request r) {
        JsonObject pass = pass(r.user, r.path.group(1));
        String destination = r.path.group(2);
        String lockedTo = text(pass, "locked_to_device_app_installation_uuid");
        if (!lockedTo.isEmpty() && !lockedTo.equals(r.installation())) {
            throw new Failure(BAD_REQUEST, "This ticket is stored on another phone");
        }
        if ("device".equals(destination)) {
            String model = DEVICE_MODELS.getOrDefault(r.token, "Android phone");
            pass.addProperty("locked_to_device", r.installation());
            pass.addProperty("locked_to_device_app_installation_uuid", r.installation());
            pass.addProperty("locked_to_device_model", model);
            pass.addProperty("locked_to_device_nickname", model);
        } else if ("cloud".equals(destination)) {
            for (String field : new String[]{"locked_to_device", "locked_to_device_app_installation_uuid",
                    "locked_to_device_model", "locked_to_device_nickname"}) {
                pass.addProperty(field, "");
            }
        } else {
            throw new Failure(BAD_REQUEST, "A ticket is stored on the device or in the cloud");
        }
        pass.addProperty("location", destination);
        pass.addProperty("time_modified", now());
        return list("passes", passes(r.user));
    }

    /** Rides after which the rest of the day rides free: the stand-in's one daily cap. */
    private static final int DAILY_CAP_RIDES = 3;

    /** The rider's daily cap: the uses of the passes that the rider first used today (UTC). */
    private static JsonElement fareCappings(String user) {
        long start = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        int rides = 0;
        for (JsonObject pass : passes(user)) {
            if (pass.has("first_use") && parse(pass.get("first_use").getAsString()) >= start) {
                rides += pass.get("uses_count").getAsInt();
            }
        }
        JsonObject cap = new JsonObject();
        cap.addProperty("uuid", "daily-" + user);
        cap.addProperty("type", "Daily");
        cap.addProperty("cycle_start_time", format(start));
        cap.addProperty("cycle_end_time", format(start + 86_400_000L - 1000L));
        cap.addProperty("current_quantity", Math.min(rides, DAILY_CAP_RIDES));
        cap.addProperty("target_quantity", DAILY_CAP_RIDES);
        cap.addProperty("description", "After " + DAILY_CAP_RIDES + " rides today the rest of the day is free");
        cap.add("more_info", new JsonArray());
        cap.addProperty("org_name", "");
        return list("farecappings", List.of(cap));
    }

    /**
     * A card's fare capping pots: what its rider spent on rides today and this month (UTC), each
     * ride at the single fare, against caps at the day and monthly pass prices. A full pot rides free.
     */
    private static JsonElement cappingPots(String user, JsonObject medium) {
        java.util.Calendar day = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Calendar month = (java.util.Calendar) day.clone();
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        java.util.Calendar monthEnd = (java.util.Calendar) month.clone();
        monthEnd.add(java.util.Calendar.MONTH, 1);
        JsonObject single = productOfType("SINGLE_RIDE");
        JsonArray pots = new JsonArray();
        pots.add(pot(user, medium, "daily", "Daily cap", productOfType("DAY_PASS"), single,
                day.getTimeInMillis(), day.getTimeInMillis() + 86_400_000L));
        pots.add(pot(user, medium, "monthly", "Monthly cap", productOfType("MONTHLY_PASS"), single,
                month.getTimeInMillis(), monthEnd.getTimeInMillis()));
        JsonObject data = new JsonObject();
        data.add("result", pots);
        return data;
    }

    private static JsonObject pot(String user, JsonObject medium, String id, String name, JsonObject cap,
                                  JsonObject ride, long from, long to) {
        int rides = 0;
        for (JsonObject pass : passes(user)) {
            if (pass.has("first_use")) {
                long firstUse = parse(pass.get("first_use").getAsString());
                if (firstUse >= from && firstUse < to) {
                    rides += pass.get("uses_count").getAsInt();
                }
            }
        }
        int amount = cap.get("sale_price").getAsInt();
        int current = Math.min(amount, rides * ride.get("sale_price").getAsInt());
        JsonObject level = new JsonObject();
        level.addProperty("event_name", ride.get("name").getAsString());
        level.addProperty("event_uuid", ride.get("uuid").getAsString());
        level.addProperty("checked", true);
        JsonArray counting = new JsonArray();
        counting.add(level);
        JsonObject pot = new JsonObject();
        pot.addProperty("pot_id", medium.get("uuid").getAsString() + "-" + id);
        pot.addProperty("name", name);
        pot.addProperty("valid_from", format(from));
        pot.addProperty("valid_to", format(to - 1000L));
        pot.addProperty("amount", amount);
        pot.addProperty("current_value", current);
        pot.addProperty("missing_value", amount - current);
        pot.addProperty("percentage_value", (amount - current) * 100f / amount);
        pot.addProperty("description", "Rides cost no more than a " + cap.get("name").getAsString().toLowerCase(Locale.ROOT));
        pot.add("count_service_level", counting);
        pot.add("free_ride_service_level", current == amount ? counting : new JsonArray());
        return pot;
    }

    private static JsonObject productOfType(String type) {
        for (JsonObject product : PRODUCTS) {
            if (type.equals(text(product, "product_type"))) {
                return product;
            }
        }
        throw new Failure(NOT_FOUND, "No product of type " + type);
    }

    // products, carts and orders

    private static JsonElement search(Request r) {
        if ("FILTER".equals(r.text("return"))) {
            // The stand-in's store has no filters: the store lists its products straight away.
            return list("results", new ArrayList<>());
        }
        String text = r.text("search_text") != null ? r.text("search_text").toLowerCase(Locale.ROOT) : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : PRODUCTS) {
            if (product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(product);
            }
        }
        return list("results", found);
    }

    private static JsonObject product(String uuid) {
        for (JsonObject product : PRODUCTS) {
            if (product.get("uuid").getAsString().equals(uuid)) {
                return product;
            }
        }
        throw new Failure(NOT_FOUND, "No such product: " + uuid);
    }

    private static JsonObject cart(JsonArray items) {
        if (items == null || items.size() == 0) {
            throw new Failure(BAD_REQUEST, "The cart is empty");
        }
        JsonArray lines = new JsonArray();
        int total = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "product_uuid").isEmpty() && !text(item, "wallet_uuid").isEmpty()) {
                // Money loaded into a wallet: a line of its own, at the amount the rider chose.
                JsonObject limits = loadConfig().getAsJsonObject("load_config");
                int amount = item.get("price").getAsInt();
                if (amount < limits.get("min_wallet_load_value").getAsInt()
                        || amount > limits.get("max_wallet_load_value").getAsInt()) {
                    throw new Failure(BAD_REQUEST, "The amount is outside the merchant's load limits");
                }
                JsonObject load = new JsonObject();
                load.addProperty("wallet_uuid", text(item, "wallet_uuid"));
                load.addProperty("name", text(item, "name"));
                load.addProperty("qty", 1);
                load.addProperty("price", amount);
                load.addProperty("total", amount);
                lines.add(load);
                total += amount;
                continue;
            }
            JsonObject product = product(text(item, "product_uuid"));
            int quantity = item.has("qty") ? item.get("qty").getAsInt() : 1;
            if (quantity < 1) {
                throw new Failure(BAD_REQUEST, "A quantity is at least 1");
            }
            int price = product.get("sale_price").getAsInt();
            JsonObject line = new JsonObject();
            line.addProperty("product_uuid", product.get("uuid").getAsString());
            line.addProperty("name", product.get("name").getAsString());
            line.addProperty("qty", quantity);
            line.addProperty("price", price);
            line.addProperty("total", price * quantity);
            if (item.has("create_subscription")) {
                line.add("create_subscription", item.get("create_subscription"));
                line.add("wallet_uuid", item.get("wallet_uuid"));
            }
            lines.add(line);
            total += price * quantity;
        }
        JsonObject cart = new JsonObject();
        cart.add("items", lines);
        cart.addProperty("subtotal", total);
        cart.addProperty("original_total", total);
        cart.addProperty("total", total);
        return cart;
    }

    private static List<JsonObject> orders(String user) {
        return ORDERS.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** One page of the rider's orders, newest first: "page" counts from 1, "per_page" orders a page. */
    private static JsonElement orderPage(Request r) {
        List<JsonObject> all = orders(r.user);
        int perPage = Math.max(1, Integer.parseInt(r.query.getOrDefault("per_page", "20")));
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        JsonObject data = list("orders", all.subList(from, to));
        data.addProperty("total_count", all.size());
        data.addProperty("page_count", (all.size() + perPage - 1) / perPage);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        if (to < all.size()) {
            pagination.addProperty("next", "/v4.0/orders?per_page=" + perPage + "&page=" + (page + 1));
        }
        if (page > 1) {
            pagination.addProperty("previous", "/v4.0/orders?per_page=" + perPage + "&page=" + (page - 1));
        }
        data.add("pagination", pagination);
        return data;
    }

    private static JsonObject order(String user, String uuid) {
        for (JsonObject order : orders(user)) {
            if (order.get("uuid").getAsString().equals(uuid)) {
                return order;
            }
        }
        throw new Failure(NOT_FOUND, "No such order: " + uuid);
    }

    private static JsonElement createOrder(Request r) {
        JsonObject order = cart(r.body.getAsJsonArray("items"));
        order.addProperty("uuid", UUID.randomUUID().toString());
        order.addProperty("reference_number", String.valueOf(100000 + orders(r.user).size() + 1));
        order.addProperty("status", "UNPAID");
        purchased(order, order.getAsJsonArray("items"));
        orders(r.user).add(0, order);
        if (r.body.has("process") && r.body.get("process").getAsBoolean()) {
            pay(r.user, order, r.body);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_uuid", order.get("uuid").getAsString());
        data.add("order", order);
        return data;
    }

    /**
     * Dates the order and lists what it holds as the app reads an order: time_purchased beside
     * time_created, and order_items, one for each ticket bought (a line of two is two items), named
     * as the line, with no attributes, passes or events of their own.
     */
    private static void purchased(JsonObject order, JsonArray lines) {
        String time = now();
        order.addProperty("time_created", time);
        order.addProperty("time_purchased", time);
        JsonArray items = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            for (int i = 0; i < line.get("qty").getAsInt(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("uuid", UUID.randomUUID().toString());
                item.addProperty("name", text(line, "name"));
                item.addProperty("translated_label_name", text(line, "name"));
                item.addProperty("price", line.get("price").getAsInt());
                item.addProperty("total", line.get("price").getAsInt());
                item.addProperty("time_purchased", time);
                for (String list : new String[]{"attributes", "passes", "events"}) {
                    item.add(list, new JsonArray());
                }
                items.add(item);
            }
        }
        order.add("order_items", items);
    }

    private static JsonElement pay(Request r) {
        JsonObject order = order(r.user, r.path.group(1));
        JsonObject data = new JsonObject();
        if ("INCOMM".equals(r.text("payment_type"))) {
            // Cash at a store: the order stays unpaid until a till takes the cash for the barcode.
            if (OTHER_PAYMENT_TYPES.stream().noneMatch("incomm"::equalsIgnoreCase)) {
                throw new Failure(BAD_REQUEST, "Cash payment is not offered");
            }
            data.add("payment", incommBarcode(r));
        } else {
            pay(r.user, order, r.body);
        }
        data.add("order", order);
        return data;
    }

    /** Pays the order by the payments that the request sent, each kept at its amount with the card it names. */
    private static void pay(String user, JsonObject order, JsonObject sent) {
        if (!"UNPAID".equals(text(order, "status"))) {
            throw new Failure(BAD_REQUEST, "This order is paid already");
        }
        if (!paymentsAccepted) {
            throw new Failure(PAYMENT_DECLINED, "The payment was declined");
        }
        order.addProperty("status", "FULFILLED");
        order.addProperty("time_paid", now());
        JsonArray payments = new JsonArray();
        for (JsonElement element : sent.has("payments") ? sent.getAsJsonArray("payments") : new JsonArray()) {
            JsonObject payment = new JsonObject();
            payment.addProperty("uuid", UUID.randomUUID().toString());
            payment.add("amount", element.getAsJsonObject().get("amount"));
            payment.addProperty("payment_type", text(sent, "payment_type"));
            payment.addProperty("card_type", text(sent, "payment_type"));
            for (JsonObject card : cards(user)) {
                if (card.get("uuid").getAsString().equals(text(element.getAsJsonObject(), "card_uuid"))) {
                    payment.add("card_type", card.get("type_name"));
                    payment.add("card_last_four", card.get("last_four"));
                }
            }
            payments.add(payment);
        }
        order.add("payments", payments);
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            if (!line.has("product_uuid")) {
                JsonObject wallet = wallet(user, text(line, "wallet_uuid"));
                wallet.addProperty("available_amount", wallet.get("available_amount").getAsInt() + line.get("total").getAsInt());
                continue;
            }
            for (int i = 0; i < line.get("qty").getAsInt(); i++) {
                issuePass(user, product(text(line, "product_uuid")), order.get("uuid").getAsString(), line.get("price").getAsInt());
            }
            if (line.has("create_subscription") && line.get("create_subscription").getAsBoolean()) {
                subscribe(user, line);
            }
        }
    }

    // subscriptions: a line bought with create_subscription renews until the rider cancels it

    private static List<JsonObject> subscriptions(String user) {
        return SUBSCRIPTIONS.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static List<JsonObject> subscriptions(String user, String fareMediumId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject subscription : subscriptions(user)) {
            if (fareMediumId == null || fareMediumId.equals(text(subscription, "faremedia_id"))) {
                found.add(subscription);
            }
        }
        return found;
    }

    private static void subscribe(String user, JsonObject line) {
        JsonObject subscription = new JsonObject();
        subscription.addProperty("subscription_uuid", UUID.randomUUID().toString());
        subscription.addProperty("pass_name", text(line, "name"));
        subscription.addProperty("price", line.get("price").getAsInt());
        subscription.addProperty("status", "ACTIVE");
        subscription.add("faremedia_id", line.get("wallet_uuid"));
        subscriptions(user).add(subscription);
    }

    private static JsonElement cancelSubscription(Request r) {
        JsonElement renew = r.body.get("create_subscription");
        if (renew == null || renew.getAsBoolean()) {
            throw new Failure(BAD_REQUEST, "Only a cancellation is taken");
        }
        for (JsonObject subscription : subscriptions(r.user)) {
            if (r.path.group(1).equals(text(subscription, "subscription_uuid"))) {
                subscriptions(r.user).remove(subscription);
                return list("subscribed_pass_list", subscriptions(r.user));
            }
        }
        throw new Failure(NOT_FOUND, "No such subscription: " + r.path.group(1));
    }

    // rewards: the programme's sign-in hands back a page address for the rider and place

    private static JsonElement rewardsSignIn(Request r) {
        JsonElement location = r.body.get("location");
        if (location == null || !location.isJsonObject()) {
            throw new Failure(BAD_REQUEST, "A location is needed");
        }
        JsonObject at = location.getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("redirectUrl", "http://" + server.getAddress().getHostString() + ":" + port
                + "/rewards?member=" + USERS.get(r.user).get("uuid").getAsString() + "&session=" + UUID.randomUUID()
                + "&lat=" + at.get("latitude").getAsDouble() + "&lon=" + at.get("longitude").getAsDouble());
        return data;
    }

    // notification settings: per rider, the kinds of notices and whether each may be pushed

    private static JsonObject notificationSettings(String user) {
        JsonArray groups = NOTIFICATION_SETTINGS.computeIfAbsent(user, k -> {
            JsonArray children = new JsonArray();
            for (String name : new String[]{"Delays", "Planned works"}) {
                JsonObject push = new JsonObject();
                push.addProperty("method", "push");
                push.addProperty("allow", false);
                JsonArray permissions = new JsonArray();
                permissions.add(push);
                JsonObject type = new JsonObject();
                type.addProperty("name", name);
                type.addProperty("uuid", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
                type.add("notification_permissions", permissions);
                children.add(type);
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", "Service alerts");
            group.add("children", children);
            JsonArray defaults = new JsonArray();
            defaults.add(group);
            return defaults;
        });
        JsonObject data = new JsonObject();
        data.add("notification_settings", groups);
        return data;
    }

    private static JsonElement updateNotificationPermissions(Request r) {
        JsonElement permissions = r.body.get("notification_permissions");
        if (permissions == null || !permissions.isJsonArray()) {
            throw new Failure(BAD_REQUEST, "No permissions");
        }
        for (JsonElement group : notificationSettings(r.user).getAsJsonArray("notification_settings")) {
            for (JsonElement type : group.getAsJsonObject().getAsJsonArray("children")) {
                if (type.getAsJsonObject().get("uuid").getAsString().equals(r.text("uuid"))) {
                    type.getAsJsonObject().add("notification_permissions", permissions);
                    return new JsonObject();
                }
            }
        }
        throw new Failure(NOT_FOUND, "No such kind of notification: " + r.text("uuid"));
    }

    // support mails from the help form

    private static JsonElement supportMail(Request r) {
        String email = r.text("email_address");
        String message = r.text("message");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(BAD_REQUEST, "Enter a valid e-mail address");
        }
        if (message == null || message.trim().isEmpty()) {
            throw new Failure(BAD_REQUEST, "The message is empty");
        }
        SUPPORT_MAILS.add(r.body);
        return new JsonObject();
    }

    /** The help form's mails that reached the support desk, oldest first. */
    public static synchronized List<JsonObject> supportMails() {
        return new ArrayList<>(SUPPORT_MAILS);
    }

    private static void issuePass(String user, JsonObject product, String orderUuid, int price) {
        // The pass resource as the SDK reads it: a usable pass, unlocked, for the product bought.
        JsonObject pass = new JsonObject();
        String uuid = UUID.randomUUID().toString();
        String name = product.get("name").getAsString();
        pass.addProperty("uuid", uuid);
        pass.addProperty("token", UUID.randomUUID().toString());
        // the payload of the pass's barcode: the stand-in holds no validator key, so it is the
        // pass's id and token, Base64-encoded
        pass.addProperty("encrypted_payload", java.util.Base64.getEncoder().encodeToString(
                (uuid + ":" + pass.get("token").getAsString()).getBytes(StandardCharsets.UTF_8)));
        pass.addProperty("serial", String.valueOf(passes(user).size() + 1));
        pass.addProperty("status", "USABLE");
        pass.addProperty("product_uuid", product.get("uuid").getAsString());
        pass.addProperty("product_label_name", name);
        pass.addProperty("product_image_path", "");
        pass.addProperty("label_id", PRODUCTS.indexOf(product) + 1);
        pass.addProperty("label_name", name);
        pass.addProperty("parent_label_id", "");
        pass.addProperty("parent_label_short_name", "");
        pass.addProperty("parent_label_name", name);
        pass.addProperty("locked_to_device", "");
        pass.addProperty("locked_to_device_model", "");
        pass.addProperty("locked_to_device_nickname", "");
        pass.addProperty("locked_for_status_using", false);
        pass.addProperty("uses_count", 0);
        pass.addProperty("allowed_uses", 0);
        pass.addProperty("duration_minutes", product.get("duration_minutes").getAsInt());
        pass.add("expiration_rule", minutesRule("expiration", product));
        pass.add("product_enablers", new JsonArray());
        pass.add("product_activation_restrictions", new JsonArray());
        pass.add("activation_restrictions", new JsonArray());
        JsonObject serial = new JsonObject();
        serial.addProperty("uuid", UUID.randomUUID().toString());
        serial.addProperty("key", "ticket_serial_number");
        serial.add("value", pass.get("serial"));
        JsonArray attributes = new JsonArray();
        attributes.add(serial);
        pass.add("attributes", attributes);
        if (product.has("requires_user_photo")) {
            JsonArray statuses = new JsonArray();
            statuses.add("PENDING");
            statuses.add("ACCEPTED");
            pass.add("product_requires_photo_status", statuses);
        }
        pass.add("pass_events", passEvents(product));
        pass.add("product_config", new JsonObject());
        pass.addProperty("inventory_item_status", "FULFILLED");
        JsonObject item = new JsonObject();
        item.addProperty("uuid", UUID.randomUUID().toString());
        item.addProperty("order_uuid", orderUuid);
        item.addProperty("price", price);
        pass.add("order_item", item);
        pass.add("issuer", new JsonObject());
        pass.add("customer", new JsonObject());
        pass.addProperty("location", "cloud");
        pass.addProperty("time_created", now());
        passes(user).add(pass);
    }

    /**
     * A rule of the product's minutes from the first use (after_unit 6), as TimeBasedRule reads it:
     * a pass's expiration rule (its end before it is in use, the end that a use sets) and its pass
     * event's duration rule. kind names the rule in its uuid.
     */
    private static JsonObject minutesRule(String kind, JsonObject product) {
        int minutes = product.get("duration_minutes").getAsInt();
        JsonObject rule = new JsonObject();
        rule.addProperty("uuid", UUID.nameUUIDFromBytes((kind + "/" + product.get("name").getAsString()).getBytes(StandardCharsets.UTF_8)).toString());
        rule.addProperty("name", minutes + " minutes");
        rule.addProperty("after_value", minutes);
        rule.addProperty("after_unit", 6);
        rule.addProperty("at_timezone", "UTC");
        return rule;
    }

    /**
     * The service that a product's passes ride: one pass event of the organization's one transit
     * service on every line, the same event for every product (so passes of different products
     * are used together), with the colours and label that the pass screen shows while a pass is in
     * use (tap, moving arrow and background shades of one hue). Per product, the pass event's
     * window opens at the pass's first use for the product's minutes.
     */
    private static JsonArray passEvents(JsonObject product) {
        float hue = 210f;
        JsonArray colors = new JsonArray();
        for (float[] shade : new float[][]{{0.9f, 0.55f}, {0.9f, 0.45f}, {0.6f, 0.95f}, {0.8f, 0.75f}, {0.8f, 0.6f}, {0.7f, 0.35f}}) {
            colors.add(String.format(Locale.ROOT, "#%06X", java.awt.Color.HSBtoRGB(hue / 360f, shade[0], shade[1]) & 0xFFFFFF));
        }
        JsonObject text = new JsonObject();
        text.addProperty("header", "#FFFFFF");
        text.addProperty("center", "#FFFFFF");
        text.addProperty("footer", "#FFFFFF");
        JsonObject v3 = new JsonObject();
        v3.addProperty("uuid", UUID.nameUUIDFromBytes(("v3/" + organizationName).getBytes(StandardCharsets.UTF_8)).toString());
        v3.addProperty("time_start", format(0));
        v3.addProperty("time_end", format(4_102_444_800_000L));
        v3.add("animation_images", new JsonArray());
        // The pass screen's background drifts one way: 3, to the right.
        JsonArray directions = new JsonArray();
        directions.add(3);
        v3.add("animation_directions", directions);
        v3.add("colors", colors);
        v3.add("text_color", text);
        JsonArray v3s = new JsonArray();
        v3s.add(v3);
        JsonObject event = new JsonObject();
        event.addProperty("uuid", UUID.nameUUIDFromBytes(("event/" + organizationName).getBytes(StandardCharsets.UTF_8)).toString());
        event.addProperty("name", organizationName);
        event.addProperty("short_name", organizationName);
        event.addProperty("type", "TRANSIT");
        event.addProperty("description", organizationName + " on every line");
        event.addProperty("start_date", format(0));
        event.addProperty("end_date", format(4_102_444_800_000L));
        event.addProperty("organization_full_name", organizationName);
        event.addProperty("venue_name", "");
        event.addProperty("venue_url", "");
        event.addProperty("v3_enabled", true);
        event.add("v3", v3s);
        event.add("pass_uses", new JsonArray());
        JsonObject passEvent = new JsonObject();
        passEvent.addProperty("uuid", UUID.randomUUID().toString());
        passEvent.add("attributes", new JsonArray());
        passEvent.add("expiration_rule", new JsonObject());
        passEvent.addProperty("expiration", "");
        passEvent.add("duration_rule", minutesRule("duration", product));
        passEvent.addProperty("weight", 1);
        passEvent.addProperty("duration_expiration", "");
        passEvent.addProperty("time_modified", now());
        passEvent.add("event", event);
        JsonArray events = new JsonArray();
        events.add(passEvent);
        return events;
    }

    private static JsonElement redeemVoucher(Request r) {
        String code = r.text("voucher_code");
        JsonObject voucher = code == null ? null : VOUCHERS.get(code);
        if (voucher == null || voucher.has("redeemed_by")) {
            throw new Failure(BAD_REQUEST, "This voucher code is not valid");
        }
        voucher.addProperty("redeemed_by", r.user);
        JsonObject order = new JsonObject();
        order.addProperty("uuid", UUID.randomUUID().toString());
        order.addProperty("status", "FULFILLED");
        order.addProperty("total", 0);
        JsonObject product = product(text(voucher, "product_uuid"));
        JsonObject line = new JsonObject();
        line.addProperty("name", product.get("name").getAsString());
        line.addProperty("qty", 1);
        line.addProperty("price", 0);
        JsonArray lines = new JsonArray();
        lines.add(line);
        purchased(order, lines);
        orders(r.user).add(0, order);
        issuePass(r.user, product, order.get("uuid").getAsString(), 0);
        JsonObject data = new JsonObject();
        data.addProperty("order_uuid", order.get("uuid").getAsString());
        return data;
    }

    // autoload

    private static JsonElement autoload(String fareMediumId) {
        JsonObject data = new JsonObject();
        JsonObject autoload = AUTOLOADS.get(fareMediumId);
        if (autoload != null) {
            data.add("autoload", autoload);
        }
        return data;
    }

    private static JsonElement saveAutoload(Request r) {
        String fareMediumId = r.text("faremedia_id");
        medium(r.user, fareMediumId);
        int value = r.number("autoload_value", 0);
        int threshold = r.number("autoload_threshold_value", 0);
        if (value <= 0 || threshold < 0) {
            throw new Failure(BAD_REQUEST, "Choose an amount to load");
        }
        JsonObject autoload = new JsonObject();
        autoload.addProperty("uuid", UUID.randomUUID().toString());
        autoload.addProperty("faremedia_id", fareMediumId);
        autoload.addProperty("autoload_value", value);
        autoload.addProperty("autoload_threshold_value", threshold);
        autoload.add("payments", r.body.get("payments"));
        AUTOLOADS.put(fareMediumId, autoload);
        return autoload;
    }

    // helpers

    private static String tokenOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        Matcher m = Pattern.compile("Bearer\\s+([^;\\s]+)").matcher(authorization);
        return m.find() ? m.group(1) : null;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            if (bytes.length == 0) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static JsonObject list(String name, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        JsonObject data = new JsonObject();
        data.add(name, array);
        return data;
    }

    private static JsonObject success(boolean success) {
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        return data;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String lower(String text) {
        return text == null ? null : text.trim().toLowerCase(Locale.ROOT);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return iso().format(new Date(millis));
    }

    private static long parse(String text) {
        try {
            return iso().parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new Failure(BAD_REQUEST, "Bad time " + text);
        }
    }
}
