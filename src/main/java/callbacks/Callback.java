/*
 * A generic callback type whose one method, execute, takes no arguments and returns nothing.
 */
package callbacks;

public interface Callback<T> {
    void execute();
}
