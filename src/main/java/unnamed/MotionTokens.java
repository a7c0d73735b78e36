/*
 * Shared constants: a default spring on the standard curve and two EdgeValues sets, each small
 * value being half of the matching large one.
 */
package unnamed;

public abstract class MotionTokens {
	public static final SpringConfig defaultSpring;
	public static final EdgeValues largePadding;
	public static final EdgeValues smallPadding;

	static {
		defaultSpring = new SpringConfig(CurveDefaults.STANDARD, (byte)1);
		largePadding = new EdgeValues(0.16f, 0.24f, 0.08f, 0.24f);
		smallPadding = new EdgeValues(0.08f, 0.12f, 0.04f, 0.12f);
	}
}
