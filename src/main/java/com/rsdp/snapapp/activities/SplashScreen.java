package com.rsdp.snapapp.activities;

public class SplashScreen {
    public static int state;
}
