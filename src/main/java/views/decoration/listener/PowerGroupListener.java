package views.decoration.listener;

import android.view.View;

/**
 * Tells {@link views.decoration.IPODecoration} which group a list position belongs to and gives the
 * header view drawn above the first item of each group.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
