/*
 * A marker interface with no methods, for any class to implement.
 */
package handlers;

public interface Callback {
}
