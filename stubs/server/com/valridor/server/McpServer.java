/*
 * Stand-in for the card SDK's server (com.bramevel.mcpsdk): a small replacement on localhost that
 * answers what the SDK sends (form-encoded POST; reply {"responseObject":{"responseCode",
 * "responseDescription","responsePayload"}}) from the tasks and cards it holds: the redirect
 * environment, task info and task list, the task pages, the card token list, card details (with a
 * one-time password for the cards that ask for one), the one-time password on a chosen channel and
 * the provisioning payload. Start: McpServer [port [one-time password]]; it prints the app id that
 * points the SDK at it (made with the SDK's own cipher). The one-time passwords it "sends" are
 * printed; a second argument fixes them.
 */
package com.valridor.server;

import com.bramevel.mcpsdk.crypto.CryptoException;
import com.bramevel.mcpsdk.crypto.PasswordCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class McpServer {
    static final String APP_KEY = "valridor-app";

    /** A task: its page title and how its page ends (success, failure or cancel). */
    private static final class Task {
        final String title;
        final String outcome;

        Task(String title, String outcome) {
            this.title = title;
            this.outcome = outcome;
        }
    }

    /**
     * A card: its display name, masked number, holder, network, how a one-time password is asked for
     * ("" none), the mobile number it goes to, and whether Google's wallet may take it (Samsung's may).
     */
    private static final class Card {
        final String name;
        final String maskedNumber;
        final String holder;
        final String network;
        final String otpType;
        final String mobile;
        final boolean google;

        Card(String name, String maskedNumber, String holder, String network, String otpType, String mobile, boolean google) {
            this.name = name;
            this.maskedNumber = maskedNumber;
            this.holder = holder;
            this.network = network;
            this.otpType = otpType;
            this.mobile = mobile;
            this.google = google;
        }

        String lastFour() {
            return maskedNumber.substring(maskedNumber.length() - 4);
        }
    }

    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    /** Issued one-time passwords by external id, and the card each is for. */
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> passwordCards = new HashMap<>();
    /** Card references whose details were released, by auth token. */
    private final Set<String> released = new HashSet<>();
    private final String fixedPassword;
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private String lastPassword;

    public McpServer(int port, String fixedPassword) throws IOException {
        this.fixedPassword = fixedPassword;
        tasks.put("activateCard", new Task("Activate card", "success"));
        tasks.put("changePin", new Task("Change PIN", "failure"));
        tasks.put("reportLost", new Task("Report lost card", "cancel"));
        cards.put("card-1001", new Card("Everyday Visa", "XXXXXXXXXXXX1111", "ALEX SAMPLE", "VISA", "", "5550001111", true));
        cards.put("card-2002", new Card("Travel Mastercard", "XXXXXXXXXXXX2222", "ALEX SAMPLE", "MASTERCARD", "O", "5550002222", true));
        cards.put("card-3003", new Card("Store Visa", "XXXXXXXXXXXX3333", "ALEX SAMPLE", "VISA", "", "5550003333", false));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mcp/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        McpServer server = new McpServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : null);
        System.out.println("MCP server on " + server.baseUrl());
        System.out.println("app id " + server.appId());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mcp/";
    }

    /** "key,data": data is SSL mode "0" (no pinning) and this server's URL, sealed under the key. */
    public String appId() throws CryptoException {
        byte[] sealed = new PasswordCipher().encrypt(("0" + baseUrl()).getBytes(StandardCharsets.UTF_8), APP_KEY.toCharArray());
        return APP_KEY + "," + Base64.getEncoder().encodeToString(sealed);
    }

    /** The last one-time password "sent". */
    public synchronized String lastPassword() {
        return lastPassword;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseForm(body);
        String action = exchange.getRequestURI().getPath().substring("/mcp/".length());
        String html = null;
        JSONObject reply;
        synchronized (this) {
            if (action.startsWith("page/")) {
                html = page(action.substring("page/".length()), form);
                reply = null;
            } else {
                try {
                    reply = answer(action, form);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        }
        byte[] bytes = (html != null ? html : reply == null ? "" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", html != null ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(reply == null && html == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String action, Map<String, String> form) throws JSONException {
        switch (action) {
            case "fetchSDKUrlDetails.action":
                return envelope("00", "Success", new JSONObject().put("sdkRedirectEnvironment", "local"));
            case "fetchSDKTaskInfo.action":
                Task task = tasks.get(form.get("sDKRequestObject.taskId"));
                if (task == null) {
                    return envelope("TNF", "Task not found", null);
                }
                return envelope("00", "Success", taskInfo(form.get("sDKRequestObject.taskId"), task, form));
            case "fetchSDKTaskList.action":
                JSONObject list = new JSONObject();
                for (Map.Entry<String, Task> each : tasks.entrySet()) {
                    list.put(each.getKey(), taskInfo(each.getKey(), each.getValue(), form));
                }
                return envelope("00", "Success", list);
            case "fetchActiveCardTokensForSdk.action":
                return cardTokens(form);
            case "fetchCardDetailForSdk.action":
                return cardDetail(form);
            case "generatePublicVerificationCodeForSDK.action":
                String externalId = form.get("externalId");
                if (!passwords.containsKey(externalId)) {
                    return envelope("OTPF", "Unknown verification", null);
                }
                issuePassword(externalId, passwordCards.get(externalId), form.get("prefferedChannelOpt"));
                return envelope("00", "Success", new JSONObject());
            case "fetchSDKWalletProvPayload.action":
                return provisioningPayload(form);
            default:
                return null;
        }
    }

    private JSONObject taskInfo(String id, Task task, Map<String, String> form) throws JSONException {
        JSONObject parameters = new JSONObject().put("taskId", id);
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getKey().startsWith("sDKRequestObject.requestParams.")) {
                parameters.put(entry.getKey().substring("sDKRequestObject.requestParams.".length()), entry.getValue());
            }
        }
        return new JSONObject()
                .put("cancelRedirect", "mcpsdk://cancel")
                .put("failureRedirect", "mcpsdk://failure")
                .put("successRedirect", "mcpsdk://success")
                .put("html", "null")
                .put("pageTitle", task.title)
                .put("url", baseUrl() + "page/" + id)
                .put("urlTarget", "null")
                .put("requestParameters", parameters);
    }

    /** The task's page, which ends the task by navigating to its marker with the page's values. */
    private String page(String id, Map<String, String> form) {
        Task task = tasks.get(id);
        if (task == null) {
            return "<html><body>Unknown task</body></html>";
        }
        String cardRefNo = form.getOrDefault("cardRefNo", "");
        String target;
        if ("success".equals(task.outcome)) {
            target = "mcpsdk://success?responseCode=00&taskId=" + id + "&cardRefNo=" + cardRefNo;
        } else if ("failure".equals(task.outcome)) {
            target = "mcpsdk://failure?responseCode=51&responseDescription=Declined&cardRefNo=" + cardRefNo;
        } else {
            target = "mcpsdk://cancel?cardRefNo=" + cardRefNo;
        }
        return "<html><head><title>" + task.title + "</title></head><body><h1>" + task.title + "</h1>"
                + "<p>Card " + cardRefNo + "</p><script>location.replace(\"" + target + "\");</script></body></html>";
    }

    private JSONObject cardTokens(Map<String, String> form) throws JSONException {
        JSONArray beans = new JSONArray();
        for (String reference : form.getOrDefault("provisioningReqBean.sdkListOfCardRefNos", "").split(",")) {
            if (reference.isEmpty()) {
                continue;
            }
            Card card = cards.get(reference);
            if (card == null) {
                return envelope("CRNF", "Card reference not found", null);
            }
            // The server knows no wallet token id yet: the wallet's token is matched by the card's last four digits.
            JSONObject token = new JSONObject().put("boundDeviceIdx", "null").put("tokenRefId", "null")
                    .put("switchType", card.network).put("tokenNo", "null").put("tokenStatus", "NOT FOUND");
            beans.put(new JSONObject().put("cardDisplayName", card.name).put("cardReferenceNo", reference)
                    .put("lastFourOfCardNo", card.maskedNumber).put("cardTokensList", new JSONArray().put(token)));
        }
        Card first = cards.get(form.get("provisioningReqBean.cardReferenceNo"));
        JSONObject flags = new JSONObject().put("enblSamsungProvflow", "Y")
                .put("enblGoogleProvflow", first != null && first.google ? "Y" : "N");
        return envelope("00", "Success", new JSONObject().put("configParamMap", flags).put("cardInfoBeanList", beans));
    }

    private JSONObject cardDetail(Map<String, String> form) throws JSONException {
        String reference = form.get("provisioningReqBean.cardReferenceNo");
        Card card = cards.get(reference);
        if (card == null) {
            return envelope("CRNF", "Card reference not found", null);
        }
        String code = form.get("chAuthenticationBean.mblVerificationCode");
        if (!card.otpType.isEmpty()) {
            if (code == null) {
                String externalId = UUID.randomUUID().toString();
                passwordCards.put(externalId, reference);
                if ("O".equals(card.otpType)) {
                    passwords.put(externalId, "");
                } else {
                    issuePassword(externalId, reference, card.otpType);
                }
                JSONObject fields = new JSONObject().put("fieldDataType", card.otpType)
                        .put("maskedMobileNo", "XXXXXX" + card.mobile.substring(card.mobile.length() - 4))
                        .put("additionaAuthVerificationFields", new JSONArray().put(new JSONObject().put("fieldMinLength", "6")));
                return envelope("ADAUH", "Additional authentication required",
                        new JSONObject().put("externalId", externalId).put("addAuthVerificationFields", fields));
            }
            String expected = passwords.get(form.get("externalId"));
            if (expected == null || expected.isEmpty() || !expected.equals(code.replace(",", ""))
                    || !reference.equals(passwordCards.get(form.get("externalId")))) {
                return envelope("OTPI", "Invalid one time password", null);
            }
            passwords.remove(form.get("externalId"));
        }
        released.add(form.get("provisioningReqBean.authToken") + "|" + reference);
        return envelope("00", "Success", new JSONObject().put("cardReferenceNo", reference).put("cardDisplayName", card.name));
    }

    private JSONObject provisioningPayload(Map<String, String> form) throws JSONException {
        String reference = form.get("provisioningReqBean.cardReferenceNo");
        Card card = cards.get(reference);
        if (card == null || !released.remove(form.get("provisioningReqBean.authToken") + "|" + reference)) {
            return envelope("CDNV", "Card details not verified", null);
        }
        // The network's opaque payload: here Base64 of JSON naming the card, which the wallet stand-ins read.
        String opaque = Base64.getEncoder().encodeToString(new JSONObject().put("cardReferenceNo", reference)
                .put("lastFour", card.lastFour()).put("walletType", form.get("provisioningReqBean.walletType"))
                .toString().getBytes(StandardCharsets.UTF_8));
        return envelope("00", "Success", new JSONObject()
                .put("addressStreet1", "1 Sample Street").put("addressStreet2", "null").put("billCountryCode", "US")
                .put("cardholderName", card.holder).put("cardSuffix", card.lastFour()).put("cardType", "C")
                .put("city", "Springfield").put("networkActivationData", "null").put("networkId", card.network)
                .put("networkPayLoadData", opaque).put("paymentCryptoData", "null").put("stateCode", "IL")
                .put("zipCode", "62701"));
    }

    private void issuePassword(String externalId, String reference, String channel) {
        String password = fixedPassword != null ? fixedPassword : String.format("%06d", random.nextInt(1000000));
        passwords.put(externalId, password);
        lastPassword = password;
        Card card = cards.get(reference);
        System.out.println("one-time password " + password + " sent by " + ("E".equals(channel) ? "email" : "SMS")
                + " for " + reference + " to XXXXXX" + card.mobile.substring(card.mobile.length() - 4));
    }

    private static JSONObject envelope(String code, String description, JSONObject payload) throws JSONException {
        JSONObject object = new JSONObject().put("responseCode", code).put("responseDescription", description);
        if (payload != null) {
            object.put("responsePayload", payload);
        }
        return new JSONObject().put("responseObject", object);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
