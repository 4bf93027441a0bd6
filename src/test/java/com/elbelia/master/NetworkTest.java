/*
 * Sends the config request through the BlacklistService that Koin provides and checks the exchange
 * against the test server: the server records the plain JSON body with status 200, and the client
 * gets a readable reply containing "adCfgs". The second test runs the call while an OtherServer
 * answers with an unencrypted body and expects the call to fail with an IOException cause.
 */
package com.elbelia.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;

import app.network.api.BlacklistService;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.AppServer;

/** The api client's encryption, as the config request uses it. */
public class NetworkTest extends AppTest {

    @Test
    public void apiRequestReachesTheServerEncryptedAndItsAnswerComesBackDecoded() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("country", "US");
        String answer = KoinJavaComponent.get(BlacklistService.class).getConfigInfo(body).blockingFirst().string();

        assertTrue(answer, answer.contains("\"adCfgs\""));
        // reduce((a, b) -> b) keeps the last /configInfo request recorded, the one this test just
        // made.
        AppServer.Received request = server.requests().stream()
                .filter(r -> r.path.equals("/configInfo")).reduce((a, b) -> b).get();
        assertEquals("{\"country\":\"US\"}", request.body);
        assertEquals(200, request.status);
    }

    @Test
    public void answerThatCannotBeDecodedFailsWithIOException() throws Exception {
        // try-with-resources closes the other server even when the assertion fails; blockingFirst
        // rethrows a checked IOException wrapped in a RuntimeException, which is why its cause is
        // checked.
        try (OtherServer plain = new OtherServer(request -> new MockResponse().setBody("not encrypted"))) {
            KoinJavaComponent.get(BlacklistService.class).getConfigInfo(new JsonObject()).blockingFirst();
            fail("an undecodable answer must fail the call");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
        }
    }
}
