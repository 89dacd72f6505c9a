package androidx.databinding;

/**
 * The binding adapters' component; the layouts declare no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
