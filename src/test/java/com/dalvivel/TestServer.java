package com.dalvivel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A server of the tests' own on 127.0.0.1 that the app is pointed at: records each form, gives the set reply. */
public class TestServer implements AutoCloseable {
    final HttpServer server;
    final List<Map<String, String>> forms = new ArrayList<>();
    final List<String> paths = new ArrayList<>();
    final List<Headers> headers = new ArrayList<>();
    /**
     * Volatile because tests change these on their thread while the handler reads them on the
     * server's thread.
     */
    volatile int code = 200;
    volatile String reply;

    TestServer(String reply) throws IOException {
        this.reply = reply;
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                // The limit of 2 keeps later "=" signs in the value, so "a=b=c" gives key a and
                // value "b=c". A pair with no "=" is dropped.
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            // The handler runs on a server thread and ArrayList is not synchronized, so writes and
            // lastForm share the lock on forms.
            synchronized (forms) {
                forms.add(form);
                paths.add(exchange.getRequestURI().getPath());
                headers.add(exchange.getRequestHeaders());
            }
            byte[] bytes = this.reply.getBytes(StandardCharsets.UTF_8);
            // The length must be the byte count, not the string length, for non-ASCII replies.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The base ends in "/api/", so a service name such as "pta6" is expected to arrive as the
        // path /api/pta6.
        System.setProperty("pta.domain", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    Map<String, String> lastForm() {
        synchronized (forms) {
            // Throws if no request has arrived yet, so call it only after awaiting a result.
            return forms.get(forms.size() - 1);
        }
    }

    /** Runs the main looper, where Volley hands its replies, until done holds (10 s at most). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 polls of 50 ms each, which is the 10 s limit.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition met on the last poll still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Override
    public void close() {
        System.clearProperty("pta.domain");
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
