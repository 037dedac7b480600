package com.valridor;

import com.facebook.react.bridge.NativeModule;
import com.perimeterx.mobile_sdk.PerimeterX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PerimeterXTest {

    private static void call(NativeModule module, String name, Object... args) throws Exception {
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(module, args);
                AppStart.idle();
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void initCallsBackReadyOnceStartedAndDoesNotStartTwice() throws Exception {
        AppStart app = new AppStart();
        NativeModule module = app.module("PerimeterX");
        List<String> ready = new ArrayList<>();
        int starts = PerimeterX.INSTANCE.getStarts();

        call(module, "init", "app-1", (com.facebook.react.bridge.Callback) args -> ready.add("first"));
        call(module, "init", "app-1", (com.facebook.react.bridge.Callback) args -> ready.add("second"));

        assertEquals(Arrays.asList("first", "second"), ready);
        assertEquals(starts + 1, PerimeterX.INSTANCE.getStarts());
        assertEquals(Arrays.asList("onUpdateHeaders={X-PX-AUTHORIZATION=1:app-1}"), app.events);
    }

    @Test
    public void headersVerifyAndChallengesReachJavaScript() throws Exception {
        AppStart app = new AppStart();
        NativeModule module = app.module("PerimeterX");
        call(module, "init", "app-2", (com.facebook.react.bridge.Callback) args -> { });
        app.events.clear();

        call(module, "getPerimeterXHeaders");
        call(module, "verifyResponse", "{\"blocked\":true}", 403);
        System.setProperty("perimeterx.challengeCancelled", "true");
        try {
            call(module, "verifyResponse", "{}", 403);
        } finally {
            System.clearProperty("perimeterx.challengeCancelled");
        }
        call(module, "verifyResponse", "ok", 200);

        assertEquals("ok", PerimeterX.INSTANCE.getLastResponseBody());
        assertEquals(200, PerimeterX.INSTANCE.getLastResponseStatus());
        assertEquals(Arrays.asList("onUpdateHeaders={X-PX-AUTHORIZATION=1:app-2}",
                "onCaptchaFinished=true", "onCaptchaFinished=false"), app.events);
    }
}
