/*
 * Checks login through the UI against the test backend. A returning user reaches home and a
 * first-run user reaches the terms. Empty fields keep login off, and a wrong password marks both
 * fields. An expired access token is refreshed once and the request repeated: that test calls
 * CalbeLioApi itself on a background thread and reads the backend's request log to prove the order
 * of 401, refresh and retry.
 */
package com.welremex.calbelio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import app.network.Result;
import app.network2.CalbeLioApi;

import com.google.android.material.textfield.TextInputLayout;
import com.shltelemedicine.smartheartpro.R;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import testing.AccountSteps;

public class LoginTest extends AccountSteps {

    @Test
    public void aReturningUserLogsInAndReachesHome() {
        backend.addAccount("anna@example.com", "Secret123!");
        // setupDone skips the first-run path, unlike firstRunToLogin in the next test, so this
        // login lands on home.
        setupDone();
        launch();
        logIn("anna@example.com", "Secret123!");
        waitFor(R.id.homeFragment);
    }

    /** On a first run the first login goes to the terms of use. */
    @Test
    public void theFirstLoginGoesToTheTerms() {
        backend.addAccount("anna@example.com", "Secret123!");
        firstRunToLogin();
        logIn("anna@example.com", "Secret123!");
        waitFor(R.id.disclaimerFragment);
    }

    @Test
    public void emptyFieldsKeepLoginOffAndAWrongPasswordMarksTheFields() {
        backend.addAccount("anna@example.com", "Secret123!");
        setupDone();
        launch();
        waitFor(R.id.loginFragment);
        assertFalse(view(R.id.login_btn).isEnabled());
        type(R.id.email_et, "anna@example.com");
        // Email alone keeps login disabled; both fields are needed.
        assertFalse(view(R.id.login_btn).isEnabled());

        logIn("anna@example.com", "wrong-password");
        waitUntil("field errors", () -> ((TextInputLayout) view(R.id.email_layout)).getError() != null);
        // Both layouts get a one-space error, which marks them without text; the message container
        // carries the wording.
        assertEquals(" ", ((TextInputLayout) view(R.id.pass_layout)).getError().toString());
        assertTrue(text(R.id.message_container).contains(activity.getString(R.string.invalid_user_name_or_password)));
        assertEquals(R.id.loginFragment, destination());
        // A failed login leaves no stored token, whether the value is null or blank.
        assertTrue(storedToken() == null || storedToken().isBlank());
    }

    /** An access token that ran out gets a 401; the app refreshes it with its ltt and sends the request again. */
    @Test
    public void anExpiredTokenIsRefreshedOnA401AndTheRequestRetried() throws Exception {
        backend.addAccount("anna@example.com", "Secret123!");
        setupDone();
        launch();
        logIn("anna@example.com", "Secret123!");
        waitFor(R.id.homeFragment);
        // Home's own main-menu request is answered first, so that only the test's request meets the expired token.
        waitUntil("home's main menu", () -> backend.requests().stream()
                .anyMatch(r -> r.path().equals("users/main-menu") && r.status() == 200));
        // The old token is kept to show that the refresh replaced it.
        String before = storedToken();
        backend.expireAccessTokens();

        // Volley hands its replies over on the main thread: the call runs on another one while the test pumps.
        CalbeLioApi api = KoinJavaComponent.get(CalbeLioApi.class);
        CompletableFuture<Object> result = CompletableFuture.supplyAsync(() -> {
            try {
                // runBlocking bridges into the suspend call; the raw Continuation cast is how Java
                // passes the coroutine's continuation.
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> api.getMainMessagesRequest("en", (Continuation) c));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // Calling result.get() here would block the thread the reply must be handed over on, so
        // the test polls isDone instead.
        waitUntil("the main messages", result::isDone);

        assertTrue(result.get() instanceof Result.Success);
        assertNotEquals(before, storedToken());
        // dropWhile skips home's earlier main-menu calls up to the first 401; for example
        // main-menu 200, main-menu 401, auth/refresh 200, main-menu 200 reduces to the last three.
        java.util.List<String> calls = backend.requests().stream()
                .filter(r -> r.path().equals("users/main-menu") || r.path().equals("auth/refresh"))
                .dropWhile(r -> !(r.status() == 401))
                .map(r -> r.path() + " " + r.status()).toList();
        assertEquals(java.util.List.of("users/main-menu 401", "auth/refresh 200", "users/main-menu 200"), calls);
    }
}
