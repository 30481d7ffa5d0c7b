package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ViewModelRegistry implements H1.e_2, S1.a_2, S1.g_2, U1.a_2 {
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelRegistry(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /** Class names of the view models this component can create. */
  @Override
  public final Set<String> a() {
    ArrayList<String> names = new ArrayList<>(5);
    names.add("com.telmefen.imuthootwear.ui.home.HomeViewModel");
    names.add("com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel");
    names.add("com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel");
    names.add("com.telmefen.imuthootwear.ui.MainActivityViewModel");
    names.add("com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel");
    return names.isEmpty() ? Collections.<String>emptySet()
        : names.size() == 1 ? Collections.singleton(names.get(0))
        : Collections.unmodifiableSet(new HashSet<>(names));
  }
}
