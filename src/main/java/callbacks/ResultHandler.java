/*
 * A marker interface with no methods, so any class may implement it.
 */
package callbacks;

public interface ResultHandler {
}
