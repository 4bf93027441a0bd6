package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;

import app.network.api.BlacklistService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.server.AppServer;

/** The api client's encryption, as the config request uses it. */
public class NetworkTest extends AppTest {

    @Test
    public void apiRequestReachesTheServerEncryptedAndItsAnswerComesBackDecoded() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("country", "US");
        String answer = KoinJavaComponent.get(BlacklistService.class).getConfigInfo(body).blockingFirst().string();

        assertTrue(answer, answer.contains("\"adCfgs\""));
        AppServer.Received request = server.requests().stream()
                .filter(r -> r.path.equals("/configInfo")).reduce((a, b) -> b).get();
        assertEquals("{\"country\":\"US\"}", request.body);
        assertEquals(200, request.status);
    }

    @Test
    public void answerThatCannotBeDecodedFailsWithIOException() throws Exception {
        MockWebServer plain = new MockWebServer();
        plain.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("not encrypted");
            }
        });
        plain.start();
        String before = System.getProperty(AppServer.PROPERTY);
        System.setProperty(AppServer.PROPERTY, "http://127.0.0.1:" + plain.getPort());
        try {
            KoinJavaComponent.get(BlacklistService.class).getConfigInfo(new JsonObject()).blockingFirst();
            fail("an undecodable answer must fail the call");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
        } finally {
            System.setProperty(AppServer.PROPERTY, before);
            plain.shutdown();
        }
    }
}
