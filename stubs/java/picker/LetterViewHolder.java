// Stand-in for the country picker's LetterViewHolder (picker): a section header row; its layout holds one TextView.
package picker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LetterViewHolder extends RecyclerView.ViewHolder {
    public final TextView letterText;

    public LetterViewHolder(@NonNull View itemView) {
        super(itemView);
        List<TextView> texts = new ArrayList<>();
        CountryViewHolder.textViews(itemView, texts);
        letterText = texts.get(0);
    }
}
