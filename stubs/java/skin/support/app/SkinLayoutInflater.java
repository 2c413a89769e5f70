// Stand-in for skin-support's SkinLayoutInflater (skin.support.app): makes a view for a layout tag, or null to leave it.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
