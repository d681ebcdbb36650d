package com.lg.ndownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.selvavia.shell.AccountTestSupportKt;
import com.lg.download.DownloadError;
import com.lg.download.DownloadStatus;
import com.lg.download.Md5Hasher;
import com.lg.download.http.HttpUrlConnectionClient;
import com.lg.download.listener.DownloadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The download engine against an HTTP server on 127.0.0.1 that serves byte ranges. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * Runs once per class, before any test, so the shared backend is ready when the application
     * starts.
     */
    @BeforeClass
    public static void backend() throws Exception { // App's start fetches from the API host: the stand-in
        AccountTestSupportKt.useSharedBackend();
    }

    private HttpServer server;
    private byte[] apk;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // The body is 5000 distinct lines: 10 × 8 + 90 × 9 + 900 × 10 + 4000 × 11 = 53890 bytes.
        // Because the lines are distinct, a block written at the wrong offset changes the content.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < 5000; i++) body.append("block ").append(i).append('\n');
        apk = body.toString().getBytes();
        // Port 0 asks the OS for a free port; url() reads back the one actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0, to = apk.length - 1, code = 200;
            if (range != null) {
                // For "bytes=100-999" this gives from 100 and to 999, a 900-byte reply. The -1
                // limit keeps the trailing empty string, so "bytes=100-" still has parts[1] and
                // means up to the last byte.
                String[] parts = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(parts[0]);
                // Clamps the end to the last index, 53889, so a range reaching past the file is
                // cut off there.
                if (!parts[1].isEmpty()) to = Math.min(to, Integer.parseInt(parts[1]));
                code = 206;
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
            }
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            exchange.sendResponseHeaders(code, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, from, to - from + 1);
            }
        });
        server.createContext("/plain.apk", exchange -> { // a server that ignores Range
            // A length of -1 tells HttpExchange that no body follows, which is how a HEAD request
            // is answered; a GET gets the full 53890 bytes.
            exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!"HEAD".equals(exchange.getRequestMethod())) out.write(apk);
            }
        });
        // Without an executor, requests are handled one at a time on the server's own thread; the
        // cached pool serves the parallel requests of several download threads at once.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        Context context = ApplicationProvider.getApplicationContext();
        DownloadDao2.init(context);
        // The tests read each finished file back from this directory as <id>.apk.
        dir = new File(context.getFilesDir(), "downloads");
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for exchanges still open.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Starts a download the way RDownloadManager builds it and waits for COMPLETED or an error. */
    private Object download(String path, String id) throws Exception {
        // The latch opens on the first final outcome; compareAndSet keeps that outcome, so a later
        // callback cannot replace it.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        DownloadListener listener = new DownloadListener() {
            @Override public void onProgress(String url, float progress) { }
            @Override public void onSpeedChanged(String url, float speed) { }
            @Override public void onStatusChanged(String url, DownloadStatus status) {
                // Every status other than COMPLETED is ignored here.
                if (status == DownloadStatus.COMPLETED && result.compareAndSet(null, status)) done.countDown();
            }
            @Override public void onRedirectedUrl(String url, String redirectedUrl) { }
            @Override public void onSizeReceived(String url, long totalSize) { }
            @Override public void onError(String url, DownloadError errorCode, Exception ex) {
                if (result.compareAndSet(null, errorCode)) done.countDown();
            }
        };
        // Three threads and a new cached executor for each download; the saved file ends up as
        // dir/<id>.apk.
        DownloadRequest request = new DownloadRequestBuilder()
                .withSavePath(id)
                .withCookie(id + ".apk")
                .withUrl(url(path))
                .withMimeType(dir.getAbsolutePath() + File.separator)
                .withHandler(new HttpUrlConnectionClient())
                .withThreadCount(3)
                .withListener(listener)
                .withExecutor(Executors.newCachedThreadPool())
                .build();
        DownloadManager.getInstance().start(request);
        long end = System.currentTimeMillis() + 60000; // a 404 is reported after five retries 2 s apart
        // Between waits, idling the main looper runs whatever the engine posts to the main thread;
        // if 60 s pass with no outcome, the result is null and the test's assertEquals fails.
        while (!done.await(50, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }

    @Test
    public void downloadsTheWholeFileInBlocks() throws Exception {
        assertEquals(DownloadStatus.COMPLETED, download("/game.apk", "g1"));
        byte[] saved = Files.readAllBytes(new File(dir, "g1.apk").toPath());
        // After the download, the saved file must match the served body byte for byte.
        assertArrayEquals(apk, saved);
        // Also runs Md5Hasher over the same content read as text, which must give equal hashes.
        assertEquals(Md5Hasher.md5(new String(apk)), Md5Hasher.md5(new String(saved)));
    }

    @Test
    public void withoutRangesOneStreamFetchesTheWholeFile() throws Exception {
        // Even though the server ignores Range and sends 200 with the whole body, the download
        // must still complete with identical bytes.
        assertEquals(DownloadStatus.COMPLETED, download("/plain.apk", "g3"));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "g3.apk").toPath()));
    }

    @Test
    public void missingFileEndsInNotFound() throws Exception {
        // No context serves /gone.apk, so the server's 404 must come back as HTTP_NOT_FOUND.
        assertEquals(DownloadError.HTTP_NOT_FOUND, download("/gone.apk", "g2"));
    }
}
