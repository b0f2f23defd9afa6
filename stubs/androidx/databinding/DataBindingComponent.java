// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime).
package androidx.databinding;

public interface DataBindingComponent {
}
