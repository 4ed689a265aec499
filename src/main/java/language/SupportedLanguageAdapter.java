/*
 * Shows the supported languages as a single-choice list of rows, each with a name and a radio
 * button. Rows bind from the shared SupportedLanguage instances. A tap flips isSelected on those
 * instances in place and redraws every row, so anyone holding the same instances reads the new
 * choice without a new list being submitted.
 */
package language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotra.qrcodereader.R;

import executors.AppExecutors;
import model.SupportedLanguage;

/**
 * The language list of the picker. One language is selected at a time: a tap selects it and clears
 * the others. Lists are diffed on the app's background executor.
 */
public final class SupportedLanguageAdapter extends ListAdapter<SupportedLanguage, SupportedLanguageAdapter.ViewHolder> {

    /**
     * Items match by reference, which works because each language is one shared instance; contents
     * differ only when isSelected does.
     */
    private static final DiffUtil.ItemCallback<SupportedLanguage> DIFF_CALLBACK = new DiffUtil.ItemCallback<SupportedLanguage>() {
        @Override
        public boolean areItemsTheSame(@NonNull SupportedLanguage oldItem, @NonNull SupportedLanguage newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull SupportedLanguage oldItem, @NonNull SupportedLanguage newItem) {
            return oldItem.isSelected == newItem.isSelected;
        }
    };

    public SupportedLanguageAdapter(AppExecutors appExecutors) {
        // List diffs from submitList run on the diskIO executor instead of the default background
        // one.
        super(new AsyncDifferConfig.Builder<>(DIFF_CALLBACK).setBackgroundThreadExecutor(appExecutors.diskIO()).build());
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the language code's hash, so a language keeps the same id whatever its
        // position.
        return getItem(position).getLanguageCode().hashCode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupportedLanguage language = getItem(position);
        holder.name.setText(language.getDisplayName());
        holder.check.setChecked(language.isSelected);
        // The listener captures the item bound at this position, so a recycled row selects the
        // language it shows now.
        holder.itemView.setOnClickListener(view -> select(language));
    }

    private void select(SupportedLanguage language) {
        // Tapping the row that is already selected changes nothing and skips the redraw.
        if (language.isSelected) {
            return;
        }
        for (SupportedLanguage other : getCurrentList()) {
            other.isSelected = other == language;
        }
        // The flags were changed in place and no new list goes through the differ, so every row is
        // notified to rebind its radio state.
        notifyItemRangeChanged(0, getItemCount());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.tv_language_name);
            this.check = itemView.findViewById(R.id.rb_language_check);
        }
    }
}
