/*
 * Tests LocationChecker.checkUserLocation against a MockWebServer that answers each check with the
 * next queued response in order, comparing the answer passed to the callback.
 */
package gartavio.android.tv.remote.control.utils.geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The service's fixed address is reached through the JVM's proxy settings, which point at a
 * server on this machine.
 */
public class LocationCheckerTest {
    private final MockWebServer service = new MockWebServer();

    @Before
    public void pointTheProxyAtTheService() throws Exception {
        service.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
    }

    @After
    public void stopTheService() throws Exception {
        // The proxy properties are JVM-wide, so clearing them keeps later HTTP in this JVM from
        // going to a server that is shut down.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        service.shutdown();
    }

    private static boolean check(String code) throws Exception {
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        LocationChecker.checkUserLocation(code, result::complete);
        // Waits at most ten seconds; if the callback never fires, get throws TimeoutException and
        // the test fails instead of hanging.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void reportsWhetherTheCountryMatchesIgnoringCase() throws Exception {
        service.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"countryCode\":\"ru\"}"));
        service.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"countryCode\":\"DE\"}"));

        assertTrue(check("RU"));
        assertFalse(check("RU"));
        // Through an HTTP proxy the request line carries the absolute URL, so this shows the fixed
        // address was asked over plain HTTP on /json.
        assertEquals("GET http://ip-api.com/json HTTP/1.1", service.takeRequest().getRequestLine());
    }

    @Test
    public void anErrorAnEmptyBodyOrNoAnswerReportFalse() throws Exception {
        // This 500 answer still gives false although its body names the matching country, so the
        // status is checked, not only the body.
        service.enqueue(new MockResponse().setResponseCode(500).setBody("{\"countryCode\":\"RU\"}"));
        service.enqueue(new MockResponse().setResponseCode(204));

        assertFalse(check("RU"));
        assertFalse(check("RU"));
        service.shutdown();
        assertFalse(check("RU"));
    }
}
