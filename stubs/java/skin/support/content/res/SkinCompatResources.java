// Stand-in for skin-support's SkinCompatResources (skin.support.content.res): a colour or drawable of the current skin,
// that is the app resource named "<name>_<skin>" where one exists, else the resource itself.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public final class SkinCompatResources {
    private SkinCompatResources() {
    }

    public static int getColor(Context context, int resId) {
        Context c = context(context);
        return ContextCompat.getColor(c, skinnedId(c, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        Context c = context(context);
        return ContextCompat.getColorStateList(c, skinnedId(c, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        Context c = context(context);
        return ContextCompat.getDrawable(c, skinnedId(c, resId));
    }

    private static Context context(Context context) {
        return context != null ? context : SkinCompatManager.getInstance().getContext();
    }

    /** The id of the current skin's twin of resId, or resId when the skin has none. */
    public static int skinnedId(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        String skin = manager == null ? "" : manager.getCurSkinName();
        if (skin.isEmpty() || resId == 0) return resId;
        Resources res = context.getResources();
        try {
            int id = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                    res.getResourceTypeName(resId), context.getPackageName());
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
