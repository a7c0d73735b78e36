/*
 * Immutable value pairing an app's package name with its label; equality and hashing both use the
 * two fields.
 */
package unnamed;

public final class AppInfo {
    public final String label;
    public final String packageName;

    public AppInfo(String packageName, String label) {
        // Only label is null-checked here.
        label.getClass();
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppInfo)) {
                return false;
            }
            AppInfo other = (AppInfo) obj;
            if (!this.packageName.equals(other.packageName) || !StringEqualityHelper.areEqual(this.label, other.label)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * packageName hash + label hash, consistent with equals comparing both
        // fields.
        return this.label.hashCode() + (this.packageName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "App(packageName=" + this.packageName + ", label=" + this.label + ")";
    }
}
