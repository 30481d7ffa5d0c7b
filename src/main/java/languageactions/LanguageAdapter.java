/*
 * Binds three lists, read at the same positions, into language tiles and tracks one selected
 * index. Selecting a tile moves the highlight, writes the language's English name into the
 * fragment's view model and relabels the screen's button. saveSelection later persists that name
 * from the view model and goes back, so the view model holds the pending choice between taps and
 * the save.
 */
package languageactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.changelanguage.LanguageFragment;

import java.util.List;

/**
 * The language grid: one tile per language (a sample letter, its own name, its English name), the
 * chosen one marked. Choosing a tile relabels the screen's button ("Select Hindi");
 * {@link #saveSelection} keeps the choice.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    private final Context context;
    private final List<String> sampleLetters;
    private final List<String> nativeNames;
    private final List<String> englishNames;
    private final LanguageFragment fragment;
    private int selectedIndex;

    public LanguageAdapter(Context context, List<String> sampleLetters, List<String> nativeNames, List<String> englishNames,
                           int selectedIndex, LanguageFragment fragment) {
        this.context = context;
        this.sampleLetters = sampleLetters;
        this.nativeNames = nativeNames;
        this.englishNames = englishNames;
        this.selectedIndex = selectedIndex;
        this.fragment = fragment;
        // Seeds the view model with the initial choice, so saving without a tap keeps the current
        // language; an index outside englishNames throws here.
        fragment.getLanguageViewModel().selectedLanguage = englishNames.get(selectedIndex);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView nativeName;
        final TextView englishName;

        Holder(View view) {
            super(view);
            letter = view.findViewById(R.id.tv_language_letter);
            nativeName = view.findViewById(R.id.tv_language_native);
            englishName = view.findViewById(R.id.tv_language_english);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_settings_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.letter.setText(sampleLetters.get(position));
        holder.nativeName.setText(nativeNames.get(position));
        holder.englishName.setText(englishNames.get(position));
        holder.itemView.setSelected(position == selectedIndex);
        // The position is read at click time rather than bind time because items can move after
        // binding; a holder that is being removed reports NO_POSITION.
        holder.itemView.setOnClickListener(view -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The count follows englishNames alone, so the other two lists must be at least as long.
        return englishNames.size();
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = position;
        // Both the old and the new tile are rebound, so exactly one stays highlighted.
        notifyItemChanged(previous);
        notifyItemChanged(position);
        String language = englishNames.get(position);
        fragment.getLanguageViewModel().selectedLanguage = language;
        ((AppCompatButton) fragment.binding.first).setText("Select ".concat(language));
    }

    /** The "Select ..." button: keeps the chosen language and leaves the screen. */
    public static void saveSelection(LanguageFragment fragment) {
        // Persists the English name, the same text the button shows after "Select ".
        fragment.getLanguageViewModel().preferencesHelper.setSelectedLanguage(fragment.getLanguageViewModel().selectedLanguage);
        fragment.requireActivity().onBackPressed();
    }
}
