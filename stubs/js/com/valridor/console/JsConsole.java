/*
 * Stand-in for the app's JavaScript side (the bundle is not in the tree). It starts MainActivity under
 * Robolectric through MainApplication, then reads lines such as
 *   PerimeterX.init "app-1"
 *   Transakt.connect
 * (module name, method name, JSON arguments; a Promise or Callback argument is supplied here) and calls
 * that @ReactMethod the way the bridge would, printing what each promise settles to, each callback and
 * each event sent to JavaScript. Arguments of the start command are intent extras: key=value.
 * Activities the app starts are started and the SDK's web pages run (Screens); a call without a
 * promise is given console.settleMillis to finish. Android log lines of the tags in
 * console.logTags (comma-separated) are printed too.
 */
package com.valridor.console;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.valridor.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.PostingWebView.class)
public class JsConsole {
    private static final long WAIT_MILLIS = Long.getLong("console.waitMillis", 15000);
    private static final long SETTLE_MILLIS = Long.getLong("console.settleMillis", 2000);
    private static final Map<String, Integer> printedLogs = new HashMap<>();

    public static void main(String[] args) {
        // The test class runs in Robolectric's own class loader, so the extras go by a property.
        System.setProperty("console.extras", String.join("\n", args));
        Result result = new JUnitCore().run(JsConsole.class);
        result.getFailures().forEach(failure -> System.out.println("console failed: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (String extra : System.getProperty("console.extras", "").split("\n")) {
            int eq = extra.indexOf('=');
            if (eq < 0) {
                continue;
            }
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        ReactInstanceManager manager = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        manager.getCurrentReactContext().setJavaScript((call, args) -> print("event " + call + " " + Arrays.toString(args)));
        print("component " + manager.getMainComponentName() + ", launch options " + manager.getLaunchOptions());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                call(manager, line);
            } catch (Exception e) {
                print("error " + line + ": " + e);
            }
        }
    }

    private static void call(ReactInstanceManager manager, String line) throws Exception {
        int space = line.indexOf(' ');
        String name = space < 0 ? line : line.substring(0, space);
        int dot = name.indexOf('.');
        NativeModule module = dot < 0 ? null : manager.getNativeModule(name.substring(0, dot));
        if (module == null) {
            print("error " + name + ": no such module");
            return;
        }
        List<Object> given = new ArrayList<>();
        JSONTokener tokener = new JSONTokener(space < 0 ? "" : line.substring(space));
        while (tokener.more() && tokener.nextClean() != 0) {
            tokener.back();
            given.add(tokener.nextValue());
        }
        Method method = find(module, name.substring(dot + 1), given.size());
        if (method == null) {
            print("error " + name + ": no such method taking " + given.size() + " arguments");
            return;
        }
        Settled settled = new Settled(name);
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        Iterator<Object> values = given.iterator();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                args[i] = settled.promise();
            } else if (types[i] == Callback.class) {
                args[i] = settled.callback();
            } else {
                args[i] = convert(values.next(), types[i]);
            }
        }
        method.setAccessible(true);
        try {
            method.invoke(module, args);
        } catch (InvocationTargetException e) {
            print("error " + name + ": " + e.getCause());
            return;
        }
        long end = System.currentTimeMillis() + (settled.waits ? WAIT_MILLIS : SETTLE_MILLIS);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Screens.run();
            printLogs();
            if (settled.waits && settled.done) {
                break;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        if (settled.waits && !settled.done) {
            print(name + " still pending");
        } else if (!settled.waits) {
            print(name + " done");
        }
    }

    private static Method find(NativeModule module, String name, int given) {
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                int count = 0;
                for (Class<?> type : method.getParameterTypes()) {
                    count += type == Promise.class || type == Callback.class ? 0 : 1;
                }
                if (count == given) {
                    return method;
                }
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) throws Exception {
        if (value == JSONObject.NULL) {
            return null;
        } else if (type == String.class) {
            return value instanceof String ? value : String.valueOf(value);
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return value;
        } else if (type == ReadableMap.class) {
            return toMap((JSONObject) value);
        } else if (type == ReadableArray.class) {
            JSONArray array = (JSONArray) value;
            JavaOnlyArray list = new JavaOnlyArray();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    list.pushMap(toMap((JSONObject) item));
                } else {
                    list.pushString(String.valueOf(item));
                }
            }
            return list;
        }
        return value;
    }

    private static JavaOnlyMap toMap(JSONObject object) throws Exception {
        JavaOnlyMap map = new JavaOnlyMap();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object item = object.get(key);
            if (item instanceof JSONObject) {
                map.putMap(key, toMap((JSONObject) item));
            } else if (item instanceof Boolean) {
                map.putBoolean(key, (Boolean) item);
            } else if (item instanceof Number) {
                map.putDouble(key, ((Number) item).doubleValue());
            } else if (item == JSONObject.NULL) {
                map.putNull(key);
            } else {
                map.putString(key, String.valueOf(item));
            }
        }
        return map;
    }

    private static void printLogs() {
        for (String tag : System.getProperty("console.logTags", "").split(",")) {
            List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
            for (int i = printedLogs.getOrDefault(tag, 0); i < items.size(); i++) {
                print("log " + tag + ": " + items.get(i).msg);
            }
            printedLogs.put(tag, items.size());
        }
    }

    static synchronized void print(String text) {
        System.out.println(text);
        System.out.flush();
    }

    /** What one call hands back to JavaScript. */
    private static final class Settled {
        private final String name;
        private boolean waits;
        private volatile boolean done;

        Settled(String name) {
            this.name = name;
        }

        Promise promise() {
            waits = true;
            return new Promise() {
                @Override
                public void resolve(Object value) {
                    print(name + " resolved " + value);
                    done = true;
                }

                @Override
                public void reject(String code, String message) {
                    print(name + " rejected " + code + ": " + message);
                    done = true;
                }

                @Override
                public void reject(Throwable throwable) {
                    print(name + " rejected " + throwable);
                    done = true;
                }
            };
        }

        Callback callback() {
            return args -> print(name + " callback " + Arrays.toString(args));
        }
    }
}
