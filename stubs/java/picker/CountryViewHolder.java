// Stand-in for the country picker's CountryViewHolder (picker): a country row; its layout holds two TextViews, the
// first for the name and the second for the code.
package picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CountryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView codeText;

    public CountryViewHolder(@NonNull View itemView) {
        super(itemView);
        List<TextView> texts = new ArrayList<>();
        textViews(itemView, texts);
        nameText = texts.get(0);
        codeText = texts.get(1);
    }

    static void textViews(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textViews(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
