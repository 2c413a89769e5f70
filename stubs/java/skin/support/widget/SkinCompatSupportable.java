// Stand-in for skin-support's SkinCompatSupportable (skin.support.widget): a view that re-reads its resources for the new skin.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
