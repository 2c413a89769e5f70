// Stand-in for the country picker's SectionAdapter (picker): a list of items with a header row before each run of items
// under the same letter; subclasses make and bind both kinds of row.
package picker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    public static class Section implements ListItem {
        public final String letter;

        public Section(String letter) {
            this.letter = letter;
        }

        @Override
        public String getLetter() {
            return letter;
        }
    }

    private final List<ListItem> rows = new ArrayList<>();

    public SectionAdapter(List<? extends ListItem> items) {
        if (items != null) setData(items);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setData(List<? extends ListItem> items) {
        rows.clear();
        String letter = null;
        for (ListItem item : items) {
            if (!item.getLetter().equalsIgnoreCase(letter)) {
                letter = item.getLetter();
                rows.add(new Section(letter));
            }
            rows.add(item);
        }
        notifyDataSetChanged();
    }

    /** The row of the letter's header, or -1. */
    public int positionOf(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Section && rows.get(i).getLetter().equalsIgnoreCase(letter)) return i;
        }
        return -1;
    }

    public abstract void onBindItem(VH holder, ListItem item, int position);

    public abstract void onBindSection(VH holder, Section section, int position);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateSectionViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Section ? TYPE_SECTION : TYPE_ITEM;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SECTION ? onCreateSectionViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ListItem row = rows.get(position);
        if (row instanceof Section) {
            onBindSection(holder, (Section) row, position);
        } else {
            onBindItem(holder, row, position);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
