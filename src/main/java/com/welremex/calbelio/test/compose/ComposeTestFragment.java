/*
 * Shows a fixed list of ECG actions in a Compose view hosted by a data-binding layout.
 * onCreateView inflates the layout, stores the result in the binding field, builds a seven-entry
 * action list and passes it, with the fragment, to ActionListContent as the view's content.
 * RenderActionList hands the same list and fragment to ActionItemContent through a list callback.
 * RenderAction emits one action: a padded outer node with a border, an inner padded node, an icon
 * loaded from the ic_appoitment drawable, and the action's name as text. Both render methods end
 * by registering an object that calls the same method again with the same arguments.
 */
package com.welremex.calbelio.test.compose;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.a2_2;
import androidx.compose.ui.platform.d0_2;
import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.s0_2;
import androidx.compose.ui.platform.x1_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import b4.u_2;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;

import composables.ActionItemContent;
import composables.ActionListContent;

import app.databinding.ComposeViewBinding;

import app.keys.g_2;
import app.keys.h2;
import app.keys.h_2;
import app.keys.j1_2;
import app.keys.w1_2;

import kotlin.jvm.internal.Intrinsics;

import i1.a_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import p0.e_2;
import p0.f_2;

import app.text.k_2;

import u0.b0_2;
import u0.g0_2;
import u0.k0_2;
import u0.r_2;
import u0.v_2;

import layout.e0_2;
import layout.j_2;
import layout.l_2;
import layout.t_2;

import y.c0_2;

import y0.m_2;
import y0.n_2;
import y0.p;
import y0.s_2;

/**
 * Holds no state besides the binding field; both render methods take the composer as a parameter
 * and store nothing in fields between calls.
 */
public final class ComposeTestFragment extends Fragment {
    /**
     * Stays null until onCreateView assigns the inflated layout to it; onCreateView then reads it
     * back twice, each time behind a null check, before using its composeView and root view.
     */
    public ComposeViewBinding binding;

    /**
     * Emits one action into parentComposer's composition. The outer node gets a padding of 10 and
     * a border of width 1 built from r_2.b and shape b0_2.a. Inside it, an inner node padded by 50
     * holds the icon, padded by 20, followed by a node padded by 10 and a text call with the
     * action's name. changed is not read while emitting; it is only captured for the restart
     * object built at the end.
     */
    public final void RenderAction(EcgDataDto.Action action, g_2 parentComposer, int changed) {
        try {
            i.e(action, "action");
            h_2 composer = parentComposer.k(-1218355515);
            // The same 10 is reused for the text node further down, so changing it changes both
            // the outer node and that node.
            float outerPadding = 10;
            e1_2.a inspectorInfo = e1_2.a_5;
            l_2 padding = new l_2(outerPadding, outerPadding, outerPadding, outerPadding);
            long borderColor = r_2.b;
            k0_2 borderBrush = new k0_2(borderColor);
            g0_2 borderShape = b0_2.a;
            f_2 modifier = e_2.a(padding, new u.b_2(1, borderBrush, borderShape));
            composer.d(-1990474327);
            g1.l_2 measurePolicy = x.g_2.c(composer);
            composer.d(1376089394);
            h2 localDensity = s0_2.e_4;
            x1.b_2 density = (x1.b_2) composer.q(localDensity);
            h2 localLayoutDirection = s0_2.j_3;
            x1.i layoutDirection = (x1.i) composer.q(localLayoutDirection);
            h2 localViewConfiguration = s0_2.n_3;
            a2_2 viewConfiguration = (a2_2) composer.q(localViewConfiguration);
            a_2.k.getClass();
            i1.m_2.a nodeConstructor = a_2.a_3.b_4;
            l0.a_2 materialized = u_2.d(modifier);
            // A node can only be emitted when composer.a is an e0.d_2; otherwise e.e_2.n() is
            // called, and should it return, throw null raises a NullPointerException, so nothing
            // after this point runs.
            if (!(composer.a instanceof e0.d_2)) {
                e.e_2.n();
                throw null;
            }
            // nodeConstructor goes to composer.z only when composer.I is true; otherwise
            // composer.s0 is called without it. The row and text nodes below follow the same
            // branch.
            composer.h0();
            if (composer.I) {
                composer.z(nodeConstructor);
            } else {
                composer.s0();
            }
            composer.w = false;
            a_2.a_3.c setMeasurePolicy = a_2.a_3.e_4;
            // Each value read from the composer (measure policy, density, layout direction, view
            // configuration) is paired with its setter from a_2.a_3; the same four setters are
            // reused for the row node and the text node.
            b2.b_2.s(composer, measurePolicy, setMeasurePolicy);
            a_2.a_3.a setDensity = a_2.a_3.d_4;
            b2.b_2.s(composer, density, setDensity);
            a_2.a_3.b setLayoutDirection = a_2.a_3.f;
            b2.b_2.s(composer, layoutDirection, setLayoutDirection);
            a_2.a_3.e setViewConfiguration = a_2.a_3.g;
            b2.b_2.s(composer, viewConfiguration, setViewConfiguration);
            composer.E();
            // materialized.C runs only after the four values are set and composer.E() has been
            // called.
            materialized.C(new w1_2<>(composer), composer, 0);
            composer.d(2058660585);
            composer.d(-1253629305);
            j_2 baseModifier = e0_2.a;
            i.e(baseModifier, "other");
            float innerPadding = 50;
            // The inner modifier starts from e0_2.a and adds an l_2 whose four values are all 50;
            // the outer padding and border are not part of it.
            f_2 rowModifier = baseModifier.m(new l_2(innerPadding, innerPadding, innerPadding, innerPadding));
            composer.d(-1989997165);
            x.a_2.c_2 arrangement = x.a_2.a;
            p0.b_2.b_3 alignment = p0.a_2.a_3.c;
            x.r_2 defaultRowPolicy = t_2.a_5;
            composer.d(495203992);
            composer.d(-3686552);
            // The non-short-circuit | makes both composer.p calls run every time, even when the
            // first already returns true; with || the second key would be skipped whenever the
            // first reported a change.
            boolean keysChanged = composer.p(arrangement) | composer.p(alignment);
            // The value read back is replaced, and handed to q0, when either key reported a change
            // or the read value is the g_2.a_2.a marker; otherwise the earlier stored value is
            // reused as the row measure policy.
            Object rememberedRowPolicy = composer.O();
            if (keysChanged || rememberedRowPolicy == g_2.a_2.a) {
                if (i.a(arrangement, arrangement) && i.a(alignment, alignment)) {
                    rememberedRowPolicy = t_2.a_5;
                } else {
                    float spacing = 0;
                    int arrangementMarker = x.h_2.a;
                    rememberedRowPolicy = b2.j_2.j(spacing, new x.h_2.d_2(), new x.u_2());
                }
                composer.q0(rememberedRowPolicy);
            }
            composer.F(false);
            // The cast holds because both branches above, and any value stored on an earlier call,
            // are g1.l_2 instances.
            g1.l_2 rowPolicy = (g1.l_2) rememberedRowPolicy;
            composer.F(false);
            composer.d(1376089394);
            x1.b_2 rowDensity = (x1.b_2) composer.q(localDensity);
            x1.i rowLayoutDirection = (x1.i) composer.q(localLayoutDirection);
            a2_2 rowViewConfiguration = (a2_2) composer.q(localViewConfiguration);
            // The row node repeats the outer node's emitting sequence with rowPolicy in place of
            // the policy from x.g_2.c; density, layout direction and view configuration are read
            // again from the same three keys.
            l0.a_2 rowMaterialized = u_2.d(rowModifier);
            if (!(composer.a instanceof e0.d_2)) {
                e.e_2.n();
                throw null;
            }
            composer.h0();
            if (composer.I) {
                composer.z(nodeConstructor);
            } else {
                composer.s0();
            }
            composer.w = false;
            b2.b_2.s(composer, rowPolicy, setMeasurePolicy);
            b2.b_2.s(composer, rowDensity, setDensity);
            b2.b_2.s(composer, rowLayoutDirection, setLayoutDirection);
            b2.b_2.s(composer, rowViewConfiguration, setViewConfiguration);
            composer.E();
            rowMaterialized.C(new w1_2<>(composer), composer, 0);
            composer.d(2058660585);
            composer.d(-326682362);
            composer.d(-738265664);
            // Resolve the icon resource: XML files are loaded as vector images, anything else as a bitmap
            Context context = (Context) composer.q(d0_2.b_4);
            Resources resources = context.getResources();
            composer.d(-3687241);
            Object rememberedValue = composer.O();
            Object emptyMarker = g_2.a_2.a;
            // A single TypedValue is kept across calls through the marker check and refilled by
            // getValue each time, so no new TypedValue is created after the first pass.
            if (rememberedValue == emptyMarker) {
                rememberedValue = new TypedValue();
                composer.q0(rememberedValue);
            }
            composer.F(false);
            TypedValue typedValue = (TypedValue) rememberedValue;
            // With resolveRefs true, references are followed, and for a file-backed drawable
            // typedValue.string holds the path of the file inside the package, which decides the
            // branch below.
            resources.getValue(com.shltelemedicine.smartheartpro.R.drawable.ic_appoitment, typedValue, true);
            CharSequence path = typedValue.string;
            x0.b_2 painter;
            // Plain Strings use endsWith; other CharSequence types go through k_2.K with start
            // offset length minus 4 and a length of 4, the size of ".xml". A null path counts as
            // not XML. Example: a path ending in .png gives false and takes the bitmap branch.
            boolean isXml = path != null && (path instanceof String ? ((String) path).endsWith(".xml")
                    : k_2.K(path, path.length() - 4, ".xml", 0, 4, false));
            if (isXml) {
                composer.d(-738265321);
                Resources.Theme theme = context.getTheme();
                i.d(theme, "context.theme");
                composer.d(-995791636);
                // The vector cache is read from the composer under d0_2.c_4; its map a is keyed by
                // a k1.a_2.b_2 built from the theme alone, and the resource id is not part of the
                // key.
                k1.a_2 imageCache = (k1.a_2) composer.q(d0_2.c_4);
                k1.a_2.b_2 cacheKey = new k1.a_2.b_2(theme);
                imageCache.getClass();
                // Entries are held through WeakReferences, so a present key can still yield null
                // once the image has been collected; a missing key and a cleared reference both
                // lead to a fresh parse.
                Reference reference = (WeakReference<k1.a_2.a_3>) imageCache.a.get(cacheKey);
                k1.a_2.a_3 cachedImage;
                if (reference == null) {
                    cachedImage = null;
                } else {
                    cachedImage = (k1.a_2.a_3) reference.get();
                }
                if (cachedImage == null) {
                    // Parsing happens only when no cached image was found; the parser is closed in
                    // the finally block whether parsing completes or throws.
                    XmlResourceParser parser = resources.getXml(com.shltelemedicine.smartheartpro.R.drawable.ic_appoitment);
                    i.d(parser, "res.getXml(id)");
                    try {
                    int next;
                    // Skips everything before the first element: the loop stops at START_TAG (2)
                    // or END_DOCUMENT (1), and reaching the end of the document without a start
                    // tag throws.
                    do {
                        next = parser.next();
                    } while (next != 2 && next != 1);
                    if (next != 2) {
                        throw new XmlPullParserException("No start tag found");
                    }
                    // Only a root element named vector is accepted; an XML drawable with another
                    // root, such as shape or selector, raises IllegalArgumentException here.
                    if (!i.a(parser.getName(), "vector")) {
                        throw new IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG");
                    }
                    AttributeSet attrs = Xml.asAttributeSet(parser);
                    z0.a_2 attributeParser = new z0.a_2(parser);
                    i.d(attrs, "attrs");
                    // Root attributes are read from the TypedArray returned for the a1.b_2.m
                    // table; each numeric index below comes paired with the attribute name passed
                    // alongside it.
                    TypedArray attributes = attributeParser.e(resources, theme, attrs, a1.b_2.m);
                    float viewportWidth = attributeParser.b(attributes, "viewportWidth", 7, 0.0F);
                    float viewportHeight = attributeParser.b(attributes, "viewportHeight", 8, 0.0F);
                    // Both viewport dimensions must be strictly positive; 0, the fallback passed
                    // when reading them, fails here and the parser's position is added to the
                    // message.
                    if (viewportWidth <= 0.0F) {
                        String message = i.j("<VectorGraphic> tag requires viewportWidth > 0",
                                attributes.getPositionDescription());
                        throw new XmlPullParserException(message);
                    }
                    if (viewportHeight <= 0.0F) {
                        String message = i.j("<VectorGraphic> tag requires viewportHeight > 0",
                                attributes.getPositionDescription());
                        throw new XmlPullParserException(message);
                    }
                    // getDimension returns pixels; they are converted below by dividing by the
                    // display density.
                    float width = attributes.getDimension(3, 0.0F);
                    // attributeParser.f receives the array's changing configurations after each
                    // direct TypedArray read; the attributeParser.b value read when the cache
                    // entry is created is stored along with the image.
                    attributeParser.f(attributes.getChangingConfigurations());
                    float height = attributes.getDimension(2, 0.0F);
                    attributeParser.f(attributes.getChangingConfigurations());
                    long tintColor;
                    // The tint falls back to r_2.f in three cases: nothing at index 1, a value of
                    // type 2 (TypedValue.TYPE_ATTRIBUTE, an unresolved theme attribute), or
                    // k2.j_2.a returning no ColorStateList.
                    if (attributes.hasValue(1)) {
                        TypedValue tintValue = new TypedValue();
                        attributes.getValue(1, tintValue);
                        if (tintValue.type != 2) {
                            ColorStateList tintList = k2.j_2.a(attributes, parser, theme);
                            attributeParser.f(attributes.getChangingConfigurations());
                            if (tintList != null) {
                                // The ARGB int of the list's default color ends up in the upper 32
                                // bits of the long with the low 32 bits zero. Example: opaque
                                // black, int 0xFF000000, widens with sign extension to
                                // 0xFFFFFFFFFF000000 and shifts to 0xFF00000000000000.
                                tintColor = (long) tintList.getDefaultColor() << 32;
                                int colorMarker = r_2.g;
                            } else {
                                tintColor = r_2.f;
                            }
                        } else {
                            tintColor = r_2.f;
                        }
                    } else {
                        tintColor = r_2.f;
                    }
                    // Maps the integer read at index 6: 3 stays 3, 9 stays 9, 14 becomes 13, 15
                    // becomes 14, 16 becomes 12, and -1 (absent), 5 and every other value become
                    // 5.
                    int tintModeValue = attributes.getInt(6, -1);
                    attributeParser.f(attributes.getChangingConfigurations());
                    int tintMode;
                    if (tintModeValue != -1) {
                        if (tintModeValue == 3) {
                            tintMode = 3;
                        } else if (tintModeValue != 5) {
                            if (tintModeValue == 9) {
                                tintMode = 9;
                            } else {
                                switch (tintModeValue) {
                                    case 14:
                                        tintMode = 13;
                                        break;
                                    case 15:
                                        tintMode = 14;
                                        break;
                                    case 16:
                                        tintMode = 12;
                                        break;
                                    default:
                                        tintMode = 5;
                                        break;
                                }
                            }
                        } else {
                            tintMode = 5;
                        }
                    } else {
                        tintMode = 5;
                    }
                    // Pixel sizes are divided by the display density; example: 48 pixels at
                    // density 2.0 give 24, and at 3.0 give 16.
                    float widthDp = width / resources.getDisplayMetrics().density;
                    float heightDp = height / resources.getDisplayMetrics().density;
                    // Recycled only after the last read from attributes; the builder gets only the
                    // primitive values copied out of it.
                    attributes.recycle();
                    y0.c_2.a_2 builder = new y0.c_2.a_2(widthDp, heightDp, viewportWidth, viewportHeight, tintColor, tintMode);
                    // Counts clip-path entries passed to builder.a since the last group end tag;
                    // their own end tags are not handled, so builder.b is called for them together
                    // with the next group end.
                    int pendingPops = 0;
                    // Runs until END_DOCUMENT (1), or until an END_TAG (3) appears at a depth
                    // below 1; the parser starts on the vector start tag, so that element is the
                    // first event visited and matches no branch.
                    while (parser.getEventType() != 1 && (parser.getDepth() >= 1 || parser.getEventType() != 3)) {
                        int eventType = attributeParser.a.getEventType();
                        if (eventType != 2) {
                            // Only group end tags lead to builder.b calls. Example: a group
                            // holding one clip-path reaches its end tag with pendingPops at 1,
                            // which becomes 2, so builder.b runs twice and the counter resets to
                            // 0.
                            if (eventType == 3 && i.a("group", attributeParser.a.getName())) {
                                pendingPops++;
                                for (int index = 0; index < pendingPops; index++) {
                                    builder.b();
                                }
                                pendingPops = 0;
                            }
                        } else {
                            String tagName = attributeParser.a.getName();
                            if (tagName != null) {
                                // Tags are chosen by hashCode and then confirmed with equals, so a
                                // different name with a matching hash falls through and is
                                // skipped, just like any tag other than group, path or clip-path.
                                int hashCode = tagName.hashCode();
                                if (hashCode != -1649314686) {
                                    if (hashCode != 3433509) {
                                        if (hashCode == 98629247 && tagName.equals("group")) {
                                            // Rotation, pivots and translation fall back to 0 and
                                            // both scales to 1; a missing name becomes an empty
                                            // string.
                                            TypedArray groupAttributes = attributeParser.e(resources, theme, attrs, a1.b_2.n);
                                            float rotation = attributeParser.b(groupAttributes, "rotation", 5, 0.0F);
                                            float pivotX = groupAttributes.getFloat(1, 0.0F);
                                            attributeParser.f(groupAttributes.getChangingConfigurations());
                                            float pivotY = groupAttributes.getFloat(2, 0.0F);
                                            attributeParser.f(groupAttributes.getChangingConfigurations());
                                            float scaleX = attributeParser.b(groupAttributes, "scaleX", 3, 1.0F);
                                            float scaleY = attributeParser.b(groupAttributes, "scaleY", 4, 1.0F);
                                            float translateX = attributeParser.b(groupAttributes, "translateX", 6, 0.0F);
                                            float translateY = attributeParser.b(groupAttributes, "translateY", 7, 0.0F);
                                            String rawGroupName = attributeParser.d(groupAttributes, 0);
                                            String groupName = rawGroupName == null ? "" : rawGroupName;
                                            groupAttributes.recycle();
                                            int emptyPathMarker = m_2.a;
                                            // A group passes xc.r_2.r as its last argument, where
                                            // a clip-path passes its parsed path data.
                                            builder.a(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, xc.r_2.r);
                                        }
                                    } else if (tagName.equals("path")) {
                                        TypedArray pathAttributes = attributeParser.e(resources, theme, attrs, a1.b_2.o);
                                        // pathData is checked on the raw parser rather than the
                                        // TypedArray, and a path without it throws before any
                                        // builder call for that path.
                                        if (!k2.j_2.e(attributeParser.a, "pathData")) {
                                            throw new IllegalArgumentException("No path data available");
                                        }
                                        String rawPathName = attributeParser.d(pathAttributes, 0);
                                        String pathName = rawPathName == null ? "" : rawPathName;
                                        // The string at index 2 is turned by m_2.a into the list
                                        // of y0.e_2 elements stored with the path.
                                        List<y0.e_2> pathData = m_2.a(attributeParser.d(pathAttributes, 2));
                                        k2.c_2 fillColor = attributeParser.a(pathAttributes, theme, "fillColor", 1);
                                        float fillAlpha = attributeParser.b(pathAttributes, "fillAlpha", 12, 1.0F);
                                        // strokeLineCap maps 1 to 1 and 2 to 2; 0, the -1 fallback
                                        // and every other value give 0.
                                        int lineCapValue = attributeParser.c(pathAttributes, "strokeLineCap", 8, -1);
                                        int strokeCap;
                                        if (lineCapValue != 0) {
                                            if (lineCapValue == 1) {
                                                strokeCap = 1;
                                            } else if (lineCapValue == 2) {
                                                strokeCap = 2;
                                            } else {
                                                strokeCap = 0;
                                            }
                                        } else {
                                            strokeCap = 0;
                                        }
                                        int lineJoinValue = attributeParser.c(pathAttributes, "strokeLineJoin", 9, -1);
                                        // Stroke join: 0 and a missing value (-1) give 0, and 1
                                        // gives 1. Every other value gives 2.
                                        int strokeJoin = lineJoinValue != 0 && lineJoinValue != -1 ? lineJoinValue != 1 ? 2 : 1 : 0;
                                        float miterLimit = attributeParser.b(pathAttributes, "strokeMiterLimit", 10, 1.0F);
                                        k2.c_2 strokeColor = attributeParser.a(pathAttributes, theme, "strokeColor", 3);
                                        float strokeAlpha = attributeParser.b(pathAttributes, "strokeAlpha", 11, 1.0F);
                                        float strokeWidth = attributeParser.b(pathAttributes, "strokeWidth", 4, 1.0F);
                                        float trimPathEnd = attributeParser.b(pathAttributes, "trimPathEnd", 6, 1.0F);
                                        float trimPathOffset = attributeParser.b(pathAttributes, "trimPathOffset", 7, 0.0F);
                                        float trimPathStart = attributeParser.b(pathAttributes, "trimPathStart", 5, 0.0F);
                                        int fillTypeValue = attributeParser.c(pathAttributes, "fillType", 13, 0);
                                        pathAttributes.recycle();
                                        u0.l_2 fillBrush = aa.a_2.H(fillColor);
                                        u0.l_2 strokeBrush = aa.a_2.H(strokeColor);
                                        // Any fillType other than 0 collapses to 1; example: 0
                                        // gives 0, while 1 or 2 gives 1.
                                        int fillType = fillTypeValue == 0 ? 0 : 1;
                                        i.e(pathData, "pathData");
                                        // builder.c runs before each path is added; the path then
                                        // goes into the j list of the last entry of builder.h,
                                        // which must be non-empty or get throws
                                        // IndexOutOfBoundsException.
                                        builder.c();
                                        ArrayList<y0.c_2.a_2.a_3> groups = builder.h;
                                        i.e(groups, "arg0");
                                        groups.get(groups.size() - 1).j
                                                .add(new y0.u_2(pathName, pathData, fillType, fillBrush, fillAlpha, strokeBrush,
                                                strokeAlpha, strokeWidth, strokeCap, strokeJoin, miterLimit, trimPathStart,
                                                trimPathEnd, trimPathOffset));
                                    }
                                } else if (tagName.equals("clip-path")) {
                                    TypedArray clipAttributes = attributeParser.e(resources, theme, attrs, a1.b_2.p);
                                    String rawClipName = attributeParser.d(clipAttributes, 0);
                                    String clipName = rawClipName == null ? "" : rawClipName;
                                    List<y0.e_2> clipPathData = m_2.a(attributeParser.d(clipAttributes, 1));
                                    clipAttributes.recycle();
                                    // A clip-path goes to builder.a with rotation and pivots 0,
                                    // scales 1, translation 0 and its own path data, and is
                                    // counted in pendingPops so it is handled at the next group
                                    // end tag.
                                    builder.a(clipName, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, clipPathData);
                                    pendingPops++;
                                }
                            }
                        }
                        // Advancing here covers every event, including skipped tags and text, so
                        // each pass of the loop consumes exactly one event.
                        parser.next();
                    }
                    // After the loop builder.c is called once, then builder.b repeatedly until
                    // builder.h has at most one entry, before the builder's fields are read.
                    builder.c();
                    while (true) {
                        ArrayList<y0.c_2.a_2.a_3> groups = builder.h;
                        i.e(groups, "arg0");
                        if (groups.size() <= 1) {
                            break;
                        }
                        builder.b();
                    }
                    String imageName = builder.a;
                    float builtWidth = builder.b;
                    float builtHeight = builder.c;
                    float builtViewportWidth = builder.d;
                    float builtViewportHeight = builder.e;
                    // The root group is rebuilt from the fields of builder.i_2 into a y0.l_2,
                    // which becomes the image's root next to the size, viewport and tint values
                    // read from the builder.
                    y0.c_2.a_2.a_3 rootParams = builder.i_2;
                    String rootName = rootParams.a;
                    float rootRotation = rootParams.b;
                    float rootPivotX = rootParams.c;
                    float rootPivotY = rootParams.d;
                    float rootScaleX = rootParams.e;
                    float rootScaleY = rootParams.f;
                    float rootTranslateX = rootParams.g;
                    float rootTranslateY = rootParams.h;
                    List rootClipPathData = rootParams.i_2;
                    List<n_2> rootChildren = rootParams.j;
                    y0.l_2 rootGroup = new y0.l_2(rootName, rootRotation, rootPivotX, rootPivotY, rootScaleX, rootScaleY,
                            rootTranslateX, rootTranslateY, rootClipPathData, rootChildren);
                    long builtTintColor = builder.f;
                    int builtTintMode = builder.g;
                    y0.c_2 builtImage = new y0.c_2(imageName, builtWidth, builtHeight, builtViewportWidth,
                            builtViewportHeight, rootGroup, builtTintColor, builtTintMode);
                    // builder.j is set only after the image has been built from the builder's
                    // fields.
                    builder.j = true;
                    int changingConfigurations = attributeParser.b;
                    // The image is kept together with attributeParser.b and put into the map under
                    // cacheKey through a WeakReference, so a later lookup with an equal key can
                    // reuse it until it is collected.
                    cachedImage = new k1.a_2.a_3(builtImage, changingConfigurations);
                    imageCache.a.put(cacheKey, new WeakReference<>(cachedImage));
                    } finally {
                        parser.close();
                    }
                }
                // cachedImage is non-null here: it either came from the map or was just built.
                y0.c_2 image = cachedImage.a;
                composer.F(false);
                i.e(image, "image");
                composer.d(-1998939043);
                float defaultWidth = image.b;
                float defaultHeight = image.c;
                float viewportWidth = image.d;
                float viewportHeight = image.e;
                String imageName = image.a;
                long imageTintColor = image.g;
                int imageTintMode = image.h;
                l0.a_2 vectorContent = e.a_2.B(composer, -819890981, new y0.t_2(image));
                composer.d(-1998940692);
                x1.b_2 imageDensity = (x1.b_2) composer.q(s0_2.e_4);
                // Width and height are converted with the current density's A; a viewport that is
                // NaN falls back to these converted sizes.
                float widthPx = imageDensity.A(defaultWidth);
                float heightPx = imageDensity.A(defaultHeight);
                if (Float.isNaN(viewportWidth)) {
                    viewportWidth = widthPx;
                }
                if (Float.isNaN(viewportHeight)) {
                    viewportHeight = heightPx;
                }
                composer.d(-1998939971);
                composer.d(-3687241);
                // One p painter is kept across calls through the marker check; each call sets its
                // f state to the new size and calls e with the image name, viewport and vector
                // content, so an existing painter is updated rather than replaced.
                Object rememberedPainter = composer.O();
                if (rememberedPainter == g_2.a_2.a) {
                    rememberedPainter = new p();
                    composer.q0(rememberedPainter);
                }
                composer.F(false);
                p vectorPainter = (p) rememberedPainter;
                long size = e.a_2.f(widthPx, heightPx);
                vectorPainter.f.setValue(new t0.f_2(size));
                vectorPainter.e(imageName, viewportWidth, viewportHeight, vectorContent, composer, 35840);
                composer.F(false);
                // The image's tint color and mode are combined with the painter into s_2 and
                // passed to composer.X; painter is still set to vectorPainter itself, not to
                // tintEffect.
                s_2 tintEffect = new s_2(vectorPainter, imageTintColor, imageTintMode);
                composer.d(-2102467972);
                composer.X(tintEffect);
                composer.o();
                composer.F(false);
                composer.F(false);
                composer.F(false);
                painter = vectorPainter;
            } else {
                composer.d(-738265196);
                // The bitmap is keyed on both the file path and the resource id; with | both
                // composer.p calls always run.
                Integer resId = com.shltelemedicine.smartheartpro.R.drawable.ic_appoitment;
                composer.d(-3686552);
                boolean pathChanged = composer.p(path);
                boolean bitmapKeysChanged = composer.p(resId) | pathChanged;
                Object rememberedBitmap = composer.O();
                // The bitmap is loaded again when either key reported a change or nothing was
                // stored yet, and is reused otherwise.
                if (bitmapKeysChanged || rememberedBitmap == emptyMarker) {
                    try {
                        // c8.a_2.S receives only resources; any Throwable it throws is replaced by
                        // an IllegalArgumentException with the same message as the unsupported XML
                        // root case.
                        rememberedBitmap = c8.a_2.S(resources);
                    } catch (Throwable error) {
                        throw new IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG");
                    }
                    composer.q0(rememberedBitmap);
                }
                composer.F(false);
                v_2 bitmap = (v_2) rememberedBitmap;
                // A new x0.a_2 wraps the stored bitmap on every call; only the bitmap itself is
                // kept in the composer.
                x0.a_2 bitmapPainter = new x0.a_2(bitmap);
                composer.F(false);
                painter = bitmapPainter;
            }
            composer.F(false);
            float imagePadding = 20;
            e1_2.a imageInspectorInfo = e1_2.a_5;
            // Both branches meet here with painter set; it is drawn with "" as the second argument
            // and an x.g0_2 whose four values are 20.
            u.g_2.a(painter, "", new x.g0_2(imagePadding, imagePadding, imagePadding, imagePadding), null, null, 0.0F, null,
                    composer, 440, 120);
            // The text node reuses outerPadding (10) and repeats the node-emitting sequence with a
            // fresh policy from x.g_2.c and fresh reads of the three composer keys.
            x.g0_2 textModifier = new x.g0_2(outerPadding, outerPadding, outerPadding, outerPadding);
            composer.d(-1990474327);
            g1.l_2 textMeasurePolicy = x.g_2.c(composer);
            composer.d(1376089394);
            x1.b_2 textDensity = (x1.b_2) composer.q(s0_2.e_4);
            x1.i textLayoutDirection = (x1.i) composer.q(s0_2.j_3);
            a2_2 textViewConfiguration = (a2_2) composer.q(s0_2.n_3);
            a_2.k.getClass();
            i1.m_2.a textNodeConstructor = a_2.a_3.b_4;
            l0.a_2 textMaterialized = u_2.d(textModifier);
            if (!(composer.a instanceof e0.d_2)) {
                e.e_2.n();
                throw null;
            }
            composer.h0();
            if (composer.I) {
                composer.z(textNodeConstructor);
            } else {
                composer.s0();
            }
            composer.w = false;
            b2.b_2.s(composer, textMeasurePolicy, a_2.a_3.e_4);
            b2.b_2.s(composer, textDensity, a_2.a_3.d_4);
            b2.b_2.s(composer, textLayoutDirection, a_2.a_3.f);
            b2.b_2.s(composer, textViewConfiguration, a_2.a_3.g);
            composer.E();
            textMaterialized.C(new w1_2<>(composer), composer, 0);
            composer.d(2058660585);
            composer.d(-1253629305);
            composer.F(false);
            composer.F(false);
            composer.F(true);
            composer.F(false);
            composer.F(false);
            // The action's name is the only field of the action this method reads; the whole
            // action is kept only for the restart object.
            d0.c_2.a(action.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0,
                    65534);
            composer.F(false);
            composer.F(false);
            composer.F(true);
            composer.F(false);
            composer.F(false);
            composer.F(false);
            composer.F(false);
            composer.F(true);
            composer.F(false);
            composer.F(false);
            // composer.I() can return null; the restart object is set on scope.d only when it does
            // not.
            j1_2 scope = composer.I();
            if (scope != null) {
                final class ActionRowRestart extends gd.j_2 implements fd.p {
                    @Override
                    public final Object E(Object composerArg, Object changedArg) {
                        g_2 restartComposer = (g_2) composerArg;
                        ((Number) changedArg).intValue();
                        // Calls back with the same action and changed ORed with 1; example:
                        // changed 0 becomes 1, and 6 becomes 7.
                        ComposeTestFragment.this.RenderAction(action, restartComposer, changed | 1);
                        return wc.l_2.a;
                    }

                    public ActionRowRestart() {
                        super(2);
                    }
                }
                scope.d = new ActionRowRestart();
            }
        } catch (Throwable thrown) {
            // Covers the whole body, including the XML and IllegalArgumentException errors above,
            // and rethrows the same object; sneakyThrow always throws, so this throw never
            // receives a value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inflates fragment_compose_test through ViewDataBinding.v with getLayoutInflater(), a null
     * parent and attach false; the inflater argument is only passed to i.e.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        i.e(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        int initFlag = ComposeViewBinding.INIT_FLAG;
        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
        ComposeViewBinding inflated = (ComposeViewBinding) ViewDataBinding.v(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_compose_test, null, false, null);
        i.d(inflated, "inflate(layoutInflater)");
        binding = inflated;
        // Sample data: four Action objects, where action2 and action3 hold equal values but are
        // separate objects.
        EcgDataDto.Action action = new EcgDataDto.Action("Contact emergency service immediately", 101, true);
        EcgDataDto.Action action1 = new EcgDataDto.Action("Please schedule an appointment with your physician", 102,
                true);
        EcgDataDto.Action action2 = new EcgDataDto.Action("Please share it the next time you see your physician", 103,
                false);
        EcgDataDto.Action action3 = new EcgDataDto.Action("Please share it the next time you see your physician", 103,
                false);
        // The array lists action3 four times, so the list has seven entries but only four distinct
        // objects, and its last four entries are the same instance.
        ArrayList list = aa.a_2.h(new EcgDataDto.Action[]{action, action1, action2, action3, action3, action3, action3});
        ComposeViewBinding currentBinding = binding;
        // binding was just assigned, but the field is public and is read back through a null
        // check; a null would reach i.k and then throw null.
        if (currentBinding == null) {
            i.k("binding");
            throw null;
        }
        ComposeView composeView = currentBinding.composeView;
        // The composition strategy is set before setContent; the content wraps an
        // ActionListContent built from this fragment and the list.
        composeView.setViewCompositionStrategy(x1_2.a_2.a);
        composeView.setContent(e.a_2.C(-985532867, new ActionListContent(this, list), true));
        ViewDataBinding rootBinding = binding;
        if (rootBinding == null) {
            i.k("binding");
            throw null;
        }
        // The returned view is rootBinding.O, taken from the same binding whose composeView
        // received the content.
        View view = rootBinding.O;
        i.d(view, "binding.root");
        return view;
    }

    /**
     * Emits the list: y.f_2.a gets an ActionListItems callback as its eighth argument. When that
     * callback runs, it passes list.size() and an ActionItemContent built from the same list and
     * this fragment to listScope.a, so an empty list passes a count of 0. The method ends like
     * RenderAction, setting a restart object on the scope when one exists.
     */
    public final void RenderActionList(ArrayList<EcgDataDto.Action> actions, g_2 parentComposer, int changed) {
        i.e(actions, "actions");
        h_2 composer = parentComposer.k(-1145584456);
        final class ActionListItems extends gd.j_2 implements fd.l_2 {
            @Override
            public final Object invoke(Object receiver) {
                c0_2 listScope = (c0_2) receiver;
                i.e(listScope, "$this$LazyColumn");
                // The callback reads the captured ArrayList each time it runs, so entries added to
                // that list after this call are counted on later runs.
                ArrayList<EcgDataDto.Action> list = actions;
                ComposeTestFragment fragment = ComposeTestFragment.this;
                listScope.a(list.size(), e.a_2.C(-985538420, new ActionItemContent(list, fragment), true));
                return wc.l_2.a;
            }

            public ActionListItems() {
                super(1);
            }
        }
        y.f_2.a(null, null, null, false, null, null, null, new ActionListItems(), composer, 0, 127);
        j1_2 scope = composer.I();
        if (scope != null) {
            final class ActionListRestart extends gd.j_2 implements fd.p {
                @Override
                public final Object E(Object composerArg, Object changedArg) {
                    g_2 restartComposer = (g_2) composerArg;
                    ((Number) changedArg).intValue();
                    // Restart calls pass the same actions list and changed ORed with 1.
                    ComposeTestFragment.this.RenderActionList(actions, restartComposer, changed | 1);
                    return wc.l_2.a;
                }

                public ActionListRestart() {
                    super(2);
                }
            }
            scope.d = new ActionListRestart();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original object is thrown with
        // its own type; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
