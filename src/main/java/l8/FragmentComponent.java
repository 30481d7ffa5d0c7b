package l8;

/** The success screen's injector: the fragment component implements it. */
public interface FragmentComponent {
}
