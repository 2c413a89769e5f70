/*
 * Shows a popup on layout q7 that slides in from the bottom and back out, holding a RecyclerView,
 * jg, filled from an adapter the caller supplies. setupBankList must be called to give that list a
 * layout manager and an adapter, and the chained setters change text views by id.
 */
package popWindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;
public class SelectBankBottomTopPopWindow extends BasePopupWindow {

    /**
     * Kept for building the LinearLayoutManager in setupBankList.
     */
    private final Context context;

    public SelectBankBottomTopPopWindow(Context context) {
        super(context);
        setContentView(R.layout.q7);
        this.context = context;

    }

    /**
     * Without a layout manager a RecyclerView lays out no items, so one is set before the adapter;
     * the default LinearLayoutManager stacks items vertically. Calling this again replaces both
     * the layout manager and the adapter.
     */
    public void setupBankList(BaseQuickAdapter bankAdapter) {
        ((RecyclerView) findViewById(R.id.jg)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findViewById(R.id.jg)).setAdapter(bankAdapter);;
    }

    public SelectBankBottomTopPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM))
                .toDismiss();
    }

    public SelectBankBottomTopPopWindow setViewTextColor(int color, int id) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }
}
