package testing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the stubs/backend program once per test JVM on a free loopback port and points the app's backend setting
 * (the system property backend.url, read when ApiClient loads) at it.
 */
public final class TestBackend {
    private static String url;

    public static synchronized String start() throws IOException {
        if (url == null) {
            Process process = new ProcessBuilder("java", "stubs/backend/Backend.java", "0", "stubs/backend")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            url = line.substring(line.indexOf("http://"));
            System.setProperty("backend.url", url);
        }
        return url;
    }
}
