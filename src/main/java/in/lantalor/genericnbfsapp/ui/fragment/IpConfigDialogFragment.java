package in.lantalor.genericnbfsapp.ui.fragment;

import a.m.a.b_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

/**
 * The type Ip config dialog fragment.
 */
public class IpConfigDialogFragment extends b_2 {
    /**
     * The Host name.
     */
    @BindView(R.id.hostName)
    public TextInputEditText hostName;
    /**
     * The Url.
     */
    @BindView(R.id.url)
    public TextInputEditText url;

    /**
     * On set.
     */
    @OnClick(R.id.set)
    public void onSet() {
        throw null;
    }
}
