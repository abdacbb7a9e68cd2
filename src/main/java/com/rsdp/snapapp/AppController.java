package com.rsdp.snapapp;

public class AppController {
    public static int state;
}
