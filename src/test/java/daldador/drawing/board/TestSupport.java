package daldador.drawing.board;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in the way the README does (java stubs/backend/Backend.java PORT DATA), once
 * per JVM, and points the app at it through the drawing.baseUrl property that AppInitializer reads.
 * Call startBackend() from @BeforeClass, before Robolectric creates the App.
 */
public final class TestSupport {
    public static final int PORT = 18089;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/m/";
    /** The repository root (tests run in app/). */
    private static final File ROOT = new File(System.getProperty("user.dir")).getParentFile();

    private TestSupport() {
    }

    public static synchronized void startBackend() throws Exception {
        System.setProperty("drawing.baseUrl", BASE_URL);
        startBackend(PORT, new File(ROOT, "stubs/backend/data.txt"));
    }

    /** Starts another Backend instance on port, answering from the given data file. */
    public static synchronized void startBackend(int port, File data) throws Exception {
        if (isUp(port)) {
            return;
        }
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                new File(ROOT, "stubs/backend/Backend.java").getPath(), String.valueOf(port),
                data.getPath()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300 && !isUp(port); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean isUp(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The first view under root showing this text, or null. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
