package screenbindings;

/**
 * View binding of the bank accounts list (BankAccountsFragment, layout fragment_bank_accounts): the
 * add icon, the list's frame, progress bar, list, empty layout, root, toolbar and "add" text. The
 * screen casts what it reads.
 */
public final class DashboardSectionBinding {
    public final Object actionIcon;
    public final Object listFrame;
    public final Object progressBar;
    public final Object recyclerView;
    public final Object emptyLayout;
    public final Object rootView;
    public final Object toolbarLayout;
    public final Object actionText;

    public DashboardSectionBinding(Object actionIcon, Object listFrame, Object progressBar, Object recyclerView,
                                   Object emptyLayout, Object rootView, Object toolbarLayout, Object actionText) {
        this.actionIcon = actionIcon;
        this.listFrame = listFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.actionText = actionText;
    }
}
