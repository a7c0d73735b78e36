/*
 * Holds nine fixed start/end color pairs, each built once at class initialization from the
 * matching ToneColor start and end fields.
 */
package unnamed;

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
        first = new GradientColors(ToneColor.firstStart, ToneColor.firstEnd);
        second = new GradientColors(ToneColor.secondStart, ToneColor.secondEnd);
        third = new GradientColors(ToneColor.thirdStart, ToneColor.thirdEnd);
        fourth = new GradientColors(ToneColor.fourthStart, ToneColor.fourthEnd);
        fifth = new GradientColors(ToneColor.fifthStart, ToneColor.fifthEnd);
        sixth = new GradientColors(ToneColor.sixthStart, ToneColor.sixthEnd);
        seventh = new GradientColors(ToneColor.seventhStart, ToneColor.seventhEnd);
        eighth = new GradientColors(ToneColor.eighthStart, ToneColor.eighthEnd);
        ninth = new GradientColors(ToneColor.ninthStart, ToneColor.ninthEnd);
    }
}
