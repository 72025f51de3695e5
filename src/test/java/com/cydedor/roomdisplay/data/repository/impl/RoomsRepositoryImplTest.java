/*
 * Checks the exact requests that RoomsRepositoryImpl sends, using a real Retrofit service with
 * Gson and the RxJava 2 adapter against a MockWebServer. The default zone is set to one ahead of
 * UTC before each test and restored after it, so every date bound must come out in UTC whatever
 * the tablet's clock. Responses are queued before each call; takeRequest then hands back what was
 * sent, in the order it was sent.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZonedDateTime;

import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** What the room requests send, on a tablet whose clock is not in UTC. */
@RunWith(RobolectricTestRunner.class)
public class RoomsRepositoryImplTest {

    private final MockWebServer server = new MockWebServer();
    private final TimeZone hostZone = TimeZone.getDefault();
    private RoomsRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        // Switched before the repository is built, so any formatter the repository makes picks up
        // this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
        server.start();
        // The service is rooted at /api/ on the mock server. The repository's second argument is
        // null because none of these requests need it.
        repository = new RoomsRepositoryImpl(new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RoomsService.class), null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Puts back the host's zone so later tests in the same JVM are not affected.
        TimeZone.setDefault(hostZone);
    }

    @Test
    public void searchSendsItsFiltersAndUtcBounds() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        // The bounds are the epoch and one hour later. In the chosen zone they are one and two
        // o'clock local time, so the expected 00:00 and 01:00 with Z show UTC was sent.
        repository.searchRooms(new Date(0), new Date(3600000), 4, true, "name", 0, 300, "loc-1").blockingGet();
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("1970-01-01T00:00:00.000Z", url.queryParameter("from"));
        assertEquals("1970-01-01T01:00:00.000Z", url.queryParameter("to"));
        assertEquals("4", url.queryParameter("pax"));
        assertEquals("true", url.queryParameter("availableOnly"));
        assertEquals("loc-1", url.queryParameter("locationId"));
    }

    @Test
    public void roomAndReservationBoundsAreUtc() throws Exception {
        // One failing answer per request. The requests are still recorded, so their query strings
        // can be read even though both calls end in an error.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        // awaitTerminalEvent blocks until the error arrives, so the request has reached the server
        // before takeRequest runs.
        repository.getRoom("room-1", new Date(0), new Date(0), true).test().awaitTerminalEvent();
        repository.getReservations(new Date(0), new Date(0), 0, 10, Collections.singletonList("room-1")).test().awaitTerminalEvent();
        // The first recorded request is getRoom's and the second is getReservations', matching the
        // order they were made.
        assertEquals("1970-01-01T00:00:00.000Z", server.takeRequest().getRequestUrl().queryParameter("from"));
        assertEquals("1970-01-01T00:00:00.000Z", server.takeRequest().getRequestUrl().queryParameter("from"));
    }

    @Test
    public void bookingSendsTheHeadCount() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        ZonedDateTime now = ZonedDateTime.now();
        // The use case is run only to produce the request; its result goes to an observer that the
        // test never reads.
        new ReserveRoomUseCase(repository).withRoomId("room-1").withFromDate(now).withToDate(now.plusMinutes(30))
                .withPersons(3).execute(new DefaultSingleObserver<>());
        // The call may be sent from another thread, so takeRequest waits up to ten seconds for it.
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"persons\":3"));
    }
}
