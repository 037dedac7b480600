package com.fensatia.sdk.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class CommandRunner {

    public static ArrayList<java.lang.String> readOutput(java.lang.String[] command) {
        ArrayList<java.lang.String> output = new ArrayList<>();
        java.lang.Process p = null;
        // After an exception the lines read so far are returned and the process is left as it is.
        boolean failed = false;
        try {
            p = java.lang.Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            java.lang.String line;
            while ((line = reader.readLine()) != null) {
                output.add(line);
            }
        } catch (Exception e) {
            failed = true;
        } finally {
            if (p != null && !failed) {
                try {
                    p.getOutputStream().close();
                } catch (IOException e) {}
                try {
                    p.getInputStream().close();
                } catch (IOException e) {}
                try {
                    p.getErrorStream().close();
                } catch (IOException e) {}
                try {
                    p.destroy();
                    p.waitFor();
                } catch (Exception e) {}
            }
        }
        return output;
    }

}
