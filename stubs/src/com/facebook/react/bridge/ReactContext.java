/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

public class ReactContext extends ContextWrapper {
    private Activity currentActivity;
    private final List<NativeModule> nativeModules = new ArrayList<>();
    /** Receives each call made on a JavaScript module: "Module.method" and its arguments. */
    private BiConsumer<String, Object[]> javaScript = (call, args) -> { };

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public List<NativeModule> getNativeModules() {
        return nativeModules;
    }

    public void setJavaScript(BiConsumer<String, Object[]> javaScript) {
        this.javaScript = javaScript;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // Unlike React Native, which sends the call over the bridge to JavaScript,
                    // this stub hands it only to the consumer given to setJavaScript, and the
                    // default consumer drops it.
                    javaScript.accept(jsInterface.getSimpleName() + "." + method.getName(),
                            args == null ? new Object[0] : Arrays.copyOf(args, args.length));
                    return null;
                }));
    }
}
