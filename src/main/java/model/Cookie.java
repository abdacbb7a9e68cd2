/*
 * compareTo orders by String.compareTo on name, so the order is case-sensitive and a null name
 * throws.
 */
package model;

/**
 * A named url: a cookie or a video source. Ordered by name.
 */
public class Cookie implements Comparable<Cookie> {
    public String url;
    public String name;

    @Override
    public int compareTo(Cookie other) {
        return name.compareTo(other.name);
    }
}
