package x2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.pattern.set.PatternFragment;
import com.telmefen.imuthoot.ui.settings.applock.pattern.set.PatternViewModel;

/**
 * Takes each pattern drawn on the set-pattern screen: while the button offers "later" it is the
 * first one, then it must be drawn again. A match becomes the app lock's pattern, turns the pattern
 * lock on (the default lock when there is none) and tells SettingsActivity.
 */
public final class PatternSlideListener implements PatternLock.OnSlideListener {
    public final PatternFragment fragment;

    public PatternSlideListener(PatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlideFinish(String pattern) {
        PatternViewModel model = fragment.getPatternViewModel();
        AppCompatButton button = (AppCompatButton) fragment.binding.actionButton;
        PatternLock patternLock = (PatternLock) fragment.binding.patternLock;
        TextView title = fragment.requireView().findViewById(R.id.tv_set_pattern_title);
        if (button.getText().toString().equals(fragment.getString(R.string.set_lock_later))) {
            model.pattern = pattern;
            patternLock.c();
            title.setText(R.string.draw_pattern_again);
            ((View) fragment.binding.defaultLockRow).setVisibility(View.VISIBLE);
            button.setText(R.string.set_pattern_reset);
        } else if (pattern.equals(model.pattern)) {
            model.confirmedPattern = pattern;
            SettingsViewModel settings = fragment.getSettingsViewModel();
            settings.userRepository.saveLockPattern(pattern);
            settings.setPatternEnabled(true);
            if (settings.defaultLock.isEmpty() || settings.defaultLock.equals(fragment.getString(R.string.none))) {
                settings.saveDefaultLock("Pattern");
            }
            settings.patternOutcome.setValue(fragment.isFromHomeActivity);
        } else {
            patternLock.a();
            title.setText(R.string.pattern_do_not_match);
        }
    }
}
