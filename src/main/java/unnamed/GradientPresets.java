package unnamed;

/**
 * Nine fixed start/end gradient pairs, built once during class initialization and never
 * reassigned.
 */
public abstract class GradientPresets {
    public static final GradientColors first;
    public static final GradientColors second;
    public static final GradientColors third;
    public static final GradientColors fourth;
    public static final GradientColors fifth;
    public static final GradientColors sixth;
    public static final GradientColors seventh;
    public static final GradientColors eighth;
    public static final GradientColors ninth;

    static {
        ToneColor firstStart = ToneColor.firstStart;
        ToneColor firstEnd = ToneColor.firstEnd;
        // Each preset pairs the start and end tone of the same ordinal. Keep the pairs matched
        // when adding or reordering presets.
        first = new GradientColors(firstStart, firstEnd);
        ToneColor secondStart = ToneColor.secondStart;
        ToneColor secondEnd = ToneColor.secondEnd;
        second = new GradientColors(secondStart, secondEnd);
        ToneColor thirdStart = ToneColor.thirdStart;
        ToneColor thirdEnd = ToneColor.thirdEnd;
        third = new GradientColors(thirdStart, thirdEnd);
        ToneColor fourthStart = ToneColor.fourthStart;
        ToneColor fourthEnd = ToneColor.fourthEnd;
        fourth = new GradientColors(fourthStart, fourthEnd);
        ToneColor fifthStart = ToneColor.fifthStart;
        ToneColor fifthEnd = ToneColor.fifthEnd;
        fifth = new GradientColors(fifthStart, fifthEnd);
        ToneColor sixthStart = ToneColor.sixthStart;
        ToneColor sixthEnd = ToneColor.sixthEnd;
        sixth = new GradientColors(sixthStart, sixthEnd);
        ToneColor seventhStart = ToneColor.seventhStart;
        ToneColor seventhEnd = ToneColor.seventhEnd;
        seventh = new GradientColors(seventhStart, seventhEnd);
        ToneColor eighthStart = ToneColor.eighthStart;
        ToneColor eighthEnd = ToneColor.eighthEnd;
        eighth = new GradientColors(eighthStart, eighthEnd);
        ToneColor ninthStart = ToneColor.ninthStart;
        ToneColor ninthEnd = ToneColor.ninthEnd;
        ninth = new GradientColors(ninthStart, ninthEnd);
    }
}
