/*
 * Runs MediaHelper's link extraction, unique-cookie adding, cookie filtering and capacity growth
 * on fixed inputs, then SwitchingCallback's predicate adapters and create, and prints each result.
 */
package example;

import app.media.MediaHelper;
import callbacks.SwitchingCallback;
import model.Cookie;

import org.apache.commons.lang3.function.FailableLongPredicate;

import java.util.ArrayList;

/**
 * Calls a few helpers that need no Android runtime and prints what they return.
 */
public class Example {
    public static void main(String[] args) throws Throwable {
        MediaHelper helper = MediaHelper.INSTANCE;
        // Two anchors, with the sdlink and hdlink ids; the hd href holds an HTML-escaped
        // ampersand, so the hd output shows how that is handled.
        String html = "<a id=\"sdlink\" href=\"https://cdn.example/sd.mp4\" download=\"sd.mp4\">"
                + "<a id=\"hdlink\" href=\"https://cdn.example/hd.mp4?a=1&amp;b=2\" download=\"hd.mp4\">";
        System.out.println("hd link: " + helper.extractDownloadLink(html, true));
        System.out.println("sd link: " + helper.extractDownloadLink(html, false));

        ArrayList<Cookie> sources = new ArrayList<>();
        // Four names, one of them empty, go through addUniqueCookie into sources;
        // filterValidCookies then decides which ones are printed.
        for (String name : new String[] {"360p", "Normal", "720p", ""}) {
            helper.addUniqueCookie("https://cdn.example/" + name, name, sources);
        }
        for (Cookie cookie : helper.filterValidCookies(sources)) {
            System.out.println("kept source: '" + cookie.name + "' " + cookie.url);
        }
        System.out.println("capacity for 12 entries: " + helper.growCapacity(12));

        SwitchingCallback always = new SwitchingCallback(0);
        // SwitchingCallbackTest expects kind 0 to test true and kind 2 false, so this line prints
        // true, false, false and true.
        FailableLongPredicate never = new SwitchingCallback(2);
        System.out.println("test(5): " + always.test(5L) + ", negated: " + always.negate_2().test(5L)
                + ", and kind 2: " + always.and(never).test(5L) + ", or kind 2: " + always.or(never).test(5L));
        // The test expects kind 0 to create an AbtRegistrar.
        System.out.println("create, kind 0: " + always.create(null).getClass().getName());
    }
}
