/*
 * Restart callback that calls TextFieldComposables.textField again with the arguments captured at
 * construction. The composer arrives as the first invoke argument, and the second is read as an
 * int and discarded. The changed flags are recomputed on each call by setting bit 0 and passing
 * the result through updateChangedFlags, while defaultFlags is forwarded unchanged.
 */
package unnamed;

public final class TextFieldLambda extends LambdaBase implements TwoArgFunction {
    public final /* synthetic */ int defaultFlags;

    public final /* synthetic */ int changedFlags;

    public final /* synthetic */ BrushSpec cursorBrush;

    public final /* synthetic */ UiModifier modifier;

    public final /* synthetic */ IconSlot leadingIcon;

    public final /* synthetic */ String text;

    public final /* synthetic */ TextStyleValue textStyle;

    public final /* synthetic */ TransformationSpec visualTransformation;

    public final /* synthetic */ boolean enabled;

    public final /* synthetic */ KeyboardConfig keyboardOptions;

    public final /* synthetic */ ComposableSlot placeholder;

    public final /* synthetic */ ComposableSlot trailingIcon;

    public final /* synthetic */ FieldColors colors;

    public final /* synthetic */ boolean readOnly;

    /**
     * Taken from the constructor parameter i.
     */
    public final /* synthetic */ int maxLinesCount;

    /**
     * Stored as a boolean from an int constructor argument, where any nonzero value means true.
     * invoke turns it back into 1 or 0.
     */
    public final /* synthetic */ boolean singleLine;

    public final /* synthetic */ ScrollHolder scrollState;

    public final /* synthetic */ InteractionHub interactionSource;

    /**
     * Parameters follow textField's own order, so invoke forwards the captured values by position.
     */
    public TextFieldLambda(String text, TextStyleValue textStyle, UiModifier modifier, boolean enabled, KeyboardConfig keyboardOptions, ComposableSlot placeholder, ComposableSlot trailingIcon, FieldColors colors, IconSlot leadingIcon, TransformationSpec visualTransformation, boolean readOnly, int i, int singleLine, ScrollHolder scrollState, InteractionHub interactionSource, BrushSpec cursorBrush, int changedFlags, int defaultFlags) {
        super(2);
        this.text = text;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.visualTransformation = visualTransformation;
        this.readOnly = readOnly;
        this.maxLinesCount = i;
        this.singleLine = singleLine != 0;
        this.scrollState = scrollState;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ((Number) b).intValue();
        // Sets bit 0 before updating, e.g. changedFlags 6 becomes 7 before the call.
        int updatedFlags = TextFieldComposables.updateChangedFlags(this.changedFlags | 1);
        // singleLine goes back as 1 or 0, so a nonzero constructor value other than 1 arrives as
        // 1.
        TextFieldComposables.textField(this.text, this.textStyle, this.modifier, this.enabled, this.keyboardOptions, this.placeholder, this.trailingIcon, this.colors, this.leadingIcon, this.visualTransformation, this.readOnly, this.maxLinesCount, this.singleLine ? 1 : 0, this.scrollState, this.interactionSource, this.cursorBrush, (Composer) a, updatedFlags, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
