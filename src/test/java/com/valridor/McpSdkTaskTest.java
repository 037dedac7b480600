package com.valridor;

import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.valridor.console.Screens;
import com.valridor.server.McpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** McpSdkModule.startTask against the replacement MCP server, as JavaScript calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.PostingWebView.class)
public class McpSdkTaskTest {
    private McpServer server;

    @Before
    public void startServer() throws Exception {
        server = new McpServer(0, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the app (activities, pages, main looper) until the condition holds. */
    static void runUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            AppStart.idle();
            Screens.run();
            Thread.sleep(20);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The app started, with the SDK initialised from the app id as getCardStatus does. */
    private AppStart startWithSdk(String appId) throws Exception {
        AppStart app = new AppStart();
        McpSdkModule module = app.module("McpSdkModule");
        AppStart.Result status = new AppStart.Result();
        module.getCardStatus("card-1001", "auth-1", appId, "merchant-1", status);
        runUntil(() -> status.value != null);
        return app;
    }

    private String runTask(AppStart app, String taskId) throws Exception {
        McpSdkModule module = app.module("McpSdkModule");
        int before = app.events.size();
        module.startTask(taskId, "auth-1", "card-1001");
        runUntil(() -> app.events.size() > before);
        return app.events.get(before);
    }

    @Test
    public void initPointsTheSdkAtTheServerOfTheAppId() throws Exception {
        startWithSdk(server.appId());
        assertEquals("local", SessionManager.getInstance().getLabel());
        assertEquals("valridor-app", MCPSDKManager.getInstance().getAppId());
    }

    @Test
    public void tasksEndInSuccessFailureOrCancelAndReachJavaScript() throws Exception {
        AppStart app = startWithSdk(server.appId());
        assertEquals("mcpTaskSuccess={responseCode=00, taskId=activateCard, cardRefNo=card-1001}", sorted(runTask(app, "activateCard")));
        assertEquals("mcpTaskError={code=51, message=Declined}", runTask(app, "changePin"));
        assertEquals("mcpTaskCancel=null", runTask(app, "reportLost"));
    }

    @Test
    public void aTaskStartedWithoutACardSendsNoCardOfAnEarlierTask() throws Exception {
        AppStart app = startWithSdk(server.appId());
        runTask(app, "activateCard");
        McpSdkModule module = app.module("McpSdkModule");
        int before = app.events.size();
        module.startTask("activateCard", null, null);
        runUntil(() -> app.events.size() > before);
        assertTrue(app.events.get(before).startsWith("mcpTaskSuccess="));
        assertFalse(app.events.get(before).contains("card-1001"));
    }

    @Test
    public void unknownTaskIsAnsweredWithTheServersErrorCode() throws Exception {
        AppStart app = startWithSdk(server.appId());
        assertEquals("mcpTaskError={code=TNF, message=Task not found}", runTask(app, "noSuchTask"));
    }

    @Test
    public void appIdTheCipherCannotReadLeavesTheSdkWithoutServer() throws Exception {
        AppStart app = startWithSdk("valridor-app,bm90IGEgc2VhbGVkIGFwcCBpZA==");
        assertEquals("2", SessionManager.getInstance().getValue("sslVal"));
        assertEquals("mcpTaskError={code=NE, message=Unable to Connect to Server}", runTask(app, "activateCard"));
    }

    /** The success map's keys in the page's order. */
    private static String sorted(String event) {
        String[] parts = event.substring(event.indexOf('{') + 1, event.length() - 1).split(", ");
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {"responseCode", "taskId", "cardRefNo"}) {
            for (String part : parts) {
                if (part.startsWith(key + "=")) {
                    text.append(text.length() == 0 ? "" : ", ").append(part);
                }
            }
        }
        assertEquals(3, parts.length);
        assertTrue(event.startsWith("mcpTaskSuccess="));
        return "mcpTaskSuccess={" + text + "}";
    }
}
