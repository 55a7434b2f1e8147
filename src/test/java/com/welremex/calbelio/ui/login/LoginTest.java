package com.welremex.calbelio.ui.login;

import app.storage.AppPreferences;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import testing.AppTest;

public class LoginTest extends AppTest {

    @Test
    public void aReturningUserLogsInAndReachesHome() {
        backend.addAccount("anna@example.com", "Secret123!");
        ((AppPreferences) KoinJavaComponent.get(AppPreferences.class)).markFirstTimeScreensSeen();
        launch();
        waitFor(R.id.loginFragment);
        type(R.id.email_et, "anna@example.com");
        type(R.id.pass_et, "Secret123!");
        click(R.id.login_btn);
        waitFor(R.id.homeFragment);
    }
}
