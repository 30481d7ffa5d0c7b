package withdraw;

/** The attacher the pager indicator takes to follow a ViewPager (its dots follow the pages). */
public final class FragmentWithdrawBinding {
}
