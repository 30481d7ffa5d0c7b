package nbfs.app.core.ui.screen.faq;

import in.lantalor.genericnbfsapp.ui.activity.faq.FaqActivity;

/** Injects the FAQ screen (AccountsGraph writes it out). */
public interface FaqComponent {
    void inject(FaqActivity activity);
}
