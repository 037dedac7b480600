/*
 * Launches MainActivity through Robolectric with an intent built from key and value extras, then
 * replaces the React context's JavaScript receiver with a recorder. module() and Result let tests
 * call native modules and read how their promises settled.
 */
package com.valridor;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its launcher would and records what reaches JavaScript. */
final class AppStart {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final ReactInstanceManager manager;
    final List<String> events = new ArrayList<>();

    AppStart(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Extras are paired: index i is a key and i + 1 its value, so "environment", "uat" puts
        // environment=uat.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() drives the activity through create, start and resume, so the React host exists
        // before it is read below.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        manager = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        manager.getCurrentReactContext().setJavaScript((call, args) ->
                events.add(args.length == 0 ? call : args[0] + "=" + (args.length > 1 ? args[1] : "")));
    }

    @SuppressWarnings("unchecked")
    <T> T module(String name) {
        return (T) manager.getNativeModule(name);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A promise that keeps what it was settled with. */
    static final class Result implements Promise {
        Object value;
        String error;

        @Override public void resolve(Object value) { this.value = value; }
        @Override public void reject(String code, String message) { error = code + ": " + message; }
        @Override public void reject(Throwable throwable) { error = throwable.getMessage(); }
    }
}
