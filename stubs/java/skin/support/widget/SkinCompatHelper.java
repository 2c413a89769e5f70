// Stand-in for skin-support's SkinCompatHelper (skin.support.widget): resource ids that a skin can replace.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** Framework resources (package 0x01) have no skinned twin, so they count as no id. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
