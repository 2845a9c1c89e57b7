package android.databinding;

/**
 * Generated-code equivalent: the app declares no instance binding adapters, so the component
 * carries no getters. DataBindingUtil and ViewDataBinding only pass it along.
 */
public interface DataBindingComponent {
}
