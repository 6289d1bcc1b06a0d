/*
 * Serves one of five unrelated roles, chosen by the constructor and recorded in kind: tint tables
 * for widget drawables, an annotation and constant loader over compiled classes, a state holder,
 * an HTTP request value, or a file request that can become a shareable content Uri. The six Object
 * fields hold a different type in each role, and methods cast them back, so each method expects an
 * instance built by the matching constructor. Annotation loading turns a proto into a string
 * MemberSignature with resolveKey, then findAnnotations or resolveValue looks it up in per-class
 * storage from the memoized function kept in value. For file requests, isDataUri or isLocalFile
 * fills in mimeType before getUri writes or shares the file.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.facebook.react.bridge.ReactApplicationContext;
import com.globalseaways.wallet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Each constructor sets kind: 0 for tint tables, 1 for the annotation loader, 2 for the state
 * holder, 3 for the HTTP request and 4 for the file request; toString formats only kind 3
 * specially.
 */
public final class RequestHelper implements AnnotationLoader, AnnotationAndConstantLoader {
    public int kind;
    /**
     * A drawable id table in kind 0, the BinaryClassFinder in kind 1 and the
     * ReactApplicationContext in kind 4; kinds 2 and 3 leave it null.
     */
    public Object source;
    /**
     * A drawable id table in kind 0, the memoized per-class annotation storage function in kind 1,
     * a RequestUrl in kind 3 and the raw url string in kind 4.
     */
    public Object value;
    /**
     * A drawable id table in kind 0, the DescriptorModule in kind 1, the method string in kind 3
     * and the parsed Uri in kind 4.
     */
    public Object data;
    /**
     * In kind 4 it starts as the mime type given to the constructor, or null, and isDataUri or
     * isLocalFile may overwrite it; other kinds store an id table, the stub registry or the
     * RequestHeaders here.
     */
    public Object mimeType;
    /**
     * The file name in kind 4 may be null, and getUri then falls back to a nanoTime-based name;
     * kind 1 stores the AnnotationDeserializer here and kind 3 the request body.
     */
    public Object fileName;
    /**
     * In kind 4 this Boolean picks the internal cache dir when true and the external one when
     * false; kind 1 keeps the MetadataVersion here and kind 3 the tags map.
     */
    public Object useCache;

    /**
     * getTintList checks the id tables in value, fileName and useCache; an id found in value gets
     * colorControlNormal, in fileName the default tint and in useCache the checkable button tint.
     */
    public RequestHelper() {
        kind = 0;
        source = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha};
        value = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        data = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        mimeType = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        fileName = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        useCache = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * memoized function is built from IndexedLambda over this instance, so findAnnotations and
     * resolveValue share one cached AnnotationStorage per binary class.
     */
    public RequestHelper(DescriptorModule module, ClassStubRegistry stubs, StorageManager storageManager,
            BinaryClassFinder classFinder) {
        kind = 1;
        this.source = classFinder;
        value = storageManager.createMemoizedFunction(new IndexedLambda(0, this));
        this.data = module;
        mimeType = stubs;
        fileName = new AnnotationDeserializer(module, stubs);
        useCache = MetadataVersion.DEFAULT;
    }

    /**
     * Delegates first, because the four-argument constructor does not touch mimeType, then stores
     * the caller's type so isLocalFile skips guessing it.
     */
    public RequestHelper(String url, String mimeType, String fileName, Boolean useCache,
            ReactApplicationContext context) {
        this(url, fileName, useCache, context);
        this.mimeType = mimeType;
    }

    /**
     * mimeType stays null here, and isDataUri or isLocalFile fills it in later from the Uri.
     */
    public RequestHelper(String url, String fileName, Boolean useCache, ReactApplicationContext context) {
        kind = 4;
        value = url;
        data = Uri.parse(url);
        this.fileName = fileName;
        this.useCache = useCache;
        source = context;
    }

    /**
     * getClass on url and method throws a NullPointerException right away when either is null;
     * headers, body and tags are stored without a check.
     */
    public RequestHelper(RequestUrl url, String method, RequestHeaders headers, RequestPayload body, Map tags) {
        kind = 3;
        url.getClass();
        method.getClass();

        this.value = url;
        this.data = method;
        this.mimeType = headers;
        this.fileName = body;
        this.useCache = tags;
    }

    /**
     * A null holder fails at getClass before any field is set.
     */
    public RequestHelper(StateHolder holder) {
        kind = 2;
        holder.getClass();
        this.useCache = holder;
        fileName = InitialState.INSTANCE;
    }

    /**
     * mutate gives the drawable its own state, so the filter does not tint other drawables loaded
     * from the same resource; a null mode falls back to TintFilters.DEFAULT_MODE.
     */
    public static void setPorterDuffColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(
                TintFilters.getPorterDuffColorFilter(color, mode == null ? TintFilters.DEFAULT_MODE : mode));
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public static boolean arrayContains(int[] array, int id) {
        for (int item : array) {
            if (item == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList picks the first state set that matches, so disabled comes first and the empty
     * set last as the catch-all with baseColor. Pressed and focused both get the highlight
     * composited over baseColor, while disabled always uses the disabled colorButtonNormal,
     * whatever baseColor is.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlight = ThemeColors.getThemeAttrColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATE_SET;
        states[1] = ThemeColors.PRESSED_STATE_SET;
        int pressedColor = ColorBlend.compositeColors(highlight, baseColor);
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        int focusedColor = ColorBlend.compositeColors(highlight, baseColor);
        states[3] = ThemeColors.EMPTY_STATE_SET;
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    // Bits of the mask select the default values of the optional arguments.
    public static List getListWithDefaults(RequestHelper helper, ProtoContainer container, MemberSignature signature,
            Boolean isConst, boolean isMoved, int mask) {
        // Mask bits pick defaults. When bit 4 is clear, property is true. Bit 0x10 replaces
        // isConst with null and bit 0x20 replaces isMoved with false. field is always false.
        // Mask 60 (4|8|0x10|0x20) gives property false, isConst null and isMoved false. Mask 8
        // keeps property true and passes isConst and isMoved through.
        return helper.findAnnotations(container, signature, (mask & 4) == 0, false,
                (mask & 0x10) != 0 ? null : isConst, (mask & 0x20) != 0 ? false : isMoved);
    }

    /**
     * Maps a constructor, function or property proto to a string key; any other proto type, or a
     * missing JVM signature, gives null. A position of 0 throws a NullPointerException through
     * throw null. For a property, the ordinal of position picks the field signature (1), the
     * getter (2) or the setter (3).
     */
    public static MemberSignature resolveKey(ProtoMessage proto, NameResolver nameResolver, TypeTable typeTable,
            int position, boolean requireHasFieldFlag) {
        proto.getClass();
        nameResolver.getClass();

        if (position == 0) {
            throw null;
        }

        if (proto instanceof ConstructorProto) {
            ConstructorProto constructor = (ConstructorProto) proto;
            JvmMemberSignature signature = JvmSignatures.constructorSignature(constructor, nameResolver, typeTable);
            return signature != null ? KotlinHelpers.toMemberSignature(signature) : null;
        } else if (proto instanceof FunctionProto) {
            FunctionProto function = (FunctionProto) proto;
            JvmMemberSignature signature = JvmSignatures.functionSignature(function, nameResolver, typeTable);
            return signature != null ? KotlinHelpers.toMemberSignature(signature) : null;
        } else if (proto instanceof PropertyProto) {
            PropertyProto property = (PropertyProto) proto;
            GeneratedExtension extension = JvmExtensions.propertySignature;
            extension.getClass();
            JvmPropertySignature signature = (JvmPropertySignature) ReflectHelpers.getExtensionOrNull(property,
                    extension);

            // A property with no JVM signature extension has no getter, setter or field key.
            if (signature == null) return null;

            int ordinal = KindOrdinals.ordinalOf(position);
            if (ordinal == 1) {
                // Both boolean flags are passed as true, and requireHasFieldFlag is forwarded
                // unchanged from the caller.
                return PropertySignatures.getPropertySignature(property, nameResolver, typeTable, true, true,
                        requireHasFieldFlag);
            } else if (ordinal == 2) {
                if (!signature.hasGetter()) return null;
                JvmMethodSignature getter = signature.getter;
                getter.getClass();
                String name = nameResolver.getString(getter.nameIndex);
                String descriptor = nameResolver.getString(getter.descIndex);
                return new MemberSignature(name.concat(descriptor));
            } else if (ordinal == 3) {
                // bit 8 marks a present setter
                if ((signature.presenceBits & 8) != 8) return null;
                JvmMethodSignature setter = signature.setter;
                setter.getClass();

                String name = nameResolver.getString(setter.nameIndex);
                String descriptor = nameResolver.getString(setter.descIndex);
                return new MemberSignature(name.concat(descriptor));
            }
        }
        // Reached for unknown ordinals and for protos that are not constructors, functions or
        // properties.
        return null;
    }

    /**
     * Builds a rating-bar drawable with three layers: full stars as background, half stars as
     * secondary progress and full stars again as progress. Each star is reused when it is already
     * a BitmapDrawable of exactly dimenId pixels square; otherwise it is drawn into a new
     * ARGB_8888 bitmap of that size.
     */
    public static LayerDrawable buildStarLayerDrawable(DrawableLoader loader, Context context, int dimenId) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenId);
        Drawable star = loader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = loader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == dimensionPixelSize
                && star.getIntrinsicHeight() == dimensionPixelSize) {
            background = (BitmapDrawable) star;
            // The loaded drawable becomes the background, and progress wraps the same bitmap in a
            // new BitmapDrawable so its tile mode can change without touching the background.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            // In this branch both layers share one freshly drawn bitmap but remain separate
            // drawables.
            progress = new BitmapDrawable(bitmap);
        }
        // Repeating along x tiles the star across the bar's width, so the progress layer shows as
        // many stars as its bounds allow.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondary;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == dimensionPixelSize
                && halfStar.getIntrinsicHeight() == dimensionPixelSize) {
            secondary = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas);
            secondary = new BitmapDrawable(bitmap);
        }
        // The ids set below use layer indices 0, 1 and 2, so this array order must match
        // background, secondary progress and progress.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondary, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    /**
     * The builder starts as a copy of this request: the tags go into a new LinkedHashMap and the
     * headers into their own builder, so later builder edits do not change this request's tags map
     * or headers.
     */
    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder(false);
        builder.tags = new LinkedHashMap<>();
        builder.url = (RequestUrl) value;
        builder.method = (String) data;
        builder.body = (RequestPayload) fileName;
        Map tags = (Map) this.useCache;
        // An empty map becomes a plain new LinkedHashMap, and a non-empty one is copied in
        // insertion order.
        builder.tags = tags.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(tags);
        builder.headers = ((RequestHeaders) mimeType).newBuilder();
        return builder;
    }

    @Override
    public List loadCallableAnnotations(ProtoContainer container, ProtoMessage proto, int position) {
        proto.getClass();
        if (position == 0) {
            throw null;
        }
        if (position == 2) {
            return getFieldAnnotations(container, (PropertyProto) proto, FieldKind.PROPERTY);
        } else {
            MemberSignature key = resolveKey(proto, container.nameResolver, container.typeTable, position, false);
            // Protos without a resolvable signature give the shared empty list and not null.
            if (key == null) return EmptyLists.INSTANCE;

            return getListWithDefaults(this, container, key, null, false, 60);
        }
    }

    @Override
    public Object loadAnnotationDefaultValue(ProtoContainer container, PropertyProto proto, KotlinType expectedType) {
        proto.getClass();
        // Uses position 3 and the annotation-default loader; see resolveValue for the lookup and
        // the unsigned conversion.
        return resolveValue(container, proto, 3, expectedType, ConstantLoaders.ANNOTATION_DEFAULT);
    }

    @Override
    public List loadBackingFieldAnnotations(ProtoContainer container, PropertyProto proto) {
        proto.getClass();
        // The same field lookup as delegate fields, but getFieldAnnotations keeps only fields
        // whose name does not end in $delegate.
        return getFieldAnnotations(container, proto, FieldKind.BACKING_FIELD);
    }

    @Override
    public List loadDelegateFieldAnnotations(ProtoContainer container, PropertyProto proto) {
        proto.getClass();
        // getFieldAnnotations keeps only fields whose name ends in $delegate.
        return getFieldAnnotations(container, proto, FieldKind.DELEGATE_FIELD);
    }

    @Override
    public List loadExtensionReceiverAnnotations(ProtoContainer container, ProtoMessage proto, int position) {
        proto.getClass();

        if (position == 0) {
            throw null;
        }
        MemberSignature key = resolveKey(proto, container.nameResolver, container.typeTable, position, false);
        if (key != null) {
            MemberSignature receiverKey = new MemberSignature(key.signature.concat("@0"));
            return getListWithDefaults(this, container, receiverKey, null, false, 60);
        }

        return EmptyLists.INSTANCE;
    }

    @Override
    public List loadValueParameterAnnotations(ProtoContainer container, ProtoMessage proto, int position,
            int parameterIndex, ValueParameterProto parameter) {
        proto.getClass();

        if (position == 0) {
            throw null;
        }

        int indexOffset = 0;

        MemberSignature key = resolveKey(proto, container.nameResolver, container.typeTable, position, false);
        if (key == null) return EmptyLists.INSTANCE;
        if (proto instanceof FunctionProto) {
            int flags = ((FunctionProto) proto).presenceBits;
            // Either bit 32 or bit 64 in presenceBits shifts the slot by one for functions and
            // properties.
            if ((flags & 32) == 32 || (flags & 64) == 64) {
                indexOffset = 1;
            }
        } else if (proto instanceof PropertyProto) {
            int flags = ((PropertyProto) proto).presenceBits;
            if ((flags & 32) == 32 || (flags & 64) == 64) {
                indexOffset = 1;
            }
        } else if (proto instanceof ConstructorProto) {
            ClassProtoContainer classContainer = (ClassProtoContainer) container;
            // For a constructor, the container must be a ClassProtoContainer or the cast throws;
            // enum classes shift by 2 and inner classes by 1.
            indexOffset = classContainer.classKind == ClassKind.ENUM_CLASS ? 2 : classContainer.isInner ? 1 : 0;
        } else {
            throw new UnsupportedOperationException("Unsupported message: " + proto.getClass());
        }

        // Parameter slots are shifted past leading JVM parameters. An enum constructor adds 2
        // (name and ordinal) and an inner class constructor adds 1 for the outer instance.
        // Example: parameterIndex 1 on an enum constructor gives the key "sig@3".
        int index = parameterIndex + indexOffset;
        MemberSignature parameterKey = new MemberSignature(key.signature + "@" + index);
        return getListWithDefaults(this, container, parameterKey, null, false, 60);
    }

    /**
     * Looks up the class file for the container through ContainerLookup; when that gives nothing,
     * a class container may still carry the binary class in its source element. Annotations then
     * come from the memoized storage for that class, keyed by signature. No class, or no entry for
     * the key, gives the empty list.
     */
    public List findAnnotations(
            ProtoContainer container,
            MemberSignature signature,
            boolean property,
            boolean field,
            Boolean isConst,
            boolean isMoved
    ) {
        BinaryClass binaryClass = ContainerLookup.findClassForContainer(container, property, field, isConst, isMoved,
                (BinaryClassFinder) source, (MetadataVersion) useCache);
        if (binaryClass == null && container instanceof ClassProtoContainer) {
            SourceElement element = ((ClassProtoContainer) container).source;
            BinarySourceElement binarySource = (element instanceof BinarySourceElement) ? (BinarySourceElement) element
                    : null;
            binaryClass = binarySource != null ? binarySource.binaryClass : null;
        }
        if (binaryClass != null) {
            // value is the memoized function from the kind 1 constructor, so repeated lookups on
            // the same binary class reuse one AnnotationStorage.
            List list = ((AnnotationStorage) ((CachedFunction) value).invoke(binaryClass)).memberAnnotations
                    .get(signature);
            if (list != null) return list;
        }
        return EmptyLists.INSTANCE;
    }

    @Override
    public ArrayList loadTypeAnnotations(TypeProto type, NameResolver nameResolver) {
        type.getClass();
        nameResolver.getClass();
        Iterable annotations = (Iterable) type.getExtension(JvmExtensions.typeAnnotation);
        annotations.getClass();

        // sizeOrDefault presizes the list when the iterable reports its size.
        ArrayList res = new ArrayList(IterableUtils.sizeOrDefault(annotations));
        for (Object item : annotations) {
            AnnotationProto annotation = (AnnotationProto) item;
            annotation.getClass();
            res.add(((AnnotationDeserializer) fileName).deserialize(annotation, nameResolver));
        }
        return res;
    }

    /**
     * Returns the tint list for a drawable id, or null when the id has no tint. Specific ids are
     * checked first, then spinner ids, then the tables in value, fileName and useCache in that
     * order, and the seekbar thumb last.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            // When the theme gives a stateful list, its disabled and default colors are reused;
            // otherwise the disabled color is derived from the plain theme attribute.
            ColorStateList thumbColors = ThemeColors.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeColors.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeColors.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // Borderless buttons pass base color 0, so their normal state is 0 and pressed and
            // focused show only the highlight composited over it.
            return createButtonColorStateList(context, 0);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeColors.getThemeAttrColor(context, R.attr.colorAccent));
        }
        // Spinner ids skip this block and reach the spinner tint at the end; every other id goes
        // through the table checks here.
        if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
            if (arrayContains((int[]) value, resId)) {
                return ThemeColors.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            }
            if (arrayContains((int[]) fileName, resId)) {
                return ColorResources.getColorStateList(context, R.color.abc_tint_default);
            }
            if (arrayContains((int[]) useCache, resId)) {
                return ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return ColorResources.getColorStateList(context, R.color.abc_tint_spinner);
    }

    @Override
    public ArrayList loadClassAnnotations(ClassProtoContainer container) {
        container.getClass();

        SourceElement source = container.source;
        BinarySourceElement binarySource = source instanceof BinarySourceElement ? (BinarySourceElement) source : null;
        BinaryClass binaryClass = binarySource != null ? binarySource.binaryClass : null;

        if (binaryClass != null) {
            ArrayList res = new ArrayList(1);
            Class klass = binaryClass.klass;

            klass.getClass();

            Annotation[] annotations = klass.getDeclaredAnnotations();
            ReadOnlyIterator iterator = ArrayUtils.iteratorOf(annotations);

            while (iterator.hasNext()) {
                Annotation annotation = (Annotation) iterator.next();
                annotation.getClass();

                // The runtime annotation is mapped to its class and then to a ClassId, which picks
                // the descriptor and lets skipped annotation types be filtered out.
                Class annotationClass = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation));

                ClassId classId = ClassIds.of(annotationClass);

                AnnotationSourceElement sourceElement = new AnnotationSourceElement(annotation);

                AnnotationArgumentVisitor visitor = createAnnotationIfAllowed(classId, sourceElement, res);

                // A null visitor means the annotation type is in the skipped set, so its arguments
                // are not read and nothing is added to res.
                if (visitor != null) {
                    AnnotationArguments.visit(visitor, annotation, annotationClass);
                }
            }

            return res;
        }

        Diagnostics.report("Class for loading annotations is not found: ", container.className.asFqName());
        return null;
    }

    @Override
    public Object loadPropertyConstant(ProtoContainer container, PropertyProto proto, KotlinType expectedType) {
        proto.getClass();
        // Uses position 2 with the property-constant loader; see resolveValue.
        return resolveValue(container, proto, 2, expectedType, ConstantLoaders.PROPERTY_CONSTANT);
    }

    @Override
    public ArrayList loadTypeParameterAnnotations(TypeParameterProto typeParameter, NameResolver nameResolver) {
        typeParameter.getClass();
        nameResolver.getClass();
        Iterable annotations = (Iterable) typeParameter.getExtension(JvmExtensions.typeParameterAnnotation);
        annotations.getClass();

        ArrayList res = new ArrayList(IterableUtils.sizeOrDefault(annotations));
        for (Object item : annotations) {
            AnnotationProto annotation = (AnnotationProto) item;
            annotation.getClass();
            res.add(((AnnotationDeserializer) fileName).deserialize(annotation, nameResolver));
        }
        return res;
    }

    @Override
    public List loadEnumEntryAnnotations(ProtoContainer container, EnumEntryProto entry) {
        container.getClass();
        String entryName = container.nameResolver.getString(entry.nameIndex);
        String classDescriptor = JvmDescriptors.mapClass(((ClassProtoContainer) container).className.getInternalName());
        MemberSignature signature = new MemberSignature(entryName + '#' + classDescriptor);
        return getListWithDefaults(this, container, signature, null, false, 60);
    }

    /**
     * Gives a content Uri for a data: Uri, after writing its decoded bytes into a Downloads folder
     * under the cache dir, or for a content: or file: Uri that has a path. Any other scheme, or an
     * IOException, gives null.
     */
    public Uri getUri() {
        ReactApplicationContext context = (ReactApplicationContext) this.source;
        String type = (String) mimeType;
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type == null ? "*/*" : type);
        if (isDataUri()) {
            // skips "data:", the mime type and ";base64,"
            String encoded = ((Uri) data).toString().substring(((String) mimeType).length() + 13);
            String name = (String) this.fileName;
            if (name == null) {
                name = "" + System.nanoTime();
            }
            try {
                // useCache is unboxed here: true writes under the internal cache dir and false
                // under the external cache dir.
                File baseDir = (Boolean) useCache ? context.getCacheDir() : context.getExternalCacheDir();
                File downloadsDir = new File(baseDir, Environment.DIRECTORY_DOWNLOADS);
                // exists is checked first, so a folder that is already there is not treated as a
                // mkdirs failure.
                if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
                    throw new IOException("mkdirs failed on " + downloadsDir.getAbsolutePath());
                }
                File file = new File(downloadsDir, name + "." + extensionFromMimeType);
                String downloadsPath = downloadsDir.getCanonicalPath() + File.separator;
                // The canonical path resolves parts such as "..", so a name that leads outside the
                // Downloads folder throws here before any bytes are written.
                if (!file.getCanonicalPath().startsWith(downloadsPath)) {
                    throw new IOException("Invalid file name: " + name);
                }
                // try-with-resources closes the stream even when decode or write throws, and that
                // IOException then reaches the catch below.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(Base64.decode(encoded, Base64.DEFAULT));
                    stream.flush();
                }
                return FileProviderUtils.getUriForFile(context, file);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        if (isLocalFile()) {
            // The Uri is parsed again from the raw string; isLocalFile has already confirmed the
            // content or file scheme and filled in mimeType.
            Uri uri = Uri.parse((String) value);
            if (uri.getPath() != null) {
                return FileProviderUtils.getUriForFile(context, new File(uri.getPath()));
            }
        }
        return null;
    }

    /**
     * Returns true for the data scheme and, as a side effect, stores in mimeType every character
     * after "data:" up to the first ';', or the whole rest when there is no ';'; for example
     * "data:text/plain;base64,QQ" gives text/plain.
     */
    public boolean isDataUri() {
        Uri uri = (Uri) this.data;
        String scheme = uri.getScheme();
        int index = 0;
        if (scheme != null && scheme.equals("data")) {
            StringBuilder builder = new StringBuilder();
            char[] chars = uri.toString().substring(5).toCharArray();
            int length = chars.length;
            for (; index < length; index++) {
                char c = chars[index];
                if (c == ';') {
                    break;
                }
                builder.append(c);
            }
            mimeType = builder.toString();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3: {
                Map tags = (Map) useCache;
                StringBuilder sb = new StringBuilder("Request{");
                sb.append("method=");
                sb.append(data);
                sb.append(", url=");
                sb.append(value);

                RequestHeaders headers = (RequestHeaders) mimeType;
                if (headers.size() != 0) {
                    sb.append(", headers=[");
                    int index = 0;
                    ReadOnlyIterator iterator = headers.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();

                        // The counter turns negative only after int overflow, and then
                        // throwIndexOverflow throws instead of producing a wrong separator.
                        if (index < 0) {
                            KotlinHelpers.throwIndexOverflow();
                            throw null;
                        }

                        Pair header = (Pair) next;
                        String key = (String) header.getFirst();
                        String headerValue = (String) header.getSecond();
                        // A comma goes before every header except the first.
                        if (index > 0) {
                            sb.append(", ");
                        }
                        sb.append(key);
                        sb.append(':');
                        sb.append(headerValue);
                        index++;
                    }
                    sb.append(']');
                }

                if (!tags.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(tags);
                }

                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Only a nested class whose short name is exactly Container is checked. It counts as a
     * container when its class file is found and any of its declared annotations maps to
     * AnnotationIds.CONTAINER_MARKER; every other case gives false.
     */
    public boolean isAnnotationContainer(ClassId classId) {
        if (classId.getOuterClassId() != null
                && ObjectUtils.areEqual(classId.getShortClassName().asString(), "Container")) {
            BinaryClass binaryClass = ReflectHelpers.findBinaryClass((BinaryClassFinder) this.source, classId,
                    (MetadataVersion) useCache);
            if (binaryClass != null) {
                Class klass = binaryClass.klass;
                klass.getClass();
                ReadOnlyIterator iterator = ArrayUtils.iteratorOf(klass.getDeclaredAnnotations());
                boolean found = false;
                while (iterator.hasNext()) {
                    Annotation annotation = (Annotation) iterator.next();
                    annotation.getClass();
                    if (ClassIds.of(JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation)))
                            .equals(AnnotationIds.CONTAINER_MARKER)) {
                        found = true;
                    }
                }
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLocalFile() {
        Uri uri = (Uri) this.data;
        if (uri.getScheme() != null && (uri.getScheme().equals("content") || uri.getScheme().equals("file"))) {
            if (mimeType == null) {
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                String mimeTypeFromExtension;
                if (fileExtensionFromUrl != null) {
                    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                } else {
                    mimeTypeFromExtension = null;
                }
                mimeType = mimeTypeFromExtension;
                if (mimeTypeFromExtension == null) {
                    String path = FileProviderUtils.resolvePath((ReactApplicationContext) source, uri, (Boolean) useCache);
                    // With no resolvable path the Uri is rejected, and mimeType is left null for
                    // the next call to try again.
                    if (path == null) {
                        return false;
                    }
                    String pathExtension = MimeTypeMap.getFileExtensionFromUrl(path);
                    // MimeTypeMap may know no type for the extension, and the fallback below then
                    // applies.
                    mimeType = pathExtension != null
                            ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathExtension) : null;
                }
                if (mimeType == null) {
                    mimeType = "*/*";
                }
            }
            return true;
        }
        return false;
    }

    public AnnotationArgumentVisitor createAnnotationDescriptor(ClassId classId, SourceElement sourceElement,
            List result) {
        result.getClass();
        ClassDescriptorRef descriptor = DescriptorLookup.resolveClass((DescriptorModule) data, classId,
                (ClassStubRegistry) mimeType);
        return new AnnotationArgumentVisitor(this, descriptor, classId, result, sourceElement);
    }

    public AnnotationArgumentVisitor createAnnotationIfAllowed(ClassId classId, AnnotationSourceElement sourceElement,
            List result) {
        result.getClass();
        // Annotation types in SkippedAnnotations give null so callers skip them; a null result
        // list throws at getClass before this check.
        if (SkippedAnnotations.CLASS_IDS.contains(classId)) return null;
        return createAnnotationDescriptor(classId, sourceElement, result);
    }

    public Object resolveValue(ProtoContainer container, PropertyProto proto, int position, KotlinType expectedType,
            Function2 loader) {
        BinaryClass binaryClass = ContainerLookup.findClassForContainer(container, true, true,
                ProtoFlags.CONST.get(proto.flags), JvmSignatures.isMovedField(proto), (BinaryClassFinder) source,
                (MetadataVersion) useCache);
        if (binaryClass == null && container instanceof ClassProtoContainer) {
            SourceElement element = ((ClassProtoContainer) container).source;
            BinarySourceElement binarySource = (element instanceof BinarySourceElement) ? (BinarySourceElement) element
                    : null;
            binaryClass = binarySource != null ? binarySource.binaryClass : null;
        }

        if (binaryClass == null) return null;

        BinaryVersion version = binaryClass.header.metadataVersion;
        BinaryVersion threshold = MetadataVersions.THRESHOLD;
        threshold.getClass();
        // Class files whose metadata version is at least THRESHOLD require the has-field flag when
        // the property key is resolved.
        boolean requireHasFieldFlag = version.isAtLeast(threshold.major, threshold.minor, threshold.patch);

        MemberSignature key = resolveKey(proto, container.nameResolver, container.typeTable, position,
                requireHasFieldFlag);
        if (key == null) return null;

        Object constant = loader.invoke(((CachedFunction) value).invoke(binaryClass), key);
        if (constant == null) return null;

        // When the expected type is unsigned, byte, short, int and long constants are rewrapped as
        // UnsignedConstant with the same bits; other constant types are returned unchanged.
        if (UnsignedTypes.isUnsignedType(expectedType)) {
            ConstantValue constantValue = (ConstantValue) constant;
            if (constantValue instanceof ByteConstant) {
                return new UnsignedConstant(((Number) constantValue.value).byteValue());
            }
            if (constantValue instanceof ShortConstant) {
                return new UnsignedConstant(((Number) constantValue.value).shortValue());
            }
            if (constantValue instanceof IntConstant) {
                return new UnsignedConstant(((Number) constantValue.value).intValue());
            }
            if (constantValue instanceof LongConstant) {
                return new UnsignedConstant(((Number) constantValue.value).longValue());
            }
        }
        return constant;
    }

    /**
     * Property annotations go through the masked defaults (mask 8), which keep isConst and
     * isMoved. Field annotations call findAnnotations directly with property and field set.
     */
    public List getFieldAnnotations(ProtoContainer container, PropertyProto proto, FieldKind fieldKind) {
        // isConst and isMoved are read once here and passed to both the property and the field
        // lookups, so both find the same class file for the container.
        TypeTable typeTable = container.typeTable;
        Boolean isConst = ProtoFlags.CONST.get(proto.flags);
        boolean isMoved = JvmSignatures.isMovedField(proto);
        NameResolver nameResolver = container.nameResolver;

        // Property annotations use key mask 40, and backing and delegate fields use mask 48.
        if (fieldKind == FieldKind.PROPERTY) {
            MemberSignature key = PropertySignatures.getPropertySignatureMasked(proto, nameResolver, typeTable, 40);
            if (key != null) {
                return getListWithDefaults(this, container, key, isConst, isMoved, 8);
            }
        } else {
            MemberSignature key = PropertySignatures.getPropertySignatureMasked(proto, nameResolver, typeTable, 48);
            if (key != null) {
                // A field whose name (the signature before '#') ends in "$delegate" counts only as a
                // delegate field, and any other field only as a backing field. A mismatch gives the
                // empty list.
                boolean isDelegate = StringHelpers.endsWith(key.signature.split("#")[0], "$delegate");
                // The lookup runs only when the field's kind matches the kind asked for.
                boolean wantsDelegate = (fieldKind == FieldKind.DELEGATE_FIELD);
                if (isDelegate == wantsDelegate) {
                    return findAnnotations(container, key, true, true, isConst, isMoved);
                }
            }
        }

        // Reached when no key resolves or when the field's kind does not match.
        return EmptyLists.INSTANCE;
    }
}
