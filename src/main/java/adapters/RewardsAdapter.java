/*
 * Shows rewards in a grid. Each Reward's status selects the card's text and colours. listener and
 * rewards are assigned from outside after construction. Only kind 2 with a Fragment listener opens
 * a card on tap; for the other kinds, and for a listener that is not a Fragment, the tap does
 * nothing.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Reward;
import com.telmefen.imuthoot.ui.rewards.demo.ScratchCardViewFragment;

import java.util.ArrayList;

import rewards.ScratchCardListener;

/**
 * The rewards' grid: a card each. A card not scratched yet (status 0) shows as a card to scratch;
 * a scratched one shows its amount (or that it held no amount). A tap opens the card (2: in a
 * ScratchCardViewFragment over the listening screen).
 */
public final class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.Card> {
    public final int kind;
    /**
     * Assigned after construction; a null listener or one that is not a Fragment leaves taps
     * without effect.
     */
    public ScratchCardListener listener;
    /**
     * Raw list; each element is cast to Reward when its card is bound.
     */
    public ArrayList rewards = new ArrayList<>();

    public RewardsAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Uses kind 0, so taps never open a card.
     */
    public RewardsAdapter() {
        this(0);
    }

    @Override
    public Card onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Card(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scratch_card, parent, false));
    }

    @Override
    public void onBindViewHolder(Card card, int position) {
        Reward reward = (Reward) rewards.get(position);
        // Status 0 means not scratched; any other value counts as scratched.
        boolean scratched = reward.getStatus() != 0;
        double value = reward.getScratch_card_value();
        if (!scratched) {
            card.text.setText(R.string.scratch_to_win);
        } else if (value > 0) {
            card.text.setText(ScreenHelpers.formatAmount(value, "\u20b9 "));
        } else {
            card.text.setText(R.string.better_luck_next_time);
        }
        // ARGB constants: a pale background with dark text once scratched, red with white text
        // before.
        card.itemView.setBackgroundColor(scratched ? 0xFFFFF8E1 : 0xFFD71920);
        card.text.setTextColor(scratched ? 0xFF212121 : 0xFFFFFFFF);
        card.itemView.setOnClickListener(v -> {
            if (kind == 2 && listener instanceof Fragment) {
                // No amount is passed as an empty string rather than "0.0".
                String amount = value > 0 ? String.valueOf(value) : "";
                // The transaction id and status are passed as strings, and the fragment is shown
                // over the listener fragment's child manager under the tag "scratch_card".
                new ScratchCardViewFragment(v.getContext(), scratched, String.valueOf(reward.getScratch_cards_tran_id()), amount,
                        String.valueOf(reward.getStatus()), listener)
                        .show(((Fragment) listener).getChildFragmentManager(), "scratch_card");
            }
        });
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public static final class Card extends RecyclerView.ViewHolder {
        public final TextView text;

        Card(View view) {
            super(view);
            text = view.findViewById(R.id.tv_scratch_card_text);
        }
    }
}
