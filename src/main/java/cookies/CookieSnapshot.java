/*
 * A class with no members; instances only pass through listener and onListReceived calls.
 */
package cookies;

public class CookieSnapshot {
}
