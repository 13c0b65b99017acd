package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melmera.drycleaning.StandInTest;

import org.junit.Test;

/** A1: the launcher routes by what is stored. */
public class SplashActivityTest extends StandInTest {

    @Test
    public void routesNewUserToMobileSignInAndKnownUserToDashboard() {
        SplashActivity splash = open(SplashActivity.class);
        System.out.println("Splash shows: " + text(splash.getWindow().getDecorView(), com.melmera.drycleaning.R.id.txt_splash_appName));
        Intent next = nextStarted(splash);
        assertEquals(MiddleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        signedInAs("7", "09120000000");
        splash = open(SplashActivity.class);
        assertEquals(DashboardActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
