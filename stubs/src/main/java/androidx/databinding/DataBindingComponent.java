// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
package androidx.databinding;

/** The component handed to bindings; the project never supplies one, so it is only a type. */
public interface DataBindingComponent {
}
