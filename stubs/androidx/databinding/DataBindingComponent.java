// Stand-in for androidx.databinding's runtime (not served by any registry): the binding component type; this app declares no component adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
