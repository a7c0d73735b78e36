/*
 * Marker interface that adds nothing to SourceBase.
 */
package unnamed;

public interface ValueSource extends SourceBase {
}
