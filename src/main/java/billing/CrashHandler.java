package billing;

import android.util.Log;

/**
 * Logs an uncaught exception, then passes it to the handler that was the default before this one.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler handler = new CrashHandler();

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
