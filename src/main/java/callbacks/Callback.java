/*
 * Single-method callback that receives one untyped result value.
 */
package callbacks;

public interface Callback {
    void onResult(Object value);
}
