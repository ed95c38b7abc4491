package testing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the stubs/backend program once per test JVM on the loopback port of the app's backend setting (the
 * system property backend.url, set by Surefire and read when ApiClient loads).
 */
public final class TestBackend {
    private static String url;

    public static synchronized String start() throws IOException {
        if (url == null) {
            url = System.getProperty("backend.url");
            Process process = new ProcessBuilder("java", "stubs/backend/Backend.java", url.substring(url.lastIndexOf(':') + 1),
                    "stubs/backend").redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        }
        return url;
    }
}
