/*
 * Builds ColorStateLists for a tint and a background from one base color, pairing six state sets
 * with six colors in order. ColorStateList uses the first state set that matches, so the disabled
 * entries must stay ahead of the pressed and checked ones. A negated attribute means that state
 * must be absent.
 */
package utils;

import android.content.res.ColorStateList;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

// 颜色状态列表构建器，根据传入颜色构建 ColorStateList。
public final class ColorStates {
    private static final int stateEnabled = android.R.attr.state_enabled;
    private static final int stateChecked = android.R.attr.state_checked;
    private static final int statePressed = android.R.attr.state_pressed;

    private ColorStates() {
    }

    @JvmStatic
    @NotNull
    public static ColorStateList buildTintStateList(int color) {
        // For an opaque base color, subtracting a value from the top byte lowers only the alpha:
        // 0xFF2196F3 - 0xE1000000 = 0x1E2196F3, and minus 0xD0000000 gives alpha 0x2F. Unchecked
        // entries use fixed black with low alpha.
        return new ColorStateList(new int[][]{
                new int[]{-stateEnabled, stateChecked},
                new int[]{-stateEnabled},
                new int[]{stateChecked, statePressed},
                new int[]{-stateChecked, statePressed},
                new int[]{stateChecked},
                new int[]{-stateChecked}
        }, new int[]{
                color - 0xE1000000, 0x10000000,
                color - 0xD0000000, 0x20000000,
                color - 0xD0000000, 0x20000000
        });
    }

    @JvmStatic
    @NotNull
    public static ColorStateList buildBackgroundStateList(int color) {
        // For an opaque base, minus 0xAA000000 leaves alpha 0x55, and minus 0x99000000 leaves
        // alpha 0x66. OR-ing in 0xff000000 forces full alpha for the checked state.
        return new ColorStateList(new int[][]{
                new int[]{-stateEnabled, stateChecked},
                new int[]{-stateEnabled},
                new int[]{statePressed, -stateChecked},
                new int[]{statePressed, stateChecked},
                new int[]{stateChecked},
                new int[]{-stateChecked}
        }, new int[]{
                color - 0xAA000000, 0xffbababa,
                color - 0x99000000, color - 0x99000000,
                color | 0xff000000, 0xffeeeeee
        });
    }
}
