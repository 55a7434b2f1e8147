/*
 * Holds a text-style local, a_5, whose initial value comes from c_2$a, and a text function that
 * uses it. The function first packs a 3-bit change slot per parameter into dirty and dirty1. It
 * then either skips the group or substitutes defaults for the parameters flagged in defaultsDirty.
 * Next it resolves the text color, merges an override style built from the explicit attributes
 * into the base style, and passes the result to b0.a_2.a. Finally it registers a Restart lambda
 * that calls it again with the resolved values.
 */
package d0;

import app.keys.h_2;
import app.keys.j1_2;
import app.keys.j2_2;
import app.keys.k0_2;

import app.scope.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n1.o_2;
import n1.q_2;

import p0.f_2;

import r1.e_2;
import r1.g_2;

import u0.r_2;

import x1.j_2;

public final class c_2 {
    /** Composition local holding the default text style. */
    public static final k0_2 a_5;

    static {
        j2_2 policy = j2_2.a;
        c_2$a defaultFactory = c_2$a.r;
        // The local's value is produced lazily by c_2$a, which returns q_2.s.
        a_5 = new k0_2<>(policy, defaultFactory);
    }

    /**
     * Text composable: fills in defaults for the parameters flagged in {@code defaultsDirty}, merges the
     * explicit attributes into the style and hands the result to the basic text layout.
     */
    public static final void a(String text, f_2 modifier, long color, long fontSize, e_2 fontFamily,
            g_2 fontWeight, r1.c_2 fontStyle, long letterSpacing, w1.c_2 textDecoration, w1.b_2 textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines,
            Function1<? super o_2, Unit> onTextLayout, q_2 style, e0.g_2 composer, int changed, int changed1,
            int defaultsDirty) {
        // Text through textAlign use slots at bits 1-3, 4-6 and so on up to 28-30 of dirty;
        // lineHeight through style use bits 1-3 up to 16-18 of dirty1; bit 0 of changed is kept
        // separate.
        int dirty = changed;
        int dirty1 = changed1;
        h_2 restartGroup = composer.k(1557612414);
        // Each parameter follows this pattern: a defaulted one gets slot value 6; otherwise, if
        // the caller's slot is 0, the check call decides between 4 (reported true) and 2.
        if ((defaultsDirty & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartGroup.p(text) ? 4 : 2) | changed;
        }
        int defaultModifier = defaultsDirty & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartGroup.p(modifier) ? 32 : 16;
        }
        int defaultColor = defaultsDirty & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartGroup.v(color) ? 256 : 128;
        }
        int defaultFontSize = defaultsDirty & 8;
        // 1024 and 8192 are reused below as the low bit of the maxLines and onTextLayout slots in
        // dirty1.
        int unchangedBit10 = 1024;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartGroup.v(fontSize) ? 2048 : 1024;
        }
        int defaultFontFamily = defaultsDirty & 0x10;
        int unchangedBit13 = 8192;
        if (defaultFontFamily != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= restartGroup.p(fontFamily) ? 16384 : 8192;
        }
        int defaultFontWeight = defaultsDirty & 0x20;
        if (defaultFontWeight != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartGroup.p(fontWeight) ? 131072 : 65536;
        }
        int defaultFontStyle = defaultsDirty & 0x40;
        if (defaultFontStyle != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartGroup.p(fontStyle) ? 1048576 : 524288;
        }
        int defaultLetterSpacing = defaultsDirty & 0x80;
        if (defaultLetterSpacing != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartGroup.v(letterSpacing) ? 8388608 : 4194304;
        }
        int defaultTextDecoration = defaultsDirty & 0x100;
        if (defaultTextDecoration != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartGroup.p(textDecoration) ? 67108864 : 33554432;
        }
        int defaultTextAlign = defaultsDirty & 0x200;
        if (defaultTextAlign != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= restartGroup.p(textAlign) ? 536870912 : 268435456;
        }
        int defaultLineHeight = defaultsDirty & 0x400;
        if (defaultLineHeight != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (restartGroup.v(lineHeight) ? 4 : 2);
        }
        int defaultOverflow = defaultsDirty & 0x800;
        if (defaultOverflow != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= restartGroup.f(overflow) ? 32 : 16;
        }
        int defaultSoftWrap = defaultsDirty & 0x1000;
        if (defaultSoftWrap != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= restartGroup.w(softWrap) ? 256 : 128;
        }
        int defaultMaxLines = defaultsDirty & 0x2000;
        if (defaultMaxLines != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= restartGroup.f(maxLines) ? 2048 : unchangedBit10;
        }
        int defaultOnTextLayout = defaultsDirty & 0x4000;
        if (defaultOnTextLayout != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= restartGroup.p(onTextLayout) ? 16384 : unchangedBit13;
        }
        q_2 actualStyle;
        // Style differs from the other parameters: a defaulted style gets 65536, not the full
        // slot, and 131072 is set only for an explicit style whose check reports true.
        if ((changed1 & 0x70000) == 0) {
            actualStyle = style;
            dirty1 |= (defaultsDirty & 0x8000) == 0 && restartGroup.p(style) ? 131072 : 65536;
        } else {
            actualStyle = style;
        }
        f_2 actualModifier;
        e_2 actualFontFamily;
        g_2 actualFontWeight;
        r1.c_2 actualFontStyle;
        w1.c_2 actualTextDecoration;
        w1.b_2 actualTextAlign;
        Function1 actualOnTextLayout;
        // The masks keep bit 0 and, in each slot, its low and high bits, and they demand the low
        // bit set and the high bit clear; so text slot 2 or 6 passes, 4 fails, and any set bit 0
        // fails.
        if ((dirty & 0x5b6db6db ^ 0x12492492) == 0 && (dirty1 & 0x5b6db ^ 0x12492) == 0 && restartGroup.m()) {
            // nothing changed: skip this group
            restartGroup.c();
            actualModifier = modifier;
            actualFontFamily = fontFamily;
            actualFontWeight = fontWeight;
            actualFontStyle = fontStyle;
            actualTextDecoration = textDecoration;
            actualTextAlign = textAlign;
            actualOnTextLayout = onTextLayout;
        } else {
            restartGroup.c0();
            int one = 1;
            // This path keeps the passed values as they are, which is what restart calls (with bit
            // 0 set) rely on, since they already carry resolved defaults.
            if ((changed & 1) != 0 && !restartGroup.N()) {
                restartGroup.c();
                if ((defaultsDirty & 0x8000) != 0) {
                    dirty1 &= ~0x70000;
                }
                actualModifier = modifier;
                actualFontFamily = fontFamily;
                actualFontWeight = fontWeight;
                actualFontStyle = fontStyle;
                actualTextDecoration = textDecoration;
                actualTextAlign = textAlign;
                actualOnTextLayout = onTextLayout;
            } else {
                if (defaultModifier != 0) {
                    actualModifier = f_2.a_2.r;
                } else {
                    actualModifier = modifier;
                }
                if (defaultColor != 0) {
                    // r_2.f is also the "unset" color tested below, so a defaulted color always
                    // defers to the style's color.
                    color = r_2.f;
                }
                if (defaultFontSize != 0) {
                    fontSize = j_2.c;
                }
                // Cleared first and set back only when textAlign was not defaulted, so a defaulted
                // alignment stays null.
                actualTextAlign = null;
                if (defaultFontFamily != 0) {
                    actualFontFamily = null;
                } else {
                    actualFontFamily = fontFamily;
                }
                if (defaultFontWeight != 0) {
                    actualFontWeight = null;
                } else {
                    actualFontWeight = fontWeight;
                }
                if (defaultFontStyle != 0) {
                    actualFontStyle = null;
                } else {
                    actualFontStyle = fontStyle;
                }
                if (defaultLetterSpacing != 0) {
                    letterSpacing = j_2.c;
                }
                if (defaultTextDecoration != 0) {
                    actualTextDecoration = null;
                } else {
                    actualTextDecoration = textDecoration;
                }
                if (defaultTextAlign == 0) {
                    actualTextAlign = textAlign;
                }
                if (defaultLineHeight != 0) {
                    lineHeight = j_2.c;
                }
                if (defaultOverflow != 0) {
                    overflow = 1;
                }
                if (defaultSoftWrap != 0) {
                    softWrap = true;
                }
                if (defaultMaxLines != 0) {
                    // Integer.MAX_VALUE leaves the line count unbounded from this side.
                    maxLines = Integer.MAX_VALUE;
                }
                if (defaultOnTextLayout != 0) {
                    actualOnTextLayout = c_2$b.r;
                } else {
                    actualOnTextLayout = onTextLayout;
                }
                if ((defaultsDirty & 0x8000) != 0) {
                    // A defaulted style is read from a_5, so the nearest provided value wins over
                    // q_2.s.
                    actualStyle = (q_2) restartGroup.q(a_5);
                    dirty1 &= ~0x70000;
                }
            }
            restartGroup.G();
            restartGroup.d(1557613088);
            // The resolved textColor feeds the override style, so an explicit color overrides the
            // base style's color in the merge.
            long unspecifiedColor = r_2.f;
            long textColor;
            // explicit color, else the style's color, else the local color with the local alpha applied
            if ((color != unspecifiedColor ? 1 : 0) != 0) {
                textColor = color;
            } else {
                textColor = actualStyle.a;
                if ((textColor == unspecifiedColor ? 0 : one) == 0) {
                    textColor = r_2.a(((r_2) restartGroup.q(b_2.a_5)).a,
                            ((Number) restartGroup.q(a_2.a_5)).floatValue());
                }
            }
            restartGroup.F(false);
            q_2 overrideStyle = new q_2(textColor, fontSize, actualFontWeight, actualFontFamily, actualFontStyle,
                    letterSpacing, actualTextDecoration, actualTextAlign, lineHeight, 175952);
            q_2 mergedStyle;
            // When no attribute differs from q_2.s, the base style is used as is and no merged
            // instance is built.
            if (Intrinsics.areEqual(overrideStyle, q_2.s)) {
                mergedStyle = actualStyle;
            } else {
                mergedStyle = new q_2(actualStyle.b().a(overrideStyle.b()), actualStyle.a().a(overrideStyle.a()));
            }
            // Repacks slots into the callee's order: text and modifier keep slots 1-2;
            // onTextLayout moves from dirty1 bits 13-15 to bits 10-12 (shift right 3); overflow,
            // softWrap and maxLines move from dirty1 bits 4-12 to 13-21 (shift left 9). The style
            // slot, bits 7-9, stays 0.
            int shiftedDirty1 = dirty1 << 9;
            b0.a_2.a(text, actualModifier, mergedStyle, actualOnTextLayout, overflow, softWrap, maxLines,
                    restartGroup, dirty & 0xe | dirty & 0x70 | dirty1 >> 3 & 0x1c00 | shiftedDirty1 & 0xe000
                            | shiftedDirty1 & 0x70000 | shiftedDirty1 & 0x380000, 0);
        }
        j1_2 scope = restartGroup.I();
        // Restart is registered only when the scope returned by I() is non-null.
        if (scope != null) {
            // Copies are needed because a local class may capture only effectively final locals,
            // and several parameters were reassigned above.
            f_2 finalModifier = actualModifier;
            long finalColor = color;
            long finalFontSize = fontSize;
            e_2 finalFontFamily = actualFontFamily;
            g_2 finalFontWeight = actualFontWeight;
            r1.c_2 finalFontStyle = actualFontStyle;
            long finalLetterSpacing = letterSpacing;
            w1.c_2 finalTextDecoration = actualTextDecoration;
            w1.b_2 finalTextAlign = actualTextAlign;
            long finalLineHeight = lineHeight;
            int finalOverflow = overflow;
            boolean finalSoftWrap = softWrap;
            int finalMaxLines = maxLines;
            Function1 finalOnTextLayout = actualOnTextLayout;
            q_2 finalStyle = actualStyle;
            // re-runs this composable when its scope is recomposed
            final class Restart extends Lambda implements p {
                @Override
                public final Object E(Object composerArg, Object changedArg) {
                    e0.g_2 nextComposer = (e0.g_2) composerArg;
                    // OR-ing 1 into changed sets bit 0, which fails the skip check and leads to
                    // the keep-values path unless N() reports true.
                    c_2.a(text, finalModifier, finalColor, finalFontSize, finalFontFamily, finalFontWeight,
                            finalFontStyle, finalLetterSpacing, finalTextDecoration, finalTextAlign,
                            finalLineHeight, finalOverflow, finalSoftWrap, finalMaxLines, finalOnTextLayout,
                            finalStyle, nextComposer, changed | 1, changed1, defaultsDirty);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scope.d = new Restart();
        }
    }
}
